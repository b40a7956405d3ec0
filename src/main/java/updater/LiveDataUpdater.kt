package updater

/**
 * A view model of one part of the stock page that takes the page's data (a full model or a push)
 * and posts what it shows to its live data.
 */
interface LiveDataUpdater {
    fun update(data: Any?)
}
