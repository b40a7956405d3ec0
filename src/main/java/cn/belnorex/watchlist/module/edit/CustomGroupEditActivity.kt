/*
 * Hosts an editing screen for watchlist groups, shown as a RecyclerView list that can be reordered
 * by drag, with per-row delete, rename, visibility and jump actions. onCreate first obtains
 * CustomGroupEditViewModel and observes its LiveData (page state, group list, title, subtitle,
 * button text), then wires the views and asks the view model to load data. Row callbacks from
 * GroupListItemViewBinder arrive as integer action codes and are routed to the view model or to a
 * confirm dialog. Drags swap entries directly inside the view model's current list. The page state
 * value drives header visibility, whether dragging is allowed, the rename fragment's visibility
 * and finishing the activity.
 */
package cn.belnorex.watchlist.module.edit

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.helper.DialogHelper
import cn.belnorex.watchlist.DrawableRes2
import cn.belnorex.watchlist.WatchlistIds
import cn.belnorex.watchlist.WatchlistStrings
import cn.belnorex.watchlist.databinding.WatchlistFragmentEditGroupBinding
import cn.belnorex.watchlist.module.edit.view.viewbinder.GroupListItemViewBinder
import cn.belnorex.watchlist.module.edit.viewmodel.CustomGroupEditViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import event.WatchlistEvents
import eventbus.EventBus
import java.util.Collections
import watchlist2.WatchlistTabState
import app.margin.RouteNavigator

@Route(
    path = "/belnorex_watchlist/CustomGroupEditActivity"
)
class CustomGroupEditActivity : BaseViewBindingTranslucentActivity<WatchlistFragmentEditGroupBinding>() {
    private lateinit var viewModel: CustomGroupEditViewModel
    private var renameFragment: RenameEditFragment? = null
    private var adapter: MultiTypeAdapter? = null
    /**
     * Runs once for each adjacent step ItemTouchHelper reports, so dragging row 3 up to row 1
     * gives swaps (3,2) then (2,1). Collections.swap edits the LiveData's current list in place
     * without setting a new value, and it needs a list that supports set. The trailing true is
     * discarded because onMove always returns true.
     */
    private val dragHelper = DragItemTouchHelper { from, to ->
        if (from != to) {
            viewModel.groupList.value?.let { list ->
                Collections.swap(list, from, to)
            }
            adapter?.notifyItemMoved(from, to)
            viewModel.enterSortState()
        }
        true
    }
    private val itemTouchHelper = ItemTouchHelper(dragHelper)

    /**
     * 开始拖拽
     */
    private fun startItemDrag(holder: RecyclerView.ViewHolder) {
        // Called from the row's drag handle; while dragEnabled is false, getMovementFlags reports
        // no drag directions, so the drag does not start.
        itemTouchHelper.startDrag(holder)
    }

    /**
     * 初始化视图
     */
    private fun initViews() {
        binding.vBarrier.setOnClickListener(::onCloseClicked)
        binding.ivClose.setOnClickListener(::onCloseClicked)
        binding.tvDone.setOnClickListener(::onDoneClicked)
        binding.tvCreateGroup.setOnClickListener(::onCreateGroupClicked)
        binding.rvList.layoutManager = LinearLayoutManager(this)
        adapter = MultiTypeAdapter().apply {
            // Action codes from the binder: 1 asks before deleting, 2 starts a rename, 3 toggles
            // visibility, 4 jumps to the group.
            register(WatchlistTabState::class.java, GroupListItemViewBinder(
                dragAction = ::startItemDrag,
                clickAction = { action, position ->
                    when (action) {
                        1 -> {
                            // Reads the row from the adapter's items rather than the view model
                            // list; if the item is not a WatchlistTabState, the title falls back
                            // to an empty string. The dialog callback passes the checkbox state to
                            // deleteGroupAt together with the position captured at click time.
                            items[position].let { group ->
                                DialogHelper.showCheckDialog(
                                    context = this@CustomGroupEditActivity,
                                    title = getString(WatchlistStrings.watchlist_tvConfirmDeleteTips, (group as? WatchlistTabState)?.title ?: ""),
                                    checkMsg = getString(WatchlistStrings.watchlist_sync_delete_group),
                                    rightButton = getString(WatchlistStrings.middleware_confirm),
                                    showCheckBox = true
                                ) { _, isChecked, _ ->
                                    viewModel.deleteGroupAt(position, isChecked)
                                    Logs.debug("click the item for deleting")
                                }
                            }
                        }

                        2 -> {
                            viewModel.groupList.value?.get(position)?.let { group ->
                                viewModel.startRename(group, position)
                            }
                        }

                        3 -> {
                            viewModel.groupList.value?.get(position)?.let { group ->
                                viewModel.toggleVisibility(group, position)
                            }
                        }

                        4 -> {
                            // Jumping only happens in state 0, so taps made in any other page
                            // state, such as sort state 4, do nothing.
                            if (viewModel.pageState.value == 0) {
                                viewModel.groupList.value?.get(position)?.let { group ->
                                    jumpToGroup(group, position)
                                }
                            }
                        }
                    }
                }
            ))
        }
        binding.rvList.adapter = adapter
        // Attaching is what makes startItemDrag and the drag callback take effect on this list.
        itemTouchHelper.attachToRecyclerView(binding.rvList)
    }

