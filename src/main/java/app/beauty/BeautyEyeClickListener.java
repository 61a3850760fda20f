/*
 * Handles clicks for the beauty screen's eye button and its header back button, with the behaviour
 * chosen by the action code given at construction. Action 0 swaps the parent container for a fresh
 * eye editor, and every other code pops the parent back stack.
 */
package app.beauty;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telvinia.photo.editor.beauty.R;

public final class BeautyEyeClickListener implements View.OnClickListener {
   public final int action;
   public final BeautyFragment owner;

   public BeautyEyeClickListener(BeautyFragment owner, int action) {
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
         transaction.replace(R.id.container, new EyeEditorFragment(), owner.getString(R.string.eye));
         // Recording the replace on the back stack lets a later pop restore the screen it
         // replaced.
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
