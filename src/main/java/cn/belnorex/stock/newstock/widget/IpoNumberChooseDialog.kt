/*
 * Runs a quantity picker dialog with a list of ApplyInfo options, the available balance, and two
 * shortcut buttons for the entries whose status is ApplyStatus.MinNumber and
 * ApplyStatus.MaxNumber. Views are looked up from the LifecycleDialog when the object is built,
 * and the constructor registers the row binder plus the toolbar's close icon and title. show fills
 * the balance, copies the options into the adapter, builds a NumberSelector to style the buttons,
 * and scrolls to the flagged entry. Picking a row dismisses the dialog and reports the item; a
 * shortcut button reports its item but keeps the dialog open and restyles it; the close icon
 * dismisses without calling back.
 */
package cn.belnorex.stock.newstock.widget

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import cn.belnorex.skin.content.res.SkinCompatResources
import cn.belnorex.stock.R
import cn.belnorex.ui.core.customtoolbar.CustomToolbar
import com.drakeet.multitype.MultiTypeAdapter
import app.ipo.subscription.MoneyFormatter
import app.model.apply.ApplyInfo
import app.model.apply.ApplyStatus
import app.model.apply.MoneyBalanceModel
import app.model.apply.NumberSelector
import app.ui.titlesubtitle.ToolbarButtonBuilder
import ui.items.BoldTextItem

/**
 * 数量选择弹窗，选中后关闭弹窗并回调所选项
 */
