/*
 * Opens the editor on a 40 by 30 red bitmap through EditorLauncher and checks its work against
 * BitmapHistory, which holds the list of edited bitmaps and the current index. The tests cover the
 * first load, opening straight into a tool from an action, and the tool menu with the crop
 * sub-menu's rotate and flips. They also cover undo and redo limits, saving a PNG through the
 * MediaStore before the share screen, the discard sheet, and a missing file. Native graphics mode
 * is used so bitmap work such as rotation produces real sizes and pixels.
 */
package com.telvinia.photo.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvinia.photo.editor.beauty.R;
import com.telvinia.photo.fragments.EditingMainFragment;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.beauty.EditorLauncher;
import app.catalog.BitmapHistory;

/** The editor as the Gallery opens it: an intent with the picked image's "uri" and the "action". */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditingActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        // prepare runs before every test and returns the Application that the missing-file test
        // builds its intent from.
        app = EditorLauncher.prepare();
    }

    /** Writes a 40x30 picture, opens the editor on it and waits for the first screen (main or the action's tool). */
    private EditingActivity open(String action) throws Exception {
        // The picture is 40 wide and 30 high, so a rotation shows up as a swap to 30 by 40.
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        EditingActivity activity = EditorLauncher.start(picture, action);
        // The wait ends when the container shows a fragment with a view. If that fragment is the
        // main screen, its featureRecycler must also have an adapter; a tool opened by an action
        // needs only its view.
        assertTrue(EditorLauncher.idleUntil(() -> {
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
            return shown != null && shown.getView() != null
                    && (shown != main(activity) || main(activity).getViewBinding().featureRecycler.getAdapter() != null);
        }));
        return activity;
    }

    private static EditingMainFragment main(EditingActivity activity) {
        // The main screen is looked up by its tag "main", so it is still found while a tool
        // occupies the container.
        return (EditingMainFragment) activity.getSupportFragmentManager().findFragmentByTag("main");
    }

    private static Bitmap shown(EditingActivity activity) {
        // Reads the bitmap drawn in the main screen's imageView, assuming its drawable is a
        // BitmapDrawable.
        return ((BitmapDrawable) main(activity).getViewBinding().imageView.getDrawable()).getBitmap();
    }

    /** Taps the row of the given title in a tool list. */
    private static void tap(RecyclerView list, String title) {
        // Forcing a measure and layout at 4000 by 200 makes the RecyclerView create child views
        // for the rows that fit, so they can be searched without a real screen pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, 200);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // contentEquals compares against the TextView's CharSequence, which need not be a
            // String.
            if (title.contentEquals(((android.widget.TextView) row.findViewById(R.id.item_name)).getText())) {
                row.performClick();
                return;
            }
        }
        // A missing title fails the test instead of quietly clicking nothing.
        throw new AssertionError("no row " + title);
    }

    @Test
    public void openLoadsTheImageIntoHistoryAndShowsTheMainScreen() throws Exception {
        EditingActivity activity = open(null);
        // Opening pushes exactly one entry, the decoded 40 px wide picture, and the main screen
        // shows that same object.
        assertEquals(1, BitmapHistory.bitmaps.size());
        assertEquals(40, BitmapHistory.Companion.currentBitmap().getWidth());
        assertSame(BitmapHistory.Companion.currentBitmap(), shown(activity));
        // The main tool menu lists 15 tools.
        assertEquals(15, main(activity).getViewBinding().featureRecycler.getAdapter().getItemCount());
    }

    @Test
    public void openWithAnActionOpensThatToolAtOnce() throws Exception {
        EditingActivity activity = open("Text");
        FragmentManager manager = activity.getSupportFragmentManager();
        // The action's tool sits on top, with the main screen as the one back stack entry named
        // "main", so Back returns to it.
        assertEquals(1, manager.getBackStackEntryCount());
        assertEquals("main", manager.getBackStackEntryAt(0).getName());
        assertNotNull(manager.findFragmentByTag(activity.getString(R.string.Text)));
    }

    @Test
    public void toolMenuOpensAToolAndTheCropSubMenuRotatesAndFlips() throws Exception {
        EditingActivity activity = open(null);
        EditingMainFragment main = main(activity);
        tap(main.getViewBinding().featureRecycler, activity.getString(R.string.Text));
        // Tapping the Text row adds one back stack entry and puts a TextFragment in the container
        // over main.
        EditorLauncher.idleUntil(() -> activity.getSupportFragmentManager().getBackStackEntryCount() == 1);
        assertEquals("main", activity.getSupportFragmentManager().getBackStackEntryAt(0).getName());
        Fragment tool = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals("TextFragment", tool.getClass().getSimpleName());
        // Back pops the tool, and the wait covers the main fragment's view and adapter being
        // created again.
        activity.onBackPressed();
        assertTrue(EditorLauncher.idleUntil(() -> main(activity).getView() != null && main(activity).getViewBinding().featureRecycler.getAdapter() != null));

        EditingMainFragment again = main(activity);
        tap(again.getViewBinding().featureRecycler, activity.getString(R.string.crop));
        // The crop row shows bottomLayout, with its sub-menu in recyclerView, instead of opening a
        // new fragment.
        assertEquals(View.VISIBLE, again.getViewBinding().bottomLayout.getVisibility());
        tap(again.getViewBinding().recyclerView, activity.getString(R.string.Rotation));
        // Rotation turns 40x30 into 30x40 and adds a second history entry. Each flip then adds one
        // more, giving 3 and then 4.
        assertTrue(EditorLauncher.idleUntil(() -> BitmapHistory.bitmaps.size() == 2 && shown(activity).getWidth() == 30));
        assertEquals(40, BitmapHistory.Companion.currentBitmap().getHeight());
        tap(again.getViewBinding().recyclerView, activity.getString(R.string.Horizontal));
        assertTrue(EditorLauncher.idleUntil(() -> BitmapHistory.bitmaps.size() == 3));
        tap(again.getViewBinding().recyclerView, activity.getString(R.string.Vertical));
        assertTrue(EditorLauncher.idleUntil(() -> BitmapHistory.bitmaps.size() == 4));
        assertSame(BitmapHistory.Companion.currentBitmap(), shown(activity));
    }

    @Test
    public void undoAndRedoStepThroughHistoryWithinItsBounds() throws Exception {
        EditingActivity activity = open(null);
        Bitmap original = BitmapHistory.Companion.currentBitmap();
        Bitmap edited = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        // Pushing directly gives a history of two entries: index 0 is the original and index 1 is
        // the edited bitmap.
        BitmapHistory.Companion.push(edited);
        EditingMainFragment main = main(activity);
        main.getViewBinding().options.undo.performClick();
        // Two undos from index 1 stop at 0 instead of going below it; the two redos below stop at
        // 1, the last entry.
        main.getViewBinding().options.undo.performClick();
        assertEquals(0, BitmapHistory.currentIndex.intValue());
        assertSame(original, shown(activity));
        main.getViewBinding().options.redo.performClick();
        main.getViewBinding().options.redo.performClick();
        assertEquals(1, BitmapHistory.currentIndex.intValue());
        assertSame(edited, shown(activity));
    }

    @Test
    public void saveWritesThePngToPicturesAndOpensTheShareScreen() throws Exception {
        EditingActivity activity = open(null);
        // The test expects the first insert to come back as id 1 in the images table, so an output
        // stream is registered for that uri in advance to capture the PNG bytes.
        Uri expected = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1");
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        resolver.registerOutputStream(expected, written);
        main(activity).getViewBinding().checkBtn.performClick();
        Intent[] started = new Intent[1];
        assertTrue(EditorLauncher.idleUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null));
        assertEquals(ShareActivity.class.getName(), started[0].getComponent().getClassName());
        ContentValues values = resolver.getInsertStatements().get(0).getContentValues();
        // The insert must carry RELATIVE_PATH Pictures/<app name>, the folder that My creations
        // lists.
        assertEquals("Pictures/" + activity.getString(R.string.app_name), values.getAsString(MediaStore.Images.Media.RELATIVE_PATH));
        // Decoding the captured bytes proves that a full 40 px wide PNG was written, not just a
        // row inserted.
        Bitmap png = BitmapFactory.decodeByteArray(written.toByteArray(), 0, written.size());
        assertEquals(40, png.getWidth());
        assertEquals("Image saved successfully!", ShadowToast.getTextOfLatestToast());
        // After saving, the editor starts ShareActivity, shows the success toast and finishes.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAsksToDiscardAndOnlyDiscardLeaves() throws Exception {
        EditingActivity activity = open(null);
        // crossBtn opens the discard sheet, which also holds a NativeAds view.
        main(activity).getViewBinding().crossBtn.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertNotNull(sheet.findViewById(R.id.NativeAds));
        sheet.findViewById(R.id.cancel).performClick();
        // The dismissal is posted, so the main looper is idled before the sheet is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        Dialog second = ShadowDialog.getLatestDialog();
        // Only discard finishes the editor; cancel above left it open, and Back opened the sheet
        // again.
        second.findViewById(R.id.discard).performClick();
        assertTrue(EditorLauncher.idleUntil(activity::isFinishing));
    }
    @Test
    public void anUnreadablePictureLeavesTheEditorWithAToast() throws Exception {
        Intent intent = new Intent(app, EditingActivity.class);
        // The uri points to a file that was never written, so loading the image fails.
        intent.putExtra("uri", Uri.fromFile(new File(app.getCacheDir(), "missing.png")).toString());
        EditingActivity activity = Robolectric.buildActivity(EditingActivity.class, intent).setup().get();
        assertTrue(EditorLauncher.idleUntil(activity::isFinishing));
        assertEquals("Something went wrong. Try again!", ShadowToast.getTextOfLatestToast());
        // On failure the editor finishes with the error toast and leaves the history empty.
        assertTrue(BitmapHistory.bitmaps.isEmpty());
    }
}
