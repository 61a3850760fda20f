/*
 * A singleton factory. Its create casts the container to x_2, gets a Set from f for w_2.a applied
 * to t9.c_2.a_2.class, and passes that set to a new t9.c_2.
 */
package app.components;

import d8.g_2;
import d8.w_2;
import d8.x_2;

import java.util.Set;

public final class ComponentSetFactory implements g_2 {

    public static final ComponentSetFactory INSTANCE = new ComponentSetFactory();

    @Override
    public final Object create(d8.d_2 container) {
        Set set = ((x_2) container).f(w_2.a(t9.c_2.a_2.class));
        return new t9.c_2(set);
    }
}
