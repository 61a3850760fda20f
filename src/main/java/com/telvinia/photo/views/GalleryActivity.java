/*
 * Gallery screen built on the ActivityGalleryBinding from GalleryBindingInflater. A startup
 * coroutine on the main scope logs two screen events and loads a top banner. It shows a
 * collapsible bottom banner or hides it, depending on AdConfig.bannerEnabled, then launches
 * GalleryGalleryLoadJob on the IO scope. Activity results for galleryLauncher go to a
 * ResultCallback. queryImages lists every stored image, newest first. onDestroy asks the runtime
 * to finalize and collect garbage.
 */
package com.telvinia.photo.views;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;

import app.actions.BaseBindingActivity;
import app.actions.GalleryGalleryLoadJob;

import ads.AdConfig;
import ads.Banner;
import ads.CollapsibleBannerShow;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import com.telvinia.photo.editor.beauty.databinding.ActivityGalleryBinding;

import app.ui.click.ClickDispatcher;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import core.ResultCallback;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.catalog.AssetCatalog;

import app.photo.fragments.ClickHandler;

import kotlin.jvm.functions.Function2;

import app.ui.overlays.AlbumItem;

import kotlin.ResultKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryActivity extends BaseBindingActivity<ActivityGalleryBinding> {
    /**
     * Assigned 0 in the static block and never changed in this class.
     */
    public static final int EMPTY_COUNT;
    /**
     * Registered during field initialization, that is during construction, before the activity is
     * started, which registerForActivityResult requires.
     */
    public final ActivityResultLauncher galleryLauncher = this.registerForActivityResult(new StartActivityForResult(), new ResultCallback(this, 14));

    static {
        EMPTY_COUNT = 0;
    }

    public GalleryActivity() {
        // Supplies the inflater the base class uses to build this screen's binding.
        super(GalleryBindingInflater.INSTANCE);
    }

    // Lists all stored images, newest first; an empty list if the cursor fails
    public static final ArrayList queryImages(GalleryActivity activity, GalleryActivity context) {
        ArrayList mediaList = new ArrayList();
        try {
            Cursor cursor = null;
            ContentResolver contentResolver;

            if (context != null && (contentResolver = context.getContentResolver()) != null) {
                // Same query as the creation screen: bucket_id and _data, sorted by date_added
                // ascending, and reversed below to put the newest first.
                cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"bucket_id", "_data"}, "", (String[]) null, "date_added");
            }

            if (cursor != null) {
                int columnIndex = cursor.getColumnIndexOrThrow("_data");
                while (cursor.moveToNext()) {
                    String imagePath = cursor.getString(columnIndex);
                    // Empty or null paths are skipped; unlike the creation screen, no path filter
                    // is applied.
                    if (!Intrinsics.areEqual(imagePath, "") && imagePath != null) {
                        File file = new File(imagePath);
                        Uri fileUri = Uri.fromFile(file);
                        // A file that no longer exists has lastModified() 0 and therefore shows
                        // the epoch date.
                        String text = new Date(file.lastModified()).toString();
                        mediaList.add(new AlbumItem(imagePath, String.valueOf(fileUri), text));
                    }
                }
                Collections.reverse(mediaList);

                cursor.close();
            }

        } catch (IllegalStateException iex) {
            // Any items collected before an IllegalStateException are dropped, and the caller gets
            // an empty list.
            mediaList = new ArrayList();
        }
        return mediaList;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Clears focus from the root view before the startup job runs.
        this.getBinding().getRoot().clearFocus();

        // Startup coroutine body, launched on the MAIN scope because it touches views.
        @DebugMetadata(c = "com.telvinia.photo.views.GalleryActivity$onCreate$1", f = "GalleryActivity.kt", l = {}, m = "invokeSuspend")
        final class StartupJob extends SuspendLambda implements Function2<Object, Object, Object> {
            public StartupJob(Continuation<? super StartupJob> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Object invoke(Object scope, Object completion) {
                // Creates a fresh job for the completion and runs it at once with Unit as the
                // input.
                return ((StartupJob) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new StartupJob((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object $result) {
                ResultKt.throwOnFailure($result);
                GalleryActivity activity = GalleryActivity.this;
                try {
                    // Two screen events are logged, one after the other, before any ad work.
                    AssetCatalog.CatalogLoader.logScreenEvent("Gallery_Screen");
                    AssetCatalog.CatalogLoader.logScreenEvent("C_G_E");
                    FrameLayout bannerTop = activity.getBinding().bannerTop;
                    LinearLayout loadingTop = activity.getBinding().loading2.loadingRoot;
                    // The top banner uses loading2's root as its loading view, and the bottom
                    // banner uses loading's root.
                    Banner.loadBanner(activity, bannerTop, activity, loadingTop);
                    FrameLayout banner = activity.getBinding().banner;
                    LinearLayout loading = activity.getBinding().loading.loadingRoot;
                    // When enabled, the collapsible banner job runs on the IO scope with the
                    // bottom container and its loading view.
                    if (AdConfig.bannerEnabled) {
                        AdConfig.launch(CoroutineScopeKt.CoroutineScope(AdConfig.IO), null, new CollapsibleBannerShow(activity, activity, banner, loading, null), 3);
                    } else {
                        // The container and its loading view are hidden and
                        // emptied so neither takes up space.
                        banner.setVisibility(View.GONE);
                        loading.setVisibility(View.GONE);
                        banner.removeAllViews();
                        loading.removeAllViews();
                    }
                    // The gallery list load is started in both branches, after the banner
                    // handling.
                    AdConfig.launch(CoroutineScopeKt.CoroutineScope(AdConfig.IO), null, new GalleryGalleryLoadJob(activity, null), 3);
                } catch (Throwable error) {
                    // The failure result is built and discarded, so an error anywhere in startup
                    // skips the remaining steps and the job still returns Unit.
                    ResultKt.createFailure(error);
                }
                return Unit.INSTANCE;
            }
        }

        // Starts the startup job; onCreate goes on to wire the click listeners without waiting for
        // it.
        AdConfig.launch(CoroutineScopeKt.CoroutineScope(AdConfig.MAIN), null, new StartupJob(null), 3);

        this.getBinding().Import.setOnClickListener(new ClickDispatcher(this, 14));

        this.getBinding().crossBtn.setOnClickListener(new ClickHandler(this, 13));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // Requests finalization and garbage collection after destruction; any Exception or
            // OutOfMemoryError from these calls is swallowed, so onDestroy never throws from here.
            System.runFinalization();
            Runtime.getRuntime().gc();
            System.gc();
        } catch (Exception | OutOfMemoryError ex) {

        }
    }
}
