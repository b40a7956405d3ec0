/*
 * Shows a stock's announcement list on top of BaseInfoListFragment. It supplies an activity-scoped
 * NoticeViewModel as the list's view model, passes each load request on with the market and stock
 * codes, and opens a web detail page when a row is tapped. Once its view exists, it also watches
 * the view model's notice result, a pair of a content language and a flag. When that language does
 * not match the app locale, it reveals a language tip.
 */
package cn.belnorex.stock.information.news.view

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import cn.belnorex.base.utils.LocaleUtils
import cn.belnorex.data.network.entity.stock.news.NoticeInfoResponse
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.ApiUrlBuilder
import cn.belnorex.middleware.manager.CommonManager
import cn.belnorex.middleware.model.Action
import cn.belnorex.stock.databinding.StockFragmentNewsListBinding
import cn.belnorex.stock.information.news.business.InfoViewModel
import cn.belnorex.stock.information.news.business.NoticeViewModel
import model.info.InfoListModel
import res.StringIds
import app.trade.UrlBuilder

class NoticeListFragment : BaseInfoListFragment<NoticeInfoResponse.Data>() {

    companion object {
        /**
         * Packs the stock identity into the fragment arguments under the keys "stock_name",
         * "stock_code" and "market_code", so the values survive fragment recreation.
         */
        fun newInstance(stockName: String, stockCode: String, marketCode: String): NoticeListFragment {
            val fragment = NoticeListFragment()
            val args = Bundle()
            args.putString("stock_name", stockName)
            args.putString("stock_code", stockCode)
            args.putString("market_code", marketCode)
            fragment.arguments = args
            return fragment
        }

        private fun createViewModel(fragment: NoticeListFragment): NoticeViewModel {
            // The view model is scoped to the activity, not the fragment, so every fragment in the
            // same activity that asks for NoticeViewModel gets the same instance, and its data
            // outlives this fragment's view.
            return ViewModelProvider(fragment.requireActivity())
                .get(NoticeViewModel::class.java)
        }

        private fun updateLanguageTip(fragment: NoticeListFragment, pair: Pair<String?, Boolean>) {
            // Returns early when no language is known or the flag in the pair is true. The tip is
            // only ever shown here and never hidden, so once it is visible it stays visible.
            if (TextUtils.isEmpty(pair.first) || pair.second) {
                return
            }
            val adviceLanguage = pair.first
            val isLocalTraditionalCh = LocaleUtils.isTraditional()
            // Example: with an English app locale and content language "zh-hant", the second
            // clause is true and the tip is shown. A locale that is neither traditional Chinese
            // nor English never shows the tip.
            var showTip = false
            // Show the tip when the content language differs from the app locale
            if (isLocalTraditionalCh && "zh-hant" != adviceLanguage ||
                LocaleUtils.isEnglish() && "en" != adviceLanguage
            ) {
                showTip = true
            }
            if (showTip) {
                // The cast assumes the base class inflated a StockFragmentNewsListBinding; any
                // other binding type would throw ClassCastException.
                val binding = fragment.binding as StockFragmentNewsListBinding
                binding.tvNoLanguageTip.visibility = View.VISIBLE
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is the lifecycle owner, so this observer goes with the view it updates.
        noticeViewModel.noticeResult.observe(viewLifecycleOwner) {
            updateLanguageTip(this, it)
        }
    }

    /**
     * Created on first access, which must come after the fragment is attached, because
     * requireActivity throws otherwise.
     */
    val noticeViewModel: NoticeViewModel by lazy { createViewModel(this) }

    override fun getViewModel(): InfoViewModel<NoticeInfoResponse.Data> {
        return noticeViewModel
    }

    override fun requestData(action: Action) {
        // The action is passed through unchanged; what it means for loading is up to the view
        // model.
        noticeViewModel.loadNotice(marketCode, stockCode, action)
    }

    override fun onItemClick(item: InfoListModel) {
        val activity = requireContext()
        val noteId = item.note
        val newsTitle = item.title
        val newsTime = item.time
        val newsId = item.id
        val mainStatus = CommonManager.getInstance().agentInfo?.mainStatus ?: "0"
        // mainStatus falls back to "0" when no agent info is available, and "notice" marks the
        // detail page type.
        var url = UrlBuilder.detailPageUrl(noteId, newsTitle, newsTime, newsId, "notice", mainStatus)
        url = ApiUrlBuilder.buildTertiaryUrl(url)
        Navigator.openWebPage(activity, url, requireContext().getString(StringIds.infoDetailTitle))
    }
}
