/*
 * Lays out its children in a row-major grid with a fixed number of equal-width columns. onMeasure
 * measures every visible child against the column width and records the tallest child per row in
 * rowHeights and overall in maxItemHeight. onLayout then reads those heights to place each child
 * and re-measures it exactly to its cell. onLayout therefore depends on the state left by the
 * latest onMeasure. A child's cell comes from its index, not from its position among the visible
 * children.
 */
package grid;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import cn.belnorex.ui.core.ResourceIds;

import java.util.ArrayList;
import java.util.List;

public class UniformGridLayout extends RelativeLayout {
    /**
     * When true, every row is treated as tall as the tallest child in the whole grid instead of
     * the tallest child in that row.
     */
    public boolean uniformHeight;
    /**
     * Used as a divisor for the column width and for the row and column of each child, so it must
     * not be zero.
     */
    public int columns;
    public int rows;
    public int horizontalSpacing = 0;
    public int verticalSpacing = 0;
    public int startPadding = 0;
    public int endPadding = 0;
    public int maxItemHeight = 0;
    /**
     * Holds one entry per row, indexed by row number. It is rebuilt from empty on each onMeasure.
     */
    public List<Integer> rowHeights = new ArrayList<>();

    public UniformGridLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public UniformGridLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        readAttributes(context, attributeSet);
    }

    private void readAttributes(Context context, AttributeSet attributeSet) {
        // Defaults are 2 columns, 1 row and non-uniform heights. The dimension values are floats
        // in pixels, truncated to int. recycle hands the TypedArray back to the framework once
        // everything has been read.
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, ResourceIds.UniformGridLayout);
        this.columns = attributes.getInteger(ResourceIds.UniformGridLayout_columns, 2);
        this.rows = attributes.getInteger(ResourceIds.UniformGridLayout_rows, 1);
        this.uniformHeight = attributes.getBoolean(ResourceIds.UniformGridLayout_uniformHeight, false);
        this.horizontalSpacing = (int) attributes.getDimension(ResourceIds.UniformGridLayout_horizontalSpacing, 0);
        this.verticalSpacing = (int) attributes.getDimension(ResourceIds.UniformGridLayout_verticalSpacing, 0);
        this.startPadding = (int) attributes.getDimension(ResourceIds.UniformGridLayout_startPadding, 0);
        this.endPadding = (int) attributes.getDimension(ResourceIds.UniformGridLayout_endPadding, 0);
        attributes.recycle();
    }

    public UniformGridLayout setRows(int rows) {
        this.rows = rows;
        return this;
    }

    public UniformGridLayout setColumns(int columns) {
        this.columns = columns;
        return this;
    }

    /**
     * The number of cells in the configured grid. For example, 2 columns and 1 row give 2.
     */
    public int getDefaultItemCount() {
        return columns * rows;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        final int paddingLeft = getPaddingLeft();
        final int paddingRight = getPaddingRight();
        final int paddingTop = getPaddingTop();
        final int remainingWidth = getWidth() - paddingLeft - paddingRight;
        // Integer division, so any leftover pixels stay unused at the right edge. For example, a
        // remaining width of 1000 with 3 columns gives cells 333 wide, leaving 1 pixel.
        final int rWidth = remainingWidth / columns;

        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v.getVisibility() == View.GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) v.getLayoutParams();
            // GONE children still occupy their index, so their cell stays empty. For example, with
            // 3 columns, child 4 sits in row 1, column 1.
            int row = i / columns;
            int column = i % columns;
            l = paddingLeft + rWidth * column + lp.leftMargin;
            // A child's top is the sum of the heights of all rows above it.
            t = paddingTop + sumRowHeights(row) + lp.topMargin;
            r = l + rWidth - lp.leftMargin - lp.rightMargin;
            b = t + getRowHeight(row) - lp.topMargin - lp.bottomMargin;
            // The child is re-measured EXACTLY to its cell minus its margins, so it fills the slot
            // whatever size it reported during onMeasure.
            v.measure(MeasureSpec.makeMeasureSpec(r - l, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(b - t, MeasureSpec.EXACTLY));
            v.layout(l, t, r, b);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        rowHeights.clear();
        maxItemHeight = 0;
        int remainingWidth = parentWidth - getPaddingLeft() - getPaddingRight();
        int rWidth = remainingWidth / columns;
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v.getVisibility() != View.GONE) {
                MarginLayoutParams params = (MarginLayoutParams) v.getLayoutParams();
                // The width is capped at the column width minus horizontal margins, and the height
                // is left UNSPECIFIED so the child reports its natural height.
                v.measure(MeasureSpec.makeMeasureSpec(rWidth - params.leftMargin - params.rightMargin,
                        MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int height = v.getMeasuredHeight() + params.topMargin + params.bottomMargin;
                int row = i / columns;
                // Pads with zeros for rows whose children are all GONE, so that each index matches
                // its row. For example, with 2 columns and only child 2 visible, row 0 gets 0 and
                // row 1 gets that child's height.
                while (rowHeights.size() < row) {
                    rowHeights.add(0);
                }
                // The first visible child of a row appends that row's height. Later children in
                // the same row only raise it.
                if (rowHeights.size() <= row) {
                    rowHeights.add(height);
                } else {
                    int h = rowHeights.get(row);
                    if (h < height) {
                        rowHeights.set(row, height);
                    }
                }
                if (maxItemHeight < height) {
                    maxItemHeight = height;
                }
            }
        }

        // For EXACTLY the given height is kept. Otherwise the height is the sum of all recorded
        // rows plus top and bottom padding, using maxItemHeight for each row when uniformHeight is
        // set.
        if (heightMode != MeasureSpec.EXACTLY) {
            parentHeight = sumRowHeights(rowHeights.size()) + getPaddingTop()
                    + getPaddingBottom();
        }
        setMeasuredDimension(parentWidth, parentHeight);
    }

    /**
     * Sums rows 0 to row-1, so sumRowHeights(0) is 0. Passing rowHeights.size() gives the total
     * grid height.
     */
    public final int sumRowHeights(int row) {
        int s = 0;
        for (int i = 0; i < row; i++) {
            s += getRowHeight(i);
        }
        return s;
    }

    public final int getRowHeight(int row) {
        if (uniformHeight) {
            return maxItemHeight;
        } else {
            // Without uniform height, row must be an index filled by the latest onMeasure.
            return rowHeights.get(row);
        }
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        // The default is full width and content height. RelativeLayout.LayoutParams extends
        // MarginLayoutParams, so the casts in onMeasure and onLayout hold for these params.
        return new LayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }
}
