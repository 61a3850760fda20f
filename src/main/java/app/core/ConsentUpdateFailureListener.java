/*
 * Logs a failed consent-information update as a warning under the owning GdprConsentManager's tag,
 * with the FormError's code and message. Nothing is retried and no callback runs, so the consent
 * flow stops at this failure.
 */
package app.core;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import app.catalog.GdprConsentManager;

/**
 * Consent-update failure listener: the error is only logged under the manager's tag.
 */
public final class ConsentUpdateFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final GdprConsentManager owner;

    public ConsentUpdateFailureListener(GdprConsentManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
        Log.w(this.owner.tag, String.format("requestConsentError %s: %s", error.getErrorCode(), error.getMessage()));
    }
}
