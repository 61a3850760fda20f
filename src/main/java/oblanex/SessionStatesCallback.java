package oblanex;

import android.os.Bundle;
import android.util.Log;

import app.support.ErrorLogger;
import app.util.TaskLogger;
import com.google.android.play.core.assetpacks.AssetPackState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * A {@link ServiceCallback} which reads the pack state held by each session bundle and completes
 * its task with {@code e()} of every state whose {@code f()} is 1, 7, 2 or 3.
 */
public final class SessionStatesCallback extends ServiceCallback<List<String>> {
  public final AssetPackClient service;

  public SessionStatesCallback(AssetPackClient service, TaskLogger completer) {
    super(service, completer);
    this.service = service;
  }

  @Override
  public final void onGetSessionStates(ArrayList<Bundle> bundles) {
    super.onGetSessionStates(bundles);
    // Collects one name at most per bundle and completes the task once, after all bundles are
    // read.
    ArrayList names = new ArrayList();
    int size = bundles.size();
    for (int i = 0; i < size; i++) {
      Bundle bundle = (Bundle) bundles.get(i);
      PackStatesHolder holder = this.service.packStatesHolder;
      ArrayList<String> extraPackNames = new ArrayList<>();
      ErrorLogger errorLogger = ErrorLogger.INSTANCE;
      List<String> packNames = bundle.getStringArrayList("pack_names");
      HashMap<String, AssetPackState> statesByName = new HashMap<>();
      int packCount = packNames.size();
      for (int j = 0; j < packCount; j++) {
        String packName = packNames.get(j);
        // Every pack's state is built from the same bundle with the shared holder and
        // ErrorLogger.INSTANCE.
        AssetPackState pack = AssetPackState.a(bundle, packName, holder, errorLogger);
        statesByName.put(packName, pack);
      }
      int extraCount = extraPackNames.size();
      for (int k = 0; k < extraCount; k++) {
        String extraPackName = extraPackNames.get(k);
        statesByName.put(extraPackName, AssetPackState.b(extraPackName, 4, 0, 0L, 0L, 0.0d));
      }
      long totalBytes = bundle.getLong("total_bytes_to_download");
      // Only one state per bundle is used: the first one the HashMap yields, in no set order.
      // A bundle with no pack is logged and skipped.
      Iterator states = new PackStatesMap(totalBytes, statesByName).packStates.values().iterator();
      AssetPackState assetPackState = states.hasNext() ? (AssetPackState) states.next() : null;
      if (assetPackState == null) {
        AssetPackClient.logger.log(Log.ERROR, "onGetSessionStates: Bundle contained no pack.", new Object[0]);
        continue;
      }
      int status = assetPackState.f();
      if (status == 1 || status == 7 || status == 2 || status == 3) {
        names.add(assetPackState.e());
      }
    }
    // If no bundle matches, the result is an empty list.
    this.completer.setResult(names);
  }
}
