/*
 * Holds the collaborators that an extraction loop uses. It provides handleError, which marks a
 * session failed and applies a session update. The state lock is held only while the status is
 * written; the update runs after the lock is released.
 */
package oblanex;

import android.util.Log;
import app.core.Provider;
import app.util.TaskLogger;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ExtractorLooper {

  public static final TaskLogger logger = new TaskLogger("ExtractorLooper");

  public final AtomicBoolean running = new AtomicBoolean(false);

  public final ExtractionState state;

  public final Provider<ExtractionClient> clientProvider;

  public final PackStorage storage;

  public final PackStatesStore packStates;

  public final PackRegistry packs;

  public final PackNotifier notifier;

  public final PackLock lock;

  public final ExtractionDispatcher dispatcher;

  public ExtractorLooper(ExtractionState state, Provider<ExtractionClient> clientProvider, PackStorage storage
      , PackStatesStore packStates, PackRegistry packs, PackNotifier notifier, PackLock lock
      , ExtractionDispatcher dispatcher) {
    this.state = state;
    this.clientProvider = clientProvider;
    this.storage = storage;
    this.packStates = packStates;
    this.packs = packs;
    this.notifier = notifier;
    this.lock = lock;
    this.dispatcher = dispatcher;
  }

  /**
   * Sets the session's status to 5 under the state lock and applies a {@link SessionUpdate};
   * a failure here is only logged, with the message of the original exception.
   */
  public final void handleError(final int packId, Exception error) {
    try {
      try {
        state.lock.lock();
        // Writing the status under the lock keeps concurrent readers of the session from seeing it
        // change mid-read.
        state.getSession(packId).sessionState.status = 5;
      } finally {
        state.unlock();
      }
      // Runs outside the lock, which the finally block has already released even if getSession
      // threw.
      state.execute(new SessionUpdate(state, packId));
    } catch (ExtractionException e) {
      logger.log(Log.ERROR, "Error during error handling: %s", error.getMessage());
    }
  }
}
