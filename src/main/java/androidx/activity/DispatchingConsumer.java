/*
 * Adapts one k1.a_2 callback to two unrelated targets by keeping target untyped and casting it
 * inside accept according to kind. A kind that does not match the target's real type fails with
 * ClassCastException at the first cast.
 */
package androidx.activity;

import java.util.Objects;

import z.s1_2;

/**
 * Consumer switched on kind. 0 targets an OnBackPressedDispatcher; any other value targets a y.g_2
 * and takes an androidx.camera.core.i_2 argument.
 */
public final class DispatchingConsumer implements k1.a_2 {
    public final Object target;
    public final int kind;

    public DispatchingConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                OnBackPressedDispatcher onBackPressedDispatcher = (OnBackPressedDispatcher) target;
                // The cast still checks the argument: anything other than a Boolean or null throws
                // ClassCastException although the value is not used.
                Boolean bool = (Boolean) obj;
                // getClass() on the target throws NullPointerException when target is null, before
                // any other work.
                onBackPressedDispatcher.getClass();
                // The Boolean argument is ignored; c() runs only when h1.a_2.a() returns true.
                if (h1.a_2.a()) {
                    onBackPressedDispatcher.c();
                    return;
                }
                return;
            default:
                y.g_2 controller = (y.g_2) target;
                androidx.camera.core.i_2 imageProxy = (androidx.camera.core.i_2) obj;
                // Here too a null target fails at once with NullPointerException, as does a null
                // argument at the call on imageProxy below.
                controller.getClass();
                j7.p_2.r();
                f.a_2.k(null, controller.a != null);
                s1_2 tagBundle = imageProxy.Q().a();
                controller.a.getClass();
                Object tagValue = tagBundle.a(null);
                // Throws NullPointerException when the tag lookup returns null.
                Objects.requireNonNull(tagValue);
                ((Integer) tagValue).intValue();
                controller.a.getClass();
                throw null;
        }
    }
}
