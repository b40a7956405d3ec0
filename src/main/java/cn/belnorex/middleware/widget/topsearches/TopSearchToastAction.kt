/*
 * A no-argument callback that shows the add-success toast using the button's context.
 */
package cn.belnorex.middleware.widget.topsearches

import android.widget.CompoundButton
import cn.belnorex.middleware.widget.ToastHelper
import resources.AppStrings

internal class TopSearchToastAction(
    private val buttonView: CompoundButton,
) : () -> Unit {
    override fun invoke() {
        ToastHelper.show(buttonView.context, AppStrings.addSuccessTip)
    }
}