class IpoNumberChooseDialog(
    private val context: Context,
    private val itemClickCallback: (item: ApplyInfo?) -> Unit
) {

    /**
     * The dialog must be created first, because every property below calls findViewById on it, so
     * this declaration has to stay above them.
     */
    private val dialog =
        LifecycleDialog(context, R.layout.stock_dialog_ipo_number_choose, -1)

    private val toolbar: CustomToolbar = dialog.findViewById(R.id.toolbar)
    private val recyclerView: RecyclerView = dialog.findViewById(R.id.rvSelectLotteryNumber)
    private val balanceTextView: TextView = dialog.findViewById(R.id.tvBalance)
    private val firstButton: TextView = dialog.findViewById(R.id.tvFirstButton)
    private val secondButton: TextView = dialog.findViewById(R.id.tvSecondButton)
    private val adapter: MultiTypeAdapter = MultiTypeAdapter()

    init {
        adapter.register(
            ApplyInfo::class.java,
            NumberChooseItemViewBinder { item: ApplyInfo -> onNumberSelected(item) }
        )
        // The listener is set on what addItem returns, and it closes the dialog without calling
        // itemClickCallback.
        toolbar.addItem(
            ToolbarButtonBuilder(context, 0).setIconRes(
                R.drawable.ic_close
            )
        ).setOnClickListener { view: View ->
            onCloseClick(view)
        }
        toolbar.addItem(
            BoldTextItem(context)
                .setTextRes(R.string.stock_choose_number_title)
        )
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter

        firstButton.text = context.getString(R.string.stock_min_number)
        secondButton.text = context.getString(R.string.stock_max_number)
    }

    private fun onCloseClick(view: View) {
        dialog.dismiss()
    }

    /**
     * Dismisses first, so the callback runs while the dialog is already closing.
     */
    private fun onNumberSelected(item: ApplyInfo) {
        dialog.dismiss()
        itemClickCallback.invoke(item)
    }

    /**
     * Makes the minimum entry current and reports it, but leaves the dialog open; the full refresh
     * and bindButtons then restyle the rows and both buttons, e.g. the first button turns selected
     * and the second goes back to normal if it had been current.
     */
    private fun onFirstButtonClick(item: NumberSelector, view: View) {
        item.currentNumberItem = item.minNumberItem
        itemClickCallback.invoke(item.minNumberItem)

        @Suppress("NotifyDataSetChanged")
        adapter.notifyDataSetChanged()
        bindButtons(item)

        // Posted so the scroll runs after the refreshed rows have been laid out.
        recyclerView.post(::scrollToSelectedAfterFirstClick) // 延迟执行
    }

    /**
     * Scrolls to the first adapter entry whose isCurrentSelector is true; the -1 from indexOfFirst
     * becomes null, so no scroll happens when no entry is flagged.
     */
    private fun scrollToSelectedAfterFirstClick() {
        val index = adapter.items.indexOfFirst {
            it is ApplyInfo && it.isCurrentSelector
        }.takeIf { it != -1 }
        if (index != null) {
            recyclerView.scrollToPosition(index)
        }
    }

    /**
     * Mirrors onFirstButtonClick for the maximum entry.
     */
    private fun onSecondButtonClick(item: NumberSelector, view: View) {
        item.currentNumberItem = item.maxNumberItem
        itemClickCallback.invoke(item.maxNumberItem)

        @Suppress("NotifyDataSetChanged")
        adapter.notifyDataSetChanged()
        bindButtons(item)

        recyclerView.post(::scrollToSelectedAfterSecondClick) // 延迟执行
    }

    /**
     * Same lookup and scroll as scrollToSelectedAfterFirstClick.
     */
    private fun scrollToSelectedAfterSecondClick() {
        val index = adapter.items.indexOfFirst {
            it is ApplyInfo && it.isCurrentSelector
        }.takeIf { it != -1 }
        if (index != null) {
            recyclerView.scrollToPosition(index)
        }
    }

    /**
     * Searches the list passed to show; its indices match the adapter's because show copies that
     * list in the same order.
     */
    private fun scrollToSelectedFromList(numberList: List<ApplyInfo>) {
        val index = numberList.indexOfFirst {
            it.isCurrentSelector
        }.takeIf { it != -1 }
        if (index != null) {
            recyclerView.scrollToPosition(index)
        }
    }

    /**
     * When a button's target entry is null, the button is disabled at half alpha with the normal
     * background and C_FFFFFF text. Otherwise it is enabled and fully opaque, and it uses the
     * selected background with C_00c3b3 text when its target equals currentNumberItem, or the
     * normal look when it does not. Click listeners are attached only in the enabled branches, and
     * each one captures this selector.
     */
    private fun bindButtons(item: NumberSelector) {
        if (item.minNumberItem == null) {
            firstButton.isEnabled = false
            firstButton.setTextColor(
                SkinCompatResources.getColor(
                    context,
                    R.color.C_FFFFFF
                )
            )
            firstButton.background =
                SkinCompatResources.getDrawable(context, R.drawable.bg_number_button_normal)
            firstButton.alpha = 0.5f
        } else {
            firstButton.isEnabled = true
            firstButton.alpha = 1f
            // 根据选择的位置来作为按钮的色值依据
            if (item.minNumberItem == item.currentNumberItem) {
                firstButton.background =
                    SkinCompatResources.getDrawable(
                        context,
                        R.drawable.bg_number_button_selected
                    )
                firstButton.setTextColor(
                    SkinCompatResources.getColor(
                        context,
                        R.color.C_00c3b3
                    )
                )
            } else {
                firstButton.background =
                    SkinCompatResources.getDrawable(
                        context,
                        R.drawable.bg_number_button_normal
                    )
                firstButton.setTextColor(
                    SkinCompatResources.getColor(
                        context,
                        R.color.C_FFFFFF
                    )
                )
            }
            firstButton.setOnClickListener { onFirstButtonClick(item, it) }
        }

        if (item.maxNumberItem == null) {
            secondButton.isEnabled = false
            secondButton.background =
                SkinCompatResources.getDrawable(
                    context,
                    R.drawable.bg_number_button_normal
                )
            secondButton.setTextColor(
                SkinCompatResources.getColor(
                    context,
                    R.color.C_FFFFFF
                )
            )
            secondButton.alpha = 0.5f
        } else {
            secondButton.isEnabled = true
            secondButton.alpha = 1f
            if (item.maxNumberItem == item.currentNumberItem) {
                secondButton.background =
                    SkinCompatResources.getDrawable(
                        context,
                        R.drawable.bg_number_button_selected
                    )
                secondButton.setTextColor(
                    SkinCompatResources.getColor(
                        context,
                        R.color.C_00c3b3
                    )
                )
            } else {
                secondButton.background =
                    SkinCompatResources.getDrawable(
                        context,
                        R.drawable.bg_number_button_normal
                    )
                secondButton.setTextColor(
                    SkinCompatResources.getColor(
                        context,
                        R.color.C_FFFFFF
                    )
                )
            }
            secondButton.setOnClickListener { onSecondButtonClick(item, it) }
        }
    }

    /**
     * For example, options [A with MinNumber, B, C with MaxNumber] with B flagged
     * isCurrentSelector give NumberSelector(A, C, B), so both buttons are enabled in the normal
     * style and the list scrolls to index 1.
     */
    fun show(
        ipoBalanceModel: MoneyBalanceModel,
        numberList: List<ApplyInfo>
    ) {
        val balanceText = context.getString(
            R.string.stock_balance_format,
            MoneyFormatter.formatWithCurrencyText(
                ipoBalanceModel.moneyType,
                ipoBalanceModel.enableBalance
            )
        )
        balanceTextView.text = balanceText

        // A new ArrayList holding the same ApplyInfo objects, so later changes to the caller's
        // list object do not change the adapter's item list.
        val itemList = arrayListOf<ApplyInfo>()
        itemList.addAll(numberList)
        adapter.items = itemList

        // firstOrNull takes the first match, and an empty list makes min, max and selector all
        // null, which disables both buttons.
        val min = numberList.firstOrNull {
            it.status == ApplyStatus.MinNumber
        }

        val max = numberList.firstOrNull {
            it.status == ApplyStatus.MaxNumber
        }

        val selector = numberList.firstOrNull {
            it.isCurrentSelector
        }
        val item = NumberSelector(
            min,
            max,
            selector
        )
        // 绑定按钮
        bindButtons(item)

        // A full refresh, because the whole item list was replaced.
        @Suppress("NotifyDataSetChanged")
        adapter.notifyDataSetChanged()

        // Posted so the scroll runs once the RecyclerView has laid out the new items.
        recyclerView.post {
            scrollToSelectedFromList(numberList)
        }

        // Shown last, after the content, the buttons and the pending scroll are all set up.
        dialog.show()
    }
}
