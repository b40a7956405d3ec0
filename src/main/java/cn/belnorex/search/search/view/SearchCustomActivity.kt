/*
 * Runs a two-page stock and fund search screen in which one shared keyword box drives whichever
 * page is showing. onCreate reads the group tab id from the intent and builds the pager, tabs and
 * toolbar before wiring the input. Only after that does it apply an optional start tab and
 * keyword. Each keystroke, keyboard confirm and tab switch finds the current page's fragment
 * through the adapter and calls performSearch on it with the trimmed text. A keyword sent on the
 * fund_keyword_event channel is written into the box with the watcher detached, so it changes the
 * text without starting a new search.
 */
package cn.belnorex.search.search.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.BaseFragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import cn.belnorex.base.extension.requestFocusIfEnabled
import cn.belnorex.base.utils.KeyboardUtils
import cn.belnorex.base.utils.LayoutUtils
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.search.databinding.SearchActivitySearchCustomBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayoutMediator
import eventbus.EventBus
import ui.items.BoldTextItem
import app.chart.res.DrawableRes2
import app.chart.res.StringRes2
import app.ui.titlesubtitle.ToolbarButtonBuilder

@Route(path = "/belnorex_search/SearchCustomActivity")
class SearchCustomActivity : BaseViewBindingTranslucentActivity<SearchActivitySearchCustomBinding>() {
    
    private lateinit var adapter: SearchPagerAdapter
    private lateinit var keywordTextWatcher: TextWatcher
    /**
     * Passed to both page fragments the adapter creates; onCreate replaces it with the
     * KEY_GROUP_TAB_ID extra and falls back to "1" when that extra is absent.
     */
    private var groupTabId: String = "1" // 默认为"1"

    companion object
    
