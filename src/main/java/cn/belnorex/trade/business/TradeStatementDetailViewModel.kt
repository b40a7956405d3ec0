/*
 * Loads statements page by page and drives the download of each statement file.
 * requestStatementList builds a paged request from the current offset, fetches it in
 * viewModelScope, flattens the year-grouped pages into OrderDetail rows and publishes a Result to
 * statementList, while any thrown error is routed to RequestExceptionHandler.
 * openOrDownloadStatement picks an action from a row's direction, and downloadStatement reports
 * progress through downloadState keyed by the row index. Subscriptions are collected until
 * disposeAll is called.
 */
package cn.belnorex.trade.business

import android.content.Context
import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.asset.model.OrderDetail
import cn.belnorex.supery.R
import app.resources2.StringIds
import app.schedule.MainScheduler
import app.trade.AccountType2
import app.trade.order.ReportDownloader
import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.trade.TransactionDataListRequest
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.download.DownloadWrapper
import cn.belnorex.middleware.download.FileAccess
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.Result
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.utils.android.NetworkUtils
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import java.io.File

class TradeStatementDetailViewModel : ViewModel()  {

    /**
     * Created on the first addDisposable call and disposed only through disposeAll.
     */
    private var disposables: CompositeDisposable? = null

    val statementList = ExternalLiveData<Result<List<Any>?>>()

    /**
     * Offset of the next page; it is reset to 0 for InitLoading and Refresh and advanced by the
     * number of rows each response returns.
     */
    private var start = 0

    /**
     * Set once the user confirms the non-Wi-Fi dialog, so later downloads through this ViewModel
     * go ahead without asking again.
     */
    private var skipPermissionPrompt = false

    private fun addDisposable(disposable: Disposable) {
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        disposables!!.add(disposable)
    }

    fun disposeAll() {
        disposables?.dispose()
    }

    /**
     * Pages are requested 15 at a time, and an empty or null date is left out of the request so
     * that end of the range stays unbounded.
     */
    fun requestStatementList(context: Context, actionType: Action, type: Int, beginDate: String?, endDate: String?) {
        when (actionType) {
            is Action.InitLoading,
            is Action.Refresh -> {
                start = 0
            }
            else -> {}
        }

        // A new handler is made for each call so that a failure is reported with the action that
        // caused it.
        val exceptionHandler = RequestExceptionHandler(this, actionType)
        viewModelScope.launch(exceptionHandler) {
            val request = TransactionDataListRequest()
                .setUin(MiddlewareManager.userProtocol.getLoginUin())
                .setClientId(MiddlewareManager.userProtocol.getCurrentClientId().toString())
                .setStart(start).setCount(15)
                .setType(type)
            if (!beginDate.isNullOrEmpty()) {
                request.setFromDate(beginDate)
            }
            if (!endDate.isNullOrEmpty()) {
                request.setToDate(endDate)
            }
            val newItems: MutableList<Any> = ArrayList()
            // Pull loading keeps the rows already shown in front so the new page is appended,
            // while InitLoading and Refresh start from an empty list.
            when (actionType) {
                is Action.InitLoading,
                is Action.Refresh -> {

                }
                is Action.PullLoading -> {
                    val list: List<Any> = statementList.value?.data ?: ArrayList()
                    if (list.isNotEmpty()) {
                        newItems.addAll(list)
                    }
                }
            }
            val data = NetProviderService.userPlainProvider.getStatementList(request.query).mapStrictSuccess()
            // Each statement is a row grouped under its year; the report downloader reads its id from
            // date and its type from price, and the download state finds the row by its index (quantity).
            val statements = data?.pages.orEmpty().flatMap { page -> page.statementList.orEmpty().map { page.year to it } }
            for ((year, statement) in statements) {
                newItems.add(OrderDetail().apply {
                    symbol = year
                    name = statement.statementFileName
                    date = statement.statementId
                    price = statement.statementType
                    // The size is read before the row is added, so quantity is the row's index in
                    // the whole list; with 15 rows already loaded, the first row of the next page
                    // gets 15.
                    quantity = newItems.size
                })
            }
            start += statements.size
            // A missing or unparseable total counts as 0, which sets noMore; with a total of "42",
            // two full pages leave start at 30 (more remain) and a third page of 12 brings it to
            // 42 (no more).
            actionType.noMore = start >= (data?.total?.toIntOrNull() ?: 0)
            statementList.value = Result.Success(actionType, newItems)
        }

    }

    /**
     * Publishes Failed together with the data already shown, so a failed load does not clear the
     * list.
     */
    class RequestExceptionHandler(private val model: TradeStatementDetailViewModel, private val actionType: Action) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.debug("failed to request statement list, error = $exception")
            model.statementList.value = Result.Failed(
                actionType,
                model.statementList.value?.data,
                exception
            )
        }
    }

    val downloadState = ExternalLiveData<Pair<Int, AccountType2>>()
    /**
     * downloadState carries the row index with Credit while the download runs, Cash on success and
     * Hybrid on failure, so the list can update just that row.
     */
    fun downloadStatement(context: Context, itemModel: OrderDetail) {
        val access: FileAccess = ReportDownloader.buildDownloadAccess(context, itemModel)
        downloadState.value = Pair(itemModel.quantity, AccountType2.Credit)
        val httpTask = DownloadWrapper.downloadFile(access, null)
        val subscribe = httpTask
            .subscribeOn(MainScheduler.mainScheduler)
            .subscribe({ repository: File ->
                Logs.wtf("download transaction data success, absolutePath = " + repository.absolutePath)
                downloadState.value = Pair(itemModel.quantity, AccountType2.Cash)
            }, { error: Throwable ->
                Logs.debug("download transaction data success failed, error = $error")
                CustomToast.showToastResource(context, R.string.statement_download_failed)
                downloadState.value = Pair(itemModel.quantity, AccountType2.Hybrid)
            })
        addDisposable(subscribe)
    }

    /**
     * Cash rows only call buildDownloadAccess, Hybrid rows are downloaded after the network
     * checks, and any other direction, such as Credit during a download, is only logged.
     */
    fun openOrDownloadStatement(context: Context, itemModel: OrderDetail) {
        if (itemModel.direction == AccountType2.Cash) {
            Logs.wtf("statement PDF file is already downloaded, to open PDF file")
            ReportDownloader.buildDownloadAccess(context, itemModel)
        } else if (itemModel.direction == AccountType2.Hybrid) {
            Logs.wtf("statement PDF file is not downloaded, to download the file")
            val networkAvailable: Boolean = NetworkUtils.isNetworkAvailable(context)
            // Without any network a toast is shown and nothing starts.
            if (!networkAvailable) {
                CustomToast.showToastResource(context, R.string.please_check_the_network)
                return
            }
            val wifiConnected: Boolean = NetworkUtils.isWifiConnected(context)
            // Off Wi-Fi the first download asks for confirmation; confirming sets
            // skipPermissionPrompt and downloads, while cancelling does nothing.
            if (!wifiConnected
                && !skipPermissionPrompt) {
                val title = context.getString(StringIds.permissionTitle)
                val content = context.getString(StringIds.permissionContent)
                val button = context.getString(StringIds.permissionButton)
                DialogManager.createTopBottomDialog(context,
                    title = title, alertMsg = content, topButton = button, bottomButton = context.getString(StringIds.cancel), topAction = { _, _ ->
                        skipPermissionPrompt = true
                        downloadStatement(context, itemModel)
                    }).show()
            } else {
                downloadStatement(context, itemModel)
            }
        } else {
            Logs.wtf("statement pdf is downloading")
        }
    }

    companion object
}
