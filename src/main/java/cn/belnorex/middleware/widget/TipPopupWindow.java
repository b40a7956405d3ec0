/*
 * Shows a short text in a popup placed just above a target view and shifted left by offset pixels.
 * The constructor inflates the layout from getLayoutId and keeps its tip TextView. show sets the
 * text first, so getContentHeight measures the popup with that text, then uses the height to put
 * the popup's bottom at the target's top.
 */
package cn.belnorex.middleware.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.resources.ResourceIds;
import app.resources.ResourceIds2;

import cn.belnorex.utils.android.ScreenUtils;

public class TipPopupWindow extends PopupWindow {

    public TextView tipText;
    public int offset;

    /**
     * 构造方法
     */
    public TipPopupWindow(Context context) {

        // getLayoutId is called from the constructor, so a subclass override runs before that
        // subclass's own field initializers.
        View view = LayoutInflater.from(context).inflate(getLayoutId(), null);
        this.tipText = view.findViewById(ResourceIds.tipText);

        setWidth(FrameLayout.LayoutParams.WRAP_CONTENT);
        setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        this.offset = ScreenUtils.dpToPx(8);
        setOutsideTouchable(true);
        setContentView(view);
    }

    /**
     * 该布局 id
     */
    public int getLayoutId() {
        return ResourceIds2.tipPopupLayout;
    }

    /**
     * 高度
     */
    public int getContentHeight() {
        // A spec of 0 is UNSPECIFIED with size 0, so this gives the content's natural height,
        // measured again on each call.
        getContentView().measure(0, 0);
        return getContentView().getMeasuredHeight();
    }

    /**
     * 设置文字最大宽度
     */
    public void setMaxTextWidth(int maxTextWidth) {
        this.tipText.setMaxWidth(maxTextWidth);
    }

    /**
     * 水平偏移量(dp)，向左偏移
     */
    public void setOffsetDp(int offsetDp) {
        this.offset = ScreenUtils.dpToPx(offsetDp);
    }

    /**
     * 展示到指定view的上方
     */
    public void show(View target, CharSequence tipText) {
        int[] location = new int[2];
        target.getLocationOnScreen(location);
        this.tipText.setText(tipText);
        showAtLocation(target,
                Gravity.NO_GRAVITY,
                location[0] - offset,
                location[1] - getContentHeight());
    }

}