    /**
     * ViewPager Adapter
     */
    class SearchPagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        private val tabId: String
    ) : BaseFragmentStateAdapter<BaseSearchFragment<*>>(fragmentManager, lifecycle) {
        
        /**
         * Position 0 builds the stock page and 1 the fund page, and both get the same tabId; with
         * an item count of 2, the pager only asks for these two positions.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> StockSearchCustomFragment.newInstance(tabId)      // 股票
                1 -> FundSearchCustomFragment.newInstance(tabId)       // 基金
                else -> StockSearchCustomFragment.newInstance(tabId)
            }
        }
        
        override fun getItemCount(): Int = 2
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // 从Intent获取分组Tab ID
        groupTabId = intent.getStringExtra("KEY_GROUP_TAB_ID") ?: "1"

        // The adapter is lateinit, so it must be built here before the listeners below use it and
        // before the tab index is checked against adapter.itemCount.
        setupToolbarAndPager()
        setupSearchInput()

        // 处理外部传入的 Tab 信息 (Target Tab & Keyword)
        val targetTabIndex = intent.getIntExtra("target_tab_index", 0)
        
        // 检查 Intent 是否携带初始搜索关键词
        val initialKeyword = intent.getStringExtra("search_keyword")

        // Only 0 or 1 is applied; for example, an extra of 3 is ignored and the first page stays
        // selected.
        if (targetTabIndex in 0 until adapter.itemCount) {
            binding.vpSearchContentCustom.currentItem = targetTabIndex
        }
        
        // 如果有初始关键词，延迟设置到输入框
        if (initialKeyword != null) {
            // The delayed setText goes through the watcher that is already attached, so it shows
            // the clear icon and searches the current page; setSelection with the keyword length
            // puts the cursor at the end, for example at index 4 for "abcd".
            binding.etSearchKeyCustom.postDelayed({
                binding.etSearchKeyCustom.setText(initialKeyword)
                binding.etSearchKeyCustom.setSelection(initialKeyword.length)
            }, 100)
        }
    }
    
    private fun setupSearchInput() {
        binding.vpSearchContentCustom.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                Logs.wtf("vp search content position is $position")

                // 切换到"基金"Tab时，修改placeholder
                if (position == 1) {
                    binding.etSearchKeyCustom.setHint(StringRes2.fundSearchHint)
                } else {
                    // "股票"和其他Tab，使用默认placeholder
                    binding.etSearchKeyCustom.setHint(StringRes2.stockSearchHint)
                }

                // Runs the current box text again on the newly selected page so that both tabs
                // follow the same keyword; if getFragment gives null, no search runs.
                val currentFragment = adapter.getFragment(position) as BaseSearchFragment<*>?
                currentFragment?.performSearch(
                    isSearchKey = false,
                    keyword = binding.etSearchKeyCustom.text?.toString()?.trim() ?: ""
                )

            }
        })

        keywordTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // The text is trimmed first, so input of only spaces hides the clear icon and searches
            // with an empty keyword.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val keyword = s?.toString()?.trim() ?: ""
                Logs.wtf("user edit search key : $keyword")
                updateClearIcon(keyword)

                // 1. 获取当前可见的 Fragment
                val currentFragment = adapter.getFragment(binding.vpSearchContentCustom.currentItem) as BaseSearchFragment<*>?

                // 2. 调用基类方法，执行搜索
                currentFragment?.performSearch(isSearchKey = false, keyword = keyword)
            }

            override fun afterTextChanged(s: Editable?) {}
        }
        binding.etSearchKeyCustom.addTextChangedListener(keywordTextWatcher)

        // Enter and Search are always consumed, and an empty keyword searches nothing.
        // Keyboard-confirmed searches pass isSearchKey = true, while typed ones pass false.
        binding.etSearchKeyCustom.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH) {
                Logs.wtf("user key event to search")
                val keyword = binding.etSearchKeyCustom.text?.toString()?.trim() ?: ""
                // Only the ACTION_DOWN half of a key press searches, so one press starts one
                // search.
                if (keyword.isNotEmpty() && event.action == KeyEvent.ACTION_DOWN) {

                    // 获取当前可见的 Fragment
                    val currentFragment = adapter.getFragment(binding.vpSearchContentCustom.currentItem) as BaseSearchFragment<*>?

                    // 调用基类方法，执行键盘确认的搜索
                    currentFragment?.performSearch(isSearchKey = true, keyword = keyword)
                }
                true
            } else {
                false
            }
        }

        // 清除按钮
        binding.ivClearCustom.setOnClickListener {
            Logs.wtf("icon clear on click")
            // Clearing goes through the watcher, which hides the icon and runs an empty search on
            // the current page.
            binding.etSearchKeyCustom.setText("")
        }

        EventBus.channel<String>("fund_keyword_event").observe(this) { keyword ->
            Logs.wtf("fund keyword event Observer")
            // Detaching the watcher stops setText from searching again; updateClearIcon is called
            // directly because the detached watcher cannot call it, and the watcher is reattached
            // so later typing still searches.
            binding.etSearchKeyCustom.removeTextChangedListener(keywordTextWatcher)
            binding.etSearchKeyCustom.setText(keyword)
            binding.etSearchKeyCustom.setSelection(keyword.length)
            updateClearIcon(keyword)
            binding.etSearchKeyCustom.addTextChangedListener(keywordTextWatcher)
        }
    }
    
    /**
     * 设置Toolbar和ViewPager
     */
    private fun setupToolbarAndPager() {
        // 配置Toolbar
        binding.ctSearchCustom.apply {
            addItem(BoldTextItem(context).setTextRes(StringRes2.searchTitle))
            // The back button closes the screen.
            addItem(ToolbarButtonBuilder(this@SearchCustomActivity, 0).iconRes(DrawableRes2.backIcon))
                .setOnClickListener { finish() }
        }
        
        // 配置ViewPager
        adapter = SearchPagerAdapter(supportFragmentManager, lifecycle, groupTabId)
        binding.vpSearchContentCustom.apply {
            // Inside apply, a bare adapter would mean the ViewPager2's own property, so the
            // activity's field is named in full; a limit equal to the page count keeps the hidden
            // page retained beside the visible one.
            offscreenPageLimit = this@SearchCustomActivity.adapter.itemCount
            adapter = this@SearchCustomActivity.adapter
        }

        // 禁用左右滑动切换Tab（水平方向）
        binding.vpSearchContentCustom.isUserInputEnabled = false

        // 关联TabLayout
        TabLayoutMediator(
            binding.tlIndicatorCustom,
            binding.vpSearchContentCustom,
            true
        ) { tab, position ->
            tab.text = when (position) {
                // Tab titles follow the adapter's order, with stock at 0 and fund at 1; with
                // swiping turned off, tapping a tab or setting currentItem in code are the only
                // ways to change page.
                0 -> getString(StringRes2.stockTabTitle)
                1 -> getString(StringRes2.fundTabTitle)
                else -> ""
            }
        }.attach()

        binding.etSearchKeyCustom.requestFocusIfEnabled(true)
    }
    
    /**
     * 更新清除按钮可见性
     */
    private fun updateClearIcon(keyword: String) {
        if (keyword.isNotEmpty()) {
            binding.ivClearCustom.visibility = View.VISIBLE
        } else {
            binding.ivClearCustom.visibility = View.GONE
        }
    }
    
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // A touch outside the search area hides the keyboard and cursor, and a touch on the input
        // shows them; any other touch inside the area leaves them as they are, and every event is
        // then passed on to the default dispatch.
        if (!LayoutUtils.isTouchInsideView(binding.rlSearchAreaCustom, ev)) {
            KeyboardUtils.hideKeyboard(this, binding.etSearchKeyCustom)
            binding.etSearchKeyCustom.isCursorVisible = false
        } else if (LayoutUtils.isTouchInsideView(binding.etSearchKeyCustom, ev)) {
            binding.etSearchKeyCustom.isCursorVisible = true
            KeyboardUtils.showKeyboard(this, binding.etSearchKeyCustom)
        }
        return super.dispatchTouchEvent(ev)
    }
    
}
