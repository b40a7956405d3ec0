/*
 * Wraps a bottom switch dialog for picking a client. The dialog is built once with a fixed title,
 * and each showClients call turns the given clients into options, shows them and passes the tapped
 * client to the callback.
 */
package cn.belnorex.middleware.widget.switchclient

import android.content.Context
import android.content.DialogInterface
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.model.UserClientModel
import app.resources.ResourceIds3
import app.selector.OptionItem

class SwitchClientDialog(
    context: Context,
    itemClickCallback: (UserClientModel) -> Unit
) {

    private val dialog = BottomSwitchDialog.BottomSwitchDialogBuilder<UserClientModel>(context)
        .setTitle(context.getString(ResourceIds3.switch_client_title))
        .setListener(ClientClickListener(itemClickCallback))
        .build()

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener) {
        dialog.setOnDismissListener(listener)
    }

    fun showClients(clientList: List<UserClientModel>) {
        Logs.wtf("switch client dialog showing")
        // Each client's id string becomes its subtitle and the model itself becomes the row data,
        // so the callback gets back the same object.
        val opList = clientList.map {
            OptionItem(
                optionText = it.clientName,
                optionSubText = it.clientIdString,
                isCurrentSelector = it.isCurrentSelector,
                optionData = it
            )
        }
        dialog.setOptions(opList)
        dialog.show()
    }

    /**
     * Adapts the plain callback to the dialog's listener interface.
     */
    class ClientClickListener(
        private val itemClickCallback: (UserClientModel) -> Unit
    ) : BottomSwitchDialog.OnItemSelectedListener<UserClientModel> {
        override fun onItemSelected(value: UserClientModel) {
            itemClickCallback(value)
        }
    }
}
