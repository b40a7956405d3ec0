/*
 * Shows two charts for one asset: a buy/sell flow distribution and a historical net money flow.
 * The asset id comes from the fragment arguments. Each chart layout's period selector stores the
 * chosen period and asks CryptoDataViewModel to reload that chart. The view model's two LiveData
 * streams, observed on the view lifecycle, push the results back into the layouts. Loads are
 * triggered by onVisible, by a period change and by refresh(), and all of them reuse the stored
 * periods.
 */
package cn.belnorex.va.detail.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.data.network.entity.va.CryptoFlowDistributionModel
import cn.belnorex.data.network.entity.va.CryptoHisMoneyFlowModel
import cn.belnorex.middleware.model.Result
import cn.belnorex.va.databinding.VaFragmentDataBinding
import cn.belnorex.va.detail.viewmodel.CryptoDataViewModel
import app.chart.mapper.TypeSelectListener
import spread.Refreshable

internal class CryptoDataFragment : BaseViewBindingFragment<VaFragmentDataBinding>(), Refreshable {

    /**
     * Stays "" until onViewCreated reads the arguments. onVisible skips loading while it is empty,
     * but the period handlers and refresh() do not check it.
     */
    private var assetId: String = ""
    private val viewModel by viewModels<CryptoDataViewModel>()

    /**
     * The periods are fields so that visibility and refresh reloads keep the user's last selection
     * instead of going back to the defaults "1m" and "D".
     */
    private var flowPeriod = "1m" // 默认周期
    private var netMoneyPeriod = "D" // 默认日

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument falls back to "", which stops the loads in onVisible.
        assetId = arguments?.getString(ARG_ASSET_ID) ?: ""
        setupPeriodListeners()
        observeViewModel()
    }

    override fun onVisible() {
        super.onVisible()
        if (assetId.isNotEmpty()) {
            viewModel.loadFlowDistribution(assetId, flowPeriod)
            viewModel.loadHisNetMoneyFlow(assetId, netMoneyPeriod)
        }
    }

    private fun setupPeriodListeners() {
        // 买卖单分布周期切换
        binding.flowDistributionLayout.setOnPeriodSelectedListener(object : TypeSelectListener {
            override fun onTypeSelected(type: String) {
                onFlowPeriodSelected(type)
            }
        })

        // 流向净额图周期切换
        binding.netMoneyFlowLayout.setOnPeriodSelectedListener(object : TypeSelectListener {
            override fun onTypeSelected(type: String) {
                onMoneyPeriodSelected(type)
            }
        })
    }

    private fun onFlowPeriodSelected(type: String) {
        flowPeriod = type
        viewModel.loadFlowDistribution(assetId, flowPeriod)
    }

    private fun onMoneyPeriodSelected(type: String) {
        netMoneyPeriod = type
        viewModel.loadHisNetMoneyFlow(assetId, netMoneyPeriod)
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner means binding is only touched while the view exists,
        // and the observers are removed when the view is destroyed.
        viewModel.flowDistributionLiveData.observe(viewLifecycleOwner) { result ->
            onDistributionResult(result)
        }
        viewModel.hisMoneyFlowLiveData.observe(viewLifecycleOwner) { result ->
            onMoneyFlowResult(result)
        }
    }

    /**
     * A Success with null data leaves the chart as it is. A Failed shows the empty state only when
     * it carries no data, so a failure that still has data keeps the current chart.
     */
    private fun onDistributionResult(result: Result<CryptoFlowDistributionModel?>) {
        when (result) {
            is Result.Success -> {
                result.data?.let { model ->
                    binding.flowDistributionLayout.setData(model)
                }
            }

            is Result.Failed -> {
                if (result.data == null) {
                    binding.flowDistributionLayout.showEmptyState()
                }
            }
        }
    }

    private fun onMoneyFlowResult(result: Result<CryptoHisMoneyFlowModel?>) {
        when (result) {
            is Result.Success -> {
                result.data?.let { model ->
                    binding.netMoneyFlowLayout.setData(model.data, requireContext())
                }
            }

            is Result.Failed -> {
                // Unlike the distribution chart, every failure here shows the empty state,
                // whatever result.data holds.
                binding.netMoneyFlowLayout.showEmptyStateDelayed()
            }
        }
    }

    /**
     * Reloads only while the fragment is resumed, using the stored periods.
     */
    override fun refresh() {
        if (isResumed) {
            viewModel.loadFlowDistribution(assetId, flowPeriod)
            viewModel.loadHisNetMoneyFlow(assetId, netMoneyPeriod)
        }
    }

    companion object {
        private const val ARG_ASSET_ID = "asset_id"
        fun newInstance(assetId: String): CryptoDataFragment {
            return CryptoDataFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_ASSET_ID, assetId)
                }
            }
        }
    }
}
