/*
 * Routes clicks from several editor screens through one View.OnClickListener, where the integer
 * kind picks a branch and target is cast to the screen type that branch expects. Kinds 6, 8, 9, 10
 * and 12 share one flow: create the shared FirebaseAnalytics instance in AnalyticsHolder if
 * needed, log a per-screen interstitial event, then show an interstitial whose callback carries on
 * that screen's work. The other kinds act at once on the target's views, fragment manager or
 * fields. A target whose type does not match its kind throws ClassCastException at the cast.
 */
package app.ui.clicks

import ads.InterstitialAds
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsHolder
import app.beauty.BeautyFragment
import app.beauty.BlushFragment
import app.beauty.WhiteFragment
import app.beauty.whiteSave
import app.photo.fragments.AdjustFragment
import app.photo.fragments.BodyFragment
import app.photo.fragments.ColorRecyclerCoroutine
import app.photo.fragments.DripFragment
import app.photo.fragments.FitFragment
import app.photo.fragments.GlitchFragment
import app.photo.fragments.LightEffectFragment
import app.photo.fragments.NeonFragment
import app.photo.fragments.RemovalFragment
import app.photo.fragments.SquareFragment
import app.photo.fragments.GlitchToggleHandler
import app.photo.fragments.ResultCallback
import app.photo.fragments.ToggleHandler
import app.sticker.DrawableSticker
import androidx.core.content.ContextCompat
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvinia.photo.editor.beauty.R
import com.telvinia.photo.views.DashBoardActivity
import com.telvinia.photo.views.SettingActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shared click listener; [kind] selects which screen's handler runs on [target].
 */
