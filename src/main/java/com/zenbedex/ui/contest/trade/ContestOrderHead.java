/*
 * Order-screen header with a date label and two buttons. Each button starts
 * ContestOrderHistoryActivity with an OrderParam under the "param" extra: one asks for today's
 * orders, the other for history with both date bounds built from the current time. The date label
 * is filled only when the host calls updateTime.
 */
package com.zenbedex.ui.contest.trade;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbedex.R;
import com.zenbedex.common.util.DateUtils;

import java.util.Date;

public class ContestOrderHead extends LinearLayout {

    private Context context;
    private TextView timeText;

    /**
     * The shorter constructors chain to the three-argument one, so initViews runs once whichever
     * constructor is used.
     */
    public ContestOrderHead(Context context) {
        this(context, null);
    }

    public ContestOrderHead(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContestOrderHead(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        inflate(context, R.layout.order_headerview, this);

        timeText = (TextView) findViewById(R.id.time);

        findViewById(R.id.order_obvious).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // isToday true makes the history screen call loadTodayOrders, so the empty dates
                // and market are not used.
                ContestOrderHistoryActivity.OrderParam orderParam = new ContestOrderHistoryActivity.OrderParam();
                orderParam.fromDateTime = "";
                orderParam.toDateTime = "";
                orderParam.marketID = "";
                orderParam.isToday = true;
                orderParam.queryType = OrderHeaderAdapter.TYPE_ORDER;

                Intent intent = new Intent(context, ContestOrderHistoryActivity.class);
                intent.putExtra("param", orderParam);
                context.startActivity(intent);
            }
        });
        findViewById(R.id.order_history).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ContestOrderHistoryActivity.OrderParam orderParam = new ContestOrderHistoryActivity.OrderParam();
                // Both bounds are yyyyMMdd strings, the format the history screen converts;
                // fromDateTime comes from DateUtils.formatNow and toDateTime from the current
                // Date. isToday stays false, so the history screen loads history for these bounds.
                orderParam.fromDateTime = DateUtils.formatNow("yyyyMMdd");
                orderParam.toDateTime = DateUtils.format(new Date(), "yyyyMMdd");
                orderParam.marketID = "";
                orderParam.queryType = OrderHeaderAdapter.TYPE_HISTORY;

                Intent intent = new Intent(context, ContestOrderHistoryActivity.class);
                intent.putExtra("param", orderParam);
                context.startActivity(intent);
            }
        });
    }

    public void updateTime() {
        // Builds the pattern from localized year, month and day suffix strings, giving
        // yyyy<year>MM<month>dd<day>.
        String format = "yyyy" + context.getString(R.string.pickerview_year) + "MM" + context.getString(R.string.pickerview_month) + "dd" + context.getString(R.string.pickerview_day);
        timeText.setText(DateUtils.format(new Date(), format));
    }
}
