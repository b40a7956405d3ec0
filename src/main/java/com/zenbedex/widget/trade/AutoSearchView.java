/*
 * Provides a search box whose typing drives a dropdown of suggestions shown in a popup anchored
 * under this view. Each non-blank edit, while searching is enabled, opens the popup, records the
 * text as the last keyword and passes it to the presenter. The presenter reports back through the
 * SearchCallback methods, which fill the adapter or show the no-result or no-network view inside
 * the popup. Blank text empties the adapter, hides both status views, closes the popup and tells
 * the listener the box was cleared. The adapter is expected to be set with setAutoCompleteAdapter
 * before the presenter reports back.
 */
package com.zenbedex.widget.trade;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import androidx.annotation.NonNull;
import android.text.Selection;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenbedex.R;
import com.zenbedex.contract.search.SearchCallback;
import com.zenbedex.common.listener.SimpleTextWatcher;
import com.zenbedex.common.util.ViewUtils;
import com.zenbedex.presenter.search.SearchPresenter;
import com.zenbedex.model.StockBaseModel;
import com.zenbedex.reportlibrary.RDLog;
import com.zenbedex.ui.trade.adapter.AutoCompleteAdapter;

import java.util.List;

public class AutoSearchView extends LinearLayout implements SearchCallback {
    private EditText searchInput;
    private ListView tipsList;
    private ImageView noNetworkView;
    private TextView noResultView;
    private View deleteButton;
    private SearchViewListener searchViewListener;
    private PopupWindow popupWindow;
    private SearchPresenter presenter;
    private AutoCompleteAdapter autoCompleteAdapter;
    /**
     * When false, a non-blank edit takes the clearing branch instead of searching: it closes the
     * popup and sets this back to true, so setSearchText(text, false) fills the box without a
     * search and later typing searches again.
     */
    private boolean enableSearch = true;
    /**
     * Keyword of the most recent search, reused by the no-network retry; reset to empty whenever
     * the clearing branch runs.
     */
    String lastKeyword = "";
    private Context context;
    /**
     * Pixel offsets passed to showAsDropDown to place the popup relative to this view;
     * setPopOffset replaces both.
     */
    private int popOffsetX = 49;
    private int popOffsetY = 19;
    /**
     * When positive, the next popup show resizes it to the space available below this view minus
     * this margin, then resets to -1 so the resize happens only once.
     */
    private int popMatchBottomMargin = -1;


    public void setPopOffset(int x, int y) {
        popOffsetX = x;
        popOffsetY = y;
    }

    /**
     * The flag is set before setText because the text change runs the watcher at once and reads
     * it; selecting all lets the next keystroke replace the whole text.
     */
    public void setSearchText(String text, boolean enableSearch) {
        this.enableSearch = enableSearch;
        if (searchInput != null) {
            this.searchInput.setText(text);
            Selection.selectAll(this.searchInput.getText());
        }
    }

