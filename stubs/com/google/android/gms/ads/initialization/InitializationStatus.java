// Stand-in for Google Mobile Ads' InitializationStatus (not served by any registry).
package com.google.android.gms.ads.initialization;

/**
 * Empty here; the SDK's status maps each adapter to its state.
 */
public interface InitializationStatus {
}
