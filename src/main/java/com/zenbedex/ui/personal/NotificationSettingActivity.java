/*
 * Shows whether the app's notifications are enabled and manages two push switches. onResume shows
 * a banner while system notifications are off and resyncs the info switch from AppConfig's tag
 * state; the banner's link opens the app's system details settings. The info switch adds or
 * deletes pushTag through AppConfig and then sets itself from the Boolean result. The market
 * switch appears only for users with an HS account and starts from the fetched ad flag. Each
 * change to it is sent through ClientInfoApi, and the switch is reverted if the server rejects the
 * change or the request fails.
 */
package com.zenbedex.ui.personal;

import android.content.Intent;
import android.net.Uri;
import androidx.core.app.NotificationManagerCompat;
import android.view.View;

import com.zenbedex.AccountManager;
import com.zenbedex.R;
import com.zenbedex.common.ErrorHandler;
import com.zenbedex.config.AppConfig;
import com.zenbedex.core.base.BaseActivity;
import com.zenbedex.http.ServiceHub;
import com.zenbedex.http.action.Data;
import com.zenbedex.http.action.None;
import com.zenbedex.http.model.ClientInfoReq;
import com.zenbedex.reportlibrary.RDLog;
import com.zenbedex.widget.SwitchButton;
import com.zenbedex.widget.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class NotificationSettingActivity extends BaseActivity {

    private NotificationManagerCompat notificationManager;

    private View bannerView;

    SwitchButton infoPushSwitch;
    SwitchButton marketPushSwitch;

    /**
     * The same tag is used by the info switch's add and delete calls and by the check in onResume.
     */
    private final String pushTag = "tagA1";

    @Override
    public void initView() { // 初始化view
        setContentView(R.layout.activity_notification);

        notificationManager = NotificationManagerCompat.from(this);
        bannerView = findViewById(R.id.remind_banner);

        // Builds an intent for the system's application details screen for this package, where
        // notifications can be turned on.
        findViewById(R.id.to_open_notify).setOnClickListener( v-> {
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
        });

        infoPushSwitch = (SwitchButton) findViewById(R.id.info_push_switch);
        infoPushSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // After adding, the Boolean result is applied directly as the checked state.
                AppConfig.getInstance().addTags(new String[]{pushTag}).a(AndroidSchedulers.mainThread())
                        .a((Consumer<Boolean>) isOpen -> infoPushSwitch.setChecked(isOpen));
            } else {
                // After deleting, the switch takes the negated result, so a true result leaves it
                // unchecked.
                AppConfig.getInstance().deleteTags(new String[]{pushTag}).a(AndroidSchedulers.mainThread())
                        .a((Consumer<Boolean>) isOpen -> infoPushSwitch.setChecked(!isOpen));
            }
        });

        marketPushSwitch = (SwitchButton) findViewById(R.id.market_push_switch);
        if (AccountManager.getInstance().hasHSAccount()) {
            findViewById(R.id.market_push_layout).setVisibility(View.VISIBLE);

            AccountManager.getInstance().fetchAllowAdFlag()
                    .a((Consumer<Boolean>) allowAdFlag -> {
                        // The flag is applied before the listener is attached below, so setting
                        // the initial state sends no update request.
                        marketPushSwitch.setChecked(allowAdFlag);

                        marketPushSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                            // The request carries 1 for on and 0 for off.
                            ClientInfoReq req = new ClientInfoReq(isChecked ? 1 : 0);

                            // The update is addressed by getUin2 and the current client id, both
                            // read from AccountManager at the moment of the tap.
                            ServiceHub.ClientInfoApi.get().updateClientInfo(
                                    AccountManager.getInstance().getUin2(), AccountManager.getInstance().getCurrentClientId(), req)
                                    .a(AndroidSchedulers.mainThread())
                                    .a((Consumer<Data<None>>) resp -> {
                                        if (resp.isSuccess()) {
                                            RDLog.i("同步营销推送开关设置成功！Flag: %d", isChecked ? 1 : 0);
                                        } else {
                                            RDLog.e("同步营销推送开关失败！code: %d, msg: %s.", resp.code, resp.error);
                                            marketPushSwitch.setCheckedImmediatelyNoEvent(!isChecked);
                                            // Only code 40005 shows a toast. Other failure codes
                                            // are only logged, and the switch is reverted.
                                            if (resp.code == 40005) {
                                                ToastUtils.show(R.string.no_permission_for_update);
                                            }
                                        }
                                    }, (Consumer<Throwable>) t -> {
                                        // The switch is reverted on an exception, and without
                                        // firing the listener, so no second request is sent.
                                        marketPushSwitch.setCheckedImmediatelyNoEvent(!isChecked);
                                        RDLog.e("同步营销推送开关异常！%s", t);
                                        // Besides being logged, the throwable is passed to
                                        // ErrorHandler.
                                        ErrorHandler.handle(t);
                                    });
                        });
                    });

        } else {
            findViewById(R.id.market_push_layout).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked on every resume, so returning from the settings screen opened above updates the
        // banner.
        if (notificationManager.areNotificationsEnabled()) {
            //已打开通知
            bannerView.setVisibility(View.GONE);
        } else {
            //未打开通知
            bannerView.setVisibility(View.VISIBLE);
        }

        // The switch is set to the negation of the result, so a true result unchecks it.
        AppConfig.getInstance().isTagRemoved(pushTag)
                .a(AndroidSchedulers.mainThread())
                .a((Consumer<Boolean>) isOpen -> infoPushSwitch.setChecked(!isOpen));
    }
}
