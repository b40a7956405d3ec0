/*
 * Shows a settings page with two rows: trade button position and order sequence. Each row's hint
 * is first set from a stored PreferenceFacade value. While the page stays open, the hint changes
 * in response to string events on the "stock_detail_setting_event" channel. Both rows open
 * StockInfoSettingDetailActivity, using the stock_info_setting_type extra to pick which setting is
 * edited.
 */
package cn.belnorex.stock.view

import android.os.Bundle
import android.view.View
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.stock.databinding.StockActivityStcokInfoSettingBinding
import com.alibaba.android.arouter.facade.annotation.Route
import bus.EventBus
import icons.IconIds
import ui.items.BoldTextItem
import app.prefs.PreferenceFacade
import res.StringIds
import router.routeTo
import app.ui.titlesubtitle.ToolbarButtonBuilder

/**
 * 设置页面
 */
@Route(path = "/belnorex_stock/StockInfoSettingActivity")
class StockInfoSettingActivity : BaseViewBindingTranslucentActivity<StockActivityStcokInfoSettingBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        observeSettingEvent()
    }

    private fun observeSettingEvent() {
        // The observer is registered with this activity as owner, and every string on the channel
        // is passed to onSettingEvent.
        EventBus.channel<String>("stock_detail_setting_event")
            .observe(this,::onSettingEvent)
    }

    private fun onSettingEvent(event:String) {
        // Only these four event names change a hint, and any other string is ignored. Position
        // events update only the order row, and sequence events update only the sequence row.
        when(event){
            "PositionRightEvent" ->{
                binding.btnItemChangeOrderBtn.setHint(StringIds.positionRight)
            }
            "PositionLeftEvent" ->{
                binding.btnItemChangeOrderBtn.setHint(StringIds.positionLeft)
            }
            "AscendingEvent" ->{
                binding.btnItemChangeSequenceBtn.setHint(StringIds.sequenceAscending)
            }
            "DescendingEvent" ->{
                binding.btnItemChangeSequenceBtn.setHint(StringIds.sequenceDescending)
            }
        }

    }

    private fun setupViews() {
        binding.customToolBar.apply {
            addItem(
                ToolbarButtonBuilder(this@StockInfoSettingActivity, 0)
                    .icon(IconIds.backIcon)
                    .visibility(View.VISIBLE)
                    .onClick { onBackClick(it) }
            )
            addItem(
                BoldTextItem(this@StockInfoSettingActivity)
                    .setTextRes(StringIds.stockInfoSettingTitle)
            )
        }

        // 1 means the trade button sits on the right
        val itemPosition = if (PreferenceFacade.getInt("TRADE_BTN_POSITION", defaultValue = 0) == 1) {
            StringIds.positionRight
        } else {
            StringIds.positionLeft
        }
        // An unset preference reads as 0, so the row shows positionLeft. For example, 0 or 2 both
        // give positionLeft, and only 1 gives positionRight.
        binding.btnItemChangeOrderBtn.apply {
            setTitle(StringIds.tradeButtonPositionTitle)
            setHint(itemPosition)
            setOnClickListener { onOrderBtnClick(it) }
        }

        // 0 means ascending order
        val sequenceBtnText = if (PreferenceFacade.getInt("TRADE_ORDER_SEQUENCE", defaultValue = 0) == 0) {
            StringIds.sequenceAscending
        } else {
            StringIds.sequenceDescending
        }
        binding.btnItemChangeSequenceBtn.apply {
            setTitle(StringIds.orderSequenceTitle)
            setHint(sequenceBtnText)
            setOnClickListener { onSequenceBtnClick(it) }
        }
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onOrderBtnClick(view: View) {
        routeTo(
            "/belnorex_stock/StockInfoSettingDetailActivity",
            this
        ) {
            // Type 1 makes the detail page edit the trade button position.
            withInt("stock_info_setting_type", 1)
        }
    }

    private fun onSequenceBtnClick(view: View) {
        routeTo(
            "/belnorex_stock/StockInfoSettingDetailActivity",
            this
        ) {
            // Type 2 makes the detail page edit the order sequence. The detail page treats any
            // value other than 1 as the sequence.
            withInt("stock_info_setting_type", 2)
        }
    }
}
