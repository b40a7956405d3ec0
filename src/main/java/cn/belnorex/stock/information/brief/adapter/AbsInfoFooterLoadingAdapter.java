/*
 * Base for list adapters with header and footer support that can add a loading footer and report
 * when more rows should be loaded. When enabled in the constructor, the footer is inflated and
 * added once. attachLoadMoreListener then requires that footer and installs a single scroll
 * listener on the RecyclerView, keeping its state in loadMoreCallback. Subclasses only supply item
 * view holders.
 */
package cn.belnorex.stock.information.brief.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.belnorex.middleware.widget.recyclerview.RecyclerHeaderFooterAdapter;
import cn.belnorex.middleware.widget.recyclerview.RecyclerViewBottomListener;

import app.res.ViewIds;
import app.res.ResourceIds;

/**
 * 股票对应基本信息中的支持加载更多
 */
public abstract class AbsInfoFooterLoadingAdapter<DATA> extends RecyclerHeaderFooterAdapter<DATA> {

    public final RecyclerView recyclerView;
    public LinearLayout footerLayout;
    public TextView footerText;
    /**
     * State of the installed bottom listener; non-null means a listener is attached, so later
     * attach calls change nothing and the first callback stays.
     */
    public RecyclerViewBottomListener.BottomState loadMoreCallback;

    public AbsInfoFooterLoadingAdapter(RecyclerView recyclerView, boolean enableFooterLoading) {
        this.recyclerView = recyclerView;
        if (enableFooterLoading) {
            // Inflated with recyclerView as parent for layout parameters, without attaching it.
            final View footerView = LayoutInflater.from(recyclerView.getContext()).inflate(ResourceIds.info_footer_loading, recyclerView, false);
            footerLayout = footerView.findViewById(ViewIds.ll_footer_loading);
            footerText = footerView.findViewById(ViewIds.tv_footer_loading);
            addFooter(footerView);
        }
    }

    public void setLoadMoreListener(LoadMoreListener onLoadMoreCallback) {
        // Delegates with isPreload set to false.
        attachLoadMoreListener(onLoadMoreCallback, false);
    }


    /** 绑定recyclerView 滑动 加载更多
     * @param onLoadMoreCallback 加载回调
     */
    public void attachLoadMoreListener(LoadMoreListener onLoadMoreCallback, boolean isPreload) {
        // Without the footer enabled in the constructor there is nothing to attach to, so this
        // fails with IllegalStateException.
        if (footerLayout == null) {
            throw new IllegalStateException("you haven't enable footer loading feature!");
        }
        if (loadMoreCallback == null) {
            RecyclerViewBottomListener listener = new RecyclerViewBottomListener(isPreload) {
                @Override
                public void onLoadMore(RecyclerViewBottomListener.BottomState state) {
                    // A null callback still installs the listener, which then does nothing when it
                    // fires; the state argument is not used.
                    if (onLoadMoreCallback != null) {
                        onLoadMoreCallback.onLoadMore();
                    }
                }
            };
            loadMoreCallback = listener.getState();
            recyclerView.addOnScrollListener(listener);
        }
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }
}
