/*
 * Switches the eye editor between its colour tool and its item list by action code. Action 0 opens
 * the tool: it hides the header, shows the enlarge control, slider and tools list, sets mode 1 and
 * applies the eye colour. Any other code closes the tool: it writes the eye view's current bitmap
 * to a temp file, decodes that file back as the saved session bitmap, and returns the UI to the
 * item list with the slider at sliderMax.
 */
package app.beauty;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.util.Log;
import android.view.View;

import com.telvinia.photo.editor.beauty.databinding.EditBinding;
import app.beauty.eye.EditorView;
import app.editor.ScanCompletedListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class EditorClickListener implements View.OnClickListener {
   public final int action;
   public final EyeEditorFragment owner;

   public EditorClickListener(EyeEditorFragment owner, int action) {
      this.action = action;
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      EyeEditorFragment owner = this.owner;
      switch (action) {
      case 0: {
         EditBinding binding = owner.getBinding();
         // The colour tool always opens with the slider at 15.
         Float[] values = {15.0F};
         binding.seekBarSize.setValues(values);
         owner.getBinding().header.getRoot().setVisibility(8);
         if (owner.getBinding().enlarge.getVisibility() == 8 || owner.getBinding().enlarge.getVisibility() == 8) {
            owner.getBinding().enlarge.setVisibility(0);
         }
         owner.getBinding().myRecyclerView.setVisibility(8);
         owner.getBinding().recyclerViewTools.setVisibility(0);
         if (owner.getBinding().seekBarSize.getVisibility() == 8) {
            owner.getBinding().seekBarSize.setVisibility(0);
         }
         owner.getBinding().recyclerViewTools.startAnimation(owner.slideUpAnimation);
         // mode 1 is stored before applyEyeColor is called with the current eye view, which may be
         // null.
         owner.mode = 1;
         owner.applyEyeColor(owner.eyeView);
         break;
      }
      default: {
         owner.getBinding().header.getRoot().setVisibility(0);
         EditorView eyeView = owner.eyeView;
         if (eyeView != null) {
            // getDir with mode 0 (MODE_PRIVATE) gives an app-private temp directory and creates it
            // if needed.
            File dir = new ContextWrapper(eyeView.getContext()).getDir("temp", 0);
            File file = null;
            try {
               eyeView.tempFileName = "temp.jpg";
               file = new File(dir, eyeView.tempFileName);
               eyeView.tempFile = file;
               // Any earlier temp.jpg is deleted and an empty file created before the bitmap is
               // written.
               if (file.exists()) {
                  eyeView.tempFile.delete();
               }
               eyeView.tempFile.createNewFile();
               try (FileOutputStream stream = new FileOutputStream(file)) {
                  // The bitmap is written as PNG at quality 100 although the file is named
                  // temp.jpg; decodeFile below reads the format from the content, not the name.
                  eyeView.currentBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                  stream.flush();
               }
            } catch (IOException exception) {
               exception.printStackTrace();
               Log.i("TAG", "There was an issue saving the image.");
            }
            Context context = eyeView.getContext();
            String absolutePath = dir.getAbsolutePath();
            try {
               // The directory path, not the file path, is passed to the media scanner; scan
               // failures are logged and do not stop the reload below.
               MediaScannerConnection.scanFile(context, new String[]{absolutePath}, null, new ScanCompletedListener());
            } catch (Exception exception) {
               exception.printStackTrace();
               Log.i("TAG", "There was an issue scanning gallery.");
            }
            // After a failed write decodeFile returns null, and the session bitmap is kept.
            Bitmap bitmap = BitmapFactory.decodeFile(String.valueOf(file));
            if (bitmap != null) {
               eyeView.setSavedSessionBitmap(bitmap);
            }
         }
         owner.getBinding().recyclerViewTools.setVisibility(8);
         owner.getBinding().myRecyclerView.setVisibility(0);
         owner.getBinding().myRecyclerView.startAnimation(owner.slideUpAnimation);
         EditBinding binding = owner.getBinding();
         // Back in the item list, the slider is set to sliderMax, converted to float for the
         // slider's values.
         Float[] values = {(float) owner.sliderMax};
         binding.seekBarSize.setValues(values);
         break;
      }
      }
   }
}
