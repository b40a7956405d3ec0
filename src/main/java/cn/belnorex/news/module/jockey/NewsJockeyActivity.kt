/*
 * Shows a news article in the bridged web view, with a share button, a favorite checkbox and an
 * optional strip of related stocks, all set up from intent extras. setupToolbar creates
 * favoriteButton, and onCreate later attaches checkBoxListener to it. A tap on the checkbox is
 * undone at once and only re-applied after the view model's add or delete request succeeds. On
 * success the new state is also posted on the event bus. Scroll events from the web view are
 * passed to the stock strip, if there is one.
 */
package cn.belnorex.news.module.jockey

import android.content.Intent
import android.os.Bundle
import android.widget.CompoundButton
import android.widget.LinearLayout

import androidx.lifecycle.ViewModelProvider

import eventbus.EventBus
import app.data.source.DetailSource
import app.login.runWhenLoggedIn
import app.messenger.NewsActionEvent
import app.ui.titlesubtitle.ToolbarButtonBuilder

import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.middleware.bridge.jockey.view.JockeyActivity
import cn.belnorex.middleware.bridge.jockey.view.BelnoRexWebView
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.model.StockModel
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.middleware.widget.StockSummaryView
import cn.belnorex.news.helper.NewsUiHelper
import cn.belnorex.news.module.jockey.viewmodel.NewsJockeyViewModel
import cn.belnorex.skin.annotation.Skinable
import cn.belnorex.ui.core.customtoolbar.CustomToolbar

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.reflect.TypeToken

import res.strings.DrawableRes2
import res.strings.IdRes2
import res.strings.StringRes2

import ui.items.CheckBoxItem

@Skinable
@Route(path = "/belnorex_news/NewsJockeyActivity")
class NewsJockeyActivity : JockeyActivity() {
    // Cached View Model
    private val viewModel by lazy { createViewModel(this) }

    // Favorite Button
    private lateinit var favoriteButton: CheckBoxItem
    /**
     * Not private, because the top-level applyFavoriteResult re-attaches it. It is only set when
     * the intent carries "news_id", so code that reads it must check isInitialized or run only
     * after it is set.
     */
    lateinit var checkBoxListener: CompoundButton.OnCheckedChangeListener

    // Stock Info
    private var rvStockView: StockSummaryView? = null

    /**
     * The listener reads rvStockView on every scroll rather than capturing it. While no stock
     * strip exists the scroll is simply dropped.
     */
    override fun getScrollListener(): BelnoRexWebView.OnScrollChangeListener? {
        return object : BelnoRexWebView.OnScrollChangeListener {
            override fun onScrolled(
                view: BelnoRexWebView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                rvStockView?.onScrolled(view, scrollX, scrollY, oldScrollX, oldScrollY)
            }
        }
    }

    override fun setupToolbar() {
        super.setupToolbar()
        // 分享
        val toolbar = findViewById<CustomToolbar>(IdRes2.toolbar)
        // The share button appears only when "show_share" is true. Its extras are read when the
        // button is clicked, and missing values become empty strings.
        if (intent.getBooleanExtra("show_share", false)) {
            toolbar.addItem(
                ToolbarButtonBuilder(this@NewsJockeyActivity, 1, 1).setIcon(DrawableRes2.ic_share)
                    .setTag("notBridgeMenu").setOnClickListener {
                        val url = intent.getStringExtra("web.url") ?: ""
                        val newsTitle = intent.getStringExtra("news_share_name") ?: ""
                        val newsInfo = intent.getStringExtra("news_share_desc") ?: ""
                        NewsUiHelper.showShareDialog(
                            this@NewsJockeyActivity,
                            url,
                            newsTitle,
                            newsInfo,
                            needSharePoint = true
                        )
                    })
        }
        // 收藏
        favoriteButton = CheckBoxItem(this, 1, 1).apply { setTag("notBridgeMenu") }
        // favoriteButton gets its value here, and onCreate reads it after super.onCreate. Reading
        // it before this method has run throws the lateinit exception.
        toolbar.addItem(favoriteButton)
    }

    override fun readIntentExtras(savedInstanceState: Bundle?, intent: Intent) {
        super.readIntentExtras(savedInstanceState, intent)
        // 相关股票
        val stocks = try {
            // Any parse failure, a missing extra or an empty list all give null, so no stock view
            // is added. For example "[]" parses to an empty list, and takeIf turns it into null.
            JsonUtils.fromJson<List<StockModel>?>(
                intent.getStringExtra("news_relevant_stock"),
                object : TypeToken<List<StockModel>>() {}.type
            )?.takeIf { it.isNotEmpty() }
        } catch (ignore: Exception) {
            null
        }
        if (stocks != null) {
            // 构建相关股票视图
            rvStockView = StockSummaryView(this, stocks)
            // 添加相关股票视图
            val mainViewGroup = findViewById<LinearLayout>(IdRes2.activity_jockey_main_viewgroup)
            mainViewGroup.addView(rvStockView)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Favorite changed
        val newsId = intent.getStringExtra("news_id")
        val source = intent.getStringExtra("news_source")
        // Without "news_id" no listener is attached, so toggling the checkbox changes only its
        // look and sends no request.
        if (newsId != null) {
            checkBoxListener =
                CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
                    onFavoriteCheckedChanged(newsId, source, buttonView, isChecked)
                }
            // Favorite checked
            favoriteButton.checkBox?.setOnCheckedChangeListener(checkBoxListener)
        }
        // 图标
        favoriteButton.checkBox?.setButtonDrawable(DrawableRes2.selector_favorite)
    }

