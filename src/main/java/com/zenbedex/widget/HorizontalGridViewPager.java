/*
 * Lays adapter items out as a row of GridView pages placed side by side, and lets the user drag
 * horizontally between them, snapping to page boundaries. onMeasure measures the first adapter
 * item to size the cells, works out columns, rows, margins and page count, then reuses, creates or
 * removes child grids. Each grid is backed by a PageAdapter that shows one slice of the shared
 * adapter. onLayout places the grids left to right and records pageWidth, which dragBy and
 * onScrollChanged rely on. Touch handling drags with scrollTo, and on release starts a Scroller
 * animation that computeScroll advances frame by frame.
 */
package com.zenbedex.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import com.zenbedex.R;

/**
 * A viewpager which focus on grid view
 *
 */
public class HorizontalGridViewPager extends ViewGroup {

    private static final String TAG = "HorizontalGridViewPager";

    // attributes set from xml
    private int maxColumns = 0; // the maximum columns allowed, 0 and negative number means unlimited
    /**
     * Caps rows per page only when positive; init reads it with a default of -1, so an unset
     * attribute leaves the row count limited only by the available height.
     */
    private int maxRows = 0;
    /**
     * 0 stretches cells to split the content width evenly with no column spacing; any other value
     * keeps the item's measured width and spreads the leftover width as equal gaps.
     */
    private int sizeMode = 0;
    /**
     * When non-null, it is set on each newly created grid; null keeps the GridView default
     * selector.
     */
    private Drawable selector = null;
    /**
     * Shared source for all pages; each PageAdapter reads it directly through the outer instance.
     */
    private ListAdapter adapter = null;

    // pager attributes
    private Scroller scroller;
    /**
     * Obtained lazily on the first touch event and recycled after a drag ends.
     */
    private VelocityTracker velocityTracker;
    /**
     * Reference x for the next move delta; both touch methods share it, so a drag that starts over
     * a child grid continues from the point where interception began.
     */
    private int lastTouchX;
    private int touchSlop;
    private int minFlingVelocity, maxFlingVelocity;
    /**
     * Set by setAdapter and by the observer, and cleared at the end of onMeasure; while it is set,
     * every reused grid is told to refresh even if its layout values are unchanged.
     */
    private boolean dataChanged = false;

    /**
     * Average child width; it is 0 when there are no pages, which makes onScrollChanged skip page
     * reporting.
     */
    private int pageWidth;  // measured by onLayout()
    private boolean dragging = false;   // true - a dragging is active
    private int currentPage = 0;        // current page slide index

    // listeners
    private OnPageChangeListener pageChangeListener;
    private OnGridItemClickListener itemClickListener;
    private DataSetObserver observer;


    /**
     * Called from onScrollChanged only when the scroll offset lands exactly on a page boundary.
     */
    public interface OnPageChangeListener {
        /**
         * The same signature as ViewPager.SimpleOnPageChangeListener
         */
        void onPageSelected(int position);
    }

    /**
     * The position is global: the page offset plus the position within the page.
     */
    public interface OnGridItemClickListener {
        /**
         * Dispatch a click event on a grid item
         *
         * @param position Position of the item in the whole set of datas
         */
        void onItemClick2(int position);
    }


    /**
     * All constructors share init, which reads the styled attributes; attrs may be null here.
     */
    public HorizontalGridViewPager(Context context) {
        super(context);
        init(context, null);
    }

    public HorizontalGridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public HorizontalGridViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HorizontalGridViewPager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Reached from PageAdapter.onItemClick; does nothing when no listener is set.
     */
    private void dispatchItemClick(int position) {
        if (this.itemClickListener != null) {
            this.itemClickListener.onItemClick2(position);
        }
    }

