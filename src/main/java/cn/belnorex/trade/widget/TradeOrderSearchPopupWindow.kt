/*
 * Shows a full-screen popup where the user types a keyword, searches stocks of one search type,
 * and picks a result. Text changes and the Enter or Search key call search, which launches a
 * coroutine through searchRunner.cancelPreviousThenRun, maps repository results on the Default
 * dispatcher and replaces the adapter items on Main. Clearing the text cancels the latest search
 * job and empties the list. Tapping a result passes it to onStockSelected and dismisses the popup,
 * while a touch interceptor manages the keyboard and cursor and closes the popup from the cancel
 * view.
 */
package cn.belnorex.trade.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.asset.model.StockInfo
import app.resources2.LayoutIds
import app.resources2.StringIds
import app.resources2.ViewIds

import cn.belnorex.base.utils.ControlledRunner
import cn.belnorex.base.utils.KeyboardUtils
import cn.belnorex.base.utils.LayoutUtils
import cn.belnorex.data.network.repository.SearchRepository
import cn.belnorex.logger.Logs
import cn.belnorex.trade.business.TradeStockMapper
import cn.belnorex.trade.viewbinder.TradeStockSearchResultItemViewBinder

import com.drakeet.multitype.MultiTypeAdapter

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * orderSize only feeds the count label, searchType is the single type sent with every query, and
 * onStockSelected receives the tapped row's item.
 */
class TradeOrderSearchPopupWindow(context: Context, orderSize: Int, private val searchType: String, private val onStockSelected: (StockInfo) -> Unit) :
    PopupWindow(context) {

    /**
     * One runner is shared by all searches, so each call goes through the same
     * cancelPreviousThenRun; it is typed List<Any> because the adapter takes untyped items.
     */
    private val searchRunner = ControlledRunner<List<Any>>()
    /**
     * Only the most recently launched job is kept here, so a cancel reaches just that one.
     */
    private var searchJob: Job? = null
    private val adapter = MultiTypeAdapter()
    private val searchInput: EditText
    private val clearButton: ImageView
    private val resultList: RecyclerView
    private val overlayView: View
    private val orderCountText: TextView
    private val cancelView: View

    init {
        height = ViewGroup.LayoutParams.MATCH_PARENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        // The popup must be focusable for the EditText inside it to take focus and keyboard input.
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The popup asks for the input method but keeps its own layout unchanged when the keyboard
        // opens.
        inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        animationStyle = 0

        val view = LayoutInflater.from(context).inflate(LayoutIds.tradeOrderSearchPopup, null)

        contentView = view

        searchInput = view.findViewById(ViewIds.searchInput)
        clearButton = view.findViewById(ViewIds.clearButton)
        resultList = view.findViewById(ViewIds.resultList)
        overlayView = view.findViewById(ViewIds.overlayView)
        orderCountText = view.findViewById(ViewIds.orderCountText)
        cancelView = view.findViewById(ViewIds.cancelView)
        // For example, with orderSize 3 the label is the orderCountLabel string followed by "(3)".
        val countText = context.getString(StringIds.orderCountLabel) + "($orderSize)"
        orderCountText.text = countText

        resultList.layoutManager = LinearLayoutManager(context)
        // Each StockInfo row reports its tap to onStockSelected first and then closes the popup.
        adapter.register(
            StockInfo::class.java,
            TradeStockSearchResultItemViewBinder {
                onStockSelected(it)
                dismiss()
            }
        )
        resultList.adapter = adapter
        resultList.setHasFixedSize(true)

        // 自动弹出键盘
        searchInput.postDelayed({
            searchInput.requestFocus()
            KeyboardUtils.showKeyboard(context, searchInput)
        }, 300)

        // 搜索输入框文本变化监听
        searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Trimming makes whitespace-only text count as empty, so "  " hides the clear
                // button and empties the list instead of searching.
                val keyword = s?.toString()?.trim().orEmpty()
                clearButton.visibility = if (keyword.isNotEmpty()) View.VISIBLE else View.GONE
                if (keyword.isNotEmpty()) {
                    search(keyword)
                } else {
                    // Cancelling before emptying keeps a pending search from filling the list
                    // again after it was cleared.
                    searchJob?.cancel()
                    adapter.items = emptyList()
                    adapter.notifyDataSetChanged()
                }
            }

        })

        // 回车键或搜索键触发搜索
        searchInput.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER || KeyEvent.KEYCODE_SEARCH == keyCode) {
                val keyword = searchInput.text?.toString()?.trim().orEmpty()
                // ENTER and SEARCH are consumed on both down and up, but a search runs only on
                // ACTION_DOWN, so one key press sends one query; an empty keyword is consumed
                // without searching.
                if (keyword.isNotEmpty() && event.action == KeyEvent.ACTION_DOWN) {
                    search(keyword)
                }
                true
            } else {
                false
            }
        }
        clearButton.setOnClickListener {
            // The empty text goes through afterTextChanged, which hides this button, cancels the
            // job and empties the list.
            searchInput.setText("")
        }
        // This sees each touch before the popup's views; false lets the touch through, true
        // swallows it.
        setTouchInterceptor { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (LayoutUtils.isTouchInsideView(searchInput, event)) {
                    searchInput.isCursorVisible = true
                    KeyboardUtils.showKeyboard(context, searchInput)
                } else if (!LayoutUtils.isTouchInsideView(clearButton, event)) {
                    if (LayoutUtils.isTouchInsideView(cancelView, event)) {
                        val inputMethodManager =
                            context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                        val hide =
                            inputMethodManager?.hideSoftInputFromWindow(searchInput.windowToken, 0)
                                ?: false
                        searchInput.isCursorVisible = false
                        // A true result means this tap only closed the keyboard; with the keyboard
                        // already down, or with no input service, the same tap dismisses the
                        // popup.
                        if (hide) {
                            return@setTouchInterceptor true
                        }
                        dismiss()
                        return@setTouchInterceptor true
                    } else {
                        // Any other touch hides the keyboard and cursor but still returns false,
                        // so the touched view handles it too.
                        KeyboardUtils.hideKeyboard(context, searchInput)
                        searchInput.isCursorVisible = false
                    }
                }
            }
            false
        }

    }

    private fun search(keyword: String) {
        // Each call builds its own IO scope, and the handler logs failures together with the
        // keyword.
        searchJob = CoroutineScope(Dispatchers.IO).launch(SearchExceptionHandler(keyword)) {
            val result = searchRunner.cancelPreviousThenRun {
                // The repository call and the mapping run on Default, and the IO coroutine waits
                // for their result.
                withContext(Dispatchers.Default) {
                    val searchResult = SearchRepository.searchStock(
                        keyword,
                        listOf(searchType)
                    )
                    // run brings the fromSearchItem extension of TradeStockMapper into scope for
                    // each item.
                    searchResult.map { TradeStockMapper.run { it.fromSearchItem() } }
                }
            }
            // Adapter state is changed only on Main; the whole list is replaced and rebound.
            withContext(Dispatchers.Main) {
                adapter.items = result
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Installed on the root launch, it logs any uncaught failure with its keyword; the Main update
     * is then skipped, so the list keeps its previous items.
     */
    private class SearchExceptionHandler(private val keyword: String) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.error(exception, "search stock for $keyword failed, error = $exception")
        }
    }

}
