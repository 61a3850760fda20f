/*
 * Starts the editor the way the app does and drives it in tests. prepare clears the static state
 * an earlier test left behind. start writes the image to a PNG file and launches EditingActivity
 * with its uri and action, and open and openBeauty wait for set states. All the waiting goes
 * through idleUntil, which runs the main looper, because coroutine and Glide results arrive only
 * through it.
 */
package app.beauty;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdConfig;

import app.analytics.AnalyticsHolder;
import app.catalog.BitmapHistory;

import com.bumptech.glide.Glide;
import com.google.firebase.FirebaseApp;
import com.telvinia.photo.editor.beauty.R;
import com.telvinia.photo.views.EditingActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Starts the editor as the app does: EditingActivity with the uri of an image file and an action. */
public final class EditorLauncher {
    /** The test image: 400 x 400 of one skin tone; the face stand-in finds a face in any image. */
    public static final int SKIN = Color.rgb(224, 176, 144);

    public static EditingActivity open(String action) throws Exception {
        // 400 matches the coordinates the tests read: the face box and the eye at (160, 164)
        // assume a 400 x 400 image.
        return open(action, 400);
    }

    /** The editor on a square image of the given size (1 holds no face). */
    public static EditingActivity open(String action, int size) throws Exception {
        Bitmap image = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        // Every pixel is SKIN, so any pixel that differs afterwards was changed by an edit.
        image.eraseColor(SKIN);
        EditingActivity activity = start(image, action);
        // A current bitmap in history shows that the editor has loaded the image.
        idleUntil(() -> BitmapHistory.Companion.currentBitmap() != null);
        return activity;
    }

    /** Clears what an earlier editor left and starts Firebase as the app's start does. */
    public static Application prepare() {
        Application app = RuntimeEnvironment.getApplication();
        // Firebase Sessions' service gives no binder here, and its failing message would end the run.
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, "com.google.firebase.sessions.SessionLifecycleService"));
        // Drops the FirebaseApp instances an earlier test registered, before this test starts its
        // own.
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(app);
        // Glide outlives a test; its pooled bitmaps would keep an earlier test's screen density.
        Glide.tearDown();
        // These statics outlive a test in the same process; if they were not cleared, openBeauty's
        // check for 68 landmarks or a history size of 2 could already hold from the previous test.
        AnalyticsHolder.analytics = null;
        AdConfig.adsEnabled = true;
        BitmapHistory.bitmaps.clear();
        BitmapHistory.currentIndex = 0;
        BeautyFragment.faceLandmarks.clear();
        return app;
    }

    /** Saves the image as a PNG file and starts the editor on its uri with the action, as the gallery does. */
    public static EditingActivity start(Bitmap image, String action) throws Exception {
        Application app = prepare();
        File file = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality 100, so the image that is read back keeps
            // SKIN exactly and tests can compare with assertEquals.
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, EditingActivity.class)
                .putExtra("uri", Uri.fromFile(file).toString())
                .putExtra("action", action);
        return Robolectric.buildActivity(EditingActivity.class, intent).setup().get();
    }

    /** Opens the beauty menu and waits until it has found the face. */
    public static BeautyFragment openBeauty() throws Exception {
        EditingActivity activity = open(RuntimeEnvironment.getApplication().getString(R.string.Beauty));
        idleUntil(() -> shown(activity) instanceof BeautyFragment && BeautyFragment.faceLandmarks.size() == 68);
        // Also waits until the latest dialog exists and is no longer showing, so no dialog covers
        // the menu when the test clicks.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        return (BeautyFragment) shown(activity);
    }

    /** The fragment in the editor's container. */
    public static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Idles the main looper (coroutines, Glide and frames post back to it) until done, for 10 s at most. */
    public static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        return idleUntil(done, 10000);
    }

    public static boolean idleUntil(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // Each pass moves the main looper's clock 10 ms and runs what is due, then sleeps 10
            // real ms so worker threads can post results; with millis 3000 that is at most 300
            // passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(10);
        }
        // After the deadline, one full idle and a last check; callers that ignore the returned
        // value usually assert the condition themselves.
        shadowOf(Looper.getMainLooper()).idle();
        return done.getAsBoolean();
    }

    /** Clicks the clickable view (or its clickable parent) showing text, scrolling lists to it. */
    public static void tapText(View root, String text) throws InterruptedException {
        // && binds tighter than ||, so this waits for the text, or for a shown list that has an
        // adapter.
        idleUntil(() -> find(root, text) != null || findList(root) != null && findList(root).getAdapter() != null);
        View view = find(root, text);
        RecyclerView list = view == null ? findList(root) : null;
        // While the text is not found, this steps through the list's positions one by one until a
        // row showing it has been bound.
        for (int i = 0; view == null && list != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            // Measuring and laying out at the list's current size makes the scrolled-to row exist
            // as a view at once, without waiting for a frame.
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            view = find(root, text);
        }
        // The match is often a label inside a row, so this climbs to the nearest ancestor that has
        // a click listener.
        while (view != null && !view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        if (view == null) {
            throw new AssertionError("nothing to tap shows " + text);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView findList(View view) {
        // isShown is false when this view or any ancestor is not visible, so hidden lists are
        // skipped; the first shown one found depth-first wins.
        if (view instanceof RecyclerView && view.isShown()) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View find(View view, String text) {
        // contentEquals accepts any CharSequence, so styled text matches too; the first shown
        // match found depth-first is returned.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
