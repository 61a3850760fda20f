package androidx.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.HandlerThread;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.widget.m1_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.work.CoroutineWorker;

import databinding.ColorBinding;
import dialogs.LoadingDialog;
import app.photo.fragments.BodyFragment;
import app.photo.fragments.DripFragment;
import app.photo.fragments.GlitchFragment;
import app.photo.fragments.SquareFragment;
import app.photo.fragments.StickerFragment;
import app.photo.fragments.StickerListener;
import fragments.TextFragment;
import app.gesture.DefaultStickerTouchCallback;
import handlers.DialogButtonHandler;
import lips.LipEditorFragment;
import app.actions.WritePermissionDeniedListener;
import app.sticker.ListenerDrawableSticker;
import app.gesture.GestureTouchListener;
import touch.IconSticker;

import com.telvinia.photo.editor.PhotoEditorView;
import com.telvinia.photo.editor.beauty.R;
import com.telvinia.photo.views.DashBoardActivity;
import com.telvinia.photo.views.EditingActivity;
import com.telvinia.photo.views.GalleryActivity;

import java.util.ArrayList;

import app.core.n_2;

/**
 * Runs one of several callbacks; {@code e} selects which one, {@code f} is its target.
 */
public final class i_2 implements Runnable {
    public final Object f;
    public final int e;

    public i_2(Object obj, int action) {
        this.e = action;
        this.f = obj;
    }

