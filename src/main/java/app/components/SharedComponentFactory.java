/*
 * A singleton factory that looks up the sdkinternal a_2 component through x_2.a and then returns a
 * new sdkinternal b_2 built with no arguments.
 */
package app.components;

import d8.g_2;
import d8.x_2;

public final class SharedComponentFactory implements g_2 {

    public static final SharedComponentFactory INSTANCE = new SharedComponentFactory();

    @Override
    public final Object create(d8.d_2 container) {
        com.google.mlkit.common.sdkinternal.a_2 component = ((x_2) container).a(com.google.mlkit.common.sdkinternal.a_2.class);
        return new com.google.mlkit.common.sdkinternal.b_2();
    }
}
