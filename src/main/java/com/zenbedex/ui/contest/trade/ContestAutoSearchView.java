/*
 * Wraps a search EditText and a drop-down PopupWindow that holds a suggestion ListView plus a
 * no-result text and a no-network image. Each text change either resets that state (blank input,
 * or the single change that follows setSearchText(..., false)) or opens the popup and passes the
 * text to StockSearchPresenter. The presenter answers through the SearchCallback methods, which
 * fill the adapter or show one of the two status views. The host supplies the adapter through
 * setAutoCompleteAdapter, and tip clicks, clearing and focus changes are passed to the
 * SearchViewListener.
 */
package com.zenbedex.ui.contest.trade;

import android.content.Context;
import androidx.annotation.NonNull;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.zenbedex.model.StockBaseModel;
import com.zenbedex.presenter.trade.StockSearchPresenter;
import com.zenbedex.reportlibrary.RDLog;
import com.zenbedex.ui.trade.adapter.AutoCompleteAdapter;

import java.util.List;

/**
 * 带自动搜索的搜索控件
 */
public class ContestAutoSearchView extends LinearLayout implements SearchCallback {

    private EditText searchInput;
    private ListView tipsList;
    private PopupWindow tipsPopup;
    private ImageView noNetworkView;
    private TextView noResultView;
    private Context context;
    private SearchViewListener searchViewListener;
    private StockSearchPresenter searchPresenter;
    /**
     * One-shot switch: setSearchText(k, false) sets it false, so the next text change skips the
     * search and sets it back to true.
     */
    private boolean autoSearchEnabled = true;
    private AutoCompleteAdapter autoCompleteAdapter;
    /**
     * Text most recently sent to the presenter, reused by the no-network retry; reset to ""
     * whenever the input is cleared.
     */
    String lastKeyword = "";

