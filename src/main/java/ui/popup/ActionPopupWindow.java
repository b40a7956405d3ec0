/*
 * Builds a popup of tappable text rows with a small arrow and shows it above or below an anchor
 * view. Builder collects ActionItem entries and options; show() picks the placement from where the
 * anchor sits on screen, builds the window, shows it, then dims the activity window. The
 * constructor stores altLayout and the selected position before init(), because init() uses
 * altLayout to choose the layout and arrow rule, and addItemView() gives the matching row the
 * selected text colour. Tapping a row or the content dismisses the popup, and by default
 * dismissing restores full window alpha.
 */
package ui.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.resources.ColorRes2;
import app.resources.ResourceIds;
import app.resources.ResourceIds2;

import cn.belnorex.base.utils.DensityUtils;
import cn.belnorex.middleware.helper.SkinHelper;
import cn.belnorex.middleware.widget.popupwindow.TriangleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 操作按钮弹窗
 */
public class ActionPopupWindow extends PopupWindow {

    /**
     * 选中项的位置，该项文字使用选中颜色
     */
    public int selectedIndex;
    /**
     * Set by init() and reused by addItemView() and setBackgroundAlpha(); the latter casts it to
     * Activity, so a non-Activity context throws ClassCastException there.
     */
    public Context context;
    public View contentView;
    public TriangleView arrowView;
    /**
     * When true, init() inflates resourceIdLowerG2 and puts the arrow below the item list;
     * Builder.show() sets it for anchors in the lower half of the screen.
     */
    public boolean altLayout;

