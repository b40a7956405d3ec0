/*
 * Drives the splash screen. SplashPresenter decides what happens and calls back showAdvertise,
 * goGuide or goMain. An advertisement runs a countdown, and when the countdown finishes or is
 * skipped, the ad views are hidden and the presenter is asked for the next screen.
 */
package com.zenbedex.ui;

import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.belnorex.route.api.Router;

import com.zenbedex.AdvertiseCache;
import com.zenbedex.R;
import com.zenbedex.common.util.BitmapLoader;
import com.zenbedex.contract.SplashView;
import com.zenbedex.core.base.AnimationType;
import com.zenbedex.core.base.Analytics;
import com.zenbedex.core.base.BaseActivity;
import com.zenbedex.http.model.advertise.SplashResponseDataResp;
import com.zenbedex.jockey.JockeyActivity;
import com.zenbedex.mvp.presenter.SplashPresenter;

public class SplashActivity extends BaseActivity implements SplashView {

    private SplashPresenter presenter;
    private ImageView advertiseImage;
    private TextView timeLeftView;
    private CountDownTimer countDownTimer;


    @Override
    public void initView() {
        setContentView(R.layout.portfolio_splash_activity);
        setTitleBarEnabled(false);
        advertiseImage = (ImageView) findViewById(R.id.advertise_pic);
        timeLeftView = (TextView) findViewById(R.id.time_left);
        presenter = new SplashPresenter(this);
        presenter.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a pending countdown from calling hideAdViews, and with it navigateNext,
        // after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }


    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void goGuide() {
        launchActivity(this, GuideActivity.class, null);
        applyTransition(AnimationType.FADE_IN_FADE_OUT);

    }

    @Override
    public void goMain() {
        // The splash finishes first. A pending route held by the Router takes priority, and the
        // main screen opens only when no route was handled.
        finish();

        if (!Router.getInstance().handlePendingRoute(this)) {
            launchActivity(this, FragmentMainActivity.class, null);
            applyTransition(AnimationType.FADE_IN_FADE_OUT);
        }


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on the splash ends the whole process, not just this activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showAdvertise(SplashResponseDataResp.DataBean data) {
        // Ticks every 200 ms for data.duration seconds; onFinish hides the ad and moves on.
        countDownTimer = new CountDownTimer(data.duration * 1000, 200) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining seconds to the nearest whole number: 2700 ms gives 2.7 +
                // 0.5 = 3.2, shown as 3. A skippable ad reads as the skip label followed by the
                // number; otherwise the number is followed by S.
                String time = String.valueOf((int) (((double) millisUntilFinished / 1000.00) + 0.5));
                timeLeftView.setText(String.format("%s %s", data.canSkip() ? getString(R.string.skip) : time, data.canSkip() ? time : "S"));
            }

            @Override
            public void onFinish() {
                hideAdViews();
            }
        };
        countDownTimer.start();
        advertiseImage.setVisibility(View.VISIBLE);
        timeLeftView.setVisibility(View.VISIBLE);
        // The image is loaded from the local ad cache, keyed by the ad's md5.
        Bitmap bitmap = BitmapLoader.load(AdvertiseCache.getInstance().get(data.md5));
        advertiseImage.setImageBitmap(bitmap);

        advertiseImage.setOnClickListener(v -> {
            String link = data.clickLink;
            // A click with no link does nothing. Otherwise the event is logged and the link opens
            // in JockeyActivity.
            if (!TextUtils.isEmpty(link)) {
                Analytics.onEvent(this, "V2_T5_08_001");
                JockeyActivity.start(getActivity(), link);
            }
        });

        timeLeftView.setOnClickListener(v -> {
            // Skips only when the ad allows it. The timer is cancelled first so that onFinish
            // cannot navigate a second time.
            if (data.canSkip()) {
                countDownTimer.cancel();
                hideAdViews();
            }
        });


    }

    private void hideAdViews() {
        advertiseImage.setVisibility(View.GONE);
        timeLeftView.setVisibility(View.GONE);
        presenter.navigateNext(getPageContext());

    }
}
