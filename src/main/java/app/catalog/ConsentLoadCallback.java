/*
 * Handles the dismissal of a consent form. If the dismissal carries a FormError, it passes false
 * to the stored callback and logs the error code and message under the owning GdprConsentManager's
 * tag. A dismissal without an error does nothing, so the callback is not called in that case.
 */
package app.catalog;

import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentLoadCallback implements ConsentForm.OnConsentFormDismissedListener {

    public final Function1 initSdkCallback;

    public final GdprConsentManager owner;

    public ConsentLoadCallback(GdprConsentManager consentManager, Function1 initSdkCallback) {
        this.initSdkCallback = initSdkCallback;
        this.owner = consentManager;
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        Function1 initSdkCallback = this.initSdkCallback;
        Intrinsics.checkNotNullParameter(initSdkCallback, "$initSdk");
        GdprConsentManager consentManager = this.owner;
        Intrinsics.checkNotNullParameter(consentManager, "this$0");
        if (error != null) {
            initSdkCallback.invoke(Boolean.FALSE);
            // The output reads like "loadAndShowError  3: some message", with two spaces after the
            // prefix.
            String format = String.format("loadAndShowError  %s: %s", Arrays.copyOf(new Object[]{Integer.valueOf(error.getErrorCode()), error.getMessage()}, 2));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            Log.w(consentManager.tag, format);
        }
    }
}
