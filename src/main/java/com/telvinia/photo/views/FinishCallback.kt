/*
 * Callback that finishes the given EditingActivity, whatever Boolean it receives.
 */
package com.telvinia.photo.views

internal class FinishCallback(val activity: EditingActivity) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        activity.finish()
    }
}
