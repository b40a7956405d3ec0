/*
 * Lists dividends in pages, reusing the list, requester and error handling from
 * BaseCompanyActivity and adding its own header row layout. loadList runs for the first page and
 * again through the adapter's load-more listener. The idx of the last loaded dividend is the
 * cursor, so a null cursor replaces the list and a non-null one appends the next page.
 */
package com.zenbedex.ui.market;

import com.zenbedex.R;
import com.zenbedex.http.model.market.HKCompanyResp;
import com.zenbedex.reportlibrary.RDLog;
import com.zenbedex.ui.market.adapter.DividendAdapter2;

import java.util.List;

public class StockDividendActivity extends BaseCompanyActivity {

    DividendAdapter2 adapter;

    @Override
    public int getHeaderLayout() {
        return R.layout.hk_dividends_holder_item_header;
    }

    @Override
    public int getTitleRes() {
        return R.string.dividend;
    }

    @Override
    public void loadList() {
        // No rows means a first load, so loading is shown and idx stays null. Otherwise the last
        // row's idx becomes the paging cursor.
        Long idx = null;
        int count = adapter.getDataCount();
        if (count > 0) {
            idx = ((HKCompanyResp.DividendsModel) adapter.getDataItem(count - 1)).idx;
        } else {
            showLoading();
        }
        // A final copy for the reply lambda, which uses it to choose between setData and addData.
        final Long requestIdx = idx;

        requester.getDividends(getMarketCode(), getSecurityCode(), idx)
                .a(this::onSubscribe)
                .a(response -> {
                    // Only a strict success changes the adapter data. Any other result ends the
                    // pending load and shows the error.
                    if (response.data.isStrictSuccess()) {
                        if (requestIdx == null) {
                            RDLog.i("刷新整个拆股列表");
                            adapter.setData((List<HKCompanyResp.DividendsModel>) response.data.entity);
                        } else {
                            adapter.addData((List<HKCompanyResp.DividendsModel>) response.data.entity);
                        }
                        // isLast turns load-more off for good; otherwise the load-more state is
                        // reset for the next page.
                        if (response.isLast) {
                            adapter.setLoadMoreEnabled(false);
                        } else {
                            adapter.finishLoadMore();
                        }
                        getStateView().showContent();
                    } else {
                        adapter.finishLoadMore();
                        handleError(response.data.getStrictCode());
                    }
                }, getErrorHandler());
    }

    @Override
    public void initAdapter() {
        // Load-more is wired to loadList, so each scroll to the end requests the page after the
        // last idx.
        adapter = new DividendAdapter2(getListView(), true, false);
        getListView().setAdapter(adapter);
        adapter.setOnLoadMoreListener(this::loadList);
    }

    @Override
    public boolean hasItems() {
        return adapter.getDataCount() > 0;
    }
}
