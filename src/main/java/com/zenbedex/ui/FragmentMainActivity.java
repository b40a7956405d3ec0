/*
 * Hosts the app's five main tabs in a RadioGroup. Each tab's fragment is created the first time
 * the tab is selected, and after that the fragments are hidden and shown inside one container.
 * initView wires things up in a fixed order: it restores the selected tab, runs the upgrade check
 * at most once per process, registers a broadcast receiver and a message listener, checks the tab
 * button (which fires the tab listener), loads server badges, checks the APK signature and checks
 * login state. The static currentTabName, together with the "tab" intent extra, carries the
 * selected tab across recreation. Server messages and broadcasts can end the session by showing a
 * dialog and logging out, and a second back press within two seconds exits the app.
 */
package com.zenbedex.ui;

import android.app.Dialog;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.belnorex.route.api.Router;

import com.zenbedex.AccountManager;
import com.zenbedex.AppStateManager;
import com.zenbedex.R;
import com.zenbedex.common.AppUtils;
import com.zenbedex.common.ErrorHandler;
import com.zenbedex.common.prefs.SharedPrefs;
import com.zenbedex.common.receiver.ActionReceiver;
import com.zenbedex.common.utils.DateUtils;
import com.zenbedex.common.utils.HashUtils;
import com.zenbedex.common.utils.ViewUtils;
import com.zenbedex.core.MyApplication;
import com.zenbedex.core.UpgradeChecker;
import com.zenbedex.core.base.Analytics;
import com.zenbedex.core.base.BaseActivity2;
import com.zenbedex.core.base.BaseFragment;
import com.zenbedex.data.ApiService;
import com.zenbedex.data.AppConfig;
import com.zenbedex.http.model.RedPointResp;
import com.zenbedex.http.model.UserKickOffResp;
import com.zenbedex.jockey.JockeyWebView;
import com.zenbedex.reportlibrary.RDLog;
import com.zenbedex.ui.information.InformationFragment;
import com.zenbedex.ui.market.MarketFragment;
import com.zenbedex.ui.personal.LoginRegisterActivity;
import com.zenbedex.ui.personal.PersonalFragment;
import com.zenbedex.ui.personal.VerifyLoginPwdActivity;
import com.zenbedex.ui.portfolio.PortfolioFragment;
import com.zenbedex.ui.trade.TradeFragment;
import com.zenbedex.util.LocaleUtils;
import com.zenbedex.util.MessageCenter;
import com.zenbedex.util.MessageListener;
import com.zenbedex.util.PermissionUtils;
import com.zenbedex.widget.MessageDialog;
import com.zenbedex.widget.badgeView.BadgeRadioButton;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Implements MessageListener so MessageCenter can deliver server messages to onMessage; initView
 * registers it and onDestroy unregisters it.
 */
public class FragmentMainActivity extends BaseActivity2 implements MessageListener {
    /**
     * Static, so the upgrade check runs at most once per process even when the activity is
     * recreated; it is set only after a check has actually run.
     */
    private static boolean startupCheckDone = false;
    /**
     * Index into tabFragments, tabNames and tabKeys; selectTab is the only place that changes it.
     */
    private int currentTab = 0;
    /**
     * One slot per tab, filled lazily by the tab listener; a null slot means that tab's fragment
     * has not been added to the container yet.
     */
    private BaseFragment[] tabFragments = new BaseFragment[5];
    /**
     * Tags given to the fragments when they are added to the container, indexed the same way as
     * tabFragments.
     */
    private static final String[] tabNames
            = {"portfolio", "trade", "contest", "markets", "personal"};
    /**
     * Names that currentTabName is compared against; restoreSelectedTab turns a match into an
     * index, so "marketstab" gives 3.
     */
    private static final String[] tabKeys = {
            "portfoliotab",
            "tradetab",
            "infotab",
            "marketstab",
            "metab"
    };
    /**
     * Static and package-visible so FragmentMainActivity_$AutoValueHelper can overwrite it from
     * the "tab" extra, and so the choice carries over to a new instance; it defaults to the
     * portfolio key.
     */
    static String currentTabName = tabKeys[0];
    /**
     * Time in ms of the last back press that showed the exit toast; 0 means there has been no such
     * press yet.
     */
    private long lastBackPressTime = 0;
    /**
     * The most recent login-expired dialog, checked so that a second message does not stack
     * another dialog on top.
     */
    private Dialog loginExpiredDialog;
    private AccountManager accountManager = AccountManager.getInstance();
    /**
     * True while the profile should be refetched on resume; it is cleared after a successful fetch
     * and set again by the logout_event broadcast.
     */
    private boolean needRefresh = true;
    private com.zenbedex.widget.QuoteSubscriberDialog connectionDialog;
    private BroadcastReceiver logoutReceiver;

