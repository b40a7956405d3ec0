/*
 * Draws a copy of the current section header over the top rows of the list. Every scroll event
 * goes through the internal listener, which forwards it to the caller's listener and then runs
 * updatePinnedView. That method finds the nearest header at or above the first visible row and
 * builds and measures its view through the adapter. It also works out how far the next header
 * pushes the pinned one up, then invalidates the list so dispatchDraw paints the header over the
 * rows.
 */
package cn.belnorex.middleware.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView that keeps the current section header (a row whose view type the adapter marks as
 * pinned) drawn at the top while its section scrolls; the next header pushes it up.
 */
public class PinnedSectionListView extends ListView {

    /** Implemented by the adapter: which view types are section headers. */
    public interface PinnedSectionAdapter extends ListAdapter {
        boolean isItemViewTypePinned(int viewType);
    }

    /**
     * Holds the caller's listener, since setOnScrollListener is overridden to keep
     * pinScrollListener installed on the list itself.
     */
    private OnScrollListener delegateScrollListener;

    private View pinnedView;

    /**
     * Adapter position of the header held in pinnedView, with list header views excluded, or -1
     * when nothing is pinned.
     */
    private int pinnedPosition = -1;

    /**
     * Zero or negative: how many pixels the next header pushes the pinned header upward.
     */
    private int pinnedOffset;

    private final OnScrollListener pinScrollListener = new OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (delegateScrollListener != null) {
                delegateScrollListener.onScrollStateChanged(view, scrollState);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (delegateScrollListener != null) {
                delegateScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
            updatePinnedView(firstVisibleItem, visibleItemCount);
        }
    };

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Calls super so the internal listener is installed; the overridden setOnScrollListener
        // would only store it as the delegate.
        super.setOnScrollListener(pinScrollListener);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setOnScrollListener(pinScrollListener);
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        delegateScrollListener = listener;
    }

    private boolean isPinned(ListAdapter adapter, int position) {
        if (!(adapter instanceof PinnedSectionAdapter) || position < 0 || position >= adapter.getCount()) {
            return false;
        }
        return ((PinnedSectionAdapter) adapter).isItemViewTypePinned(adapter.getItemViewType(position));
    }

    private void updatePinnedView(int firstVisibleItem, int visibleItemCount) {
        ListAdapter adapter = getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        int headers = getHeaderViewsCount();
        // Positions are counted in the wrapped adapter, so list header views are subtracted. While
        // a list header is still the first row, first is negative and nothing is pinned.
        int first = firstVisibleItem - headers;
        if (adapter == null || visibleItemCount == 0 || first < 0) {
            pinnedView = null;
            pinnedPosition = -1;
            return;
        }
        int section = first;
        // Walks back from the first visible row to the nearest header. For example, with headers
        // at 0 and 5 and first at 7, section becomes 5.
        while (section >= 0 && !isPinned(adapter, section)) {
            section--;
        }
        View firstChild = getChildAt(0);
        // Nothing is pinned when no header lies above, or when the first row is itself the header
        // and still sits at or below the top padding, since the real row already shows it.
        if (section < 0 || (section == first && firstChild != null && firstChild.getTop() >= getPaddingTop())) {
            pinnedView = null;
            pinnedPosition = -1;
            return;
        }
        if (section != pinnedPosition || pinnedView == null) {
            // The old pinned view is passed as convertView so the adapter can reuse it; it is
            // measured to the list's inner width with an unbounded height.
            View view = adapter.getView(section, pinnedView, this);
            int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
            view.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            pinnedView = view;
            pinnedPosition = section;
        }
        pinnedOffset = 0;
        for (int i = 1; i < visibleItemCount; i++) {
            int position = first + i;
            if (isPinned(adapter, position)) {
                View next = getChildAt(i);
                // Only the first header below the top row counts. For example, with a pinned view
                // 40 px high, no padding and the next header's top at 25, the offset is -15 and
                // the pinned view slides up by 15 px.
                if (next != null && next.getTop() < pinnedView.getHeight() + getPaddingTop()) {
                    pinnedOffset = next.getTop() - getPaddingTop() - pinnedView.getHeight();
                }
                break;
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (pinnedView != null) {
            // Drawn after the children so it covers them, shifted by the top padding and the
            // push-up offset.
            int save = canvas.save();
            canvas.translate(getPaddingLeft(), getPaddingTop() + pinnedOffset);
            pinnedView.draw(canvas);
            canvas.restoreToCount(save);
        }
    }
}
