/*
 * Renders a card that lists the best-return funds for one duration tab, with a title and a link to
 * the fund rank list. On bind, the binder builds one RadioButton per tab and gives this bind's
 * list adapter to each button's listener. It then checks the tab stored in selectedIndex. That
 * check fires the button's listener, which writes the index back to the data source, sorts that
 * tab's funds by return rate in descending order, and refreshes the adapter. The adapter shows at
 * most three rows, each with a rank icon and a link to fund details.
 */
package cn.belnorex.trade.viewbinder

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.logger.Logs
import com.drakeet.multitype.ItemViewBinder
import model.BestReturnFund
import model.BestReturnFundItem
import resource.R
import router.Router
import util.FundTextUtils
import util.RouteUrls

/**
 * 收益率最佳基金卡片。
 *
 * 顶部为标题和跳转基金榜单的入口，中间是一组时长筛选 tab，
 * 下方列表展示当前选中 tab 下的基金（最多三条，按收益率从高到低排序）。
 */
class BestReturnFundViewBinder : ItemViewBinder<BestReturnFund, BestReturnFundViewBinder.InternalViewHolder>() {

    /**
     * - titleView：标题文本
     * - radioGroup：时长筛选 tab
     * - recyclerView：基金列表
     * - actionView：点击跳转到基金榜单页面
     */
    class InternalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.title)
        val radioGroup: RadioGroup = itemView.findViewById(R.id.radio_group)
        val recyclerView: RecyclerView = itemView.findViewById(R.id.recycler_view)
        val actionView: TextView = itemView.findViewById(R.id.action)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): InternalViewHolder {
        val itemView = inflater.inflate(R.layout.item_best_return_fund, parent, false)
        val innerViewHolder = InternalViewHolder(itemView)
        val ctx = parent.context
        // The layout manager is set once per holder, but the adapter and the tab buttons are
        // rebuilt on every bind because holders are recycled.
        innerViewHolder.recyclerView.layoutManager = LinearLayoutManager(ctx)
        return innerViewHolder
    }

    /**
     * The list gets no data directly here. Rows only appear once the radioGroup.check call below
     * triggers onTimeFilterChanged through the checked tab's listener.
     */
    override fun onBindViewHolder(holder: InternalViewHolder, item: BestReturnFund) {
        val context = holder.itemView.context
        val inflater = LayoutInflater.from(context)

        holder.titleView.text = item.title

        // A fresh adapter is made per bind and captured by this bind's tab listeners, so tab
        // changes never update an adapter left over from a previously bound item.
        val adapter = BestReturnFundItemAdapter(context)
        holder.recyclerView.adapter = adapter

        // 点击跳转到基金榜单页面
        holder.actionView.setOnClickListener {
            openFundRankList(it)
        }

        val radioGroup = holder.radioGroup
        val radioButtons = createRadioButtons(inflater, radioGroup, item, adapter)
        // With no tabs the bind stops here, so the new adapter keeps its empty list and no tab is
        // checked.
        if (radioButtons.isEmpty()) return

        // Clears the buttons a recycled holder may still carry from the previous item before
        // adding the new ones.
        radioGroup.removeAllViews()
        // The buttons must be in the group before the check below can find them. selectedIndex
        // must lie within tabs' range, or getChildAt returns null.
        radioButtons.forEach { button -> radioGroup.addView(button) }
        // 选中数据源中记录的 tab
        radioGroup.check(radioGroup.getChildAt(item.selectedIndex).id)
    }

    /**
     * 为 [BestReturnFund.tabs] 中的每个时长 tab 创建一个 RadioButton，
     * 选中态文字加粗并刷新下方的基金列表，未选中态恢复普通字重。
     */
    fun createRadioButtons(
        inflater: LayoutInflater,
        radioGroup: RadioGroup,
        item: BestReturnFund,
        adapter: BestReturnFundItemAdapter
    ): List<RadioButton> {
        // Produces exactly one button per tab index. A null tab still gets a button, with no text.
        val list = ArrayList<RadioButton>()
        for (index in item.tabs.indices) {
            val tab = item.tabs[index]
            val radioButton = inflater.inflate(R.layout.item_best_return_fund_tab, radioGroup, false) as RadioButton
            radioButton.text = tab?.name
            // Each listener captures its own loop index, so checking the third button passes index
            // 2 to onRadioChecked.
            radioButton.setOnCheckedChangeListener { buttonView, isChecked ->
                onRadioChecked(index, item, adapter, buttonView, isChecked)
            }
            list.add(radioButton)
        }
        return list
    }

    /**
     * 选中态的处理统一收敛在这里：
     * 1. 被选中时把字体设为粗体，并根据当前 index 刷新下方的基金列表；
     * 2. 取消选中时恢复默认字重。
     */
    private fun onRadioChecked(
        index: Int,
        item: BestReturnFund,
        adapter: BestReturnFundItemAdapter,
        button: CompoundButton,
        isChecked: Boolean
    ) {
        // RadioGroup unchecks the previous button and checks the new one. The previous button
        // therefore falls into the else branch, and only the newly checked one reloads the list.
        if (isChecked) {
            button.typeface = Typeface.DEFAULT_BOLD
            onTimeFilterChanged(index, item, adapter)
        } else {
            button.typeface = Typeface.DEFAULT
        }
    }

    /**
     * 切换时长 tab 时记录选中的 index，取出对应 tab 下排好序的基金列表并刷新适配器。
     *
     * @param index 当前被选中的 tab 索引。
     * @param item 包含所有 tab 以及每个 tab 下基金列表的数据源。
     * @param adapter 下方承载基金的 RecyclerView 适配器。
     */
    @SuppressLint("NotifyDataSetChanged")
    fun onTimeFilterChanged(index: Int, item: BestReturnFund, adapter: BestReturnFundItemAdapter) {
        Logs.info("best return fund time filter checked index is changed, refresh fund item list, index = $index")

        // 把当前选中的 index 同步回数据源
        item.selectedIndex = index
        // Writing the index back first means a later rebind of the same item restores this tab.
        adapter.setItems(getSortedFunds(item, index))
        // The whole list is replaced, so the entire adapter is refreshed rather than individual
        // rows.
        adapter.notifyDataSetChanged()
    }

    /**
     * 取出当前 tab 的基金列表，按收益率从高到低排序后返回。
     * 收益率为空或解析失败时视为 0。
     */
    fun getSortedFunds(item: BestReturnFund, selectedIndex: Int): List<BestReturnFundItem> {
        val tabs = item.tabs
        // An empty tabs list or a null tab gives an empty list. Otherwise the tab's own funds list
        // is used.
        val currentTabList: MutableList<BestReturnFundItem> = if (tabs.isNotEmpty()) {
            tabs[selectedIndex]?.funds ?: ArrayList()
        } else {
            ArrayList()
        }
        // Sorting happens in place, so the tab's funds list in the data source is reordered as
        // well. Lists of 0 or 1 items are left as they are.
        if (currentTabList.size > 1) currentTabList.sortWith(ReturnRateComparator())
        return currentTabList
    }

    /**
     * 跳转到基金榜单页面。
     */
    private fun openFundRankList(view: View) {
        Logs.info("click best return fund, route to fund rank list")
        // Uses the clicked view's context for routing.
        Router.route(RouteUrls.fundRankList(), view.context)
    }

    /**
     * 收益率最佳基金列表的适配器。
     *
     * itemCount 返回 `min(list.size, 3)`，无论传入多少条数据，最多只渲染三条。
     */
    class BestReturnFundItemAdapter(
        context: Context
    ) : RecyclerView.Adapter<BestReturnFundItemAdapter.BestReturnFundItemViewHolder>() {

        private val inflater: LayoutInflater = LayoutInflater.from(context)
        /**
         * Starts empty, so itemCount is 0 until setItems is called.
         */
        private var items: List<BestReturnFundItem> = ArrayList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BestReturnFundItemViewHolder {
            val itemView = inflater.inflate(R.layout.item_best_return_fund_row, parent, false)

            return BestReturnFundItemViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: BestReturnFundItemViewHolder, position: Int) {
            // position is always below itemCount, which never exceeds items.size, so this index is
            // in range.
            val item = items[position]
            holder.titleView.text = item.title
            holder.subtitleView.text = item.subtitle

            // 展示收益率
            FundTextUtils.bindFundValue(holder.valueView, item.returnRate)

            // 第 1/2/3 名使用不同的图标
            val iconRes = getRankIconRes(position)
            // Because itemCount is capped at 3, only positions 0 to 2 reach here, and the -1
            // branch of getRankIconRes is not used by this call.
            holder.iconView.setImageResource(iconRes)

            // 最后一项隐藏分割线
            if (position == itemCount - 1) {
                holder.dividerView.visibility = View.GONE
            } else {
                holder.dividerView.visibility = View.VISIBLE
            }

            holder.itemView.setOnClickListener {
                openFundInfo(item, it)
            }
        }

        override fun getItemCount(): Int {
            // With 5 funds this returns 3, and the divider is hidden on position 2. With 2 funds
            // it returns 2, and the divider is hidden on position 1.
            return minOf(items.size, 3)
        }

        /**
         * 整批替换当前列表。
         */
        fun setItems(itemList: List<BestReturnFundItem>) {
            // Only stores the reference and does not notify. The caller must call
            // notifyDataSetChanged, as onTimeFilterChanged does.
            items = itemList
        }

        /**
         * 点击某条基金时，路由到基金详情页，行为与 [FundItemViewBinder] 中保持一致，
         * 都使用 [RouteUrls.fundInfo] 并传入对应的 productId。
         */
        private fun openFundInfo(item: BestReturnFundItem, view: View) {
            Logs.info("click best return fund item, route to fund info with product id, productId = ${item.productId}")
            // The route is built from the clicked fund's productId.
            Router.route(RouteUrls.fundInfo(item.productId), view.context)
        }

        /**
         * 根据列表中的下标返回前三名对应的图标资源，其余下标返回 -1。
         */
        @DrawableRes
        fun getRankIconRes(position: Int): Int {
            return when (position) {
                0 -> R.drawable.ic_rank_first
                1 -> R.drawable.ic_rank_second
                2 -> R.drawable.ic_rank_third
                else -> -1
            }
        }

        class BestReturnFundItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val titleView: TextView = itemView.findViewById(R.id.fund_title)
            val subtitleView: TextView = itemView.findViewById(R.id.fund_subtitle)
            val valueView: TextView = itemView.findViewById(R.id.fund_return_rate)
            val iconView: ImageView = itemView.findViewById(R.id.rank_icon)
            val dividerView: View = itemView.findViewById(R.id.divider)
        }
    }

    /**
     * 按收益率从高到低排序，空值或无法解析时视为 0。
     */
    class ReturnRateComparator : Comparator<BestReturnFundItem> {
        override fun compare(o1: BestReturnFundItem, o2: BestReturnFundItem): Int {
            val o1Rate = o1.returnRate?.toFloatOrNull() ?: 0f
            val o2Rate = o2.returnRate?.toFloatOrNull() ?: 0f
            // Arguments are swapped to sort in descending order. For o1 = "12.5" and o2 = null, 0
            // compared with 12.5 is negative, so o1 comes first. "abc" parses to null and ranks
            // like 0.
            return o2Rate.compareTo(o1Rate)
        }
    }
}
