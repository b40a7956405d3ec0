package listener

import app.stock.data.KLineState
import cn.belnorex.data.network.zeropocket.response.stock.MKTQuotData
import cn.belnorex.data.network.zeropocket.response.stock.TimesharingData
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The chart page that a stock chart presenter draws into: the quote, the intraday and the K-line
 * data as they load or are pushed, a relayout of the graph, and the requests it keeps until the
 * page goes away.
 */
interface StockListener {
    fun onQuoteUpdate(detailResp: MKTQuotData?, isCache: Boolean, fromPush: Boolean)

    fun onTimesharingData(timesharingData: TimesharingData?, fromPush: Boolean)

    fun onKlineData(fromPush: Boolean, resp: KLineState?)

    fun refreshGraphLayout()

    fun onRefreshRequest()

    fun addDisposable(disposable: Disposable)
}
