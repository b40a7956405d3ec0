package spread

/**
 * A page of the crypto detail that reloads its data when its host is refreshed.
 */
interface Refreshable {
    fun refresh()
}