class ClickRouter(
    val target: Any, val kind: Int
) : View.OnClickListener {

    /**
     * Handles kind 12: logs Interstitial_WF, shows an interstitial, and runs whiteSave on the
     * fragment once the ad flow calls back.
     */
    private fun showWhiteInterstitial() {
        val fragment = target as WhiteFragment
        // A detached fragment has no activity, so then nothing is logged and no ad is shown.
        fragment.activity?.let { activity ->
            // Lazily creates the shared analytics instance before logging the ad event
            if (AnalyticsHolder.analytics == null) {
                // The outer null check skips the lock once the instance exists; the inner recheck
                // makes sure only one of two threads racing past the outer check creates it.
                synchronized(AnalyticsHolder.lock) {
                    if (AnalyticsHolder.analytics == null) {
                        val app = FirebaseApp.getInstance()
                        app.getApplicationContext()
                        AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.applicationContext)
                    }
                }
            }
            val analytics = AnalyticsHolder.analytics!!
            val bundle = androidx.activity.AnalyticsParams.of(analytics, "screen_name", "")
            AnalyticsHolder.analytics.logEvent("Interstitial_WF", bundle)
            // The callback ignores its Boolean and launches whiteSave in a new Main-dispatcher
            // scope, so the save runs on the UI thread whatever the ad flow reports.
            InterstitialAds.showInterstitialAd(
                activity, activity, { _: Boolean -> CoroutineScope(Dispatchers.Main).launch { whiteSave(fragment) }; Unit }
            )
        }
    }

    /**
     * Each branch casts target to one type, so a given ClickRouter must be built with the kind
     * that matches its target.
     */
    override fun onClick(view: View) {
        when (this.kind) {
            2 -> {
                val fragment = this.target as AdjustFragment
                // Kind 2 only pops the parent fragment manager's back stack, closing the current
                // entry.
                fragment.parentFragmentManager.popBackStack()
            }

            3 -> {
                val fragment = this.target as BodyFragment
                // Skipped when the fragment has no context; saveCurrentState runs before any
                // control is reset.
                fragment.context?.let {
                    fragment.saveCurrentState()
                    fragment.binding.degreeSeekBar.visibility = View.VISIBLE
                    // With the range -100..100 and the degree set to 0 below, the slider starts at
                    // its midpoint.
                    fragment.binding.degreeSeekBar.setRange(
                        -100, 100
                    )
                    fragment.binding.photoEditorView.setDrawCirclePoint(
                        false
                    )
                    fragment.deformMode = 7
                    fragment.binding.degreeSeekBar.setCurrentDegrees(
                        0
                    )
                    // Clearing first means repeated clicks still leave exactly two circle
                    // stickers, with ids 0 and 1.
                    fragment.binding.photoEditorView.getStickers()
                        .clear()
                    fragment.binding.photoEditorView.addSticker(
                        DrawableSticker(
                            it, 0, ContextCompat.getDrawable(it, R.drawable.circle)
                        )
                    )
                    fragment.binding.photoEditorView.addSticker(
                        DrawableSticker(
                            it, 1, ContextCompat.getDrawable(it, R.drawable.circle)
                        )
                    )
                }
            }

            4 -> {
                val fragment = this.target as DripFragment

                // Kind 4 tints the style icon with the selected color and the color and background
                // icons with the normal feature color; a null theme is allowed when the fragment
                // is detached.
                fragment.binding.imageViewStyle.setColorFilter(
                    fragment.resources.getColor(
                        R.color.selected_icon_color2,
                        fragment.activity?.theme
                    )
                )
                fragment.binding.imageViewColor.setColorFilter(
                    fragment.resources.getColor(
                        R.color.feature_text_color,
                        fragment.activity?.theme
                    )
                )
                fragment.binding.imageViewBg.setColorFilter(
                    fragment.resources.getColor(
                        R.color.feature_text_color,
                        fragment.activity?.theme
                    )
                )
                // 0 is View.VISIBLE and 8 is View.GONE, so only recyclerViewStyle stays shown.
                fragment.binding.recyclerViewStyle.visibility = 0
                fragment.binding.recyclerViewColor.visibility = 8
                fragment.binding.recyclerViewBackground.visibility = 8

            }

            5 -> {
                val fragment = this.target as FitFragment
                fragment.selectedOption = "r3"
                // launch returns at once, so the lines below run before ColorRecyclerCoroutine
                // finishes on the IO dispatcher.
                CoroutineScope(Dispatchers.IO).launch(
                    block = ColorRecyclerCoroutine(fragment, "plain", 0, null) as suspend CoroutineScope.() -> Unit
                )
                fragment.viewBinding.fitColorRecycler.visibility = 0
                // The same hex string is stored in plainColor and passed to selectPlainColor, so
                // the field and the applied color agree.
                fragment.plainColor = "#FFA776"
                fragment.selectPlainColor("#FFA776")

            }

            6 -> {
                val fragment = this.target as GlitchFragment
                // Same lazy analytics setup as showWhiteInterstitial; only the event name and ad
                // callback differ.
                fragment.activity?.let {
                    if (AnalyticsHolder.analytics == null) {
                        synchronized(AnalyticsHolder.lock) {
                            if (AnalyticsHolder.analytics == null) {
                                val app = FirebaseApp.getInstance()
                                app.getApplicationContext()
                                AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.applicationContext)
                            }
                        }
                    }
                    val analytics = AnalyticsHolder.analytics!!
                    val bundle = androidx.activity.AnalyticsParams.of(analytics, "screen_name", "")
                    // Only the event name Interstitial_GF and the GlitchToggleHandler callback set
                    // this branch apart.
                    AnalyticsHolder.analytics.logEvent("Interstitial_GF", bundle)
                    InterstitialAds.showInterstitialAd(
                        it, it, GlitchToggleHandler(fragment) as (Boolean) -> Unit
                    )
                }
            }

            7 -> {
                val fragment = this.target as LightEffectFragment
                // Kind 7 removes the newest layer: with three items, index 2 is removed from items
                // and its container emptied; an empty list does nothing, and a null container is
                // only dropped from the list.
                if (fragment.items.isNotEmpty()) {
                    val layerItem = fragment.items[fragment.items.size - 1]
                    fragment.items.remove(element = layerItem)
                    layerItem.container?.removeAllViews()
                }
            }

            8 -> {
                val fragment = this.target as NeonFragment
                fragment.activity?.let {
                    if (AnalyticsHolder.analytics == null) {
                        synchronized(AnalyticsHolder.lock) {
                            if (AnalyticsHolder.analytics == null) {
                                val app = FirebaseApp.getInstance()
                                app.getApplicationContext()
                                AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.applicationContext)
                            }
                        }
                    }
                    val analytics = AnalyticsHolder.analytics!!
                    val bundle = androidx.activity.AnalyticsParams.of(analytics, "screen_name", "")
                    // Kind 8 logs Interstitial_NF and hands ToggleHandler the ad result.
                    AnalyticsHolder.analytics.logEvent("Interstitial_NF", bundle)
                    InterstitialAds.showInterstitialAd(
                        it, it, ToggleHandler(fragment) as (Boolean) -> Unit
                    )
                }
            }

            9 -> {
                val fragment = this.target as RemovalFragment
                fragment.activity?.let {
                    if (AnalyticsHolder.analytics == null) {
                        synchronized(AnalyticsHolder.lock) {
                            if (AnalyticsHolder.analytics == null) {
                                val app = FirebaseApp.getInstance()
                                app.getApplicationContext()
                                AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.applicationContext)
                            }
                        }
                    }
                    val analytics = AnalyticsHolder.analytics!!
                    val bundle = androidx.activity.AnalyticsParams.of(analytics, "screen_name", "")
                    // Kind 9 logs Interstitial_RF; RemovalFragment.ReadyCallback is passed without
                    // a cast to a function type.
                    AnalyticsHolder.analytics.logEvent("Interstitial_RF", bundle)
                    InterstitialAds.showInterstitialAd(
                        it, it, RemovalFragment.ReadyCallback(fragment)
                    )
                }
            }

            10 -> {
                val fragment = this.target as SquareFragment
                fragment.activity?.let {
                    if (AnalyticsHolder.analytics == null) {
                        synchronized(AnalyticsHolder.lock) {
                            if (AnalyticsHolder.analytics == null) {
                                val app = FirebaseApp.getInstance()
                                app.getApplicationContext()
                                AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.applicationContext)
                            }
                        }
                    }
                    val analytics = AnalyticsHolder.analytics!!
                    val bundle = androidx.activity.AnalyticsParams.of(analytics, "screen_name", "")
                    // Kind 10 logs Interstitial_SF and hands ResultCallback the ad result.
                    AnalyticsHolder.analytics.logEvent("Interstitial_SF", bundle)
                    InterstitialAds.showInterstitialAd(
                        it, it, ResultCallback(fragment) as (Boolean) -> Unit
                    )
                }
            }

            11 -> {
                val fragment = this.target as BeautyFragment
                // Kind 11 opens BlushFragment with isBlushChecked set to LIPCOLOR in place of the
                // content of R.id.container.
                val newFragment = BlushFragment()
                newFragment.arguments = Bundle().apply {
                    this.putString("isBlushChecked", "LIPCOLOR")
                }
                val transaction =
                    fragment.getParentFragmentManager().beginTransaction()
                transaction.replace(
                    R.id.container,
                    newFragment,
                    fragment.getString(R.string.lip)
                )
                // Adding the replace to the back stack lets Back return to the beauty screen.
                transaction.addToBackStack(fragment.getString(R.string.Beauty))
                transaction.commit()
            }

            12 -> {
                this.showWhiteInterstitial()
            }

            else -> {
                // The else branch takes every kind not listed, including 1, 0 and negatives, and
                // expects a SettingActivity.
                val activity = this.target as SettingActivity
                activity.startActivity(
                    Intent(
                        activity,
                        DashBoardActivity::class.java
                    )
                )
                // Finishing after startActivity drops the settings screen, so Back from the
                // dashboard does not return to it.
                activity.finish()
            }
        }
    }
}
