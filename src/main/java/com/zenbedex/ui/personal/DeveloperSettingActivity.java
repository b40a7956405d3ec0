/*
 * A developer screen for switching the server environment and log level, inspecting and testing
 * the signed-in account, and launching scanner and liveness screens. setup runs initSettings
 * before bindListeners, because the listeners read the uin, initialEnv and the spinner adapters
 * that initSettings sets up. initSettings also registers an OAuth callback that copies each
 * returned code or token to the clipboard; onActivityResult forwards results to that manager.
 * Requests for VIP level and trade active code go to one of two fixed hosts, picked by whether the
 * environment is 0. The VIP dialog is kept in a field, so setUserLevel can dismiss it.
 */
package com.zenbedex.ui.personal;

import android.content.ClipboardManager;
import android.content.Intent;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import cn.belnorex.route.api.Router;

import com.zenbedex.AccountManager;
import com.zenbedex.R;
import com.zenbedex.common.storage.SharedPrefs;
import com.zenbedex.config.AppConfig;
import com.zenbedex.core.base.BaseActivity;
import com.zenbedex.http.ServiceHub;
import com.zenbedex.http.action.Data;
import com.zenbedex.http.action.None;
import com.zenbedex.http.action.ServiceFactory;
import com.zenbedex.http.api.WmCapitalService;
import com.zenbedex.http.model.WMCashBalanceResp;
import com.zenbedex.http.model.WMPortfolioResp;
import com.zenbedex.http.model.user.ResetTradePwdResp;
import com.zenbedex.http.model.user.SettingVipReq;
import com.zenbedex.http.rx.RxSchedulers;
import com.zenbedex.jockey.meg.LivingActivity;
import com.zenbedex.jockey.meg.ScanActivity;
import com.zenbedex.reportlibrary.RDEvent;
import com.zenbedex.reportlibrary.RDReportManager;
import com.zenbedex.reportlibrary.config.ReportLevel;
import com.zenbedex.social.OAuthAccessFlow;
import com.zenbedex.social.OAuthClient;
import com.zenbedex.social.OAuthManager;
import com.zenbedex.social.OAuthTokenFlow;
import com.zenbedex.social.WeChatHelper;
import com.zenbedex.ui.QRCodeScanActivity;
import com.zenbedex.ui.SplashActivity;
import com.zenbedex.util.PermissionUtils;
import com.zenbedex.widget.ListDialogBuilder;
import com.zenbedex.widget.MessageDialog;
import com.zenbedex.widget.ToastUtils;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class DeveloperSettingActivity extends BaseActivity {
  /**
   * Static, so it lasts across instances of this screen for the life of the process, but is not
   * written to preferences.
   */
  public static boolean errorAutoUpload;
  private Spinner environmentSpinner;
  private Spinner logLevelSpinner;
  /**
   * The environment index at screen start; a later selection that differs from it triggers logout
   * and restart.
   */
  private int initialEnv;
  private OAuthManager shareManager;
  private ClipboardManager clipboardManager;
  private MessageDialog dialog;
  /**
   * Read once in initSettings, so the login checks before the VIP and reset actions use the uin as
   * of screen creation.
   */
  private String uin;

  @Override
  public void setup() {
    setContentView(R.layout.activity_developer_setting);
    environmentSpinner = findViewById(R.id.environment_settings_spinner);
    logLevelSpinner = findViewById(R.id.log_level_spinner);
    initSettings();
    bindListeners();
  }

  public void initSettings() {
    clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
    shareManager = new OAuthManager(this);
    shareManager.setCallback(new OAuthClient.Callback() {
      @Override
      public void onSuccess(OAuthClient client, OAuthClient.Result type,
        Map<String, String> body) {
        // Each result kind puts different fields on the clipboard; a missing key is concatenated
        // as the text "null". Error and cancel are ignored.
        if (type instanceof WeChatHelper.Result) {
          Toast.makeText(DeveloperSettingActivity.this, "登陆成功,已复制到粘贴板",
            Toast.LENGTH_SHORT).show();
          clipboardManager.setText("code is : "
            + body.get("oauth_code"));
        } else if (type instanceof OAuthTokenFlow.Result) {
          Toast.makeText(DeveloperSettingActivity.this, "登陆成功,已复制到粘贴板",
            Toast.LENGTH_SHORT).show();
          clipboardManager.setText("access_token is : "
            + body.get("access_token") + "  openid is: "
            + body.get("openid"));
        } else if (type instanceof OAuthAccessFlow.Result) {
          Toast.makeText(DeveloperSettingActivity.this, "登陆成功,已复制到粘贴板",
            Toast.LENGTH_SHORT).show();
          clipboardManager.setText("access_token is : "
            + body.get("access_token"));
        }
      }

      @Override
      public void onError(OAuthClient client, OAuthClient.Result type,
        String e) {
      }

      @Override
      public void onCancel(OAuthClient client, OAuthClient.Result type) {
      }
    });
    uin = AccountManager.getInstance().getUinString();

    List<String> spinnerInfos = AppConfig.getInstance().getClients(true);
    ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.view_spinner_item, spinnerInfos);
    environmentSpinner.setAdapter(adapter);
    initialEnv = AppConfig.getInstance().getEnvironment();
    // The spinner position is used as the environment index, so the list from getClients must be
    // in environment order.
    environmentSpinner.setSelection(initialEnv);

    //selection
    String[] logInfoLists = getResources().getStringArray(R.array.log_priority_lists);
    ArrayAdapter<String> logInfoAdapters = new ArrayAdapter<>(this, R.layout.view_spinner_item, logInfoLists);

    logLevelSpinner.setAdapter(logInfoAdapters);
    ReportLevel logLevel = RDReportManager.getInstance().getLogConfig().logLevel;

    // Positions 0 to 3 map DEBUG, INFO, WARN, ERROR, matching setLogLevel and the order of
    // log_priority_lists; any other level leaves the spinner at its default first entry.
    if (logLevel == ReportLevel.DEBUG) {
      logLevelSpinner.setSelection(0);
    } else if (logLevel == ReportLevel.INFO) {
      logLevelSpinner.setSelection(1);
    } else if (logLevel == ReportLevel.WARN) {
      logLevelSpinner.setSelection(2);
    } else if (logLevel == ReportLevel.ERROR) {
      logLevelSpinner.setSelection(3);
    }
    // The interval flag is stored under "devOption.interval" and defaults to true when never set.
    boolean isInterval = SharedPrefs.PreferenceStore.getInstance(getApplicationContext()).getBoolean("devOption.interval", true);
    Switch aSwitch = findViewById(R.id.interval_switch);
    aSwitch.setChecked(isInterval);
    aSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
      SharedPrefs.PreferenceStore.getInstance(getApplicationContext()).putBoolean("devOption.interval", isChecked);
    });

  }

  public void bindListeners() {
    findViewById(R.id.qr_scan).setOnClickListener(view -> startActivity(new Intent(getContext(), QRCodeScanActivity.class)));
    findViewById(R.id.settings_close_button).setOnClickListener(v -> finish());
    findViewById(R.id.extend).setOnClickListener(v -> {
      AccountManager.getInstance().extendLogin().a(io.reactivex.a.b.a.a()).a((Data<None> noneData) -> {
        String message = "extend login successfully";
        if (!noneData.isSuccess()) {
          message = "fail to extend login ,error = " + noneData.error;
        }
        ToastUtils.show(message);
      });
    });

    findViewById(R.id.event_upload).setOnClickListener(v -> {
      RDEvent.event(1001,
              ReportLevel.DEBUG,
              "ocr",
              0,
              "test message in developer setting");
    });
    environmentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Styling, setClient and the restart only run when the selected view is a TextView.
        if (view instanceof TextView) {
          TextView tv = (TextView) view;
          tv.setTextColor(getResources().getColorStateList(R.color.text_blue));    // 设置下拉列表中选中项的颜色
          tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);   // 设置选中项的字体的大小
          tv.setGravity(Gravity.CENTER_HORIZONTAL);
          AppConfig.getInstance().setClient(position);
          // The spinner also reports the preselected entry, where position equals initialEnv, so
          // only a real change logs out, clears the session store and reopens the splash screen
          // under the new client.
          if (position != initialEnv) {
            AccountManager.getInstance().logout();
            AppConfig.getInstance().getSessionStore().clear(); //清空缓存
            openActivity(DeveloperSettingActivity.this, SplashActivity.class, null);
          }
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });

    //selection
    logLevelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (view instanceof TextView) {
          TextView tv = (TextView) view;
          tv.setTextColor(getResources().getColorStateList(R.color.text_blue));    // 设置下拉列表中选中项的颜色
          tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);   // 设置选中项的字体的大小
          tv.setGravity(Gravity.CENTER_HORIZONTAL);
          setLogLevel(position);
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });

    Switch errorAutoSwitch = findViewById(R.id.error_auto_upload_switch);
    errorAutoSwitch.setChecked(errorAutoUpload);
    errorAutoSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
      errorAutoUpload = isChecked;
    });

    findViewById(R.id.display_log_info).setOnClickListener(v -> {
      showLogFiles();
    });

    findViewById(R.id.vip_setting).setOnClickListener(v -> {
      // A uin of "0" is treated as not logged in.
      if ("0".equals(uin)) {
        showMessage("请先登录账号");
        return;
      }
      showVipDialog();
    });
    findViewById(R.id.reset_password).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if ("0".equals(uin)) {
          showMessage("请先登录账号");
          return;
        }
        String URL;
        // Environment 0 uses the first host; every other environment uses the second.
        if (AppConfig.getInstance().getEnvironment() == 0) {
          URL = "http://203.0.113.10:6070/";
        } else {
          URL = "http://203.0.113.20:6070/";
        }

        String reqURL = URL + "v1/ross/activecode/generate/";
        // The request path ends with the uin read now, while the guard above used the uin stored
        // at startup.
        String currentUin = AccountManager.getInstance().getUinString();
        // The full address goes through @Url, so Retrofit calls it as given; on success the new
        // trade active code is shown, otherwise the server's error text.
        ServiceFactory.make(reqURL, ActiveCodeService.class).generateActiveCode(reqURL + currentUin)
                .a(RxSchedulers.io())
                .c(respData -> {
                  String message;
                  if (respData.isSuccess()) {
                    message = "重置成功,激活码" + respData.entity.getTradeActiveCode();
                  } else {
                    message = respData.error;
                  }
                  showMessage(message);
                });

      }
    });

    findViewById(R.id.check_uin_info).setOnClickListener(v -> {
      Toast.makeText(DeveloperSettingActivity.this, "当前UIN为：" + AccountManager.getInstance().getUinString(), Toast.LENGTH_LONG).show();
    });

    findViewById(R.id.live_check).setOnClickListener(v -> {
      startActivity(new Intent(getContext(), LivingActivity.class));
    });
    findViewById(R.id.card_scan).setOnClickListener(v -> {
      // From Android 13 on only the camera permission is requested; earlier versions also ask for
      // storage write.
      PermissionUtils.request(granted -> {
        if (granted) {
          startActivity(new Intent(getContext(), ScanActivity.class));
        } else {
          showMessage("无法获取相关权限！");
        }
      }, android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU
          ? new String[]{android.Manifest.permission.CAMERA}
          : new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE});
    });

    //查询智能用户的信息是否正确.
    findViewById(R.id.check_wm_capital).setOnClickListener(v -> {
      AccountManager accountManager = AccountManager.getInstance();
      // An account id of 0 means the user has no wealth account, so a dialog says so and no
      // request is made.
      if (accountManager.getCurrentFNZAccountId() == 0) {

        MessageDialog.create()
                .setMessage("该用户没有智投账户")
                .setPositiveButton("确定")
                .build(DeveloperSettingActivity.this)
                .show();
        return;
      }

      int clientId = accountManager.getCurrentClientId();
      int fnzAccountId = accountManager.getCurrentFNZAccountId();
      WmCapitalService wmCapitalService = ServiceHub.ClientInfoApi.getWmCapitalService();
      // Portfolio and cash balance are both fetched; the message is the two entities' toString
      // output joined, or a failure text unless both calls succeed.
      wmCapitalService.getPortfolio(clientId, fnzAccountId, 4).a(wmCapitalService.getCashBalance(clientId, fnzAccountId), (wmPortfolioRespData, wmCashBalanceRespData) -> {

          String message = "获取数据失败";
          if (wmPortfolioRespData.isSuccess() && wmCashBalanceRespData.isSuccess()) {
            StringBuilder builder = new StringBuilder();
            builder.append(wmPortfolioRespData.entity.getPortfolio().getValuation().toString())
                    .append(wmCashBalanceRespData.entity.getCashBalances().toString());
            message = builder.toString();
          }
          return message;
      }).a(io.reactivex.a.b.a.a()).a((String info) -> {
        MessageDialog.create()
                .setTitle("账户信息")
                .setMessage(info)
                .setPositiveButton("确定")
                .build(DeveloperSettingActivity.this)
                .show();
      });
    });

    AccountManager accountManager = AccountManager.getInstance();
    // The customer service entry is shown only if the user is logged in when the listeners are
    // bound.
    if (accountManager.isLoggedIn()) {
      TextView robotService = findViewById(R.id.robot_service);
      robotService.setVisibility(View.VISIBLE);
      robotService.setOnClickListener(v -> {
        Router.navigate("yystock://IntelligentCustomerService").go(this);
      });
    }
  }


  interface VipLevelService {
    @POST
    io.reactivex.q<Data<String>> postVipLevel(@Url String url, @Body SettingVipReq body);
  }

  interface ActiveCodeService {
    @GET
    io.reactivex.q<Data<ResetTradePwdResp>> generateActiveCode(@Url String url);
  }

  /**
   * Posts the two levels for the stored uin and shows the server's result when it arrives. The
   * dialog is dismissed right away without waiting for the response, so this must only run after
   * showVipDialog has set the field.
   */
  public void setUserLevel(final int homeLevel, final int level) {
    String URL;
    if (AppConfig.getInstance().getEnvironment() == 0) {
      URL = "http://203.0.113.10:6070/";
    } else {
      URL = "http://203.0.113.20:6070/";
    }
    String reqURL = URL + "v1/ross/level/";
    ServiceFactory.make(reqURL, VipLevelService.class).postVipLevel(reqURL + uin, new SettingVipReq(homeLevel, level))
            .a(RxSchedulers.io())
            .c(respData -> {
                      String message = "设置成功";
                      if (!respData.isSuccess()) {
                        message = respData.error;
                      }
                      showMessage(message);
                    }
            );

    dialog.dismiss();
  }

  private void showVipDialog() {
    // Position 0 sends levels 2 and 2, position 1 sends 1 and 1; any other position does nothing.
    // The chosen label is shown at once, before the request's own result message.
    String[] items = new String[]{"设置为VIP用户", "设置为非VIP用户"};
    dialog = MessageDialog.create()
            .setTitle("VIP设置")
            .setNegativeButton(getString(R.string.cancel), null)
            .setItems(items)
            .setOnItemClickListener((parent, view, position, id) -> {
              String message;
              if (position == 0) {
                setUserLevel(2, 2);
                message = "设置为VIP用户";
              } else if (position == 1) {
                setUserLevel(1, 1);
                message = "设置为非VIP用户";
              } else return;
              showMessage(message);
            })
            .setOnDismissListener(null)
            .build(this);
    dialog.show();
  }


  //显示日志信息
  private void showLogFiles() {
    List<File> logFiles = RDReportManager.getInstance().getLogFileList();
    // With no log files a toast is shown and no dialog opens.
    if (logFiles.isEmpty()) {
      Toast.makeText(this, "没有日志文件", Toast.LENGTH_SHORT).show();
      return;
    }
    ListDialogBuilder dialogBuilder = new ListDialogBuilder(this);
    dialogBuilder.setTitle("请选择您查询日志的操作").setItems(
            Arrays.asList("查询当前日志信息", "查询历史日志信息"),
            (m, n) -> {
              // Option 0 opens the first file and option 1 the second; for example with one file,
              // choosing history needs two files, so the no-history toast is shown instead.
              if (logFiles.size() >= n + 1) {
                LogActivity.start(this, logFiles.get(n));
              } else {
                Toast.makeText(getContext(), "没有历史日志信息", Toast.LENGTH_SHORT).show();
              }
            }).show();
  }

  private void setLogLevel(int n) {
    // Positions outside 0 to 3 leave the log level unchanged.
    switch (n) {
      case 0:
        RDReportManager.getInstance().updateLogLevel(ReportLevel.DEBUG);
        break;
      case 1:
        RDReportManager.getInstance().updateLogLevel(ReportLevel.INFO);
        break;
      case 2:
        RDReportManager.getInstance().updateLogLevel(ReportLevel.WARN);
        break;
      case 3:
        RDReportManager.getInstance().updateLogLevel(ReportLevel.ERROR);
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Lets the OAuth manager finish flows that return through an activity result, which then reach
    // the callback set in initSettings.
    shareManager.handleActivityResult(requestCode, resultCode, data);
  }


}
