/*
 * Shows a paged list of IpoHeaderModel rows backed by DeliveredViewModel. onViewCreated builds the
 * views, then registers observers, then requests the first load. Results arrive through
 * deliveredList as a hasMore/items pair, and status switches between the full-screen failed view
 * and the footer error. Load-more and footer retry call refresh, which passes true to
 * queryDelivered. The first load, the reload button and the date header pass false. Every query
 * carries the current dateSortOrder.
 */
package cn.belnorex.stock.newstock.fragment

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.model.apply.IpoHeaderModel
import app.res.DrawableIds
import res.StringIds
import app.res.ViewIds

import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.model.Status
import cn.belnorex.middleware.widget.viewbinder.CommonLoadMoreAdapter
import cn.belnorex.stock.databinding.StockFragmentDeliveredBinding
import cn.belnorex.stock.newstock.business.DeliveredViewModel
import cn.belnorex.stock.newstock.viewbinder.DeliveredItemBinder

import com.drakeet.multitype.MultiTypeAdapter

class DeliveredFragment : BaseTopFragment<StockFragmentDeliveredBinding>() {

    val viewModel by lazy {
        ViewModelProvider(this).get(DeliveredViewModel::class.java)
    }

    lateinit var adapter: MultiTypeAdapter
    lateinit var loadMoreWrapper: CommonLoadMoreAdapter
    /**
     * Sort flag sent with every query; starts at 1 and the date header only flips it between 0 and
     * 1.
     */
    private var dateSortOrder: Int = 1

    private fun observeViewModel() {
        viewModel.deliveredList.observe(viewLifecycleOwner) {
            val (hasMore, newData) = it
            // An empty result shows the empty view and leaves the adapter items and footer state
            // as they were.
            if (newData.isEmpty()) {
                // 显示空数据
                binding.failedLoadingEmptyLayout.showEmpty()
            } else {
                // 隐藏空状态
                binding.failedLoadingEmptyLayout.hideEmptyView()
                // Replaces the adapter's whole item list with the emitted list rather than
                // appending to it.
                adapter.items = newData
                loadMoreWrapper.finishLoad(hasMore)
            }
        }
        viewModel.status.observe(viewLifecycleOwner) {
            when (it) {
                is Status.Success -> {
                    binding.failedLoadingEmptyLayout.scheduleHideFailed()
                }
                is Status.Failed -> {
                    // With no rows on screen the failure takes the whole area; otherwise only the
                    // footer shows an error, so existing rows stay visible.
                    if (adapter.items.isEmpty()) {
                        // 如果没有数据就显示错误
                        binding.failedLoadingEmptyLayout.scheduleShowFailed()
                    } else {
                        loadMoreWrapper.showError()
                    }
                    //处理错误信息
                    if (isFragmentVisible) {
                        ErrorHelper.handleError(requireContext(), it.error)
                    }
                }
                else -> {}
            }
        }
    }

    private fun initViews() {
        //错误view相关处理
        with(binding.failedLoadingEmptyLayout) {
            setFailedView(StatusViewBuilder.buildErrorView(requireContext()))
            setLoadingView(StatusViewBuilder.buildBackgroundView(requireContext()))
            setEmptyView(
                StatusViewBuilder.buildFullView(
                    requireContext(),
                    desc = StringIds.resIdH4
                )
            )
            // Retry from the full-screen failed view goes through loadData, so it passes false.
            bindReloadButton(ViewIds.viewIdZ) {
                Logs.wtf("on click button retry for request")
                loadData(action = {})
            }
        }

        adapter = MultiTypeAdapter()
        adapter.register(IpoHeaderModel::class.java, DeliveredItemBinder())

        //封装了加载更多的adapter
        loadMoreWrapper = CommonLoadMoreAdapter(adapter)

        //adapter设置相关配置
        with(binding.rvDelivered) {
            layoutManager = LinearLayoutManager(context)
            adapter = loadMoreWrapper
        }
        loadMoreWrapper.setLoadMoreEnabled(true)
        // Load-more and footer retry both pass true through refresh.
        loadMoreWrapper.setOnLoadMoreListener { this.refresh() }
        loadMoreWrapper.setReloadClickListener(ViewIds.viewIdYc) { refresh() }

        binding.llTitle.tvApplyDate.setOnClickListener {
            // Example: at 1, a tap sets 0 and shows drawableIdW; a second tap sets 1 and shows
            // drawableIdX. Any other value would leave it unchanged.
            when (dateSortOrder) {
                0 -> {
                    // 排序顺序为0时，更改为1
                    dateSortOrder = 1
                    binding.llTitle.tvApplyDate.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableIds.drawableIdX, 0)
                }
                1 -> {
                    // 排序顺序为1时，更改为0
                    dateSortOrder = 0
                    binding.llTitle.tvApplyDate.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableIds.drawableIdW, 0)
                }
            }

            // Reloads with the new order.
            loadData {}
        }
    }

    fun refresh() {
        viewModel.queryDelivered(true, dateSortOrder)
    }

    override fun loadData(action: (() -> Unit)?) {
        viewModel.queryDelivered(false, dateSortOrder, action)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers use the lateinit adapter and loadMoreWrapper, so initViews must run before
        // observeViewModel.
        initViews()
        observeViewModel()
        loadData { }
    }

    /**
     * Returns true before the view exists. Afterwards it returns true only while the list cannot
     * scroll further up, meaning it is at the top.
     */
    override fun isLazyEnabled(): Boolean {
        if (isViewCreated) {
            return !binding.rvDelivered.canScrollVertically(-1)
        }
        return true
    }

}
