/*
 * Helpers for the start tests. freshApp puts the application into a first-install state with ads
 * off, start and nextStarted follow the app from one activity to the next, and idleUntil drives
 * the main looper while waiting. screenshot and picture write PNGs, and mediaStore serves picture
 * files as the device's image table. Call freshApp before starting any activity, as StartApp does.
 */
package com.telvinia.photo;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import ads.AdConfig;

/** What the tests of the start and the screens outside the editor share. */
public final class StartSupport {
    private StartSupport() {
    }

    /** A fresh install as the device starts it: Firebase's init provider has run, ads off, no fill. */
    public static Application freshApp() {
        Application app = RuntimeEnvironment.getApplication();
        // Clears Firebase apps left by an earlier test, so the init provider below can create the
        // default one again without a duplicate-name failure.
        FirebaseApp.clearInstancesForTest();
        // Crashlytics hands uncaught exceptions on to the default handler, or ends the JVM when
        // there is none (as a device ends the app). Firebase's own threads throw here (no Play
        // services, no bound services), so the test runner gets the default handler's report.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> System.err.println("uncaught in " + thread.getName() + ": " + error));
        // Runs FirebaseInitProvider under the app's provider authority, which initialises the
        // default Firebase app as a device start would.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.telvinia.photo.firebaseinitprovider");
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        // With fillAds false no ad is filled, and the AdConfig flags below switch each kind of ad
        // off.
        MobileAds.fillAds = false;
        // Empty remote config defaults, so no key has a default value.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(new HashMap<>());
        AdConfig.splashAppOpenAdEnabled = false;
        AdConfig.bannerEnabled = false;
        AdConfig.highPriorityEnabled = false;
        AdConfig.reactBannerEnabled = false;
        AdConfig.collapsibleEnabled = false;
        AdConfig.nativeAdsEnabled = false;
        AdConfig.adsEnabled = false;
        AdConfig.isAdsDisabled = false;
        return app;
    }

    /** Idles the main looper until done() holds, for at most timeoutMs. */
    public static boolean idleUntil(BooleanSupplier done, long timeoutMs) throws InterruptedException {
        // Polls every 20 ms and idles the main looper each round; a never-true condition with 300
        // ms takes about 15 rounds, each of which also runs whatever the looper had queued.
        long end = System.currentTimeMillis() + timeoutMs;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One last idle runs work posted by the final check or left after a timeout, and the
        // result is the condition read after it, so a condition met during that idle still counts.
        shadowOf(Looper.getMainLooper()).idle();
        return done.getAsBoolean();
    }

    /** Starts the activity an intent names, as the system would, and returns it resumed. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) throws Exception {
        // The class is loaded by name from the intent's component, so an intent without a
        // component throws NullPointerException here. A T that doesn't match surfaces only as a
        // ClassCastException where the caller assigns the result.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup() runs create, start, post-create and resume and makes the activity visible, so
        // the activity returned is resumed with its window attached.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next activity the app started, waiting for it at most timeoutMs. */
    public static Intent nextStarted(long timeoutMs) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // A one-slot array lets the lambda store the intent. Once it is set, the short-circuit
        // stops further polling, because getNextStartedActivity removes each intent it returns and
        // a second call would overwrite it with null.
        Intent[] next = new Intent[1];
        idleUntil(() -> next[0] != null || (next[0] = shadowOf(app).getNextStartedActivity()) != null, timeoutMs);
        // Null when nothing started within the time allowed.
        return next[0];
    }

    /** Draws the activity's window into a PNG under target/screens/. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // The decor view must already have a size, since createBitmap throws for a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the directory the tests run in.
        File out = new File("target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // The quality argument has no effect on PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return out;
    }

    /** Writes a small PNG picture to the given file. */
    public static File picture(File file, int color) throws Exception {
        // A 40x30 image in one solid colour; a missing parent directory is created first.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        file.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return file;
    }

    /** Plays the device's MediaStore: its images are the given files, in that order unless sorted by date_added. */
    public static void mediaStore(File... images) {
        // The path list is static and shared by every provider instance, so it is emptied to drop
        // images from an earlier call.
        MediaStoreImages.paths.clear();
        for (File image : images) {
            MediaStoreImages.paths.add(image.getAbsolutePath());
        }
        // "media" is MediaStore's authority, so queries on MediaStore URIs reach this provider.
        Robolectric.setupContentProvider(MediaStoreImages.class, "media");
    }

    /** The device's image table as the gallery queries it (the _data column). */
    public static final class MediaStoreImages extends ContentProvider {
        static final List<String> paths = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only the bucket_id and _data columns exist, whatever URI, projection or selection
            // the query gives, and every row is in bucket 1.
            MatrixCursor cursor = new MatrixCursor(new String[] {"bucket_id", "_data"});
            // Sorting a copy leaves paths in the given order for later queries.
            List<String> rows = new ArrayList<>(paths);
            // Only the exact string date_added sorts, oldest file first; any other order, null or
            // "date_added DESC" included, keeps the given order.
            if ("date_added".equals(order)) {
                // the file's time stands for the date it was added
                rows.sort(Comparator.comparingLong(path -> new File(path).lastModified()));
            }
            for (String path : rows) {
                cursor.addRow(new Object[] {1, path});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports image/png, matching the files picture writes.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes change nothing: insert returns null, and delete and update report no rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
