/*
 * Shows a list of watchlist groups so the user can choose where the portfolios passed in the
 * launch intent should be saved. The intent supplies the origin tab, whether several groups may be
 * picked and the portfolios. SelectGroupViewModel loads the group rows and drives the title,
 * subtitle, close icon and a page state that shows or hides the create-group panel or closes the
 * page. Row clicks update the selection held in the adapter items, and Save reads that selection
 * back to move or copy the portfolios before finishing.
 */
package cn.belnorex.watchlist.module.group.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.margin.RouteNavigator
import app.tabs.TabItem
import cn.belnorex.data.network.entity.watchlist.Portfolio
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.watchlist.WatchlistIds
import cn.belnorex.watchlist.WatchlistStrings
import cn.belnorex.watchlist.databinding.WatchlistActivitySelectGroupBinding
import cn.belnorex.watchlist.helper.RootTabHelper
import cn.belnorex.watchlist.module.group.view.viewbinder.SelectGroupItemViewBinder
import cn.belnorex.watchlist.module.group.viewmodel.SelectGroupViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter

@Route(path = "/belnorex_watchlist/SelectGroupActivity")
class SelectGroupActivity : BaseViewBindingTranslucentActivity<WatchlistActivitySelectGroupBinding>() {
    private lateinit var viewModel: SelectGroupViewModel
    private lateinit var adapter: MultiTypeAdapter
    /**
     * Created on the first call to showCreateGroupFragment and reused after that, so later calls
     * only show or hide it.
     */
    private var createGroupFragment: CreateGroupFragment? = null

    /**
     * Portfolios to save into the chosen groups; when the intent has none, Save does nothing.
     */
    var portfolios: ArrayList<Portfolio>? = null

    /**
     * Tab the page was opened from; it decides whether saving must also remove the portfolios from
     * this tab.
     */
    var tabId: String = ""

    var isMultiSelect: Boolean = true

