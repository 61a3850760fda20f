package app.ui.clicks

import ads.InterstitialAds
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsHolder
import app.beauty.BeautyFragment
import app.beauty.BlushFragment
import app.beauty.WhiteFragment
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
import app.sticker.DrawableSticker
import app.ui.click.SearchFieldController
import ads.j_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvinia.photo.customViews.DegreeSeekBar
import com.telvinia.photo.editor.PhotoEditorView
import com.telvinia.photo.editor.beauty.R
import com.telvinia.photo.views.DashBoardActivity
import com.telvinia.photo.views.SettingActivity
import sb.a0_2
import sb.l0_2
import v7.e_2

/**
 * Shared click listener; [kind] selects which screen's handler runs on [target].
 */
class ClickRouter(
    val target: Any, val kind: Int
) : View.OnClickListener {

    /**
     * Logs Interstitial_WF and then shows the ad. Does nothing while the fragment has no activity.
     */
    private fun showInterstitialAd() {
        val fragment = target as WhiteFragment
        val i = WhiteFragment.MODE_NONE
        fragment.activity?.let { activity ->
            // Lazily creates the shared analytics instance before logging the ad event
            if (AnalyticsHolder.analytics == null) {
                // The second null check inside the lock ensures only one thread creates the shared
                // instance.
                synchronized(AnalyticsHolder.lock) {
                    if (AnalyticsHolder.analytics == null) {
                        val app = e_2.b()
                        app.a()
                        AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.a)
                    }
                }
            }
            val analytics = AnalyticsHolder.analytics!!
            val bundle = androidx.activity.f_2.c(analytics, "screen_name", "")
            analytics.a.zza("Interstitial_WF", bundle)
            InterstitialAds.showInterstitialAd(
                activity, activity, WhiteFragment.BooleanCallback(fragment)
            )
        }
    }

    /**
     * kind must match the runtime type of target. A mismatch fails the cast with
     * ClassCastException.
     */
    override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                val controller = this.target as ClickTarget
                // The clicked view's tag must hold its Int position in items.
                val position = view.tag as Int
                val entry = controller.items.get(index = position)
                val currentSelected = controller.selected
                // The old index is read before selected is reassigned, so both the previously
                // selected row and the new row get refreshed. indexOf returns -1 when the old
                // selection is not in items.
                val currentIndex = controller.items.indexOf(element = currentSelected)
                controller.selected = entry
                controller.updateItem(index = currentIndex)
                controller.updateItem(index = position)
            }

            1 -> {
                val controller = this.target as SearchFieldController
                controller.searchField?.apply {
                    // The field text is cleared before clearSearch runs.
                    text?.clear()
                    controller.clearSearch()
                }
            }

            2 -> {
                val fragment = this.target as AdjustFragment
                val i2 = AdjustFragment.initialIndex
                fragment.parentFragmentManager.M()
            }

            3 -> {
                val fragment = this.target as BodyFragment
                val i2 = BodyFragment.DEFAULT_MODE
                // Nothing is reset while the fragment has no context.
                fragment.context?.let {
                    // Saves the current state before the seek bar and stickers are reset.
                    fragment.saveCurrentState()
                    (fragment.binding.degreeSeekBar as DegreeSeekBar).visibility = 0
                    (fragment.binding.degreeSeekBar as DegreeSeekBar).setRange(
                        -100, 100
                    )
                    (fragment.binding.photoEditor as PhotoEditorView).setDrawCirclePoint(
                        false
                    )
                    fragment.intensity = 7
                    (fragment.binding.degreeSeekBar as DegreeSeekBar).setCurrentDegrees(
                        0
                    )
                    (fragment.binding.photoEditor as PhotoEditorView).getStickers()
                        .clear()
                    (fragment.binding.photoEditor as PhotoEditorView).addSticker(
                        DrawableSticker(
                            it, 0, a1.a_2.c_2.b(it, R.drawable.circle)
                        )
                    )
                    (fragment.binding.photoEditor as PhotoEditorView).addSticker(
                        DrawableSticker(
                            it, 1, a1.a_2.c_2.b(it, R.drawable.circle)
                        )
                    )
                }
            }

            4 -> {
                val fragment = this.target as DripFragment
                val i3 = DripFragment.DEFAULT_POSITION

                // Only the first colour icon is highlighted; the other two use the plain feature
                // colour.
                fragment.binding.colorIconOne.setColorFilter(
                    fragment.resources.getColor(
                        R.color.selected_icon_color2,
                        fragment.activity?.theme
                    )
                )
                fragment.binding.colorIconTwo.setColorFilter(
                    fragment.resources.getColor(
                        R.color.feature_text_color,
                        fragment.activity?.theme
                    )
                )
                fragment.binding.colorIconThree.setColorFilter(
                    fragment.resources.getColor(
                        R.color.feature_text_color,
                        fragment.activity?.theme
                    )
                )
                // 0 is View.VISIBLE and 8 is View.GONE, so only panelOne stays shown.
                fragment.binding.panelOne.visibility = 0
                fragment.binding.panelTwo.visibility = 8
                fragment.binding.panelThree.visibility = 8

            }

            5 -> {
                val fragment = this.target as FitFragment
                val i4 = FitFragment.DEFAULT_POSITION
                fragment.selectedOption = "r3"
                j_2.r(
                    a0_2.a(l0_2.b), null,
                    ColorRecyclerCoroutine(fragment, "plain", 0, null), 3
                )
                // 0 is View.VISIBLE.
                fragment.viewBinding.plainColorGroup.visibility = 0
                // The stored colour and the selected colour are set to the same value so they
                // agree.
                fragment.plainColor = "#FFA776"
                fragment.selectPlainColor(color = "#FFA776")

            }

            6 -> {
                val fragment = this.target as GlitchFragment
                val i5 = GlitchFragment.DEFAULT_VALUE
                // Same lazy analytics setup as showInterstitialAd; only the event name and ad
                // callback differ.
                fragment.activity?.let {
                    if (AnalyticsHolder.analytics == null) {
                        synchronized(AnalyticsHolder.lock) {
                            if (AnalyticsHolder.analytics == null) {
                                val app = e_2.b()
                                app.a()
                                AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.a)
                            }
                        }
                    }
                    val analytics = AnalyticsHolder.analytics!!
                    val bundle = androidx.activity.f_2.c(analytics, "screen_name", "")
                    analytics.a.zza("Interstitial_GF", bundle)
                    InterstitialAds.showInterstitialAd(
                        it, it, GlitchFragment.GlitchToggleHandler(fragment)
                    )
                }
            }

            7 -> {
                val fragment = this.target as LightEffectFragment
                val i6 = LightEffectFragment.INITIAL_VALUE
                // An empty list is skipped. Otherwise the most recently added layer is dropped and
                // its container emptied.
                if (fragment.items.isNotEmpty()) {
                    val layerItem = fragment.items[fragment.items.size - 1]
                    fragment.items.remove(element = layerItem)
                    layerItem.container?.removeAllViews()
                }
            }

            8 -> {
                val fragment = this.target as NeonFragment
                val i2 = NeonFragment.INITIAL_INDEX
                fragment.activity?.let {
                    if (AnalyticsHolder.analytics == null) {
                        synchronized(AnalyticsHolder.lock) {
                            if (AnalyticsHolder.analytics == null) {
                                val app = e_2.b()
                                app.a()
                                AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.a)
                            }
                        }
                    }
                    val analytics = AnalyticsHolder.analytics!!
                    val bundle = androidx.activity.f_2.c(analytics, "screen_name", "")
                    analytics.a.zza("Interstitial_NF", bundle)
                    InterstitialAds.showInterstitialAd(
                        it, it, NeonFragment.ToggleHandler(fragment)
                    )
                }
            }

            9 -> {
                val fragment = this.target as RemovalFragment
                val i7 = RemovalFragment.defaultIndex
                fragment.activity?.let {
                    if (AnalyticsHolder.analytics == null) {
                        synchronized(AnalyticsHolder.lock) {
                            if (AnalyticsHolder.analytics == null) {
                                val app = e_2.b()
                                app.a()
                                AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.a)
                            }
                        }
                    }
                    val analytics = AnalyticsHolder.analytics!!
                    val bundle = androidx.activity.f_2.c(analytics, "screen_name", "")
                    analytics.a.zza("Interstitial_RF", bundle)
                    InterstitialAds.showInterstitialAd(
                        it, it, RemovalFragment.BooleanCallback(fragment)
                    )
                }
            }

            10 -> {
                val fragment = this.target as SquareFragment
                val i8 = SquareFragment.instance
                fragment.activity?.let {
                    if (AnalyticsHolder.analytics == null) {
                        synchronized(AnalyticsHolder.lock) {
                            if (AnalyticsHolder.analytics == null) {
                                val app = e_2.b()
                                app.a()
                                AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.a)
                            }
                        }
                    }
                    val analytics = AnalyticsHolder.analytics!!
                    val bundle = androidx.activity.f_2.c(analytics, "screen_name", "")
                    analytics.a.zza("Interstitial_SF", bundle)
                    InterstitialAds.showInterstitialAd(
                        it, it, SquareFragment.ResultCallback(fragment)
                    )
                }
            }

            11 -> {
                val fragment = this.target as BeautyFragment
                val callback = BeautyFragment.copyShapeModel
                val newFragment = BlushFragment()
                // BlushFragment opens with isBlushChecked set to LIPCOLOR.
                newFragment.arguments = Bundle().apply {
                    this.putString("isBlushChecked", "LIPCOLOR")
                }
                val transaction =
                    androidx.fragment.app.a_2(fragment.getParentFragmentManager())
                transaction.e(
                    R.id.container,
                    newFragment,
                    fragment.getString(R.string.lip)
                )
                transaction.c(fragment.getString(R.string.Beauty))
                transaction.g()
            }

            12 -> {
                this.showInterstitialAd()
            }

            else -> {
                // Every kind not listed above assumes a SettingActivity target.
                val activity = this.target as SettingActivity
                val i9 = SettingActivity.INITIAL_VALUE
                activity.startActivity(
                    Intent(
                        activity,
                        DashBoardActivity::class.java
                    )
                )
                // Finishing after starting the dashboard removes the settings screen from the back
                // stack.
                activity.finish()
            }
        }
    }
}