    /**
     * Holds "my_point_key", which records that the personal tab has been opened and so suppresses
     * the personal badge.
     */
    private SharedPrefs myPointCache;
    private RadioGroup tabGroup;
    /**
     * Starts true so the first onResume reconnects MessageCenter; after that, onStop decides from
     * PermissionUtils.needsRecheck.
     */
    private boolean resumeNeedsRefresh = true;

    /**
     * Updates the static key together with the index so the two stay in step.
     */
    private void selectTab(int index) {
        currentTab = index;
        currentTabName = tabKeys[index];
    }

    /**
     * Maps a tab index to its radio button id; any index other than 1 to 4, including 0, falls
     * back to the portfolio button.
     */
    private int tabIdFor(int index) {
        switch (index) {
            case 1:
                return R.id.btnTrade;
            case 2:
                return R.id.btnInformation;
            case 3:
                return R.id.btnMarket;
            case 4:
                return R.id.btnPersonal;
            default:
                return R.id.btnPortfolio;
        }
    }

    /**
     * Shows the given view in a dialog 270dp wide whose confirm button opens
     * LoginRegisterActivity. Nothing is shown once the user is logged out, so callers must show it
     * before logging out. Nothing is shown either while an earlier such dialog is still open.
     */
    private void showDialogView(View view) {
        boolean isLoginById = AccountManager.getInstance().isLoggedIn();
        if (!isLoginById) {
            RDLog.i("用户已经没有登陆态，忽略异常弹窗请求");
            return;
        }

        if (loginExpiredDialog != null && loginExpiredDialog.isShowing()) {
            return;
        }
        com.zenbedex.dialog.BaseDialog dialog = new com.zenbedex.dialog.BaseDialog(getActivityContext(), R.style.DialogActivityStyle) {
            @Override
            public String getDialogTitle() {
                return null;
            }

            @Override
            public int getGravity() {
                return 0;
            }

            @Override
            public boolean cancelOnTouchOutside() {
                return true;
            }
        };
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewUtils.dp2px(getActivityContext(), 270.0F), ViewGroup.LayoutParams.WRAP_CONTENT);

