/*
 * Shows a two-column grid of info fields for one crypto asset. Field names come from a
 * string-array resource. When base info loads, rows are built with buildHandicaps from those names
 * and the adapter's current crypto; each later crypto update for the same asset rebuilds the rows
 * and applies them through a diff callback. The adapter is created in onViewCreated, so callbacks
 * that arrive earlier are skipped.
 */
package cn.belnorex.va.detail.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ba.BindingVariables
import ba.ColumnNamesRes
import cn.belnorex.base.extension.dpToPx
import cn.belnorex.base.extension.getStringArrayValue
import cn.belnorex.middleware.widget.adapter.itemdecoration.GridSpacingItemDecoration
import cn.belnorex.va.databinding.VaFragmentCryptoDetailInfoBinding
import cn.belnorex.va.detail.adapter.CryptoInfoAdapter
import cn.belnorex.va.detail.adapter.CryptoInfoDiffCallBack
import cn.belnorex.va.detail.data.Crypto
import crypto.detail.BaseCryptoInfo
import crypto.detail.buildHandicaps
import ui.recycler.RecyclerPoolCache

class CryptoInfoFragment : BaseCryptoDetailFragment<VaFragmentCryptoDetailInfoBinding>(BindingVariables.cryptoDetailInfo) {

    var columnNames: MutableList<String>? = null
    private var adapter: CryptoInfoAdapter? = null
    private var itemDecoration: RecyclerView.ItemDecoration? = null

    /**
     * The names are read again on every info load; with an empty array the adapter keeps its old
     * rows.
     */
    override fun onCryptoInfoLoaded(baseStockInfo: BaseCryptoInfo) {
        columnNames = mutableListOf(*getColumnNames())
        if (!columnNames.isNullOrEmpty()) {
            adapter?.setNewData(columnNames?.let { it.buildHandicaps(adapter?.crypto) })
        }
    }

    override fun onCryptoLoaded(crypto: Crypto) {
        // Updates for other assets are ignored, and with no cryptoInfo loaded the ids don't match.
        if (cryptoInfo?.assetId == crypto.getAssetid()) {
            adapter?.crypto = crypto
            adapter?.setNewDiffData(CryptoInfoDiffCallBack(columnNames?.buildHandicaps(adapter?.crypto).orEmpty()))
        }
    }

    fun getColumnNames(): Array<String> {
        return getStringArrayValue(ColumnNamesRes.columnNames)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.handicapList.isNestedScrollingEnabled = false
        binding.handicapList.setHasFixedSize(true)
        // The decoration field outlives the view, so the old decoration is removed before a new
        // one is added and the list never holds two.
        if (itemDecoration != null) {
            binding.handicapList.removeItemDecoration(itemDecoration!!)
        }
        val glm = GridLayoutManager(requireContext(), columnSpan)
        glm.orientation = LinearLayoutManager.VERTICAL
        adapter = CryptoInfoAdapter()
        binding.handicapList.layoutManager = glm
        itemDecoration = GridSpacingItemDecoration(columnSpan, dpToPx(3f), dpToPx(16f), true)
        // The list shares a recycled view pool registered under this key with a size of 30.
        RecyclerPoolCache.sharePool("layout_crypto_detail_handicap_item", binding.handicapList, 30)
        binding.handicapList.addItemDecoration(itemDecoration!!)
        binding.handicapList.setHasFixedSize(true)
        binding.handicapList.itemAnimator = null
        binding.handicapList.adapter = adapter
    }

    companion object {
        private const val columnSpan = 2
    }
}