    /**
     * Handle favorite checked changed
     *
     * @param newsId              news id
     * @param source              news source
     * @param compoundButton      favorite
     * @param checked             favorite status
     */
    private fun onFavoriteCheckedChanged(
        newsId: String,
        source: String?,
        compoundButton: CompoundButton,
        checked: Boolean
    ) {
        // Reset checkbox
        compoundButton.setOnCheckedChangeListener(null)
        // This puts back the state from before the tap, with the listener removed so the reset
        // does not call this method again. For example, a tap on an unchecked box gives
        // checked=true, the box goes back to false, and it becomes true only when
        // applyFavoriteResult runs after success.
        compoundButton.isChecked = !checked
        compoundButton.setOnCheckedChangeListener(checkBoxListener)
        // Handle news favorite
        runWhenLoggedIn { requestFavoriteChange(checked, newsId, compoundButton, source) }
    }

    /**
     * Request favorite change
     *
     * @param checked         判断收藏或删除  是否选中
     * @param newsId          news id
     * @param compoundButton  button compound
     */
    private fun requestFavoriteChange(
        checked: Boolean,
        newsId: String,
        compoundButton: CompoundButton,
        source: String?
    ) {
        // Show loading dialog
        DialogManager.showLoadingDialog(this@NewsJockeyActivity)
        // Both callbacks dismiss the loading dialog shown just above. Only onSuccess changes the
        // checkbox, so after a failure the box keeps its earlier state.
        val onSuccess =
            { applyFavoriteResult(compoundButton, checked, this@NewsJockeyActivity, newsId, source) }
        val onFail =
            { error: Throwable -> handleFavoriteError(this@NewsJockeyActivity, error) }
        if (checked) viewModel.addCollectedNews(newsId, onSuccess, onFail)
        else viewModel.deleteCollectedNews(newsId, onSuccess, onFail)
    }

    /**
     * Sets the checkbox from outside without firing a favorite request. It returns quietly if the
     * toolbar is not built yet, and it re-attaches the listener only if one exists.
     */
    fun setFavoriteChecked(isFavorite: Boolean) {
        if (!::favoriteButton.isInitialized) return
        favoriteButton.checkBox?.apply {
            setOnCheckedChangeListener(null)
            isChecked = isFavorite
            if (::checkBoxListener.isInitialized) setOnCheckedChangeListener(checkBoxListener)
        }
    }
}

/**
 * Handle favorite error
 *
 * @param activity  activity
 * @param error     error
 */
private fun handleFavoriteError(activity: NewsJockeyActivity, error: Throwable) {
    // Dismiss loading dialog
    DialogManager.dismissCurrentDialog()
    // Handle error
    ErrorHelper.handleError(activity, error)
}

/**
 * Apply favorite result
 *
 * @param compoundButton   button compound
 * @param checked          favorite status
 * @param activity         activity
 * @param id               newsId
 */
private fun applyFavoriteResult(
    compoundButton: CompoundButton,
    checked: Boolean,
    activity: NewsJockeyActivity,
    id: String,
    source: String?
) {
    // Dismiss loading dialog
    DialogManager.dismissCurrentDialog()
    // Disable check box change listener
    compoundButton.setOnCheckedChangeListener(null)
    // Apply favorite status
    compoundButton.isChecked = checked
    // Enable check box change listener
    compoundButton.setOnCheckedChangeListener(activity.checkBoxListener)
    // The listener is detached while isChecked is set, so the confirmed state does not start
    // another request. The toast then names the action that succeeded.
    if (checked) CustomToast.showToast(activity, StringRes2.news_collect_success) else CustomToast.showToast(
        activity,
        StringRes2.news_cancel_collect
    )
    val type = if (checked) "add" else "delete"
    // The event type is "add" for a new favorite and "delete" for a removal. A null source is sent
    // as an empty string.
    EventBus.forType(DetailSource::class.java).detail.post(
        NewsActionEvent(
            type,
            id,
            source ?: "",
            true
        )
    )
}

/**
 * Create view model
 *
 * @param activity  activity
 * @return news jockey view model
 */
private fun createViewModel(activity: NewsJockeyActivity): NewsJockeyViewModel {
    // The provider is scoped to the activity, so the lazy viewModel gets the same instance across
    // configuration changes.
    return ViewModelProvider(activity).get(NewsJockeyViewModel::class.java)
}
