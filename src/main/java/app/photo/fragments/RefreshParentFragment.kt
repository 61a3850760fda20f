package app.photo.fragments

class RefreshParentFragment(private val fragment: BodyFragment) : (Boolean) -> Unit {
    /**
     * p1 is ignored, and every call pops the fragment's parent back stack.
     */
    override fun invoke(p1: Boolean) {
        fragment.parentFragmentManager.popBackStack()
    }
}
