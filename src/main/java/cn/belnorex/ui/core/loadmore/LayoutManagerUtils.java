/*
 * Static helpers that read visible adapter positions from a RecyclerView layout manager, and that
 * adjust grid spans so one item can fill a whole row. Linear and grid managers answer directly.
 * Staggered grids report one position per span, which findMinValue or findMaxValue reduces to a
 * single value. setupGridSpanSize wraps a GridLayoutManager's existing span lookup so that a
 * SpanSizeProvider decides each position. setFullSpan2 covers staggered grid items through their
 * layout params.
 */
package cn.belnorex.ui.core.loadmore;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 布局工具类
 */
public class LayoutManagerUtils {

    /**
     * 获取第一个完全可见的位置。
     */
    public static int getFirstCompletelyVisiblePosition(RecyclerView.LayoutManager layoutManager) {

        /* 线性布局管理 */
        if (layoutManager instanceof LinearLayoutManager) {
            // GridLayoutManager extends LinearLayoutManager, so grid layouts are handled by this
            // branch too.
            return ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
        }

        /* 列表网格布局 */
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            // The array needs one slot per span, because the staggered manager writes the first
            // fully visible position of each span into it.
            int[] lastPositions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
            ((StaggeredGridLayoutManager) layoutManager).findFirstCompletelyVisibleItemPositions(lastPositions);
            // The smallest per-span value is the first position overall; for spans reporting [4,
            // 3] the result is 3.
            return findMinValue(lastPositions);
        }

        // Any other manager type, and a null manager, ends here with an unchecked exception, so
        // callers must use one of the supported managers.
        throw new RuntimeException("Only support LinearLayoutManager, " +
                "GridLayoutManager and StaggeredGridLayoutManager");
    }

    /**
     * 第一个被看到的位置
     */
    public static int getFirstVisiblePosition(RecyclerView.LayoutManager layoutManager) {

        /* 线性布局管理 */
        if (layoutManager instanceof LinearLayoutManager) {
            // Counts partly visible items too, unlike getFirstCompletelyVisiblePosition.
            return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        }

        /* 列表网格布局 */
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] lastPositions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
            ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(lastPositions);
            // The minimum across spans gives the first visible position for the whole staggered
            // grid.
            return findMinValue(lastPositions);
        }

        throw new RuntimeException("Only support LinearLayoutManager, " +
                "GridLayoutManager and StaggeredGridLayoutManager");
    }

    /**
     * 最后一个完全可见的位置
     */
    public static int getLastCompletelyVisiblePosition(RecyclerView.LayoutManager layoutManager) {

        /* 线性布局管理 */
        if (layoutManager instanceof LinearLayoutManager) {
            // GridLayoutManager is answered here as well, since it is a LinearLayoutManager.
            return ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
        }

        /* 列表网格布局 */
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] lastPositions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
            ((StaggeredGridLayoutManager) layoutManager).findLastCompletelyVisibleItemPositions(lastPositions);
            // The largest per-span value is the last position overall; for spans reporting [7, 8]
            // the result is 8.
            return findMaxValue(lastPositions);
        }

        throw new RuntimeException("Only support LinearLayoutManager, " +
                "GridLayoutManager and StaggeredGridLayoutManager");
    }

    /**
     * 最后一个被看到的位置
     */
    public static int getLastVisiblePosition(RecyclerView.LayoutManager layoutManager) {

        /* 线性布局管理 */
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }

        /* 列表网格布局 */
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] lastPositions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
            ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastPositions);
            // The maximum across spans gives the last partly visible position of the whole
            // staggered grid.
            return findMaxValue(lastPositions);
        }

        // Same rule as the other lookups: unsupported or null managers throw instead of returning
        // a position.
        throw new RuntimeException("Only support LinearLayoutManager, " +
                "GridLayoutManager and StaggeredGridLayoutManager");
    }

    /**
     * 数组最大值
     *
     * @param arr 数组
     * @return 最大值，数组为空时为 0
     */
    public static int findMaxValue(int[] arr) {

        /* 以第一个元素为初始值 */
        int maximum = arr.length > 0 ? arr[0] : 0;

        // Starting from the first element keeps negative entries comparable; an empty array skips
        // the loop and yields 0.
        for (int value : arr) {

            /* 大于当前最大值时更新 */
            if (value > maximum) {
                maximum = value;
            }
        }

        // For [2, 9, 5] the running maximum goes 2, 9, 9, so 9 is returned.
        return maximum;
    }

    /**
     * 数组最小值
     *
     * @param arr 数组
     * @return 最小值，数组为空时为 0
     */
    public static int findMinValue(int[] arr) {

        /* 以第一个元素为初始值 */
        int minimum = arr.length > 0 ? arr[0] : 0;
        // Seeded from the first element, so an empty array returns 0 rather than
        // Integer.MAX_VALUE.
        for (int value : arr) {

            /* 小于当前最小值时更新 */
            if (value < minimum) {
                minimum = value;
            }
        }
        // For [6, 1, 4] the running minimum goes 6, 1, 1, so 1 is returned.
        return minimum;
    }

    /**
     * 为初始设置 SpanSize.
     *
     * @param adapter     适配器
     * @param recyclerView recycler 视图
     * @param provider    spanSize 提供程序
     */
    public static void setupGridSpanSize(RecyclerView.Adapter adapter, RecyclerView recyclerView,
                           SpanSizeProvider provider) {

        /* 通知原始 adapter 已附加到 RecyclerView */
        adapter.onAttachedToRecyclerView(recyclerView);

        /* 当前的 LayoutManager */
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        // Other layout managers keep their span behaviour, but the adapter has still been told
        // about the attach above.
        if (layoutManager instanceof GridLayoutManager) {

            /* 转换 GridLayoutManager */
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;

            /* 原始 SpanSizeLookup */
            final GridLayoutManager.SpanSizeLookup defaultSpanSizeLookup = gridLayoutManager.getSpanSizeLookup();

            /* 设置新的 SpanSizeLookup，交由 provider 计算跨度 */
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The captured original lookup is passed along so the provider can defer to
                    // the grid's own span sizes for ordinary positions.
                    return provider.getSpanSize2(gridLayoutManager, defaultSpanSizeLookup, position);
                }
            });

            /* 更新状态 */
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }
    }

    /**
     * 设置跨度
     */
    public static void setFullSpan2(RecyclerView.ViewHolder holder) {

        /* 设置跨度 */
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();

        // Full span only exists on staggered grid params; items under linear or grid managers are
        // left untouched here.
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
        }
    }

    /**
     *  提供 SpanSize.
     */
    public interface SpanSizeProvider {

        /**
         * 根据给定的适配器位置获取跨度大小。
         *
         * @param layoutManager GridLayoutManager
         * @param defaultSpanSizeLookup 原始 SpanSizeLookup
         * @param position 适配器位置
         * @return the span of position
         */
        int getSpanSize2(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup defaultSpanSizeLookup,
                int position);
    }

}
