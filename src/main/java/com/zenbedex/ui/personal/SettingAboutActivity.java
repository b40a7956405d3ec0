/*
 * Shows the about screen: a version label tagged by server type, an optional CMS-provided
 * variation link, the terms and privacy PDF, a developer settings entry, and a button that uploads
 * the packed app log. initView loads the variation, writes the version and binds the rows.
 * bindListeners also looks up the progress view, which the report click shows and the upload
 * callback hides.
 */
package com.zenbedex.ui.personal;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.zenbedex.AccountManager;
import com.zenbedex.R;
import com.zenbedex.config.AppConfig;
import com.zenbedex.config.CmsRepository;
import com.zenbedex.common.AppUtils;
import com.zenbedex.core.base.BaseActivity;
import com.zenbedex.http.action.Data;
import com.zenbedex.http.info.DeviceInfo;
import com.zenbedex.http.json.GsonHelper;
import com.zenbedex.http.model.CMSEntriesResp;
import com.zenbedex.http.model.UploadFileResp;
import com.zenbedex.jockey.JockeyActivity;
import com.zenbedex.reportlibrary.RDLog;
import com.zenbedex.reportlibrary.RDReportManager;
import com.zenbedex.reportlibrary.util.SimpleAsyncTask;
import com.zenbedex.reportlibrary.util.SimpleHttpUtils;
import com.zenbedex.ui.PDFActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;

public class SettingAboutActivity extends BaseActivity {

    private TextView versionView;

    private View developView;

    private View progressView;

    private TextView settlementView;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SettingAboutActivity.class));
    }

    /**
     * Fetches the variation entry from CmsRepository. The label hides only when both name and
     * jumpUrl are empty. With a name but no jumpUrl, it stays visible without compound drawables
     * or a click handler; with a jumpUrl, tapping opens that URL in JockeyActivity. Failures are
     * only logged.
     */
    private void loadVariation() {
        CmsRepository.instance.getVariation().a(AndroidSchedulers.mainThread()).a(new Consumer<CMSEntriesResp.VariationBean>() {
            @Override
            public void accept(final CMSEntriesResp.VariationBean variationBean) throws Exception {
                TextView tvVariation = (TextView) findViewById(R.id.setting_variation);
                tvVariation.setText(variationBean.name);
                tvVariation.setVisibility(TextUtils.isEmpty(variationBean.jumpUrl) && TextUtils.isEmpty(variationBean.name) ? View.GONE : View.VISIBLE);
                if (TextUtils.isEmpty(variationBean.jumpUrl)) {
                    tvVariation.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else {
                    tvVariation.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String url = variationBean.jumpUrl;
                            JockeyActivity.start(getContext(), url);
                        }
                    });
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                RDLog.e("check variation fail -> %s", throwable.toString());
            }
        });
    }

    /**
     * Runs the upload through SimpleAsyncTask. onCall packs the log file and posts it to the API's
     * /v1/applog with the user's uin string and the UMENG_CHANNEL meta-data value, or
     * "default_channel" when that is absent. It then parses the reply into Data<UploadFileResp>.
     */
    private void uploadLog() {
        SimpleAsyncTask.post(new SimpleAsyncTask.Callback<Data<UploadFileResp>>() {

            // Kept from onCall so onEnd can report the size of the uploaded file.
            private File logFile;

            @Override
            public Data<UploadFileResp> onCall() throws Exception {
                String channel = DeviceInfo.getMetaData(AppUtils.getAppContext(), "UMENG_CHANNEL", "default_channel");
                String url = AppConfig.getInstance().getApiBaseUrl() + "/v1/applog";
                logFile = RDReportManager.getInstance().packLogFile(true);
                String json = SimpleHttpUtils.postLog(url, AccountManager.getInstance().getUinString(), logFile, SettingAboutActivity.this.getApplication(), channel);
                return GsonHelper.fromJson(json, new TypeToken<Data<UploadFileResp>>() {
                }.getType());
            }

            @Override
            public void onEnd(Data<UploadFileResp> uploadFileRespData) {
                if (uploadFileRespData == null) {
                    showToast(getResources().getString(R.string.upload_failed));
                } else if (uploadFileRespData.code == 0) {
                    showToast(getResources().getString(R.string.upload_succeed, Formatter.formatFileSize(SettingAboutActivity.this.getApplication(), logFile.length())));
                } else {
                    showToast(uploadFileRespData.error);
                }
                progressView.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_settings_about);
        versionView = (TextView) findViewById(R.id.version_name);
        developView = findViewById(R.id.setting_develop);
        settlementView = (TextView) findViewById(R.id.settlement);
        loadVariation();
        showVersion();
        bindListeners();
    }

    public void bindListeners() {
        findViewById(R.id.settlement_layout).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String pdfPostfixUrl = "/hybrid/pdf/Electronic_Platform_Terms_and_Conditions_Privacy_Policy.pdf";
                // The timestamp query gives each tap a distinct URL, so a copy cached under an
                // earlier URL isn't reused.
                pdfPostfixUrl += "?ts=" + System.currentTimeMillis();
                PDFActivity.start(getContext(), Uri.parse(AppConfig.getInstance().getWebBaseUrl() + pdfPostfixUrl), settlementView.getText().toString(), getString(R.string.setting_disclaimer));
            }
        });

        developView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                launchActivity(SettingAboutActivity.this, DeveloperSettingActivity.class, null);
            }
        });

        // Looked up here, before the report listener that shows it and the upload callback that
        // hides it.
        progressView = findViewById(R.id.progressbar);
        findViewById(R.id.setting_report).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                RDLog.i("setting_reporting");
                progressView.setVisibility(View.VISIBLE);
                uploadLog();
            }
        });
    }

    /**
     * Example: a build number resource of "57" with server type 1 gives "v2.8.0(Build 57)_D".
     * Types 0 to 3 map to no suffix, _D, _B and _S, and any other value maps to _other.
     */
    public void showVersion() {
        String buildNumberString = "(Build " + AppUtils.getString(R.string.build_number) + ")";
        int serverType = AppConfig.getInstance().getServerType();
        String name = "2.8.0" + buildNumberString;
        switch (serverType) {
            case 0:
                versionView.setText("v" + name);
                break;

            case 1:
                versionView.setText("v" + name + "_D");
                break;

            case 2:
                versionView.setText("v" + name + "_B");
                break;

            case 3:
                versionView.setText("v" + name + "_S");
                break;

            default:
                versionView.setText("v" + name + "_other");
                break;

        }
    }
}
