/*
 * Lists share splits from one unpaged request, reusing the list and error handling from
 * BaseCompanyActivity.
 */
package com.zenbedex.ui.market;

import com.zenbedex.R;
import com.zenbedex.ui.market.adapter.ShareSplitAdapter;

public class SharesSplitActivity extends BaseCompanyActivity {

    private ShareSplitAdapter adapter;

    @Override
    public int getTitleRes() {
        return R.string.split_share;
    }

    /**
     * Each call shows loading and fetches the whole list. A strict success replaces the adapter
     * data; any other result goes to handleError.
     */
    @Override
    public void loadList() {
        showLoading();
        requester.getShareSplits(getMarketCode(), getSecurityCode())
                .a(this::onSubscribe)
                .c(data -> {
                    if(data.isStrictSuccess()) {
                        adapter.setData(data.entity);
                        getStateView().showContent();
                    }else {
                        handleError(data.getStrictCode());
                    }
                });
    }

    @Override
    public void initAdapter() {
        adapter = new ShareSplitAdapter(getListView(), false);
        getListView().setAdapter(adapter);
    }

    @Override
    public boolean hasItems() {
        return adapter.getDataCount() > 0;
    }
}
