/*
 * Hosts account detail pages in a ViewPager with a page indicator. The asset and holding pages are
 * always present, plus an unused-asset page when the current account passes the permission check.
 * switchToPage opens the screen at a chosen page through the initPage extra. Selecting a page
 * records an analytics event and changes the notice button's visibility; that button opens the
 * account notice URL in a JockeyActivity. A logout_event broadcast finishes the screen; its
 * receiver is registered in setupContent and removed in onDestroy.
 */
package com.zenbedex.ui.personal;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import com.zenbedex.AccountManager;
import com.zenbedex.R;
import com.zenbedex.common.AppUtils;
import com.zenbedex.config.AppConfig;
import com.zenbedex.core.base.Analytics;
import com.zenbedex.core.base.BaseActivity;
import com.zenbedex.core.base.BasePage;
import com.zenbedex.jockey.JockeyActivity;
import com.zenbedex.ui.pager.PortfolioPagerAdapter;
import com.zenbedex.widget.CenterScaleIndicator;

import java.util.ArrayList;
import java.util.List;

public class AccountDetailActivity extends BaseActivity {
    private View notifyView;
    private PortfolioPagerAdapter pagerAdapter;
    private List<BasePage> pages = null;
    private ViewPager viewPager;
    private final BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            AccountDetailActivity.this.finish();
        }
    };

    public static void switchToPage(final Context context, int pageIndex) {
        final Intent intent = new Intent(context, AccountDetailActivity.class);
        // Only indexes 0 to 2 are kept. Anything else, such as -1 or 5, opens the first page.
        if ((pageIndex < 0) || (pageIndex >= 3)) {
            pageIndex = 0;
        }
        intent.putExtra("initPage", pageIndex);
        // A Context that is not an Activity gets an extra flag added to the intent before
        // startActivity.
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        context.startActivity(intent);
    }

  public void setupContent()
  {
    ArrayList pageList = new ArrayList();
    pageList.add(new AssetPage(this, getString(R.string.asserts)));
    pageList.add(new HoldingPage(this, getString(R.string.holding_tab)));
    // The third page is added only when this permission check passes, so the pager holds either
    // two or three pages.
    if (AccountManager.getInstance().hasPermissionForCurrent(3145728L)) {
      pageList.add(new UnusedAssetPage(this, getString(R.string.leave_unused_assert_project)));
    }
    this.pagerAdapter = new PortfolioPagerAdapter(pageList);
    setContentView(R.layout.activity_account_detail);
    findViewById(R.id.account_close_button).setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        AccountDetailActivity.this.finish();
      }
    });
    this.notifyView = findViewById(R.id.notify);
    this.notifyView.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        String url = AppConfig.getInstance().getAccountNoticeUrl();
          JockeyActivity.start(AccountDetailActivity.this.getActivityContext(), url);
      }
    });
    this.viewPager = ((ViewPager)findViewById(com.zenbedex.finance.app.R.id.viewPager));
    CenterScaleIndicator indicator = (CenterScaleIndicator)findViewById(com.zenbedex.finance.app.R.id.pagerIndicator);
    this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
    {
      // Maps the selected position to its analytics event id. Positions past 2 give an empty id.
      private String pageTrackingId(int position)
      {
        switch (position)
        {
        case 0: 
          return "V2_T4_08_001";
        case 1: 
          return "V2_T4_08_002";
        case 2: 
          return "V2_T4_09_001";
        default: 
          return "";
        }
      }
      
      public void onPageScrollStateChanged(int state) {}
      
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
      
      public void onPageSelected(int position)
      {
        Analytics.trackEvent(AccountDetailActivity.this.getActivityContext(), pageTrackingId(position));
        // The notice button gets a different visibility on the third page than on the first two.
        AccountDetailActivity.this.notifyView.setVisibility(position == 2 ? 4 : 0);
      }
    });
    this.viewPager.setAdapter(this.pagerAdapter);
    // Without an initPage extra the pager starts on page 0.
    int i = getIntent().getIntExtra("initPage", 0);
    this.viewPager.setCurrentItem(i);
    indicator.setViewPager(this.viewPager);
    AppUtils.registerReceiver(this.logoutReceiver, new String[] { "logout_event" });
  }
  
  protected void onDestroy()
  {
    super.onDestroy();
    AppUtils.unregisterReceivers(new BroadcastReceiver[] { this.logoutReceiver });
  }
  
  protected void onResume()
  {
    super.onResume();
    // pagerAdapter is only created in setupContent. When it exists, resume is forwarded to it.
    if (this.pagerAdapter != null) {
      this.pagerAdapter.dispatchResume();
    }
    if ((this.pages != null) && (this.viewPager != null)) {
      this.pages.get(this.viewPager.getCurrentItem()).setUserVisibleHint(true);
    }
  }
}
