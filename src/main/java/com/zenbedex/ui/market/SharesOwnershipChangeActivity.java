/*
 * Lists shareholding changes in pages, reusing the list, requester and error handling from
 * BaseCompanyActivity. loadList is called for the first page and again by the adapter's load-more
 * listener. The idx of the last loaded item is passed as the cursor, so the first page replaces
 * the data and later pages are appended.
 */
package com.zenbedex.ui.market;

import com.zenbedex.R;
import com.zenbedex.http.action.Data;
import com.zenbedex.http.model.market.HKCompanyResp;
import com.zenbedex.reportlibrary.RDLog;
import com.zenbedex.ui.market.adapter.OwnershipChangeAdapter;

import java.util.List;

public class SharesOwnershipChangeActivity extends BaseCompanyActivity {

   OwnershipChangeAdapter adapter;

    @Override
    public int getTitleRes() {
        return R.string.holding_change;
    }

    @Override
    public void loadList() {
        // A null idx means a first page or full reload, which shows the loading state. Otherwise
        // the last row's idx is the cursor; with 20 rows loaded, row 19's idx is sent.
        Long idx = null;
        int count = adapter.getDataCount();
        if(count > 0){
            idx = ((HKCompanyResp.StockOwnershipChgModel)adapter.getDataItem(count - 1)).idx;
        }else {
            showLoading();
        }
        // A final copy for the lambda, so the reply knows whether to replace or append.
        final Long requestIdx = idx;

        requester.getOwnershipChanges(getMarketCode(), getSecurityCode(), idx)
                .a(this::onSubscribe)
                .a(response -> {
                    if (((Data)response.data).isStrictSuccess()) {
                        if(requestIdx == null){
                            RDLog.i("刷新整个持股变动列表");
                            adapter.setData((List<HKCompanyResp.StockOwnershipChgModel>) ((Data)response.data).entity);
                        }else {
                            adapter.addData((List<HKCompanyResp.StockOwnershipChgModel>) ((Data)response.data).entity);
                        }
                        // When the server marks the page as last, load-more is turned off.
                        // Otherwise the pending load-more is ended so it can trigger again.
                        if(response.isLast){
                            adapter.setLoadMoreEnabled(false);
                        } else {
                            adapter.finishLoadMore();
                        }
                        getStateView().showContent();
                    } else {
                        handleError(((Data)response.data).getStrictCode());
                    }
                }, getErrorHandler());
    }

    @Override
    public void initAdapter() {
        adapter = new OwnershipChangeAdapter(getListView(), true);
        getListView().setAdapter(adapter);
        // Scrolling to the end calls loadList, which sends the next cursor.
        adapter.setOnLoadMoreListener(this::loadList);
    }

    @Override
    public boolean hasItems() {
        return adapter.getDataCount() > 0;
    }
}
