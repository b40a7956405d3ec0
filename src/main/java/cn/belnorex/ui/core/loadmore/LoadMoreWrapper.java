/*
 * Wraps another RecyclerView adapter and adds one footer item, a LoadAnimationView, after its
 * items while hasMoreData is true. Positions below the inner item count go to the inner adapter
 * unchanged. The position equal to that count is the footer: it has its own view type, one reused
 * view and a whole row in grid and staggered layouts. On attach the adapter installs a scroll
 * listener that fires once each time a downward scroll reaches the last item. It also stores the
 * RecyclerView so that binding the footer can decide whether to collapse it.
 */
package cn.belnorex.ui.core.loadmore;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * 实现加载更多的适配器包装。
 */
public class LoadMoreWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Decides whether the footer slot exists at all in getItemCount.
     */
    public boolean hasMoreData; //整个模块还有后续数据，可以继续接着加载的
    public boolean loadingMore; //正在加载更多
    @LayoutRes
    public int footerLayoutRes; //加载更多区域资源id
    /**
     * Created lazily and reused for every footer view holder.
     */
    public LoadAnimationView footerView; //加载更多区域对象

    // 原始 adapter
    public RecyclerView.Adapter<RecyclerView.ViewHolder> innerAdapter;

    // RecyclerView
    public RecyclerView recyclerView;

    /**
     * Kept so that onDetachedFromRecyclerView can remove the exact listener that was added.
     */
    private LoadMoreScrollListener scrollListener;

    public boolean hasMore() {
        return hasMoreData;
    }

    /**
     * 设置底部布局的高度情况
     *
     * @param zeroHeight true=底部布局高度为0，false=底部布局显示默认高度
     */
    public void setFooterZeroHeight(boolean zeroHeight) {
        if (footerView != null) {
            footerView.setZeroHeight(zeroHeight);
        }
    }

    public final int getInnerItemCount() {
        return innerAdapter.getItemCount();
    }

    public final boolean isLoadMorePosition(int position) {
        // Anything at or beyond the inner count is the footer; with 10 inner items, position 10 is
        // the footer.
        return position >= getInnerItemCount();
    }

    @Override
    public int getItemCount() {
        // With 10 inner items this gives 11 while more data is expected, and 10 otherwise.
        return getInnerItemCount() + (hasMore() ? 1 : 0);
    }

    /**
     * The inner adapter must not use the footer type Integer.MAX_VALUE - 1, or its items would be
     * created as footers.
     */
    @Override
    public int getItemViewType(int position) {

        //根据位置判断是否是底部视图
        if (isLoadMorePosition(position)) {

            //特殊编号，代表加载更多布局
            return Integer.MAX_VALUE - 1;
        }

        //返回对应的布局类型
        return innerAdapter.getItemViewType(position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Stored for onBindViewHolder, which reads its layout manager.
        this.recyclerView = recyclerView;
        scrollListener = new LoadMoreScrollListener() {
            @Override
            public void onLoadMore() {
                super.onLoadMore();

                // Returns early when no more data is expected or a load is already marked as
                // running.
                if (!hasMore()) {
                    return;
                }
                if (isLoadingMore()) {
                    return;
                }
                getOnLoadMoreListener();
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
        // Also forwards the attach call to the inner adapter. In a grid the footer takes a whole
        // row: with a span count of 3 it spans 3, and other items keep the grid's previous span
        // sizes.
        LayoutManagerUtils.setupGridSpanSize(innerAdapter, recyclerView, (gridLayoutManager, spanSizeLookup, position) -> {

            if (isLoadMorePosition(position)) {

                //占满一行
                return gridLayoutManager.getSpanCount();
            }

            // One span is the fallback when the grid had no lookup.
            if (spanSizeLookup != null) {

                //返回单个位置所占 Span 数量。
                return spanSizeLookup.getSpanSize(position);
            }

            return 1;
        });
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        if (scrollListener != null) {
            // Nulling the field means a later attach installs a fresh listener instead of stacking
            // a second one.
            recyclerView.removeOnScrollListener(scrollListener);
            scrollListener = null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Routes through the payload overload with an empty list so both bind paths share one
        // implementation.
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        //加载更多布局
        if (viewType == Integer.MAX_VALUE - 1) {
            if (footerView == null) {
                // The footer layout's root must be a LoadAnimationView, or this cast fails.
                footerView = (LoadAnimationView) LayoutInflater.from(parent.getContext()).inflate(footerLayoutRes, parent, false);
            } else {
                // A view can have only one parent, so the shared footer is detached from its
                // previous parent before it goes into a new holder.
                if (footerView.getParent() != null) {
                    ((ViewGroup) footerView.getParent()).removeView(footerView);
                }
            }
            footerView.setTextClickListener(null);
            return ViewHolder.create(parent.getContext(), footerView);
        }

        //业务布局
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {

        //网格布局解析
        if (isLoadMorePosition(holder.getLayoutPosition())) {
            // Staggered grids need full span set on the item's own layout params; the inner
            // adapter does not receive this callback for the footer.
            LayoutManagerUtils.setFullSpan2(holder);
            return;
        }
        innerAdapter.onViewAttachedToWindow(holder);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // For the footer, binding only decides its height; the inner adapter never sees footer
        // positions.
        if (isLoadMorePosition(position)) {

            //底部布局，按刚性高度
            int firstCompletePos = LayoutManagerUtils.getFirstCompletelyVisiblePosition(recyclerView.getLayoutManager());
            int lastCompletePos = LayoutManagerUtils.getLastCompletelyVisiblePosition(recyclerView.getLayoutManager());
            int firstPos = LayoutManagerUtils.getFirstVisiblePosition(recyclerView.getLayoutManager());
            int lastPos = LayoutManagerUtils.getLastVisiblePosition(recyclerView.getLayoutManager());

            // All four positions being -1 means no item is visible, so the footer collapses to
            // zero height.
            if (firstCompletePos == firstPos && lastCompletePos == lastPos && firstPos == lastPos && firstPos == -1) {
                setFooterZeroHeight(true);
            } else if (firstCompletePos == 0 && lastCompletePos == position - 1) {
                // When item 0 through the item before the footer are all fully visible, the list
                // fits on screen and the footer collapses; a footer at position 10 needs first
                // complete 0 and last complete 9.
                setFooterZeroHeight(true);
            } else {
                // Otherwise the footer keeps its default height.
                setFooterZeroHeight(false);
            }
            return;
        }
        // Ordinary items are forwarded together with their payloads.
        innerAdapter.onBindViewHolder(holder, position, payloads);
    }

    /**
     * 默认提供一个滑动到底部自动加载更多的控件
     */
    public static class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
        public boolean canLoadMore = true;

        public void onLoadMore() {

        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

            // Only downward scrolling (positive dy) can trigger loading.
            if (dy <= 0) {
                return;
            }

            /* 显示最终屏幕数据的Item位置 */
            int lastVisibleItem = LayoutManagerUtils.getLastVisiblePosition(recyclerView.getLayoutManager());
            /* 数据成员长度 */
            int totalItemCount = recyclerView.getLayoutManager().getItemCount();

            // Stopping before the last item re-arms the trigger; with 21 items, any last visible
            // position below 20 sets canLoadMore.
            if (lastVisibleItem < (totalItemCount - 1)) {
                canLoadMore = true;
                return;
            }

            // onLoadMore runs once on reaching the last item, then canLoadMore stays false until a
            // later downward scroll stops before the last item, for example after new items are
            // appended.
            if (lastVisibleItem >= (totalItemCount - 1) && canLoadMore) {
                onLoadMore();
                canLoadMore = false;
            }
        }

    }

    public interface OnLoadMoreListener {
    }

    /**
     * 获取列表是否在加载更多
     *
     * @return true=正在加载更多
     */
    private boolean isLoadingMore() {
        return loadingMore;
    }

    private OnLoadMoreListener getOnLoadMoreListener() {
        return null;
    }
}
