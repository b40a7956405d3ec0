/*
 * Shows the full text of one news item, notice or report for a security. The start methods put the
 * item, security info, a type code and a subtitle into the intent. initViews reads those extras,
 * shows the item's title, source and time straight away, and then has loadDetail ask the presenter
 * for the detail that matches the type. Data delivered to onReceive goes to onDetailLoaded, which
 * either replaces the header and body or shows the error layout, whose retry runs loadDetail
 * again. A notice that has a link gets a clickable line that opens the attachment according to the
 * item's file type.
 */
package com.zenbedex.ui.market;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import androidx.core.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.zenbedex.R;
import com.zenbedex.common.rx.ObserverAdapter;
import com.zenbedex.common.util.FileHelper;
import com.zenbedex.core.base.BaseActivity;
import com.zenbedex.presenter.market.InfoListPresenter;
import com.zenbedex.graph.layout.RichFrameLayout;
import com.zenbedex.http.action.Data;
import com.zenbedex.http.action.Receiver;
import com.zenbedex.http.helper.FileTypeMapper;
import com.zenbedex.http.model.market.SecurityBasicInfo;
import com.zenbedex.model.SecurityListInfoDetail;
import com.zenbedex.model.SecurityListInfoItem;
import com.zenbedex.reportlibrary.RDLog;
import com.zenbedex.ui.PDFActivity;
import com.zenbedex.util.DownloadHelper;
import com.zenbedex.widget.GuideTitle;
import com.zenbedex.widget.ToastUtils;

import io.reactivex.c.h;
import io.reactivex.q;

import java.io.File;

/**
 * Every field is filled in initViews, and loadDetail and openAttachment depend on itemInfo and
 * basicInfo being non-null by the time they run.
 */
public class InfoListDetailActivity extends BaseActivity implements Receiver {
    private SecurityListInfoItem itemInfo;
    private SecurityBasicInfo basicInfo;
    private int infoType;
    private InfoListPresenter presenter;
    private RichFrameLayout richLayout;
    /**
     * Set to true after the first successful response and never set back to false. It is passed to
     * the error layout's show call alongside contentView.
     */
    private boolean loaded = false;

    private TextView centerTitleView;
    private TextView titleView;
    private TextView sourceView;
    private TextView timeView;
    private TextView contentView;

    /**
     * Does nothing when context is not an Activity. The extra keys must match the ones initViews
     * reads back with getSerializableExtra and getIntExtra.
     */
    public static void start(Context context, SecurityListInfoItem item, SecurityBasicInfo basicInfo, int type, String title) {
        if (context instanceof Activity) {
            Intent intent = new Intent(context, InfoListDetailActivity.class);
            intent.putExtra("itemInfo", item);
            intent.putExtra("basicInfo", basicInfo);
            intent.putExtra("infoType", type);
            intent.putExtra("secondTitle", title);
            context.startActivity(intent);
        }
    }

    /**
     * Builds a minimal item from the given strings and always sends type 1, so the detail is
     * loaded and labelled as news. Only the market and security codes go into basicInfo.
     */
    public static void startFromStrings(Context context, String title, String content, String source, String time, String marketCode, String securityCode, String secondTitle) {
        if (context instanceof Activity) {
            SecurityListInfoItem itemInfo = new SecurityListInfoItem(title, time, source);
            itemInfo.setSource(source);
            SecurityBasicInfo basicInfo = SecurityBasicInfo.newBuilder().marketCode(marketCode).securityCode(securityCode).build();
            Intent intent = new Intent(context, InfoListDetailActivity.class);
            intent.putExtra("itemInfo", itemInfo);
            intent.putExtra("basicInfo", basicInfo);
            intent.putExtra("infoType", 1);
            intent.putExtra("secondTitle", secondTitle);
            context.startActivity(intent);
        }
    }

