/*
 * Shows one row for each message category that currently has content, a banner when notifications
 * are off, and a shortcut to the app settings. onCreate builds a fixed table of category models
 * keyed by type code, sets up the toolbar, status views and list adapter, and then subscribes to
 * the shared message-center LiveData in MessageManager. Each emission rebuilds the visible list in
 * a fixed order: it attaches the latest detail to every category whose content is non-empty, then
 * toggles the empty view. onResume rechecks the notification permission and asks MessageManager to
 * reload, which feeds back through that same observer.
 */
package cn.belnorex.message.module

import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.View

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import cn.belnorex.logger.Logs
import cn.belnorex.message.databinding.MessageActivityCenterBinding
import cn.belnorex.message.manager.MessageManager
import cn.belnorex.message.viewbinder.MessageCenterViewBinder
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.utils.android.permission.PermissionUtils
import app.message.model.MessageModel
import app.ui.titlesubtitle.ToolbarButtonBuilder
import ui.items.BoldTextItem

import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter

import res.IconRes
import messageres.IdRes
import res.StringRes

/**
 * message center
 */
@Route(path = "/belnorex_message/MessageCenterActivity")
class MessageCenterActivity : BaseViewBindingTranslucentActivity<MessageActivityCenterBinding>() {

    /**
     * Assigned in initViews and read in onResume; this works because onCreate always runs
     * initViews before the first onResume.
     */
    private lateinit var notificationManager: NotificationManagerCompat

    /**
     * Created in initViews, which onCreate runs before observeMessages, so the observer never
     * meets it uninitialized.
     */
    private lateinit var adapter: MultiTypeAdapter


    //message model list
    private lateinit var modelSparseArray: SparseArray<MessageModel>
    /**
     * A single list is reused across emissions: it is cleared and refilled in place, then handed
     * to the adapter again.
     */
    private val modelList: MutableList<MessageModel> = mutableListOf()


    /**
     * init all models
     */
    fun initModels() {
        //init models
        modelSparseArray = SparseArray()

        // Each key equals the type code given to its model, and observeMessages looks up these
        // same seven keys, so a new category needs an entry here and a matching check there. The
        // detail starts null and is filled in on each emission.
        modelSparseArray.put(
            12015, MessageModel(
                12015,
                StringRes.message_center_title_order,
                StringRes.message_center_subtitle_order,
                IconRes.ic_message_center_order,
                null
            )
        )

        modelSparseArray.put(
            13001, MessageModel(
                13001,
                StringRes.message_center_title_account,
                StringRes.message_center_subtitle_account,
                IconRes.ic_message_center_account,
                null
            )
        )

        modelSparseArray.put(
            12007,
            MessageModel(
                12007,
                StringRes.message_center_title_position,
                StringRes.message_center_subtitle_position,
                IconRes.ic_message_center_position,
                null
            )
        )

        modelSparseArray.put(
            13002, MessageModel(
                13002,
                StringRes.message_center_title_subscription,
                StringRes.message_center_subtitle_subscription,
                IconRes.ic_message_center_subscription,
                null
            )
        )

        modelSparseArray.put(
            5010, MessageModel(
                5010,
                StringRes.message_center_title_system,
                StringRes.message_center_subtitle_system,
                IconRes.ic_message_center_system,
                null
            )
        )

        modelSparseArray.put(
            13003, MessageModel(
                13003,
                StringRes.message_center_title_lan,
                StringRes.message_center_subtitle_lan,
                IconRes.ic_message_center_lan,
                null
            )
        )

        modelSparseArray.put(
            13004, MessageModel(
                13004,
                StringRes.message_center_title_order_for_board,
                StringRes.message_center_subtitle_order_for_board,
                IconRes.ic_message_center_order_for_board,
                null
            )
        )
    }

