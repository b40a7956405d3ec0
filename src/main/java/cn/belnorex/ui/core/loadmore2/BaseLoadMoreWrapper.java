/*
 * A simpler footer-adding wrapper for a RecyclerView adapter. It has no constructor or data
 * observer, so wrappedAdapter must be assigned before use, and changes to the wrapped adapter are
 * not passed on. One final scroll listener calls the overridable notifyLoadMore hook when the user
 * scrolls down while the last wrapped row is fully visible. loadMoreEnabled starts false, so
 * nothing fires until it is enabled, and each trigger disables it again.
 */
package cn.belnorex.ui.core.loadmore2;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.belnorex.ui.core.loadmore.ViewHolder;

public abstract class BaseLoadMoreWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public RecyclerView.Adapter<RecyclerView.ViewHolder> wrappedAdapter;
    /**
     * Defaults to false. Set it to true to arm the trigger, and set it again after each trigger,
     * which clears it.
     */
    public boolean loadMoreEnabled;

    public abstract View createLoadMoreView(ViewGroup parent);

    private int getWrappedItemCount() {
        return wrappedAdapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        return getWrappedItemCount() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        if (position < getWrappedItemCount()) {
            return wrappedAdapter.getItemViewType(position);
        } else {
            return Integer.MAX_VALUE - 1;
        }
    }

    public boolean isLoadMorePosition(int position) {
        return position >= getWrappedItemCount();
    }

    /**
     * Uses the same rule as BaseLoadMore: true once the layout manager's last completely visible
     * position reaches the item count minus 2, which counts the footer. Layout managers that are
     * not a LinearLayoutManager return false.
     */
    private boolean isLastItemVisible(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int lastVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
            if (lastVisibleItemPosition >= linearLayoutManager.getItemCount() - 2) {
                return true;
            }
        }
        return false;
    }

    /**
     * Empty in this class. A subclass overrides it to start the load.
     */
    public void notifyLoadMore() {

    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Removing the listener first means that attaching twice to the same RecyclerView leaves
        // one registration.
        recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        recyclerView.removeOnScrollListener(scrollListener);
    }

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward movement (dy > 0) counts. Unlike BaseLoadMore, there is no
                // drag-state or loading check.
                if (loadMoreEnabled && dy > 0 && isLastItemVisible(recyclerView)) {
                    loadMoreEnabled = false;
                    notifyLoadMore();
                }
            }
    };

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (isLoadMorePosition(position)) {
        } else {
            wrappedAdapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == Integer.MAX_VALUE - 1) {
            return new ViewHolder(parent.getContext(), createLoadMoreView(parent));
        }
        return wrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    public static boolean isLoadMoreEnabled(BaseLoadMoreWrapper wrapper) {
        return wrapper.loadMoreEnabled;
    }

    public static boolean setLoadMoreEnabled(BaseLoadMoreWrapper wrapper, boolean enabled) {
        return wrapper.loadMoreEnabled = enabled;
    }

    public static boolean isAtBottom(BaseLoadMoreWrapper wrapper, RecyclerView recyclerView) {
        return wrapper.isLastItemVisible(recyclerView);
    }

}
