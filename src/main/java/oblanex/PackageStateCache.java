/*
 * Caches this app's version code from PackageManager. A value of -1 means it has not been loaded
 * yet. The method is synchronized, so concurrent first calls do not both query.
 */
package oblanex;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;
import app.util.TaskLogger;

public final class PackageStateCache {

  public static final TaskLogger logger = new TaskLogger("PackageStateCache");

  public final Context context;
  public int cachedVersionCode = -1;

  public PackageStateCache(Context context) {
    this.context = context;
  }

  public final synchronized int getVersionCode() {
    if (this.cachedVersionCode == -1) {
      try {
        String packageName = this.context.getPackageName();
        this.cachedVersionCode = this.context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
      } catch (PackageManager.NameNotFoundException e) {
        // The cache stays -1, so this call returns -1 and the next call queries again.
        logger.log(Log.ERROR, "The current version of the app could not be retrieved");
      }
    }
    return this.cachedVersionCode;
  }
}
