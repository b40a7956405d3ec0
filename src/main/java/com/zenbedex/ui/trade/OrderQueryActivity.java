/*
 * Lets the user pick a date range and one market, or all markets, for an order query, then hands
 * the choice back to the calling screen. The range comes from preset radio buttons or from two
 * date pickers. Each end of the range is held twice: as a Date used only for the order check and
 * to seed the pickers, and as a yyyyMMdd string that is sent back. Every path that changes a date
 * (resetFilters, the radio listener, the picker callbacks) rewrites both forms and the on-screen
 * yyyy-MM-dd text together. initPickers must run after the Dates change, because each picker is
 * built with the current Date. inquire validates the choice and returnResult packs it into an
 * OrderParam with RESULT_OK.
 */
package com.zenbedex.ui.trade;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zenbedex.R;
import com.zenbedex.common.utils.DateUtils;
import com.zenbedex.core.base.BaseActivity;
import com.zenbedex.ui.trade.data.OrderQueryMode;
import com.zenbedex.widget.time.TimePickerView;

import java.util.Date;

public class OrderQueryActivity extends BaseActivity {

    private TextView titleText;
    private TextView startTimeText;
    private TextView endTimeText;
    private RadioGroup radioGroup;
    private RadioButton lastWeekButton;
    private RadioButton lastMonthButton;
    private RadioButton lastYearButton;
    private CheckBox hsCheckBox;
    private CheckBox hkCheckBox;
    private CheckBox usCheckBox;
    /**
     * Replaced in initViews by the intent extra "param". It chooses the title and is passed back
     * unchanged in the result.
     */
    private int queryType = OrderQueryMode.HISTORIC_ORDER;

    private TimePickerView startPicker;
    private TimePickerView endPicker;
    /**
     * Used only by the order check in inquire and as the initial date of the pickers. They must be
     * updated together with the matching string fields.
     */
    private Date fromDate;
    private Date toDate;

    /**
     * The yyyyMMdd strings that are actually returned to the caller.
     */
    private String fromDateTime;
    private String toDateTime;
    /**
     * Snapshots of the three check boxes, re-read at the start of every inquire.
     */
    private boolean hkChecked;
    private boolean usChecked;
    private boolean hsChecked;

