/*
 * Shows an account-switch dialog that lists ESOP and personal account options in a RecyclerView;
 * after a tap, only the tapped type stays selected. Confirm takes the first selected option. A
 * personal account that still needs binding opens RegisterBindDialog; any other choice asks for
 * confirmation and then calls SwitchEsopAccountHelper, whose callback shows a notice dialog on the
 * main thread. The init block builds recyclerView and adapter before loadAccounts fills them, and
 * show() only displays the prepared dialog.
 */
package cn.belnorex.mine.widget

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.constant.AccountType
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import cn.belnorex.mine.R
import cn.belnorex.mine.helper.SwitchEsopAccountHelper
import cn.belnorex.mine.model.IconOptionItem
import cn.belnorex.user.service.UserManager
import cn.belnorex.mine.viewbinder.SwitchAccountItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import dialog.DialogView
import ui.mine.ItemCallback

class SwitchLoginAccountDialog(private val activity: Activity) {

    private val dialog = LifecycleDialog(activity, R.layout.fragment_mine_account_switch, -1)
    private val recyclerView: RecyclerView
    private val adapter: MultiTypeAdapter

    init {
        MiddlewareManager.getUserProtocol().getAccount()
        dialog.setCanceledOnTouchOutside(true)
        dialog.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            if (dialog.dialog.isShowing) {
                dialog.dismiss()
            }
        }
        dialog.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            if (dialog.dialog.isShowing) {
                dialog.dismiss()
            }
        }

        recyclerView = dialog.findViewById(R.id.rv_account)
        adapter = MultiTypeAdapter().apply {
            // Tapping an option marks as selected exactly the items whose type equals the tapped
            // one's, then redraws the whole list. The callback reads the adapter property, which
            // is assigned once apply returns and before any tap can reach it.
            register(IconOptionItem::class.java, SwitchAccountItemViewBinder(activity, object : ItemCallback {
                override fun onItemSelected(item: IconOptionItem) {
                    val items = adapter.items
                    items.forEach {
                        if (it is IconOptionItem) {
                            it.selected = it.type == item.type
                        }

                    }
                    adapter.notifyDataSetChanged()
                }
            }))
        }
        recyclerView.setLayoutManager(LinearLayoutManager(recyclerView.context))
        recyclerView.setAdapter(adapter)

        // A view keeps one click listener, so this handler replaces the dismiss-only one set on
        // tv_confirm above and is what runs on confirm. If nothing is selected, the tap is ignored
        // and the dialog stays open.
        dialog.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            val items = adapter.items
            val selectedItems = items.filterIsInstance<IconOptionItem>()
                .filter { it.selected }
            if (selectedItems.isEmpty()) {
                return@setOnClickListener
            }

            if (dialog.dialog.isShowing) {
                dialog.dismiss()
            }

            // When both options are selected, for example because UserManager reported both flags
            // true at load, the first one in list order, ESOP, wins.
            val type = selectedItems.first().type
            if (type == AccountType.PERSONAL_ACCOUNT.type && MiddlewareManager.getUserProtocol().needBindPersonalAccount()) {
                RegisterBindDialog(activity).show()
            } else {
                DialogManager.createTwoButtonDialog(
                        activity,
                        alertMsg = activity.getString(R.string.mine_switch_account_message),
                        leftButton = activity.getString(R.string.mine_switch_account_cancel),
                        rightButton = activity.getString(R.string.mine_switch_account_confirm),
                        confirmAction = { _, _ ->
                            switchEsopAccount(type)
                        }
                ).show()
            }

        }


        loadAccounts()
    }

    private fun loadAccounts() {
        val options = mutableListOf<IconOptionItem>()
        // The order of these additions sets the list order, and therefore which type confirm picks
        // first. Initial selection mirrors UserManager's current flags, so neither or both options
        // may start selected.
        options.add(
                IconOptionItem(
                        icon = activity.getDrawable(R.drawable.ic_account_esop),
                        type = AccountType.ESOP.type,
                        name = activity.getString(R.string.App_5430),
                        selected = UserManager.isEsopUser()
                )
        )
        options.add(
                IconOptionItem(
                        icon = activity.getDrawable(R.drawable.ic_account_personal),
                        type = AccountType.PERSONAL_ACCOUNT.type,
                        name = activity.getString(R.string.App_5432),
                        selected = UserManager.isPersonalAccount()
                )
        )
        adapter.items = options
        adapter.notifyDataSetChanged()
    }

    /**
     * The notice is shown through a coroutine on Dispatchers.Main, so the helper's callback can
     * arrive on any thread; nothing is shown if the activity is already finishing when the
     * callback runs.
     */
    private fun switchEsopAccount(accountType: Int) = SwitchEsopAccountHelper.switchAccount(accountType) {
        if (!activity.isFinishing()) {
            GlobalScope.launch(Dispatchers.Main) {
                val commonDialog = DialogManager.createSingleButtonDialog(
                        activity,
                        alertMsg = activity.getString(R.string.App_5433),
                        button = activity.getString(R.string.App_5447)
                )
                commonDialog.show()
            }
        }
    }

    /**
     * Returns the wrapped LifecycleDialog so callers can hold it as a DialogView.
     */
    fun show(): DialogView {
        dialog.show()
        return dialog
    }
}
