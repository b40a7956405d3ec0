/*
 * Takes the first entry of each non-empty idxs row and publishes the pair (previous list, new
 * list) only on change, e.g. [a] then [b] gives (null,[a]) then ([a],[b]); a null idxs publishes
 * nothing, and release does nothing.
 */
package cn.belnorex.market.va.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.belnorex.data.network.entity.market.MarketNewQuoteResp
import cn.belnorex.market.business.BaseMarketViewModel

class VAMarketViewModel : BaseMarketViewModel() {

    val pairLiveData = MutableLiveData<Pair<ArrayList<String>?, ArrayList<String>>>()

    override fun release() {

    }

    override fun bindQuote(quoteData: MarketNewQuoteResp.Data?) {
        val idxs = ArrayList<String>()
        val quoteIdxs = quoteData?.idxs
        if (quoteIdxs != null) {
            for (idx in quoteIdxs) {
                if (idx.isNotEmpty()) {
                    idxs.add(idx[0])
                }
            }
            if (idxs != pairLiveData.value?.second) {
                pairLiveData.value = Pair(pairLiveData.value?.second, idxs)
            }
        }
    }

}
