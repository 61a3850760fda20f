/*
 * A shared Boolean callback for showBannerUnlessSubscribed that does nothing. It unboxes its
 * argument, so a null argument throws, and it returns Unit.
 */
package ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreBooleanResult extends Lambda implements Function1 {
    public static final IgnoreBooleanResult INSTANCE;

    static {
        INSTANCE = new IgnoreBooleanResult();
    }

    public IgnoreBooleanResult() {
        super(1);
    }

    @Override  // kotlin.jvm.functions.Function1
    public Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        return Unit.INSTANCE;
    }
}
