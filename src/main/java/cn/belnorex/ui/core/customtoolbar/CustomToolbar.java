/*
 * Places toolbar items as child views in one row according to each item's layout type. Type 0
 * packs from the left, type 1 packs from the right, type 2 centers on the content area, and type 3
 * stretches across the gap between the two packing cursors. Before every layout pass the items are
 * sorted. The placement helpers read the padding-inset content box that onLayout stores in shared
 * fields, so they only work when called from onLayout. The add and remove methods keep the item
 * list and the child views in step, and an optional line is painted along the bottom edge.
 */
package cn.belnorex.ui.core.customtoolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.ui.titlesubtitle.ToolbarItem;

import cn.belnorex.ui.core.Color2;
import cn.belnorex.ui.core.ResourceIds;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * 自定义Toolbar，一个View，可以像普通View一样被插入到页面上
 * 底部可显示一条横线
 */
public class CustomToolbar extends ViewGroup {
    /**
     * 底部横线默认颜色
     */
    public final static int defaultLineColorRes = Color2.toolbarBottomLine;

    /**
     * 多个工具项之间的间距
     */
    public int itemSpacing;
    // Size of the bottom line
    public int bottomLineHeight;
    // Color of the bottom line
    public
    @ColorInt
    int bottomLineColor;
    // Bottom line paint
    public Paint bottomLinePaint;

    /**
     * Content box inside the padding, recomputed at the start of each onLayout.
     */
    public int contentTop;
    public int contentBottom;
    public int contentLeft;
    public int contentRight;
    // Visibility of the bottom line
    public boolean bottomLineVisible = false;
    // Center menu in toolbar
    public boolean centerMenuFirst = false;

    public List<ToolbarItem> items;

    public final ItemComparator sorter = new ItemComparator();

    /**
     * The sort key is rank times 16 plus sub-rank. Since the sub-rank is only 1 or 2, the rank
     * always decides first. Example with centerFirst off: a left item with order 0 scores 17 and a
     * right item with order 5 scores 34, so the left item is placed first.
     */
    public static class ItemComparator implements Comparator<ToolbarItem> {

        /**
         * Indicates whether center menu first or not
         */
        public boolean centerFirst = false;

        @Override
        public int compare(ToolbarItem left, ToolbarItem right) {
            return ((rankOf(left) << 4) + subRankOf(left)) - ((rankOf(right) << 4) + subRankOf(right));
        }

        // Layout types: 0 left, 1 right, 2 centered, 3 stretched
        public final int rankOf(ToolbarItem item) {
            // With centerFirst on, centered items are placed first and the side items must fit
            // beside them. Otherwise centered items fit into the space the side items left.
            // Stretched items and unknown types always sort last.
            if (centerFirst)
                // @formatter:off
                switch (item.getLayoutType()) {
                    case 3:  return 4;
                    case 0:  return 2;
                    case 1:  return 3;
                    case 2:  return 1;
                    default: return 4;
                }
            else
                switch (item.getLayoutType()) {
                    case 3:  return 4;
                    case 0:  return 1;
                    case 1:  return 2;
                    case 2:  return 3;
                    default: return 4;
                }
            // @formatter:on
        }

        public final int subRankOf(ToolbarItem item) {
            // Only zero versus non-zero counts here: within one type, items with a non-zero order
            // come after items without one, and the order values themselves are never compared.
            return item.getOrder() != 0 ? 2 : 1;
        }
    }

    public CustomToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        items = new ArrayList<>();

        // A ViewGroup skips onDraw by default; clearing this flag lets the bottom line be painted.
        setWillNotDraw(false);

        TypedArray a = context.obtainStyledAttributes(attrs,
                ResourceIds.CustomToolbar);

        itemSpacing = a.getDimensionPixelOffset(ResourceIds.CustomToolbar_itemSpacing, 0);
        bottomLineHeight = a.getDimensionPixelOffset(ResourceIds.CustomToolbar_bottomLineHeight, 1);
        bottomLineColor = a.getColor(ResourceIds.CustomToolbar_bottomLineColor, ContextCompat.getColor(context, defaultLineColorRes));
        bottomLineVisible = a.getBoolean(ResourceIds.CustomToolbar_bottomLineVisible, bottomLineVisible);

