/*
 * Shows one sentiment news item's full article. The item arrives as an intent extra, and its title
 * and time are shown at once. The symbol is split into market and security codes to build a
 * SecurityBasicInfo, which InfoListPresenter uses to fetch the detail by news id. The result
 * arrives through onReceive, is cast and handed to onDetailLoaded, which either fills the text
 * views or shows an error with a retry that calls loadData again.
 */
package com.zenbedex.ui.market;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.zenbedex.R;
import com.zenbedex.core.base.BaseActivity;
import com.zenbedex.presenter.market.InfoListPresenter;
import com.zenbedex.graph.layout.RichFrameLayout;
import com.zenbedex.http.action.Data;
import com.zenbedex.http.action.Receiver;
import com.zenbedex.http.model.market.SecurityBasicInfo;
import com.zenbedex.http.model.market.SentimentDetailData;
import com.zenbedex.model.SecurityListInfoDetail;
import com.zenbedex.reportlibrary.RDLog;
import com.zenbedex.widget.GuideTitle;

public class SentimentNewsListActivity extends BaseActivity implements Receiver {

    private SecurityBasicInfo securityInfo;

    private SentimentDetailData.News news;

    private TextView title;

    private TextView newsTitle;

    private TextView source;

    private TextView time;

    private TextView content;

    private InfoListPresenter presenter;

    /**
     * Set after the first successful load and passed to showError, so a later failure can take
     * into account that content is already showing.
     */
    private boolean loaded;

    private RichFrameLayout richLayout;

    private String marketCode, securityCode;

    private String newsId;


    /**
     * Starts the screen only when the context is an Activity; with any other context the call does
     * nothing.
     */
    public static void start(Context context, SentimentDetailData.News news){
        if(context instanceof Activity){
            Intent intent = new Intent(context, SentimentNewsListActivity.class);
            intent.putExtra("detail", news);
            context.startActivity(intent);
        }
    }

    /**
     * Shared by the first load and the retry button, so every attempt shows the progress
     * indicator.
     */
    private void loadData(){
        richLayout.showProgress();
        presenter.requestInfoDetail(securityInfo, newsId);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_info_list);
        GuideTitle guideTitle = (GuideTitle) findViewById(R.id.guideTitle);
        title = guideTitle.getCenterTitle();
        newsTitle = (TextView) findViewById(R.id.title);
        source = (TextView) findViewById(R.id.source);
        time = (TextView) findViewById(R.id.time);
        content = (TextView) findViewById(R.id.content);
        content.setMovementMethod(ScrollingMovementMethod.getInstance());
        richLayout = (RichFrameLayout) findViewById(R.id.richFrameLayout);
        // The "detail" extra must be present, because its fields are read right away.
        news = (SentimentDetailData.News) getIntent().getSerializableExtra("detail");
        title.setText(R.string.news_detail);
        newsTitle.setText(news.getTitle());
        time.setText(news.getNewsTime());
        String symbol = news.getSymbol();
        // The first two characters of the symbol become the market code and the rest becomes the
        // security code: "AB1234" gives "AB" and "1234". A symbol shorter than two characters
        // throws here.
        marketCode = symbol.substring(0, 2);
        securityCode = symbol.substring(2);
        newsId = news.getId();
        securityInfo = SecurityBasicInfo.newBuilder().marketCode(marketCode).securityCode(securityCode).build();
        presenter = new InfoListPresenter(this);

        getStateView().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });
        loadData();
    }

    /**
     * On success, the fetched title, source, time and content overwrite the values taken from the
     * intent. On failure the code and error are logged, and the intent's title and time stay on
     * screen.
     */
    public void onDetailLoaded(Data<SecurityListInfoDetail> data) {
        richLayout.hideProgress();
        if(data.isSuccess()) {
            getStateView().showContent();
            loaded = true;
            SecurityListInfoDetail info = data.entity;
            newsTitle.setText(info.title);
            source.setText(info.source);
            time.setText(info.time);
            content.setText(info.content);
        } else {
            RDLog.i("fail to get info detail code= %s,msg=%s", data.code, data.error);
            getStateView().showError(content, loaded);
        }

    }

    @Override
    public void onReceive(Object result) {
        // The presenter's result is assumed to be a Data of SecurityListInfoDetail; any other type
        // fails this cast.
        Data<SecurityListInfoDetail> detailData = (Data<SecurityListInfoDetail>) result;
        onDetailLoaded(detailData);
    }
}