    /**
     * observe the message center data
     */
    fun observeMessages() {
        // observe the messages, bind them and refresh the UI
        MessageManager.instance.messageCenterLiveData.observe(this) { messages ->
            //clear list
            modelList.clear()

            //12015
            if (!TextUtils.isEmpty(messages.get(12015)?.content)) {
                // A missing message, or one with null or empty content, is skipped, so its row
                // drops out on that emission. Otherwise the shared category model gets the new
                // detail in place and is appended. The order of these checks fixes the display
                // order: 12015, 13001, 12007, 13002, 5010, 13003, 13004.
                modelSparseArray.get(12015).detailModel = messages[12015]
                modelList.add(modelSparseArray.get(12015))
            }
            //13001
            if (!TextUtils.isEmpty(messages.get(13001)?.content)) {
                modelSparseArray.get(13001).detailModel = messages[13001]
                modelList.add(modelSparseArray.get(13001))
            }
            //12007
            if (!TextUtils.isEmpty(messages.get(12007)?.content)) {
                modelSparseArray.get(12007).detailModel = messages[12007]
                modelList.add(modelSparseArray.get(12007))
            }
            //13002 订阅
            if (!TextUtils.isEmpty(messages.get(13002)?.content)) {
                modelSparseArray.get(13002).detailModel = messages[13002]
                modelList.add(modelSparseArray.get(13002))
            }
            //5010
            if (!TextUtils.isEmpty(messages.get(5010)?.content)) {
                modelSparseArray.get(5010).detailModel = messages[5010]
                modelList.add(modelSparseArray.get(5010))
            }


            //13003 lan
            if (!TextUtils.isEmpty(messages.get(13003)?.content)) {
                modelSparseArray.get(13003).detailModel = messages[13003]
                modelList.add(modelSparseArray.get(13003))
            }


            //13004 order for board
            if (!TextUtils.isEmpty(messages.get(13004)?.content)) {
                modelSparseArray.get(13004).detailModel = messages[13004]
                modelList.add(modelSparseArray.get(13004))
            }


            // Reassigning the same list and calling a full notify redraws every row; no diffing is
            // done.
            adapter.items = modelList
            adapter.notifyDataSetChanged()

            // For example, if only 5010 and 13003 have content, the list holds two rows and the
            // empty view is hidden; if none do, showEmpty is called instead.
            if (modelList.isEmpty()) {
                binding.loadingView.showEmpty()
            } else {
                binding.loadingView.hideEmptyView()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The order matters: initModels fills the lookup table and initViews creates the adapter,
        // and the observer registered by observeMessages dereferences both.
        initModels()

        initViews()

        observeMessages()
    }

    /**
     * view init
     */
    private fun initViews() {

        val statusBinding = binding.loadingView

        // Empty view
        statusBinding.emptyView = StatusViewBuilder.buildFullView(this)

        // Loading view
        binding.loadingView.loadingView = StatusViewBuilder.buildBackgroundView(this)

        // Error view
        binding.loadingView.failedView = StatusViewBuilder.buildErrorView(this)
        // Retry from the error view asks MessageManager to reload within lifecycleScope. The
        // results arrive through the LiveData observer, not through this callback.
        binding.loadingView.bindReloadButton(
            IdRes.networkRetryLoadBtn
        ) { MessageManager.instance.loadMessageCenterData(lifecycleScope) }

        //toolbar
        val builder = ToolbarButtonBuilder(this, 0)
            .setIcon(IconRes.ic_back)
            .setVisibility(if (isTaskRoot) View.GONE else View.VISIBLE)
            .setOnClickListener { onBackPressed() }

        // The back button is hidden when this activity is the root of its task, so there is no
        // earlier screen in the task to return to.
        binding.ctMessageBar.addItem(builder)

        val titleItem = BoldTextItem(this)
            .setTextRes(StringRes.message_center_title)
        binding.ctMessageBar.addItem(titleItem)


        notificationManager = NotificationManagerCompat.from(this)

        //multi type adapter
        adapter = MultiTypeAdapter()


        //recycler view
        binding.rvMessage.layoutManager = LinearLayoutManager(this)

        // This registration lets the adapter render the MessageModel entries of modelList through
        // MessageCenterViewBinder.
        adapter.register(MessageModel::class.java, MessageCenterViewBinder())
        binding.rvMessage.adapter = adapter


        //setting: goto system settings activity
        findViewById<View>(IdRes.ll_setting).setOnClickListener {
            Logs.wtf("click to enter application system settings page")
            PermissionUtils.openAppSettings(this)
        }
    }


    override fun onResume() {
        super.onResume()

        // Checked on every resume, so returning from system settings with notifications enabled
        // hides the not-open banner without recreating the screen. The reload below also runs on
        // every resume, including the first one after onCreate, and is the only initial data
        // request this screen makes.
        if (notificationManager.areNotificationsEnabled()) {
            findViewById<View>(IdRes.item_not_open).visibility = View.GONE
        } else {
            findViewById<View>(IdRes.item_not_open).visibility = View.VISIBLE
        }

        //reload data
        MessageManager.instance.loadMessageCenterData(lifecycleScope)
    }

}
