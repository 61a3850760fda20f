/*
 * Android screen that loads the image named by the "uri" extra and hosts the editing flow.
 * onCreate logs a screen event, then on a background coroutine starts the top banner and a
 * full-resolution Glide decode; a decoded bitmap goes to BitmapResultCoroutine, and a failed
 * decode shows a toast and closes the screen. The shared currentBitmap field is set by
 * downscaleBitmap, and moveToBlur reads it only after its downscale call has returned. Back
 * presses pop fragments first and open the discard sheet only when the back stack is empty.
 */
package com.telvinia.photo.views

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.analytics
import com.google.firebase.Firebase
import com.telvinia.photo.editor.beauty.R
import com.telvinia.photo.editor.beauty.databinding.ActivityEditingBinding
import ads.Banner
import ads.NativeAds
import app.actions.BaseBindingActivity
import app.actions.ShowSplashContinuation
import app.catalog.BitmapHistory
import app.photo.fragments.SquareFragment
import app.photo.listeners.ActionClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Editing screen: loads the image named by the "uri" extra at full size, shrinks it to at most 10
 * MB and keeps it in currentBitmap.
 * It also goes to the history, and the main editing fragment is shown.
 */
class EditingActivity : BaseBindingActivity<ActivityEditingBinding>(ActivityEditingBinding::inflate) {
    @JvmField
    var currentBitmap: Bitmap? = null

    override fun onBackPressed() {
        // Pop fragment backstack if it has at least one entry
        val fragmentManager = supportFragmentManager
        // popBackStackImmediate pops synchronously. The discard sheet therefore appears only when
        // back is pressed with no fragment left on the stack.
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStackImmediate()
        } else {
            showDiscardDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Any failure in focus clearing or analytics logging is swallowed here, so onCreate still
        // goes on to load the image.
        runCatching {
            binding.root.clearFocus()

            val bundle = Bundle()
            bundle.putString("screen_name", "")
            Firebase.analytics.logEvent("Editing_Activity_Screen", bundle)
        }

        // An exception thrown while setting up the banner or the Glide request is caught by
        // runCatching and dropped. In that case no load is started and no target callback ever
        // runs.
        CoroutineScope(Dispatchers.IO).launch {
            val activity = this@EditingActivity

            runCatching {
                Banner.loadBanner(
                    activity,
                    binding.bannerTop,
                    activity,
                    binding.loading.loadingRoot
                )

                val imgPath = intent.getStringExtra("uri")

                val glide = Glide.with(activity)
                // SIZE_ORIGINAL keeps the source pixel dimensions, and dontTransform skips
                // resizing transformations. PREFER_ARGB_8888 asks for 4 bytes per pixel, which is
                // the byteCount the 10 MB check in downscaleBitmap measures. DiskCacheStrategy.ALL
                // caches both the source data and the decoded data.
                val request = glide
                    .asBitmap()
                    .load(Uri.parse(imgPath))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(
                        RequestOptions()
                            .dontTransform()
                            .format(
                                DecodeFormat
                                    .PREFER_ARGB_8888
                            )
                            .override(Target.SIZE_ORIGINAL)
                    )

                request
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }

                        // When the decode fails, the toast is shown and the activity finishes, so
                        // the editor never stays open without an image.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            Toast.makeText(
                                activity,
                                "Something went wrong. Try again!",
                                Toast.LENGTH_LONG
                            ).show()

                            activity.finish()
                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // BitmapResultCoroutine downscales it, pushes it to the history and
                            // shows the main editing fragment.
                            CoroutineScope(Dispatchers.IO).launch {
                                BitmapResultCoroutine(resource, activity, null).invoke(this, null)
                            }
                        }
                    })
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Finalization and garbage collection are requested after super.onDestroy. Any Exception
        // or OutOfMemoryError they raise is ignored, so teardown cannot throw from here.
        try {
            System.runFinalization()
            Runtime.getRuntime().gc()
            System.gc()
        } catch (e: Exception) {
        } catch (e: OutOfMemoryError) {
        }
    }

    fun moveToBlur() {
        // This runs only when SquareFragment.instance is null; if reading the history bitmap
        // throws, currentBitmap is left unchanged.
        // The downscaled bitmap opens the blur screen.
        if (SquareFragment.instance == null) {
            CoroutineScope(Dispatchers.IO).launch {
                // The size passed on is byteCount / 1024 / 1024. Because downscaleBitmap runs
                // before ShowSplashContinuation within the same coroutine, currentBitmap already
                // holds the reduced copy when it is read. If reading from the history fails,
                // nothing happens.
                runCatching { BitmapHistory.currentBitmap() }.onSuccess { bitmap ->
                    CoroutineScope(Dispatchers.IO).launch {
                        downscaleBitmap(bitmap.byteCount / 1024.0 / 1024.0, bitmap)
                        ShowSplashContinuation(currentBitmap, this@EditingActivity)()
                    }
                }
            }
        }
    }

    // Halves the bitmap until it is at most 10 MB, then keeps it as the current bitmap
    fun downscaleBitmap(sizeInMb: Double, bitmap: Bitmap) {
        try {
            // For example, a 4000x3000 ARGB_8888 bitmap is 48,000,000 bytes, about 45.8 MB, so it
            // is halved to 2000x1500. That is about 11.4 MB, still over 10, so it is halved again
            // to 1000x750, about 2.9 MB, which is stored. Scaling uses no filtering, and integer
            // division drops odd pixels.
            if (sizeInMb > 10) {
                val scaledBitmap = (try {
                    Bitmap.createScaledBitmap(
                        bitmap,
                        bitmap.width / 2, bitmap.height / 2, false
                    )
                } catch (e: OutOfMemoryError) {
                    // If scaling runs out of memory, the last bitmap that was produced is kept,
                    // and it may still be over 10 MB.
                    currentBitmap = bitmap
                    return
                }) ?: return
                downscaleBitmap(scaledBitmap.byteCount / 1024.0 / 1024.0, scaledBitmap)
            } else {
                currentBitmap = bitmap
            }
        } catch (e: OutOfMemoryError) {
            currentBitmap = bitmap
        }
    }

    @SuppressLint("InflateParams")
    fun showDiscardDialog() {
        // isFinishing is checked here and again just before show, so a sheet is not shown on an
        // activity that is already finishing.
        if (!isFinishing) {
            runCatching {
                val dialog = BottomSheetDialog(this)
                // Back presses and outside touches do not close the sheet, so only its buttons act
                // on it.
                dialog.setCancelable(false)

                val sheetView =
                    layoutInflater.inflate(R.layout.discard_action_dialog, null)
                dialog.setContentView(sheetView)

                val discard =
                    sheetView.findViewById<android.view.View>(R.id.discard) as AppCompatButton
                val cancel = sheetView.findViewById<android.view.View>(R.id.cancel) as AppCompatButton
                val adLayout = sheetView.findViewById<FrameLayout>(R.id.NativeAds)

                // The native ad loads into the sheet's NativeAds frame. A failure there is
                // swallowed, and the sheet is shown either way.
                CoroutineScope(Dispatchers.IO).launch {
                    runCatching {
                        NativeAds.loadNativeAd(
                            this@EditingActivity,
                            this@EditingActivity,
                            adLayout,
                            false
                        )
                    }
                }

                discard.setOnClickListener {
                    // The interstitial flow runs in between.
                    ActionClickListener(0, dialog, this@EditingActivity).onClick(it)
                }
                // Cancel only closes the sheet, leaving the editor as it was.
                cancel.setOnClickListener { dialog.cancel() }
                if (!isFinishing) {
                    dialog.show()
                }
            }
        }
    }

}
