/*
 * Shows basic account information for one client as a multi-type list. It starts with the rows
 * from MineListHelper.buildItemList, and any non-null fee list from the view model replaces them
 * whole. onCreate resolves the client id from the intent before building views, so the initial
 * rows, the trade-account check and the fee query all use the same id. The view model is created
 * lazily on its first use, which is the fee-list observer set up in initViews.
 */
package cn.belnorex.mine.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.CommonTipModel
import cn.belnorex.middleware.model.SwitchClientType
import cn.belnorex.middleware.widget.viewbinder.CommonTipViewBinder
import cn.belnorex.mine.business.BasicInfoViewModel
import cn.belnorex.mine.databinding.MineActivityBasicInfoBinding
import cn.belnorex.mine.helper.MineListHelper
import cn.belnorex.mine.model.MarketFeeItem
import cn.belnorex.mine.model.PlaceholderItem
import cn.belnorex.mine.model.TwoTextItem
import cn.belnorex.mine.viewbinder.BasicAccountInfoViewBinder
import cn.belnorex.mine.viewbinder.BasicInfoFeeViewBinder
import cn.belnorex.mine.viewbinder.BasicInfoMiddleLineViewBinder
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import ui.items.BoldTextItem
import app.res3.StringIds
import app.resources.DrawableIds
import app.ui.titlesubtitle.ToolbarButtonBuilder

@Route(path = "/belnorex_mine/BasicInfoActivity")
class BasicInfoActivity : BaseViewBindingTranslucentActivity<MineActivityBasicInfoBinding>() {

    /**
     * This value only serves until onCreate replaces it with resolveClientId.
     */
    private var clientId: Int = MiddlewareManager.userProtocol.getCurrentClientId()

    private lateinit var adapter: MultiTypeAdapter

    /**
     * First accessed in initViews when the fee observer is attached.
     */
    val viewModel by lazy { createViewModel() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede initViews, because buildItemList reads clientId.
        clientId = resolveClientId()
        initViews()
        val hasTradeAccount = MiddlewareManager.userProtocol.hasTradeAccount(clientId)
        // Fees are queried only when the client has a trade account. Otherwise the default items
        // stay as they are.
        if (hasTradeAccount) {
            viewModel.queryFareFee(clientId)
        }
    }

    private fun createViewModel(): BasicInfoViewModel {
        return ViewModelProvider(
            this,
        ).get(BasicInfoViewModel::class.java)
    }

    private fun initViews() {
        binding.customToolBar.addItem(
            ToolbarButtonBuilder(this, 0)
                .setIcon(DrawableIds.backIcon)
                .setVisibility(if (isTaskRoot) View.GONE else View.VISIBLE)
                .setOnClickListener { onBackClick(it) }
        )
        binding.customToolBar.addItem(
            BoldTextItem(this)
                .setTextRes(StringIds.mine_basic_info_title)
        )
        // The initial rows are built for the resolved client; the four registered types are the
        // row kinds this list can draw.
        adapter = MultiTypeAdapter(MineListHelper.buildItemList(clientId))
        adapter.register(TwoTextItem::class.java, BasicAccountInfoViewBinder())
        adapter.register(PlaceholderItem::class.java, BasicInfoMiddleLineViewBinder())
        adapter.register(CommonTipModel::class.java, CommonTipViewBinder())
        adapter.register(MarketFeeItem::class.java, BasicInfoFeeViewBinder())
        binding.recyclerView.adapter = adapter
        // Attached before queryFareFee is called in onCreate.
        viewModel.fareFeeListLiveData.observe(this) { list -> onAccountInfoChanged(list) }
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onAccountInfoChanged(items: List<Any>?) {
        // null emissions keep the current rows. A non-null list replaces every row, including the
        // initial ones from buildItemList.
        if (items != null) {
            adapter.items = items
            adapter.notifyDataSetChanged()
        }
    }

    // Uses the client id passed in the intent only if it belongs to one of the user's clients
    fun resolveClientId(): Int {
        val id = MiddlewareManager.userProtocol.getCurrentClientId()
        // With the user's clients 3 and 5, an intent id of 5 returns 5, while 9 falls back to the
        // current id. A missing extra defaults to the current id, which is returned even if it is
        // not in the list.
        return intent.getIntExtra("KEY_CLIENT_ID", id).let { targetId ->
            MiddlewareManager.userClientProtocol.getClientsByType(SwitchClientType.All)
                .firstOrNull { it.clientId == targetId }?.clientId ?: id
        }
    }

}