        View ok = view.findViewById(R.id.confirm);
        ok.setOnClickListener(v -> {
            Intent intent = new Intent(getActivityContext(), LoginRegisterActivity.class);
            startActivity(intent);
            dialog.dismiss();
        });
        dialog.setContentView(view, params);
        dialog.showDialog();
        // Kept so the isShowing check above can drop repeat requests while this dialog is up.
        loginExpiredDialog = dialog;
    }

    @Override
    public void initView() {
        super.initView();
        Router.inject(this);
        // Maps currentTabName to currentTab before the layout exists; syncTabSelection later
        // checks the matching button.
        restoreSelectedTab();
        // Runs only when AppConfig enables the startup check and no check has run yet in this
        // process.
        if (!startupCheckDone && AppConfig.getInstance().isStartupCheckEnabled()) {
            UpgradeChecker upgradePackage = new UpgradeChecker(this);
            upgradePackage.check();
            startupCheckDone = true;
        }
        LocaleUtils.register(this);
        setContentView(R.layout.activity_main);

        // Handles the four actions registered further down; a language or client switch recreates
        // the activity.
        logoutReceiver = new ActionReceiver(this) {
            @Override
            public void handleReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if ("successModifyLanguage".equals(action) || "successSwitchClient".equals(action)) {
                    // Stores the current tab key in the intent before recreate, so the new
                    // instance, which gets the same intent, reopens the same tab.
                    getIntent().putExtra("tab", currentTabName);
                    recreate();
                } else if ("logout_event".equals(action)) {
                    // Only flags the profile for refetch; the fetch happens on the next onResume
                    // if the user is logged in by then.
                    needRefresh = true;
                } else if ("SHOW_ABNORMAL_DIALOG_HINT".equals(action)) {
                    // Asks the user to change the login password, with a button that leads to
                    // VerifyLoginPwdActivity.
                    MessageDialog messageDialog = MessageDialog.builder()
                            .title(getString(R.string.notify))
                            .message(getString(R.string.modify_password_hint))
                            .withButtons()
                            .positive(getString(R.string.mod_login_pwd), v -> {
                                Intent updatePasswordIntent = new Intent(getActivityContext(), VerifyLoginPwdActivity.class);
                                startActivity(updatePasswordIntent);
                            })
                            .negative(getString(R.string.i_know), null)
                            .build(getActivityContext());
                    messageDialog.setStyle(6);
                    messageDialog.showDialog();
                }
            }
        };

        tabGroup = findViewById(R.id.radio_group);
        // Fires on every check, including the one made by syncTabSelection in code, so the
        // starting tab's fragment is also created here.
        tabGroup.setOnCheckedChangeListener((group, checkedId) -> {
            boolean needAdd = false;
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            // Hides the outgoing fragment using the old currentTab, before the switch below moves
            // currentTab to the new index.
            if (tabFragments[currentTab] != null) {
                fragmentTransaction.hide(tabFragments[currentTab]);
            }
            switch (checkedId) {
                case R.id.btnPortfolio:
                    Analytics.onEvent(getActivityContext(), "V2_T1_01_001");
                    selectTab(0);
                    // Each case creates its fragment only on the first visit and sets needAdd, so
                    // the fragment is added rather than shown.
                    if (tabFragments[currentTab] == null) {
                        tabFragments[currentTab] = PortfolioFragment.newInstance(null);
                        needAdd = true;
                    }
                    break;
                case R.id.btnTrade:
                    Analytics.onEvent(getActivityContext(), "V2_T2_01_001");
                    selectTab(1);
                    if (tabFragments[currentTab] == null) {
                        tabFragments[currentTab] = TradeFragment.newInstance(null);
                        needAdd = true;
                    }
                    break;
                case R.id.btnInformation:
                    Analytics.onEvent(getActivityContext(), "V2_T6_01_001");
                    selectTab(2);
                    if (tabFragments[currentTab] == null) {
                        tabFragments[currentTab] = new InformationFragment();
                        needAdd = true;
                    }
                    break;
                case R.id.btnMarket:
                    Analytics.onEvent(getActivityContext(), "V2_T3_01_001");
                    selectTab(3);
                    if (tabFragments[currentTab] == null) {
                        tabFragments[currentTab] = MarketFragment.newInstance(null);
                        needAdd = true;
                    }
                    break;
                case R.id.btnPersonal:
                    Analytics.onEvent(getActivityContext(), "V2_T4_01_001");
                    selectTab(4);
                    // Opening the personal tab records that its badge was seen, so initView no
                    // longer shows that badge on later starts.
                    myPointCache.putBoolean("my_point_key", true);
                    if (tabFragments[currentTab] == null) {
                        tabFragments[currentTab] = PersonalFragment.newInstance(null);
                        needAdd = true;
                    }
                    break;
            }
            RDLog.i("tab = %s clicked", currentTab);
            // New fragments are added under their tabNames tag and marked visible; existing ones
            // are only shown again.
            if (needAdd) {
                fragmentTransaction.add(R.id.id_content, tabFragments[currentTab], tabNames[currentTab]);
                tabFragments[currentTab].setUserVisibleHint(true);
            } else {
                fragmentTransaction.show(tabFragments[currentTab]);
            }
            fragmentTransaction.commit();

            // Hides the badge on the chosen tab. When refreshRedPoints stored {version, tabId} in
            // the tag, it also reports that badge read; a badge without that tag is only hidden.
            BadgeRadioButton radioButton = tabGroup.findViewById(checkedId);
            if (radioButton.isShowBadge()) {
                radioButton.setShowBadge(false);
                if (radioButton.getTag() instanceof long[]) {
                    long[] params = (long[]) radioButton.getTag();
                    ApiService.getInstance().markRedPointRead(params[0], (int) params[1]);
                }
            }
        });

        // Loaded before syncTabSelection below triggers the listener, which writes to this store
        // whenever the personal tab is checked.
        myPointCache = SharedPrefs.PreferenceStore.get(this, "my_point", true);
        boolean showMyPointBadge = myPointCache.getBoolean("my_point_key", false);
        BadgeRadioButton badgeRadioButton = tabGroup.findViewById(R.id.btnPersonal);
        // The badge appears only when the personal tab has never been opened and the account still
        // needs a trade password set up.
        if (!showMyPointBadge && AccountManager.getInstance().needsTradePwdSetup()) {
            badgeRadioButton.setShowBadge(true);
        } else {
            badgeRadioButton.setShowBadge(false);
        }

        // These actions must match the ones handled in logoutReceiver above.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("successModifyLanguage");
        intentFilter.addAction("logout_event");
        intentFilter.addAction("SHOW_ABNORMAL_DIALOG_HINT");
        intentFilter.addAction("successSwitchClient");
        AppUtils.registerReceiver(logoutReceiver, intentFilter);
        MessageCenter.getInstance().register(this);
        AppStateManager.getInstance().attach(this);
        // Checking the restored tab's button runs the listener, which creates the first fragment.
        syncTabSelection();
        refreshRedPoints();
        verifySignature();

        checkLoginStatus();
    }

    private void checkLoginStatus() {
        AccountManager manager = AccountManager.getInstance();
        // Completes quietly when the status is normal. On error, a user who is still logged in is
        // logged out and offered a re-login; a user who is already logged out gets no dialog.
        manager.checkAbnormalStatus().subscribe(
                () -> RDLog.i("用户登陆态检查正常"),
                error -> {
                    RDLog.e("用户有异常状态出现，error = %s", error);
                    if (!manager.isLoggedIn()) {
                        RDLog.i("用户已经没有登陆态，拒绝弹窗请求");
                        return;
                    }
                    manager.logout();
                    MessageDialog messageDialog = MessageDialog.builder()
                            .title(getString(R.string.notify))
                            .message(getString(R.string.account_abnormal_need_verify))
                            .withButtons()
                            .positive(getString(R.string.login_again), (v) -> {
                                RDLog.i("用户选中了重新登陆，登陆成功会弹窗提示");
                                Intent intent = new Intent(getActivityContext(), LoginRegisterActivity.class);
                                // Passes need_abnormal_hint to LoginRegisterActivity when the user
                                // chooses to log in again.
                                intent.putExtra("need_abnormal_hint", true);
                                startActivity(intent);
                            })
                            .negative(getString(R.string.give_up), v -> RDLog.i("用户放弃重新登录"))
                            .build(getActivityContext());
                    messageDialog.setStyle(6);
                    messageDialog.showDialog();
                }

        );
    }

    /**
     * Applies server badges to the bottom tabs. tabId is 1-based, so tabId 2 maps to child 1, the
     * trade button. A tab that is already checked is reported read at once; any other tab shows
     * the badge and keeps {version, tabId} in its tag for the tab listener. Errors are only
     * logged.
     */
    private void refreshRedPoints() {
        ApiService.getInstance()
                .fetchRedPoints()
                .subscribe(list -> {
                    for (RedPointResp resp : list) {
                        BadgeRadioButton radioButton = (BadgeRadioButton) tabGroup.getChildAt(resp.tabId - 1);
                        if (radioButton.isChecked()) {
                            ApiService.getInstance().markRedPointRead(resp.version, resp.tabId);
                        } else {
                            radioButton.setShowBadge(true);
                            radioButton.setTag(new long[]{resp.version, resp.tabId});
                        }
                    }
                }, error -> RDLog.w("there is error when checking red point ,error = %s", Log.getStackTraceString(error)));
    }

    /**
     * Checking the button runs the tab listener, which does the fragment work.
     */
    private void syncTabSelection() {
        RDLog.i("main tab index: " + currentTab);
        tabGroup.check(tabIdFor(currentTab));
    }

    /**
     * Leaves currentTab unchanged when currentTabName matches no key, so the portfolio tab is the
     * fallback on first start.
     */
    private void restoreSelectedTab() {
        for (int i = 0; i < tabKeys.length; i++) {
            if (tabKeys[i].equals(currentTabName)) {
                selectTab(i);
                break;
            }
        }

    }

    /**
     * Results are handled on the main thread. On success it may show the quote subscriber dialog
     * and clears needRefresh, so later resumes skip the fetch. A failed result goes to
     * ErrorHandler with its code and leaves needRefresh set, so the next resume tries again.
     */
    private void fetchUserStatus() {
        accountManager.refreshProfile()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        checkOpenAccountDialog();
                        needRefresh = false;
                    } else {
                        ErrorHandler.handle(result.code);
                    }
                }, error -> RDLog.w("there is error when refreshing profile ,error = %s", Log.getStackTraceString(error)));
    }

    /**
     * The dialog is shown only when the open-account upgrade is complete and
     * isCurrentClientEligible, isOpenAcctNeedingPrompt and isNasdaqProfessional are all false. Any
     * other combination only logs the four flags.
     */
    private void checkOpenAccountDialog() {
        boolean isOpenCompleted = accountManager.isOpenAcctUpgraded();
        boolean isCompanyClient = accountManager.isCurrentClientEligible();
        boolean isOneSideOpen = accountManager.isOpenAcctNeedingPrompt();
        boolean hasChosen = accountManager.isNasdaqProfessional();
        if (!isOpenCompleted || isCompanyClient || isOneSideOpen || hasChosen) {
            RDLog.i("不需要进行美股行情订阅者确认弹框 -> isOpenCompleted = %s,isCompanyClient = %s ,isOneSideOpen = %s,hasChosen = %s ", isOpenCompleted, isCompanyClient, isOneSideOpen, hasChosen);
            return;
        }
        showConfirmDialog();
    }

    /**
     * Builds the dialog once and reuses it on later calls; touching outside it does not close it.
     */
    private void showConfirmDialog() {
        if (connectionDialog == null) {
            connectionDialog = new com.zenbedex.widget.QuoteSubscriberDialog(getActivityContext(), R.style.MyDialog);
            connectionDialog.setCanceledOnTouchOutside(false);
            // Swallow the back key so the dialog cannot be dismissed with it
            connectionDialog.setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0);
        }
        connectionDialog.showDialog();
    }

    private void showAlertDialog() {
        MessageDialog.create(this).show();
    }

    /**
     * Two presses within 2000 ms exit. A press at 10000 ms shows the toast and records the time. A
     * press at 11500 ms is 1500 ms later and calls exitApp, while one at 12500 ms would show the
     * toast again.
     */
    private void handleBackPress() {
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            Toast.makeText(this, R.string.exit_Process, Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            exitApp();
        }
    }

    private void exitApp() {
        MyApplication.exit();
    }

    @Override
    public void onMessage(Intent intent) {
        // A code of 0, which is also the default when the extra is missing, means there is nothing
        // to handle.
        int code = intent.getIntExtra("code", 0);
        if (code == 0) {
            return;
        }
        String session = intent.getStringExtra("session");
        // Code 7012 with a session is a kick-off notice and applies only when it names the current
        // login session of a logged-in user; any other code shows ErrorHandler's message for that
        // code.
        if (code == 7012 && !TextUtils.isEmpty(session)) {
            String sessionLocal = AccountManager.getInstance().getLoginSession();
            boolean isLogin = AccountManager.getInstance().isLoggedIn();
            if (!isLogin || !sessionLocal.equals(session)) {
                RDLog.w("ignore kick off message, isLogin = %s, session = %s ", isLogin, session);
                return;
            }
            // A missing loginTime becomes 0 and a missing deviceType becomes -1; an unrecognised
            // device falls back to the "other" string.
            long loginTime = intent.getLongExtra("loginTime", 0);
            int deviceType = intent.getIntExtra("deviceType", -1);
            String time = DateUtils.format(loginTime, "yyyy-MM-dd HH:mm");
            String device = UserKickOffResp.getDeviceType(deviceType);
            if (TextUtils.isEmpty(device)) {
                device = getString(R.string.other);
            }
            View view = View.inflate(getActivityContext(), R.layout.activity_logout_hint_dialog, null);
            TextView titleTv = view.findViewById(R.id.title);
            TextView msgTv = view.findViewById(R.id.msg);
            titleTv.setText(AppUtils.getString(R.string.notify));
            msgTv.setText(AppUtils.formatString(R.string.logout_hint, new Object[]{time, device}));
            showDialogView(view);
        } else {
            View view = View.inflate(getActivityContext(), R.layout.activity_dialog, null);
            TextView errorMsg = view.findViewById(R.id.msg);
            errorMsg.setText(ErrorHandler.getMessage(code));
            showDialogView(view);
        }
        // Runs after the dialog has been requested, because showDialogView ignores requests once
        // the user is logged out.
        AccountManager.getInstance().logout();
    }

    @Override
    public void onLocaleChanged(String oldLang, String newLang) {
        // Shows QuoteLevelDialog only when isHkStockLev3 holds and the new language is not "CN".
        if (accountManager.isHkStockLev3() && !"CN".equals(newLang)) {
            com.zenbedex.dialog.QuoteLevelDialog quoteChangeDialog = new com.zenbedex.dialog.QuoteLevelDialog(getActivityContext());
            quoteChangeDialog.showDialog();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed and sent to handleBackPress; other keys return false
        // without calling super.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                handleBackPress();
                return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to JockeyWebView as well, whatever the request code.
        JockeyWebView.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Tells the visible tab fragment it is hidden while the activity is paused; onResume sets
        // the hint back.
        tabFragments[currentTab].setUserVisibleHint(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reconnects MessageCenter on the first resume and after any stop for which
        // PermissionUtils.needsRecheck returned true.
        if (resumeNeedsRefresh) {
            MessageCenter.getInstance().reconnect();
            resumeNeedsRefresh = false;
        }

        tabFragments[currentTab].setUserVisibleHint(true);
        // ApiService registration and the AppStateManager refresh happen on every resume.
        ApiService.getInstance().register(this);
        AppStateManager.getInstance().refresh();

        // The profile is fetched only while the user is logged in and needRefresh is set.
        if (accountManager.isLoggedIn() && needRefresh) {
            fetchUserStatus();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the locale, message listener and broadcast receiver registrations made in
        // initView.
        LocaleUtils.unregister(this);
        MessageCenter.getInstance().unregister(this);
        AppUtils.unregisterReceivers(new BroadcastReceiver[]{logoutReceiver});
    }

    // Does not call super, so no instance state is saved.
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Decides at stop time whether the next onResume must reconnect MessageCenter.
        resumeNeedsRefresh = PermissionUtils.needsRecheck(this);
    }

    /**
     * Also disables swipe-back and the back animation, prepares RequestHelper, and shows the trade
     * password alert when none is set. The check hashes the first certificate's char string with
     * MD5 and compares the result with the sign_md5 string resource. A mismatch, or a certificate
     * count other than one, shows a warning that cannot be cancelled and whose only button exits
     * the app.
     */
    public void verifySignature() {
        setSwipeBackEnabled(false);
        backAnimationEnabled = false;
        com.zenbedex.http.helper.RequestHelper.getInstance().prepare();
        if (accountManager.isTradePwdNotSet()) {
            showAlertDialog();
        }
        // Exit if the APK is not signed with exactly the expected certificate
        try {
            PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(),
                    PackageManager.GET_SIGNATURES);
            int size = pi.signatures.length;
            RDLog.d("signature list size: %d.", size);
            String result = HashUtils.md5(pi.signatures[0].toCharsString());
            RDLog.d("signature: %s.", result);
            if (size != 1 || !result.equals(getString(R.string.sign_md5))) {
                new AlertDialog.Builder(this).setTitle(getString(R.string.warning))
                        .setMessage(getString(R.string.sign_validation_fail_tips))
                        .setCancelable(false)
                        .setPositiveButton(R.string.sure, (dialog, which) -> {
                            dialog.dismiss();
                            exitApp();
                        })
                        .create()
                        .show();
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is only logged, and no warning is shown.
            RDLog.e("Catch exception: %s.", e.getMessage());
        }
    }
}
