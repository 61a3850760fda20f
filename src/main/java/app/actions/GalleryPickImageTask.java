package app.actions;

import android.content.Intent;
import android.os.Parcelable;
import android.provider.MediaStore;

import com.telvinia.photo.views.GalleryActivity;

import androidx.activity.i_2;
import coroutines.d_2;
import cb.e_2;
import cb.h_2;
import f.a_2;
import ib.p_2;
import sb.z_2;
import xa.g_2;

/**
 * Coroutine body behind the image-picking action of GalleryActivity; it only builds the chooser
 * and hands it to the activity's launcher.
 */
@e_2(c = "com.telvinia.photo.views.GalleryActivity$pickImageFromGallery$1", f = "GalleryActivity.kt", l = {}, m = "invokeSuspend")
public final class GalleryPickImageTask extends h_2 implements p_2 {

    public final GalleryActivity activity;
    public GalleryPickImageTask(GalleryActivity galleryActivity, d_2<? super GalleryPickImageTask> continuation) {
        super(2, (d_2) continuation);
        activity = galleryActivity;
    }

    @Override
    public final d_2<g_2> o(Object obj, d_2<?> continuation) {
        // Each call binds a new task to the same activity and the given continuation.
        return (d_2<g_2>) (d_2) new GalleryPickImageTask(activity, (d_2) continuation);
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        return ((GalleryPickImageTask) (Object) o((z_2) obj, (d_2) obj2)).q(g_2.a);
    }

    @Override
    public final Object q(Object obj) {
        a_2.u(obj);
        GalleryActivity galleryActivity = activity;
        try {
            Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
            getContentIntent.setType("image/*");
            Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            Intent chooserIntent = Intent.createChooser(getContentIntent, "Select Image");
            Parcelable[] parcelableArr = new Intent[1];
            parcelableArr[0] = pickIntent;
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, parcelableArr);
            // resolveActivity returns null when no activity matches, so the launcher is only given
            // an intent that something can handle.
            if (chooserIntent.resolveActivity(galleryActivity.getPackageManager()) != null) {
                galleryActivity.galleryLauncher.a(chooserIntent);
            } else {
                // No app can handle the chooser; fall back on the UI thread.
                galleryActivity.runOnUiThread(new i_2(galleryActivity, 26));
            }
            g_2 unit = g_2.a;
        } catch (Throwable th) {
            // Any failure building or launching is passed to a_2.m, and q still returns g_2.a.
            a_2.m(th);
        }
        return g_2.a;
    }
}
