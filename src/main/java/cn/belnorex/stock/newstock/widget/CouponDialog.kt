/*
 * Shows the given coupons in a dialog and writes the user's choice back into the CouponInfo
 * objects only when the user confirms. showCoupons wraps each CouponInfo in a CouponItem whose
 * working checked flag starts from selected. The item click handler edits only these flags.
 * Confirming copies every checked into itemModel.selected, runs confirmAction and dismisses the
 * dialog. Closing instead leaves selected untouched. When isWithoutPrincipal is true, clicks
 * always select and every row shows a fixed text instead of an amount.
 */
package cn.belnorex.stock.newstock.widget

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import cn.belnorex.stock.newstock.helper.OrderToolbarHost
import cn.belnorex.stock.newstock.viewbinder.CouponViewBinder
import cn.belnorex.stock.newstock.viewmodel.CouponInfo
import com.drakeet.multitype.MultiTypeAdapter
import res.ClientsDialog
import res.Layouts
import res.StringRes2

/**
 * 选择券 弹框
 */
class CouponDialog(
    context: Context,
    private val isWithoutPrincipal: Boolean,
    private val confirmAction: () -> Unit,
) {
    private val dialog = LifecycleDialog(context, Layouts.dialog_coupon, -1)
    private val adapter = MultiTypeAdapter()

    /**
     * These views are looked up once at construction and declared non-null, so dialog_coupon must
     * contain these ids.
     */
    private val closeButton: ImageView = dialog.findViewById(ClientsDialog.iv_close)
    private val recyclerView: RecyclerView = dialog.findViewById(ClientsDialog.rv_content)
    private val confirmButton: View = dialog.findViewById(ClientsDialog.tv_confirm)

    // model列表，会和attach到bean上，传递给下面的itemViewBinder做点击事件回调
    private var couponItems: List<CouponItem>? = null
    private var couponModels: List<CouponInfo>? = null

    /**
     * Keeps a working flag apart from itemModel.selected, so edits stay local until confirm.
     */
    class CouponItem(val itemModel: CouponInfo, var checked: Boolean)

    init {
        /**
         * On click, every item is cleared and then the tapped one gets select. Normally select is
         * the inverse of its state, so tapping a checked item unchecks it; in without-principal
         * mode it is always true. Example: A checked, tap A → none checked. Tap B → only B
         * checked.
         */
        adapter.register(
            CouponItem::class.java,
            CouponViewBinder(
                onItemClick = {
                    Logs.i("click on coupon item")
                    val select = isWithoutPrincipal || !it.checked
                    couponItems?.forEach { item ->
                        item.checked = false
                    }
                    it.checked = select
                    adapter.notifyDataSetChanged()
                },
                benefitText = { couponItem ->
                    if (isWithoutPrincipal) {
                        // In without-principal mode every row shows the same string; otherwise the
                        // row's amount is formatted with its currency.
                        context.getString(StringRes2.coupon_without_principal)
                    } else {
                        OrderToolbarHost.formatAmount(
                            couponItem.amount,
                            couponItem.currency
                        )
                    }
                }
            )
        )

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter

        // 设置点击事件
        closeButton.setOnClickListener(::onCloseClicked)
        confirmButton.setOnClickListener(::onConfirmClicked)
    }

    // 点击关闭按钮
    private fun onCloseClicked(view: View) {
        Logs.i("dialog close without choose coupon")
        // The models are not touched here, so checks changed since showCoupons are discarded.
        dialog.dismiss()
    }

    /**
     * The selected flags are updated before confirmAction runs, so the callback reads the new
     * choice from the same CouponInfo objects.
     */
    private fun onConfirmClicked(view: View) {
        Logs.i("dialog close with choose coupon")
        // 回调选中的券
        adapter.items.forEach {
            if (it is CouponItem) {
                it.itemModel.selected = it.checked
            }
        }
        confirmAction.invoke()
        // 点击确定后关闭弹窗
        dialog.dismiss()
    }

    /**
     * 外界调用时，传入券model参数
     */
    fun showCoupons(couponModels: List<CouponInfo>) {
        this.couponModels = couponModels
        val couponItems = couponModels.map {
            CouponItem(
                itemModel = it,
                // 将选中状态进行同步
                checked = it.selected
            )
        }
        // The adapter and the click handler share this list, so a click clears exactly the rows on
        // screen.
        adapter.items = couponItems
        this.couponItems = couponItems
        adapter.notifyDataSetChanged()

        // Each call rebuilds the rows from the models' current selected flags, so reopening shows
        // the last confirmed choice.
        dialog.show()
    }
}