    public ContestAutoSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.auto_search_layout, this);
        initViews();
    }
    /**
     * Sets both focus flags together. Touching the field turns them on, and picking a tip turns
     * them off so the field stops taking input.
     */
    private void setEditTextFocusable(boolean focusable,EditText editText){
        editText.setFocusable(focusable?true:false);
        editText.setFocusableInTouchMode(focusable?true:false);
    }
    private void initViews() {
        searchPresenter = new StockSearchPresenter(this);
        searchInput = (EditText) findViewById(R.id.search_et_input);
        searchInput.setHint(R.string.please_input_hk_stock);

        View popupView = LayoutInflater.from(context).inflate(R.layout.pop_window, null);
        tipsList = (ListView) popupView.findViewById(R.id.search_lv_tips);
        noResultView = (TextView) popupView.findViewById(R.id.no_result);
        noNetworkView = (ImageView) popupView.findViewById(R.id.no_network);

        // The popup is built focusable but then made non-focusable, so the EditText keeps focus
        // and the keyboard while suggestions are shown. INPUT_METHOD_NEEDED lets it sit alongside
        // the soft keyboard, and outside touches with a background set dismiss it.
        tipsPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        tipsPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        tipsPopup.setFocusable(false);
        tipsPopup.setOutsideTouchable(true);
        tipsPopup.setBackgroundDrawable(context.getResources().getDrawable(R.color.st_bg_div_common_bottom));

        noNetworkView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry repeats the last keyword; after a clear this is "".
                searchPresenter.search(lastKeyword);
            }
        });
        searchInput.addTextChangedListener(new SearchTextWatcher());
        searchInput.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returns false so the EditText still handles the touch itself (cursor placement,
                // showing the keyboard).
                setEditTextFocusable(true,searchInput);
                return false;
            }
        });
        searchInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    hideKeyboard();
                }
                if (searchViewListener != null) {
                    searchViewListener.onFocusChanged(hasFocus);
                }
            }
        });

        tipsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissing the popup and removing focus depend on a listener being set, but the
                // keyboard is hidden in every case.
                if (searchViewListener != null) {
                    searchViewListener.onTipSelected(position);
                    tipsPopup.dismiss();
                    setEditTextFocusable(false,searchInput);
                }
                hideKeyboard();
            }
        });
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        assert imm != null;
        imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
    }

    private void showTipPopup() {
        // Places the popup below this view, shifted 49 px right and 19 px down; update() applies
        // the current size and position.
        tipsPopup.showAsDropDown(this, 49, 19);
        tipsPopup.update();
    }

    private class SearchTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any non-empty text, even spaces, undoes setErrorBackground.
            if(!s.toString().isEmpty()){
                setNormalBackground();
            }
            // Example: setSearchText("abc", false) makes the flag false, so this branch clears the
            // list and status views, sets the flag back to true and runs no search;
            // onKeywordCleared fires only when the trimmed text is empty, as with typing "  ".
            if (s.toString().trim().isEmpty() || !autoSearchEnabled) {
                if (autoCompleteAdapter != null) {
                    autoCompleteAdapter.setData(null);
                }
                autoSearchEnabled = true;
                hideNoResult();
                hideNoNetwork();
                tipsPopup.dismiss();
                lastKeyword = "";
                if (s.toString().trim().isEmpty() && searchViewListener != null) {
                    searchViewListener.onKeywordCleared();
                }
            } else {
                showTipPopup();
                // The adapter is attached to the list lazily, on the first non-blank text; the
                // identity check re-attaches only when a different adapter has been supplied.
                if (autoCompleteAdapter != null && tipsList.getAdapter() != autoCompleteAdapter) {
                    tipsList.setVisibility(View.VISIBLE);
                    tipsList.setAdapter(autoCompleteAdapter);
                }
                lastKeyword = s.toString();
                // One search per text change; the answer comes back through onSearchEmpty,
                // onNetworkError or onSearchResult.
                searchPresenter.search(s.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    private void setNormalBackground() {
        searchInput.setBackgroundResource(R.drawable.bg_edit_text);
    }

    public void setErrorBackground() {
        searchInput.setBackgroundResource(R.drawable.bg_edit_error);
    }

    @Override
    public void onSearchEmpty() {
        autoCompleteAdapter.setData(null);
        showNoResult();
    }

    @Override
    public void onNetworkError() {
        autoCompleteAdapter.setData(null);
        showNoNetwork();
    }

    @Override
    public void onSearchResult(List<StockBaseModel> stockEntities) {
        // An empty list shows the no-result view; a non-empty one hides both status views before
        // the adapter takes the list.
        RDLog.d("stockEntities is : " + stockEntities.toString());
        if (stockEntities.isEmpty()) {
            showNoResult();
            autoCompleteAdapter.setData(null);
        } else {
            hideNoResult();
            hideNoNetwork();
        }
        if (autoCompleteAdapter != null)
            autoCompleteAdapter.setData(stockEntities);
    }

    public void setSearchText(String keyword, boolean refreshList) {
        /**refreshList is whether refresh list when text has changed!*/
        /**true is refreshing,false is not!*/
        autoSearchEnabled = refreshList;
        if (searchInput != null) {
            searchInput.setText(keyword);
            Selection.selectAll(searchInput.getText());
        }
    }

    /**
     * False when there is no input view; unlike the watcher, text made only of spaces counts as
     * non-empty here.
     */
    public boolean isInputEmpty() {
        return searchInput != null && searchInput.getText().toString().isEmpty();
    }

    /**
     * The two status views are exclusive: showing one hides the other.
     */
    public void showNoResult() {
        noNetworkView.setVisibility(View.GONE);
        noResultView.setVisibility(View.VISIBLE);
    }

    public void hideNoResult() {
        noResultView.setVisibility(View.GONE);
    }

    public void showNoNetwork() {
        noResultView.setVisibility(View.GONE);
        noNetworkView.setVisibility(View.VISIBLE);
    }

    public void hideNoNetwork() {
        noNetworkView.setVisibility(View.GONE);
    }

    public void setAutoCompleteAdapter(@NonNull AutoCompleteAdapter autoCompleteAdapter) {
        this.autoCompleteAdapter = autoCompleteAdapter;
    }

    public void setSearchViewListener(SearchViewListener searchViewListener) {
        this.searchViewListener = searchViewListener;
    }

    /**
     * Callbacks for the host; onTipSelected receives the clicked row's position in the suggestion
     * list.
     */
    public interface SearchViewListener {

        void onTipSelected(int position);

        void onKeywordCleared();

        void onFocusChanged(boolean focused);

    }
}
