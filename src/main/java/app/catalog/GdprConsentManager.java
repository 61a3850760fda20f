/*
 * Asks the User Messaging Platform to update consent information for the activity and tells an
 * initSdk callback whether ads setup may go ahead. The result of the update goes to
 * ConsentUpdateSuccessListener and ConsentUpdateFailureListener. Separately, if the consent
 * information already allows ads when the method is called, the callback is called at once.
 * consentRequested makes only the first such call on the instance pass true.
 */
package app.catalog;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.core.ConsentUpdateSuccessListener;
import app.core.ConsentUpdateFailureListener;

public final class GdprConsentManager {

    public final Activity activity;

    public final AtomicBoolean consentRequested;

    public final String tag;

    public GdprConsentManager(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.tag = "MyGdpr";
        this.consentRequested = new AtomicBoolean(false);
    }

    public final void requestConsent(Function1<? super Boolean, Unit> initSdk) {
        ConsentRequestParameters.Builder builder = new ConsentRequestParameters.Builder();
        builder.setTagForUnderAgeOfConsent(false);
        ConsentRequestParameters parameters = builder.build();
        Activity activity = this.activity;
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        consentInformation.requestConsentInfoUpdate(activity, parameters, new ConsentUpdateSuccessListener(8, this, initSdk), new ConsentUpdateFailureListener(this));
        // canRequestAds is read straight after the update request is sent, so it reflects consent
        // already known. If ads cannot be requested yet, initSdk is not called here at all.
        if (consentInformation.canRequestAds()) {
            // Only the first call that may request ads reports true.
            if (this.consentRequested.getAndSet(true)) {
                initSdk.invoke(Boolean.FALSE);
                return;
            }
            initSdk.invoke(Boolean.TRUE);
        }
    }
}
