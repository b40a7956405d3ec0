package listener

import app.stock.data.KLineState
import cn.belnorex.data.network.zeropocket.response.stock.MKTQuotData
import cn.belnorex.data.network.zeropocket.response.stock.TimesharingData
import io.reactivex.rxjava3.disposables.Disposable

/**
 * A page that shows a stock's quote and charts: loading start and end, the intraday and K-line
 * data as they load or are pushed, the quote, and the requests it keeps until it goes away.
 */
interface StockQuoteListener {
    fun onLoadingStart()

    fun onLoadingEnd()

    fun onTimesharingUpdate(data: TimesharingData?, isPush: Boolean)

    fun onKLineUpdate(isPush: Boolean, model: KLineState?)

    fun updateQuote(data: MKTQuotData?, isCache: Boolean, isPush: Boolean)

    fun bindDisposable(disposable: Disposable)
}
