/*
 * Dialog that shows one IPO allotment record: stock name, asset id, final amount and allotted
 * quantity, and closes when fl_top is tapped.
 */
package cn.belnorex.stock.widget

import android.content.Context
import android.widget.TextView
import app.res.R
import cn.belnorex.data.network.zeropocket.response.ipo.IPOAllotmentsModel
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.widget.dialog.LifecycleDialog

/**
 * IPO配号弹窗
 */
class IPOLotteryDialog(
    context: Context,
  ) : LifecycleDialog(context, R.layout.dialog_ipo_lottery) {

  private val stockNameView: TextView?
  private val assetIdView: TextView?
  private val amountView: TextView?
  private val quantityView: TextView?

  init {
    stockNameView = findViewById(R.id.tv_stock_name)
    assetIdView = findViewById(R.id.tv_asset_id)
    amountView = findViewById(R.id.tv_amount)
    quantityView = findViewById(R.id.tv_quantity)

    setOnButtonClick(R.id.fl_top) {
      dismiss()
    }
  }

  /**
   * Each missing field shows "--"; the final amount is formatted to two decimals only when
   * present. Returns the dialog itself so calls can be chained.
   */
  fun bindLotteryData(lotteryData: IPOAllotmentsModel): IPOLotteryDialog {
    stockNameView?.text = lotteryData.stkName ?: "--"
    assetIdView?.text = lotteryData.assetId ?: "--"
    amountView?.text = lotteryData.finalAmount?.let { NumberFormatUtils.formatTwoDecimalsString(it) } ?: "--"
    quantityView?.text = lotteryData.quantityAllotted ?: "--"
    return this
  }
}
