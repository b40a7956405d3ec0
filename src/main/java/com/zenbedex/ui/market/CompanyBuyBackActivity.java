/*
 * Lists a company's share buybacks with paging, on top of BaseCompanyActivity, which supplies the
 * list, requester, codes and status views. loadData fetches the first page when the adapter is
 * empty and otherwise the page after the last item's idx. It then appends or replaces items and
 * tells the adapter whether more remain.
 */
package com.zenbedex.ui.market;

import com.zenbedex.R;
import com.zenbedex.http.action.Data;
import com.zenbedex.http.model.market.HKCompanyResp;
import com.zenbedex.model.ApiResponse;
import com.zenbedex.reportlibrary.RDLog;
import com.zenbedex.ui.market.adapter.BuybackAdapter;

import io.reactivex.c.g;

import java.util.List;

public class CompanyBuyBackActivity extends BaseCompanyActivity {

    BuybackAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.com_buy_back_holder_item_header;
    }

    @Override
    public int getTitleResId() {
        return R.string.company_buy_back;
    }

    @Override
    public void initList() {
        adapter = new BuybackAdapter(getContentList(), true, false);
        getContentList().setAdapter(adapter);
        adapter.setOnLoadMoreListener(this::loadData);
    }

    @Override
    public void loadData() {

        final Long pageIdx;
        // The idx of the last loaded item is the paging cursor; an empty adapter means a fresh
        // load, with a null cursor and the loading view shown.
        if (adapter.getDataCount() > 0) {
            pageIdx = adapter.getItem(adapter.getDataCount() - 1).idx;
        } else {
            showLoading();
            pageIdx = null;
        }
        companyRequester.getBuybacks(getMarketCode(), getStockCode(), pageIdx).a(this::hideLoading)
                .c((g<ApiResponse<Data<List<HKCompanyResp.BuybackModel>>>>) result -> {
            if (result.data.isStrictSuccess()) {
                // A null cursor replaces the whole list, so a retry on an empty list starts from
                // the first page.
                if (pageIdx == null) {
                    RDLog.i("刷新整个公司回购列表");
                    adapter.setNewData(result.data.entity);
                } else {
                    adapter.addData(result.data.entity);
                }

                // result.finished ends load-more; otherwise the adapter can ask for the next page
                // through loadData again.
                if (result.finished) {
                    adapter.loadMoreEnd(false);
                } else {
                    adapter.loadMoreComplete();
                }

                getStatusLayout().showContent();
            } else {
                showError(result.data.getStrictCode());
            }
        });
    }

    @Override
    public boolean hasItems() {
        return adapter.getDataCount() > 0;
    }
}
