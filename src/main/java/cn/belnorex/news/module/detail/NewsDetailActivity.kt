/*
 * Shows one news item, PDF or link for a stock, and lets a logged-in user favorite it. onCreate
 * runs a fixed order: readIntentExtras fills the lateinit fields, setupViews builds the toolbar
 * from them, observeViewModel subscribes to four LiveData streams, and loadNewsDetail issues the
 * request. Results come back through the view model into bindDetail, updateLoadingState,
 * updateFavoriteState and showErrorOnFailed. The favorite checkbox keeps one shared listener,
 * which programmatic state changes detach and reattach so that only user taps reach the login
 * check and the collect or delete calls.
 */
package cn.belnorex.news.module.detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import cn.belnorex.base.utils.SpanUtils
import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.base.utils.RichTextUtils
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.FileTypeMapper
import cn.belnorex.middleware.helper.SkinColorHelper
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.model.Status
import cn.belnorex.middleware.model.StockModel
import cn.belnorex.news.databinding.NewsActivityNewsDetailBinding
import cn.belnorex.news.module.jockey.viewmodel.NewsJockeyViewModel

import com.alibaba.android.arouter.facade.annotation.Route

import app.data.source.DetailSource
import app.messenger.NewsActionEvent
import eventbus.EventBus

import app.login.LoginHelper

import app.news.NewsItem

import newsres.NewsColors
import newsres.NewsDrawables
import newsres.NewsStrings
import newsres.NewsViewIds

import cn.belnorex.middleware.widget.CustomToast

import app.ui.titlesubtitle.ToolbarButtonBuilder

import ui.items.BoldTextItem
import ui.items.CheckBoxItem
import ui.items.TitleSubtitleItem

/**
 * 新闻-详情。
 */
@Route(path = "/belnorex_news/NewsDetailActivity")
class NewsDetailActivity : BaseViewBindingTranslucentActivity<NewsActivityNewsDetailBinding>() {

    /**
     * 新闻标题。
     */
    private lateinit var newsTitle: String

    /**
     * 新闻时间。
     */
    private lateinit var newsTime: String

    /**
     * pdf链接地址。
     */
    private lateinit var pdfUrl: String

    /**
     * 新闻资源。
     */
    private lateinit var newsSource: String

    /**
     * 是否显示收藏按钮。
     */
    private var showFavoriteButton = true

    /**
     * 市代码。
     */
    private lateinit var marketCode: String

    /**
     * 股票名称。
     */
    private lateinit var stockName: String

    /**
     * 股票代码。
     */
    private lateinit var stockCode: String

    /**
     * 股票类型。
     */
    private lateinit var stockType: String

    /**
     * 新闻id。
     */
    private lateinit var newsId: String

    /**
     * 语言类型。
     */
    private lateinit var languageType: String

    /**
     * 新闻类型：
     * 1、按新闻id加载详情。
     * <p>
     * 2、pdf。
     * <p>
     * 3、链接。
     */
    private var newsType = 1

    /**
     * 文件类型（新闻类型为2时使用）。
     */
    private var fileType = 0

    /**
     * 副标题（股票名称(股票代码)）。
     */
    private lateinit var subTitle: String

    /**
     * Initialized only in setupViews when showFavoriteButton is true; each access is guarded by
     * that flag, because reading it uninitialized throws UninitializedPropertyAccessException.
     */
    private lateinit var favoriteButton: CheckBoxItem

    /**
     * Kept so programmatic state changes can remove and restore it; stays null when newsId or the
     * news_source extra is missing, so reattaching then sets no listener.
     */
    private var favoriteCheckListener: CompoundButton.OnCheckedChangeListener? = null

    /**
     * Created on first use, which is in setupViews or observeViewModel, and scoped to this
     * activity by ViewModelProvider.
     */
    private val viewModel: NewsJockeyViewModel by lazy { createViewModel() }

    /**
     * Parsed from the news_relevant_stock JSON; stays null when the extra is absent or cannot be
     * parsed.
     */
    private var relevantStocks: List<StockModel>? = null

    private fun createViewModel(): NewsJockeyViewModel = ViewModelProvider(this)[NewsJockeyViewModel::class.java]

