package cn.belnorex.middleware.widget.adapter.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格间距装饰
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int spanCount;
    public int verticalSpacing;
    public int horizontalSpacing;
    public boolean includeEdge;

    /**
     * 添加网格间距装饰
     *
     * @param spanCount         一行网格数量
     * @param verticalSpacing   垂直方向行间距
     * @param horizontalSpacing 水平方向列间距
     * @param includeEdge       是否包含边缘间距
     */
    public GridSpacingItemDecoration(int spanCount, int verticalSpacing, int horizontalSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        // This assumes every item fills exactly one span and that adapter positions fill the grid
        // row by row from 0.
        int column = position % spanCount; // item column

        if (includeEdge) {
            // Example: spanCount 3, spacing 30. Columns 0/1/2 get left 30/20/10 and right
            // 10/20/30. Each item loses 40, so columns stay equal, and every inner gap is 30.
            // Integer division truncates when the spacing does not divide evenly.
            outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount; // horizontalSpacing - column * ((1f / spanCount) * horizontalSpacing)
            outRect.right = (column + 1) * horizontalSpacing / spanCount; // (column + 1) * ((1f / spanCount) * horizontalSpacing)

            // Only the first row gets top spacing. Every row gets bottom spacing, so rows are
            // separated by verticalSpacing exactly once.
            if (position < spanCount) { // top edge
                outRect.top = verticalSpacing;
            }
            outRect.bottom = verticalSpacing; // item bottom
        } else {
            // Example: spanCount 3, spacing 30. Columns 0/1/2 get left 0/10/20 and right 20/10/0,
            // so outer edges are 0 and inner gaps are 30.
            outRect.left = column * horizontalSpacing / spanCount; // column * ((1f / spanCount) * horizontalSpacing)
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount; // horizontalSpacing - (column + 1) * ((1f / spanCount) * horizontalSpacing)
            // Without edges, only rows after the first get top spacing, and no row gets bottom
            // spacing.
            if (position >= spanCount) {
                outRect.top = verticalSpacing; // item top
            }
        }
    }
}
