/*
 * Runnable that holds many unrelated UI callbacks in one class: the constructor stores an untyped
 * target and a kind, and run() switches on kind, casts target to the type that case needs and
 * performs a single action, such as completing a future, ending a thread, setting up an editor
 * fragment, or showing an error toast or dialog. Every case returns right after its action, so
 * exactly one runs per call. A kind paired with the wrong target type fails at its cast with
 * ClassCastException; a null target passes the cast and fails at its first use unless a case
 * checks for it.
 */
package androidx.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.HandlerThread;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.work.CoroutineWorker;

import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.ui.overlays.ProgressDialog;
import app.photo.fragments.BodyFragment;
import app.photo.fragments.DripFragment;
import app.photo.fragments.GlitchFragment;
import app.photo.fragments.SquareFragment;
import app.photo.fragments.StickerFragment;
import app.photo.fragments.StickerListener;
import app.photo.fragments.TextFragment;
import app.gesture.DefaultStickerTouchCallback;
import app.actions.OpenAppSettingsListener;
import app.beauty.BlushFragment;
import app.actions.WritePermissionDeniedListener;
import app.sticker.ListenerDrawableSticker;
import app.gesture.GestureTouchListener;

import com.telvinia.photo.editor.PhotoEditorView;
import com.telvinia.photo.editor.beauty.R;
import com.telvinia.photo.views.DashBoardActivity;
import com.telvinia.photo.views.EditingActivity;
import com.telvinia.photo.views.GalleryActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of several callbacks; {@code kind} selects which one, {@code target} is its target.
 */
