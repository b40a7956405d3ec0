/*
 * Lets the user choose one signal for each indicator mode, 1 to 4, for chart marks. initView loads
 * the current mode-to-signal map from TechniqueMarkConfig. Checking a radio button rebuilds the
 * adapter's rows for that mode through buildSignals. Tapping a row writes its signal id into the
 * shared map for the adapter's current mode and redraws the checkmarks. Save writes every map
 * entry through saveSignal and finishes. Cancel finishes without calling saveSignal.
 */
package com.zenbedex.ui;

import android.app.Activity;
import android.content.Intent;
import androidx.annotation.IdRes;
import androidx.core.content.ContextCompat;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zenbedex.R;
import com.zenbedex.core.base.BaseActivity;
import com.zenbedex.graph.config.TechniqueMarkConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Settings screen for the technical marks on the K-line chart.
 *
 * Presents four indicator groups as a RadioGroup:
 * - MACD --- golden cross / dead cross / MACD above zero / below zero
 * - BOLL --- lower buy / upper sell
 * - KDJ  --- golden cross / dead cross / over buy / over sell
 * - RSI  --- golden cross / dead cross / over buy / over sell
 *
 * One signal is chosen per indicator; the choices are stored via
 * [TechniqueMarkConfig] when the user taps save.
 *
 * Started via [start] with `INTENT_EXTRA_KEY_MODE` (int, the
 * indicator mode to preselect).
 */
public class TechniqueMarkSettingActivity extends BaseActivity {

    private RadioGroup selectionGroup;  
    /**
     * modeSignals maps a mode to its chosen signal id. The adapter reads it to place the
     * checkmark, and row clicks and save read and write it.
     */
    private ListView listView;  private SignalAdapter adapter;  private SparseIntArray modeSignals;

    /**
     * Adapter for the signal rows of the selected indicator.  Inflates
     * `dialog_technique_setting_item.xml` and renders:
     * - `ImageView` checkmark (visible / invisible)
     * - `TextView` signal title
     * - `TextView` signal hint / description
     * The title is blue on the selected row and white otherwise.
     */
    private class SignalAdapter extends BaseAdapter {

        /**
         * items starts empty, so the list shows no rows until setSignals runs. mode records which
         * indicator the current rows belong to, and the click listener reads it.
         */
        private List<SignalItem> items = Collections.emptyList();  private int mode;  private LayoutInflater inflater;

        public SignalItem getSignal(int position) {
            return items.get(position);
        }

