/*
 * Wraps another RecyclerView adapter and adds one footer row after all of its rows. It watches the
 * scrolling of the RecyclerView it is attached to and calls an OnLoadMoreListener when the user
 * drags down to the last row. The flags loadMoreEnabled, scrolling and loading are shared by the
 * scroll listener, the setters and the static accessors. A trigger clears loadMoreEnabled, so the
 * caller must call setLoadMoreEnabled(true) before the next load can fire. Subclasses supply the
 * footer view through createLoadMoreView.
 */
package cn.belnorex.ui.core.loadmore2;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.belnorex.ui.core.loadmore.ViewHolder;

import java.util.List;

/**
 * Positions 0 to n-1 belong to the wrapped adapter and position n is the footer, where n is the
 * wrapped item count. The footer holder is told apart from wrapped holders by its class,
 * cn.belnorex.ui.core.loadmore.ViewHolder.
 */
public abstract class BaseLoadMore extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public RecyclerView.Adapter<RecyclerView.ViewHolder> wrappedAdapter;
    public OnLoadMoreListener loadMoreListener;
    /**
     * A trigger sets this to false, and only a caller or a static setter turns it back on.
     */
    public boolean loadMoreEnabled = true;
    /**
     * Set to true while the user drags and to false on idle or after a trigger, so one gesture
     * fires at most once.
     */
    public boolean scrolling = true;
    /**
     * While true, a scroll callback with dy == 0 also counts as a downward scroll.
     */
    public boolean loading = false;
    /**
     * Kept in a field so setHasStableIds can unregister and register the same instance.
     */
    private RecyclerView.AdapterDataObserver wrappedObserver;
    /**
     * Holds the listener added by the latest attach, which is the one that detach removes.
     */
    private RecyclerView.OnScrollListener scrollListener;

    public BaseLoadMore(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        wrappedAdapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) adapter;
        // The RecyclerView observes only this wrapper: the wrapped rows' changes are handed on at the same positions,
        // so rows set after the list was first laid out are shown.
        wrappedAdapter.registerAdapterDataObserver(wrappedObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // Moves are passed on as a full refresh, not as a move event.
                notifyDataSetChanged();
            }
        });
    }

    public abstract View createLoadMoreView(ViewGroup parent);

    private int getWrappedItemCount() {
        return wrappedAdapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        // Adds one for the footer. With an empty wrapped adapter the count is 1, and position 0 is
        // the footer.
        return getWrappedItemCount() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        if (position < getWrappedItemCount()) {
            return wrappedAdapter.getItemViewType(position);
        } else {
            // This view type is reserved for the footer. If a wrapped row used the same value,
            // onCreateViewHolder would build a footer for it.
            return Integer.MAX_VALUE - 1;
        }
    }

    public boolean isLoadMorePosition(int position) {
        return position >= getWrappedItemCount();
    }

    public final boolean isLastItemVisible(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            // The layout manager's item count includes the footer. With 10 wrapped rows the count
            // is 11 and the threshold is 9, so the result is true once row 9 or the footer is
            // completely visible. With no wrapped rows the threshold is -1, so even NO_POSITION
            // (-1) passes. Layout managers that are not a LinearLayoutManager return false, so no
            // trigger happens.
            int lastVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
            if (lastVisibleItemPosition >= linearLayoutManager.getItemCount() - 2) {
                return true;
            }
        }
        return false;
    }


    public void setLoading(boolean loading) {
        this.loading = loading;
    }


    public void notifyLoadMore() {
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    /**
     * Call this with true after each load finishes, because a trigger clears the flag.
     */
    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        setLoadMoreListener(loadMoreListener);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // A new listener is created on every attach.
        recyclerView.addOnScrollListener(scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A fling (SCROLL_STATE_SETTLING) leaves the flag as it is, so a trigger can still
                // fire while a fling continues.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrolling = false;
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    scrolling = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                boolean scrollDown = dy > 0 || (loading && dy == 0);
                // All four conditions must hold. Both flags are cleared before the listener runs,
                // so later scroll callbacks in the same gesture do nothing until the flags are set
                // again.
                if (loadMoreEnabled && scrollDown && scrolling && isLastItemVisible(recyclerView)) {
                    loadMoreEnabled = false;
                    scrolling = false;
                    notifyLoadMore();
                }
                // Scrolling up arms the trigger again for the next downward scroll.
                if (dy < 0) {
                    scrolling = true;
                }
            }
        });
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        recyclerView.removeOnScrollListener(scrollListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer is never bound, so it keeps the view that createLoadMoreView returned.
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


    @Override
    public boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
        return holder instanceof ViewHolder ? super.onFailedToRecycleView(holder) : wrappedAdapter.onFailedToRecycleView(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof ViewHolder) {
            super.onViewAttachedToWindow(holder);
        } else {
            wrappedAdapter.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof ViewHolder) {
            super.onViewDetachedFromWindow(holder);
        } else {
            wrappedAdapter.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof ViewHolder) {
            super.onViewRecycled(holder);
        } else {
            wrappedAdapter.onViewRecycled(holder);
        }
    }


    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
        // Keeps both adapters in step. RecyclerView rejects this change while the adapter has
        // observers, so call it before setAdapter. The wrapper's own observer on the wrapped
        // adapter is lifted for the change and registered again.
        wrappedAdapter.unregisterAdapterDataObserver(wrappedObserver);
        try {
            // The finally block registers the observer again even if the wrapped adapter throws.
            wrappedAdapter.setHasStableIds(hasStableIds);
        } finally {
            wrappedAdapter.registerAdapterDataObserver(wrappedObserver);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The payload bind is routed by holder class, not by position.
        if (holder instanceof ViewHolder) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            wrappedAdapter.onBindViewHolder(holder, position, payloads);
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }


    public static boolean isScrolling(BaseLoadMore wrapper) {
        return wrapper.scrolling;
    }

    /**
     * Returns the value it just assigned.
     */
    public static boolean setScrolling(BaseLoadMore wrapper, boolean scrolling) {
        return wrapper.scrolling = scrolling;
    }

    public static boolean isLoading(BaseLoadMore wrapper) {
        return wrapper.loading;
    }

    public static boolean isLoadMoreEnabled(BaseLoadMore wrapper) {
        return wrapper.loadMoreEnabled;
    }

    public static boolean setLoadMoreEnabledOf(BaseLoadMore wrapper, boolean enabled) {
        return wrapper.loadMoreEnabled = enabled;
    }

    public static boolean isAtBottom(BaseLoadMore wrapper, RecyclerView recyclerView) {
        return wrapper.isLastItemVisible(recyclerView);
    }

}
