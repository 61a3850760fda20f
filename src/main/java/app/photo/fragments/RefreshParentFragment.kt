package app.photo.fragments

class RefreshParentFragment(private val fragment: BodyFragment) : (Boolean) -> Unit {
    /**
     * done is ignored, and every call runs popBackStack() on the fragment's parent manager.
     */
    override fun invoke(done: Boolean) {
        fragment.parentFragmentManager.popBackStack()
    }
}
