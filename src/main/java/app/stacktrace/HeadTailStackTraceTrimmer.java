package app.stacktrace;

import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy;

/**
 * A {@link StackTraceTrimmingStrategy} which keeps {@code maxSize/2} frames from the head and tail of the Stack Trace and
 * discards the rest.
 *
 */

public final class HeadTailStackTraceTrimmer implements StackTraceTrimmingStrategy {

    public final int maxSize;

    public HeadTailStackTraceTrimmer() {
        this.maxSize = 1024;
    }

    @Override
    public final StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] stackTrace) {
        if (stackTrace.length <= this.maxSize) {
            return stackTrace;
        }
        // The tail gets the floor half and the head the rest; maxSize 5 would keep 3 head frames
        // and 2 tail frames.
        int floor = (int) Math.floor(((double) this.maxSize) / 2.0d);
        int headSize = this.maxSize - floor;
        StackTraceElement[] trimmed = new StackTraceElement[this.maxSize];
        System.arraycopy(stackTrace, 0, trimmed, 0, headSize);
        // For 1500 frames this keeps indices 0 to 511 and 988 to 1499.
        System.arraycopy(stackTrace, stackTrace.length - floor, trimmed, headSize, floor);
        return trimmed;
    }
}