    /**
     * The view model is assigned inside observeViewModel, so that call must come before
     * loadGroupData. The click listeners set up earlier only read it when they fire.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing tab extra falls back to "1", and a missing selection-mode extra falls back to
        // multi-select.
        tabId = intent.getStringExtra("watchlist_tab") ?: "1"
        isMultiSelect = intent.getBooleanExtra("watchlist_multiple_select", true)
        portfolios = intent.getParcelableArrayListExtra("watchlist_portfolio_list")
        setupViews()
        observeViewModel()
        viewModel.loadGroupData(isMultiSelect, tabId)
    }

    private fun setupViews() {
        binding.vBarrier.setOnClickListener {
            viewModel.cancelCreateState()
        }
        binding.ivClose.setOnClickListener {
            viewModel.cancelCreateState()
        }
        binding.tvCreateGroup.setOnClickListener {
            viewModel.advancePageState()
        }
        binding.tvSave.setOnClickListener {
            // With a null portfolio list the click is ignored and the page stays open.
            portfolios?.let { portfolios ->
                val tabIds = getSelectedTabIds()
                if (isMultiSelect) {
                    // In multi-select mode the portfolios stay where they are if the origin tab
                    // passes RootTabHelper.isValidTabId or is still ticked. In that case they are
                    // only added to the ticked groups, and with nothing ticked the page just
                    // closes.
                    if (RootTabHelper.isValidTabId(tabId) || tabIds.contains(tabId)) {
                        if (tabIds.isNotEmpty()) {
                            viewModel.addWatchlistToGroup(
                                this@SelectGroupActivity, tabIds, portfolios,
                                {
                                    CustomToast.showToastResource(this@SelectGroupActivity, WatchlistStrings.saveSuccessTip)
                                    finish()
                                }
                            ) {
                                ErrorHelper.handleError(this@SelectGroupActivity, it)
                            }
                        } else {
                            finish()
                        }
                        return@setOnClickListener
                    }
                    // Otherwise the user unticked the origin tab, so the portfolios are first
                    // removed from it and then added to the other ticked groups. For example,
                    // origin "5" with only "3" ticked deletes from "5" and then adds to "3". Null
                    // stock codes are sent as empty strings.
                    MiddlewareManager.newWatchlistProvider.delStockOrFund(
                        tabId,
                        portfolios.map { it.stockCode ?: "" }
                    ) {
                        // If the delete callback reports false, nothing further runs and the page
                        // stays open.
                        if (it) {
                            if (tabIds.isNotEmpty()) {
                                viewModel.addWatchlistToGroup(
                                    this@SelectGroupActivity, tabIds, portfolios,
                                    {
                                        CustomToast.showToastResource(this@SelectGroupActivity, WatchlistStrings.saveSuccessTip)
                                        finish()
                                    }
                                ) {
                                    ErrorHelper.handleError(this@SelectGroupActivity, it)
                                }
                            } else {
                                // With no group left ticked, a successful delete alone counts as a
                                // save.
                                CustomToast.showToastResource(this@SelectGroupActivity, WatchlistStrings.saveSuccessTip)
                                finish()
                            }
                        }
                    }
                } else {
                    // In single-select mode the origin tab is never removed from, and at most one
                    // group id is passed on.
                    if (tabIds.isNotEmpty()) {
                        viewModel.addWatchlistToGroup(
                            this@SelectGroupActivity, tabIds, portfolios,
                            {
                                CustomToast.showToastResource(this@SelectGroupActivity, WatchlistStrings.saveSuccessTip)
                                finish()
                            },
                            {
                                ErrorHelper.handleError(this@SelectGroupActivity, it)
                            }
                        )
                    } else {
                        finish()
                    }
                }
            }
        }

        binding.rvList.layoutManager = LinearLayoutManager(this)
        adapter = MultiTypeAdapter().apply {
            // Each row click passes the toggled item to updateItemSelection, so the selection
            // lives in the adapter's TabItem objects.
            register(TabItem::class.java, SelectGroupItemViewBinder { updateItemSelection(it) })
        }
        binding.rvList.adapter = adapter
    }

    private fun observeViewModel() {
        viewModel = ViewModelProvider(this).get(SelectGroupViewModel::class.java)
        // 0: hide the create-group panel, 1: show it, 2: close the page
        viewModel.pageState.observe(this, Observer {
            when (it) {
                0 -> {
                    showCreateGroupFragment(false)
                }
                1 -> {
                    showCreateGroupFragment(true)
                }
                2 -> {
                    finish()
                }
            }
        })
        viewModel.groups.observe(this, Observer {
            adapter.items = it
            adapter.notifyDataSetChanged()
        })

        viewModel.title.observe(this, Observer {
            binding.tvTitle.text = it
        })
        viewModel.subtitle.observe(this, Observer {
            binding.tvCreateGroup.text = it
        })
        viewModel.iconRes.observe(this, Observer {
            binding.ivClose.setImageResource(it)
        })
    }

    /**
     * The first call routes to the fragment and adds it to the container in the same transaction
     * that shows or hides it. The transaction is committed only when a fragment is held.
     */
    fun showCreateGroupFragment(show: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()
        if (createGroupFragment == null) {
            createGroupFragment = RouteNavigator.navigateTo("/belnorex_watchlist/CreateGroupFragment", this) as CreateGroupFragment
            createGroupFragment?.let {
                transaction.add(WatchlistIds.flFragmentContainerId, it)
            }
        }
        createGroupFragment?.let {
            if (show) transaction.show(it) else transaction.hide(it)
            transaction.commit()
        }
    }

    /**
     * In multi-select mode, every row with the clicked id takes the clicked item's selected flag.
     * In single-select mode, every other row is also cleared, so at most one row stays selected.
     * Each changed row is refreshed by its position in adapter.items.
     */
    fun updateItemSelection(item: TabItem) {
        val itemList = ArrayList<TabItem>()
        adapter.items.forEach {
            if (it is TabItem) {
                itemList.add(it)
            }
        }

        if (isMultiSelect) {
            itemList.filter {
                it.id == item.id
            }.forEach {
                it.selected = item.selected
                adapter.notifyItemChanged(adapter.items.indexOf(it))
            }
        } else {
            itemList.forEach {
                if (it.id == item.id) {
                    it.selected = item.selected
                    adapter.notifyItemChanged(adapter.items.indexOf(it))
                } else {
                    it.selected = false
                    adapter.notifyItemChanged(adapter.items.indexOf(it))
                }
            }
        }
    }

    @SuppressLint("RestrictedApi")
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // Back is consumed on key release and handed to the view model, which decides between
        // closing the panel and closing the page. Key-down events still go to the default
        // handling.
        if (event?.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            viewModel.cancelCreateState()
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Returns the ids of selected TabItem rows in list order. Other item types are skipped, and
     * the result is empty when nothing is selected.
     */
    fun getSelectedTabIds(): List<String> {
        val list = ArrayList<String>()
        val itemList = ArrayList<TabItem>()
        adapter.items.forEach {
            if (it is TabItem) {
                itemList.add(it)
            }
        }
        itemList.forEach {
            if (it.selected) {
                list.add(it.id)
            }
        }

        return list
    }
}
