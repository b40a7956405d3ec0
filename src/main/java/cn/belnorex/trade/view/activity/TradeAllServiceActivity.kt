/*
 * Lists all trade service entries, as FuncEntryGroup rows, for a service type taken from the
 * intent. onCreate builds the toolbar, then the recycler view and status layout, and then
 * observeViewModel creates the view model, subscribes and issues the first load. Each request
 * first shows the loading view. The result handler then fills the list on success or schedules the
 * failed view on failure, and the reload button repeats the initial request.
 */
package cn.belnorex.trade.view.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.Result
import cn.belnorex.skin.annotation.Skinable
import cn.belnorex.trade.business.TradeAllServiceViewModel
import cn.belnorex.trade.databinding.TradeActivityAllServiceBinding
import cn.belnorex.trade.viewbinder.TradeFuncEntryViewBinder
import app.ui.titlesubtitle.ToolbarButtonBuilder
import ui.items.BoldTextItem
import app.resources2.DrawableIds
import app.resources2.StringIds
import app.resources2.ViewIds
import app.asset.model.TradeFuncEntriesModel
import app.asset.model.FuncEntryGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter

@Skinable
@Route(path = "/belnorex_trade/TradeAllServiceActivity")
class TradeAllServiceActivity : BaseViewBindingTranslucentActivity<TradeActivityAllServiceBinding>() {

    lateinit var viewModel: TradeAllServiceViewModel
    lateinit var multiTypeAdapter: MultiTypeAdapter
    /**
     * Defaults to 1 and is overwritten in onCreate before any request uses it.
     */
    private var functionServiceType: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to 1 when the extra is absent.
        functionServiceType = intent.getIntExtra("key_function_service_type", 1)
        // toolbar
        setupToolbar()
        // recycler view
        setupRecyclerView()
        // view model
        observeViewModel()

    }

    private fun setupToolbar() {
        binding.ctTradeAllService.addItem(BoldTextItem(this).setTextRes(StringIds.allServiceTitle))
        // Back is wired with setOnClickListener on the value addItem returns, and it finishes the
        // activity.
        binding.ctTradeAllService.addItem(ToolbarButtonBuilder(this, 0).leftIcon(DrawableIds.iconBack))
            .setOnClickListener {
                onBackClick()
            }
    }

    private fun setupRecyclerView() {
        multiTypeAdapter = MultiTypeAdapter().apply {
            register(FuncEntryGroup::class.java, TradeFuncEntryViewBinder())
        }
        binding.rvTradeAllService.layoutManager = LinearLayoutManager(this)
        binding.rvTradeAllService.adapter = multiTypeAdapter

        // No empty view is assigned, so only the loading and failed states are shown.
        binding.flelTradeAllService.failedView = StatusViewBuilder.buildErrorView(this)
        binding.flelTradeAllService.loadingView = StatusViewBuilder.buildBackgroundView(this)
        binding.flelTradeAllService.bindReloadButton(ViewIds.reloadButton) {
            onReloadClick()
        }
    }

    /**
     * The view model must be assigned before observing and before requestServices, because it is
     * lateinit.
     */
    private fun observeViewModel() {
        viewModel = ViewModelProvider(this)
            .get(TradeAllServiceViewModel::class.java)
        viewModel.serviceResult.observe(this) {
            onServiceResult(it)
        }
        requestServices(Action.InitLoading())
    }

    /**
     * Shows loading before every request, and onServiceResult later hides it on success. The
     * initial load and reloads both pass Action.InitLoading.
     */
    fun requestServices(action: Action) {
        binding.flelTradeAllService.showLoading()
        viewModel.loadServices(this, functionServiceType, action)
    }

    private fun onBackClick() {
        finish()
    }

    private fun onReloadClick() {
        Logs.wtf("click on failed reload button to reload all services")
        requestServices(Action.InitLoading())
    }

    /**
     * Other Result types fall through and do nothing.
     */
    private fun onServiceResult(result: Result<*>) {
        when (result) {
            is Result.Success -> {
                Logs.wtf("receive trade service data, result is success")
                binding.flelTradeAllService.apply {
                    hideLoading()
                    scheduleHideFailed()
                }
                // Null data leaves the list unchanged. Non-null data of another type would throw
                // at this cast.
                val data = result.data as TradeFuncEntriesModel?
                data?.apply {
                    multiTypeAdapter.items = tradeFuncEntryModels
                    multiTypeAdapter.notifyDataSetChanged()
                }
            }
            is Result.Failed -> {
                Logs.wtf("receive trade service data, result is fail")
                binding.flelTradeAllService.apply {
                    // On failure the list keeps whatever it last showed.
                    scheduleShowFailed()
                }
            }
        }
    }
}