    private fun readIntentExtras() {
        // Every string extra falls back to an empty string so each lateinit field is set; title
        // and time are shown at once so the header has text before the detail arrives.
        newsTitle = intent.getStringExtra("news_title") ?: ""
        binding.tvTitle.text = newsTitle

        newsTime = intent.getStringExtra("news_time") ?: ""
        binding.tvTime.text = newsTime

        pdfUrl = intent.getStringExtra("target_path") ?: ""

        newsSource = intent.getStringExtra("news_source") ?: ""

        // A missing extra yields false, replacing the field's initial true.
        showFavoriteButton = intent.getBooleanExtra("show_favorite_button", false)

        marketCode = intent.getStringExtra("market_code") ?: ""

        stockName = intent.getStringExtra("stock_name") ?: ""

        stockCode = intent.getStringExtra("stock_code") ?: ""

        stockType = intent.getStringExtra("stock_type") ?: ""

        newsId = intent.getStringExtra("news_id") ?: ""

        languageType = intent.getStringExtra("language_type") ?: ""

        newsType = intent.getIntExtra("news_type", 1)

        fileType = intent.getIntExtra("file_type", 0)

        val relevantStockJson = intent.getStringExtra("news_relevant_stock")
        // Parse failures are swallowed, leaving relevantStocks null and the intent's own stock
        // extras in use.
        try {
            relevantStocks = JsonUtils.fromJson(relevantStockJson, StockListTypeToken().type)
        } catch (ignored: Exception) {
        }
        // 有相关股票时，以第一只股票为准
        if (null != relevantStocks && relevantStocks?.isNotEmpty() == true) {
            // Example: stock_code 00001 in the extras and a list whose first entry has code 00700
            // give stockCode 00700; an empty or unparsable list keeps 00001.
            val firstStock = relevantStocks?.firstOrNull()
            stockCode = firstStock?.stockCode ?: ""
            stockName = firstStock?.stockName ?: ""
            marketCode = firstStock?.marketCode ?: ""
            stockType = firstStock?.stockType ?: ""
        }
        // Built after the override so it names the first related stock; with no stock data at all
        // it is just "()".
        subTitle = "$stockName($stockCode)"
    }

    private fun observeViewModel() {
        viewModel.collectedStatus.observe(this) { updateFavoriteState(it) }
        viewModel.actionStatus.observe(this) { showErrorOnFailed(it) }
        viewModel.detailNews.observe(this) { bindDetail(it) }
        viewModel.detailStatus.observe(this) { updateLoadingState(it) }
    }

    /**
     * 更新收藏按钮的选中状态，不触发监听。
     */
    private fun updateFavoriteState(checked: Boolean) {
        if (!showFavoriteButton) {
            return
        }
        val checkBox = favoriteButton.checkBox ?: return
        // Detaching first stops this server-driven update from reaching onFavoriteToggle and
        // sending another collect or delete request.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = checked
        checkBox.setOnCheckedChangeListener(favoriteCheckListener)
    }

    private fun showErrorOnFailed(status: Status) {
        if (status is Status.Failed) {
            ErrorHelper.handleError(this, status.error)
        }
    }

    private fun bindDetail(data: NewsItem) {
        binding.tvTitle.text = data.title
        binding.tvTime.text = data.time
        binding.tvSource.text = data.source
        // The callback receives the rendered text and discards it.
        RichTextUtils.setRichText(this, binding.tvContent, data.content) { ignoreContent(it) }
        if (data.link.isEmpty()) {
            return
        }
        binding.tvLink.visibility = View.VISIBLE
        // Only types 2 and 3 get a clickable "click here" span; it opens the file viewer or the
        // web page.
        if (newsType == 2) {
            SpanUtils.setClickableText(
                binding.tvLink,
                getString(NewsStrings.news_view_pdf_tip),
                getString(NewsStrings.news_click_here),
                ContextCompat.getColor(this, NewsColors.news_link_color)
            ) { onFileClick(data) }
        }
        if (newsType == 3) {
            SpanUtils.setClickableText(
                binding.tvLink,
                getString(NewsStrings.news_view_link_tip),
                getString(NewsStrings.news_click_here),
                ContextCompat.getColor(this, NewsColors.news_link_color)
            ) { onLinkClick(data) }
        }
    }

