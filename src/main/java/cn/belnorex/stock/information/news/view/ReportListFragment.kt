/*
 * Lists a stock's research reports on BaseInfoListFragment, with an activity-scoped
 * ReportViewModel feeding the list and each load request passed on with the market and stock
 * codes. A tapped row opens in a web page whose URL depends on whether the item has a note.
 * Without a note, a report-detail URL is built from the id alone. With a note, the same generic
 * detail URL as for notices is built, with type "report". Both URLs go through
 * ApiUrlBuilder.buildTertiaryUrl before the page opens.
 */
package cn.belnorex.stock.information.news.view

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import cn.belnorex.data.network.entity.stock.news.InfoListResponse
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.ApiUrlBuilder
import cn.belnorex.middleware.helper.NewsDetailUrlBuilder
import cn.belnorex.middleware.manager.CommonManager
import cn.belnorex.middleware.model.Action
import cn.belnorex.stock.information.news.business.InfoViewModel
import cn.belnorex.stock.information.news.business.ReportViewModel
import model.info.InfoListModel
import res.StringIds
import app.trade.UrlBuilder

class ReportListFragment : BaseInfoListFragment<InfoListResponse.Data>() {
    companion object {
        /**
         * Unlike the notice list, this also stores "stock_type" in the arguments.
         */
        fun newInstance(stockName: String, stockCode: String, marketCode: String, stockType: String): ReportListFragment {
            val fragment = ReportListFragment()
            val args = Bundle()
            args.putString("stock_name", stockName)
            args.putString("stock_code", stockCode)
            args.putString("market_code", marketCode)
            args.putString("stock_type", stockType)
            fragment.arguments = args
            return fragment
        }

        private fun createViewModel(fragment: ReportListFragment): ReportViewModel {
            // Activity scope means all fragments in the activity share one ReportViewModel.
            return ViewModelProvider(fragment.requireActivity())
                .get(ReportViewModel::class.java)
        }
    }

    val reportViewModel: ReportViewModel by lazy { createViewModel(this) }

    override fun getViewModel(): InfoViewModel<InfoListResponse.Data> {
        return reportViewModel
    }

    override fun requestData(action: Action) {
        reportViewModel.loadReport(marketCode, stockCode, action)
    }

    override fun onItemClick(item: InfoListModel) {
        // TextUtils.isEmpty treats null and "" the same, so both take the id-only path.
        if (TextUtils.isEmpty(item.note)) {
            val activity = requireContext()
            val reportId = item.id
            var url = NewsDetailUrlBuilder
                .buildReportDetailUrl(reportId, CommonManager.getInstance().agentInfo?.mainStatus ?: "0")
            url = ApiUrlBuilder.buildTertiaryUrl(url)
            Navigator.openWebPage(activity, url, requireContext().getString(StringIds.infoDetailTitle))
        } else {
            // web展示
            val activity = requireContext()
            val noteId = item.note
            val newsTitle = item.title
            val newsTime = item.time
            val newsId = item.id
            val mainStatus = CommonManager.getInstance().agentInfo?.mainStatus ?: "0"
            // In this branch the note, title, time and id all go into the URL; only the type
            // string differs from the notice list.
            var url = UrlBuilder.detailPageUrl(noteId, newsTitle, newsTime, newsId, "report", mainStatus)
            url = ApiUrlBuilder.buildTertiaryUrl(url)
            Navigator.openWebPage(activity, url, requireContext().getString(StringIds.infoDetailTitle))
        }
    }
}
