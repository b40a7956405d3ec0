/*
 * Builds the settings screen: cache size and clearing, the rise and fall colour scheme, interface
 * language, notification state, account security, abnormal records and logout. Choices are made
 * through ContactHelper list dialogs whose item positions follow the option arrays built in
 * initView. The colour and language dialogs are created on first use and reused after that. A
 * language change saves a code to AppConfig and restarts the screen, while a colour change updates
 * AppConfig and the label in place.
 */
package com.zenbedex.ui.personal;

import android.content.Context;
import android.content.Intent;
import androidx.core.app.NotificationManagerCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbedex.AccountManager;
import com.zenbedex.R;
import com.zenbedex.config.AppConfig;
import com.zenbedex.common.AppUtils;
import com.zenbedex.common.storage.PreferenceStore;
import com.zenbedex.common.utils.FileHelper;
import com.zenbedex.common.utils.ViewUtils;
import com.zenbedex.core.base.Analytics;
import com.zenbedex.core.base.AnimationType;
import com.zenbedex.core.base.BaseActivity;
import com.zenbedex.util.LocaleUtils;
import com.zenbedex.widget.ContactHelper;
import com.zenbedex.widget.MessageDialog;

import java.io.File;
import java.util.Locale;

public class SettingsActivity extends BaseActivity {

    private TextView noticeHintView;

    private NotificationManagerCompat notificationManager;

    private final int FIRST_INDEX = 0;

    private final int SECOND_INDEX = 1;

    private String[] stockColorOptions;

    private String[] languageOptions;

    private TextView cacheSizeView;

    private TextView showColorView;

    private TextView languageView;

    private ContactHelper stockColorDialog;

    private ContactHelper languageDialog;

    private RelativeLayout accountSecurityLayout;

    private TextView exitButton;

    private View accountSettingView;

    private View logoutContainer;

    /**
     * Maps a language-dialog position to a code: 0 gives "zh-hant", while 1 and any other value
     * give "zh-hans", matching the order of languageOptions.
     */
    private String codeForIndex(int index) {
        switch (index) {
            case 0:
                return "zh-hant";

            case 1:
            default:
                return "zh-hans";
        }
    }