    private fun ignoreContent(sequence: CharSequence) {}

    private fun onFileClick(data: NewsItem) {
        // fileType and subTitle come from the intent, not from the loaded item.
        openNoticeFile(data.link, fileType, subTitle)
    }

    private fun onLinkClick(data: NewsItem) {
        val title = getString(NewsStrings.news_link_title)
        Navigator.openWebPage(this@NewsDetailActivity, data.link, title, subTitle)
    }

    private fun updateLoadingState(state: Status) {
        when (state) {
            is Status.Loading -> {
                binding.failedLoadingEmptyLayout.showLoading()
            }

            is Status.Failed -> {
                // Empty content means nothing has loaded yet, so the full failed view replaces the
                // page; once content is shown, a later failure only reports the error and keeps it
                // visible.
                if (binding.tvContent.text.isEmpty()) {
                    ErrorHelper.handleError(this, state.error)
                    binding.failedLoadingEmptyLayout.showFailed()
                } else {
                    ErrorHelper.handleError(this, state.error)
                }
            }

            else -> {
                // Any other status, such as success, clears both the loading and failed overlays.
                binding.failedLoadingEmptyLayout.hideLoading()
                binding.failedLoadingEmptyLayout.hideFailed()
            }
        }
    }

    private fun setupViews() {
        binding.failedLoadingEmptyLayout.setEmptyView(StatusViewBuilder.createEmptyView(this))
        binding.failedLoadingEmptyLayout.setLoadingView(StatusViewBuilder.createLoadingView(this))
        binding.failedLoadingEmptyLayout.setFailedView(StatusViewBuilder.createFailedView(this))
        // Retry reruns loadNewsDetail, including its id and stock checks.
        binding.failedLoadingEmptyLayout.bindReloadButton(NewsViewIds.btn_retry) { onRetry() }

        // 初始化收藏按钮。
        if (showFavoriteButton) {
            favoriteButton = CheckBoxItem(this, 1, 1)
            binding.ctNewsDetail.addItem(favoriteButton)
        }

        // 返回按钮。
        val backImage = ToolbarButtonBuilder(this, 0).setIcon(NewsDrawables.ic_back).setVisibility(if (isTaskRoot) View.GONE else View.VISIBLE)
            .setOnClickListener { onBackClick(it) }
        binding.ctNewsDetail.addItem(backImage)

        // 标题。
        val title = when (newsType) {
            2 -> this.getString(NewsStrings.news_pdf_title)
            3 -> this.getString(NewsStrings.news_link_title)
            else -> this.getString(NewsStrings.news_detail_title)
        }

        // The title-and-subtitle item needs both name and code; otherwise a plain bold title is
        // used, e.g. type 2 with no stock shows only the PDF title.
        if (stockName.isNotEmpty() && stockCode.isNotEmpty()) {
            TitleSubtitleItem(this).let {
                binding.ctNewsDetail.addItem(it)
                it.setTitleWithTags(title)
                it.setSubTitleText(subTitle)
                it.setSubTitleColor(SkinColorHelper.getTextColor(this))
            }
        } else {
            binding.ctNewsDetail.addItem(BoldTextItem(this).setText(title))
        }

        // Re-read as nullable: a missing extra skips the favorite wiring, whereas the newsSource
        // field would hold an empty string.
        val newsSource = intent.getStringExtra("news_source")
        if (newsId.isNotEmpty() && newsSource != null && showFavoriteButton) {
            // The current state comes back through collectedStatus and is applied without firing
            // the listener.
            viewModel.checkCollectedStatus(newsId)
            favoriteCheckListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
                onFavoriteToggle(newsSource, buttonView, isChecked)
            }
            favoriteButton.checkBox?.setOnCheckedChangeListener(favoriteCheckListener)
        }

