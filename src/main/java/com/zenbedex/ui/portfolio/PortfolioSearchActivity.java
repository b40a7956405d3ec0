/*
 * Lets the user look up securities by stock or by brand, and shows the cached portfolio while the
 * field is empty. Field text reaches onQueryChanged, which toggles the clear and recognition
 * buttons and either shows the portfolio or calls search, which picks searchStocks or searchBrands
 * from the adapter's search type. Both requests feed the adapter on the main thread and drop any
 * answer whose query no longer matches the query field, so only results for the latest text are
 * shown. Recognition screens are opened for a result that can close this screen as well.
 */
package com.zenbedex.ui.portfolio;

import android.content.Intent;
import android.graphics.Rect;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.zenbedex.PortfolioManager;
import com.zenbedex.R;
import com.zenbedex.common.ErrorHandler;
import com.zenbedex.core.base.BaseActivity;
import com.zenbedex.http.ServiceHub;
import com.zenbedex.http.action.ActionException;
import com.zenbedex.http.action.ActionUtils;
import com.zenbedex.http.model.PortfolioBean;
import com.zenbedex.http.model.SearchBrandResp;
import com.zenbedex.http.model.market.SearchResp;
import com.zenbedex.http.model.market.SecurityBasicInfo;
import com.zenbedex.model.ProductItem;
import com.zenbedex.model.StockItem;
import com.zenbedex.reportlibrary.RDLog;
import com.zenbedex.ui.portfolio.adapter.PortfolioSearchAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class PortfolioSearchActivity extends BaseActivity {

    /**
     * Shared by both recognition entry points, so onActivityResult cannot tell which one returned.
     */
    private final int recognitionRequestCode = 1000;
    EditText searchInput;
    RecyclerView searchList;
    PortfolioSearchAdapter searchAdapter;
    /**
     * Latest text seen by onQueryChanged; request callbacks compare their own query with it to
     * drop stale answers, and retry and search-type changes re-run it.
     */
    String query = "";
    private View clearButton;
    private View recognitionButton;

    private void startRecognition(int page) {
        startActivityForResult(RecognitionEntranceActivity.createIntent(getActivityContext(), page), recognitionRequestCode);
    }

    private void onQueryChanged(String searchQuery) {
        query = searchQuery;
        // Exactly one of the two buttons shows: clear while text is present, recognition while the
        // field is empty.
        clearButton.setVisibility(searchQuery.isEmpty() ? View.GONE : View.VISIBLE);
        recognitionButton.setVisibility(searchQuery.isEmpty() ? View.VISIBLE : View.GONE);

        if (searchQuery.isEmpty()) {
            showPortfolio();
        } else {
            // Portfolio mode is left before the request is sent, so the results that arrive are
            // drawn as search results.
            searchAdapter.setPortfolioMode(false);
            search(query);
        }
    }

    private void search(String query) {
        // The loading view stays up until the matching response hides it or swaps it for the error
        // view.
        getLoadingView().showLoading(this);
        if (searchAdapter.getSearchType() == 0) {
            // stock query
            searchStocks(query);
        } else {
            // brand query
            searchBrands(query);
        }
    }

    /**
     * Builds a pair of lists from the brand search response: the products, and the stocks
     * deduplicated by key. For example, two product docs for the same stock give two products and
     * one stock that holds both of them.
     */
    private void searchBrands(String query) {
        ServiceHub.ClientInfoApi.getBrandApi()
                .searchBrand(query)
                .c(searchBrandResp -> {
                    List<ProductItem> products = new ArrayList<>();
                    List<StockItem> stocks = new ArrayList<>();
                    Set<String> stockCodeSet = new HashSet<>();
                    for (SearchBrandResp.Response.SearchBrandItem searchBrandItem : searchBrandResp.getResponse().getDocs()) {
                        // An empty product name marks a plain stock result; a key that was already
                        // seen is skipped, so each stock is listed once.
                        if (searchBrandItem.getProductName().isEmpty()) {
                            // 原来的股票搜索
                            StockItem stockItem = new StockItem(
                                    searchBrandItem.getName(),
                                    searchBrandItem.getCode(),
                                    searchBrandItem.getMkt());
                            if (!stockCodeSet.contains(stockItem.getKey())) {
                                stocks.add(stockItem);
                                stockCodeSet.add(stockItem.getKey());
                            }
                        } else {
                            ProductItem productItem = new ProductItem(
                                    searchBrandItem.getProductName(),
                                    searchBrandItem.getCode(),
                                    searchBrandItem.getMkt());
                            products.add(productItem);

                            // 针对product的search返回stock信息
                            StockItem stockItem = null;
                            // For a stock key already seen, the product goes to the first listed
                            // stock that matches it; if none matches, stockItem stays null and the
                            // product appears only in the product list.
                            if (stockCodeSet.contains(productItem.getStockKey())) {
                                for (StockItem localStockItem : stocks) {
                                    if (localStockItem.matches(productItem)) {
                                        stockItem = localStockItem;
                                        break;
                                    }
                                }
                            } else {
                                // Otherwise the doc's own name, code and market become a new
                                // stock, registered by key so that later products for the same
                                // stock reuse it.
                                stockItem = new StockItem(
                                        searchBrandItem.getName(),
                                        searchBrandItem.getCode(),
                                        searchBrandItem.getMkt());
                                stocks.add(stockItem);
                                stockCodeSet.add(stockItem.getKey());
                            }
                            if (stockItem != null) {
                                stockItem.addProduct(productItem);
                            }
                        }
                    }

                    return new Pair<>(products, stocks);
                })
                .a(AndroidSchedulers.mainThread())
                .a(termsAndStocks -> {
                    // The parameter query belongs to this request, while this.query holds the
                    // newest text. If the user types "ab" and then "abc", the "ab" answer sees a
                    // mismatch and is dropped, and the loading view stays up for "abc".
                    if (!query.equals(this.query)) {
                        return;
                    }
                    getLoadingView().hide();
                    searchAdapter.setBrandResults(query, termsAndStocks.first, termsAndStocks.second);
                }, throwable -> {
                    // Errors for outdated queries are dropped the same way, so they cannot replace
                    // newer results with an error view.
                    if (!query.equals(this.query)) {
                        return;
                    }
                    getLoadingView().showError(this, false);
                    // The error is logged and its code is passed to ErrorHandler; the error view's
                    // retry listener re-runs search with the current query.
                    ActionException actionException = ActionUtils.createHttpActionException(throwable);
                    RDLog.w("fail to get response " + throwable);
                    ErrorHandler.handleError(actionException.getCode());
                });
    }

    /**
     * Turns the market search response into PortfolioBean rows; a missing response, missing docs
     * or an empty doc list yields an empty list, which the adapter then receives as an empty
     * result.
     */
    private void searchStocks(String query) {
        ServiceHub.ClientInfoApi.getMarketApi()
                .searchStocks(query, null, null)
                .d(searchResp -> {
                    RDLog.d("search mapping applying");
                    if (searchResp.response == null || searchResp.response.docs == null || searchResp.response.docs.isEmpty()) {
                        return Collections.emptyList();
                    }
                    List<SearchResp.DocsBean> stocksResp = searchResp.response.docs;
                    List<PortfolioBean> stocks = new ArrayList<>(stocksResp.size());
                    for (int i = 0, size = stocksResp.size(); i < size; i++) {
                        SearchResp.DocsBean docsBean = stocksResp.get(i);
                        String stockName = docsBean.chineseName;
                        // The English name is used when the Chinese name is empty.
                        if (stockName.isEmpty()) {
                            stockName = docsBean.englishName;
                        }
                        SecurityBasicInfo securityBasicInfo = SecurityBasicInfo.newBuilder()
                                .securityCode(docsBean.stockCode)
                                .securityName(stockName)
                                .marketCode(docsBean.marketCode)
                                .securityType(docsBean.stockType)
                                .build();
                        PortfolioBean portfolioBean = new PortfolioBean(securityBasicInfo);
                        portfolioBean.setAccessFlag(docsBean.HSGConnectFlag);
                        portfolioBean.setListedState(docsBean.ListedState);
                        stocks.add(portfolioBean);
                    }
                    return stocks;
                })
                .a(AndroidSchedulers.mainThread())
                .a(stocks -> {
                    // Same staleness check as in the brand search.
                    if (!query.equals(this.query)) {
                        return;
                    }
                    getLoadingView().hide();
                    searchAdapter.setStocks(stocks);
                }, throwable -> {
                    if (!query.equals(this.query)) {
                        return;
                    }
                    getLoadingView().showError(this, false);
                    ActionException actionException = ActionUtils.createHttpActionException(throwable);
                    RDLog.w("fail to get response " + throwable);
                    ErrorHandler.handleError(actionException.getCode());
                });
    }

    /**
     * Shows the cached portfolio list in portfolio mode without any request, hiding any loading or
     * error state left by an earlier search.
     */
    private void showPortfolio() {
        getLoadingView().hide();
        List<PortfolioBean> portfolioCache = PortfolioManager.getInstance().getPortfolioList();
        searchAdapter.setPortfolioMode(true);
        searchAdapter.setStocks(portfolioCache);
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_stock_search_page);
        searchInput = findViewById(R.id.searchInputText);
        searchList = findViewById(R.id.searchStockListView);
        clearButton = findViewById(R.id.delete);
        recognitionButton = findViewById(R.id.recognition);

        findViewById(com.zenbedex.finance.app.R.id.backwards).setOnClickListener(view -> finishPage());
        // Only clears the text; it does not call onQueryChanged itself.
        clearButton.setOnClickListener(view -> {
                searchInput.getText().clear();
        });

        RxTextView.a(searchInput)
                .c(200, TimeUnit.MILLISECONDS).d(Object::toString)
                .a(AndroidSchedulers.mainThread())
                .c(this::onQueryChanged);

        searchList.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new PortfolioSearchAdapter(this);
        // Changing the search type re-runs the current query, even when it is empty.
        searchAdapter.setOnSearchTypeChangeListener(itemBean -> {
            search(query);
        });
        searchList.setAdapter(searchAdapter);

        getLoadingView().setOnRetryListener(view -> {
            search(query);
        });

        // Both buttons open RecognitionEntranceActivity with the same request code: the import
        // button passes page 1 and the recognition button page 0.
        findViewById(R.id.import_in).setOnClickListener(view -> {
            RDLog.i("打开导入拍照识股页面");
            startRecognition(1);
        });

        recognitionButton.setOnClickListener(view -> {
            RDLog.i("打开导入品牌百科页面");
            startRecognition(0);
        });

        // The screen starts in portfolio mode before any text is entered.
        showPortfolio();
    }

    /**
     * Reused by every touch event instead of allocating a new rect each time.
     */
    private Rect visibleRect = new Rect();

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // show the keyboard for touches on the search bar row, hide it elsewhere
        searchInput.getGlobalVisibleRect(visibleRect);
        // Only the vertical band of the search field counts, so a touch anywhere along that row,
        // at any x, shows the keyboard and any other touch hides it; the event is then dispatched
        // as usual.
        if (visibleRect.top < event.getY() && event.getY() < visibleRect.bottom) {
            showKeyboard();
        } else {
            hideKeyboard();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked: any returned intent with should_close set to true finishes
        // this screen too, while a null intent leaves it open.
        if (requestCode == recognitionRequestCode && data != null) {
            boolean shouldClose = data.getBooleanExtra("should_close", false);
            if (shouldClose) {
                finish();
                return;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the adapter each time the screen comes back into view.
        searchAdapter.refresh();
    }
}
