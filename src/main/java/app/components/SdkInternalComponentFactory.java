/*
 * A singleton factory. Its create casts the container to x_2, gets the j_2 dependency through d,
 * and passes it to a new sdkinternal d_2.
 */
package app.components;

import com.google.mlkit.common.sdkinternal.j_2;

import d8.g_2;
import d8.x_2;

public final class SdkInternalComponentFactory implements g_2 {

    public static final SdkInternalComponentFactory INSTANCE = new SdkInternalComponentFactory();

    @Override
    public final Object create(d8.d_2 container) {
        return new com.google.mlkit.common.sdkinternal.d_2(((x_2) container).d(j_2.class));
    }
}
