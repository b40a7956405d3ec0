/*
 * Edits the numeric parameters of six chart indicators, numbered 1 to 6 and chosen with a radio
 * group. Working values live in settingsMap, which is loaded from IndicatorSettingManager. The
 * adapter shows one editable row per parameter of the selected indicator and clamps each input to
 * that indicator's range when focus changes. Switching indicators first copies the visible row
 * values back into settingsMap. The footer restores defaults for the current indicator, and Save
 * writes every entry back to the manager.
 */
package com.zenbedex.ui;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbedex.R;
import com.zenbedex.common.util.NumberUtils;
import com.zenbedex.common.util.ViewUtils;
import com.zenbedex.core.base.BaseActivity;
import com.zenbedex.graph.setting.IndicatorSettingManager;
import com.zenbedex.reportlibrary.RDLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TechniqueIndicatorSettingActivity extends BaseActivity {
    private ListView listView;
    private Adapter adapter;
    /**
     * Working copy of each indicator's parameters, keyed 1 to 6; nothing reaches
     * IndicatorSettingManager until Save.
     */
    private SparseArray<int[]> settingsMap;
    /**
     * Maps radio button ids to indicator numbers.
     */
    private SparseIntArray idMap;

    /**
     * Builds a launch intent that carries the indicator number in the indicator extra.
     */
    public static Intent createIntent(Context context, int indicator) {
        Intent intent = new Intent(context, TechniqueIndicatorSettingActivity.class);
        intent.putExtra("indicator", indicator);
        return intent;
    }

    private class Adapter extends BaseAdapter {
        /**
         * The indicator being shown and its allowed input range, all replaced together by
         * update().
         */
        private int indicator;
        private int min;
        private int max;
        private List<Item> items = Collections.emptyList();

        public Item itemAt(int position) {
            return items.get(position);
        }

        public void update(int indicator, int min, int max, List<Item> items) {
            this.indicator = indicator;
            this.min = min;
            this.max = max;
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return itemAt(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (view == null) {
                // The focus listener is attached once per inflated row and reads min and max when
                // focus changes, so a recycled row clamps to the range of whichever indicator is
                // shown at that moment. Unparsable text counts as 0: with range 2 to 365, empty
                // text becomes 2 and 400 becomes 365.
                view = getLayoutInflater().inflate(R.layout.technique_indicator_setting_item, parent, false);
                TextView titleView = (TextView) view.findViewById(R.id.title);
                EditText editText = (EditText) view.findViewById(R.id.editText);
                editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        String inputText = editText.getText().toString();
                        int number = NumberUtils.parseInt(inputText, 0);
                        if (number < min) {
                            editText.setText(String.valueOf(min));
                        } else if (number > max) {
                            editText.setText(String.valueOf(max));
                        }
                    }
                });
                view.setTag(new ViewHolder(titleView, editText));
            }

            Item item = items.get(position);
            ViewHolder viewHolder = (ViewHolder) view.getTag();
            EditText editText = viewHolder.editText;

            viewHolder.titleView.setText(item.titleRes);
            editText.clearFocus();
            editText.setText(String.valueOf(item.value));
            editText.setSelection(editText.getText().length());

            ViewGroup.LayoutParams layoutParams = editText.getLayoutParams();
            // Item has already converted the margin to pixels, so it is set directly.
            if (layoutParams instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams _lp = (RelativeLayout.LayoutParams) layoutParams;
                _lp.setMarginStart(item.marginStart);
                editText.setLayoutParams(_lp);
            }
            RDLog.d("position = %s, edit = %s", position, editText);
            return view;
        }
    }

    private class ViewHolder {
        private final TextView titleView;
        private final EditText editText;

        private ViewHolder(TextView titleView, EditText editText) {
            this.titleView = titleView;
            this.editText = editText;
        }
    }

    private class Item {
        private final int titleRes;
        private final int value;
        private final int marginStart;

        /**
         * startDp is converted to pixels once here, so each stored marginStart is in px.
         */
        private Item(int titleRes, int value, int startDp) {
            this.titleRes = titleRes;
            this.value = value;
            this.marginStart = ViewUtils.dpToPx((Context) getActivity(), startDp);
        }
    }

    private View createFooter(ViewGroup parent) {
        View footerView = getLayoutInflater().inflate(R.layout.indicator_setting_list_footer, parent, false);
        // Reset touches only the shown indicator's working copy: it is replaced with the manager's
        // defaults and the rows are rebuilt. The change is persisted only if Save is pressed
        // later. An indicator with no entry is left alone.
        footerView.findViewById(R.id.textView).setOnClickListener(v -> {
            int indicator = adapter.indicator;
            if (settingsMap.get(indicator) == null) {
                return;
            }
            settingsMap.put(indicator, IndicatorSettingManager.getInstance().getDefaultSettings(indicator));
            int[] initValues = getIndicatorDefaults(indicator);
            adapter.update(indicator, initValues[0], initValues[1], buildItems(indicator));
        });
        return footerView;
    }

    // minimum and maximum allowed input value of an indicator
    private int[] getIndicatorDefaults(int indicator) {
        int[] defaultValues;
        // Indicators 1 and 2 accept 2 to 365; every other indicator accepts 2 to 200.
        switch (indicator) {
            case 1:
            case 2:
                defaultValues = new int[]{2, 365};
                break;
            default:
                defaultValues = new int[]{2, 200};

        }
        return defaultValues;
    }

    /**
     * Pairs a title with each stored value of the indicator. Indicator 1 gets five MA rows and
     * indicator 2 gets three. Indicators 4 to 6 use a 180 dp margin instead of 100. If the title
     * count differs from the stored array's length, no rows are built and the list stays empty.
     */
    private List<Item> buildItems(int indicator) {
        List<Item> newItems = new ArrayList<>();
        int[] settings = settingsMap.get(indicator);
        int[] titleRes = new int[]{};
        int marginStart = 100;
        switch (indicator) {
            case 1: {
                titleRes = new int[5];
                for (int i = 0; i < titleRes.length; i++) {
                    titleRes[i] = R.string.ma;
                }
                break;

            }
            case 2: {
                titleRes = new int[3];
                for (int i = 0; i < titleRes.length; i++) {
                    titleRes[i] = R.string.ma;
                }
            }
            break;
            case 3: {
                titleRes = new int[]{R.string.dif, R.string.dea, R.string.macd};
                break;
            }
            case 4: {
                titleRes = new int[]{R.string.compute_period, R.string.stock_params};
                marginStart = 180;
            }
            break;
            case 5: {
                titleRes = new int[]{R.string.k_compute_period, R.string.d_moving_period, R.string.j_moving_period};
                marginStart = 180;
            }
            break;
            case 6:
                titleRes = new int[]{R.string.rsi1_moving_period, R.string.rsi2_moving_period, R.string.rsi3_moving_period};
                marginStart = 180;
                break;
        }

        if (titleRes.length == settings.length) {
            for (int i = 0; i < titleRes.length; i++) {
                newItems.add(new Item(titleRes[i], settings[i], marginStart));
            }
        }
        return newItems;
    }

    /**
     * Reads the values back from the visible rows in order. Unparsable text falls back to the
     * current minimum. If any row lacks the edit field, nothing is stored; with no rows laid out,
     * itemsCount is zero or less and the map is unchanged.
     */
    private void saveEdits() {
        int childCount = listView.getChildCount();
        // the last child is the footer
        int itemsCount = childCount - 1;
        if (itemsCount > 0) {
            int[] values = new int[itemsCount];
            boolean ok = true;
            for (int i = 0; i < itemsCount; i++) {
                View view = listView.getChildAt(i);
                EditText editText = (EditText) view.findViewById(R.id.editText);
                if (editText == null) {
                    ok = false;
                } else {
                    values[i] = NumberUtils.parseInt(editText.getText().toString(), adapter.min);
                }
            }
            if (ok) {
                settingsMap.put(adapter.indicator, values);
            }
        }
    }

    private void initData() {
        // Each indicator's current settings are loaded once; later edits change only these arrays.
        settingsMap = new SparseArray<>(6);
        IndicatorSettingManager settingManger = IndicatorSettingManager.getInstance();
        settingsMap.put(1, settingManger.getSettings(1));
        settingsMap.put(2, settingManger.getSettings(2));
        settingsMap.put(3, settingManger.getSettings(3));
        settingsMap.put(4, settingManger.getSettings(4));
        settingsMap.put(5, settingManger.getSettings(5));
        settingsMap.put(6, settingManger.getSettings(6));


        idMap = new SparseIntArray(6);
        idMap.put(R.id.ma, 1);
        idMap.put(R.id.mavol, 2);
        idMap.put(R.id.macd, 3);
        idMap.put(R.id.boll, 4);
        idMap.put(R.id.kdj, 5);
        idMap.put(R.id.rsi, 6);
    }

    @Override
    public void initView() {
        initData();
        setContentView(R.layout.activity_technical_indicators_setting);
        RadioGroup radio = (RadioGroup) findViewById(R.id.select_technique);
        listView = (ListView) findViewById(R.id.listView);
        listView.addFooterView(createFooter(listView), null, false);
        adapter = new Adapter();
        listView.setAdapter(adapter);

        // Clearing focus lets the focused field's clamp run before saveEdits reads it into the
        // previous indicator's entry. The list is then rebuilt for the new indicator with its
        // range.
        radio.setOnCheckedChangeListener((radioGroup, radioId) -> {
            listView.clearFocus();
            saveEdits();
            int i = idMap.get(radioId);
            int[] intArray = getIndicatorDefaults(i);
            adapter.update(i, intArray[0], intArray[1], buildItems(i));
        });
        // Checking MA fires the listener above, which fills the list for indicator 1. No rows
        // exist yet, so saveEdits stores nothing.
        radio.check(R.id.ma);
        findViewById(R.id.cancel).setOnClickListener(v -> finish());
        findViewById(R.id.save).setOnClickListener(v -> {
            // Clearing focus clamps the field being edited before the visible rows are saved. Then
            // every indicator's working copy, edited or not, is written to the manager.
            listView.clearFocus();
            saveEdits();
            for (int i = 0; i < settingsMap.size(); i++) {
                int key = settingsMap.keyAt(i);
                int[] value = settingsMap.get(key);
                IndicatorSettingManager.getInstance().saveSettings(key, value);
            }

            finish();
        });
    }
}
