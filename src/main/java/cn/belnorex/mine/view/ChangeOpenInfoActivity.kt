/*
 * Shows a screen with two option rows, for changing the phone number and the email, inside a
 * MultiTypeAdapter list under a toolbar with a back button and a title. onCreate calls setupViews,
 * which fills the toolbar, builds the adapter and subscribes to LoginEvent. Each login event
 * rebuilds the rows from scratch and redraws the whole list. onResume asks the user protocol to
 * reload the user every time the screen comes back to the foreground.
 */
package cn.belnorex.mine.view

import account.LoginEvent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.mine.databinding.MineActivityChangeOpenInfoBinding
import cn.belnorex.mine.model.OptionItemModel
import cn.belnorex.mine.model.PlaceholderItem
import cn.belnorex.mine.viewbinder.BasicInfoMiddleLineViewBinder
import cn.belnorex.mine.viewbinder.OptionItemViewBinder
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import eventbus.EventBus
import ui.items.BoldTextItem
import app.res3.StringIds
import app.resources.DrawableIds
import app.ui.titlesubtitle.ToolbarButtonBuilder

@Route(path = "/belnorex_mine/ChangeOpenInfoActivity")
class ChangeOpenInfoActivity : BaseViewBindingTranslucentActivity<MineActivityChangeOpenInfoBinding>() {

    lateinit var adapter: MultiTypeAdapter

    private fun createOptionItems(): List<Any> {
        val items = mutableListOf<Any>()

        items.add(OptionItemModel.createModifyPhoneItem())
        items.add(OptionItemModel.createModifyEmailItem())

        // Turns off the divider on the final row so that no line is drawn below the last option.
        // The cast check yields null for any other item type, and lastOrNull yields null for an
        // empty list; in both cases the assignment is skipped.
        items.lastOrNull()
            .let { if (it is OptionItemModel) it else null }
            ?.showLine = false

        return items
    }

    private fun setupViews() {
        binding.customToolBar.apply {
            // Clears whatever the toolbar already holds, so the back button and the title are each
            // added exactly once.
            removeAllViews()

            addItem(
                ToolbarButtonBuilder(this@ChangeOpenInfoActivity, 0)
                    .imageRes(DrawableIds.backIcon)
                    .visibility(if (isTaskRoot) View.GONE else View.VISIBLE)
                    .onClickListener(::navigateBack)
            )
            addItem(BoldTextItem(this@ChangeOpenInfoActivity).setTextRes(StringIds.changeOpenInfoTitle))
        }

        adapter = MultiTypeAdapter(createOptionItems()).apply {
            // MultiTypeAdapter needs a binder registered for every item class it is asked to show,
            // or it fails at bind time.
            register(PlaceholderItem::class.java, BasicInfoMiddleLineViewBinder())
            register(OptionItemModel::class.java, OptionItemViewBinder())
        }
        binding.recyclerView.adapter = adapter

        // The observer is tied to this activity's lifecycle. Its Boolean is ignored, so any login
        // event, whether login or logout, refreshes the rows.
        EventBus.ofClass(LoginEvent::class.java).liveEvent.observe(this, Observer(::onOptionChanged))
    }

    private fun navigateBack(v: View) {
        onBackPressed()
    }

    private fun onOptionChanged(isLogin: Boolean) {
        refreshOptions()
    }

    private fun refreshOptions() {
        // The rows are new objects each time, so there is nothing to diff against and the whole
        // list is redrawn.
        adapter.items = createOptionItems()
        adapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        MiddlewareManager.userProtocol.reloadUser()
    }

    override fun recreate() {
        super.recreate()
        viewModelStore.clear()
    }
}
