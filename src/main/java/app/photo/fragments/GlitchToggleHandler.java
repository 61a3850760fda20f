package app.photo.fragments;

import jb.Lambda;
import ib.Function1;
import xa.Unit;

/**
 * Ignores its boolean argument and always launches GlitchSaveJob for the parent fragment.
 */
public final class GlitchToggleHandler extends Lambda implements Function1 {
    public final GlitchFragment parentFragment;

	public GlitchToggleHandler(GlitchFragment glitchFragment) {
        super(1);
        this.parentFragment = glitchFragment;
    }

	@Override
	public final Object invoke(Object obj) {
		((Boolean) obj).booleanValue();
		ba.j_2.r(sb.a0_2.a(sb.l0_2.b), null, new GlitchSaveJob(parentFragment, null), 3);
		return Unit.INSTANCE;
	}
}