    /**
     * Replaces the view's whole text with the notice-file title followed by the click-to-open
     * string, and only the second part is clickable. For example, if the title is 6 characters
     * long, the span covers index 6 to the end.
     */
    private void setLinkText(TextView textView, final String link) {
        final String text = getString(R.string.notice_file_title);
        String totalStr = text + getString(R.string.clickopen);
        final int linkColor = ContextCompat.getColor(this, R.color.st_bg_common_master_blue);
        SpannableString spannableString = new SpannableString(totalStr);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(linkColor);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                openAttachment(link);
            }
        }, text.length(), totalStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // ClickableSpan only gets clicks when LinkMovementMethod is set, and the transparent
        // highlight hides the press background.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setText(spannableString);
    }

    /**
     * Draws two lines: the main text at 15dp in the main colour, and the newline plus subtitle at
     * 12dp in half white. For example, with "News" the spans cover 0–4 and 4–end.
     */
    private void setTitleAndSubtitle(TextView textView, String mainStr, String subStr) {
        String totalStr = mainStr + "\n" + subStr;
        SpannableString ss = new SpannableString(totalStr);
        int mainTextColor = ContextCompat.getColor(this, R.color.bg_common_stock_hint_white);
        int subTextColor = ContextCompat.getColor(this, R.color.half_white);
        ss.setSpan(new ForegroundColorSpan(mainTextColor), 0, mainStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(15, true), 0, mainStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(subTextColor), mainStr.length(), totalStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(12, true), mainStr.length(), totalStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setLineSpacing(5.0f, 1.0f);
        textView.setText(ss);
    }

    /**
     * The handling is picked from itemInfo.type, not from the link's extension. PDF goes to the
     * in-app viewer, the four document types are fetched and handed to another app, and URL opens
     * through ACTION_VIEW.
     */
    private void openAttachment(final String attachmentName) {
        final String url = attachmentName;
        final FileTypeMapper fileType = FileTypeMapper.getFileType(itemInfo.type);
        switch (fileType) {
            case PDF:
                Uri uri = Uri.parse(attachmentName);
                PDFActivity.start(this, uri, getString(R.string.notice));
                break;
            case HTML:
            case XLS:
            case DOC:
            case TXT:
                // The loading indicator is switched off in both onNext and onError.
                showLoading(true);
                // use the cached file when it has content, otherwise download it first
                q.a(FileHelper.getCacheFile(this, getFileName(attachmentName))).a(new h<File, q<File>>() {
                    @Override
                    public q<File> apply(File file) throws Exception {
                        if (file.length() > 0) {
                            return q.a(file);
                        }
                        return DownloadHelper.download(url, file);
                    }
                }).a(io.reactivex.a.b.a.a()).subscribe(new ObserverAdapter<File>() {
                    @Override
                    public void onNext(File file) {
                        showLoading(false);
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        // The read-URI grant lets the receiving app open the content Uri built by
                        // FileHelper for the cached file, and the MIME type comes from the mapped
                        // file type.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setDataAndType(FileHelper.getUriForFile(getActivity(), file), fileType.getMimeType());
                        startActivity(intent);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showLoading(false);
                        ToastUtils.show(e.getLocalizedMessage());
                    }
                });
                break;
            // A URL is handed over with data only and no MIME type, so the system resolves the
            // handler from the Uri.
            case URL:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(attachmentName));
                startActivity(intent);
                break;
            // Any other mapped type only shows a toast.
            default:
                ToastUtils.show(R.string.un_known_file_type);
                break;
        }
    }

    /**
     * The last path segment becomes the cache file name, so links ending in the same segment share
     * one cache file. Uri.getLastPathSegment returns null when there are no path segments. If
     * parsing throws, the whole string is used as the name.
     */
    private String getFileName(String attachmentName) {
        try {
            Uri url = Uri.parse(attachmentName);
            return url.getLastPathSegment();
        } catch (Exception e) {
            RDLog.e("fail to get name error = %s", e);
        }
        return attachmentName;
    }

    /**
     * Type codes: 2 is notice, 3 is report, and anything else, including the default 1, is news.
     */
    private String getTypeLabel() {
        switch (infoType) {
            case 2:
                return getString(R.string.notice);
            case 3:
                return getString(R.string.report);
            default:
                return getString(R.string.news);
        }
    }

    /**
     * Shows progress before the request. Notices are requested by id alone, while reports and news
     * also send basicInfo. This runs on the first load and on every retry.
     */
    private void loadDetail() {
        richLayout.showProgress();
        switch (infoType) {
            case 3:
                presenter.requestReportDetail(basicInfo, itemInfo.id);
                break;
            case 2:
                presenter.requestNoticeDetail(itemInfo.id);
                break;
            default:
                presenter.requestNewsDetail(basicInfo, itemInfo.id);
                break;
        }
    }

    @Override
    public void initViews() {
        // The views must be bound before the header is filled and before loadDetail shows progress
        // on richLayout.
        setContentView(R.layout.activity_info_list);
        GuideTitle titleBar = (GuideTitle) findViewById(R.id.guideTitle);
        centerTitleView = titleBar.getCenterTitle();
        titleView = (TextView) findViewById(R.id.title);
        sourceView = (TextView) findViewById(R.id.source);
        timeView = (TextView) findViewById(R.id.time);
        contentView = (TextView) findViewById(R.id.content);
        richLayout = (RichFrameLayout) findViewById(R.id.richFrameLayout);

        Intent intent = getIntent();
        itemInfo = (SecurityListInfoItem) intent.getSerializableExtra("itemInfo");
        basicInfo = (SecurityBasicInfo) intent.getSerializableExtra("basicInfo");
        infoType = intent.getIntExtra("infoType", 1);
        String secondTitle = intent.getStringExtra("secondTitle");
        // A missing subtitle becomes "", so the second line is empty but the centre title still
        // has two lines.
        setTitleAndSubtitle(centerTitleView, getTypeLabel(), secondTitle == null ? "" : secondTitle);

        // The header is filled from the list item first, so it shows while the detail is loading,
        // and onDetailLoaded overwrites it later.
        titleView.setText(itemInfo.title);
        sourceView.setText(itemInfo.source);
        timeView.setText(itemInfo.time);

        // The presenter has to exist before loadDetail runs, and the retry listener reuses it.
        presenter = new InfoListPresenter(this);
        getErrorLayout().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadDetail();
            }
        });
        loadDetail();
    }

    /**
     * Progress is hidden on both outcomes. On success, detail.content is shown, but for a notice
     * with a non-empty link setLinkText then replaces it with the open-attachment line. On
     * failure, the error layout is shown over contentView.
     */
    public void onDetailLoaded(Data<SecurityListInfoDetail> response) {
        RDLog.i("info detail resp %s", response);
        richLayout.hideProgress();
        if (response.isSuccess()) {
            getErrorLayout().hide();
            loaded = true;
            SecurityListInfoDetail detail = response.entity;
            titleView.setText(detail.title);
            sourceView.setText(detail.source);
            timeView.setText(detail.time);
            contentView.setText(detail.content);

            if (infoType == 2 && !TextUtils.isEmpty(detail.link)) {
                setLinkText(contentView, detail.link);
            }
        } else {
            RDLog.i("fail to get info detail code= %s,msg=%s", response.code, response.error);
            getErrorLayout().show(contentView, loaded);
        }
    }

    @Override
    public void onReceive(Object data) {
        // The cast to Data is checked, so any other object throws ClassCastException here. The
        // generic type is not checked.
        onDetailLoaded((Data<SecurityListInfoDetail>) data);
    }
}
