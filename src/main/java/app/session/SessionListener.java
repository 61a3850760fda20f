/*
 * Contract for components that receive session changes and report whether they are enabled,
 * together with the SessionDetails value passed to them and a ReportType enum.
 */
package app.session;

import kotlin.jvm.internal.Intrinsics;

public interface SessionListener {
    void updateSession(SessionDetails sessionDetails);

    boolean isEnabled();

    /**
     * Immutable holder of a non-null session id. equals, hashCode and toString all derive from
     * that id alone, so two instances with the same id behave as equal map keys.
     */
    final class  SessionDetails {
        public final String sessionId;

        public SessionDetails(String sessionId) {
            Intrinsics.checkNotNullParameter(sessionId, "sessionId");
            this.sessionId = sessionId;
        }

        @Override public final boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof SessionDetails)) {
                return false;
            } else {
                SessionDetails sessionDetails = (SessionDetails) o;
                if (!Intrinsics.areEqual(this.sessionId, sessionDetails.sessionId)) {
                    return false;
                }
                return true;
            }
        }

        @Override
        public final int hashCode() {
            return this.sessionId.hashCode();
        }

        @Override
        public final String toString() {
            return "SessionDetails(sessionId=" + this.sessionId + ")";
        }
    }
    enum ReportType {
        CRASHLYTICS,
        PERFORMANCE,
        MATT_SAYS_HI
    }
}