    /**
     * Compares by identity, so only the exact LocaleUtils.TRADITIONAL_CHINESE instance yields
     * "zh-hant"; every other locale, including null, yields "zh-hans".
     */
    private String codeForLocale(Locale locale) {
        if (locale == LocaleUtils.TRADITIONAL_CHINESE) {
            return "zh-hant";
        }
        return "zh-hans";
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingsActivity.class));
    }

    /**
     * Only hides the account rows when logged out; when logged in, they keep whatever visibility
     * they already have.
     */
    private void refreshAccountSecurityVisibility() {
        if (!AccountManager.getInstance().isLoggedIn()) {
            accountSecurityLayout.setVisibility(View.GONE);
            accountSettingView.setVisibility(View.GONE);
            logoutContainer.setVisibility(View.GONE);
            findViewById(R.id.abnormal_record).setVisibility(View.GONE);
        }
    }

    /**
     * Turns the current locale into a code, the code into a position, and the position into a
     * label. A position left at -1 falls through to the simplified label.
     */
    private void refreshLanguageText() {
        int index = -1;

        String lang = codeForLocale(LocaleUtils.getCurrentLocale());
        switch (lang) {
            case "zh-hant":
                index = 0;
                break;

            case "zh-hans":
                index = 1;
                break;

            default:
                break;
        }
        switch (index) {
            case 0:
                languageView.setText(getString(R.string.complex_traditional));
                break;

            case 1:
            default:
                languageView.setText(getString(R.string.simplified_chinese));
                break;
        }
    }

    private void refreshShowColorText() {
        if (AppConfig.getInstance().isGreenUp()) {
            showColorView.setText(getString(R.string.green_up_red_down));
        } else {
            showColorView.setText(getString(R.string.red_up_green_down));
        }
    }

    /**
     * Adds the preference store's reported size to the size of the InfoFiles storage folder;
     * callers divide the sum by 1,000,000 to show megabytes.
     */
    private long calculateCacheSize() {
        return PreferenceStore.instance.get(getApplicationContext()).getSize() + FileHelper.getFolderSize(ViewUtils.getStorageDir(this, "InfoFiles", true));
    }

    private void showStockColorDialog() {
        if (stockColorDialog == null) {
            // Position 1, green up and red down in stockColorOptions, turns green-up on; position
            // 0 turns it off.
            stockColorDialog = ContactHelper.builder().setCancelListener(view -> stockColorDialog.dismiss()).setItems(stockColorOptions).setTitle(getString(R.string.choose_stock_color)).setContext(getContext()).setOnItemClickListener((view, view1, index, id) -> {
                stockColorDialog.dismiss();
                AppConfig.getInstance().setGreenUp(index == SECOND_INDEX);
                refreshShowColorText();
            }).build();
        }
        assert stockColorDialog != null;
        stockColorDialog.show();
    }

    private void showLanguageDialog() {
        if (languageDialog == null) {
            // After the code is saved, the push registration is renewed. A fresh SettingsActivity
            // then replaces this one with the language transition, so the screen is rebuilt under
            // the new setting.
            languageDialog = ContactHelper.builder().setCancelListener(view -> languageDialog.dismiss()).setItems(languageOptions).setTitle(getString(R.string.choose_language_style)).setContext(getContext()).setOnItemClickListener((view, view1, index, id) -> {
                languageDialog.dismiss();
                AppConfig.getInstance().setLanguage(codeForIndex(index));
                AccountManager.getInstance().registerPushDevice();
                startActivity(new Intent(this, SettingsActivity.class));
                applyTransition(AnimationType.LANGUAGE_ACTION);
                finish();
            }).build();
        }
        assert languageDialog != null;
        languageDialog.show();
    }

    private void showCacheClearedDialog() {
        MessageDialog.builder().setMessage(getString(R.string.cache_has_been_cleared)).setPositiveButton(getString(R.string.sure), null).setCancelable(false).create(this).show();
    }

    private void showLogoutDialog() {
        String[] strs = {getString(R.string.logout)};
        // The dialog's single item logs out, closes this screen and reports the logout to
        // Analytics.
        ContactHelper.builder().setItemTextColor(AppUtils.getAppContext().getResources().getColor(R.color.st_text_common_stock_red)).setItems(strs).setOnItemClickListener((view, view1, index, id) -> {
            AccountManager.getInstance().logout();
            finish();
            Analytics.onLogout();
        }).setContext(this).build().show();
    }

    private void showClearCacheDialog() {
        String[] strs = {getString(R.string.confirm_to_clear_cache)};
        // Clears the preference store and the InfoFiles entries, then shows whatever size remains,
        // using the same rounding as initView.
        ContactHelper.builder().setItems(strs).setOnItemClickListener((view, view1, index, id) -> {
            PreferenceStore.instance.get(getApplicationContext()).clear();
            clearCacheFiles();
            double cacheSize = calculateCacheSize() / 1000000.0;
            String text = String.valueOf((int) (cacheSize + 0.5d)) + "M";
            cacheSizeView.setText(text);
        }).setContext(this).build().show();
    }

    /**
     * Deletes only the direct entries of InfoFiles. list() returns null when the folder can't be
     * listed, and File.delete fails on a non-empty subfolder, so such entries stay.
     */
    private void clearCacheFiles() {
        File dir = ViewUtils.getStorageDir(this, "InfoFiles", true);
        String[] fileNames = dir.list();
        if (fileNames != null && fileNames.length != 0) {
            int length = fileNames.length;
            int i = 0;
            while (i < length) {
                new File(dir, fileNames[i]).delete();
                i++;
            }
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_settings);
        accountSecurityLayout = (RelativeLayout) findViewById(R.id.accountSecurity);
        cacheSizeView = (TextView) findViewById(R.id.setting_cache);
        exitButton = (TextView) findViewById(R.id.exit_bt);
        showColorView = (TextView) findViewById(R.id.setting_showcolor_content);
        languageView = (TextView) findViewById(R.id.setting_language_content);
        accountSettingView = findViewById(R.id.account_setting);
        logoutContainer = findViewById(R.id.logout_container);
        // Rounds to whole megabytes: 2,600,000 gives 2.6, plus 0.5 is 3.1, and the cast shows
        // "3M". Anything under 500,000 shows "0M".
        double cacheSize = calculateCacheSize() / 1000000.0;
        String text = String.valueOf((int) (cacheSize + 0.5d)) + "M";
        cacheSizeView.setText(text);
        refreshShowColorText();
        refreshLanguageText();
        // Order matters: for colours, position 0 is red up and 1 is green up; for languages, 0 is
        // traditional and 1 is simplified, as codeForIndex expects.
        stockColorOptions = new String[]{getString(R.string.red_up_green_down), getString(R.string.green_up_red_down)};
        languageOptions = new String[]{getString(R.string.complex_traditional), getString(R.string.simplified_chinese)};
        noticeHintView = (TextView) findViewById(R.id.notice_hint);
        notificationManager = NotificationManagerCompat.from(this);
        bindListeners();
    }

    public void bindListeners() {
        findViewById(R.id.about_layout).setOnClickListener(view -> SettingAboutActivity.start(getContext()));

        findViewById(R.id.setting_showcolor).setOnClickListener(view -> showStockColorDialog());

        findViewById(R.id.setting_language).setOnClickListener(view -> showLanguageDialog());

        findViewById(R.id.setting_clear_cache).setOnClickListener(view -> {
            // A zero size skips the confirmation list and just reports that the cache is already
            // clear.
            if (calculateCacheSize() == 0) {
                showCacheClearedDialog();
            } else {
                showClearCacheDialog();
            }
        });

        exitButton.setOnClickListener(view -> showLogoutDialog());

        accountSecurityLayout.setOnClickListener(view -> startActivity(new Intent(getApplicationContext(), AccountSecurityActivity.class)));

        findViewById(R.id.notification_layout).setOnClickListener(view -> ViewUtils.launch(getContext(), NotificationSettingActivity.class));

        findViewById(R.id.abnormal_record).setOnClickListener(view -> ViewUtils.launch(getContext(), AbnormalRecordActivity.class));
    }

    /**
     * Rechecked on every resume because the login state or the system notification setting can
     * change while another screen is in front. The hint is empty when notifications are enabled.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshAccountSecurityVisibility();
        if (notificationManager.areNotificationsEnabled()) {
            noticeHintView.setText("");
        } else {
            noticeHintView.setText(R.string.not_open_remind);
        }
    }
}