    /**
     * The intent only carries data back under the key "ORDERPARAM". setResult does not start
     * OrderHistoryActivity; the caller receives the data when this activity finishes.
     */
    private void returnResult(String fromDateTime, String toDateTime, String marketID, int queryType) {
        OrderHistoryActivity.OrderParam orderParam = new OrderHistoryActivity.OrderParam();
        orderParam.fromDateTime = fromDateTime;
        orderParam.toDateTime = toDateTime;
        orderParam.marketID = marketID;
        orderParam.queryType = queryType;
        Intent intent = new Intent(this, OrderHistoryActivity.class);
        intent.putExtra("ORDERPARAM", orderParam);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The date order is checked first, so a reversed range is rejected whatever markets are
     * ticked.
     */
    private void inquire() {
        hkChecked = hkCheckBox.isChecked();
        usChecked = usCheckBox.isChecked();
        hsChecked = hsCheckBox.isChecked();
        String fromTime = null;
        String toTime = null;
        String market = null;

        // before() is strict, so a range whose start and end are the same instant passes.
        if (toDate.before(fromDate)) {
            Toast.makeText(this, R.string.begintime_after_endtime, Toast.LENGTH_SHORT).show();
            return;
        } else if(hkChecked && !usChecked && !hsChecked){
            fromTime = fromDateTime;
            toTime = toDateTime;
            market = "hk";
        }else if(!hkChecked && usChecked && !hsChecked){
            fromTime = fromDateTime;
            toTime = toDateTime;
            market = "us";
        }else if(!hkChecked && !usChecked && hsChecked){
            fromTime = fromDateTime;
            toTime = toDateTime;
            // The hs box maps to the code "sh".
            market = "sh";
        }else {
            // All three ticked sends an empty market string.
            if(hkChecked && usChecked && hsChecked){
                fromTime = fromDateTime;
                toTime = toDateTime;
                market = "";
            }else if(!hkChecked && !usChecked){
                Toast.makeText(this, R.string.pick_one_market_at_least, Toast.LENGTH_SHORT).show();
                return;
            }else {
                Toast.makeText(this, R.string.not_support_two_market, Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // On this path fromTime and toTime always equal the fields; they stay null only on the
        // paths that return early.
        returnResult(fromTime, toTime, market, queryType);
    }

    /**
     * Restores the defaults: start from getToday(), end now, all three markets ticked and the
     * last-week preset checked. The Dates are set before initPickers so the new pickers open on
     * them.
     */
    private void resetFilters() {
        fromDateTime = DateUtils.getTodayString("yyyyMMdd");
        toDateTime = DateUtils.formatDate(new Date(), "yyyyMMdd");
        fromDate = DateUtils.getToday();
        startTimeText.setText(DateUtils.getTodayString("yyyy-MM-dd"));
        toDate = new Date();
        endTimeText.setText(DateUtils.formatDate(new Date(), "yyyy-MM-dd"));
        initPickers();
        // The radio listener fires only if the selection actually changes. When it does fire, it
        // rewrites the same last-week values and rebuilds the pickers a second time.
        lastWeekButton.setChecked(true);
        hsCheckBox.setChecked(true);
        hkCheckBox.setChecked(true);
        usCheckBox.setChecked(true);
    }

    /**
     * Builds new picker dialogs on every call, seeded with the current fromDate and toDate.
     * Skipping a call after the dates change would make a picker open on an old date.
     */
    private void initPickers() {
            startPicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // Choosing a date does not change the radio selection. Tapping the
                    // already-checked preset again will not fire the listener, so it will not
                    // restore that preset's range.
                    fromDate = date;
                    startTimeText.setText(DateUtils.formatDate(date, "yyyy-MM-dd"));
                    fromDateTime = DateUtils.formatDate(date, "yyyyMMdd");
                }
            })
                    .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                    .setCyclic(true)
                    .setDate(fromDate)
                    .setTitleBackgroundColor(getResources().getColor(R.color.st_bg_common_master_blue))
                    .setTitleTextColor(getResources().getColor(R.color.st_text_master_common_white))
                    .setHintTextColor(getResources().getColor(R.color.st_text_common_hint_white))
                    .setBackgroundColor(getResources().getColor(R.color.st_bg_common_toast_or_snack))
                    .setPanelBackgroundColor(getResources().getColor(R.color.st_bg_common_toast_or_snack))
                    .setSelectedTextColor(getResources().getColor(R.color.st_text_master_common_white))
                    .setUnselectedTextColor(getResources().getColor(R.color.st_text_minor_common_white))
                    .build();

            endPicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // The end date is not compared with the start date here; inquire alone
                    // enforces the order.
                    toDate = date;
                    endTimeText.setText(DateUtils.formatDate(date, "yyyy-MM-dd"));
                    toDateTime = DateUtils.formatDate(date, "yyyyMMdd");
                }
            })
                    .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                    .setCyclic(true)
                    .setDate(toDate)
                    .setTitleBackgroundColor(getResources().getColor(R.color.st_bg_common_master_blue))
                    .setTitleTextColor(getResources().getColor(R.color.st_text_master_common_white))
                    .setHintTextColor(getResources().getColor(R.color.st_text_common_hint_white))
                    .setBackgroundColor(getResources().getColor(R.color.st_bg_common_toast_or_snack))
                    .setPanelBackgroundColor(getResources().getColor(R.color.st_bg_common_toast_or_snack))
                    .setSelectedTextColor(getResources().getColor(R.color.st_text_master_common_white))
                    .setUnselectedTextColor(getResources().getColor(R.color.st_text_minor_common_white))
                    .build();

    }

    @Override
    public void initViews() {
        setContentView(R.layout.order_history_filter);
        // Falls back to HISTORIC_ORDER when the extra is absent.
        queryType = this.getIntent().getIntExtra("param", OrderQueryMode.HISTORIC_ORDER);

        titleText = (TextView) findViewById(R.id.title);
        startTimeText = (TextView) findViewById(R.id.start_time_text);
        endTimeText = (TextView) findViewById(R.id.end_time_text);
        radioGroup = (RadioGroup) findViewById(R.id.radio_group);
        lastWeekButton = (RadioButton) findViewById(R.id.last_week);
        lastMonthButton = (RadioButton) findViewById(R.id.last_month);
        lastYearButton = (RadioButton) findViewById(R.id.last_year);
        hsCheckBox = (CheckBox) findViewById(R.id.hs_checkbox);
        hkCheckBox = (CheckBox) findViewById(R.id.hk_checkbox);
        usCheckBox = (CheckBox) findViewById(R.id.us_checkbox);

        listenEvent("logout_event");

        if (queryType == OrderQueryMode.HISTORIC_ORDER)
            titleText.setText(R.string.select_historic_order);
        else
            titleText.setText(R.string.select_deal_detail);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetFilters();
            }
        });

        findViewById(R.id.start_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check covers a tap before the pickers exist. resetFilters at the end of
                // initViews builds them.
                if (startPicker != null)
                    startPicker.show();
            }
        });

        findViewById(R.id.end_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (endPicker != null)
                    endPicker.show();
            }
        });

        findViewById(R.id.inquiry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inquire();
            }
        });

        // Each preset sets the end to now and moves the start. Last week uses getToday(); the
        // other two presets pass offsets of -1 and -6 to DateUtils. Both the display text and the
        // stored values are updated.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup v, int id) {
                if(id == lastWeekButton.getId()){
                    startTimeText.setText(DateUtils.getTodayString("yyyy-MM-dd"));
                    endTimeText.setText(DateUtils.formatDate(new Date(), "yyyy-MM-dd"));
                    fromDateTime = DateUtils.getTodayString("yyyyMMdd");
                    toDateTime = DateUtils.formatDate(new Date(), "yyyyMMdd");
                    fromDate = DateUtils.getToday();
                    toDate = new Date();
                }else if(id == lastMonthButton.getId()){
                    startTimeText.setText(DateUtils.getDateStringOffset("yyyy-MM-dd", -1));
                    endTimeText.setText(DateUtils.formatDate(new Date(), "yyyy-MM-dd"));
                    fromDateTime = DateUtils.getDateStringOffset("yyyyMMdd", -1);
                    toDateTime = DateUtils.formatDate(new Date(), "yyyyMMdd");
                    fromDate = DateUtils.getDateOffset(-1);
                    toDate = new Date();
                }else if(id == lastYearButton.getId()){
                    startTimeText.setText(DateUtils.getDateStringOffset("yyyy-MM-dd", -6));
                    endTimeText.setText(DateUtils.formatDate(new Date(), "yyyy-MM-dd"));
                    fromDateTime = DateUtils.getDateStringOffset("yyyyMMdd", -6);
                    toDateTime = DateUtils.formatDate(new Date(), "yyyyMMdd");
                    fromDate = DateUtils.getDateOffset(-6);
                    toDate = new Date();
                }else {
                    // An id that matches no preset, such as -1 when the group is cleared, returns
                    // before the pickers are rebuilt.
                    return;
                }
                // Rebuilds the pickers so they open on the range just chosen.
                initPickers();
            }
        });


        // Runs last, because it needs every view found and every listener attached.
        resetFilters();
    }

}
