/*
 * Shows a paged list of message details for one type code, taken from the "message_type" extra
 * with 5010 as the default. onCreate reads the type, builds the toolbar, adapters and status
 * views, registers the result observer, wires the retry and load-more listeners, and then requests
 * the first page. Both first and later pages go through MessageListViewModel.fetchMessage with an
 * Action that marks which kind of load it is. The observer uses that Action to choose between the
 * full-screen loading and error views and the inline load-more footer.
 */
package cn.belnorex.message.module

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import cn.belnorex.message.databinding.MessageActivityMessageListBinding
import cn.belnorex.message.module.viewmodel.MessageListViewModel
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.Result
import cn.belnorex.middleware.widget.viewbinder.CommonLoadMoreAdapter
import app.message.model.MessageDetailModel
import app.ui.titlesubtitle.ToolbarButtonBuilder
import ui.items.BoldTextItem
import app.messages.ui.MessageItemViewBinder

import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter

import res.IconRes
import messageres.IdRes
import res.StringRes

/**
 * 消息中心详情
 */
@Route(path = "/belnorex_message/MessageListActivity")
class MessageListActivity :
    BaseViewBindingTranslucentActivity<MessageActivityMessageListBinding>() {

    /**
     * Holds the item binders. It is wrapped by loadMoreAdapter, which is the adapter attached to
     * the RecyclerView.
     */
    private lateinit var adapter: MultiTypeAdapter

    private lateinit var loadMoreAdapter: CommonLoadMoreAdapter

    /**
     * Obtained on first access, which happens when initViews registers the observer;
     * ViewModelProvider returns the same instance across configuration changes of this activity.
     */
    val viewModel by lazy { ViewModelProvider(this).get(MessageListViewModel::class.java) }

    /**
     * Holds 5010 only until onCreate reads the "message_type" extra, which also defaults to 5010.
     */
    private var messageType = 5010


    /**
     * Must run after initViews, because it dereferences loadMoreAdapter, which initViews creates.
     * The full-screen retry restarts from the first page, while the footer retry and the load-more
     * trigger both request the next page.
     */
    fun bindListeners() {
        binding.failedLoadingEmptyLayout.bindReloadButton(
            IdRes.networkRetryLoadBtn
        ) { loadInitialPage() }

        loadMoreAdapter.setReloadClickListener(
            IdRes.ll_load_failed
        ) { loadNextPage() }

        loadMoreAdapter.setOnLoadMoreListener { loadNextPage() }
    }

    private fun initViews() {
        binding.messageListToolbar.addItem(
            ToolbarButtonBuilder(this, 0)
                .setIcon(IconRes.ic_back)
                .setVisibility(if (isTaskRoot) View.GONE else View.VISIBLE)
                .setOnClickListener { onBackPressed() }
        )

        binding.messageListToolbar.addItem(
            BoldTextItem(this)
                .setTextRes(getMessageType())
        )

        // Adapter
        adapter = MultiTypeAdapter()
        adapter.register(MessageDetailModel::class.java, MessageItemViewBinder())
        loadMoreAdapter = CommonLoadMoreAdapter(adapter)

        binding.messageListRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.messageListRecyclerView.adapter = loadMoreAdapter


        //empty text res
        val emptyTextRes = when (messageType) {
            5 -> {
                StringRes.message_list_empty
            }

            12015 -> {
                StringRes.message_center_subtitle_order
            }

            13001 -> {
                StringRes.message_center_subtitle_account
            }

            13003 -> {
                StringRes.message_center_subtitle_lan
            }

            else -> {
                StringRes.message_center_subtitle_system
            }
        }

        // Empty view
        binding.failedLoadingEmptyLayout.emptyView = StatusViewBuilder.buildFullView(this, desc = emptyTextRes)

        // Error view
        binding.failedLoadingEmptyLayout.failedView = StatusViewBuilder.buildErrorView(this)

        // Full screen loading view
        binding.failedLoadingEmptyLayout.loadingView = StatusViewBuilder.buildBackgroundView(this)


        // Registered here, before onCreate calls loadInitialPage, so the first result is not
        // missed.
        viewModel.messageResults.observe(this) { result ->
            when (result) {
                is Result.Failed -> {
                    // Deal with error
                    ErrorHelper.handleError(this, result.error)

                    // Switch views
                    if (result.action is Action.InitLoading) {
                        // hide loading view
                        binding.failedLoadingEmptyLayout.hideLoading()
                        // Show error view
                        binding.failedLoadingEmptyLayout.scheduleShowFailed()
                    } else {
                        // A failed next-page load keeps the current rows and only puts the footer
                        // into its error state, whose ll_load_failed retry calls loadNextPage.
                        loadMoreAdapter.showError()
                    }
                }

                is Result.Success<*> -> {
                    // Switch views
                    if (result.action is Action.InitLoading) {
                        // Load more is switched on after a successful first page; later pages
                        // leave it as it is.
                        loadMoreAdapter.setLoadMoreEnabled(true)
                    }
                    binding.failedLoadingEmptyLayout.hideLoading()
                    //update
                    val data = result.data as List<MessageDetailModel>
                    // An empty result shows the empty view for any action, including a next-page
                    // load, and leaves the adapter items unchanged.
                    if (data.isEmpty()) {
                        binding.failedLoadingEmptyLayout.showEmpty()
                    } else {
                        // The items are replaced with the delivered list. finishLoad receives true
                        // unless noMore is exactly true, so a null or false value keeps paging
                        // available; for example, noMore = true passes false.
                        adapter.items = data
                        loadMoreAdapter.finishLoad(result.action.noMore != true)
                    }
                }
            }
        }
    }

    /**
     * Returns a string resource for the toolbar title. A non-zero "message_type_name" extra takes
     * precedence; a missing extra reads as 0, which falls back to the mapping from messageType,
     * where unknown types get the system title. It must be called after onCreate has set
     * messageType, as initViews does.
     */
    fun getMessageType(): Int {
        val messsageName = intent.getIntExtra("message_type_name", 0)
        return messsageName.takeUnless { it == 0 } ?: when (messageType) {
            12015 -> { //order
                StringRes.message_center_title_order
            }
            5010 -> { //system
                StringRes.message_center_title_system
            }
            12007 -> {  //position
                StringRes.message_center_title_position
            }
            13001 -> {  // account
                StringRes.message_center_title_account
            }
            13002 -> { //subscription
                StringRes.message_center_title_subscription
            }
            13003 -> { //lan
                StringRes.message_center_title_lan
            }
            13004 -> { //order for board
                StringRes.message_center_title_order_for_board
            }
            else -> {
                StringRes.message_center_title_system
            }
        }
    }

    /**
     * Load first page
     */
    fun loadInitialPage() {
        // The full-screen loading view is shown before the request, and the observer hides it when
        // this InitLoading action succeeds or fails.
        binding.failedLoadingEmptyLayout.showLoading()
        viewModel.fetchMessage(Action.InitLoading(), messageType)
    }

    /**
     * Load next page
     */
    fun loadNextPage() {
        // No loading view is shown here; progress and errors for this action appear in the
        // load-more footer.
        viewModel.fetchMessage(Action.PullLoading(), messageType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read before initViews, because the title, the empty text and every fetch depend on it.
        messageType = intent.getIntExtra("message_type", 5010)


        //init views
        initViews()

        //bind listeners
        bindListeners()

        //load initial page
        loadInitialPage()
    }


}
