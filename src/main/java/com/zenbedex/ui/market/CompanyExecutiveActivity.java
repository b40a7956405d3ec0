/*
 * Shows a company's executives as one list with no paging. loadData shows the loading view and
 * fetches the whole list for the market and stock code. It then either replaces the adapter data
 * and shows content, or shows the strict error code. hasItems reports whether anything is listed.
 */
package com.zenbedex.ui.market;

import com.zenbedex.R;
import com.zenbedex.http.action.Data;
import com.zenbedex.http.model.market.HKCompanyResp;
import com.zenbedex.ui.market.adapter.ExecutiveAdapter;

import io.reactivex.c.g;

import java.util.List;

public class CompanyExecutiveActivity extends BaseCompanyActivity {

    ExecutiveAdapter adapter;

    @Override
    public int getTitleResId() {
        return R.string.company_executive;
    }

    @Override
    public void initList() {
        adapter = new ExecutiveAdapter(getContentList(), false);
        getContentList().setAdapter(adapter);
    }

    @Override
    public void loadData() {
        showLoading();
        companyRequester.getExecutives(getMarketCode(), getStockCode()).a(this::hideLoading)
                .c((g<Data<List<HKCompanyResp.ComExecutiveModel>>>) data -> {
            if (data.isStrictSuccess()) {
                adapter.setNewData(data.entity);
                getStatusLayout().showContent();
            } else {
                showError(data.getStrictCode());
            }
        });
    }

    @Override
    public boolean hasItems() {
        return adapter.getDataCount() > 0;
    }

}
