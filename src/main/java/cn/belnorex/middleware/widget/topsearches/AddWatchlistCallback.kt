/*
 * On a true add result, runs onSuccess, then publishes the added item to the model's
 * selectedItemLiveData.
 */
package cn.belnorex.middleware.widget.topsearches

internal class AddWatchlistCallback(private val onSuccess: () -> Unit, private val model: TopSearchesViewModel, private val data: TopSearchesModel) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        if (p1) {
            onSuccess()
            model.selectedItemLiveData.value = data
        }
    }
}
