/*
 * Shows the watchlist limit dialog and unchecks the button, with ignoreChange raised only during
 * that set so the change can be told apart.
 */
package cn.belnorex.middleware.widget.topsearches

import android.widget.CompoundButton
import cn.belnorex.middleware.helper.DialogHelper

internal class TopSearchWatchlistLimitAction(
    private val buttonView: CompoundButton,
    private val holder: TopSearchViewBinder.ViewHolder,
) : () -> Unit {
    override fun invoke() {
        DialogHelper.showWatchlistLimitDialog(buttonView.context)
        holder.ignoreChange = true
        buttonView.isChecked = false
        holder.ignoreChange = false
    }
}