    /**
     * Reads touch slop and fling limits from ViewConfiguration, then the styled attributes; the
     * TypedArray is recycled once all four values are copied into fields.
     */
    private void init(Context context, AttributeSet attrs) {
        ViewConfiguration conf = ViewConfiguration.get(getContext());
        touchSlop = conf.getScaledTouchSlop();
        minFlingVelocity = conf.getScaledMinimumFlingVelocity();
        maxFlingVelocity = conf.getScaledMaximumFlingVelocity();
        scroller = new Scroller(getContext());

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HorizontalGridViewPager);
        maxColumns = a.getInt(1, -1);
        maxRows = a.getInt(2, -1);
        sizeMode = a.getInt(3, 0);
        selector = a.getDrawable(0);
        a.recycle();
    }

    /**
     * The PageAdapter itself acts as the grid's click listener, but only while an outer listener
     * exists, so grids have no click handling otherwise. Called on every measure pass and from
     * setOnItemClickListener.
     */
    private void attachItemClickListener(GridView grid, PageAdapter adapter) {
        grid.setOnItemClickListener(this.itemClickListener == null ? null : adapter);
    }

    /**
     * Scales the duration linearly with distance: one full view width takes 1000 ms, so a 540 px
     * snap in a 1080 px wide view lasts 500 ms.
     */
    private int computeScrollDuration(int distanceX) {
        return (int) ((float) distanceX / getWidth() * 1000f);
    }

    /**
     * Chooses the page to settle on from the fling direction and returns its left scroll offset;
     * with no children it snaps to 0.
     */
    private int getSnapScrollX(int velocityX) {
        int scrollX = getScrollX();
        if (getChildCount() == 0) {
            return 0;
        }
        // Uses the first child's width rather than the pageWidth field, so all pages are assumed
        // to be equally wide.
        int pageWidth = getChildAt(0).getWidth();
        // calculate snap slide when finger release
        int page = velocityX > 0 ? (int) Math.floor((float) scrollX / pageWidth) : (velocityX < 0 ? (int) Math.ceil((float) scrollX / pageWidth) : (int) Math.round((float) scrollX / pageWidth));
        // Example with 1000 px pages and scrollX 1300: a positive velocity (finger moving right)
        // floors to page 1 at 1000, a negative one ceils to page 2 at 2000, and zero rounds to
        // page 1 at 1000.
        return page * pageWidth;
    }

    /**
     * Moves by deltaX but clamps the offset to 0..pageWidth*(pages-1); with 3 pages of 1000 px it
     * stays within 0..2000, so the view never scrolls past the first or last page.
     */
    private void dragBy(int deltaX) {
        int maxX = pageWidth * Math.max(getChildCount() - 1, 0);
        int lastX = deltaX + getScrollX();
        if (lastX <= 0) {
            lastX = 0;
        }
        lastX = lastX >= maxX ? maxX : lastX;
        scrollTo(lastX, getScrollY());
    }

    /**
     * Called while drawing; as long as the Scroller animation runs, it applies the next offset and
     * requests another frame, which keeps the snap going until it finishes.
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    /**
     * Returns true to take the gesture away from the child grids once dragging is set. A down
     * during a running snap is intercepted at once, so the user can catch the moving pager;
     * otherwise a horizontal move beyond touchSlop starts the drag. Only x distance is checked, so
     * vertical movement alone never intercepts.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = (int) ev.getX();
                dragging = !scroller.isFinished();
                break;
            case MotionEvent.ACTION_MOVE:
                final int x = (int) ev.getX();
                final int xDiff = Math.abs(x - lastTouchX);
                if (xDiff > touchSlop) {
                    dragging = true;
                    lastTouchX = x;
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    /**
     * Places each page at its measured size in one horizontal row starting at the padding, so page
     * i begins i page widths to the right and scrolling by multiples of pageWidth moves between
     * pages.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        Log.d(TAG, String.format("onLayout childCount=%s", childCount));
        int x, y, w, h;
        int left = getPaddingStart();
        int top = getPaddingTop();
        x = left;
        y = top;
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            w = view.getMeasuredWidth();
            h = view.getMeasuredHeight();
            view.layout(x, y, x + w, y + h);
            x += w;
        }
        // Average width: three 1000 px pages end at left + 3000, giving pageWidth 1000; with zero
        // children it is set to 0 rather than dividing by zero.
        pageWidth = childCount == 0 ? 0 : (x - left) / childCount;
    }

    /**
     * Builds the pages here because the grid count depends on the measured size. Grids are added
     * with addViewInLayout and removed with removeViewsInLayout, so changing children during
     * measurement does not request another layout.
     */
    @SuppressLint("DrawAllocation")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int cw = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int ch = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        // A zero or negative content box clears all pages; per the warning, wrap_content or
        // excessive padding causes this.
        if (cw <= 0 || ch <= 0) {
            Log.w(TAG, "measure size is not greater than zero: wrap_content is not supported by this view group, or padding is too big");
            removeAllViewsInLayout();
            return;
        }
        int count = adapter == null ? 0 : adapter.getCount();
        // A missing or empty adapter also clears every page.
        if (count == 0) {
            removeAllViewsInLayout();
            return;
        }
        // Only the first item is measured, and its size is used for every cell, so all items are
        // expected to share one size.
        View item = adapter.getView(0, null, this);
        LayoutParams params = item.getLayoutParams();
        if (params == null) {
            params = generateDefaultLayoutParams();
        }
        int w = 0, h = 0;
        // The parent spec is unspecified with size 0, so an exact dimension in the item's layout
        // params is used as is, and other values let the item report its natural size.
        item.measure(
                getChildMeasureSpec(
                        MeasureSpec.makeMeasureSpec(
                                w, MeasureSpec.UNSPECIFIED
                        ), w, params.width),
                getChildMeasureSpec(
                        MeasureSpec.makeMeasureSpec(
                                h, MeasureSpec.UNSPECIFIED
                        ), h, params.height));
        w = item.getMeasuredWidth();
        h = item.getMeasuredHeight();
        // A non-positive item size gives MAX_VALUE, which the check below rejects unless a
        // positive max caps it. Example: content 1000x600 with a 200x250 item gives 5 columns and
        // 2 rows; maxColumns 4 would lower the columns to 4.
        int columnCount = w <= 0 ? Integer.MAX_VALUE : (cw / w);
        int rowCount = h <= 0 ? Integer.MAX_VALUE : (ch / h);
        if (maxColumns > 0) {
            columnCount = Math.min(maxColumns, columnCount);
        }
        if (maxRows > 0) {
            rowCount = Math.min(maxRows, rowCount);
        }
        // A zero count (item larger than the content box) or an uncapped MAX_VALUE clears the
        // pages instead of building an unusable grid.
        if (columnCount <= 0 || columnCount == Integer.MAX_VALUE || rowCount <= 0 || rowCount == Integer.MAX_VALUE) {
            Log.w(TAG, String.format("measure invalid column or row count: columnCount=%s , rowCount=%s", columnCount, rowCount));
            removeAllViewsInLayout();
            return;
        }
        // Continuing the example with 4 columns: sizeMode 0 makes cells 1000/4 = 250 wide,
        // otherwise cells stay 200 wide. A non-positive measured size also falls back to dividing
        // the space.
        int cellWidth = sizeMode == 0 || w <= 0 ? (cw / columnCount) : w;
        int cellHeight = h <= 0 ? ch / rowCount : h;

        // Leftover height is split into rowCount+1 gaps: with ch 600, 2 rows and height 250, the
        // leftover is 100, rowMargin is 100/3 = 33, and the top and bottom padding become (100 -
        // 33) / 2 = 33.
        int paddingTop = ch - (rowCount * cellHeight);
        int rowMargin = paddingTop / (rowCount + 1);
        paddingTop = (paddingTop - rowMargin * (rowCount - 1)) / 2;
        // With 200 px cells in 1000 px, 4 columns leave 200 px: colMargin is 200/5 = 40 and
        // paddingLeft is (200 - 40*3) / 2 = 40, so the columns are centred with equal gaps. In
        // sizeMode 0 the cells fill the width and both are 0.
        int colMargin = sizeMode == 0 ? 0 : (cw - (columnCount * cellWidth)) / (columnCount + 1);
        int paddingLeft = (cw - (columnCount * cellWidth) - colMargin * (columnCount - 1)) / 2;
        int pageSize = columnCount * rowCount;
        // Example: 8 cells per page and 10 items give ceil(1.25) = 2 pages.
        int pageCount = (int) Math.ceil((double) count / pageSize);
        // Children from the previous pass; the first pageCount of them are reused and the rest are
        // removed after the loop.
        int extraViewCount = getChildCount();
        int columnWidth, columnHeight; // measure spec
        // Every page gets exactly the content size, so each grid fills one page.
        columnWidth = MeasureSpec.makeMeasureSpec(cw, MeasureSpec.EXACTLY);
        columnHeight = MeasureSpec.makeMeasureSpec(ch, MeasureSpec.EXACTLY);
        PageAdapter itemAdaperter;
        for (int childIndex = 0; childIndex < pageCount; childIndex++) {
            if (childIndex < extraViewCount) {
                // Every child is cast to GridView, so only grids created by this method may be
                // children.
                GridView childView = (GridView) getChildAt(childIndex);
                // Each setter runs only when the value differs, which avoids layout requests from
                // a grid whose settings already match.
                if (childView.getColumnWidth() != cellWidth) {
                    childView.setColumnWidth(cellWidth);
                }
                if (childView.getNumColumns() != columnCount) {
                    childView.setNumColumns(columnCount);
                }
                if (childView.getPaddingLeft() != paddingLeft || childView.getPaddingTop() != paddingTop) {
                    childView.setPadding(paddingLeft, paddingTop, paddingLeft, paddingTop);
                }
                if (childView.getHorizontalSpacing() != colMargin) {
                    childView.setHorizontalSpacing(colMargin);
                }
                if (childView.getVerticalSpacing() != rowMargin) {
                    childView.setVerticalSpacing(rowMargin);
                }

                itemAdaperter = (PageAdapter) childView.getAdapter();
                boolean dataDirty = false;
                // A change to the page slice or the cell size updates the proxy in place; the grid
                // keeps the same PageAdapter instance across passes.
                if (itemAdaperter.itemsPerPage != pageSize || itemAdaperter.pageIndex != childIndex
                        || itemAdaperter.itemWidth != cellWidth || itemAdaperter.itemHeight != cellHeight) {
                    itemAdaperter.itemsPerPage = pageSize;
                    itemAdaperter.pageIndex = childIndex;
                    itemAdaperter.itemWidth = cellWidth;
                    itemAdaperter.itemHeight = cellHeight;
                    dataDirty = true;
                }
                // A data change refreshes every reused page even if its slice is unchanged,
                // because the items at its global positions may differ.
                if (dataDirty || this.dataChanged) {
                    Log.d(TAG, "notify grid change:" + childIndex);
                    itemAdaperter.notifyDataSetChanged();
                }
                childView.measure(columnWidth, columnHeight);
                attachItemClickListener(childView, itemAdaperter);
                continue;
            }// end of existing view

            // New grids use NO_STRETCH so the computed cell width and horizontal spacing are kept
            // exactly.
            GridView grid = new GridView(getContext());
            grid.setColumnWidth(cellWidth);
            grid.setNumColumns(columnCount);
            grid.setStretchMode(GridView.NO_STRETCH);
            grid.setPadding(paddingLeft, paddingTop, paddingLeft, paddingTop);
            grid.setHorizontalSpacing(colMargin);
            grid.setVerticalSpacing(rowMargin);
            if (this.selector != null) {
                grid.setSelector(this.selector);
            }
            itemAdaperter = new PageAdapter(pageSize, childIndex, cellWidth, cellHeight);
            grid.setAdapter(itemAdaperter);
            // Inserted at childIndex, which is the end of the current children, since all lower
            // indices are existing views.
            addViewInLayout(grid, childIndex, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            grid.measure(columnWidth, columnHeight);
            attachItemClickListener(grid, itemAdaperter);
            Log.d(TAG, "new grid view:" + childIndex);
        }// end of for loop

        // Cleared only after every page has been refreshed, so a later pass without new data skips
        // notifyDataSetChanged.
        this.dataChanged = false;
        int extraCount = extraViewCount - pageCount;
        // When there are fewer pages than before, the trailing grids are removed.
        if (extraCount > 0) {
            removeViewsInLayout(pageCount, extraCount);
        }
    }

    /**
     * Reports a page only when the offset lands exactly on a boundary, such as at the end of a
     * snap: with pageWidth 1000, offset 2000 selects page 2 while 1500 reports nothing. A drag
     * that passes through an exact boundary also reports it.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int pageWidth = this.pageWidth;
        if (pageWidth == 0) {
            return;
        }
        // page scrolled absolutely
        if (l % pageWidth != 0) {
            return;
        }
        currentPage = l / pageWidth;
        if (this.pageChangeListener != null) {
            this.pageChangeListener.onPageSelected(currentPage);
        }
    }

    /**
     * Performs the drag itself and the release snap. Returning false on down when there are no
     * pages lets the gesture fall through; every other event is consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (this.velocityTracker == null) {
            this.velocityTracker = VelocityTracker.obtain();
        }
        this.velocityTracker.addMovement(ev);
        final int x = (int) ev.getX();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                if (getChildCount() == 0) {
                    return false;
                }
                // Touching during a snap stops the animation where it is, so the drag continues
                // from the current offset.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                lastTouchX = (int) ev.getX();
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                int deltaX = lastTouchX - x;
                // The first move past touchSlop starts the drag and subtracts the slop so the
                // content does not jump: lastTouchX 500, x 480 and slop 8 give deltaX 20, reduced
                // to 12.
                if (!dragging && Math.abs(deltaX) > touchSlop) {
                    dragging = true;
                    if (deltaX > 0) {
                        deltaX -= touchSlop;
                    } else {
                        deltaX += touchSlop;
                    }
                }
                if (dragging) {
                    lastTouchX = x;
                    dragBy(deltaX);
                    return true;
                }
            }
            break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // Velocity is in pixels per second, capped at maxFlingVelocity. A speed at or
                    // below minFlingVelocity counts as no fling, so the nearest page is chosen by
                    // rounding.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocityX = (int) velocityTracker.getXVelocity();
                    int lastX = getScrollX();
                    int lastY = getScrollY();
                    int endX = Math.abs(velocityX) > this.minFlingVelocity ? getSnapScrollX(velocityX) : getSnapScrollX(0);
                    int deltaX = endX - lastX;
                    int durationMs = computeScrollDuration(Math.abs(deltaX));
                    // The Scroller only computes offsets; postInvalidate leads to computeScroll,
                    // which applies them each frame.
                    scroller.startScroll(lastX, lastY, deltaX, 0, durationMs);
                    postInvalidate();
                    if (velocityTracker != null) {
                        velocityTracker.recycle();
                        velocityTracker = null;
                    }
                }
                dragging = false;
                break;
        }
        return true;
    }

    /**
     * Set adapter data for this pager
     *
     * @param adapter Data set
     */
    public void setAdapter(ListAdapter adapter) {
        // Unregisters the old observer before switching, so the old adapter no longer triggers
        // layouts here. With a null adapter, onMeasure removes every page; dataChanged forces the
        // existing grids to refresh on the next measure.
        if (this.adapter != null && this.observer != null) {
            this.adapter.unregisterDataSetObserver(this.observer);
        }
        this.adapter = adapter;
        if (this.adapter != null) {
            this.observer = new DataSetChangeObserver();
            this.adapter.registerDataSetObserver(this.observer);
        }
        this.dataChanged = true;
        requestLayout();
    }

    /**
     * Attach a click listener for grid  items
     *
     * @param listener listener
     */
    public void setOnItemClickListener(OnGridItemClickListener listener) {
        // Rewires existing grids at once; grids created later get the listener in onMeasure.
        // Passing null detaches the PageAdapter from every grid as its click listener.
        this.itemClickListener = listener;
        for (int i = 0, n = getChildCount(); i < n; i++) {
            GridView grid = (GridView) getChildAt(i);
            attachItemClickListener(grid, (PageAdapter) grid.getAdapter());
        }
    }

    /**
     * Attach an on page change listener for this viewpager
     *
     * @param listener listener
     */
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    /**
     * An adapter proxy to map page index to global index
     */
    private class PageAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

        /**
         * Page slice and cell size; onMeasure rewrites them in place on later passes and then
         * notifies the grid.
         */
        int itemsPerPage;
        int pageIndex;
        int itemWidth, itemHeight;

        PageAdapter(int itemsPerPage, int pageIndex, int itemWidth, int itemHeight) {
            this.itemsPerPage = itemsPerPage;
            this.pageIndex = pageIndex;
            this.itemWidth = itemWidth;
            this.itemHeight = itemHeight;
        }

        /**
         * Example: 8 items per page, page 1, local position 2 maps to global position 10.
         */
        private int toGlobalPosition(int position) {
            return itemsPerPage * pageIndex + position;
        }

        @Override
        public int getCount() {
            // Items left after the earlier pages, clamped to 0..itemsPerPage: with 10 items and 8
            // per page, page 0 shows 8, page 1 shows 2, and page 2 would show 0.
            return Math.min(Math.max((adapter == null ? 0 : adapter.getCount()) - (this.itemsPerPage * this.pageIndex), 0), this.itemsPerPage);
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(toGlobalPosition(position));
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(toGlobalPosition(position));
        }

        /**
         * Wraps the shared adapter's view in a FrameLayout fixed to the cell size, so every cell
         * has the same dimensions whatever the item's own size. A recycled wrapper passes its
         * inner view back to the shared adapter as convertView; if the adapter returns a different
         * view, that view replaces the old one inside the wrapper.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout root;
            View itemView = null;
            if (convertView != null) {
                root = (FrameLayout) convertView;
                LayoutParams params = root.getLayoutParams();
                // Resizes the recycled wrapper's existing params in place to the current cell
                // size.
                params.width = itemWidth;
                params.height = itemHeight;
                itemView = root.getChildAt(0);
            } else {
                root = new FrameLayout(parent.getContext());
                LayoutParams params = new LayoutParams(itemWidth, itemHeight);
                root.setLayoutParams(params);
            }
            final View item = adapter.getView(toGlobalPosition(position), itemView, root);
            if (item != itemView) {
                if (itemView != null) {
                    root.removeView(itemView);
                }
                root.addView(item);
            }
            return root;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Converts the page-local grid position to a global one, the same way toGlobalPosition
            // does.
            dispatchItemClick(itemsPerPage * pageIndex + position);
        }

    }

    /**
     * Change and invalidation are handled alike: both mark the data dirty and request layout, so
     * the next onMeasure recomputes the page count and refreshes every grid.
     */
    private class DataSetChangeObserver extends DataSetObserver {

        @Override
        public void onChanged() {
            HorizontalGridViewPager.this.dataChanged = true;
            HorizontalGridViewPager.this.requestLayout();
        }

        @Override
        public void onInvalidated() {
            HorizontalGridViewPager.this.dataChanged = true;
            HorizontalGridViewPager.this.requestLayout();
        }
    }

}
