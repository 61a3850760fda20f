/*
 * Stack traces of up to 1024 frames pass through unchanged. Longer ones go to each strategy in
 * order until one result fits within 1024 frames. If none fits, the last result is cut down by the
 * head-and-tail trimmer.
 */
package app.stacktrace;

import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy;

/**
 * A {@link StackTraceTrimmingStrategy} that runs a list of Trimmers and uses the result of the first that
 * succeeds, falling back to a {@link HeadTailStackTraceTrimmer}.
 *
 */
public final class CompositeStackTraceTrimmer implements StackTraceTrimmingStrategy {

    public final StackTraceTrimmingStrategy[] trimmers;

    public final HeadTailStackTraceTrimmer fallbackTrimmer;

    public CompositeStackTraceTrimmer(StackTraceTrimmingStrategy... trimmers) {
        this.trimmers = trimmers;
        this.fallbackTrimmer = new HeadTailStackTraceTrimmer();
    }

    @Override
    public final StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] stackTrace) {
        if (stackTrace.length <= 1024) {
            return stackTrace;
        }
        StackTraceTrimmingStrategy[] trimmers = this.trimmers;
        int length = trimmers.length;
        StackTraceElement[] trimmed = stackTrace;
        for (int i = 0; i < length; i++) {
            StackTraceTrimmingStrategy trimmer = trimmers[i];
            if (trimmed.length <= 1024) {
                break;
            }
            // Each trimmer receives the untrimmed trace, so results do not build on each other.
            // With an empty trimmer list, the fallback handles the trace directly.
            trimmed = trimmer.getTrimmedStackTrace(stackTrace);
        }
        return trimmed.length > 1024 ? this.fallbackTrimmer.getTrimmedStackTrace(trimmed) : trimmed;
    }
}
