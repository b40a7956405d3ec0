/*
 * Shows a dialog that lists currency choices from a VATradeCurrencyModel. The constructor finds
 * the title, close button, remark and list views, gives the close button a click debounce shared
 * through Settings2, and styles the window. The caller then calls bind, which fills in the texts,
 * builds a new adapter loaded with the model's buttonItems, and shows the dialog.
 */
package cn.belnorex.trade.widget.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.asset.model.VATradeCurrencyModel
import app.resources2.LayoutIds
import app.resources2.ViewIds
import systembar.WindowStyler
import cn.belnorex.base.extension.Settings2
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import cn.belnorex.trade.widget.adapter.TradeCurrencySelectAdapter

class VATradeCurrencySelectDialog(context: Context) : LifecycleDialog(context, LayoutIds.dialogVaTradeCurrencySelect, -1) {


  private val titleView: TextView = findViewById(ViewIds.tvTitle)
  private val closeButton: ImageView = findViewById(ViewIds.ivClose)
  private val remarkView: TextView = findViewById(ViewIds.tvRemark)
  private val recyclerView: RecyclerView = findViewById(ViewIds.rvCurrency)
  /**
   * This is only assigned in bind, so reading it before the first bind throws.
   */
  private lateinit var adapter: TradeCurrencySelectAdapter

  init {
    closeButton.setOnClickListener {
      val clickState = Settings2
      // A click on a different view from the last one recorded always passes and is recorded. A
      // repeat click on the same view passes only once clickInterval has elapsed: with an interval
      // of 500, clicks at 1000 and 1300 dismiss only once.
      if (closeButton.hashCode() != clickState.lastViewHash) {
        clickState.lastViewHash = closeButton.hashCode()
        clickState.lastClickTime = System.currentTimeMillis()
      } else {
        // ignore repeated clicks on the same view within the debounce interval
        if (System.currentTimeMillis() - clickState.lastClickTime <= clickState.clickInterval) {
          return@setOnClickListener
        }
        clickState.lastClickTime = System.currentTimeMillis()
      }
      dismiss()
    }
    dialog.window?.let { WindowStyler.getInstance().applyTo(it) }

  }

  fun bind(model: VATradeCurrencyModel) {
    titleView.text = model.title
    remarkView.text = model.notation
    // The remark row collapses when notation is null or empty.
    remarkView.visibility = if (model.notation.isNullOrEmpty()) View.GONE else View.VISIBLE
    // Each bind builds a fresh adapter, so calling bind again replaces the previous list.
    adapter = TradeCurrencySelectAdapter()
    recyclerView.adapter = adapter
    recyclerView.setHasFixedSize(true)
    adapter.setNewData(model.buttonItems)
    show()
  }


}
