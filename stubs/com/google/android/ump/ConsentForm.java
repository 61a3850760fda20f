// Stand-in for UMP's ConsentForm (not served by any registry): only its dismissal listener; the
// stand-in never has a form to show.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
