/*
 * Hosts the TradeStatusPage fragment, showing its back button and an open-account title. The
 * activity closes itself as soon as AccountManager reports that trade password setup is needed. It
 * checks this on resume, after any activity result, and whenever a "login_event" broadcast
 * arrives. The receiver is registered in initViews and unregistered in onDestroy.
 */
package com.zenbedex.ui.trade;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenbedex.AccountManager;
import com.zenbedex.R;
import com.zenbedex.common.AppUtils;
import com.zenbedex.common.receiver.ActionReceiver;
import com.zenbedex.core.base.BaseActivity;

public class TradeStatusActivity extends BaseActivity {
    private TradeStatusPage statusPage;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, TradeStatusActivity.class));
    }

    /**
     * Whatever action arrives, the receiver only re-runs refreshStatus; it is registered just for
     * "login_event".
     */
    private final BroadcastReceiver statusReceiver = new ActionReceiver(this) {
        @Override
        public void onAction(Context context, Intent intent) {
            refreshStatus();
        }
    };

    /**
     * The only effect is to close this screen; it never navigates anywhere else.
     */
    private void refreshStatus() {
        if (AccountManager.getInstance().needsTradePwdSetup()) {
            finish();
        }
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_trade_status);

        statusPage = (TradeStatusPage) getFragmentManager().findFragmentById(R.id.fragment);
        statusPage.setBackVisible(true);
        statusPage.setTitle(getString(R.string.open_account));

        AppUtils.registerReceiver(statusReceiver, new String[]{"login_event"});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        refreshStatus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppUtils.unregisterReceivers(new BroadcastReceiver[]{statusReceiver});
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fragment reloads its account state before the finish check runs.
        statusPage.refresh();
        refreshStatus();
    }
}
