/*
 * Shows a market's dividend list with load-more paging and a stock search overlaid on top.
 * initData sends the first request and sets up two adapters, one for the paged list and one for
 * search hits. onDataLoaded fills the list once, while onDataReceived handles every later page,
 * appending when the tag is "MR" and replacing otherwise. Focusing the search box enters search
 * mode, which shows a cover and turns off swipe-back until cancel or back calls resetSearch.
 */
package com.zenbedex.ui.market;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbedex.R;
import com.zenbedex.common.ErrorHandler;
import com.zenbedex.data.request.MarketListRequester;
import com.zenbedex.http.model.market.SearchResp;
import com.zenbedex.http.model.market.StockDividendsResp;
import com.zenbedex.ui.market.adapter.DividendAdapter;
import com.zenbedex.widget.ToastUtils;
import com.zenbedex.widget.market.LoadMoreController;
import com.zenbedex.widget.market.SearchEditText;

import java.util.ArrayList;
import java.util.List;

public class DividendsActivity extends BaseActivity {
    protected ListView normalList;
    protected ListView searchList;

    private DividendAdapter adapter, searchAdapter;
    private View rootView;
    private View coverView;
    private View searchResultView;
    private View noRecordView;
    private View searchFailedView;
    private View noNetView;
    private View loadingView;
    private LoadMoreController loadMoreController;

    private SearchEditText searchEdit;
    private TextView cancelView;

    /**
     * True from enterSearchMode until resetSearch; back presses and cleared queries check it.
     */
    private boolean searching = false;

    public static void start(Context context, String marketId) {
        Intent dividends = new Intent(context, DividendsActivity.class);
        dividends.putExtra("marketId", marketId);
        context.startActivity(dividends);
    }

    /**
     * Search hits are copied field by field into dividend items so the same adapter type can show
     * them. An empty result shows the no-record view and clears old hits.
     */
    private void showSearchResults(List<SearchResp.DocsBean> list) {
        searchResultView.setVisibility(View.VISIBLE);
        if (list.isEmpty()) {
            noRecordView.setVisibility(View.VISIBLE);
            searchAdapter.clear();
        } else {
            noRecordView.setVisibility(View.GONE);
            List<StockDividendsResp.DividendItem> results = new ArrayList<>();
            for (SearchResp.DocsBean item : list) {
                results.add(new StockDividendsResp.DividendItem(
                        item.stockCode, item.marketCode, item.chineseName, item.stockType,
                        item.exDate, item.payDate, item.eventCH, item.particularCH)
                );
            }
            searchAdapter.setItems(results);
        }
    }

