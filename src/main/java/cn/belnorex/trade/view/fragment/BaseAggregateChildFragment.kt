/*
 * Abstract base for a child list fragment of an aggregate screen. On view creation it takes the
 * TradeAggregateViewModel that belongs to the parent fragment, builds a MultiTypeAdapter that
 * subclasses fill through bindAdapter, and then observes the parent's two hide flags. A change to
 * either flag calls refreshAggregate on the shared view model, and the assets flag also swaps the
 * detail-entry icon.
 */
package cn.belnorex.trade.view.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.belnorex.base.component.BaseRecycleFragment
import cn.belnorex.trade.business.TradeAggregateViewModel
import cn.belnorex.trade.databinding.TradeFragmentFundAggregateBinding
import com.drakeet.multitype.MultiTypeAdapter
import app.resources2.DrawableIds

abstract class BaseAggregateChildFragment :
    BaseRecycleFragment<TradeFragmentFundAggregateBinding>(TradeFragmentFundAggregateBinding::inflate), TradeListBinder {
    lateinit var mAdapter: MultiTypeAdapter
    lateinit var aggregateParentViewModel: TradeAggregateViewModel

    private fun observeViewModel() {
        // Observation delivers the current value at once, so data refreshes when the view is
        // created. A null flag counts as not hidden.
        aggregateParentViewModel.hideProfitLiveData.observe(viewLifecycleOwner) {
            reloadData(it == true)
        }
        aggregateParentViewModel.hideAssetsLiveData.observe(viewLifecycleOwner) {
            updateDetailIcon(it == true)
        }
        reset()
    }

    private fun reloadData(hide: Boolean) {
        aggregateParentViewModel.refreshAggregate()
    }

    private fun updateDetailIcon(hideAssets: Boolean) {
        // A change to the assets flag refreshes the data too, just as the profit flag does in
        // reloadData.
        aggregateParentViewModel.refreshAggregate()
        binding?.layoutAggregateAssets?.ivAggregateAssetsDetailEntry?.setImageResource(
            if (hideAssets) {
                DrawableIds.detailEntryHiddenIcon
            } else {
                DrawableIds.detailEntryShownIcon
            }
        )
    }

    private fun onAssetsClick(view: View) {
        // The icon is not set here; it follows whatever hideAssetsLiveData emits next.
        aggregateParentViewModel.toggleHideAssets()
    }

    open fun initViews() {
        binding?.layoutAggregateAssets?.clAssetsContent?.setOnClickListener {
            onAssetsClick(it)
        }
        // Subclasses register their item binders here, before the adapter is attached to the
        // RecyclerView.
        mAdapter = MultiTypeAdapter().apply {
            bindAdapter(this)
        }
        binding?.rvTradeFundAggregate?.layoutManager = LinearLayoutManager(context)
        binding?.rvTradeFundAggregate?.adapter = mAdapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the parent fragment, so every child of the same parent shares one instance;
        // requireParentFragment throws if there is no parent fragment. This must be assigned
        // before observeViewModel reads it.
        aggregateParentViewModel = ViewModelProvider(requireParentFragment())[TradeAggregateViewModel::class.java]

        initViews()
        observeViewModel()
    }

    /**
     * True when the scroll view exists and is scrolled to its top.
     */
    override fun isLazyEnabled(): Boolean {
        return binding?.scrollView?.canScrollVertically(-1) == false
    }
}
