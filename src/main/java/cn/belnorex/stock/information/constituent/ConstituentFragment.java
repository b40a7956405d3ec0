/*
 * Shows a stock's constituent list under three rank radio buttons. onCreateView inflates the
 * fragment layout, and onViewCreated calls initViews. initViews builds a RecyclerView whose
 * adapter holds a header, a footer and ConstituentItem rows, wrapped in a load-more adapter that
 * the RecyclerView actually receives. Rank changes are only logged, with the chosen rank told
 * apart by button id.
 */
package cn.belnorex.stock.information.constituent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.belnorex.base.component.BaseNormalFragment;
import cn.belnorex.logger.Logs;
import cn.belnorex.middleware.widget.HeaderOrFooterMultiTypeAdapter;
import cn.belnorex.middleware.widget.viewbinder.CommonLoadMoreAdapter;
import cn.belnorex.stock.view.StockActivity;
import cn.belnorex.ui.core.loadmore2.BaseLoadMore;

import app.res.ViewIds;
import res.LayoutIds;

import app.model.ConstituentItem;

/**
 * 成份股
 */
public class ConstituentFragment extends BaseNormalFragment {

    /**
     * Listener of the stock page's tabs that MarketStockHelper's tab builders take.
     */
    public interface TabListener {
    }

    // 排序单选按钮的 id
    public static final int[] radioIds = new int[]{ViewIds.id_rank_1, ViewIds.id_rank_2, ViewIds.id_rank_3};

    public RadioGroup radioGroup;
    public RadioButton upRankRadio, downRankRadio, amountRankRadio;
    public RecyclerView recyclerView;

    /**
     * Holds the header, footer and ConstituentItem rows. loadMoreAdapter wraps it, so the
     * RecyclerView holds loadMoreAdapter and not this.
     */
    public HeaderOrFooterMultiTypeAdapter adapter;
    public View headerView;
    public View footerView;
    public ConstituentViewBinder constituentBinder;
    public CommonLoadMoreAdapter loadMoreAdapter;
    public TextView footerText;
    public TextView headerTextFirst, headerTextSecond, headerTextThird;

    /**
     * 初始化 view
     */
    private void initViews(View view) {
        radioGroup = view.findViewById(ViewIds.id_radioGroup);
        upRankRadio = view.findViewById(ViewIds.id_rank_1);
        downRankRadio = view.findViewById(ViewIds.id_rank_2);
        amountRankRadio = view.findViewById(ViewIds.id_rank_3);
        recyclerView = view.findViewById(ViewIds.id_rv);

        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Passing recyclerView as parent with attachToRoot false keeps its layout params, while
        // the adapter adds the view itself.
        headerView = LayoutInflater.from(requireContext()).inflate(LayoutIds.layout_constituent_header, recyclerView, false);
        footerView = LayoutInflater.from(requireContext()).inflate(LayoutIds.layout_constituent_footer, recyclerView, false);
        footerText = footerView.findViewById(ViewIds.id_loadMore);
        headerTextFirst = headerView.findViewById(ViewIds.id_index);
        headerTextSecond = headerView.findViewById(ViewIds.id_diff);
        headerTextThird = headerView.findViewById(ViewIds.id_real_price_three);

        // The constructor takes the footer first and the header second.
        adapter = new HeaderOrFooterMultiTypeAdapter(footerView, headerView);
        constituentBinder = new ConstituentViewBinder();
        // Every ConstituentItem in the item list is bound by constituentBinder.
        adapter.register(ConstituentItem.class, constituentBinder);

        radioGroup.setOnCheckedChangeListener((group, checkedId) -> onRankChecked(group, checkedId));

        loadMoreAdapter = new CommonLoadMoreAdapter(adapter);
        loadMoreAdapter.setReloadClickListener(ViewIds.id_help_tips, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity();
            }
        });
        loadMoreAdapter.setOnLoadMoreListener(new BaseLoadMore.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (getActivity() instanceof StockActivity) {

                    // Looks at the entry at index item count minus 3 and reads it only when it is
                    // a ConstituentItem.
                    final int size = ConstituentFragment.this.adapter.getItemCount();
                    final int from = size - 3;
                    if (ConstituentFragment.this.adapter.getItems().get(from) instanceof ConstituentItem) {
                        final ConstituentItem item = (ConstituentItem) ConstituentFragment.this.adapter.getItems().get(from);
                    }
                }
            }
        });

        this.recyclerView.setAdapter(loadMoreAdapter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_constituent, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews(view);
    }

    @Override
    public boolean isLazyEnabled() {
        // Lazy behaviour applies only once the list exists and is scrolled to the top, because
        // canScrollVertically(-1) is false only when it cannot scroll further up.
        return recyclerView != null && !recyclerView.canScrollVertically(-1);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        getActivity();
    }

    /**
     * Compares checkedId with each button's own id. Any other id, such as -1 when RadioGroup
     * clears its selection, logs nothing.
     */
    public final void onRankChecked(RadioGroup group, int checkedId) {
        if (checkedId == upRankRadio.getId()) {
            Logs.e("on constituent radio group checked changed, checkId = upRank");
        } else if (checkedId == downRankRadio.getId()) {
            Logs.e("on constituent radio group checked changed, checkId = downRank");
        } else if (checkedId == amountRankRadio.getId()) {
            Logs.e("on constituent radio group checked changed, checkId = amountRank");
        }
    }
}
