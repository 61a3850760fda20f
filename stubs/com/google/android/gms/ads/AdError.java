// Stand-in for Google Mobile Ads' AdError (not served by any registry): the message and the cause.
package com.google.android.gms.ads;

/**
 * Unlike the SDK's AdError, no error code or domain is kept.
 */
public class AdError {
    private final String message;
    private final AdError cause;

    public AdError(String message, AdError cause) {
        this.message = message;
        this.cause = cause;
    }

    public String getMessage() {
        return message;
    }

    public AdError getCause() {
        return cause;
    }
}