public final class UiCallbackRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public UiCallbackRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Values with no case here, such as 7 or anything above 25, reach the default branch. That
        // branch expects target to be a GalleryActivity, and any other type throws ClassCastException.
        switch (this.kind) {
            // Completes the future with a null value; if the future was already completed or
            // cancelled, set returns false and that result is ignored.
            case 4:
                ((CallbackToFutureAdapter.Completer) this.target).set(null);
                return;
            // quitSafely lets messages that are already due run, drops delayed ones and then ends
            // the thread's looper; it returns false if the thread never started.
            case 6:
                ((HandlerThread) this.target).quitSafely();
                return;
            case 10:
                androidx.room.QueryInterceptorDatabase roomTarget = (androidx.room.QueryInterceptorDatabase) this.target;
                Intrinsics.checkNotNullParameter(roomTarget, "this$0");
                throw null;
            case 11:
                androidx.room.QueryInterceptorStatement roomService = (androidx.room.QueryInterceptorStatement) this.target;
                Intrinsics.checkNotNullParameter(roomService, "this$0");
                throw null;
            case 14:
                // Casting null succeeds, so a null target gets past this line and is stopped by
                // checkNotNullParameter instead.
                LinearLayout linearLayout = (LinearLayout) this.target;

                Intrinsics.checkNotNullParameter(linearLayout, "$loading");
                // 8 is View.GONE. The children are also removed, so the loading views are dropped,
                // not just hidden.
                linearLayout.setVisibility(8);
                linearLayout.removeAllViews();
                return;
            case 15:
                BodyFragment bodyFragment = (BodyFragment) this.target;
                // checkNotNullParameter throws, naming this$0, when target is null, before any
                // view work starts.
                Intrinsics.checkNotNullParameter(bodyFragment, "this$0");
                Context context = bodyFragment.getContext();
                // getContext() is null while the fragment is detached, and then none of the editor
                // setup below runs.
                if (context != null) {
                    Drawable zoomDrawable = ContextCompat.getDrawable(context, R.drawable.ic_outline_scale);
                    // Both icons are ZOOM with the same drawable. They differ only in the int
                    // argument, 3 here and 2 below.
                    ListenerDrawableSticker listenerDrawableSticker = new ListenerDrawableSticker(zoomDrawable, 3, "ZOOM");
                    // Each icon gets its own touch callback instance, so the two do not share any
                    // state.
                    listenerDrawableSticker.listener = new DefaultStickerTouchCallback();
                    Drawable zoomDrawable2 = ContextCompat.getDrawable(context, R.drawable.ic_outline_scale);
                    ListenerDrawableSticker listenerDrawableSticker2 = new ListenerDrawableSticker(zoomDrawable2, 2, "ZOOM");
                    listenerDrawableSticker2.listener = new DefaultStickerTouchCallback();
                    ArrayList<ListenerDrawableSticker> arrayList = new ArrayList<>();
                    arrayList.add(listenerDrawableSticker);
                    arrayList.add(listenerDrawableSticker2);
                    // setIcons receives both icons in this order: the one built with 3 first, then
                    // the one built with 2.
                    bodyFragment.getBinding().photoEditorView.setIcons(arrayList);
                    bodyFragment.getBinding().photoEditorView.setBackgroundColor(Color.BLACK);
                    PhotoEditorView photoEditorView = bodyFragment.getBinding().photoEditorView;
                    // borderEnabled is set as a plain field, so nothing redraws until the
                    // invalidate() call that follows.
                    photoEditorView.borderEnabled = false;
                    // invalidate() must be called on the UI thread. postInvalidate() below only
                    // schedules a redraw and works from any thread.
                    photoEditorView.invalidate();
                    PhotoEditorView photoEditorView2 = bodyFragment.getBinding().photoEditorView;
                    photoEditorView2.iconsEnabled = true;
                    photoEditorView2.postInvalidate();
                    // The sticker listener is bound to this fragment and replaces any listener set
                    // earlier.
                    bodyFragment.getBinding().photoEditorView.stickerListener = new StickerListener(bodyFragment);
                    return;
                }
                return;
            case 16:
                DripFragment dripFragment = (DripFragment) this.target;
                Intrinsics.checkNotNullParameter(dripFragment, "this$0");
                var binding = dripFragment.getBinding();
                // parseColor("#000000") is opaque black, the same color that case 15 sets with
                // Color.BLACK.
                int parseColor = Color.parseColor("#000000");
                binding.getRoot().setBackgroundColor(parseColor);
                var binding1 = dripFragment.getBinding();
                Context context2 = dripFragment.getContext();
                // Each image load is skipped separately when there is no context. The background
                // color and touch listeners are still set.
                if (context2 != null) {
                    Glide.with(context2).load(Uri.parse("file:///android_asset/drip/style/drip_1.webp")).into(binding1.dripViewStyle);
                }
                Context context3 = dripFragment.getContext();
                if (context3 != null) {
                    Glide.with(context3).load(Uri.parse("file:///android_asset/drip/background/background_3.webp")).into(dripFragment.getBinding().dripViewBackground);
                }
                var binding2 = dripFragment.getBinding();
                GestureTouchListener topCallback = new GestureTouchListener();
                // The style and image views use setOnTouchListenerCustom while the background uses
                // the standard setOnTouchListener; each view gets its own GestureTouchListener.
                binding2.dripViewStyle.setOnTouchListenerCustom(topCallback);
                var binding3 = dripFragment.getBinding();
                GestureTouchListener middleCallback = new GestureTouchListener();
                binding3.dripViewImage.setOnTouchListenerCustom(middleCallback);
                var binding4 = dripFragment.getBinding();
                dripFragment.getActivity();
                GestureTouchListener gestureTouchListener = new GestureTouchListener();
                binding4.dripViewBackground.setOnTouchListener(gestureTouchListener);
                return;
            case 17:
                Context context4 = (Context) this.target;
                Intrinsics.checkNotNullParameter(context4, "$context");
                // Duration 1 is Toast.LENGTH_LONG; 0 in other cases is LENGTH_SHORT.
                Toast.makeText(context4, "Something went wrong. Try again!", Toast.LENGTH_LONG).show();
                return;
            case 18:
                GlitchFragment glitchFragment = (GlitchFragment) this.target;
                // The header title is set before the context check, so the title shows even when
                // the image load is skipped.
                glitchFragment.getBinding().header.title.setText(glitchFragment.getString(R.string.Glitch));
                Context glitchContext = glitchFragment.getContext();
                if (glitchContext != null) {
                    // Glide loads sourceBitmap into Imageview asynchronously; the view changes
                    // after run() returns.
                    Glide.with(glitchContext).load(glitchFragment.sourceBitmap).into(glitchFragment.getBinding().Imageview);
                    return;
                }
                return;
            case 19:
                // Cases 18 to 21 and 23 have no null check on target, so a null fragment fails
                // with NullPointerException at its first call.
                SquareFragment squareFragment = (SquareFragment) this.target;
                Context context6 = squareFragment.getContext();
                if (context6 != null) {
                    // Without a context neither the toast nor dismiss() runs, so the fragment
                    // stays open.
                    Toast.makeText(context6, "Something Went Wrong!", Toast.LENGTH_SHORT).show();
                    // The toast is queued before dismiss(), so it still appears while the fragment
                    // closes.
                    squareFragment.dismiss();
                    return;
                }
                return;
            case 20:
                // Unlike case 19, getContext() is not checked for null here before the toast is
                // made.
                Fragment stickerFragment = (StickerFragment) this.target;
                Toast.makeText(stickerFragment.getContext(), "Something went wrong. Try again!", Toast.LENGTH_LONG).show();
                // getParentFragmentManager() throws IllegalStateException if the fragment is not
                // attached, so this case needs an attached fragment.
                FragmentManager stickerManager = stickerFragment.getParentFragmentManager();
                Intrinsics.checkNotNullExpressionValue(stickerManager, "this.parentFragmentManager");
                // popBackStack is asynchronous: the fragment manager pops on a later pass, not
                // before this method returns.
                stickerManager.popBackStack();
                return;
            case 21:
                // Only a toast: unlike cases 20 and 23, the fragment is not popped and stays on
                // screen.
                Toast.makeText(((TextFragment) this.target).getContext(), "Something went wrong. Try again!", Toast.LENGTH_LONG).show();
                return;
            case 22:
                Dialog loadingDialog = (ProgressDialog) this.target;
                // target may be null. Casting null succeeds, so this check is what guards dismiss().
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    return;
                }
                return;
            case 23:
                BlushFragment blushFragment = (BlushFragment) this.target;
                // Any editType other than LIPCOLOR gets the face message.
                if (Intrinsics.areEqual(blushFragment.getMode(), "LIPCOLOR")) {
                    Toast.makeText(blushFragment.getContext(), "Could not find lips...", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(blushFragment.getContext(), "Could not find face...", Toast.LENGTH_SHORT).show();
                }
                // The fragment is popped after either toast, and, as in case 20,
                // getParentFragmentManager needs the fragment to be attached.
                FragmentManager lipManager = blushFragment.getParentFragmentManager();
                Intrinsics.checkNotNullExpressionValue(lipManager, "this@LipEditorFragment.parentFragmentManager");
                lipManager.popBackStack();
                return;
            case 24:
                DashBoardActivity dashBoardActivity = (DashBoardActivity) this.target;
                Intrinsics.checkNotNullParameter(dashBoardActivity, "this$0");
                // The activity is the builder's context, so the dialog belongs to that activity.
                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(dashBoardActivity);
                dialogBuilder.setTitle("Permission Required");
                dialogBuilder.setMessage("Write External Storage permissions are required for this purpose");
                // A non-cancelable dialog ignores the back key and touches outside it, so the user
                // has to pick Deny or Grant.
                dialogBuilder.setCancelable(false);
                WritePermissionDeniedListener writePermissionDeniedListener = new WritePermissionDeniedListener(dashBoardActivity);
                dialogBuilder.setNegativeButton("Deny", writePermissionDeniedListener);
                OpenAppSettingsListener grantHandler = new OpenAppSettingsListener(dashBoardActivity);
                dialogBuilder.setPositiveButton("Grant", grantHandler);
                // Deny and Grant each get their own handler bound to this activity. The dialog is
                // built and shown in one step.
                dialogBuilder.create().show();
                return;
            case 25:
                // EditingActivity is itself a Context, so it serves directly as the toast's
                // context.
                Toast.makeText((EditingActivity) this.target, "Something Went Wrong!", Toast.LENGTH_SHORT).show();
                return;
            default:
                Toast.makeText((GalleryActivity) this.target, "Something went wrong. Try again!", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
