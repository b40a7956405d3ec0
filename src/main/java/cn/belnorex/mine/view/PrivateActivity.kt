/*
 * Shows a short privacy list and uploads the error log on request. The list is rebuilt from
 * factory items at creation and on every resume. Each String event on the
 * ERROR_UPLOAD_ITEM_CLICK_EVENT bus channel starts AboutAppViewModel.uploadErrorLogFile inside a
 * loading dialog. On success it toasts the uploaded size, and on failure it toasts an error.
 */
package cn.belnorex.mine.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import bus.EventBus
import app.resources.DrawableIds
import app.res3.StringIds
import app.ui.titlesubtitle.ToolbarButtonBuilder
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import cn.belnorex.mine.business.AboutAppViewModel
import cn.belnorex.mine.databinding.MineActivitySettingBinding
import cn.belnorex.mine.model.OptionItemModel
import cn.belnorex.mine.model.PlaceholderItem
import cn.belnorex.mine.viewbinder.BasicInfoMiddleLineViewBinder
import cn.belnorex.mine.viewbinder.OptionItemViewBinder
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import kotlinx.coroutines.Job
import ui.items.BoldTextItem
import androidx.lifecycle.Observer

@Route(path = "/belnorex_mine/PrivateActivity")
class PrivateActivity : BaseViewBindingTranslucentActivity<MineActivitySettingBinding>() {

    /**
     * Creation is deferred until the first upload event, when the activity is fully created.
     */
    private val viewModelLazy = lazy { createViewModel() }

    private lateinit var adapter: MultiTypeAdapter

    /**
     * Builds a new list on each call: the permission setting item, a placeholder drawn by
     * BasicInfoMiddleLineViewBinder, then the privacy policy item.
     */
    private fun buildOptionItems(): List<Any> {
        val list = mutableListOf<Any>()
        val factory = OptionItemModel.Factory
        val firstItem = factory.createPermissionSettingItem()
        list.add(firstItem)
        val placeholderItem = PlaceholderItem()
        list.add(placeholderItem)
        val lastItem = factory.createPrivacyPolicyItem()
        list.add(lastItem)
        // Hides the arrow on the first row only; the safe cast skips the change if that entry is
        // not an OptionItemModel.
        list.first()
            .let { it as? OptionItemModel }
            ?.let { it.showRightArrow = false }
        return list
    }

    private val viewModel get() = viewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initViews()
    }

    override fun onResume() {
        super.onResume()
        // Replaces the rows with freshly built items on every resume, so they reflect factory
        // values at that moment.
        refreshAdapter()
    }

    private fun initViews() {
        val customToolBar = binding.customToolBar
        customToolBar.addItem(
            ToolbarButtonBuilder(this@PrivateActivity, 0)
                .setIcon(DrawableIds.backIcon)
                .setVisibility(if (isTaskRoot) View.GONE else View.VISIBLE).setOnClick(::onBackClicked)
        )
        customToolBar.addItem(BoldTextItem(this@PrivateActivity).setTextRes(StringIds.private_title))

        // Both row classes are registered because the list mixes PlaceholderItem and
        // OptionItemModel entries.
        adapter = MultiTypeAdapter(buildOptionItems())
        adapter.register(PlaceholderItem::class.java, BasicInfoMiddleLineViewBinder())
        adapter.register(OptionItemModel::class.java, OptionItemViewBinder())

        binding.recyclerView.adapter = adapter

        // Each String posted on this channel starts one upload; the string's value is not used.
        EventBus.channel<String>("ERROR_UPLOAD_ITEM_CLICK_EVENT")
            .observe(this, Observer(::onClearEventReceived))
    }

    override fun recreate() {
        super.recreate()
        // Clears this activity's ViewModelStore after requesting recreation, which calls onCleared
        // on the stored AboutAppViewModel.
        viewModelStore.clear()
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun onClearEventReceived(event: String) {
        // The dialog passes itself in and is handed the Job that showClearDialog returns.
        DialogManager.createLoadingDialog(this, loadingActionCoroutine = { showClearDialog(it) })
    }

    private fun showClearDialog(progressDialog: LifecycleDialog): Job {
        // Starts the log upload and returns its Job; the success callback receives the uploaded
        // size as a string, and the failure callback takes no arguments.
        return viewModel.uploadErrorLogFile(::showFileSizeToast, ::showFailedToast)
    }

    private fun showFileSizeToast(fileSize: String) {
        // fileSize is inserted unchanged into the error_log_uploaded_size string.
        CustomToast.toastText(
            this@PrivateActivity, getString(
                StringIds.error_log_uploaded_size,
                fileSize
            )
        )
    }

    private fun showFailedToast() {
        CustomToast.showErrorText(this@PrivateActivity, getString(StringIds.error_log_upload_failed))
    }

    private fun refreshAdapter() {
        adapter.items = buildOptionItems()
        adapter.notifyDataSetChanged()
    }

    private fun createViewModel() = ViewModelProvider(this).get(AboutAppViewModel::class.java)

}
