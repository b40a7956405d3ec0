package share

/**
 * Told when a share item of the panel is clicked, after the share was dispatched.
 */
interface ShareClickListener {
    fun onShareClick()
}