    @Override
    public final void run() {
        // Values with no case here, such as 7 or anything above 25, reach the default branch. That
        // branch expects f to be a GalleryActivity, and any other type throws ClassCastException.
        switch (this.e) {
            case 0:
                // ComponentDialog gives this case to its OnBackPressedDispatcher. It ends in the
                // plain Dialog back handling.
                ComponentDialog.b((ComponentDialog) this.f);
                return;
            case 1:
                ((m1_2) this.f).a();
                throw null;
            case 2:
                n_2 dispatcher = (n_2) this.f;
                dispatcher.f(dispatcher.m.h);
                return;
            case 3:
                ((androidx.camera.core.n_2) this.f).a();
                return;
            case 4:
                ((p0.b_2.a_2) this.f).a(null);
                return;
            case 5:
                ((androidx.camera.core.g_2.j_2) this.f).c();
                return;
            case 6:
                ((HandlerThread) this.f).quitSafely();
                return;
            case 8:
                ((y.h_2) this.f).b();
                return;
            case 9:
                androidx.camera.view.d_2 previewView = (androidx.camera.view.d_2) this.f;
                androidx.camera.view.c_2.a_2 pendingCallback = previewView.g;
                // The callback is cleared after it runs, so a later run of this case does nothing
                // until a new one is set.
                if (pendingCallback != null) {
                    ((j0.g_2) pendingCallback).a();
                    previewView.g = null;
                }
                return;
            case 10:
                p2.l_2 roomTarget = (p2.l_2) this.f;
                jb.h_2.e(roomTarget, "this$0");
                throw null;
            case 11:
                p2.n_2 roomService = (p2.n_2) this.f;
                jb.h_2.e(roomService, "this$0");
                throw null;
            case 12:
                CoroutineWorker coroutineWorker = (CoroutineWorker) this.f;
                jb.h_2.e(coroutineWorker, "this$0");
                // Acts only when f_4.e is an m3.a_2.b_2; otherwise this case does nothing.
                if (coroutineWorker.f_4.e instanceof m3.a_2.b_2) {
                    coroutineWorker.e.P(null);
                    return;
                }
                return;
            case 13:
                androidx.work.impl.background.systemalarm.c_2.b((androidx.work.impl.background.systemalarm.c_2) this.f);
                return;
            case 14:
                LinearLayout linearLayout = (LinearLayout) this.f;

                jb.h_2.e(linearLayout, "$loading");
                // 8 is View.GONE. The children are also removed, so the loading views are dropped,
                // not just hidden.
                linearLayout.setVisibility(8);
                linearLayout.removeAllViews();
                return;
            case 15:
                BodyFragment bodyFragment = (BodyFragment) this.f;
                int bodyMarker = BodyFragment.initMarker;
                jb.h_2.e(bodyFragment, "this$0");
                Context context = bodyFragment.getContext();
                // getContext() is null while the fragment is detached, and then none of the editor
                // setup below runs.
                if (context != null) {
                    Object contextCompat = a1.a_2.a;
                    Drawable zoomDrawable = a1.a_2.c_2.b(context, R.drawable.ic_outline_scale);
                    // Both icons are ZOOM with the same drawable. They differ only in the int
                    // argument, 3 here and 2 below.
                    ListenerDrawableSticker listenerDrawableSticker = new ListenerDrawableSticker(zoomDrawable, 3, "ZOOM");
                    listenerDrawableSticker.listener = new IconSticker();
                    Drawable zoomDrawable2 = a1.a_2.c_2.b(context, R.drawable.ic_outline_scale);
                    ListenerDrawableSticker listenerDrawableSticker2 = new ListenerDrawableSticker(zoomDrawable2, 2, "ZOOM");
                    listenerDrawableSticker2.listener = new IconSticker();
                    ArrayList<ListenerDrawableSticker> arrayList = new ArrayList<>();
                    arrayList.add(listenerDrawableSticker);
                    arrayList.add(listenerDrawableSticker2);
                    ((PhotoEditorView) bodyFragment.getViewBinding().editorView).setIcons(arrayList);
                    ((PhotoEditorView) bodyFragment.getViewBinding().editorView).setBackgroundColor(-16777216);
                    PhotoEditorView photoEditorView = (PhotoEditorView) bodyFragment.getViewBinding().editorView;
                    photoEditorView.borderEnabled = false;
                    // invalidate() must be called on the UI thread. postInvalidate() below only
                    // schedules a redraw and works from any thread.
                    photoEditorView.invalidate();
                    PhotoEditorView photoEditorView2 = (PhotoEditorView) bodyFragment.getViewBinding().editorView;
                    photoEditorView2.iconsEnabled = true;
                    photoEditorView2.postInvalidate();
                    ((PhotoEditorView) bodyFragment.getViewBinding().editorView).stickerListener = new StickerListener(bodyFragment);
                    return;
                }
                return;
            case 16:
                DripFragment dripFragment = (DripFragment) this.f;
                int dripMarker = DripFragment.NO_POSITION;
                jb.h_2.e(dripFragment, "this$0");
                ColorBinding binding = dripFragment.getBinding();
                int parseColor = Color.parseColor("#000000");
                binding.root.setBackgroundColor(parseColor);
                ColorBinding binding1 = dripFragment.getBinding();
                Context context2 = dripFragment.getContext();
                // Each image load is skipped separately when there is no context. The background
                // color and touch listeners are still set.
                if (context2 != null) {
                    com.bumptech.glide.b_2.b(context2).b(context2).l(Uri.parse("file:///android_asset/drip/style/drip_1.webp")).B(binding1.topImage);
                }
                Context context3 = dripFragment.getContext();
                if (context3 != null) {
                    ((com.bumptech.glide.l_2) com.bumptech.glide.b_2.b(context3).b(context3).l(Uri.parse("file:///android_asset/drip/background/background_3.webp")).f()).B(dripFragment.getBinding().bottomImage);
                }
                ColorBinding binding2 = dripFragment.getBinding();
                DefaultStickerTouchCallback topCallback = new DefaultStickerTouchCallback();
                binding2.topImage.setOnTouchListenerCustom(topCallback);
                ColorBinding binding3 = dripFragment.getBinding();
                DefaultStickerTouchCallback middleCallback = new DefaultStickerTouchCallback();
                binding3.middleView.setOnTouchListenerCustom(middleCallback);
                ColorBinding binding4 = dripFragment.getBinding();
                dripFragment.getActivity();
                GestureTouchListener gestureTouchListener = new GestureTouchListener();
                binding4.bottomImage.setOnTouchListener(gestureTouchListener);
                return;
            case 17:
                Context context4 = (Context) this.f;
                jb.h_2.e(context4, "$context");
                // Duration 1 is Toast.LENGTH_LONG; 0 in other cases is LENGTH_SHORT.
                Toast.makeText(context4, "Something went wrong. Try again!", 1).show();
                return;
            case 18:
                GlitchFragment glitchFragment = (GlitchFragment) this.f;
                glitchFragment.getViewBinding().header.title.setText(glitchFragment.getString(R.string.Glitch));
                Context glitchContext = glitchFragment.getContext();
                if (glitchContext != null) {
                    ((com.bumptech.glide.l_2) com.bumptech.glide.b_2.b(glitchContext).b(glitchContext).k(glitchFragment.sourceBitmap).f()).B(glitchFragment.getViewBinding().preview);
                    return;
                }
                return;
            case 19:
                SquareFragment squareFragment = (SquareFragment) this.f;
                Context context6 = squareFragment.getContext();
                if (context6 != null) {
                    // Without a context neither the toast nor dismiss() runs, so the fragment
                    // stays open.
                    Toast.makeText(context6, "Something Went Wrong!", 0).show();
                    squareFragment.dismiss();
                    return;
                }
                return;
            case 20:
                Fragment stickerFragment = (StickerFragment) this.f;
                Toast.makeText(stickerFragment.getContext(), "Something went wrong. Try again!", 1).show();
                int stickerMarker = StickerFragment.initMarker;
                // getParentFragmentManager() throws IllegalStateException if the fragment is not
                // attached, so this case needs an attached fragment.
                FragmentManager stickerManager = stickerFragment.getParentFragmentManager();
                jb.h_2.d(stickerManager, "this.parentFragmentManager");
                stickerManager.M();
                return;
            case 21:
                Toast.makeText(((TextFragment) this.f).getContext(), "Something went wrong. Try again!", 1).show();
                return;
            case 22:
                Dialog loadingDialog = (LoadingDialog) this.f;
                // f may be null. Casting null succeeds, so this check is what guards dismiss().
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    return;
                }
                return;
            case 23:
                LipEditorFragment lipEditorFragment = (LipEditorFragment) this.f;
                // Any editType other than LIPCOLOR gets the face message.
                if (jb.h_2.a(lipEditorFragment.editType, "LIPCOLOR")) {
                    Toast.makeText(lipEditorFragment.getContext(), "Could not find lips...", 0).show();
                } else {
                    Toast.makeText(lipEditorFragment.getContext(), "Could not find face...", 0).show();
                }
                FragmentManager lipManager = lipEditorFragment.getParentFragmentManager();
                jb.h_2.d(lipManager, "this@LipEditorFragment.parentFragmentManager");
                lipManager.M();
                return;
            case 24:
                DashBoardActivity dashBoardActivity = (DashBoardActivity) this.f;
                int dashMarker = DashBoardActivity.initMarker;
                jb.h_2.e(dashBoardActivity, "this$0");
                m6.b_2 dialogBuilder = new m6.b_2(dashBoardActivity);
                AlertController.AlertParams alertParams = dialogBuilder.a;
                alertParams.d = "Permission Required";
                alertParams.f = "Write External Storage permissions are required for this purpose";
                alertParams.k = false;
                WritePermissionDeniedListener writePermissionDeniedListener = new WritePermissionDeniedListener(dashBoardActivity);
                alertParams.i = "Deny";
                alertParams.j = writePermissionDeniedListener;
                DialogButtonHandler grantHandler = new DialogButtonHandler(dashBoardActivity, 1);
                alertParams.g = "Grant";
                alertParams.h = grantHandler;
                // Deny and Grant each get their own handler bound to this activity. The dialog is
                // built and shown in one step.
                dialogBuilder.a().show();
                return;
            case 25:
                Toast.makeText((EditingActivity) this.f, "Something Went Wrong!", 0).show();
                return;
            default:
                Toast.makeText((GalleryActivity) this.f, "Something went wrong. Try again!", 0).show();
                return;
        }
    }
}
