/*
 * Shows a cancellable dialog listing cash vouchers. Choosing a voucher reports it through callback
 * and closes the dialog, and the not-use button does the same with null. The list wraps its
 * content up to a cap of screen height minus 242 dp. It is then pinned to its first measured
 * height, so expanding a row later does not resize the dialog.
 */
package cn.belnorex.trade.widget.dialog

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.resources2.LayoutIds
import app.resources2.ViewIds
import cn.belnorex.base.extension.Settings2
import cn.belnorex.base.extension.dpToPx
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import cn.belnorex.trade.model.CashVoucherModel
import cn.belnorex.trade.widget.adapter.CashVoucherAdapter

class CashVoucherDialog(
    context: Context,
    private val items: ArrayList<CashVoucherModel>,
    private val selectedId: String?,
    val callback: ((CashVoucherModel?) -> Unit)?
    
) : LifecycleDialog(context, LayoutIds.dialogCashVoucher, -1) {
    init {
        setCancelable(true)
        setCanceledOnTouchOutside(true)

    }
    /**
     * Title rows are ignored, and only vouchers report and dismiss. The property is declared
     * between the two init blocks, and initialisers run in declaration order, so it exists when
     * the second block assigns it.
     */
    private val adapter = CashVoucherAdapter { item ->
        if (item.itemType == 0) {
            callback?.invoke(item)
            dialog?.dismiss()
        }
    }
    
    
    
    init {
        val recyclerView = findViewById<RecyclerView>(ViewIds.rvVoucher)
        recyclerView.adapter = adapter

        // 计算 RecyclerView 最大高度 = 屏幕高度 - 138dp - 104dp
        val screenHeight = context.resources.displayMetrics.heightPixels
        val headerTotal = dpToPx(138f)
        val footerHeight = dpToPx(104f)
        // Example: a 2400 px tall screen at density 3 gives 2400 - 414 - 312 = 1674 px as the
        // maximum list height.
        val maxListHeight = screenHeight - headerTotal - footerHeight
        // 给 RecyclerView 设置 matchConstraintMaxHeight，强制 ConstraintLayout 不超出
        val lp = recyclerView.layoutParams as ConstraintLayout.LayoutParams
        lp.matchConstraintMaxHeight = maxListHeight
        lp.matchConstraintDefaultHeight = 1  // MATCH_CONSTRAINT_WRAP
        recyclerView.layoutParams = lp

        // The selection is set before setNewData, so the first bind already shows the checked row.
        adapter.selectedCouponId = selectedId
        adapter.setNewData(items)

        // 首次布局完成后，将 RecyclerView 高度固定为实际测量高度
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener waits for a non-zero height so an early layout pass cannot pin the
                // list to 0. It removes itself, so the pin happens once.
                if (recyclerView.height > 0) {
                    recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val layoutParams = recyclerView.layoutParams
                    layoutParams.height = recyclerView.height
                    recyclerView.layoutParams = layoutParams
                }
            }
        })
        findViewById<ImageView>(ViewIds.ivClose).setOnClickListener {
            dialog?.dismiss()
        }

        val notUseView = findViewById<View>(ViewIds.btnNotUse)
        notUseView.setOnClickListener(object : View.OnClickListener {
             override fun onClick(v: View) {
                 // The guard state is global, so a recent tap on another guarded view does not
                 // block this button. Only a repeat on this view within durationMillis is dropped.
                 if (notUseView.hashCode() != Settings2.count) {
                     Settings2.count = notUseView.hashCode()
                     Settings2.timeMillis = System.currentTimeMillis()
                     callback?.invoke(null)
                     dialog?.dismiss()
                 }else if (System.currentTimeMillis() - Settings2.timeMillis > Settings2.durationMillis) {
                     Settings2.timeMillis = System.currentTimeMillis()
                     callback?.invoke(null)
                     dialog?.dismiss()
                 }

             }

        })
    }
}
