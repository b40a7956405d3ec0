/*
 * Shows the details of one trade order and lets the user cancel or modify it. setupViews checks
 * the routed parameters and the trading account, then wires the list and the buttons. Each resume
 * requests the order from OrderHistoryRequester and flattens the reply into typed rows for a
 * RecyclerView. The inner adapter maps four row kinds (stock header, titled summary rows, fills
 * header, fill rows) to their own view holders. The latest reply is stored as the tag of the
 * button panel, and the modify and cancel actions read it back from there, so they rely on a
 * successful load having run first.
 */
package com.zenbedex.ui.trade

import android.content.DialogInterface
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.zenbedex.AccountManager
import com.zenbedex.R
import com.zenbedex.common.MarketIconHelper
import com.zenbedex.common.utils.AccountUtils
import com.zenbedex.common.utils.DateUtils
import com.zenbedex.common.utils.StockUtils
import com.zenbedex.common.utils.StringFormatter
import com.zenbedex.common.utils.TradeUtils
import com.zenbedex.core.base.BaseActivity
import com.zenbedex.data.requester.OrderHistoryRequester
import com.zenbedex.http.model.trade.OrderDetailResp
import com.zenbedex.model.OrderModel
import com.zenbedex.model.TradeOperatorModel
import com.zenbedex.reportlibrary.RDLog
import com.zenbedex.widget.MessageDialog
import com.zenbedex.widget.adapter.BaseRecyclerAdapter
import com.zenbedex.widget.adapter.ViewHolder
import com.zenbedex.widget.keyboard.TradeKeyboardDialog
import com.zenbedex.widget.pullRefresh.PullRefreshEvent
import com.zenbedex.widget.pullRefresh.PullToRefreshLayout

import cn.belnorex.route.api.Router

class OrderDetailActivity : BaseActivity() {

    /**
     * View type ids stored in ItemData.viewType and matched in
     * OrderDetailAdapter.onCreateItemViewHolder. They only need to differ from each other; adding
     * a row kind means adding an id, a data class and a holder branch.
     */
    private val topHeaderType = 100
    private val titleValueType = 200
    private val bottomHeaderType = 300
    private val bottomItemType = 400

    private val adapter = OrderDetailAdapter()

    /**
     * Keeps the most recent cancel keyboard so that a second tap while it is still showing is
     * ignored instead of stacking another dialog.
     */
    private var keyboardDialog: TradeKeyboardDialog? = null

    private val orderRepository = OrderHistoryRequester()

    /**
     * Expected to be filled when Router.inject(this) runs at the start of setupViews. A blank
     * orderId or marketCode makes setupViews close the page.
     */
    @JvmField
    var orderId: String = ""

    @JvmField
    var marketCode: String = ""

    /**
     * Sent with every detail request. When it is not blank, updateButtonPanel keeps the whole
     * button panel hidden, so cancel and modify are offered only when it is blank.
     */
    @JvmField
    var accountCode: String = ""

    /**
     * Zero skips the account check. Any other value must equal the current trade account number,
     * or the page closes.
     */
    @JvmField
    var hsAccount: Long = 0