        /**
         * The mode and the rows are replaced together, so the selection lookup in getView always
         * uses the mode that matches its rows.
         */
        public void setSignals(int newMode, List<SignalItem> newItems) {
            mode = newMode;
            items = newItems;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return getSignal(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled row views are reused, and new ones are inflated. The inflater is created
            // once, from the parent's context.
            if (convertView == null) {
                if (inflater == null) {
                    inflater = LayoutInflater.from(parent.getContext());
                }
                convertView = inflater.inflate(R.layout.dialog_technique_setting_item, parent, false);
            }
            ImageView checkmark = (ImageView) convertView.findViewById(R.id.tick);
            TextView title = (TextView) convertView.findViewById(R.id.title);
            TextView hint = (TextView) convertView.findViewById(R.id.hint);
            SignalItem item = items.get(position);
            title.setText(item.titleRes);
            hint.setText(item.hintRes);
            // A row is selected when the stored signal for the current mode equals its id.
            // SparseIntArray.get returns 0 for a missing mode, and no signal id shown here is 0,
            // so an unset mode shows no checkmark.
            boolean isSelected = modeSignals.get(mode) == item.id;
            if (isSelected) {
                checkmark.setVisibility(View.VISIBLE);
                title.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.st_bg_common_master_blue));
            } else {
                checkmark.setVisibility(View.INVISIBLE);
                title.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.st_text_master_common_white));
            }
            return convertView;
        }
    }

    /**
     * id is the value stored per mode and saved to config. titleRes and hintRes are string
     * resources for the row's two texts.
     */
    private class SignalItem {

        private final int id;

        private final int titleRes;

        private final int hintRes;

        private SignalItem(int id, int titleRes, int hintRes) {
            this.id = id;
            this.titleRes = titleRes;
            this.hintRes = hintRes;
        }
    }

    private static final String INTENT_EXTRA_KEY_MODE = "key_mode";

    /**
     * Mode 1 gives ids 100 to 103, mode 2 gives 105 then 104, and modes 3 and 4 give 100, 101, 106
     * and 107. Ids repeat across modes, which works because choices are keyed by mode. Each case
     * leaves its last row in item, which is appended after the switch. Any other mode returns the
     * empty list early.
     */
    private List<SignalItem> buildSignals(int mode) {
        List<SignalItem> signals = new ArrayList<>();
        SignalItem item;
        switch (mode) {
            case 1:
                signals.add(new SignalItem(100, R.string.golden_cross_signal, R.string.macd_golden_cross_hint));
                signals.add(new SignalItem(101, R.string.dead_cross_signal, R.string.macd_dead_cross_hint));
                signals.add(new SignalItem(102, R.string.macd_above_zero_signal, R.string.macd_above_zero_hint));
                item = new SignalItem(103, R.string.macd_below_zero_signal, R.string.macd_below_zero_hint);
                break;
            case 2:
                signals.add(new SignalItem(105, R.string.lower_buy_signal, R.string.boll_lower_buy_hint));
                item = new SignalItem(104, R.string.upper_sell_signal, R.string.boll_upper_sell_hint);
                break;
            case 3:
                signals.add(new SignalItem(100, R.string.golden_cross_signal, R.string.kdj_golden_cross_hint));
                signals.add(new SignalItem(101, R.string.dead_cross_signal, R.string.kdj_dead_cross_hint));
                signals.add(new SignalItem(106, R.string.over_buy_signal, R.string.kdj_over_buy_hint));
                item = new SignalItem(107, R.string.over_sell_signal, R.string.kdj_over_sell_hint);
                break;
            case 4:
                signals.add(new SignalItem(100, R.string.golden_cross_signal, R.string.rsi_golden_cross_hint));
                signals.add(new SignalItem(101, R.string.dead_cross_signal, R.string.rsi_dead_cross_hint));
                signals.add(new SignalItem(106, R.string.over_buy_signal, R.string.rsi_over_buy_hint));
                item = new SignalItem(107, R.string.over_sell_signal, R.string.rsi_over_sell_hint);
                break;
            default:
                return signals;
        }
        signals.add(item);
        return signals;
    }

    /**
     * Launches for a result with request code 200, so the caller's onActivityResult runs when this
     * screen finishes.
     */
    public static void start(Activity sourceActivity, int mode) {
        Intent intent = new Intent(sourceActivity, TechniqueMarkSettingActivity.class);
        intent.putExtra(INTENT_EXTRA_KEY_MODE, mode);
        sourceActivity.startActivityForResult(intent, 200);
    }

    @Override
    public void initView() {
        // The saved choices are loaded before the adapter or any listener can read modeSignals.
        modeSignals = TechniqueMarkConfig.getInstance().getSignalSettings();
        setContentView(R.layout.activity_technical_mark_setting);
        selectionGroup = (RadioGroup) findViewById(R.id.select_technique);
        listView = (ListView) findViewById(R.id.listView);
        adapter = new SignalAdapter();
        listView.setAdapter(adapter);
        // Maps radio button ids to modes and modes back to radio button ids
        final SparseIntArray modeToIdMap = new SparseIntArray();
        // One map holds both directions, which relies on none of the four radio ids being equal to
        // a mode number 1 to 4.
        modeToIdMap.put(R.id.macd, 1);
        modeToIdMap.put(R.id.boll, 2);
        modeToIdMap.put(R.id.kdj, 3);
        modeToIdMap.put(R.id.rsi, 4);
        modeToIdMap.put(1, R.id.macd);
        modeToIdMap.put(2, R.id.boll);
        modeToIdMap.put(3, R.id.kdj);
        modeToIdMap.put(4, R.id.rsi);
        selectionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // An unknown id maps to 0, and buildSignals(0) gives an empty list.
                int mode = modeToIdMap.get(checkedId);
                List<SignalItem> signals = buildSignals(mode);
                adapter.setSignals(mode, signals);
            }
        });
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every mode present in the map is saved, including modes the user did not touch
                // this time.
                int count = modeSignals.size();
                for (int idx = 0; idx < count; idx++) {
                    int mode = modeSignals.keyAt(idx);
                    int signal = modeSignals.get(mode);
                    TechniqueMarkConfig.getInstance().saveSignal(mode, signal);
                }
                finish();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The choice is stored under the mode whose rows are shown. Notifying the adapter
                // moves the checkmark to the tapped row.
                int mode = adapter.mode;
                int chosen = adapter.getSignal(position).id;
                modeSignals.put(mode, chosen);
                adapter.notifyDataSetChanged();
            }
        });
        Intent intent = getIntent();
        // A missing extra gives mode 0. Its lookup returns 0, because SparseIntArray returns 0 for
        // absent keys.
        int mode = intent.getIntExtra(INTENT_EXTRA_KEY_MODE, 0);
        int checked = modeToIdMap.get(mode);
        // The checked-change listener is already registered, so checking the preselected button
        // fills the list for that mode.
        selectionGroup.check(checked);
    }
}