    public AutoSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflates into this LinearLayout first, so initView can find the children with
        // findViewById.
        LayoutInflater.from(context).inflate(R.layout.auto_search_layout, this);
        initView();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        presenter = new SearchPresenter(this);
        searchInput = (EditText) findViewById(R.id.search_et_input);
        deleteButton = findViewById(R.id.delete);
        deleteButton.setOnClickListener((View v) -> {
            searchInput.getText().clear();
            focusSearchInput();
        });
        // The popup content is inflated without a parent, so its children are looked up on this
        // inflated view rather than on the search view.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_window, null);
        tipsList = (ListView) view.findViewById(R.id.search_lv_tips);
        noResultView = (TextView) view.findViewById(R.id.no_result);
        noNetworkView = (ImageView) view.findViewById(R.id.no_network);
        int height = ViewUtils.dpToPx(context, 260.0F);
        // Width -1 is MATCH_PARENT and the height is 260dp in pixels; the popup is then made
        // non-focusable so the EditText keeps input focus and typing continues while suggestions
        // show.
        popupWindow = new PopupWindow(view, -1, height, true);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // A touch down anywhere in the popup hides the keyboard; returning false lets the list
        // still receive and handle the touch.
        popupWindow.setTouchInterceptor((View v, MotionEvent event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                hideKeyboard();
            }
            return false;
        });
        // Tapping the no-network image retries the search with the last keyword.
        noNetworkView.setOnClickListener((View view1) -> {
            this.presenter.search(this.lastKeyword);
        });
        this.searchInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text restores the normal background that showErrorBackground
                // replaced.
                if (!s.toString().isEmpty()) {
                    resetSearchBackground();
                }
                // 0 and 8 are View.VISIBLE and View.GONE, so the clear button shows only while the
                // box holds text.
                AutoSearchView.this.deleteButton.setVisibility(s.length() != 0 ? 0 : 8);
                // Whitespace-only text counts as blank here, although it still shows the delete
                // button.
                if (!s.toString().trim().isEmpty() && enableSearch) {
                    showSuggestions();
                    if (autoCompleteAdapter != null) {
                        // The adapter is attached the first time a search runs after it was set,
                        // and not again.
                        if (tipsList.getAdapter() != autoCompleteAdapter) {
                            tipsList.setVisibility(View.VISIBLE);
                            tipsList.setAdapter(autoCompleteAdapter);
                        }
                    }
                    lastKeyword = s.toString();
                    presenter.search(s.toString());
                } else {
                    if (autoCompleteAdapter != null) {
                        autoCompleteAdapter.setData(null);
                    }
                    enableSearch = true;
                    hideNoResult();
                    hideNoNetwork();
                    popupWindow.dismiss();
                    lastKeyword = "";
                    // Only truly blank text notifies onCleared; a non-blank change made with
                    // searching disabled also lands in this branch but does not.
                    if (s.toString().trim().isEmpty()) {
                        if (searchViewListener != null) {
                            searchViewListener.onCleared();
                        }
                    }
                }
            }
        });
        // Touching the box restores focusability that an item selection turned off; returning
        // false lets the EditText handle the touch normally.
        this.searchInput.setOnTouchListener((View v, MotionEvent event) -> {
            setEditFocusable(true);
            return false;
        });

        searchInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    hideKeyboard();
                }
                if (searchViewListener != null) {
                    searchViewListener.onFocusChanged(hasFocus);
                }
            }
        });
    }

    private void hideKeyboard() {
        ViewUtils.hideKeyboard(context, searchInput);
    }

    private void showSuggestions() {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        assert manager != null;
        manager.viewClicked(this.searchInput);
        this.showPopWindow();
        // The item listener is set again on each search. Picking an item reports its position,
        // closes the popup and makes the box non-focusable until it is touched again; the keyboard
        // is hidden even when no listener is set.
        this.tipsList.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            if (searchViewListener != null) {
                searchViewListener.onItemSelected(position);
                popupWindow.dismiss();
                AutoSearchView.this.setEditFocusable(false);
            }
            hideKeyboard();
        });
    }

    private void showPopWindow() {
        if (popMatchBottomMargin > 0) {
            // Example: with 900px available below this view and a margin of 100, the popup becomes
            // 800px high and keeps that height for later shows.
            popupWindow.setHeight(popupWindow.getMaxAvailableHeight(AutoSearchView.this) - popMatchBottomMargin);
            popMatchBottomMargin = -1;
        }
        popupWindow.showAsDropDown(this, popOffsetX, popOffsetY);
    }

    private void resetSearchBackground() {
        searchInput.setBackgroundResource(R.drawable.bg_edit_text);
    }

    @Override
    public void onNetworkError() {
        // Stale suggestions are cleared before the no-network image is shown.
        autoCompleteAdapter.setData(null);
        showNoNetwork();
    }

    @Override
    public void showResults(List<StockBaseModel> stockEntities) {
        RDLog.d("stockEntities is : " + stockEntities.toString());
        // An empty list shows the no-result text; a non-empty one hides both status views. The
        // received list is then passed to the adapter.
        if (stockEntities.isEmpty()) {
            showNoResult();
            autoCompleteAdapter.setData(null);
        } else {
            hideNoResult();
            hideNoNetwork();
        }
        if (autoCompleteAdapter != null) {
            autoCompleteAdapter.setData(stockEntities);
        }
    }

    @Override
    public void onNoResult() {
        autoCompleteAdapter.setData(null);
        showNoResult();
    }

    /**
     * Makes the box focusable again, takes focus as if touched, then shows the keyboard; the
     * delete button calls this after clearing.
     */
    public void focusSearchInput() {
        this.setEditFocusable(true);
        this.searchInput.requestFocusFromTouch();
        ViewUtils.showKeyboard(this.context, this.searchInput);
    }

    public void dismissPopup() {
        if (this.popupWindow != null) {
            this.popupWindow.dismiss();
        }
    }

    /**
     * Whitespace counts as non-empty here, unlike the watcher's trimmed check.
     */
    public boolean isInputEmpty() {
        return this.searchInput != null && this.searchInput.getText().toString().isEmpty();
    }

    /**
     * The two status views exclude each other: showing one hides the other.
     */
    public void showNoResult() {
        this.noNetworkView.setVisibility(View.GONE);
        this.noResultView.setVisibility(View.VISIBLE);
    }

    public void hideNoResult() {
        this.noResultView.setVisibility(View.GONE);
    }

    public void showNoNetwork() {
        this.noResultView.setVisibility(View.GONE);
        this.noNetworkView.setVisibility(View.VISIBLE);
    }

    public void hideNoNetwork() {
        this.noNetworkView.setVisibility(View.GONE);
    }

    public void showErrorBackground() {
        this.searchInput.setBackgroundResource(R.drawable.bg_edit_error);
    }

    public void setAutoCompleteAdapter(@NonNull AutoCompleteAdapter autoCompleteAdapter) {
        this.autoCompleteAdapter = autoCompleteAdapter;
    }

    /**
     * Sets both focus flags together; an item selection turns them off and a touch on the box
     * turns them back on.
     */
    public void setEditFocusable(boolean enable) {
        this.searchInput.setFocusable(enable);
        this.searchInput.setFocusableInTouchMode(enable);
    }

    public void setEditInputHint(String hintStr) {
        this.searchInput.setHint(hintStr);
    }

    public void setPopMatchBottomMargin(int margin) {
        this.popMatchBottomMargin = margin;
    }

    /**
     * Host callbacks: onCleared when the text becomes blank, onItemSelected with the tapped
     * suggestion's list position, onFocusChanged whenever the EditText gains or loses focus.
     */
    public interface SearchViewListener {
        void onCleared();

        void onItemSelected(int position);

        void onFocusChanged(boolean hasFocus);
    }

    public void setSearchViewListener(SearchViewListener searchViewListener) {
        this.searchViewListener = searchViewListener;
    }
}
