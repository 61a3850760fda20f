/*
 * Continues the consent flow once the consent information has been refreshed. It casts owner to
 * the GdprConsentManager and asks the User Messaging Platform to load the form, and show it if
 * needed, over that manager's activity. The outcome goes to a ConsentLoadCallback built from the
 * manager and from callback, which is cast to a one-argument Kotlin function.
 */
package app.core;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import app.catalog.ConsentLoadCallback;
import app.catalog.GdprConsentManager;
import kotlin.jvm.functions.Function1;

/**
 * Consent-update success listener; {@code kind} selects the step, {@code owner} and
 * {@code callback} are what it acts on.
 */
public final class ConsentUpdateSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final int kind;
    public final Object owner;
    public final Object callback;

    public ConsentUpdateSuccessListener(int kind, Object owner, Object callback) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        // The consent status is known; the form shows only where it is required, and its
        // result goes to the SDK initialisation callback.
        GdprConsentManager consentManager = (GdprConsentManager) this.owner;
        // owner must hold a GdprConsentManager and callback a Function1, or the casts throw
        // ClassCastException before any form is loaded.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(consentManager.activity, new ConsentLoadCallback(consentManager, (Function1) this.callback));
    }
}
