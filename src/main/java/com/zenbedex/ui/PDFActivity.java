/*
 * Shows a PDF from a URI, with a title and optional subtitle passed through the start methods. A
 * non-http URI is rendered at once. An http or https URI is first looked for in an app cache
 * directory under a name hashed from the URI, and downloaded there if absent, after which that
 * file is rendered. A failed download shows an error state whose retry runs the same load again.
 * currentPage follows scrolling so a later render opens where the reader was.
 */
package com.zenbedex.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zenbedex.R;
import com.zenbedex.common.AppUtils;
import com.zenbedex.common.listener.ObserverAdapter;
import com.zenbedex.common.util.HashUtils;
import com.zenbedex.common.util.ViewUtils;
import com.zenbedex.core.base.BaseActivity;
import com.zenbedex.pdfium.PdfDocument;
import com.zenbedex.pdfium.PdfiumCore;
import com.zenbedex.reportlibrary.RDLog;
import com.zenbedex.util.DownloadHelper;
import com.zenbedex.widget.pdf.OnPageChangeListener;
import com.zenbedex.widget.pdf.OnPageScrollListener;
import com.zenbedex.widget.pdf.PDFView;

import io.reactivex.c.h;
import io.reactivex.q;

import java.io.File;
import java.io.InterruptedIOException;

public class PDFActivity extends BaseActivity {

    private PDFView pdfView;
    private PdfDocument document = null;
    private PdfiumCore pdfiumCore;
    private int currentPage = 0;
    private Uri sourceUri;
    private Uri localUri;
    private View loadingView;

    /**
     * The title and URI travel as extras, and initViews finishes the activity when the URI extra
     * is missing.
     */
    public static void start(@NonNull Context context, @NonNull Uri uri, @NonNull String pdfTitle) {
        Intent intent = new Intent(context, PDFActivity.class);
        intent.putExtra("pdfTitle", pdfTitle);
        intent.putExtra("uriValue", uri);
        context.startActivity(intent);
    }

    /**
     * With a subtitle, initViews shows a two-line header instead of the single title.
     */
    public static void start(@NonNull Context context, @NonNull Uri uri, @NonNull String pdfTitle, @NonNull String subtitle) {
        Intent intent = new Intent(context, PDFActivity.class);
        intent.putExtra("pdfTitle", pdfTitle);
        intent.putExtra("uriValue", uri);
        intent.putExtra("subtitle", subtitle);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_pdf);
        findViewById(R.id.returnButton).setOnClickListener(v -> {
            goBack();
        });
        // A retry runs the download path again, which reuses the cached file if an earlier attempt
        // wrote one.
        getStateView().setOnRetryListener(v -> loadRemotePdf());
        loadingView = findViewById(R.id.pb_loading);
        setTitleBarVisible(false);
        initViews();
    }

    private void loadRemotePdf() {
        pdfView.setVisibility(View.GONE);
        getStateView().hide();
        // The prefix check matches both http and https. Other schemes are rendered directly by
        // initViews, so this returns without doing anything.
        if (!sourceUri.getScheme().startsWith("http")) {
            return;
        }
        loadingView.setVisibility(View.VISIBLE);
        ObserverAdapter viewSupport = new ObserverAdapter() {
            public void onFileReady(File f) {
                localUri = Uri.fromFile(f);
                showPdf();
            }

            @Override
            public void onComplete() {
                loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                // Picks one of three error codes: no network is checked first, then an
                // InterruptedIOException, then any other failure.
                int errorCode;
                if (!ViewUtils.isNetworkAvailable(AppUtils.getContext())) {
                    errorCode = 74625;
                } else if (e instanceof InterruptedIOException) {
                    errorCode = 74565;
                } else {
                    errorCode = 74665;
                }
                loadingView.setVisibility(View.GONE);
                getStateView().showErrorCode(PDFActivity.this, false,errorCode);
                RDLog.e("failed to get open pdf file error is %s" + e.getMessage());
            }

            @Override
            public void onNext(Object o) {
                // The value emitted here is the ready file, either found in the cache or just
                // downloaded.
                onFileReady((File) o);
            }
        };
        // The cache file is named by a hash of the full URI string, so the same URL maps to the
        // same file in "InfoFiles" and is reused once it exists.
        q.a(new File(ViewUtils.getDirectory(getApplicationContext(), "InfoFiles", true), HashUtils.hash(sourceUri.toString())))
                .a(new h() {
                    // reuse the cached file if present, otherwise download it
                    public q<File> openOrDownload(File f) throws Exception {
                        if (f.exists()) {
                            return q.a(f);
                        }
                        return DownloadHelper.download(sourceUri.toString(), f);
                    }

                    @Override
                    public Object apply(Object o) throws Exception {
                        return openOrDownload((File) o);
                    }
                }).a(io.reactivex.a.b.a.a())
                .subscribe(viewSupport);
    }

    @Override
    public int getStatusBarMode() {
        return 2;
    }

    public void initViews() {
        pdfiumCore = new PdfiumCore(this);
        Intent intent = getIntent();
        TextView titleText = findViewById(R.id.title);
        TextView secondTitle = findViewById(R.id.second_title);
        TextView subtitleView = findViewById(R.id.subtitle);
        final String subtitle = intent.getStringExtra("subtitle");
        String title = intent.getStringExtra("pdfTitle");
        // Without a subtitle only the main title view is used. With one, the main title view is
        // hidden and the title moves to the second-title view above the subtitle.
        if (TextUtils.isEmpty(subtitle)) {
            titleText.setText(title);
        } else {
            titleText.setVisibility(View.GONE);
            secondTitle.setVisibility(View.VISIBLE);
            subtitleView.setVisibility(View.VISIBLE);
            secondTitle.setText(title);
            subtitleView.setText(subtitle);
        }
        sourceUri = intent.getParcelableExtra("uriValue");
        // This check must come before getScheme is called below.
        if (sourceUri == null) {
            finish();
            return;
        }
        pdfView = findViewById(R.id.view_surface_main);
        if (sourceUri.getScheme().startsWith("http")) {
            loadRemotePdf();
        } else {
            localUri = sourceUri;
            showPdf();
        }
    }

    private void showPdf() {
        pdfView.setVisibility(View.VISIBLE);
        // Renders from localUri, which holds either the source URI or the cached download,
        // starting at currentPage. The scroll listener writes the latest page back, so a re-render
        // after a retry resumes there.
        pdfView.fromUri(localUri)
                .defaultPage(currentPage)
                .onPageScroll(new OnPageScrollListener() {
                    @Override
                    public void onPageScrolled(int currentPage, int currentOffset) {
                        PDFActivity.this.currentPage = currentPage;
                    }
                })
                .enableSwipe(true)
                .onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page) {
                        PDFActivity.this.pdfView.getDocumentMeta();
                    }
                })
                .spacing(8).load();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The document is closed only when one has been set.
        if (document != null) {
            pdfiumCore.closeDocument(document);
            RDLog.d("Close Document");
        }
    }
}