        //改变收藏按钮的样式
        if (showFavoriteButton) {
            favoriteButton.checkBox?.setButtonDrawable(NewsDrawables.selector_favorite)
        }
    }

    private fun onRetry() {
        loadNewsDetail()
    }

    private fun onBackClick(view: View?) {
        onBackPressed()
    }

    private fun onFavoriteToggle(
        newsSource: String,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        // After a successful login the change is sent; otherwise the box flips back to its
        // previous state.
        LoginHelper.checkLogin({
            // 收藏或取消收藏
            applyFavorite(isChecked, newsSource)
        }, {
            // 将状态还原
            revertFavoriteCheck(buttonView, isChecked)
        })
    }

    private fun applyFavorite(isChecked: Boolean, newsSource: String) {
        if (isChecked) {
            // 收藏新闻
            viewModel.addCollectedNews(newsId, { onFavoriteAdded() }, null)
        } else {
            // 取消收藏
            viewModel.deleteCollectedNews(newsId, { onFavoriteRemoved() }, null)
        }
        // The event is posted whatever the request's outcome; the success callbacks only show a
        // toast.
        val oprAction = if (isChecked) "add" else "delete"
        val eventBusBindMethodWrapper = EventBus.forType(DetailSource::class.java).detail
        val event = NewsActionEvent(oprAction, newsId, newsSource, true)
        eventBusBindMethodWrapper.post(event)
    }

    private fun onFavoriteAdded() {
        CustomToast.showResource(this@NewsDetailActivity, NewsStrings.news_favorite_added)
    }

    private fun onFavoriteRemoved() {
        CustomToast.showResource(this@NewsDetailActivity, NewsStrings.news_favorite_removed)
    }

    private fun revertFavoriteCheck(
        buttonView: CompoundButton,
        isChecked: Boolean,
    ) {
        // Detached so restoring the old state does not re-enter onFavoriteToggle and ask for login
        // again.
        buttonView.setOnCheckedChangeListener(null)
        buttonView.isChecked = !isChecked
        buttonView.setOnCheckedChangeListener(favoriteCheckListener)
    }

    /**
     * 打开公告文件
     */
    private fun openNoticeFile(fileLink: String, fileType: Int, subTitle: String) {
        // Maps the integer extra to a file type; each branch picks a viewer, and any other type
        // shows an error toast.
        val fileTypeEnum = FileTypeMapper.getFileType(fileType)
        Logs.info("open notice file, fileType = " + fileTypeEnum.name)
        when (fileTypeEnum) {
            FileTypeMapper.PDF -> {
                // 跳转pdf页面查看
                Navigator.openWebPage(
                    this,
                    fileLink,
                    getString(NewsStrings.news_pdf_title),
                    subTitle,
                )
            }

            FileTypeMapper.URL -> {
                // 交由系统处理该链接
                val intent = Intent()
                // Leaves the link to whichever installed app handles ACTION_VIEW for that URI.
                intent.action = Intent.ACTION_VIEW
                val contentUrl = Uri.parse(fileLink)
                intent.data = contentUrl
                startActivity(intent)
            }

            FileTypeMapper.HTML -> {
                Navigator.openWebPage(this, fileLink, "")
            }

            else -> {
                // 不支持的文件类型
                CustomToast.showErrorResource(this@NewsDetailActivity, NewsStrings.news_unsupported_file_type)
            }
        }
    }

    /**
     * lifelcycle：onCreate。
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // readIntentExtras must run before setupViews, which reads newsType, the stock fields and
        // showFavoriteButton; observers are registered before the first load so its statuses reach
        // the UI.
        readIntentExtras()
        setupViews()
        observeViewModel()
        loadNewsDetail()
    }

    private fun loadNewsDetail() {
        // Nothing loads without newsId, marketCode and stockCode, for any type. Types 1, 2 and 3
        // issue a request, and onRetry goes through the same check.
        if (newsId.isNotEmpty() && marketCode.isNotEmpty() && stockCode.isNotEmpty()) {
            binding.failedLoadingEmptyLayout.showLoading()
            // Type 1 fetches by news id through the market and stock codes; types 2 and 3 go
            // through loadPdfNews.
            if (newsType == 1) {
                viewModel.getDetailNews(marketCode, stockCode, newsId)
            } else if (newsType == 2 || newsType == 3) {
                loadPdfNews()
            }
        }
    }

    private fun loadPdfNews() {
        // Sends the intent's title, time and target_path with newsType widened to Long; no news id
        // or stock code is passed.
        viewModel.loadPdfNews(
            newsTitle,
            newsTime,
            newsType.toLong(),
            pdfUrl
        )
    }
}
