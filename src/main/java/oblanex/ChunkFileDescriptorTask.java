/*
 * Packs a chunk request into a Bundle and sends it to the extraction service over a remote call.
 * The reply goes to a ChunkFileDescriptorCallback, which resolves the stored TaskLogger. A failure
 * in the remote call is logged and turned into an exception on that same logger.
 */
package oblanex;

import android.os.Bundle;
import android.os.RemoteException;
import app.core.ServiceTask;
import app.core.ExtractionService;
import app.util.TaskLogger;

/**
 * Asks the service for a ParcelFileDescriptor of one chunk of a pack slice.
 */
public final class ChunkFileDescriptorTask extends ServiceTask {

  public final AssetPackClient service;
  public final int sessionId;
  public final String moduleName;
  public final String sliceId;
  public final int chunkNumber;
  /**
   * Differs from the logger passed to super: this one is handed to the reply callback and failed
   * on RemoteException.
   */
  public final TaskLogger callback;

  public ChunkFileDescriptorTask(AssetPackClient service, TaskLogger callback, int sessionId, String moduleName, String sliceId, int chunkNumber, TaskLogger callback2) {
    super(callback);
    this.service = service;
    this.sessionId = sessionId;
    this.moduleName = moduleName;
    this.sliceId = sliceId;
    this.chunkNumber = chunkNumber;
    this.callback = callback2;
  }

  @Override
  public final void execute() {
    // Copies the fields into locals so that both the request and the catch block's log line can
    // use them.
    AssetPackClient service = this.service;
    int sessionId = this.sessionId;
    String moduleName = this.moduleName;
    String sliceId = this.sliceId;
    int chunkNumber = this.chunkNumber;
    TaskLogger callback = this.callback;
    try {
      ExtractionService extractionService = service.component.service;
      String packageName = service.packageName;
      Bundle bundle = new Bundle();
      bundle.putInt("session_id", sessionId);
      bundle.putString("module_name", moduleName);
      bundle.putString("slice_id", sliceId);
      bundle.putInt("chunk_number", chunkNumber);
      // The call returns at once, and the result arrives later through
      // ChunkFileDescriptorCallback; only a RemoteException thrown by the call itself is handled
      // here.
      extractionService.getChunkFileDescriptor(packageName, bundle, AssetPackClient.createHeaders(), new ChunkFileDescriptorCallback(service, callback));
    } catch (RemoteException e) {
      AssetPackClient.logger.log(6, "getChunkFileDescriptor(%s, %s, %d, session=%d)", moduleName, sliceId, Integer.valueOf(chunkNumber), Integer.valueOf(sessionId));
      // Wrapping in RuntimeException completes the waiting task with a failure, so it is not left
      // pending.
      callback.setException(new RuntimeException(e));
    }
  }
}
