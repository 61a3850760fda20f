/*
 * Handles three kinds of clicks, chosen by the kind code. Kind 0 applies a font row's typeface to
 * the newest text layer of a TextFragment. Kind 1 starts a background job on the IO dispatcher for
 * the bitmap of an ImageListAdapter row. Any other kind closes a dialog and finishes the dashboard
 * activity's task affinity. The owner and data fields hold the objects that each branch casts
 * back.
 */
package app.editor.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.View;

import com.telvinia.photo.views.DashBoardActivity;

import java.util.ArrayList;

import app.models.LayerItem;
import app.models.StickerItem;
import app.photo.fragments.ApplyBackgroundJobKt;
import app.photo.fragments.RemovalFragment;
import app.photo.fragments.TextFragment;
import app.ui.overlays.TextOverlay;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class FontClickListener implements View.OnClickListener {
   /**
    * Any value other than 0 or 1 selects the dialog branch. In that case owner must be a Dialog
    * and data a DashBoardActivity, or the casts fail.
    */
   public final int kind;
   public final Object owner;
   public final Object data;

   public FontClickListener(int kind, Object owner, Object data) {
      this.kind = kind;
      this.owner = owner;
      this.data = data;
   }

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      Object data = this.data;
      Object owner = this.owner;
      switch (kind) {
      case 0: {
         FontAdapter adapter = (FontAdapter) owner;
         FontAdapter.FontViewHolder holder = (FontAdapter.FontViewHolder) data;
         Intrinsics.checkNotNullParameter(adapter, "this$0");
         Intrinsics.checkNotNullParameter(holder, "$holder");
         Typeface typeface = holder.name.getTypeface();
         Intrinsics.checkNotNullExpressionValue(typeface, "holder.itemName.typeface");
         TextFragment fragment = adapter.controller;
         fragment.getClass();
         ArrayList<LayerItem> items = fragment.items;
         // Only the last entry of items is changed. With an empty list, or a last layer whose
         // overlay is null, the click does nothing. With three layers, for example, only index 2
         // gets the typeface.
         if (items.size() > 0) {
            TextOverlay textOverlay = items.get(items.size() - 1).overlay;
            if (textOverlay != null) {
               textOverlay.setTypeface(typeface);
            }
         }
         return;
      }
      case 1: {
         ImageListAdapter adapter = (ImageListAdapter) owner;
         StickerItem model = (StickerItem) data;
         Intrinsics.checkNotNullParameter(adapter, "this$0");
         Intrinsics.checkNotNullParameter(model, "$model");
         // The bitmap reference is read at click time and captured by the lambda, so the job uses
         // that bitmap even if model.bitmap is replaced later.
         Bitmap bitmap = model.bitmap;
         RemovalFragment fragment = adapter.fragment;
         fragment.getClass();
         // Each click creates its own scope on Dispatchers.IO and launches applyBackgroundJob with
         // default start, so the job is scheduled at once. No code shown here keeps or cancels
         // that scope.
         BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ApplyBackgroundJobKt.applyBackgroundJob(bitmap, fragment, (Continuation) continuation));
         return;
      }
      default: {
         Dialog dialog = (Dialog) owner;
         Activity activity = (DashBoardActivity) data;
         Intrinsics.checkNotNullParameter(dialog, "$dialog");
         Intrinsics.checkNotNullParameter(activity, "this$0");
         // The dialog is dismissed when it has no owner activity or its owner is not finishing;
         // otherwise it is left as is. finishAffinity runs in every case.
         if (dialog.getOwnerActivity() != null) {
            Activity ownerActivity = dialog.getOwnerActivity();
            boolean finishing;
            if (ownerActivity != null && ownerActivity.isFinishing()) {
               finishing = true;
            } else {
               finishing = false;
            }

            if (!finishing) {
               dialog.dismiss();
            }
         } else {
            dialog.dismiss();
         }

         activity.finishAffinity();
         return;
      }
      }
   }
}
