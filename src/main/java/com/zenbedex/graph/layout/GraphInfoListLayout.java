/*
 * Panel with two lists of InfoItem rows, a ten-level list and a deal list, switched by two buttons
 * inside a radio group. Each list's adapter is built lazily by the first call to setLevelListData,
 * or to setDealListData or addDealItem, and that call also reveals the list's button.
 * updateDetailVisibility then shows the switching buttons only once both are visible; otherwise it
 * shows a detail link that starts JockeyActivity with the configured detail URL. The deal
 * container shows a no-data message while no deal rows exist. removeDealItem uses dealAdapter
 * directly, so a deal call must come first.
 */
package com.zenbedex.graph.layout;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zenbedex.R;
import com.zenbedex.config.AppConfig;
import com.zenbedex.common.AppUtils;
import com.zenbedex.jockey.JockeyActivity;
import com.zenbedex.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class GraphInfoListLayout extends FrameLayout {
    private ListView dealDetailList;
    private ListView levelList;
    private TextView dealDetailButton;
    private TextView levelButton;
    private RadioGroup bottomRadioGroup;
    private RichFrameLayout dealDetailContainer;
    /**
     * Both adapters stay null until their show method first runs, which is how those methods know
     * to run only once.
     */
    private InfoAdapter levelAdapter;
    private InfoAdapter dealAdapter;
    private View detailLayout;
    /**
     * Text size for the deal container's no-data message.
     */
    private int textSize = 14;

    public GraphInfoListLayout(Context context) {
        super(context);
        initViews();
    }

    public GraphInfoListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public GraphInfoListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflates the layout into this frame, caches its child views and wires the two buttons as a
     * toggle: each one shows its own list and hides the other.
     */
    private void initViews() {
        inflate(getContext(), R.layout.layout_graph_info_list, this);
        levelList = (ListView) ViewUtils.findView(this, R.id.levelList);
        levelButton = (TextView) ViewUtils.findView(this, R.id.levelButton);
        dealDetailList = (ListView) ViewUtils.findView(this, R.id.dealDetailList);
        dealDetailButton = (TextView) ViewUtils.findView(this, R.id.dealDetailButton);
        dealDetailContainer = (RichFrameLayout) ViewUtils.findView(this, R.id.dealDetailContainer);
        bottomRadioGroup = (RadioGroup) ViewUtils.findView(this, R.id.bottomRadioGroup);
        detailLayout = ViewUtils.findView(this, R.id.detail_layout);

        // Let the deal list scroll on its own once it holds more rows than fit
        dealDetailList.setOnTouchListener((v, event) -> {
            // With more than ten rows, the parent is asked not to intercept touches so that drags
            // scroll this list. Every branch returns false, so the list still handles the event
            // itself.
            if (dealDetailList.getAdapter() != null) {
                if (dealDetailList.getAdapter().getCount() > 10) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    return false;
                }
            }
            return false;
        });

        dealDetailButton.setOnClickListener(v -> {
            dealDetailContainer.setVisibility(VISIBLE);
            levelList.setVisibility(GONE);
        });

        levelButton.setOnClickListener(v -> {
            dealDetailContainer.setVisibility(GONE);
            levelList.setVisibility(VISIBLE);
        });

        // The URL is read from AppConfig at click time, not when the layout is built.
        detailLayout.setOnClickListener(v -> {
            JockeyActivity.start(getContext(), AppConfig.getInstance().getDetailUrl());
        });

    }

    /**
     * Sets the symbol text and its colour: "B" in any case gets the trend colour for 1, "S" gets
     * the one for -1, and anything else, null included, gets the white_color_50 resource.
     */
    private void updateDirection(TextView symbolView, String direction) {
        AppConfig appConfig = AppConfig.getInstance();
        int color;
        symbolView.setText(direction);
        if ("B".equalsIgnoreCase(direction)) {
            color = appConfig.getTrendColor(1);
        } else if ("S".equalsIgnoreCase(direction)) {
            color = appConfig.getTrendColor(-1);
        } else {
            color = ContextCompat.getColor(getContext(), R.color.white_color_50);
        }
        symbolView.setTextColor(color);
    }

    /**
     * Acts only on the first call: it builds the adapter from ten placeholder rows, so hasFullList
     * is true and the divider appears, then reveals this panel, the level list and its button.
     */
    private void showLevelList() {
        if (levelAdapter == null) {
            levelAdapter = new InfoAdapter(getLevelDefaultList());
            levelList.setAdapter(levelAdapter);

            // The whole panel is made visible here, since it may have been hidden until one list
            // got data.
            setVisibility(VISIBLE);
            levelList.setVisibility(VISIBLE);
            levelButton.setVisibility(VISIBLE);
            updateDetailVisibility();
        }
    }

    /**
     * Also acts only once: the adapter starts empty, so hasFullList stays false. It then reveals
     * the deal button and container and shows the no-data message until rows arrive.
     */
    private void showDealList() {
        if (dealAdapter == null) {
            dealAdapter = new InfoAdapter(new ArrayList<>());
            dealDetailList.setAdapter(dealAdapter);

            setVisibility(VISIBLE);
            dealDetailButton.setVisibility(VISIBLE);
            dealDetailContainer.setVisibility(VISIBLE);

            dealDetailContainer.showText(AppUtils.getString(R.string.no_data), textSize, -1);
            updateDetailVisibility();
        }
    }

    private void updateDetailVisibility() {
        boolean isClickable = true;
        // View.VISIBLE is 0 and GONE and INVISIBLE are positive, so the sum is 0 only when both
        // buttons are visible. In that case the level button is clicked to show the level list
        // first, the radio group appears and the detail link hides. With only one button visible,
        // the buttons become unclickable and the detail link shows instead.
        if ((dealDetailButton.getVisibility() + levelButton.getVisibility()) == 0) {
            levelButton.performClick();
            dealDetailButton.setText(R.string.hs_details);
            bottomRadioGroup.setVisibility(VISIBLE);
            detailLayout.setVisibility(GONE);
        } else {
            isClickable = false;
            bottomRadioGroup.setVisibility(GONE);
            detailLayout.setVisibility(VISIBLE);
        }
        dealDetailButton.setClickable(isClickable);
        levelButton.setClickable(isClickable);

    }

    /**
     * Ten gray placeholder rows with "---" values: i from 0 to 4 gives 卖5 down to 卖1, and i from 5
     * to 9 gives 买1 up to 买5. For example, i = 0 gives 卖5 and i = 5 gives 买1.
     */
    private List<InfoItem> getLevelDefaultList() {
        List<InfoItem> defaultList = new ArrayList<>();
        int color = ContextCompat.getColor(getContext(), R.color.st_text_gray);
        for (int i = 0; i < 10; i++) {
            InfoItem item;
            if (i < 5) {
                String title = "卖" + (5 - i);
                item = new InfoItem(title, "---", "---", color, color);

            } else {
                String title = "买" + (i - 4);
                item = new InfoItem(title, "---", "---", color, color);

            }
            defaultList.add(item);
        }
        return defaultList;
    }

    /**
     * Needs dealAdapter to exist, so addDealItem or setDealListData must have run first.
     */
    public void removeDealItem(int level) {
        dealAdapter.removeItemByLevel(level);
    }

    /**
     * A null item is ignored. Otherwise the deal list is set up if needed, the no-data message is
     * cleared and the item becomes the first row.
     */
    public void addDealItem(InfoItem item) {
        if (item == null) return;
        showDealList();
        dealDetailContainer.removeMessage();
        dealAdapter.addItem(item);
    }

    public void setDealListData(List<InfoItem> data) {
        showDealList();
        // The message is cleared when the new data has rows or the adapter already has some. A
        // null list then keeps the current rows, while an empty list replaces them. With no rows
        // on either side, the message is shown again.
        if ((data != null && !data.isEmpty()) || !dealAdapter.isEmpty()) {
            dealDetailContainer.removeMessage();
            if (data != null) {
                dealAdapter.setItems(data);
            }
        } else
            dealDetailContainer.showText(AppUtils.getString(R.string.no_data), textSize, -1);
    }

    public void setLevelListData(List<InfoItem> data) {
        showLevelList();
        // A null list leaves the current rows, at first the placeholders, in place.
        if (data != null) {
            levelAdapter.setItems(data);
        }
    }

    /**
     * Backs both lists. hasFullList is fixed at construction from the initial size (10 for the
     * level placeholders, 0 for deals), while fixedHeight is recomputed on each setItems and
     * starts false, so the placeholders keep their natural row height.
     */
    private class InfoAdapter extends BaseAdapter {
        private boolean hasFullList;
        private boolean fixedHeight;
        private List<InfoItem> items;
        private LayoutInflater inflater;

        private InfoAdapter(List<InfoItem> items) {
            hasFullList = (items.size() == 10);
            this.items = items;
        }

        /**
         * Removes only the first row whose level matches and then refreshes; no match leaves the
         * list unchanged.
         */
        public void removeItemByLevel(int level) {
            if (items == null) return;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).level == level) {
                    items.remove(i);
                    notifyDataSetChanged();
                    break;
                }
            }
        }

        public void addItem(InfoItem item) {
            // Index 0 puts the newest deal at the top of the list.
            items.add(0, item);
            notifyDataSetChanged();
        }

        /**
         * The adapter keeps the list it is given, so later addItem and removeItemByLevel calls
         * change that same list.
         */
        public void setItems(List<InfoItem> items) {
            this.items = items;
            this.fixedHeight = (items != null && items.size() == 10);
            notifyDataSetChanged();
        }

        public InfoItem getItemAt(int position) {
            return items.get(position);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return getItemAt(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The inflater is taken lazily from the parent's context on the first row request.
            if (inflater == null) {
                inflater = LayoutInflater.from(parent.getContext());
            }
            // A new row has its child views looked up once and stored as an ItemHolder tag;
            // recycled rows reuse that tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.graph_info_listview_item, parent, false);
                TextView titleView = (TextView) convertView.findViewById(R.id.title);
                TextView contentView = (TextView) convertView.findViewById(R.id.content);
                TextView detailView = (TextView) convertView.findViewById(R.id.detail);
                View line = convertView.findViewById(R.id.line);
                TextView symbolView = (TextView) convertView.findViewById(R.id.symbol);
                convertView.setTag(new ItemHolder(titleView, contentView, detailView, line, symbolView));
            }

            // A full list of ten rows shares the parent's height evenly
            if (fixedHeight && getCount() > 0) {
                // For example, a parent measured at 500 px gives 50 px per row; integer division
                // drops any remainder.
                convertView.getLayoutParams().height = parent.getMeasuredHeight() / getCount();
            }

            InfoItem item = items.get(position);
            ItemHolder h = (ItemHolder) convertView.getTag();
            h.titleView.setText(item.title);
            h.contentView.setText(item.content);
            h.detailView.setText(item.detail);
            h.contentView.setTextColor(item.contentColor);
            h.detailView.setTextColor(item.detailColor);
            // Rows whose symbol was never set pass null here and get the neutral colour.
            updateDirection(h.symbolView, item.symbol);

            // Divider between the sell and buy halves of the level list
            if (hasFullList && position == 4) {
                h.line.setVisibility(VISIBLE);
            } else {
                h.line.setVisibility(GONE);
            }

            return convertView;
        }
    }

    /**
     * Title, content, detail and colours are fixed at construction. symbol and level are public
     * fields set afterwards: symbol chooses the colour in updateDirection, and level is the key
     * that removeItemByLevel matches.
     */
    public static class InfoItem {
        public final String title;
        public final String content;
        public final String detail;
        public final int contentColor;
        public final int detailColor;
        public String symbol;
        public int level;

        public InfoItem(String title, String content, String detail, int contentColor, int detailColor) {
            this.title = title;
            this.content = content;
            this.detail = detail;
            this.contentColor = contentColor;
            this.detailColor = detailColor;
        }
    }

    /**
     * Holds a row's child views so that recycled rows skip the findViewById lookups.
     */
    private class ItemHolder {
        private final TextView symbolView;
        public final TextView titleView;
        public final TextView contentView;
        public final TextView detailView;
        public final View line;

        private ItemHolder(TextView titleView, TextView contentView, TextView detailView, View line, TextView symbolView) {
            this.titleView = titleView;
            this.contentView = contentView;
            this.detailView = detailView;
            this.line = line;
            this.symbolView = symbolView;
        }
    }
}
