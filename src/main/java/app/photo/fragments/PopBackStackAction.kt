package app.photo.fragments

class PopBackStackAction(private val fragment: BodyFragment) : (Boolean) -> Unit {
    /**
     * p1 is ignored, and every call runs popBackStack() on the fragment's parent manager.
     */
    override fun invoke(p1: Boolean) {
        fragment.parentFragmentManager.popBackStack()
    }
}
