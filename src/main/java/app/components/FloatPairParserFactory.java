/*
 * Serves two roles. As e0_2 it reads two numbers from an a4.c_2 and returns them as a c4.d_2, each
 * scaled by scale/100. As g_2 it builds a t9.c_2.a_2 from the container's s9.a_2 dependency.
 */
package app.components;

import d8.g_2;
import d8.x_2;

import z3.e0_2;

public final class FloatPairParserFactory implements g_2, e0_2 {

    public static final FloatPairParserFactory INSTANCE = new FloatPairParserFactory();
    public static final FloatPairParserFactory PARSER_INSTANCE = new FloatPairParserFactory();

    @Override
    public final Object e(a4.c_2 reader, float scale) throws a4.b_2 {
        boolean isArray;
        if (reader.C() == 1) {
            isArray = true;
        } else {
            isArray = false;
        }
        // When C() returns 1, the read is bracketed by b() and d(). Otherwise the two values are
        // read directly.
        if (isArray) {
            reader.b();
        }
        float x = (float) reader.v();
        float y = (float) reader.v();
        while (reader.q()) {
            reader.O();
        }
        if (isArray) {
            reader.d();
        }
        // Each value is divided by 100 before scaling, so 50 and 20 with scale 2 give 1.0 and 0.4.
        return new c4.d_2((x / 100.0f) * scale, (y / 100.0f) * scale);
    }

    @Override
    public final Object create(d8.d_2 container) {
        x_2 componentContainer = (x_2) container;
        return new t9.c_2.a_2(componentContainer.d(s9.a_2.class));
    }
}
