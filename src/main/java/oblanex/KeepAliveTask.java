/*
 * Issues a keepAlive call through keepAliveComponent's service rather than the main component. The
 * reply goes to a KeepAliveCallback built with the stored callback. A RemoteException is only
 * logged and completes nothing here.
 */
package oblanex;

import android.os.RemoteException;
import app.core.ServiceTask;
import app.util.TaskLogger;

/**
 * Sends a keep-alive request to the service.
 */
public final class KeepAliveTask extends ServiceTask {
  public final AssetPackClient service;
  public final TaskLogger callback;

  public KeepAliveTask(AssetPackClient service, TaskLogger completer, TaskLogger callback) {
    super(completer);
    this.service = service;
    this.callback = callback;
  }

  @Override
  public final void execute() {
    AssetPackClient service = this.service;
    try {
      service.keepAliveComponent.service.keepAlive(service.packageName, AssetPackClient.createHeaders(), new KeepAliveCallback(service, this.callback));
    } catch (RemoteException e) {
      AssetPackClient.logger.logException(e, "keepAlive");
    }
  }
}
