/*
 * Shows a single search page in a fragment container, driven by a keyword box, with a cancel
 * button and a way into a recognition flow. onCreate builds the fund page with the PICK_MODEL
 * extra first and wires the input afterwards, because every listener calls performSearch on that
 * one fragment. A keyword from the fund_keyword_event channel is put in the box without starting a
 * search.
 */
package cn.belnorex.search.search.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import cn.belnorex.base.extension.requestFocusIfEnabled
import cn.belnorex.base.utils.KeyboardUtils
import cn.belnorex.base.utils.LayoutUtils
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.search.databinding.SearchActivitySearchSingleBinding
import com.alibaba.android.arouter.facade.annotation.Route
import eventbus.EventBus
import app.search.photo.RecognitionLauncher
import app.chart.res.ViewIds

@Route(path = "/belnorex_search/SearchSingleActivity")
class SearchSingleActivity : BaseViewBindingTranslucentActivity<SearchActivitySearchSingleBinding>() {
    
    /**
     * Assigned once in initFragment; the input listeners read it, so initFragment has to run
     * before any text can change.
     */
    private lateinit var searchFragment: BaseSearchFragment<*>
    private lateinit var keywordTextWatcher: TextWatcher
    private var pickModel: Boolean = false // 默认为 false
    
    companion object {
        /**
         * 创建对应的搜索 Fragment
         */
        private fun createFragment(index:Int, pickModel: Boolean): BaseSearchFragment<*> {
            // Index 0 gives the stock page, 1 the fund page, 2 the brand page, and any other index
            // falls back to stock; only the fund page receives pickModel.
            return when (index) {
                0 -> StockSearchFragment() // 股票
                1 -> FundSearchFragment.newInstance(pickModel) // 基金
                2 -> BrandSearchFragment() // 品牌圈子
                else -> StockSearchFragment()
            }
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initFragment()
        setupSearchInput()
    }
    
    private fun setupSearchInput() {
        // 取消按钮
        binding.tvCancel.setOnClickListener { finish() }
        keywordTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The trimmed text drives both the clear icon and a search on every change, so
                // clearing the box runs an empty search.
                val keyword = s?.toString()?.trim() ?: ""
                updateClearIcon(keyword)

                searchFragment.performSearch(isSearchKey = false, keyword = keyword)
            }
            override fun afterTextChanged(s: Editable?) {}
        }
        binding.etSearchKey.addTextChangedListener(keywordTextWatcher)
        
        // 键盘搜索键监听
        binding.etSearchKey.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH) {
                val keyword = binding.etSearchKey.text?.toString()?.trim() ?: ""
                // A search runs only on ACTION_DOWN with text that is not empty, while Enter and
                // Search are consumed either way.
                if (keyword.isNotEmpty() && event.action == KeyEvent.ACTION_DOWN) {

                    // 使用基类方法执行搜索
                    searchFragment.performSearch(isSearchKey = true, keyword = keyword)
                }
                true
            } else {
                false
            }
        }
        binding.ivRecognition.setOnClickListener {
            // The callback finishes this screen only when the returned intent has CLOSE_ACTIVITY
            // set to true; a missing extra reads as false.
            RecognitionLauncher.launchRecognitionEntrance(this) { result ->
                val shouldClose = result.getBooleanExtra("CLOSE_ACTIVITY", false)
                if (shouldClose) {
                    finish()
                }
            }
        }
        
        // 清除按钮
        binding.ivClear.setOnClickListener {
            binding.etSearchKey.setText("")
        }

        EventBus.channel<String>("fund_keyword_event").observe(this) { keyword ->
            binding.etSearchKey.removeTextChangedListener(keywordTextWatcher)
            // With the watcher removed, this setText does not search; the clear icon is updated
            // here instead, and the watcher is restored so later typing searches again.
            binding.etSearchKey.setText(keyword)
            binding.etSearchKey.setSelection(keyword.length)
            updateClearIcon(keyword)
            binding.etSearchKey.addTextChangedListener(keywordTextWatcher)
        }
    }
    
    private fun initFragment() {

        pickModel = intent.getBooleanExtra("PICK_MODEL", false)

        // 默认加载基金搜索页
        val pageIndex = 1
        // The index is fixed at 1, so this screen always shows the fund page.
        searchFragment = createFragment(pageIndex, pickModel)
        
        // commitAllowingStateLoss commits even after the activity state has been saved, though the
        // transaction may then be lost on restore.
        supportFragmentManager.beginTransaction()
            .replace(ViewIds.fragmentContainer, searchFragment)
            .commitAllowingStateLoss()
        
        binding.etSearchKey.requestFocusIfEnabled(true)
    }
    
    private fun updateClearIcon(keyword: String) {
        if (keyword.isNotEmpty()) {
            binding.ivClear.visibility = View.VISIBLE
        } else {
            binding.ivClear.visibility = View.GONE
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // A touch outside the search area hides the keyboard and cursor, and a touch on the input
        // shows them; every event is still passed on to the default dispatch.
        if (!LayoutUtils.isTouchInsideView(binding.rlSearchArea, ev)) {
            KeyboardUtils.hideKeyboard(this, binding.etSearchKey)
            binding.etSearchKey.isCursorVisible = false
        } else if (LayoutUtils.isTouchInsideView(binding.etSearchKey, ev)) {
            binding.etSearchKey.isCursorVisible = true
            KeyboardUtils.showKeyboard(this, binding.etSearchKey)
        }
        return super.dispatchTouchEvent(ev)
    }
    
}
