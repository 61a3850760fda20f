/*
 * Screen that displays the current image from BitmapHistory and wires its buttons to shared click
 * listener classes, each created with this activity and an integer. openGallery and the static
 * shareImage are the entry points used from outside. shareImage reads the savedBitmap captured in
 * onCreate, so it has nothing to share before onCreate runs. A JPEG copy goes to a fixed cache
 * file and is offered to other apps as a FileProvider content URI.
 */
package com.telvinia.photo.views;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.actions.BackgroundsClickListener;
import app.actions.BaseBindingActivity;
import app.actions.FilterBlurClickListener;
import app.actions.NeonClickListener;
import app.actions.ShareClickListener;
import app.actions.TextClickListener;
import app.catalog.BitmapHistory;

import com.telvinia.photo.editor.beauty.R;
import com.telvinia.photo.editor.beauty.databinding.ActivityShareBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shown after the editor saves an image (TaskRunnable case 15): the saved image, sharing to
 * WhatsApp, Facebook, Instagram or any app, and the "do another" tiles. A tile of the action the
 * image was edited with closes the screen; any other opens the gallery for that action.
 */
public final class ShareActivity extends BaseBindingActivity<ActivityShareBinding> {
    /** The editor action of the saved image ("action" extra); the tiles replace it. */
    public String action;
    /** The saved image: the current one in the editor's history. */
    public Bitmap savedBitmap;

    public ShareActivity() {
        // Passes ActivityShareBinding::inflate to the base class, whose type argument is that
        // binding.
        super(ActivityShareBinding::inflate);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the intent lacks the extra; openGallery forwards the value unchanged.
        action = getIntent().getStringExtra("action");
        savedBitmap = BitmapHistory.Companion.currentBitmap();
        // With no current image the view keeps its layout default, and shareImage later returns
        // without sharing anything.
        if (savedBitmap != null) {
            getBinding().image.setImageBitmap(savedBitmap);
        }
        // One listener class serves several views, told apart by the integer: here 0, 1 and 2 for
        // crossBtn, editImage and whatsapp.
        getBinding().crossBtn.setOnClickListener(new ShareClickListener(this, 0));
        getBinding().editImage.setOnClickListener(new ShareClickListener(this, 1));
        getBinding().whatsapp.setOnClickListener(new ShareClickListener(this, 2));
        getBinding().filter.setOnClickListener(new FilterBlurClickListener(this, 0));
        getBinding().blur.setOnClickListener(new FilterBlurClickListener(this, 1));
        getBinding().neon.setOnClickListener(new NeonClickListener(this, 0));
        getBinding().more.setOnClickListener(new NeonClickListener(this, 1));
        getBinding().text.setOnClickListener(new TextClickListener(this, 0));
        getBinding().facebook.setOnClickListener(new TextClickListener(this, 1));
        getBinding().instagram.setOnClickListener(new BackgroundsClickListener(this, 0));
        getBinding().backgrounds.setOnClickListener(new BackgroundsClickListener(this, 1));
    }

    /** Opens the gallery to pick an image for the current action. */
    public final void openGallery() {
        Intent intent = new Intent(this, GalleryActivity.class);
        // Forwards the action, so the gallery opens for the same editor action as this screen.
        intent.putExtra("action", action);
        startActivity(intent);
    }

    /**
     * Writes the saved image as a JPEG to the cache and sends it through the FileProvider, to the
     * given app, or through the share chooser when packageName is null. Runs off the main thread.
     */
    public static void shareImage(ShareActivity activity, String packageName, String appName) {
        Bitmap bitmap = activity.savedBitmap;
        if (bitmap == null) {
            return;
        }
        // The mkdirs result is ignored; if the directory cannot be made, opening the stream fails
        // with an IOException and the method returns.
        File directory = new File(activity.getCacheDir(), "images");
        directory.mkdirs();
        // Fixed name, so each share overwrites the previous file.
        File file = new File(directory, "image.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 of 100; a false result from compress ends the share without starting any
            // activity.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                return;
            }
        } catch (IOException e) {
            return;
        }
        // The receiving app gets this content URI, not a file path; the authority must match a
        // FileProvider the app declares.
        Uri uri = FileProvider.getUriForFile(activity, "com.humbbles.camera.android.fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Without this flag the receiving app could not open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (packageName == null) {
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.start_share)));
            return;
        }
        // Restricts the intent to one package; if that app is not installed, startActivity throws
        // ActivityNotFoundException and a toast naming appName is shown instead.
        intent.setPackage(packageName);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The toast is posted to the UI thread because Toast must be shown from there and this
            // method runs on a background thread.
            activity.runOnUiThread(() -> Toast.makeText(activity, activity.getString(R.string.start_app_not_installed, appName), Toast.LENGTH_SHORT).show());
        }
    }
}
