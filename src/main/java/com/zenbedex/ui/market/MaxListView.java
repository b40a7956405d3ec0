/*
 * A ListView whose measured height can be capped. When listViewHeight is zero or more, onMeasure
 * replaces the parent's height spec with an AT_MOST spec of that size, so the list grows with its
 * content up to the cap; the default of -1 keeps the parent's spec.
 */
package com.zenbedex.ui.market;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MaxListView extends ListView {

    private int listViewHeight = -1; //max height
    public MaxListView(Context context) {
        super(context);
    }

    public MaxListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public int getListViewHeight() {
        return listViewHeight;
    }

    /**
     * @param listViewHeight set the new listViewMaxHeight
     */
    public void setListViewHeight(int listViewHeight) {
        this.listViewHeight = listViewHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSpec;
        // For example, a cap of 600 px with content needing 900 px measures at 600 and scrolls,
        // while 300 px of content measures at 300.
        if(listViewHeight > -1) {
            heightSpec = MeasureSpec.makeMeasureSpec(listViewHeight, MeasureSpec.AT_MOST);
        }else{
            heightSpec = heightMeasureSpec;
        }
        // Set a height
        super.onMeasure(widthMeasureSpec,heightSpec);
    }
}
