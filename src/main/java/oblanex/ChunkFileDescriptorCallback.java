/*
 * Delivers the chunk file descriptor that the service returns. The superclass handler runs first.
 * The "chunk_file_descriptor" parcelable is then read from the result bundle and passed to the
 * completer; metaInfo is not read here.
 */
package oblanex;

import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import app.util.TaskLogger;

/**
 * A {@link ServiceCallback} which expects a ParcelFileDescriptor and completes its task with it.
 */
public final class ChunkFileDescriptorCallback extends ServiceCallback<ParcelFileDescriptor> {

  public ChunkFileDescriptorCallback(AssetPackClient service, TaskLogger completer) {
    super(service, completer);
  }

  @Override
  public final void onGetChunkFileDescriptor(Bundle bundle, Bundle metaInfo) {
    super.onGetChunkFileDescriptor(bundle, metaInfo);
    ParcelFileDescriptor fileDescriptor = (ParcelFileDescriptor) bundle.getParcelable("chunk_file_descriptor");
    completer.setResult(fileDescriptor);
  }
}
