/*
 * Puts the generic info list to use for news: newInstance packs the stock name, code, market and
 * refresh flag under the keys the base class reads, and requestData forwards each action to
 * NewsViewModel together with the market and stock codes. No stock type is packed, so stockType
 * stays empty here. Item taps go to NewsActionDispatcher, which gets the item's status and note
 * plus three callbacks. These open a web page in the jockey activity from an id-based config URL,
 * a web detail page from a built news URL, or the jockey activity with the note used as its link.
 */
package cn.belnorex.stock.information.news.view

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import cn.belnorex.data.network.entity.stock.news.NewsListResponse
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.ApiUrlBuilder
import cn.belnorex.middleware.helper.NewsActionDispatcher
import cn.belnorex.middleware.helper.NewsDetailUrlBuilder
import cn.belnorex.middleware.manager.AppConfig
import cn.belnorex.middleware.manager.CommonManager
import cn.belnorex.middleware.model.Action
import cn.belnorex.stock.information.news.business.InfoViewModel
import cn.belnorex.stock.information.news.business.NewsViewModel
import com.alibaba.android.arouter.facade.Postcard
import model.info.InfoListModel
import app.margin.RouteNavigator.routeTo
import text.TextResources

open class NewsListFragment : BaseInfoListFragment<NewsListResponse.Data>() {
    companion object {

        fun newInstance(
            stockName: String,
            stockCode: String,
            marketCode: String,
            isEnableRefresh: Boolean = false
        ): NewsListFragment {
            return NewsListFragment().apply {
                arguments = Bundle().apply {
                    putString("stock_name", stockName)
                    putString("stock_code", stockCode)
                    putString("market_code", marketCode)
                    putBoolean("is_enable", isEnableRefresh)
                }
            }
        }
    }

    /**
     * The view model is scoped to the activity, so fragments in the same activity share one
     * instance. The first access needs the fragment to be attached.
     */
    val newsViewModel: NewsViewModel by lazy {
        requireActivity().run {
            ViewModelProvider(this).get(NewsViewModel::class.java)
        }
    }

    override fun getViewModel(): InfoViewModel<NewsListResponse.Data> {
        return newsViewModel
    }

    override fun requestData(action: Action) {
        // Requests are dropped while the fragment is not visible, and this includes swipe, reload
        // and load-more actions.
        if (isVisible) {
            newsViewModel.loadNews(marketCode, stockCode, action)
        }
    }

    override fun onItemClick(item: InfoListModel) {
        NewsActionDispatcher.dispatchNewsAction(
            item.status,
            item.note,
            {
                openJockeyById(item)
            },
            {
                openInfoDetail(item)
            },
            {
                openJockeyByLink(item)
            }
        )
    }

    private fun openJockeyById(item: InfoListModel) {
        // The item id is the only parameter passed to the config URL builder. The result may be
        // null, which is why fillJockeyPostcard takes a String?.
        val url = AppConfig.getInstance().getNewsDetailUrl(
            hashMapOf("id" to item.id)
        )
        Logs.wtf("on news list item click, route to jockey with params: url = $url")
        routeTo(
            "/belnorex_middleware/JockeyActivity",
            context
        ) {
            fillJockeyPostcard(url, this)
        }
    }

    /**
     * This fills the same three extras as fillJockeyLinkPostcard; the two differ only in where the
     * web URL comes from.
     */
    private fun fillJockeyPostcard(url: String?, it: Postcard) {
        it.withString("web.url", url)
        it.withBoolean("allow_set_background", false)
        it.withString("title", getString(TextResources.newsPageTitle))
    }

    private fun openInfoDetail(item: InfoListModel) {
        Logs.wtf("on news list item click, route to info list detail with params: newsId = ${item.id}")
        val newsId = item.id
        // "0" is used when there is no agent info or no main status.
        val mainStatus = CommonManager.getInstance().agentInfo?.mainStatus ?: "0"
        val newsDetailUrl =
            NewsDetailUrlBuilder.buildNewsDetailUrl(
                newsId,
                mainStatus = mainStatus
            )
        // The news detail URL is passed through buildTertiaryUrl before the page opens, with the
        // detail-page title.
        val url = ApiUrlBuilder.buildTertiaryUrl(newsDetailUrl)
        Navigator.openWebPage(
            requireContext(),
            url,
            requireContext().getString(TextResources.detailPageTitle)
        )
    }

    private fun openJockeyByLink(item: InfoListModel) {
        Logs.wtf("on news list item click, route to jockey with params: link = ${item.note}")
        routeTo(
            "/belnorex_middleware/JockeyActivity",
            context
        ) {
            fillJockeyLinkPostcard(item, this)
        }
    }

    private fun fillJockeyLinkPostcard(item: InfoListModel, it: Postcard) {
        // The item's note is passed on as the page URL exactly as it is.
        it.withString("web.url", item.note)
        it.withBoolean("allow_set_background", false)
        it.withString("title", getString(TextResources.newsPageTitle))
    }
}
