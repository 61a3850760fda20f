/*
 * Handles clicks for the beauty screen's whiten button and its header done button, chosen by
 * action code. Action 0 replaces the parent container with a new whiten screen, recorded on the
 * back stack under the Beauty name. Any other code pops the parent back stack, so done behaves
 * like back here.
 */
package app.beauty;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telvinia.photo.editor.beauty.R;

public final class BeautyWhitenClickListener implements View.OnClickListener {
   public final int action;
   public final BeautyFragment owner;

   public BeautyWhitenClickListener(BeautyFragment owner, int action) {
      this.action = action;
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      Fragment owner = this.owner;
      switch (action) {
      case 0: {
         FragmentManager parentFragmentManager = owner.getParentFragmentManager();
         FragmentTransaction transaction = parentFragmentManager.beginTransaction();
         transaction.replace(R.id.container, new WhiteFragment(), owner.getString(R.string.whiten));
         transaction.addToBackStack(owner.getString(R.string.Beauty));
         transaction.commit();
         break;
      }
      default: {
         FragmentManager parentFragmentManager = owner.getParentFragmentManager();
         parentFragmentManager.popBackStack();
         break;
      }
      }
   }
}
