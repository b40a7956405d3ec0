/*
 * Renders a titled panel whose items sit in a two-column grid. onViewCreated registers the
 * PlateBeforeLaterItemModel binder and attaches the fragment's single adapter to the RecyclerView.
 * Each empty-state update rebuilds the panel from StockDetailHelper2.buildPositionInfo: it sets
 * the title, the icon and the divider, then replaces the adapter's items wholesale. When no info
 * comes back, the panel is hidden. Item rendering depends on the registration done in
 * onViewCreated.
 */
package cn.belnorex.stock.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.stock.data.StockEmptyData
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.model.PlateBeforeLaterItemModel
import cn.belnorex.middleware.viewbinder.PlateBeforeLaterItemBinder
import cn.belnorex.stock.databinding.StockFragmentPlateBeforeLaterLayoutBinding
import cn.belnorex.stock.helper.StockDetailHelper2
import com.drakeet.multitype.MultiTypeAdapter

class StockPlateBeforeLaterFragment :
    StockDetailBaseChildFragment<StockFragmentPlateBeforeLaterLayoutBinding>() {

    /**
     * Created once per fragment instance and shared by onViewCreated, which registers the binder,
     * and onEmptyStateChanged, which swaps the items.
     */
    private val adapter: MultiTypeAdapter = MultiTypeAdapter()

    @SuppressLint("NotifyDataSetChanged")
    override fun onEmptyStateChanged(selectedGreyMarketType: Int, stockEmptyData: StockEmptyData) {
        val panelInfo = StockDetailHelper2.buildPositionInfo(stockEmptyData)
        if (panelInfo != null) {
            binding.clPlateBeforeLaterLayout.visibility = View.VISIBLE
            binding.vHorizontalDividerLine.visibility =
                if (panelInfo.showLine) View.VISIBLE else View.GONE
            binding.tvTitle.setText(panelInfo.titleId)
            binding.ivIcon.setImageResource(panelInfo.iconId)
            Logs.warn("update plate before list, size = ${panelInfo.listInfo.size}")
            // The whole list is replaced and a full refresh is issued, because no diff is computed
            // between the old and new items.
            adapter.items = panelInfo.listInfo
            adapter.notifyDataSetChanged()
        } else {
            binding.clPlateBeforeLaterLayout.visibility = View.GONE
            Logs.warn("update plate before later layout, isVisible = ${binding.clPlateBeforeLaterLayout.visibility == View.VISIBLE}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvPlateBeforeLater.run {
            layoutManager = GridLayoutManager(requireContext(), 2)
            // The this@ qualifier is needed because inside run the bare name adapter resolves to
            // the RecyclerView's own property, not the fragment field.
            this@StockPlateBeforeLaterFragment.adapter.register(
                PlateBeforeLaterItemModel::class.java,
                PlateBeforeLaterItemBinder()
            )
            this.adapter = this@StockPlateBeforeLaterFragment.adapter
        }
    }

    companion object
}
