package spread

/**
 * A page that reloads its data when its host asks it to.
 */
interface Refreshable {
    fun refresh()
}
