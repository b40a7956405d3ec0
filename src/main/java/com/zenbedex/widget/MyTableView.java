/*
 * Builds the personal page's vertical list of option rows from a layout and binds clicks that open
 * web pages in JockeyActivity. For mock trading, a logged-out user sets the static
 * pendingTradeJump flag and is sent to login; resumePendingTrade then finishes that jump if the
 * login succeeded. refreshDynamicItem fetches the config for the dynamic row and sets its
 * visibility, icon and title. It also sets the URL that the row's click handler opens.
 */
package com.zenbedex.widget;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zenbedex.AccountManager;
import com.zenbedex.R;
import com.zenbedex.app.ApiService;
import com.zenbedex.app.AppConfig;
import com.zenbedex.core.base.Analytics;
import com.zenbedex.jockey.JockeyActivity;
import com.zenbedex.reportlibrary.RDLog;
import com.zenbedex.ui.personal.LoginRegisterActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class MyTableView extends LinearLayout {

  private final OptionItemLayout dynamicItem;
  /**
   * Null until refreshDynamicItem succeeds with a visible tab; clicks before that only log a
   * warning.
   */
  private String contentUrl;

  public MyTableView(Context context) {
    this(context, null);
  }

  public MyTableView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MyTableView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setOrientation(VERTICAL);

    inflate(context, R.layout.personal_option_layout, this);

    dynamicItem = (OptionItemLayout) findViewById(R.id.dynamic_item);

    bindClicks(context);
  }

  /**
   * Static, so it is shared by all instances and outlives any single view.
   */
  public static boolean pendingTradeJump;

  public static void resumePendingTrade(Activity a) {
    if (pendingTradeJump) {
      if (a != null && AccountManager.getInstance().isLoggedIn()) {
        JockeyActivity.start(a, AppConfig.getInstance().getMockTradeUrl());
      }
    }

    // The flag is cleared even when no jump happened, so a cancelled login cannot trigger the page
    // later.
    pendingTradeJump = false;
  }

  private void bindClicks(Context context) {
    // Clicks are bound only when the context is itself an Activity; otherwise the rows get no
    // click handlers.
    if (context instanceof Activity) {
      Activity a = (Activity) context;

      dynamicItem.setOnClickListener(v -> {
        if (TextUtils.isEmpty(contentUrl)) {
          RDLog.w("dynamic jump url in mine is empty");
          return;
        }

        JockeyActivity.start(a, contentUrl);
      });

      findViewById(R.id.yy_school).setOnClickListener(v -> {
        Analytics.onEvent(context, "V2_T4_17_001");
        JockeyActivity.start(a, AppConfig.getInstance().getSchoolUrl());
      });

      findViewById(R.id.mock_trade).setOnClickListener(v -> {
        Analytics.onEvent(context, "V2_T4_18_001");
        if (!AccountManager.getInstance().isLoggedIn()) {
          pendingTradeJump = true;
          LoginRegisterActivity.start(a, 1, 0);
          return;
        }

        JockeyActivity.start(a, AppConfig.getInstance().getMockTradeUrl());
      });

      findViewById(R.id.help_service).setOnClickListener(v -> {
        Analytics.onEvent(context, "V2_T4_19_001");
        JockeyActivity.startWithStyle(a, AppConfig.getInstance().getHelpServiceUrl(), true, 2);
      });
    }
  }

  public void refreshDynamicItem() {
    ApiService.getInstance()
        .getDynamicTab()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(data -> {
          if (!data.dynamicTabResp.visibility) {
            dynamicItem.setVisibility(View.GONE);
          } else {
            dynamicItem.setVisibility(View.VISIBLE);

            if (data.drawable != null) {
              dynamicItem.setIconDrawable(data.drawable);
            }

            // set title
            String title = "";
            // The "zh-hans" language takes the simplified title and any other language the
            // traditional one; an empty choice keeps the row's current title.
            if ("zh-hans".equals(AppConfig.getInstance().getLanguage())) {
              if (!TextUtils.isEmpty(data.dynamicTabResp.title.simplify)) {
                title = data.dynamicTabResp.title.simplify;
              }
            } else {
              if (!TextUtils.isEmpty(data.dynamicTabResp.title.traditional)) {
                title = data.dynamicTabResp.title.traditional;
              }
            }

            if (!TextUtils.isEmpty(title)) {
              dynamicItem.setTitle(title);
            }

            // contentUrl changes only in the visible branch; a hidden row keeps its old URL.
            this.contentUrl = data.dynamicTabResp.contentUrl;
          }
        }, e -> {
          // Errors are only logged, and the row keeps its previous state.
          RDLog.i("when refreshing dynamic item, error = %s", e);
        });
  }
}
