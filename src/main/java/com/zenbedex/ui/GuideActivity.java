/*
 * Shows a three-page swipeable introduction and records in the guide_cache preferences that it has
 * been shown, which isGuideShown reads back. initView has to build the pages before setupListeners
 * runs, because the listeners attach to views found during page setup. The last page hides the
 * page indicator and offers a skip button, plus a login button for logged-out users. Skipping, or
 * receiving a login_event broadcast, opens FragmentMainActivity, and onDestroy unregisters that
 * receiver.
 */
package com.zenbedex.ui;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.zenbedex.AccountManager;
import com.zenbedex.R;
import com.zenbedex.common.AppUtils;
import com.zenbedex.common.prefs.SharedPrefs;
import com.zenbedex.core.base.BaseActivity;
import com.zenbedex.ui.adapter.TitledPagerAdapter;
import com.zenbedex.ui.personal.LoginRegisterActivity;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {
    private ViewPager viewPager;
    private ImageView indicatorView;
    private ImageView skipView;
    /**
     * The three inflated page views, in swipe order, handed to TitledPagerAdapter.
     */
    private List<View> pageViews;
    private TitledPagerAdapter pagerAdapter;
    private ImageView loginButton;
    private BroadcastReceiver loginReceiver;

    /**
     * Index 2 is the last of the three pages: the indicator gives way to the skip button and, for
     * a logged-out user, the login button. Pages 0 and 1 hide both buttons and show that page's
     * indicator image.
     */
    private void updateIndicator(int index) {
        if (index == 2) {
            indicatorView.setVisibility(View.GONE);
            skipView.setVisibility(View.VISIBLE);
            if (!AccountManager.getInstance().isLoggedIn()) {
                loginButton.setVisibility(View.VISIBLE);
            }
        } else {
            indicatorView.setVisibility(View.VISIBLE);
            loginButton.setVisibility(View.GONE);
            skipView.setVisibility(View.GONE);
            ImageView target = indicatorView;
            int resId = R.drawable.guide_indicator_one;
            if (index == 1) {
                resId = R.drawable.guide_indicator_two;
            }
            target.setImageResource(resId);
        }
    }

    /**
     * False until markGuideShown has written "guide_37" to the guide_cache store.
     */
    public static boolean isGuideShown(Context context){
        SharedPrefs guideCache = getGuideCache(context);
        return guideCache.getBoolean("guide_37", false);
    }

    private static SharedPrefs getGuideCache(Context context) {
        return SharedPrefs.get(context, "guide_cache", true);
    }

    @SuppressLint("InflateParams")
    private void initPages() {
        LayoutInflater inflater = LayoutInflater.from(this);
        pageViews = new ArrayList<>();
        pageViews.add(inflater.inflate(R.layout.first, null));
        pageViews.add(inflater.inflate(R.layout.second, null));
        pageViews.add(inflater.inflate(R.layout.third, null));

        pagerAdapter = new TitledPagerAdapter(pageViews);

        viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(pagerAdapter);

        skipView = findViewById(R.id.tv_taste);
        loginButton = findViewById(R.id.bt_login);
        indicatorView = findViewById(R.id.indicator);

    }

    private void openLoginPage() {
        LoginRegisterActivity.Companion.start(this,1, 1);
    }

    @Override
    public void initView() {
        setContentView(R.layout.guide);
        initPages();
        // The flag is written as soon as the guide opens, so leaving it early still counts as
        // shown.
        markGuideShown();
        setupListeners();
    }

    public void setupListeners() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                updateIndicator(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        skipView.setOnClickListener(view-> openActivity(GuideActivity.this, FragmentMainActivity.class, null));
        loginButton.setOnClickListener( view-> openLoginPage());
        // A login_event broadcast also moves on to the main screen.
        loginReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                openActivity(GuideActivity.this, FragmentMainActivity.class, null);
            }
        };
        AppUtils.registerReceiverActions(loginReceiver, new String[]{"login_event"});
    }

    public void markGuideShown() {
        setSwipeBackEnabled(false);
        SharedPrefs guideCache = getGuideCache(this);
        guideCache.putBoolean("guide_37", true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver that setupListeners registered.
        AppUtils.unregisterReceivers(new BroadcastReceiver[]{loginReceiver});
    }
}
