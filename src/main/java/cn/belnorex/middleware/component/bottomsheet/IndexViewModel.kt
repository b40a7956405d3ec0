/*
 * Loads market index and crypto index quotes, groups them into StockSelectItem lists by type and
 * filters those lists for display. fetchIndexModels requests both sources concurrently and builds
 * two maps: one keyed by type for display, one keyed by code for push updates. onPushData changes
 * the shared items in place through the code map, then re-posts the type map. Each post of
 * mutableIndexMap, and each type switch, reruns filterIndexModels. That produces a pair of the
 * loaded flag and the list for the current LoopIndexType.
 */
package cn.belnorex.middleware.component.bottomsheet

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.stock.selection.StockSelectItem
import util.firstNotEmpty
import app.widget.model.StockItem
import cn.belnorex.base.extension.asLiveData
import cn.belnorex.data.network.entity.market.MarketNewQuoteResp
import cn.belnorex.data.network.repository.CryptoRepository
import cn.belnorex.data.network.repository.StockRepository
import cn.belnorex.data.network.zeropocket.request.stock.KMTQuotParams
import cn.belnorex.data.network.zeropocket.request.stock.KMTQuotRequest
import cn.belnorex.data.network.zeropocket.response.stock.MKTQuotResponse
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.MarketIndexCodes
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.manager.StockColorHelper
import com.elmeto.nettylib.business.netty.SubscribeResponseData
import com.elmeto.nettylib.business.proto.MktIdxContents
import com.elmeto.nettylib.business.proto.VaMktIdxContents
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class IndexViewModel(application: Application) : AndroidViewModel(application) {

    private val mutableIndexModels = MutableLiveData<List<StockSelectItem>>()
    val indexModels = mutableIndexModels.asLiveData()

    /**
     * Chooses which type keys filterIndexModels reads; changing it through setLoopIndexType
     * re-filters the current data.
     */
    private var loopIndexType: LoopIndexType = LoopIndexType.All

    //指数模型映射
    private val mutableIndexMap = MutableLiveData<Map<String, List<StockSelectItem>>>()

    //数据初始化完成
    private var loaded = false

    //指数模型映射
    private var indexMap: Map<String, List<StockSelectItem>> = HashMap()

    //指数模型资产id映射
    private var modelsByAssetId: Map<String, StockSelectItem> = ConcurrentHashMap()

    /**
     * It is built with the CoroutineExceptionHandler key, so it acts as the launch's handler and
     * only logs failures.
     */
    private class ExceptionHandler(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.error(exception)
        }
    }

    private fun filterIndexModels(map: Map<String, List<StockSelectItem>>): Pair<Boolean, List<StockSelectItem>> {
        val list = ArrayList<StockSelectItem>()
        // For example, with Hk and a map {"070102": [a, b], "crypto": [c]}, only the "070102" key
        // is read, giving [a, b]. All concatenates the groups in the listed order. Keys missing
        // from the map are skipped.
        val keys = when (loopIndexType) {
            LoopIndexType.All -> listOf(
                "070102",
                "070103",
                "070101",
                "crypto"
            )
            LoopIndexType.Hk -> listOf("070102")
            LoopIndexType.Us -> listOf("070103")
            LoopIndexType.Cn -> listOf("070101")
            LoopIndexType.Crypto2 -> listOf("crypto")
            else -> emptyList()
        }
        keys.forEach {
            map[it]?.run {
                list += this
            }
        }
        return Pair(loaded, list)
    }

    val filteredModels: LiveData<Pair<Boolean, List<StockSelectItem>>> = mutableIndexMap.map(::filterIndexModels)

    /**
     * The first code check that matches sets the type and tag. A code that matches none returns
     * null, and buildIndexMaps drops it.
     */
    private fun toMarketIndexModel(item: List<String>): StockSelectItem? {
        val type: String
        val tag: String
        when {
            MarketIndexCodes.isHkIndex(item[0]) -> {
                type = "070102"
                tag = "hk"
            }
            MarketIndexCodes.isUsEtf(item[0]) -> {
                type = "070103"
                tag = "us"
            }
            MarketIndexCodes.isCesIndex(item[0]) -> {
                type = "070101"
                tag = "cn"
            }
            else -> return null
        }
        // Fields are read by position: 0 is the code, 1 the name, 2 the price (shown as "--" when
        // empty), 3 the change string, and 4 is passed through.
        val change = item[3]
        val sign = StockUtils.signOfString(change)
        return StockSelectItem(
            marketCode = tag,
            stockType = type,
            stockCode = item[0],
            stockItemData = StockItem(
                item[1],
                item[1],
                firstNotEmpty(item[2], "--"),
                change,
                item[4],
                false,
                StockColorHelper.getChangeStyleRes(sign),
                false,
                upOrDown = sign
            )
        )
    }

    private fun toCryptoIndexModel(fields: List<String>): StockSelectItem {
        // A non-numeric change becomes 0.0, so compareTo gives 0 for the style. "-1.5" compares as
        // -1.
        val change = fields[3].toDoubleOrNull() ?: 0.0
        return StockSelectItem(
            stockCode = fields[0],
            stockType = "crypto",
            marketCode = "hbl",
            stockItemData = StockItem(
                fields[1],
                fields[1],
                NumberFormatUtils.priceStringOrEmpty(fields[2], 2),
                fields[3],
                fields[4],
                false,
                StockColorHelper.getChangeStyleRes(change.compareTo(0.0)),
                false,
                upOrDown = StockUtils.signOfDouble(change),
            ),
        )
    }

    //发布空的指数映射
    fun publishIndexMap() {
        // With both inputs null, buildIndexMaps returns empty maps, so observers get an empty list
        // with the current loaded flag.
        mutableIndexMap.value = buildIndexMaps(null, null).first
    }

    //请求指数数据
    fun fetchIndexModels(retry: Boolean = false) {
        // After a successful load, later calls do nothing unless retry is true.
        if (!retry && indexMap.isNotEmpty()) return;
        viewModelScope.launch(ExceptionHandler(CoroutineExceptionHandler)) {
            val request = KMTQuotRequest()
            val list: MutableList<String> = MarketIndexCodes.trackedCodeList as MutableList<String>
            request.params = KMTQuotParams(
                list, "0|1|2|9|10|15|42|6|36", "marketIndex"
            )
            // Both requests run concurrently. If either throws, await rethrows, the handler logs
            // the error and none of the state below changes.
            val indexData = async { StockRepository.getQuot(request) }
            val cryptoData = async { CryptoRepository.fetchMarketIndexs("hbl") }
            val (map, indexs) = buildIndexMaps(indexData.await(), cryptoData.await())
            // loaded is set before the post so that the filtered pair carries true.
            this@IndexViewModel.loaded = true
            this@IndexViewModel.modelsByAssetId = indexs
            this@IndexViewModel.indexMap = map
            this@IndexViewModel.mutableIndexMap.value = map
        }
    }

    private fun buildIndexMaps(
        indexResp: MKTQuotResponse?,
        data: MarketNewQuoteResp.Data?
    ): Pair<Map<String, List<StockSelectItem>>, Map<String, StockSelectItem>> {
        val indexMap = HashMap<String, MutableList<StockSelectItem>>()
        val modelsByAssetId = ConcurrentHashMap<String, StockSelectItem>()
        indexResp?.run {
            this.data?.forEach {
                val model = toMarketIndexModel(it) ?: return@forEach
                // Items are grouped by their stockType. A later item with the same stockCode
                // replaces the earlier one in modelsByAssetId but stays in its list.
                indexMap.getOrPut(model.stockType, ::mutableListOf) += model
                modelsByAssetId[model.stockCode] = model
            }
        }
        data?.run {
            this.idxs?.forEach {
                val model = toCryptoIndexModel(it)
                // Every crypto item goes under the "crypto" key that filterIndexModels looks for.
                indexMap.getOrPut("crypto", ::mutableListOf) += model
                modelsByAssetId[model.stockCode] = model
            }
        }
        return Pair(indexMap, modelsByAssetId)
    }

    //设置重播类型
    fun setLoopIndexType(loopIndexType: LoopIndexType) {
        // Selecting the current type again does nothing. Any other type marks the data as not
        // loaded and re-filters.
        if (this.loopIndexType == loopIndexType) return
        loaded = false
        this.loopIndexType = loopIndexType
        // Setting the same map again reruns the map transformation with the new type; when nothing
        // has been published yet, nothing is sent.
        mutableIndexMap.value?.let { mutableIndexMap.value = it }
    }

    //推送更新指数报价
    private fun updateIndexQuote(assetId: String, price: String, chg: String, chgPct: String) {
        // Pushes for codes that were not loaded are ignored.
        val model = modelsByAssetId[assetId] ?: return
        val signOfString = StockUtils.signOfNumberString(chg)
        // The shared StockItem is changed in place, so the lists inside indexMap pick up the new
        // price, change and color.
        model.stockItemData.apply {
            changeValue = chg
            changeRate = chgPct
            stockValue = price
            valueTextColor = StockColorHelper.getChangeStyleRes(signOfString)
            upOrDown = signOfString
        }
    }

    //处理数据推送
    fun onPushData(data: SubscribeResponseData) {
        if (data is SubscribeResponseData.MktIdxContentData) {
            val MktIdxContent = (data.data as? MktIdxContents.Indexs)
            MktIdxContent?.indexsList?.forEach {
                updateIndexQuote(it.assetId, it.price, it.change, it.changePct)
            }
        } else if (data is SubscribeResponseData.VaMktIdxContentsData) {
            val MktIdxContent = (data.data as? VaMktIdxContents.VaIndexs)
            MktIdxContent?.indexsList?.forEach {
                updateIndexQuote(it.assetId, it.price, it.change, it.changePct)
            }
        }
        // The map is posted after every push, even one of another type; postValue can be used from
        // any thread.
        this.mutableIndexMap.postValue(indexMap)
    }
}
