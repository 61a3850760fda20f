/*
 * Handles the result of a CameraX capture into photoFile. On error it re-enables the capture
 * button and reports the failure by toast and log. On success it shows a blocking progress dialog,
 * builds a file URI off the main thread, then opens EditingActivity with that URI and finishes the
 * camera screen.
 */
package app.actions

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import app.ui.overlays.ProgressDialog
import com.telvinia.photo.views.CameraActivity
import com.telvinia.photo.views.EditingActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class ImageSaveCallback(private val activity: CameraActivity, private val photoFile: File) :
    ImageCapture.OnImageSavedCallback {

    override fun onError(exc: ImageCaptureException) {
        // Re-enabled here so the user can try another shot after a failed capture.
        activity.binding.capture.isEnabled = true
        Toast.makeText(
            activity,
            "Photo capture failed",
            Toast.LENGTH_LONG
        ).show()
        Log.e("CameraXBasic", "Photo capture failed: ${exc.message}", exc)
    }

    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
        // Nothing runs if the camera screen is already closing, so no dialog is attached to a
        // dying activity.
        if (!activity.isFinishing) {
            val progress = ProgressDialog(activity).apply {
                setMessage("Capturing....")
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                show()
            }
            CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                val savedUri =
                    withContext(Dispatchers.Default) { Uri.fromFile(photoFile) }
                val intent = Intent(activity, EditingActivity::class.java).apply {
                    putExtra("uri", savedUri.toString())
                    // The caller's "action" extra is passed through unchanged and is null when the
                    // camera intent had none.
                    putExtra("action", activity.intent?.getStringExtra("action"))
                }
                activity.startActivity(intent)
                activity.finish()
                activity.binding.capture.isEnabled = true
                // The dialog is dismissed last, after the editor has been launched.
                progress.dismiss()
            }
        }
    }
}
