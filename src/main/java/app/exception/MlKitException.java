package app.exception;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;

/**
 * An exception class for errors associated with using the ML Kit SDK.
 */
public final class MlKitException extends Exception {

    /**
     * Constructs a new exception with a fixed internal-error message.
     *
     * @param cause       The standard exception caused the error.
     */
    @KeepForSdk
    public MlKitException(Exception cause) {
        // The fixed message is non-empty, so the check always passes and only the cause varies.
        super(
                Preconditions.checkNotEmpty(
                        "Internal error has occurred when executing ML Kit tasks",
                        "Provided message must not be empty."),
                cause);
    }

    /**
     * Constructs a new exception with the specified error message.
     */
    @KeepForSdk
    public MlKitException(String message) {
        // checkNotEmpty rejects a null or empty message with an exception before the Exception
        // itself is built.
        super(Preconditions.checkNotEmpty(message, "Provided message must not be empty."));
    }

}
