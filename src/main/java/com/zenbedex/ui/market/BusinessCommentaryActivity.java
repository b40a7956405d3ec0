/*
 * Shows a stock's business retrospect and prospect texts as swipeable, titled pages. start packs
 * the market code, stock code, name and a preferred page index into the intent. setupViews builds
 * the request, the pager and its adapter. bindData then attaches a result callback that turns the
 * response into pages, selects one and shows either the content or an error. The retry listener
 * reuses the same request object.
 */
package com.zenbedex.ui.market;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenbedex.R;
import com.zenbedex.common.util.ViewUtils;
import com.zenbedex.core.base.BaseActivity;
import com.zenbedex.data.request.StockDetailRequest;
import com.zenbedex.http.action.Data;
import com.zenbedex.http.model.market.HKCompanyResp;
import com.zenbedex.ui.adapter.TitledPagerAdapter;
import com.zenbedex.widget.CenterScaleIndicator;
import com.zenbedex.widget.SubtitleLayout;

import io.reactivex.c.g;
import io.reactivex.q;

import java.util.ArrayList;
import java.util.List;

public class BusinessCommentaryActivity extends BaseActivity {

    /**
     * Wraps the text in a ScrollView and stores the resolved title string as its tag, which the
     * adapter's getPageTitle reads back.
     */
    private View createPageView(@StringRes int titleRes, String content) {
        ScrollView scrollView = new ScrollView(this);
        TextView contentView = new TextView(this);
        contentView.setTextSize(15.f);
        int padding = ViewUtils.dp2px(this, 15.f);
        contentView.setPadding(padding, padding, padding, padding);
        contentView.setTextColor(ContextCompat.getColor(this, R.color.white_color_80));
        contentView.setText(content);
        scrollView.addView(contentView);
        scrollView.setTag(getString(titleRes));
        return scrollView;
    }

    /**
     * Builds zero, one or two pages and skips any section whose text is null or empty. Page
     * positions therefore depend on which sections exist: with only a prospect, that page sits at
     * position 0.
     */
    private List<View> buildPageViews(HKCompanyResp.OperatingStatusModel data) {
        List<View> pages = new ArrayList<>(2);
        if (!TextUtils.isEmpty(data.retrospect)) {
            pages.add(createPageView(R.string.business_retrospect, data.retrospect));
        }
        if (!TextUtils.isEmpty(data.prospect)) {
            pages.add(createPageView(R.string.business_prospect, data.prospect));
        }
        return pages;
    }


    public static void start(Context context, String marketCode, String stockCode, String stockName, int index) {
        Intent intent = new Intent(context, BusinessCommentaryActivity.class);
        intent.putExtra("market_code", marketCode);
        intent.putExtra("stock_code", stockCode);
        intent.putExtra("subtitle", stockName);
        intent.putExtra("default_index", index);
        ViewUtils.startActivity(context, intent);
    }

    private void bindData(q<Data<HKCompanyResp.OperatingStatusModel>> request,
                          CenterScaleIndicator tabIndicator,
                          ViewPager viewPager,
                          TitledPagerAdapter pagerAdapter) {
        request.c((g<Data<HKCompanyResp.OperatingStatusModel>>) data -> {
            if (data.isStrictSuccess()) {
                // The requested index is kept only if it fits the number of pages built, otherwise
                // it becomes 0. For example, default_index 1 with only the retrospect page falls
                // back to 0.
                int defaultIndex = getIntent().getIntExtra("default_index", 0);
                List<View> pages = buildPageViews(data.entity);
                int index = (defaultIndex >= 0 && defaultIndex < pages.size()) ? defaultIndex : 0;
                // The adapter gets a freshly built set of views; the list above only supplies the
                // page count for the clamp.
                pagerAdapter.setViews(buildPageViews(data.entity));
                viewPager.setCurrentItem(index, false);
                tabIndicator.setupWithViewPager(viewPager);
                getStatusLayout().showContent();
            } else {
                // The error view receives the strict error code and whether the indicator already
                // has tabs.
                getStatusLayout().showError(getActivityContext(), tabIndicator.getTabCount() > 0, data.getStrictCode());
            }
        });
    }

    @Override
    public void setupViews() {
        q<Data<HKCompanyResp.OperatingStatusModel>> request =
                new StockDetailRequest().getOperatingStatus(getIntent().getStringExtra("market_code"),
                        getIntent().getStringExtra("stock_code"));
        setContentView(R.layout.activity_business_commentary);
        SubtitleLayout subtitleLayout = findViewById(R.id.subtitle_layout);
        subtitleLayout.setSubtitle(getIntent().getStringExtra("subtitle"));

        CenterScaleIndicator tabIndicator = findViewById(R.id.indicator);
        ViewPager viewPager = findViewById(R.id.view_pager);
        // Titles come from each page view's tag; string concatenation turns a null tag into "null"
        // instead of throwing.
        TitledPagerAdapter pagerAdapter = new TitledPagerAdapter() {
            @Override
            @Nullable
            public CharSequence getPageTitle(int position) {
                return "" + getPageView(position).getTag();
            }
        };
        viewPager.setAdapter(pagerAdapter);
        // Retry calls bindData again with the same request object rather than building a new one.
        getStatusLayout().setRetryListener(view -> bindData(request, tabIndicator, viewPager, pagerAdapter));
        bindData(request, tabIndicator, viewPager, pagerAdapter);
    }
}
