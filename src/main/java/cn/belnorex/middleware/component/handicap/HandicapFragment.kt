/*
 * Shows a two-sided level display: sale and buy prices and volumes, average and close prices, two
 * progress bars, and a two-column grid of HandicapLevelItem rows. HandicapViewModel pushes
 * HandicapModel snapshots, and updateHandicap writes each one into the views. A null snapshot
 * hides the whole block. The adapter, the view model and the shared items list are all set up in
 * onViewCreated, which must run before any update or any getModels call. getModels exposes the
 * view model to callers as a DataListener under a fixed key.
 */
package cn.belnorex.middleware.component.handicap

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.base.component.BaseNormalFragment
import cn.belnorex.base.utils.DensityUtils
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.R
import cn.belnorex.middleware.helper.ThemeColors
import cn.belnorex.middleware.manager.ColorManager
import com.drakeet.multitype.MultiTypeAdapter
import entity.HandicapLevelItem
import entity.HandicapModel
import listener.DataListener

class HandicapFragment : BaseNormalFragment() {

    companion object

    /**
     * Assigned in onViewCreated before the observer is registered, so updateHandicap always finds
     * it initialized.
     */
    private lateinit var adapter: MultiTypeAdapter
    /**
     * The adapter holds this same list instance, so it must be changed in place, never replaced.
     */
    private val items = mutableListOf<HandicapLevelItem>()
    /**
     * Reading this before onViewCreated, for example through getModels, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var stockHandicapViewModel: HandicapViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.middleware_fragment_handicap, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stockHandicapViewModel = ViewModelProvider(this).get(HandicapViewModel::class.java)
        requireView().findViewById<RecyclerView>(R.id.rvHandicap).apply {
            // Two spans, so the levels fill the grid two per row.
            layoutManager = GridLayoutManager(requireContext(), 2)
        }
        adapter = MultiTypeAdapter(items).apply {
            register(HandicapLevelItem::class.java, HandicapItemBinder())
        }
        requireView().findViewById<RecyclerView>(R.id.rvHandicap).adapter = adapter

        // The filled part of the buy bar uses the rise color (direction 1), and the background set
        // below uses the fall color (-1). The bar therefore splits into two colors at buyProgress.
        // Both use a 10dp corner radius.
        requireView().findViewById<ProgressBar>(R.id.pbBuyProgress).apply {
            progressDrawable = GradientDrawable().apply {
                cornerRadius = DensityUtils.dp2px(this@HandicapFragment.context, 10f).toFloat()
                setColor(ColorManager.getRiseFallColor(requireContext(), 1))
            }
        }

        requireView().findViewById<ProgressBar>(R.id.pbBuyProgress).apply {
            background = GradientDrawable().apply {
                cornerRadius = DensityUtils.dp2px(this@HandicapFragment.context, 10f).toFloat()
                setColor(ColorManager.getRiseFallColor(requireContext(), -1))
            }
        }

        // The sell bar uses the placeholder color for both its fill and its background. It is
        // visible only when the sale volume is "--".
        requireView().findViewById<ProgressBar>(R.id.pbSellProgress).apply {
            progressDrawable = GradientDrawable().apply {
                cornerRadius = DensityUtils.dp2px(this@HandicapFragment.context, 10f).toFloat()
                setColor(ThemeColors.getPlaceholderColor(requireContext()))
            }
        }

        requireView().findViewById<ProgressBar>(R.id.pbSellProgress).apply {
            background = GradientDrawable().apply {
                cornerRadius = DensityUtils.dp2px(this@HandicapFragment.context, 10f).toFloat()
                setColor(ThemeColors.getPlaceholderColor(requireContext()))
            }
        }

        // Registered last, once the adapter exists, and tied to viewLifecycleOwner, so no updates
        // reach a destroyed view.
        stockHandicapViewModel.observeHandicap(viewLifecycleOwner) {
            updateHandicap(it)
        }
    }

    private fun updateHandicap(model: HandicapModel?) {
        Logs.info("update stock handicap, item = $model, size = ${model?.levels?.size}")
        // On null, only the container is hidden; earlier texts and rows stay in place until the
        // next non-null model.
        if (model == null) {
            requireView().findViewById<ConstraintLayout>(R.id.llHandicap).visibility = View.GONE
            return
        }

        // A sale volume of "--" makes the sell bar visible. It also overrides the sale price and
        // buy volume colors with grey instead of the model's colors.
        val saleZero = model.saleVolume == "--"
        val grey = ThemeColors.getGreyTextColor(requireContext())
        if (saleZero) {
            requireView().findViewById<ProgressBar>(R.id.pbSellProgress).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ProgressBar>(R.id.pbSellProgress).visibility = View.GONE
        }
        requireView().findViewById<TextView>(R.id.tvSalePrice).text = model.salePrice
        requireView().findViewById<TextView>(R.id.tvSalePrice)
            .setTextColor(if (saleZero) grey else model.salePriceColor)
        requireView().findViewById<TextView>(R.id.tvSaleVolume).text = model.saleVolume
        requireView().findViewById<TextView>(R.id.tvBuyVolume).text = model.buyVolume
        requireView().findViewById<TextView>(R.id.tvBuyVolume)
            .setTextColor(if (saleZero) grey else model.buyVolumeColor)
        requireView().findViewById<TextView>(R.id.tvBuyPrice).text = model.buyPrice
        // The value is used directly, relative to the bar's max as set in the layout.
        requireView().findViewById<ProgressBar>(R.id.pbBuyProgress).progress = model.buyProgress
        requireView().findViewById<TextView>(R.id.tvAveragePrice).text = model.averagePrice
        requireView().findViewById<TextView>(R.id.tvClosePrice).text = model.closePrice
        // The list is cleared and refilled in place, followed by a full rebind, because the
        // adapter reads this exact list.
        items.clear()
        items.addAll(model.levels)
        adapter.notifyDataSetChanged()
        // The block is shown again only after every field and row has been filled.
        requireView().findViewById<ConstraintLayout>(R.id.llHandicap).visibility = View.VISIBLE
    }

    /**
     * Builds a new map on each call with a single entry, the fragment's view model under the
     * "StockHandicapViewModel" key.
     */
    fun getModels(): Map<String, DataListener> {
        return mutableMapOf("StockHandicapViewModel" to stockHandicapViewModel)
    }
}
