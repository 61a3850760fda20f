/*
 * Runs the app's home screen. On creation it requests consent, logs a screen event, loads four
 * preview images from the bundled assets and attaches a listener object to each button; it then
 * shows or removes the banner according to AdConfig.bannerEnabled. Each resume checks whether a
 * cellular, Wi-Fi or Ethernet transport is active, then either shows the dashboard and loads a
 * native ad or shows the no-internet layout. Back presses repeat that check: when online they open
 * an exit dialog with an ad slot, and when offline they finish the activity. launchImageSource
 * picks a permission by API level, unless the device is reported rooted, and its result goes to
 * the launcher's PermissionResultHandler.
 */
package com.telvinia.photo.views

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import app.actions.BaseBindingActivity
import app.actions.DashBoardCameraClickListener
import app.actions.DashBoardEditClickListener
import app.actions.DashBoardOptionsClickListener
import app.actions.ShowAdDialogJob
import app.catalog.DeviceChecker
import app.catalog.GdprConsentManager
import app.core.PermissionResultHandler
import app.editor.adapters.FontClickListener
import app.listeners.ClickDispatcher as MultiClickListener
import app.ui.click.ClickDispatcher
import ads.AdConfig
import ads.CollapsibleBannerShow
import ads.NativeAds
import com.bumptech.glide.Glide
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.telvinia.photo.editor.beauty.R
import com.telvinia.photo.editor.beauty.databinding.ActivityDashBoardBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DashBoardActivity :
    BaseBindingActivity<ActivityDashBoardBinding>(ActivityDashBoardBinding::inflate) {

    /**
     * Assigned inside the onCreate runCatching block; as a lateinit property, any read before that
     * assignment throws.
     */
    lateinit var selectedFeature: String
    @JvmField var imageSource = "gallery"

    /**
     * Registered as a property initializer, so it exists before the activity reaches STARTED,
     * which the Activity Result API requires; registering later, for example inside a click
     * handler, would throw.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultHandler(this, 13))

    val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultHandler(this, 13))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any exception in this block is swallowed and skips the remaining steps; for example, a
        // failing consent request leaves the four preview images unloaded.
        runCatching {
            val manager = GdprConsentManager(this)
            manager.requestConsent {
                Log.d(manager.tag, "onCreate: setGdpr     $it  ")
            }

            binding.root.clearFocus()
            val firebaseAnalytics = Firebase.analytics
            val params = Bundle()
            params.putString("screen_name", "")
            firebaseAnalytics.logEvent("DashBoard_Screen", params)
            selectedFeature = getString(R.string.edit_image)
            Glide.with(this).load(Uri.parse("file:///android_asset/filter_frame.webp")).into(binding.filter)
            Glide.with(this).load(Uri.parse("file:///android_asset/beautify_frame.webp")).into(binding.beautify)
            Glide.with(this).load(Uri.parse("file:///android_asset/drip_frame.webp")).into(binding.drip)
            Glide.with(this).load(Uri.parse("file:///android_asset/bg_frame.webp")).into(binding.bg)
        }
        // The inner IO launch is a separate coroutine, so exceptions thrown by the banner job are
        // not caught by this runCatching.
        CoroutineScope(Dispatchers.Main).launch {
            runCatching {
                val banner = binding.banner
                val loading = binding.loading.loadingRoot
                if (AdConfig.bannerEnabled) {
                    CoroutineScope(Dispatchers.IO).launch {
                    CollapsibleBannerShow(this@DashBoardActivity, this@DashBoardActivity, banner,loading, null).invokeSuspend(Unit)
                }
                } else {
                    // When banners are disabled, both containers are hidden and emptied, so they
                    // take no space in the layout.
                    banner.visibility = View.GONE
                    loading.visibility = View.GONE
                    banner.removeAllViews()
                    loading.removeAllViews()
                }
            }
        }
        // The same listener classes are reused with the integer arguments 0 and 1, so one class
        // serves two different buttons.
        binding.menu.setOnClickListener(DashBoardOptionsClickListener(this, 0))
        binding.galleryBtn.setOnClickListener(DashBoardEditClickListener(this, 0))
        binding.cameraBtn.setOnClickListener(DashBoardCameraClickListener(this, 0))
        binding.filter.setOnClickListener(MultiClickListener(this, 14))
        binding.beautify.setOnClickListener(ClickDispatcher(this, 12))
        binding.bg.setOnClickListener(DashBoardOptionsClickListener(this, 1))
        binding.drip.setOnClickListener(DashBoardEditClickListener(this, 1))
        binding.retry.setOnClickListener(DashBoardCameraClickListener(this, 1))
        binding.creationBtn.setOnClickListener { startActivity(Intent(this, CreationActivity::class.java)) }

        // The callback is enabled (true) and bound to this activity's lifecycle, so it replaces
        // the default back behaviour; the activity closes only through finish() or the dialog's
        // listeners.
        onBackPressedDispatcher.addCallback(
            this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Online means a cellular, Wi-Fi or Ethernet transport is active
                    val isNetworkAvailable = try {
                        val connectivityManager =
                            this@DashBoardActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                        if (connectivityManager != null) {
                            val capabilities =
                                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                            capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                        } else {
                            false
                        }
                    } catch (e: Throwable) {
                        false
                    }
                    if (isNetworkAvailable) {
                        val dialog = Dialog(this@DashBoardActivity)
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        // Because the dialog is non-cancelable, neither an outside touch nor back
                        // dismisses it; only the ok and cancel listeners act on it.
                        dialog.setCancelable(false)
                        dialog.setContentView(R.layout.app_close_dialog)
                        // These casts throw if the layout lacks one of these ids or uses another
                        // view type.
                        val okButton = dialog.findViewById<View>(R.id.ok) as TextView
                        val cancel = dialog.findViewById<View>(R.id.cancel) as TextView
                        val adFrame = dialog.findViewById<View>(R.id.ad_frame) as FrameLayout
                        // The ad loads in the background while the dialog is shown at once, so
                        // adFrame may stay empty at first.
                        CoroutineScope(Dispatchers.IO).launch {
                            ShowAdDialogJob(this@DashBoardActivity, adFrame, null).invokeSuspend(Unit)
                        }
                        okButton.setOnClickListener(
                            FontClickListener(
                                2,
                                dialog,
                                this@DashBoardActivity
                            )
                        )

                        cancel.setOnClickListener(ClickDispatcher(dialog, 13))

                        dialog.show()
                    } else {
                        finish()
                    }

                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Finalization and both GC requests run after the activity is torn down, and any
        // OutOfMemoryError or Exception they raise is ignored.
        try {
            System.runFinalization()
            Runtime.getRuntime().gc()
            System.gc()
        } catch (e: OutOfMemoryError) {
        } catch (e: Exception) {
        }
    }

    /**
     * Runs on every return to the screen, so the visible layout follows the current connectivity,
     * and a native ad is requested again on each resume while online.
     */
    override fun onResume() {
        super.onResume()
        // Online means a cellular, Wi-Fi or Ethernet transport is active
        val isNetworkAvailable = try {
            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            if (connectivityManager != null) {
                val capabilities =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
            } else {
                false
            }
        } catch (e: Throwable) {
            false
        }
        val dashboardLayout = binding.dashboardLayout
        val noInternetLayout = binding.noInternetLayout
        if (isNetworkAvailable) {
            dashboardLayout.visibility = View.VISIBLE
            noInternetLayout.visibility = View.GONE
            // The native ad request runs on IO, and runCatching swallows any failure, so the
            // dashboard stays visible even when no ad loads.
            CoroutineScope(Dispatchers.IO).launch {
                runCatching {
                    val nativeAd = binding.adFrame
                    NativeAds.loadNativeAd(this@DashBoardActivity, this@DashBoardActivity, nativeAd, false)
                }
            }
        } else {
            dashboardLayout.visibility = View.GONE
            noInternetLayout.visibility = View.VISIBLE

        }
    }

    /**
     * The when checks its branches in order, so a rooted device gets only the toast and no
     * permission request, whatever its API level.
     */
    fun launchImageSource() {
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                when {
                    DeviceChecker.isDeviceRooted() -> {
                        // The toast is shown on the main thread because this coroutine runs on IO.
                        withContext(Dispatchers.Main) {
                            Toast.makeText(this@DashBoardActivity, this@DashBoardActivity.getString(R.string.rooted_device_toast), Toast.LENGTH_SHORT).show()
                        }
                    }

                    // For example, a device on API 34 requests READ_MEDIA_IMAGES, while one on API
                    // 30 falls through to WRITE_EXTERNAL_STORAGE.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                        permissionLauncher.launch(android.Manifest.permission.READ_MEDIA_IMAGES)
                    }
                    else -> {
                        // The grant or denial goes to the PermissionResultHandler registered with
                        // permissionLauncher, not back to this method.
                        permissionLauncher.launch(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }
                }
            }
        }
    }
}
