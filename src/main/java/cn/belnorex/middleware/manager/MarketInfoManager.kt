/*
 * Tracks per-market enabled flags and a set of MarketObserver instances, and ties a query
 * subscription to the screen state. At first use it registers a receiver on the application
 * context. The receiver calls checkQueryState when the screen turns on and stopQueryInterval when
 * it turns off. Registering an observer also calls checkQueryState. The subscription counts as
 * idle when it is null or disposed, and stopping disposes it without clearing the field.
 */
package cn.belnorex.middleware.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import cn.belnorex.base.component.BaseApp
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.StockUtils
import io.reactivex.rxjava3.disposables.Disposable
import app.util.DateUtils
import java.util.Date
import java.util.LinkedHashSet

object MarketInfoManager {

    private var queryDisposable: Disposable? = null

    private var hkMarketEnabled = false

    private var usMarketEnabled = false

    private var cnMarketEnabled = false

    private val observers: MutableSet<MarketObserver>

    private var hkMarketInfo = ""

    private var usMarketInfo = ""

    private var cnMarketInfo = ""

    /**
     * Fixed when the object is initialised, as a 14-digit yyyyMMddHHmmss string; the private
     * setter keeps outside code from changing it.
     */
    var timestamp: String = DateUtils.formatDate(Date(), "yyyyMMddHHmmss")
        private set

    private val screenReceiver: BroadcastReceiver?

    init {
        // LinkedHashSet keeps observers in registration order and ignores a second add of the same
        // observer.
        observers = LinkedHashSet()
        screenReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val action: String? = intent?.getAction()
                if (Intent.ACTION_SCREEN_ON == action) {
                    // 亮屏
                    checkQueryState()
                } else if (Intent.ACTION_SCREEN_OFF == action) {
                    // 息屏，终止
                    stopQueryInterval()
                }
            }
        }
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        // From Android O the overload taking flags is used with RECEIVER_NOT_EXPORTED, so other
        // apps cannot send to this receiver; older versions use the two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            BaseApp.getAppContext().registerReceiver(screenReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            BaseApp.getAppContext().registerReceiver(screenReceiver, filter)
        }
    }

    fun isMarketEnabled(marketCode: String): Boolean {
        // Checked in HK, US, A-share order, so the first matching test decides; a code none of
        // them recognises is reported as disabled.
        if (StockUtils.isHKMarket(marketCode)) {
            return hkMarketEnabled
        } else if (StockUtils.isUSMarket(marketCode)) {
            return usMarketEnabled
        } else if (StockUtils.isAShareMarket(marketCode)) {
            return cnMarketEnabled
        }
        return false
    }

    fun registerObserver(observer: MarketObserver) {
        observers.add(observer)
        checkQueryState()
    }

    fun checkQueryState() {
        if (queryDisposable == null || queryDisposable!!.isDisposed()) {
        }
    }

    fun stopQueryInterval() {
        Logs.wtf("stop query market info interval")
        if (queryDisposable != null && !queryDisposable!!.isDisposed()) {
            queryDisposable!!.dispose()
        }
    }

    fun unregisterObserver(observer: MarketObserver) {
        observers.remove(observer)
    }
}