    /**
     * Hides only the status overlays inside the search panel, not the panel itself.
     */
    private void hideResultViews() {
        noRecordView.setVisibility(View.GONE);
        searchFailedView.setVisibility(View.GONE);
        noNetView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Undoes enterSearchMode in full, restoring swipe-back, and clears both the query and the
     * hits.
     */
    private void resetSearch() {
        searching = false;
        cancelView.setVisibility(View.GONE);
        coverView.setVisibility(View.GONE);
        searchResultView.setVisibility(View.GONE);
        rootView.requestFocus(); // 返回焦点到列表，是键盘自动收起
        searchEdit.setText("");   // 空串
        searchAdapter.clear(); // 清空
        hideKeyboard();
        setSwipeBackEnable(true); // 开放侧滑返回
    }

    /**
     * Shows the cover but keeps the result panel hidden until a search starts; swipe-back stays
     * off while searching.
     */
    private void enterSearchMode() {
        searching = true;
        cancelView.setVisibility(View.VISIBLE);
        coverView.setVisibility(View.VISIBLE);
        searchResultView.setVisibility(View.GONE);
        hideResultViews();
        setSwipeBackEnable(false); // 禁止侧滑返回
    }

    /**
     * Hides the soft keyboard using the decor view's window token, and only when the input service
     * exists and is active.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }

    }

    /**
     * Before the first successful load, a failure replaces the screen, and 74625 selects the
     * no-network view. After that, code -1 is treated as the end of the list. Any other code shows
     * a toast, scrolls back by the height of the last visible row and resets the footer so
     * load-more can be tried again.
     */
    @Override
    public void onLoadFailed(int errorCode, String url, String errorMsg) {
        super.onLoadFailed(errorCode, url, errorMsg);
        if (!loaded) {
            if (errorCode == 74625) {
                showNoNetwork();
            } else {
                showLoadFailed();
            }
        } else {
            if (errorCode == -1) {
                loadMoreController.showNoMore();
            } else {
                ToastUtils.show(ErrorHandler.getErrorMessage(errorCode));
                // 向上滑动一格
                normalList.scrollListBy(-normalList.getChildAt(normalList.getChildCount() - 1).getHeight());
                loadMoreController.showLoadMore();
            }
        }
    }

    /**
     * Fills the list only on the first delivery while nothing is loaded, and later deliveries are
     * ignored here. Items are set only when the response is a StockDividendsResp.
     */
    @Override
    public void onDataLoaded(long tag, Object responseBean) {
        super.onDataLoaded(tag, responseBean);
        if (responseBean == null) {
            return;
        }
        if (firstLoad && !loaded) {
            showContent();
            loaded = true;
            firstLoad = !firstLoad;
            if (responseBean instanceof StockDividendsResp) {
                StockDividendsResp item = (StockDividendsResp) responseBean;
                adapter.setItems(item.getDividend());
            }
        }
    }

    /**
     * Every response marks the screen as loaded. With 10 results the footer shows no-more, and
     * with 11 or more it offers load-more. "MR" responses come from onLoadMore and are appended;
     * all others replace the list.
     */
    @Override
    public void onDataReceived(Object responseBean, String tag) {
        super.onDataReceived(responseBean, tag);
        showContent();
        loaded = true;
        if (responseBean != null && responseBean instanceof StockDividendsResp) {
            StockDividendsResp item = (StockDividendsResp) responseBean;
            if (item.getNum() < 11) { // 不足11条，则没有更多数据
                loadMoreController.showNoMore();
            } else {
                loadMoreController.showLoadMore();
            }
            if ("MR".equals(tag)) {
                adapter.addItems(item.getDividend());
            } else {
                adapter.setItems(item.getDividend());
            }
        }
    }

    /**
     * While searching, back leaves search mode instead of closing the screen.
     */
    @Override
    public void onBackPressed() {
        if (searching) {
            resetSearch();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Views are looked up before initData, because initData sets the adapters on both lists.
     */
    @Override
    protected View createContentView() {
        rootView = View.inflate(this, R.layout.market_dividends, null);
        requester = new MarketListRequester(this);

        normalList = (ListView) rootView.findViewById(R.id.list_normal);
        searchList = (ListView) rootView.findViewById(R.id.list_serch);

        coverView = rootView.findViewById(R.id.cover);
        noRecordView = rootView.findViewById(R.id.no_record);
        loadingView = rootView.findViewById(R.id.loading);
        searchFailedView = rootView.findViewById(R.id.search_failed);
        noNetView = rootView.findViewById(R.id.no_net);

        cancelView = (TextView) rootView.findViewById(R.id.cancel);
        searchResultView = rootView.findViewById(R.id.search);
        searchEdit = (SearchEditText) rootView.findViewById(R.id.edit_text);

        // Gaining focus is what enters search mode; the searching check stops it from being
        // entered again.
        searchEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && !searching) {
                    enterSearchMode();
                }
            }
        });

        // Tapping the failure view retries the current query.
        searchFailedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEdit.searchCurrentText();
            }
        });

        searchEdit.setSearchListener(new SearchEditText.SearchListener() {
            @Override
            public void onQueryCleared() {
                if (searching) {
                    enterSearchMode();
                    searchAdapter.clear();
                }
            }

            // Error 74625 shows the no-network view, and every other code shows the generic
            // failure view.
            @Override
            public void onSearchError(int errorCode, String message) {
                hideResultViews();
                searchResultView.setVisibility(View.VISIBLE);
                if (errorCode == 74625) {
                    noNetView.setVisibility(View.VISIBLE);
                } else {
                    searchFailedView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSearchResult(List<SearchResp.DocsBean> docs) {
                hideResultViews();
                showSearchResults(docs);
            }

            // Old hits are cleared and the spinner shown before results or an error arrive.
            @Override
            public void onSearchStart() {
                hideResultViews();
                searchResultView.setVisibility(View.VISIBLE);
                searchAdapter.clear();
                loadingView.setVisibility(View.VISIBLE);
            }
        });


        // 点击取消退出搜索
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetSearch();
            }
        });

        normalList.setDividerHeight(0);
        normalList.setDivider(null);
        searchList.setDividerHeight(0);
        searchList.setDivider(null);

        initData();
        return rootView;
    }

    /**
     * Called once from createContentView. The first request passes no cursor and no tag. Load-more
     * passes the adapter's last date and code as the cursor with tag "MR", which onDataReceived
     * uses to append.
     */
    public void initData() {

        // Captured by the load-more listener so every page is requested for the same market.
        final String marketId = getIntent().getStringExtra("marketId");
        setTitleText(getString(R.string.dividend));
        autoRefresh = false;

        requester.requestDividends(true, marketId, null, null, null);

        adapter = new DividendAdapter(this);
        searchAdapter = new DividendAdapter(this);

        normalList.setAdapter(adapter);
        searchList.setAdapter(searchAdapter);

        loadMoreController = new LoadMoreController(this, normalList, R.string.show_all_already, getResources().getDrawable(R.drawable
                .loading_complete), false);
        loadMoreController.setOnLoadMoreListener(new LoadMoreController.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requester.requestDividends(true, marketId, adapter.getLastDate(), adapter.getLastCode(), "MR");
            }
        });

    }
}