        a.recycle();
        bottomLinePaint = new Paint();
        bottomLinePaint.setColor(bottomLineColor);
    }

    /**
     * Turns a child layout dimension into a measure spec. MATCH_PARENT takes exactly the given
     * size, WRAP_CONTENT takes at most that size, and any other value is used as an exact pixel
     * size. For example, a height of 24 gives EXACTLY 24 whatever the parent offers.
     */
    public static int measureSpecFor(int parentSize, int childSize) {
        switch (childSize) {
            case ViewGroup.LayoutParams.MATCH_PARENT:
                return MeasureSpec.makeMeasureSpec(parentSize, MeasureSpec.EXACTLY);
            case ViewGroup.LayoutParams.WRAP_CONTENT:
                return MeasureSpec.makeMeasureSpec(parentSize, MeasureSpec.AT_MOST);
            default:
                return MeasureSpec.makeMeasureSpec(childSize, MeasureSpec.EXACTLY);
        }
    }

    /**
     * 添加一个item，并返回它创建的View
     */
    public <T extends View> T addItem(ToolbarItem<T> item) {
        items.add(item);
        // The view is stored back on the item before it is attached, so layout and removal can
        // reach it through the item.
        T view = item.createView(this);
        item.setView(view);
        super.addView(view);
        return view;
    }

    public void addItems(Collection<ToolbarItem> toolbarItems) {
        items.addAll(toolbarItems);
        for(ToolbarItem item:toolbarItems){
            View view = item.createView(this);
            item.setView(view);
            super.addView(view);
        }
    }



    /**
     * Trims the free span to the content box and the child's margins. It then keeps the child
     * symmetric about the content center, using the distance to the nearer bound as the largest
     * half width allowed. Example: content 0 to 400 (center 200) and span 120 to 360 with no
     * margins give min(80, 160) = 80. A child measured 200 wide is then remeasured to exactly 160
     * and placed from 120 to 280. The returned edges include the margins.
     */
    public final int[] layoutCentered(View child, int left, int right) {
        ViewGroup.MarginLayoutParams childParams = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        left = Math.max(contentLeft, left) + childParams.leftMargin;
        right = Math.min(contentRight, right) - childParams.rightMargin;
        int centerX = (contentLeft + contentRight) / 2;
        int radius = Math.min(centerX - left, right - centerX);
        // If the center lies outside the span, the half width clamps to zero.
        radius = radius <= 0 ? 0 : radius;
        if (radius < child.getMeasuredWidth() / 2) {
            child.measure(
                    MeasureSpec.makeMeasureSpec(2 * radius, MeasureSpec.EXACTLY),
                    measureSpecFor(Math.max(contentBottom - contentTop, 0), childParams.height));
        }
        left = centerX - child.getMeasuredWidth() / 2;
        right = centerX + child.getMeasuredWidth() / 2;
        int top = (contentTop + contentBottom - child.getMeasuredHeight()) / 2;
        int bottom = top + child.getMeasuredHeight();
        child.layout(left, top, right, bottom);
        return new int[] {left - childParams.leftMargin, right + childParams.rightMargin};
    }

    /**
     * Places one child against the left or right end of the span and returns the width it used,
     * with margins and itemSpacing included, so the caller can move its cursor. Example: span 0 to
     * 100, margins 4 and 4, spacing 8: totalMargin is 16, so a child measured 120 wide is
     * remeasured to at most 84.
     */
    public final int layoutSideItem(View child, int left, int right, boolean fromLeft) {
        ViewGroup.MarginLayoutParams childParams = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        int totalMargin = childParams.leftMargin + childParams.rightMargin + itemSpacing;
        if (right - left < child.getMeasuredWidth() + totalMargin) {
            child.measure(
                    MeasureSpec.makeMeasureSpec(Math.max((right - left) - totalMargin, 0), MeasureSpec.AT_MOST),
                    measureSpecFor(Math.max(contentBottom - contentTop, 0), childParams.height));
        }
        // The spacing is not part of the child's position; it is only counted in the returned
        // width, so it becomes a gap on the inner side of each side item.
        left = fromLeft ? left + childParams.leftMargin : right - childParams.rightMargin - child.getMeasuredWidth();
        int top = (contentTop + contentBottom - child.getMeasuredHeight()) / 2;
        child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        return child.getMeasuredWidth() + totalMargin;
    }

    /**
     * 子View使用MarginLayoutParams，以支持margin属性
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ViewGroup.MarginLayoutParams(getContext(), attrs);
    }

    public final void layoutStretched(View child, int left, int right) {
        ViewGroup.MarginLayoutParams childParams = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        left = Math.max(contentLeft, left) + childParams.leftMargin;
        right = Math.min(contentRight, right) - childParams.rightMargin;
        // An inverted span collapses to a zero-width child at x 0, so the measure spec never gets
        // a negative width.
        if (left > right)  // Disallow negative layouts
            right = left = 0;
        child.measure(
                MeasureSpec.makeMeasureSpec(right - left, MeasureSpec.EXACTLY),
                measureSpecFor(Math.max(contentBottom - contentTop, 0), childParams.height));
        int top = (contentTop + contentBottom - child.getMeasuredHeight()) / 2;
        int bottom = top + child.getMeasuredHeight();
        child.layout(left, top, right, bottom);
    }

    public void removeItem(ToolbarItem item) {
        if (items.contains(item)) {
            items.remove(item);
            super.removeView(item.getView());
        }
    }

    public void removeItemById(@NonNull String id) {
        Iterator<ToolbarItem> it = items.iterator();
        while (it.hasNext()) {
            ToolbarItem item = it.next();
            // Calling equals on the given id copes with items whose id is null. Every matching
            // item is removed, and the iterator's remove keeps the loop valid while it deletes.
            if (id.equals(item.getId())) {
                it.remove();
                super.removeView(item.getView());
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bottomLineVisible) {
            // The line covers the full width and the bottom bottomLineHeight pixels, ignoring
            // padding. It is drawn before the child views, which may cover it.
            canvas.drawRect(0, getHeight() - bottomLineHeight, getWidth(), getHeight(), bottomLinePaint);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        contentLeft = getPaddingLeft();
        contentTop = getPaddingTop();
        contentRight = getWidth() - getPaddingRight();
        contentBottom = getHeight() - getPaddingBottom();

        // centerLeft/centerRight: cursors of left and right items;
        // minRight: right limit for left items, maxLeft: left limit for right items
        int centerLeft = contentLeft;
        int centerRight = contentRight;
        // The limits start at the content edges. maxLeft only grows and minRight only shrinks as
        // items claim space.
        int maxLeft = centerLeft;
        int minRight = centerRight;

        sorter.centerFirst = centerMenuFirst;
        // Sorting happens in place each pass, using the current flag. Items with equal keys keep
        // their insertion order because the list sort is stable.
        Collections.sort(items, sorter);

        for (ToolbarItem item : items) {
            // Items with no view, or whose view is GONE, take no space. Types outside 0 to 3 match
            // no case and are not placed.
            if (item.getView() == null || item.getView().getVisibility() == View.GONE) {
                continue;
            }
            switch (item.getLayoutType()) {
                case 2: // centered
                    // A centered item lowers the limit for left items and raises the limit for
                    // right items, so items placed after it stay clear of it.
                    int[] side = layoutCentered(item.getView(), centerLeft, centerRight);
                    minRight = Math.min(minRight, side[0]);
                    maxLeft = Math.max(maxLeft, side[1]);
                    break;
                case 0: // left
                    // Left items may extend up to minRight. The cursor then advances by the width
                    // used, and maxLeft follows it so that later right items stop before this
                    // item.
                    int offset = layoutSideItem(item.getView(), centerLeft, minRight, true);
                    centerLeft = centerLeft + offset;
                    maxLeft = Math.max(maxLeft, centerLeft);
                    break;
                case 1: // right
                    offset = layoutSideItem(item.getView(), maxLeft, centerRight, false);
                    centerRight = centerRight - offset;
                    minRight = Math.min(minRight, centerRight);
                    break;
                case 3: // stretched
                    // Stretched items fill whatever is left between the two cursors at this point,
                    // which is why they sort last.
                    layoutStretched(item.getView(), centerLeft, centerRight);
                    break;
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Each visible child is measured against the full spec minus padding. onLayout remeasures
        // any child that does not fit its span.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void removeAllViews() {
        super.removeAllViews();
        // The item list is cleared as well, so it never refers to views that are no longer
        // children.
        items.clear();
    }

    /**
     * Set the color of the bottom line
     * 修改底部横线颜色
     * @param color of the line
     */
    public void setBottomLineColor(@ColorRes int color) {
        // The argument is a color resource id, resolved here into a color value for the paint.
        bottomLineColor = ContextCompat.getColor(getContext(), color);
        bottomLinePaint.setColor(bottomLineColor);
        invalidate();
    }

    /**
     * Set visibility of the bottom line
     * 设置底部横线可见性
     * @param visible true - visible
     */
    public void setBottomLineVisible(boolean visible) {
        bottomLineVisible = visible;
        invalidate();
    }

    /**
     * Controls whether center menu layout first or not
     * @param centerFirst - layout center menu
     */
    public void setLayoutCenterMenuFirst(boolean centerFirst) {
        centerMenuFirst = centerFirst;
        // A new layout pass is needed because onLayout reads this flag when it sorts the items.
        requestLayout();
    }
}
