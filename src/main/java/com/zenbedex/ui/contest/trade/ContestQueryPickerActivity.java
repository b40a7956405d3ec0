/*
 * Date-range filter screen, started for a result with request code 200 and a title string
 * resource. It shows start and end dates, each editable through a YEAR_MONTH_DAY TimePickerView.
 * Reset restores DateUtils.defaultDate and the current date and rebuilds the pickers to open on
 * them. The query button checks that the end is not before the start, returns both dates as
 * yyyyMMdd under "fromDate" and "toDate" with RESULT_OK, and finishes. initView calls resetDates
 * last, which sets startDate, endDate and both pickers before any click can use them.
 */
package com.zenbedex.ui.contest.trade;

import android.app.Activity;
import android.content.Intent;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zenbedex.R;
import com.zenbedex.common.util.DateUtils;
import com.zenbedex.core.base.BaseActivity;
import com.zenbedex.widget.time.TimePickerView;

import java.util.Date;

/**
 * 委托成交明细筛选
 */

public class ContestQueryPickerActivity extends BaseActivity {
    private TextView startTimeView;
    private TextView endTimeView;
    private TimePickerView startPicker;
    private TimePickerView endPicker;
    private Date startDate;
    private Date endDate;

    /**
     * The caller gets the chosen dates in its onActivityResult; titleId must be a string resource.
     */
    public static void start(Activity activity, @StringRes int titleId) {
        Intent intent = new Intent(activity, ContestQueryPickerActivity.class);
        intent.putExtra("title", titleId);
        activity.startActivityForResult(intent, 200);
    }

    private void submitQuery() {
        // Equal dates pass; a start later than the end shows a toast, and the screen stays open
        // with nothing returned.
        if (endDate.before(startDate)) {
            Toast.makeText(getHostActivity(), R.string.begintime_after_endtime, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
          // yyyyMMdd is the format ContestOrderHistoryActivity converts for its date label and
          // passes to its presenter.
          intent.putExtra("fromDate", DateUtils.format(startDate, "yyyyMMdd"));
          intent.putExtra("toDate", DateUtils.format(endDate, "yyyyMMdd"));

        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Rebuilds both pickers so they are created with the reset dates as their starting selection.
     */
    private void resetDates() {
        startDate = DateUtils.defaultDate();
        startTimeView.setText(DateUtils.format(startDate, "yyyy-MM-dd"));
        endDate = new Date();
        endTimeView.setText(DateUtils.format(new Date(), "yyyy-MM-dd"));
        initPickers();
    }
    /**
     * Each picker writes only its own Date field and label; the two do not limit each other, and
     * the order check is left to submitQuery.
     */
    private void initPickers() {
        startPicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                startDate = date;
              startTimeView.setText(DateUtils.format(date, "yyyy-MM-dd"));
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY).setLabelCentered(true)
                .setDate(startDate)
                .setTitleBackgroundColor(ContextCompat.getColor(getHostActivity(), R.color.st_bg_common_master_blue))
                .setTitleTextColor(ContextCompat.getColor(getHostActivity(), R.color.st_text_master_common_white))
                .setHintColor(ContextCompat.getColor(getHostActivity(), R.color.st_text_common_hint_white))
                .setBackgroundColor(ContextCompat.getColor(getHostActivity(), R.color.st_bg_common_toast_or_snack))
                .setContentBackgroundColor(ContextCompat.getColor(getHostActivity(), R.color.st_bg_common_toast_or_snack))
                .setCenterTextColor(ContextCompat.getColor(getHostActivity(), R.color.st_text_master_common_white))
                .setOuterTextColor(ContextCompat.getColor(getHostActivity(), R.color.st_text_minor_common_white))
                .build();

        endPicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                endDate = date;
              endTimeView.setText(DateUtils.format(date, "yyyy-MM-dd"));
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY).setLabelCentered(true)
                .setDate(endDate)
                .setTitleBackgroundColor(ContextCompat.getColor(getHostActivity(), R.color.st_bg_common_master_blue))
                .setTitleTextColor(ContextCompat.getColor(getHostActivity(), R.color.st_text_master_common_white))
                .setHintColor(ContextCompat.getColor(getHostActivity(), R.color.st_text_common_hint_white))
                .setBackgroundColor(ContextCompat.getColor(getHostActivity(), R.color.st_bg_common_toast_or_snack))
                .setContentBackgroundColor(ContextCompat.getColor(getHostActivity(), R.color.st_bg_common_toast_or_snack))
                .setCenterTextColor(ContextCompat.getColor(getHostActivity(), R.color.st_text_master_common_white))
                .setOuterTextColor(ContextCompat.getColor(getHostActivity(), R.color.st_text_minor_common_white))
                .build();
    }

    @Override
    public void initView() {
        registerEvent("logout_event");

        setContentView(R.layout.activity_contest_order_query_filter);

        startTimeView = (TextView) findViewById(R.id.start_time_text);
        endTimeView = (TextView) findViewById(R.id.end_time_text);

        // The title resource comes from the extra that start() puts in.
        int titleId = getIntent().getIntExtra("title", 0);
        TextView titleView = (TextView) findViewById(R.id.title);
        titleView.setText(titleId);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetDates();
            }
        });
        findViewById(R.id.start_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pickers are built by resetDates at the end of initView, so the null check only
                // matters for a click before that.
                if (startPicker != null) {
                    startPicker.show();
                }
            }
        });
        findViewById(R.id.end_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (endPicker != null) {
                    endPicker.show();
                }
            }
        });
        findViewById(R.id.inquiry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitQuery();
            }
        });
        // Runs after the date TextViews are found, because it writes their labels.
        resetDates();
    }
}