    /**
     * The close icon, the barrier view and the back key all go through handleBack, so every exit
     * path is decided by the view model.
     */
    private fun onCloseClicked(view: View) {
        viewModel.handleBack()
    }

    private fun onDoneClicked(view: View) {
        viewModel.onConfirmClick(view)
    }

    private fun onCreateGroupClicked(view: View) {
        viewModel.enterRenameState()
    }

    /**
     * 观察视图模型
     * 在数据更新之后会回调
     */
    private fun observeViewModel() {
        // The view model must be assigned here, before initViews and loadInitialData, because both
        // use the lateinit field.
        viewModel = ViewModelProvider(this).get(CustomGroupEditViewModel::class.java)
        viewModel.pageState.observe(this, ::updateHeaderState)
        viewModel.groupList.observe(this, ::updateGroupList)
        viewModel.title.observe(this, ::updateTitle)
        viewModel.subtitle.observe(this, ::updateTipsText)
        viewModel.buttonText.observe(this, ::updateDoneText)
    }

    /**
     * 更新头部状态
     */
    private fun updateHeaderState(state: Int?) {
        // State 1 hides the create and close controls and blocks dragging. States 0 and 4 restore
        // them with the edit close icon. States 2 and 3 show the rename fragment with the rename
        // close icon. State 5 closes the screen.
        when (state) {
            1 -> {
                binding.tvCreateGroup.visibility = View.GONE
                dragHelper.dragEnabled = false
                binding.ivClose.visibility = View.GONE
                setRenameFragmentVisible(false)
            }
            0, 4 -> {
                binding.tvCreateGroup.visibility = View.VISIBLE
                dragHelper.dragEnabled = true
                binding.ivClose.visibility = View.VISIBLE
                binding.ivClose.setImageResource(DrawableRes2.close_icon_edit)
                setRenameFragmentVisible(false)
            }
            2 -> {
                binding.ivClose.visibility = View.VISIBLE
                binding.ivClose.setImageResource(DrawableRes2.close_icon_rename)
                setRenameFragmentVisible(true)
            }
            3 -> {
                binding.ivClose.visibility = View.VISIBLE
                binding.ivClose.setImageResource(DrawableRes2.close_icon_rename)
                setRenameFragmentVisible(true)
            }
            5 -> {
                finish()
            }
        }
    }

    /**
     * 更新分组列表
     */
    private fun updateGroupList(list: List<WatchlistTabState>?) {
        // A null list shows as empty. Each emission rebinds every row, replacing any positions
        // produced only by notifyItemMoved.
        adapter?.items = list ?: emptyList()
        adapter?.notifyDataSetChanged()
    }

    /**
     * 更新标题
     */
    private fun updateTitle(title: String?) {
        binding.tvTitle.text = title
    }

    /**
     * 更新完成按钮文本
     */
    private fun updateDoneText(text: String?) {
        binding.tvDone.text = text
    }

    /**
     * 更新提示文本
     */
    private fun updateTipsText(text: String?) {
        binding.tvTips.text = text
    }

    /**
     * 分发键盘事件
     */
    @SuppressLint("RestrictedApi")
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // Only the key release is consumed, so the default back handling tied to that release
        // never runs, and the view model decides what back does.
        if (event?.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            viewModel.handleBack()
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModel()
        initViews()
        // Defaults to tab id "1" when the intent carries no watchlist_select_tab extra.
        viewModel.loadInitialData(intent.getStringExtra("watchlist_select_tab") ?: "1")
    }

    // 单击跳转分组
    fun jumpToGroup(groupListItemModel: WatchlistTabState, position: Int) {
        Logs.debug("jump to exact group position $position")
        // Posts the group's defaultTips on the selectGroup event, then closes this screen.
        EventBus.of(WatchlistEvents::class.java).selectGroup().post(groupListItemModel.defaultTips)
        finish()
    }

    /**
     * 设置重命名片段可见性
     */
    fun setRenameFragmentVisible(show: Boolean) {
        // Each call commits one transaction. The first call creates the fragment through the
        // router and adds it to the container, even when show is false, in which case it is added
        // and then hidden. Later calls only show or hide it.
        supportFragmentManager.beginTransaction().apply {
            if (renameFragment == null) {
                renameFragment = RouteNavigator.navigateWithBlock(
                    "/belnorex_watchlist/RenameEditFragment",
                    this@CustomGroupEditActivity
                ) as RenameEditFragment
                add(WatchlistIds.flFragmentContainerId, renameFragment!!)
            }
            renameFragment?.let {
                if (show) show(it) else hide(it)
            }
        }.commit()
    }

    /**
     * 拖拽项目触摸助手
     */
    class DragItemTouchHelper(
        private val moveAction: (Int, Int) -> Boolean
    ) : ItemTouchHelper.Callback() {

        /**
         * 是否启用拖拽
         */
        var dragEnabled = true

        /**
         * 获取移动标志
         */
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            // Allows vertical drag only and never swipe; dragEnabled is read whenever movement
            // flags are requested, so updateHeaderState's changes apply to the next drag.
            return makeMovementFlags(
                if (dragEnabled) ItemTouchHelper.UP or ItemTouchHelper.DOWN else 0,
                0
            )
        }

        /**
         * 处理移动事件
         */
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // Forwards adapter positions of the dragged row and of the row it passed over; the
            // callback's result is ignored.
            moveAction.invoke(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
            return true
        }

        /**
         * 不处理滑动
         */
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }
    }
}