    /**
     * The order of steps matters: inject, set the layout, validate, then wire views. Any early
     * return leaves the RecyclerView without an adapter, which onResume uses as its signal not to
     * load.
     */
    override fun setupViews() {
        Router.inject(this)
        setContentView(R.layout.activity_order_detail)

        if (orderId.isBlank() || marketCode.isBlank()) {
            RDLog.w("必要参数异常，orderId=%s, marketCode=%s ,无法打开订单明细页面", orderId, marketCode)
            this.finish()
            return
        }

        val manager = AccountManager.getInstance()
        // tradeAccountNumber is converted with toLong before comparing. For example, with
        // hsAccount 123 and a current account of 456, the client id for "123" is looked up. If
        // none is found the page finishes at once; otherwise a non-cancelable dialog whose only
        // button finishes the page is shown. In both cases the warning is logged and setupViews
        // returns without wiring any views.
        if (hsAccount != 0L && hsAccount != manager.tradeAccountNumber.toLong()) {
            val targetHSClientId = manager.findHSClientId(hsAccount.toString())
            if (TextUtils.isEmpty(targetHSClientId)) {
                this.finish()
            } else {
                MessageDialog.builder()
                    .setMessage(getString(R.string.switch_account_hint, manager.currentHSClientId, targetHSClientId))
                    .setPositiveButton(getString(R.string.i_know), object : View.OnClickListener {
                        override fun onClick(v: View) {
                            this@OrderDetailActivity.finish()
                        }
                    })
                    .setCancelable(false)
                    .build(hostContext())
                    .show()
            }
            RDLog.w("无法打开订单明细页面，hsAccount = $hsAccount，targetHSClientId = $targetHSClientId")
            return
        }

        findViewById<ImageView>(R.id.backwards).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })

        // A pull gesture reruns the same request. loadOrderDetail ends the refresh with success or
        // failure in either callback.
        findViewById<PullToRefreshLayout>(R.id.pull_refresh_layout)
            .setRefreshListener(object : PullRefreshEvent.OnRefreshListener {
                override fun onRefresh(event: PullRefreshEvent) {
                    loadOrderDetail()
                }
            })
        findViewById<PullToRefreshLayout>(R.id.pull_refresh_layout).setLastUpdateTimeRelateObject(this)

        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter

        // The retry action on the error state reloads through the same path as pull-to-refresh.
        stateViewHelper().setOnRetryClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                loadOrderDetail()
            }
        })

        // The modify and cancel buttons sit inside buttonPanel, which updateButtonPanel only shows
        // after a reply has been stored in the panel's tag.
        findViewById<TextView>(R.id.modify_order).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                navigateToModifyOrder()
            }

        })

        findViewById<TextView>(R.id.cancel_order).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                showCancelKeyboard()
            }

        })
    }

    /**
     * Runs whenever the page comes back to the foreground, for example after OrderChangeActivity
     * closes, so the status and fills shown are refreshed each time.
     */
    override fun onResume() {
        super.onResume()
        // 仅在 setupViews 完成初始化（已设置 adapter）后才加载数据
        if (findViewById<RecyclerView>(R.id.recycler_view).adapter != null) {
            loadOrderDetail()
        }
    }

    /**
     * Copies the last loaded order, read from the button panel's tag, into an OrderModel and opens
     * OrderChangeActivity with it. The arguments are positional and must follow OrderModel's
     * constructor order.
     */
    private fun navigateToModifyOrder() {
        val orderDetail = findViewById<LinearLayout>(R.id.buttonPanel).tag as OrderDetailResp.OrderDetail
        val orderModel = OrderModel(
            orderDetail.orderID,
            orderDetail.stockName,
            orderDetail.stockCode,
            orderDetail.orderPrice,
            orderDetail.orderVol,
            orderDetail.businessPrice,
            orderDetail.businessVol,
            orderDetail.orderTime,
            orderDetail.bidAsk,
            orderDetail.orderStatus,
            orderDetail.orderProp,
            orderDetail.moneyType,
            orderDetail.marketCode,
            "",
            orderDetail.stockType,
            orderDetail.orderDate
        )

        OrderChangeActivity.start(
            hostContext(),
            orderModel
        )
    }

    /**
     * Builds the cancel keyboard from the last loaded order, with a TradeOperatorModel carrying
     * side, id, code, market, price and volume. If an earlier keyboard is still showing, the
     * method returns without doing anything.
     */
    private fun showCancelKeyboard() {
        val orderDetail = findViewById<LinearLayout>(R.id.buttonPanel).tag as OrderDetailResp.OrderDetail
        if (null != keyboardDialog && keyboardDialog!!.isKeyboardShowing()) {
            // 键盘正在显示，直接返回
            return
        }

        keyboardDialog = TradeKeyboardDialog(
            hostContext(),
            orderDetail.stockName,
            getCurrencySymbol(orderDetail.moneyType),
            orderDetail.orderProp,
            TradeOperatorModel.newBuilder()
                .setBidAsk(orderDetail.bidAsk)
                .setOrderId(orderDetail.orderID)
                .setStockCode(orderDetail.stockCode)
                .setMarketCode(orderDetail.marketCode)
                .setOrderPrice(orderDetail.orderPrice)
                .setOrderVol(orderDetail.orderVol)
                .setOperateType("2")
                .build()
        )
        keyboardDialog!!.showDialog()
        // The listener is attached after showDialog. Any dismissal triggers a reload, so a
        // completed cancel shows up as a new status without a manual refresh.
        keyboardDialog!!.addDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(dialog: DialogInterface) {
                loadOrderDetail()
            }
        })
    }

    private fun isAccountCodeBlank(): Boolean {
        return accountCode.isBlank()
    }

    /**
     * Subscribes with a success consumer and an error consumer. The same method serves first load,
     * resume, pull-to-refresh, retry and keyboard dismissal.
     */
    private fun loadOrderDetail() {
        orderRepository.requestOrderDetail(orderId, marketCode, accountCode)
            .subscribe(object : io.reactivex.functions.Consumer<OrderDetailResp.OrderDetail> {
                override fun accept(result: OrderDetailResp.OrderDetail) {
                    RDLog.i("result = %s", result)

                    // The tag is stored before the rows and buttons are rebuilt, so modify and
                    // cancel always act on the newest reply.
                    findViewById<LinearLayout>(R.id.buttonPanel).tag = result
                    findViewById<PullToRefreshLayout>(R.id.pull_refresh_layout).refreshComplete(true)

                    // Replaces the whole row list on each success instead of patching it.
                    adapter.setData(toItemList(result))
                    updateButtonPanel(result)

                    stateViewHelper().showContent()
                }

            }, object : io.reactivex.functions.Consumer<Throwable> {
                override fun accept(e1: Throwable) {
                    RDLog.e("error = %s", e1)

                    // On failure the refresh indicator is stopped. The error state is then shown,
                    // with a flag saying whether the adapter already holds rows from an earlier
                    // load.
                    findViewById<PullToRefreshLayout>(R.id.pull_refresh_layout).refreshComplete(false)

                    stateViewHelper().showError(
                        findViewById<RelativeLayout>(R.id.content_layout),
                        adapter.getDataCount() != 0,
                        true
                    )
                }

            })
    }

    /**
     * Builds rows in a fixed order: one stock header, eight title/value rows with type 0 to 7,
     * then, only if deliverList is not empty, a fills header and one DeliverItem per fill. For
     * example, three fills give 1 + 8 + 1 + 3 = 13 rows, and no fills give 9.
     */
    private fun toItemList(result: OrderDetailResp.OrderDetail): List<ItemData> {
        val list = mutableListOf<ItemData>()
        // Header
        list.add(
            element = TopHeaderData(
                bidAsk = result.bidAsk,
                status = result.orderStatus,
                stockName = result.stockName,
                stockCode = result.stockCode,
                stockType = result.stockType,
                marketCode = result.marketCode,
                viewType = topHeaderType
            )
        )

        // Digest
        list.add(
            element = TitleValueItem(
                type = 0,
                title = getString(R.string.order_number_title),
                value = result.orderID,
                viewType = titleValueType
            )
        )
        list.add(
            element = TitleValueItem(
                type = 1,
                title = getString(R.string.order_type),
                value = TradeUtils.getOrderProp(result.orderProp),
                viewType = titleValueType
            )
        )
        // Orders that OrderPropHelper treats as market orders show "--" for price. Other orders
        // show the currency symbol, a space and the comma-formatted order price.
        list.add(
            element = TitleValueItem(
                type = 2,
                title = getString(R.string.order_price_short),
                value = if (OrderPropHelper.isMarketOrder(result.orderProp)) {
                    "--"
                } else {
                    "${getCurrencySymbol(result.moneyType)} ${StringFormatter.getCommaString(result.orderPrice)}"
                },
                viewType = titleValueType
            )
        )
        list.add(
            element = TitleValueItem(
                type = 3,
                title = getString(R.string.order_amounts),
                value = StringFormatter.getLongCommaString(result.orderVol),
                viewType = titleValueType
            )
        )
        list.add(
            element = TitleValueItem(
                type = 4,
                title = getString(R.string.chengjiaojia),
                value = "${getCurrencySymbol(result.moneyType)} ${StringFormatter.getCommaString(result.businessPrice)}",
                viewType = titleValueType
            )
        )
        list.add(
            element = TitleValueItem(
                type = 5,
                title = getString(R.string.deal_amount),
                value = StringFormatter.getLongCommaString(result.businessVol),
                viewType = titleValueType
            )
        )
        // This row is titled with deal_price but holds businessBalance, formatted like the price
        // rows with the currency symbol.
        list.add(
            element = TitleValueItem(
                type = 6,
                title = getString(R.string.deal_price),
                value = "${getCurrencySymbol(result.moneyType)} ${StringFormatter.getCommaString(result.businessBalance)}",
                viewType = titleValueType
            )
        )
        // orderDate in yyyyMMdd is joined directly to orderTime in HHmmss, so both must have
        // exactly those widths for the combined yyyyMMddHHmmss parse to succeed.
        list.add(
            element = TitleValueItem(
                type = 7,
                title = getString(R.string.order_time),
                value = DateUtils.getStrFormatDate(result.orderDate + result.orderTime, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss"),
                viewType = titleValueType
            )
        )

        // Deliver
        if (!AccountUtils.isEmpty(result.deliverList)) {
            // The fills header row carries only its view type, so plain ItemData is enough.
            list.add(
                element = ItemData(viewType = bottomHeaderType)
            )

            // The branch uses the activity's marketCode, not the reply's. For the HK market the
            // name column holds the opposite seat name and the date shows time then date.
            // Otherwise the name column holds the fill time and the date column only the date.
            // BottomHeaderViewHolder picks its column title by the same test.
            result.deliverList.forEachIndexed { index, item ->
                if (isHkMarket()) {
                    // 港股市场
                    list.add(
                        element = DeliverItem(
                            index = index,
                            count = result.deliverList.size,
                            name = item.oppSeatName,
                            price = StringFormatter.getCommaString(item.businessPrice),
                            amount = StringFormatter.getLongCommaString(item.businessVol),
                            date = DateUtils.getStrFormatDate(item.businessDate + item.businessTime,
                                "yyyyMMddHHmmss", "HH:mm:ss yyyy-MM-dd"),
                            viewType = bottomItemType
                        )
                    )
                } else {
                    // 非港股市场
                    list.add(
                        element = DeliverItem(
                            index = index,
                            count = result.deliverList.size,
                            name = DateUtils.getStrFormatDate(item.businessTime, "HHmmss", "HH:mm:ss"),
                            price = StringFormatter.getCommaString(item.businessPrice),
                            amount = StringFormatter.getLongCommaString(item.businessVol),
                            date = DateUtils.getStrFormatDate(item.businessDate, "yyyyMMdd", "yyyy-MM-dd"),
                            viewType = bottomItemType
                        )
                    )
                }
            }
        }

        return list
    }

    /**
     * The panel is visible only when accountCode is blank and TradeUtils.isCancelable accepts the
     * status. Within it, modify is shown only for an HK market code from the reply whose order
     * prop is not flagged by TradeUtils.isNotModifiable. The cancel button's own visibility is
     * never changed here.
     */
    private fun updateButtonPanel(result: OrderDetailResp.OrderDetail) {
        if (isAccountCodeBlank() && TradeUtils.isCancelable(result.orderStatus)) {
            findViewById<LinearLayout>(R.id.buttonPanel).visibility = View.VISIBLE
            if (StockUtils.isHKMarket(result.marketCode) && !TradeUtils.isNotModifiable(result.orderProp)) {
                findViewById<TextView>(R.id.modify_order).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.modify_order).visibility = View.GONE
            }
        } else {
            findViewById<LinearLayout>(R.id.buttonPanel).visibility = View.GONE
        }
    }

    private fun getCurrencySymbol(moneyType: String): String {
        return TradeUtils.getCurrencySymbol(moneyType)
    }

    private fun isHkMarket(): Boolean {
        return StockUtils.isHKMarket(marketCode)
    }

    /**
     * Takes each row's view type from its ItemData. An id not listed in the when block throws
     * UnsupportedOperationException, so every id added to toItemList needs a branch here.
     */
    private inner class OrderDetailAdapter : BaseRecyclerAdapter<ItemData>() {

        override fun getViewType(position: Int): Int {
            return getItem(position).viewType
        }

        override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<ItemData> {
            return when (viewType) {
                topHeaderType -> {
                    TopHeaderViewHolder(parent)
                }
                titleValueType -> {
                    TopItemViewHolder(parent)
                }
                bottomHeaderType -> {
                    BottomHeaderViewHolder(parent)
                }
                bottomItemType -> {
                    BottomItemViewHolder(parent)
                }
                else -> {
                    throw UnsupportedOperationException("unsupported view type = $viewType")
                }
            }
        }

    }

    /**
     * Base row type. Subclasses add the fields their holder binds, and each holder casts to the
     * subclass that matches its view type.
     */
    private open class ItemData(val viewType: Int)

    private class TopHeaderData(
        val bidAsk: Int,
        val status: String,
        val stockName: String,
        val stockCode: String,
        val stockType: String,
        val marketCode: String,
        viewType: Int
    ) : ItemData(viewType = viewType)

    private class TitleValueItem(
        val type: Int,
        val title: String,
        val value: String,
        viewType: Int
    ) : ItemData(viewType = viewType)

    private class DeliverItem(
        val index: Int,
        val count: Int,
        val name: String,
        val price: String,
        val amount: String,
        val date: String,
        viewType: Int
    ) : ItemData(viewType = viewType)

    /**
     * The click listener is set once in init and reads the currently bound row through getData
     * when clicked. A recycled holder therefore opens the stock it shows now, routed to
     * StockDetail with market, code and type.
     */
    private inner class TopHeaderViewHolder(parent: ViewGroup) : ViewHolder<ItemData>(
        layoutInflater.inflate(R.layout.activity_order_detail_top_header, parent, false)
    ) {

        private val actionButton: TextView = itemView.findViewById(R.id.action)

        private val stateView: TextView = itemView.findViewById(R.id.state)

        private val stockNameView: TextView = itemView.findViewById(R.id.stockName)

        private val stockSymbolView: TextView = itemView.findViewById(R.id.stockSymbol)

        init {
            itemView.findViewById<View>(R.id.stock_layout).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val i = getData() as TopHeaderData
                    Router.build("StockDetail")
                        .withParam("marketCode", i.marketCode)
                        .withParam("stockCode", i.stockCode)
                        .withParam("stockType", i.stockType)
                        .navigate(v.context)
                }
            })
        }

        override fun bindData(item: ItemData, position: Int) {
            val i = item as TopHeaderData
            // bidAsk 0 shows buy with the buy icon, and 1 shows sale with the sell icon. Any other
            // value leaves the action view unchanged.
            if (i.bidAsk == 0) {
                actionButton.setText(R.string.buy)
                actionButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.order_buy, 0, 0, 0)
            } else if (i.bidAsk == 1){
                actionButton.setText(R.string.sale)
                actionButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.order_sell, 0, 0, 0)
            }

            stateView.setText(TradeUtils.getOrderStatusText(i.status))
            stockNameView.text = i.stockName
            stockSymbolView.text = i.stockCode
            stockSymbolView.setCompoundDrawablesWithIntrinsicBounds(
                MarketIconHelper.getMarketIcon(i.marketCode), 0, 0, 0
            )
        }

    }

    /**
     * Binds the eight summary rows, alternating their background by row type.
     */
    private inner class TopItemViewHolder(parent: ViewGroup) : ViewHolder<ItemData>(
        layoutInflater.inflate(R.layout.activity_order_detail_top_item, parent, false)
    ) {

        private val titleView: TextView = itemView.findViewById(R.id.title)

        private val valueView: TextView = itemView.findViewById(R.id.value)

        override fun bindData(item: ItemData, position: Int) {
            val i = item as TitleValueItem
            // Even types 0, 2, 4 and 6 get detail_order_item_bg, and odd types get
            // st_bg_common_normal, which stripes the summary rows by their fixed position.
            if (i.type % 2 == 0) {
                itemView.setBackgroundResource(R.color.detail_order_item_bg)
            } else {
                itemView.setBackgroundResource(R.color.st_bg_common_normal)
            }
            titleView.text = i.title
            valueView.text = i.value
        }

    }

    private inner class BottomHeaderViewHolder(parent: ViewGroup) : ViewHolder<ItemData>(
        layoutInflater.inflate(R.layout.activity_order_detail_bottom_header, parent, false)
    ) {

        private val rivalHeaderView: TextView = itemView.findViewById(R.id.rival)

        /**
         * The column title follows the same HK test as toItemList. HK shows the rival broker and
         * time title, and other markets show the time title, matching what each fill's name field
         * holds.
         */
        override fun bindData(data: ItemData, position: Int) {
            if (isHkMarket()) {
                rivalHeaderView.setText(R.string.rival_broker_time)
            } else {
                rivalHeaderView.setText(R.string.time_name)
            }
        }

    }

    private inner class BottomItemViewHolder(parent: ViewGroup) : ViewHolder<ItemData>(
        layoutInflater.inflate(R.layout.activity_order_detail_bottom_item, parent, false)
    ) {

        private val topLineView: View = itemView.findViewById(R.id.top_line)

        private val bottomLineView: View = itemView.findViewById(R.id.bottom_line)

        private val rivalView: TextView = itemView.findViewById(R.id.rival)

        private val priceView: TextView = itemView.findViewById(R.id.price)

        private val amountView: TextView = itemView.findViewById(R.id.amount)

        private val timeView: TextView = itemView.findViewById(R.id.time)

        /**
         * Hides the connector lines at the ends of the fill list. With count 3, index 0 hides the
         * top line, index 1 shows both, and index 2 hides the bottom. A single fill hides both,
         * and that check must come first because index 0 is also the last index then. INVISIBLE
         * keeps the line's space so rows stay aligned.
         */
        override fun bindData(item: ItemData, position: Int) {
            val i = item as DeliverItem
            when {
                i.count == 1 -> {
                    // 明细仅1条数据，不显示头、尾连线
                    topLineView.visibility = View.INVISIBLE
                    bottomLineView.visibility = View.INVISIBLE
                }
                i.index == 0 -> {
                    // 第一条明细，顶上连线断开
                    topLineView.visibility = View.INVISIBLE
                    bottomLineView.visibility = View.VISIBLE
                }
                i.index == i.count - 1 -> {
                    topLineView.visibility = View.VISIBLE
                    bottomLineView.visibility = View.INVISIBLE
                }
                else -> {
                    topLineView.visibility = View.VISIBLE
                    bottomLineView.visibility = View.VISIBLE
                }
            }

            rivalView.text = i.name
            priceView.text = i.price
            amountView.text = i.amount
            timeView.text = i.date
        }

    }

}