    public ActionPopupWindow(Context context, List<ActionItem> actions, int triangleGravity, OnDismissListener onDismissListener, boolean altLayout, int selectedIndex) {
        this.altLayout = altLayout;
        this.selectedIndex = selectedIndex;
        init(context, actions, triangleGravity);

        // A supplied listener replaces the alpha reset entirely, so the window stays at whatever
        // alpha dimBackground() left unless that listener restores it.
        if (onDismissListener == null) {
            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1f);
                }
            });
        } else {
            setOnDismissListener(onDismissListener);
        }
    }

    public final void addItemView(LinearLayout itemParent, ActionItem actionItem, int position, boolean isLastItem) {
        TextView itemView = new TextView(context);
        // A positive width fixes the row width in pixels; 0 or -1 falls through to wrap content
        // with 20dp side padding. Rows are 44dp tall either way.
        if (actionItem.width > 0) {
            itemView.setLayoutParams(new LinearLayout.LayoutParams(actionItem.width, DensityUtils.dpToPx(context, 44)));
        } else {
            itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dpToPx(context, 44)));
            itemView.setPadding(DensityUtils.dpToPx(context, 20), 0, DensityUtils.dpToPx(context, 20), 0);
        }
        // Positions are 0-based list indexes, so the Builder default of -1 matches no row and
        // every row gets the skin text colour.
        if (position == selectedIndex) {
            itemView.setTextColor(ContextCompat.getColor(context, ColorRes2.colorSelectedText));
        } else {
            // The skin is read once while each row is built, so a skin change later does not
            // recolour a popup already made.
            if (SkinHelper.instance.isDarkSkin()) {
                itemView.setTextColor(ContextCompat.getColor(context, ColorRes2.colorTextDark));
            } else {
                itemView.setTextColor(ContextCompat.getColor(context, ColorRes2.colorTextLight));
            }
        }

        SkinHelper skinHelper = SkinHelper.instance;
        if (skinHelper.isDarkSkin()) {
            itemView.setBackgroundColor(ContextCompat.getColor(context, ColorRes2.colorBgDark));
        } else {
            itemView.setBackgroundColor(ContextCompat.getColor(context, ColorRes2.colorBgLight));
        }
        itemView.setTextSize(14);
        itemView.setText(actionItem.title);
        itemView.setGravity(Gravity.CENTER);
        // With wrap content, the 80dp minimum keeps short titles from producing a narrow row.
        itemView.setMinimumWidth(DensityUtils.dpToPx(context, 80));

        // Only a positive iconRes adds a left drawable with 2dp padding; otherwise all compound
        // drawables are cleared.
        if (actionItem.iconRes > 0) {
            itemView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, actionItem.iconRes), null, null, null);
            itemView.setCompoundDrawablePadding(DensityUtils.dpToPx(context, 2));
        } else {
            itemView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item listener runs first and the popup closes after it, so anything the
                // listener opens appears while this popup is still showing.
                if (actionItem.clickListener != null) {
                    actionItem.clickListener.onClick(v);
                }
                dismiss();
            }
        });
        itemParent.addView(itemView);

        // A 1px full-width divider follows each row passed with isLastItem false.
        if (!isLastItem) {
            View dividerView = new View(context);
            if (skinHelper.isDarkSkin()) {
                dividerView.setBackgroundColor(ContextCompat.getColor(context, ColorRes2.colorDividerDark));
            } else {
                dividerView.setBackgroundColor(ContextCompat.getColor(context, ColorRes2.colorDividerLight));
            }
            dividerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
            itemParent.addView(dividerView);
        }
    }

    public final void init(Context context, List<ActionItem> actions, int triangleGravity) {
        this.context = context;

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 获取焦点
        setFocusable(true);

        LayoutInflater inflater = LayoutInflater.from(context);

        // Whichever layout is chosen must hold a TriangleView with id viewIdB3 and a LinearLayout
        // with id viewIdY1, since both are cast without checks below.
        if (altLayout) {
            contentView = inflater.inflate(ResourceIds2.resourceIdLowerG2, null);
        } else {
            contentView = inflater.inflate(ResourceIds2.resourceIdLowerF2, null);
        }

        arrowView = (TriangleView) contentView.findViewById(ResourceIds.viewIdB3);

        // Taps on the content that no row handles dismiss the popup.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        setTouchable(true);
        // 设置点击外部区域消失
        setOutsideTouchable(true);

        // A BitmapDrawable with a null bitmap gives the window a background that draws nothing, so
        // only the inflated content shows.
        setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));

        LinearLayout itemParent = contentView.findViewById(ResourceIds.viewIdY1);
        // Only the last index gets isLastItem true, so with three actions rows 0 and 1 get
        // dividers and row 2 does not.
        for (int i = 0; i < actions.size(); i++) {
            if (i == 0) {
                addItemView(itemParent, actions.get(i), i, false);
            } else if (i == actions.size() - 1) {
                addItemView(itemParent, actions.get(i), i, true);
            } else {
                addItemView(itemParent, actions.get(i), i, false);
            }
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // 箭头位置：0 左侧，1 居中，2 右侧
        switch (triangleGravity) {
            // Left and right alignment are to the item list viewIdY1 with a 10dp inset; any value
            // other than 0, 1 or 2 adds no horizontal rule.
            case 0:
                params.addRule(RelativeLayout.ALIGN_LEFT, ResourceIds.viewIdY1);
                params.setMargins(DensityUtils.dpToPx(context, 10), 0, 0, 0);
                break;
            case 1:
                params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                break;
            case 2:
                params.addRule(RelativeLayout.ALIGN_RIGHT, ResourceIds.viewIdY1);
                params.setMargins(0, 0, DensityUtils.dpToPx(context, 10), 0);
                break;
        }
        // In the alternate layout the arrow is placed under the item list rather than above it.
        if (altLayout) {
            params.addRule(RelativeLayout.BELOW, ResourceIds.viewIdY1);
        }
        arrowView.setLayoutParams(params);
        // updateArrow() runs after the new params are set, and setContentView() comes last so the
        // window receives the finished tree.
        arrowView.updateArrow();

        setContentView(contentView);
    }

    public void setBackgroundAlpha(float alpha) {
        // Changes the alpha of the whole activity window, not of the popup.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    public static class ActionItem {
        /**
         * 按钮 显示名称
         */
        public String title;
        /**
         * Drawable resource shown left of the title; 0 or below means no icon.
         */
        public int iconRes;
        public View.OnClickListener clickListener;
        //-1：表示宽度自适应文字宽度
        public int width;

        public ActionItem(String title, int iconRes, int width, View.OnClickListener clickListener) {
            this.title = title;
            this.iconRes = iconRes;
            this.clickListener = clickListener;
            this.width = width;
        }
    }

    public static class Builder {
        public Context context;
        public List<ActionItem> actionItems = new ArrayList<>();
        /**
         * 按钮面板位于下方时候，箭头的展示位置
         */
        public int triangleGravity = 2;
        /**
         * Read by build(); left null, the constructor installs its alpha-reset listener.
         */
        public OnDismissListener onDismissListener;
        /**
         * Once show() sets this true it stays true for every later build from the same Builder.
         */
        public boolean altLayout = false;

        /**
         * 选中的item的位置
         */
        public int width = -1;

        /**
         * 弹窗依附的view
         */
        public View anchorView;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Rows appear in the order added; this width is per row and separate from the Builder's
         * width field.
         */
        public Builder addItem(String title, int iconRes, int width, View.OnClickListener clickListener) {
            actionItems.add(new ActionItem(title, iconRes, width, clickListener));
            return this;
        }

        public ActionPopupWindow build() {
            // The Builder's width field is passed as selectedIndex, so setWidth2() picks the
            // highlighted row, not a size.
            return new ActionPopupWindow(context, actionItems, triangleGravity, onDismissListener, altLayout, width);
        }

        public Builder setWidth2(int width) {
            this.width = width;
            return this;
        }

        public Builder setTriangleGravity(int gravity) {
            this.triangleGravity = gravity;
            return this;
        }

        /**
         * show() reads this view's screen position, so it must be set before show() or a
         * NullPointerException follows.
         */
        public Builder setAnchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        /**
         * 背景调暗
         */
        public final void dimBackground() {
            // Needs an Activity context; the popup's default dismiss listener later puts alpha
            // back to 1.
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            lp.alpha = 0.5f;
            ((Activity) context).getWindow().setAttributes(lp);
        }

        public void show(int offsetX, int offsetY) {
            // The anchor's top edge is compared with half the screen height using integer
            // division, e.g. 1920 / 2 = 960, so an anchor at y = 960 takes the else branch and
            // opens above it.
            int screenHeight = DensityUtils.getScreenHeight(context);
            int[] locations = new int[2];
            anchorView.getLocationOnScreen(locations);

            int y = locations[1];
            if (y < screenHeight / 2) {
                PopupWindow popupWindow = build();
                // In this branch offsetY is unused and the popup is pulled up 5dp so it overlaps
                // the anchor's bottom edge.
                int yOffset = -DensityUtils.dpToPx(context, 5);
                popupWindow.showAsDropDown(anchorView, offsetX, yOffset);
            } else {
                altLayout = true;
                PopupWindow popupWindow = build();
                // Moves the popup above the anchor top by offsetY steps of 45dp plus 20dp; if
                // dpToPx gives 90 for 45 and 40 for 20, offsetY 3 yields -(3 * 90 + 40) = -310.
                int yOffset = -(offsetY * DensityUtils.dpToPx(context, 45) + DensityUtils.dpToPx(context, 20));
                popupWindow.showAtLocation(anchorView, Gravity.TOP | Gravity.LEFT, locations[0] + offsetX, y + yOffset);
            }
            // Dimming runs after the popup is shown, on every show() call.
            dimBackground();
        }
    }
}
