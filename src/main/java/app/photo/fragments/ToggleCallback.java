package app.photo.fragments;

public final class ToggleCallback extends jb.i_2 implements ib.l_2 {
    public final FitFragment fragment;

    public ToggleCallback(FitFragment fitFragment) {
        super(1);
        this.fragment = fitFragment;
    }

    /**
     * Schedules UndoPlainColorTask for the fragment and returns xa.g_2.a at once.
     */
    @Override
    public final Object g(Object obj) {
        ba.j_2.r(sb.a0_2.a(sb.l0_2.b), null, new UndoPlainColorTask(this.fragment, null), 3);
        return xa.g_2.a;
    }
}
