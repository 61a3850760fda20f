/*
 * A single untyped HashMap, read through the client during session-state parsing.
 */
package oblanex;

import java.util.HashMap;

public final class PackStatesHolder {
  public final HashMap map = new HashMap();
}
