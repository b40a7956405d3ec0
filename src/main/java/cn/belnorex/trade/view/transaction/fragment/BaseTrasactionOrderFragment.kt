/*
 * Base for order-screen fragments: once the view exists, it observes stock info from the
 * activity-scoped status view model and hands each value to onBasicInfoUpdated.
 */
package cn.belnorex.trade.view.transaction.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.middleware.model.trade.TransactionStockBasicInfoModel
import cn.belnorex.trade.business.TradeOrderPageStatueViewModel

abstract class BaseTrasactionOrderFragment<VB : ViewBinding> : BaseViewBindingFragment<VB>() {

    // Shared with the host activity so all order fragments see the same state
    private val viewModelLazy by activityViewModels<TradeOrderPageStatueViewModel>()

    /**
     * Overrides must call super, or the stock info observer is never registered.
     */
    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeBasicInfo()
    }

    fun getStatusViewModel(): TradeOrderPageStatueViewModel = viewModelLazy

    private fun handleBasicInfo(model: TransactionStockBasicInfoModel) {
        onBasicInfoUpdated(model)
    }

    fun observeBasicInfo() {
        // Tied to the view lifecycle, so delivery stops when the view is destroyed and the latest
        // value arrives on subscription.
        getStatusViewModel().stockInfoLiveData.observe(viewLifecycleOwner, ::handleBasicInfo)
    }

    abstract fun onBasicInfoUpdated(model: TransactionStockBasicInfoModel)
}
