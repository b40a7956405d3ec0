/*
 * Runs a three-tab search screen: a ViewPager2 of search fragments under a TabLayout, all fed by
 * one keyword box. onCreate builds the pager and adapter before wiring the listeners, because
 * every listener reads the lateinit adapter. Typing, pressing Enter or Search, and changing tabs
 * each trim the text of etSearchKey and pass it to the current page's fragment through
 * performSearch. Only the key handler passes true. Intent extras can preselect a tab and prefill
 * the keyword, and onKeywordSearch pushes a keyword into the box, where it flows through the same
 * text watcher.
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
import app.chart.res.StringRes2
import app.search.SearchKeywordListener
import app.search.photo.RecognitionLauncher
import cn.belnorex.base.extension.requestFocusIfEnabled
import cn.belnorex.base.utils.KeyboardUtils
import cn.belnorex.base.utils.LayoutUtils
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.search.databinding.SearchActivitySearchBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayoutMediator

/**
 * 搜索活动。
 * 使用多Fragment ViewPager2架构。
 */
@Route(path = "/belnorex_search/SearchActivity")
class SearchActivity : BaseViewBindingTranslucentActivity<SearchActivitySearchBinding>(),
    SearchKeywordListener {

    companion object {}

    /**
     * Assigned in initViewPager; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: SearchPagerAdapter

    var textWatcher: TextWatcher? = null

    /**
     * 初始化搜索监听器。
     */
    private fun initSearchListeners() {

        binding.tvCancel.setOnClickListener {
            Logs.d("tv cancel click")

            finish()

        }

        binding.vpSearchContent.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                Logs.d("vp search content position is $position")

                // Position 1 gets the fund hint and every other position gets the stock hint, so
                // tabs 0 and 2 share one hint.
                if (position == 1) {

                    binding.etSearchKey.setHint(StringRes2.searchHintFund)

                } else {

                    binding.etSearchKey.setHint(StringRes2.searchHintStock)

                }

                // Re-runs the current keyword on the newly shown page. For example, typing "abc"
                // on tab 0 and then selecting tab 2 sends performSearch(false, "abc") to tab 2; a
                // blank box sends nothing.
                val keyword = binding.etSearchKey.text?.toString()?.trim() ?: ""
                if (keyword.isNotEmpty()) {
                    val fragment = adapter.getFragment(position)
                    fragment?.performSearch(false, keyword)

                }

            }
        })

        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Fires on every edit, including setText from code, and unlike the page callback
                // it also passes an empty keyword on.
                val keyword = s?.toString()?.trim() ?: ""
                Logs.d("user edit search key : $keyword")

                updateClearVisibility(keyword)

                // 获取当前Fragment并进行搜索
                val fragment = adapter.getFragment(binding.vpSearchContent.currentItem)
                fragment?.performSearch(false, keyword)

            }

            override fun afterTextChanged(s: Editable?) {

            }

        }.also { binding.etSearchKey.addTextChangedListener(it) }

        binding.etSearchKey.setOnKeyListener { _, keyCode, event ->

            if ((keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH)) {

                KeyboardUtils.hideKeyboard(this, binding.etSearchKey)

                Logs.d("user key event to search")

                val keyword = binding.etSearchKey.text?.toString()?.trim() ?: ""
                if (keyword.isNotEmpty() && event.action == KeyEvent.ACTION_DOWN) {
                    // 获取当前Fragment并进行搜索
                    val fragment = adapter.getFragment(binding.vpSearchContent.currentItem)
                    fragment?.performSearch(true, keyword)

                }

                return@setOnKeyListener true

            }

            return@setOnKeyListener false

        }

        binding.ivRecognition.setOnClickListener {
            Logs.d("recognition on click")

            RecognitionLauncher.launchRecognitionEntrance(this) {

                // Closes this screen only when the returned data has CLOSE_ACTIVITY set to true; a
                // missing extra counts as false.
                val closeParentActivity = it.getBooleanExtra("CLOSE_ACTIVITY", false)
                if (closeParentActivity) {
                    finish()
                }

            }

        }

        binding.ivClear.setOnClickListener {
            Logs.d("icon clear on click")

            // 清空搜索框，文本变化会自动触发更新
            binding.etSearchKey.setText("")

        }

    }

    /**
     * 初始化ViewPager2和TabLayout。
     */
    private fun initViewPager() {

        adapter = SearchPagerAdapter(supportFragmentManager, lifecycle)
        // A limit equal to the item count (3) keeps every page alive, and with swiping off the
        // tabs are the only way to change pages.
        binding.vpSearchContent.offscreenPageLimit = adapter.itemCount
        binding.vpSearchContent.adapter = adapter
        binding.vpSearchContent.isUserInputEnabled = false

        TabLayoutMediator(
            binding.tlIndicator,
            binding.vpSearchContent,
            true,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.text = when (position) {
                    0 -> getString(StringRes2.searchTabStock)
                    1 -> getString(StringRes2.searchTabFund)
                    2 -> getString(StringRes2.searchTabBrand)
                    else -> ""
                }
            }
        ).attach()

        binding.etSearchKey.requestFocusIfEnabled(true)

    }

    /**
     * 分发触摸事件，处理点击外部隐藏键盘。
     * @param ev 触摸事件
     * @return true表示消费，false表示继续分发
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

        // A touch inside rlSearchArea but outside etSearchKey changes neither keyboard nor cursor;
        // the event always goes on to super, so no touch is consumed here.
        if (!LayoutUtils.isTouchInsideView(binding.rlSearchArea, ev)) {

            KeyboardUtils.hideKeyboard(this, binding.etSearchKey)
            binding.etSearchKey.isCursorVisible = false

        } else {

            if (LayoutUtils.isTouchInsideView(binding.etSearchKey, ev)) {

                binding.etSearchKey.isCursorVisible = true
                KeyboardUtils.showKeyboard(this, binding.etSearchKey)

            }

        }

        return super.dispatchTouchEvent(ev)

    }

    /**
     * 更新清空按钮的可见性。
     * @param keyword 当前搜索关键字
     */
    fun updateClearVisibility(keyword: String) {

        if (keyword.isNotEmpty()) {
            binding.ivClear.visibility = View.VISIBLE
        } else {
            binding.ivClear.visibility = View.GONE
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initViewPager()
        initSearchListeners()

        // 处理从其他页面跳转过来时的tab设置和关键字
        val targetTabIndex = intent.getIntExtra("target_tab_index", 0)
        val searchKeyword = intent.getStringExtra("search_keyword")

        // Only indexes 0 to 2 are applied; a missing extra gives 0, and a value such as 5 or -1
        // leaves the pager on its first page.
        if (targetTabIndex >= 0 && targetTabIndex < adapter.itemCount) {
            binding.vpSearchContent.currentItem = targetTabIndex
        }

        // 如果有关键字，填入搜索框
        if (searchKeyword != null) {
            // Runs 100 ms later; setText fires the watcher, which shows the clear button and
            // searches the selected tab, and setSelection puts the cursor at the end, e.g. index 3
            // for "abc".
            binding.etSearchKey.postDelayed({
                binding.etSearchKey.setText(searchKeyword)
                binding.etSearchKey.setSelection(searchKeyword.length)
            }, 100)
        }
    }

    class SearchPagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) : BaseFragmentStateAdapter<BaseSearchFragment<*>>(fragmentManager, lifecycle) {

        override fun createFragment(position: Int): Fragment {

            // Positions 0, 1 and 2 give the stock, fund and brand fragments, in the same order as
            // the tab titles in initViewPager.
            return when (position) {
                0 -> NewStockSearchFragment()
                1 -> FundSearchFragment.newInstance(false)
                2 -> BrandSearchFragment()
                else -> NewStockSearchFragment()
            }

        }

        override fun getItemCount(): Int = 3

    }

    /**
     * 实现SearchKeywordListener接口，处理关键字搜索回调。
     */
    override fun onKeywordSearch(keyword: String) {

        // 将关键字填入搜索框
        binding.etSearchKey.setText(keyword)
        // setText above already fires the text watcher, which runs performSearch(false, keyword)
        // on the current tab and updates the clear button.
        binding.etSearchKey.setSelection(keyword.length)

        // 更新清空按钮可见性
        updateClearVisibility(keyword)

    }

}
