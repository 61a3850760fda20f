package app.photo.fragments;

/**
 * Callback of arity one whose only effect is starting a NeonSnapshotCoroutine for the given
 * fragment.
 */
public final class ToggleHandler extends jb.i_2 implements ib.l_2 {
   public final NeonFragment fragment;

   public ToggleHandler(NeonFragment neonFragment) {
      super(1);
      this.fragment = neonFragment;
   }

   // The toggle state is not used; a snapshot of the neon view is always taken.
   @Override
   public final Object g(Object checked) {
      ba.j_2.r(sb.a0_2.a(sb.l0_2.b), null, new NeonSnapshotCoroutine(this.fragment, null), 3);
      return xa.g_2.a;
   }
}
