/*
 * Lets the user view and edit their profile: avatar, nickname, invite code and an open-account
 * entry that can involve a trade-password check. Avatar changes pass through external screens
 * keyed by request code. The photo row asks for permissions, then a chooser starts either the
 * camera (101) or an image picker (100). Both results go to the cropper (102), and the cropped
 * bitmap is handed to the presenter. The presenter reports back through the PageView methods
 * below, and onStart reloads the header from AccountManager each time the screen becomes visible.
 */
package com.zenbedex.ui.personal;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenbedex.AccountManager;
import com.zenbedex.R;
import com.zenbedex.config.AppConfig;
import com.zenbedex.view.personal.PageView;
import com.zenbedex.common.utils.BitmapLoader;
import com.zenbedex.common.utils.FileHelper;
import com.zenbedex.common.utils.StringUtils;
import com.zenbedex.common.utils.ViewUtils;
import com.zenbedex.core.base.BaseActivity;
import com.zenbedex.cropper.CropperActivity;
import com.zenbedex.presenter.personal.PersonalInfoPresenter;
import com.zenbedex.jockey.JockeyActivity;
import com.zenbedex.reportlibrary.RDLog;
import com.zenbedex.util.ImageLoader;
import com.zenbedex.util.PermissionUtils;
import com.zenbedex.widget.ContactHelper;
import com.zenbedex.widget.MessageDialog;
import com.zenbedex.widget.keyboard.PasswordKeyboardDialog;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.Callable;

public class PersonalInformationActivity extends BaseActivity implements PageView {

    /**
     * Position of the take-picture item in the chooser; also the value passed to the presenter's
     * open-account request.
     */
    private final int initialIndex = 0;

    private final int secondaryIndex = 1;

    private final AccountManager accountManager = AccountManager.getInstance();

    private ImageView coverPhoto;

    private TextView nicknameView;

    private String nickName;

    /**
     * Fixed cache-dir file the camera writes into. It is kept so the 101 result can be found, and
     * it is rebuilt with the same path if it is null by then.
     */
    private File tempImageFile;

    private PersonalInfoPresenter presenter;

    private View accountDataContainer;

    private ProgressBar progressBar;

    private TextView inviteCodeView;

    /**
     * A new dialog is created on each showTradePasswordDialog call. The field stays null until the
     * first call, which is why the dismiss paths check it.
     */
    PasswordKeyboardDialog<String> tradePwdDialog;

    /**
     * Picker result (100). A null Uri is dropped; otherwise the image goes to the cropper with no
     * file path.
     */
    private void cropImage(Uri uri) {
        if (uri != null) {
            startCrop(uri, null);
        }
    }

    /**
     * Cropper result (102). The bitmap comes from the "data" extra, else from a private file named
     * by "file_name", else, when there are no extras, from the result's data Uri. File and Uri
     * images are decoded through BitmapLoader with 480 by 480 passed in.
     */
    private void handleCropResult(Intent cropResult) {
        Bitmap bitmap;
        Bundle extras = cropResult.getExtras();
        if (extras != null) {
            bitmap = extras.getParcelable("data");
            final String fileName = extras.getString("file_name");
            // The file is only a fallback for a missing inline bitmap; if both are missing, the
            // null bitmap still goes to the presenter below.
            if (bitmap == null && fileName != null) {
                bitmap = BitmapLoader.decode(480, 480, new Callable<InputStream>() {
                    @Override
                    public InputStream call() throws Exception {
                        return openFileInput(fileName);
                    }
                });
            }
        } else {
            // No extras and no Uri means there is nothing to decode, so the presenter is not
            // called.
            if (cropResult.getData() == null) {
                return;
            }
            bitmap = BitmapLoader.decode(480, 480, new Callable<InputStream>() {
                public InputStream call() throws Exception {
                    return getContentResolver().openInputStream(cropResult.getData());
                }
            });
        }
        // A decoding exception escapes to onActivityResult, which logs it, so in that case the
        // presenter is not reached.
        presenter.updateUserInfo(bitmap, null);
    }

    /**
     * Name editor result (103). The returned "editNickName" extra is shown at once; a missing
     * extra leaves the current text.
     */
    private void handleNicknameResult(Intent data) {
        nickName = data.getStringExtra("editNickName");
        if (nickName != null) {
            nicknameView.setText(nickName);
        }
    }

    /**
     * Rebuilds the header from AccountManager in this order: the avatar, then the nickname or the
     * formatted login name, then the open-account row.
     */
    private void refreshView() {
        loadAvatar();
        nickName = AccountManager.getInstance().getNickname();
        if (!TextUtils.isEmpty(nickName)) {
            nicknameView.setText(nickName);
        } else {
            String accountName = StringUtils.formatDisplayName(AccountManager.getInstance().getLoginName());
            // Example: a 25-character formatted name keeps characters 0 to 17. Names of 18
            // characters or fewer, and null, pass through unchanged.
            if (accountName != null && accountName.length() > 18) {
                accountName = accountName.substring(0, 18);
            }
            nicknameView.setText(accountName);
        }
        // The open-account row shows only while the account still needs its trade password set up.
        accountDataContainer.setVisibility(accountManager.needsTradePwdSetup() ? View.VISIBLE : View.GONE);
    }

    private void loadAvatar() {
        ImageLoader.with(getContext()).load(AccountManager.getInstance().getAvatarUrl())
                .placeholder(R.drawable.personal_icon)
                .into(coverPhoto);
    }

    /**
     * Asks for the camera, plus write storage below Android 13 (TIRAMISU). The chooser opens only
     * when permission is granted; a refusal shows a short no-authority toast.
     */
    private void requestCameraPermission() {
        PermissionUtils.request(new PermissionUtils.PermissionCallback() {
            @Override
            public void onResult(boolean granted) {
                if (!granted) {
                    Toast.makeText(getContext(), getResources().getString(R.string.no_authority), Toast.LENGTH_SHORT).show();
                } else {
                    showPickerDialog();
                }
            }
        }, Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new String[]{Manifest.permission.CAMERA}
                : new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    private void openNameEditor() {
        startActivityForResult(new Intent(this, EditNameActivity.class), 103);
    }

    /**
     * Two-item chooser built from take_pic and choose_local_pic. Position 0 takes a photo, and any
     * other position opens the image picker with request code 100.
     */
    private void showPickerDialog() {
        final String[] options = {getResources().getString(R.string.take_pic),
                getResources().getString(R.string.choose_local_pic)};
        ContactHelper
                .builder()
                .setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                })
                .setItems(options)
                .setTitle(getResources().getString(R.string.please_choose_modify_type))
                .setContext(PersonalInformationActivity.this)
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (position == initialIndex) {
                            openCamera();
                        } else {
                            ViewUtils.pickImage(getContext(), 100);
                        }
                    }
                }).build().show();
    }

    /**
     * Starts the camera with EXTRA_OUTPUT pointing at a FileHelper Uri for user.icon.jpg in the
     * external cache dir, and from Android 7 (N) also grants read and write access to that Uri.
     * The photo comes back through the file, not the result intent, which is why code 101 is
     * handled even when data is null.
     */
    private void openCamera() {
        tempImageFile = new File(getExternalCacheDir(), "user.icon.jpg");
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        Uri imageUri = FileHelper.getUriForFile(this, tempImageFile);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        startActivityForResult(intent, 101);
    }

    /**
     * Camera result (101). The saved photo goes to the cropper along with its absolute path; if
     * storage is unavailable, a no-SD-card toast is shown instead.
     */
    private void handleCameraResult() {
        // Fields are reset if the activity was recreated while the camera was open. The path is
        // fixed, so rebuilding it points at the same photo.
        if (tempImageFile == null) {
            tempImageFile = new File(getExternalCacheDir(), "user.icon.jpg");
        }
        if (ViewUtils.isSdCardAvailable()) {
            startCrop(FileHelper.getUriForFile(PersonalInformationActivity.this, tempImageFile), tempImageFile.getAbsolutePath());
        } else {
            showToast(getString(R.string.no_sdcard));
        }
    }

    /**
     * Paired with onRequestFinish: the row stays disabled while a request runs, so repeated taps
     * don't start a second one.
     */
    @Override
    public void onRequestStart() {
        accountDataContainer.setEnabled(false);
    }

    /**
     * Builds a new password-keyboard dialog on each call, replacing any earlier reference. Once
     * the password is complete, it shows loading and asks the presenter to verify it with the
     * given tradeProcess. Wrong entries and lockout are shown by showPasswordError and
     * onTradePasswordLocked.
     */
    @Override
    public void showTradePasswordDialog(final int tradeProcess) {
        tradePwdDialog = new PasswordKeyboardDialog<String>(PersonalInformationActivity.this) {

            @Override
            protected View createContentView(View view, ViewGroup parent, String data) {
                // Reuses a view that is handed in and inflates the verification layout only when
                // none is given.
                if (view == null) {
                    view = View.inflate(getApplicationContext(), R.layout.verify_trade_pwd_content, null);
                }
                return view;
            }

            @Override
            public void onPasswordComplete(String data, PasswordKeyboardDialog pwdDialog) {
                showLoading("");
                presenter.verifyTradePassword(data, tradeProcess);
            }

            @Override
            protected void onKeyboardVisibilityChanged(boolean isShowKeyboard, View dialogContent, View titleView) {
                super.onKeyboardVisibilityChanged(isShowKeyboard, dialogContent, titleView);
                // While the keyboard is up, the client area is set to 40dp high and the title gets
                // a 10dp top margin. Nothing here restores them when the keyboard hides.
                if (isShowKeyboard) {
                    View clientLayout = dialogContent.findViewById(R.id.client_layout);
                    RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) clientLayout.getLayoutParams();
                    params2.height = ViewUtils.dp2px(dialogContent.getContext(), 40.0F);
                    clientLayout.setLayoutParams(params2);
                    TextView tvTitle = (TextView) titleView.findViewById(R.id.title);
                    RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
                    params1.topMargin = ViewUtils.dp2px(dialogContent.getContext(), 10.0F);
                    tvTitle.setLayoutParams(params1);
                }
            }
        };
        tradePwdDialog.withTitle(getString(R.string.to_ensure_security_enter_init_trade_pwd)).showDialog();
    }

    /**
     * Opens the open-account URL from AppConfig in JockeyActivity with style 2; neither argument
     * is read.
     */
    @Override
    public void openAccountPage(int orderProcess, String url) {
        String cid = AppConfig.getInstance().getOpenAccountUrl();
        JockeyActivity.startWithStyle(getContext(), cid, true, 2);
    }

    /**
     * A null bitmap keeps the current avatar, and a non-null second argument is written into the
     * nickname view.
     */
    @Override
    public void showUserInfo(Bitmap coverPhotoBitmap, String photoUrl) {
        if (coverPhotoBitmap != null) {
            coverPhoto.setImageDrawable(new BitmapDrawable(getResources(), coverPhotoBitmap));
        }
        if (photoUrl != null) {
            nicknameView.setText(photoUrl);
        }
    }


    /**
     * Shared by the picker and camera paths. photoUrl is null for picked images and the cache-file
     * path for camera shots, and the cropper replies with code 102.
     */
    public void startCrop(Uri imageUri, String photoUrl) {
        CropperActivity.start(this, imageUri, photoUrl, 102);
    }

    /**
     * The message is formatted into both the title and the retry text, and then the input is
     * cleared for another attempt. tradePwdDialog must already exist when this is called.
     */
    @Override
    public void showPasswordError(String message) {
        tradePwdDialog.showError(getString(R.string.last_times, message), getString(R.string.trade_error_time_retry_left, message));
        tradePwdDialog.resetInput();
    }

    /**
     * Any open password dialog is dismissed first, so it isn't left under the locked dialog.
     */
    @Override
    public void onTradePasswordLocked() {
        if (tradePwdDialog != null) {
            tradePwdDialog.dismissDialog();
        }
        MessageDialog.createLockedDialog(this).show();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_personal_information);
        coverPhoto = (ImageView) findViewById(R.id.cover_user_photo);
        nicknameView = (TextView) findViewById(R.id.nickname);
        inviteCodeView = (TextView) findViewById(R.id.invite_code);
        accountDataContainer = findViewById(R.id.open_account_data_container);
        progressBar = (ProgressBar) findViewById(R.id.pb);
        // The presenter takes this activity both as its context and as its PageView. It must exist
        // before the invite-code subscription below and before any listener can fire.
        presenter = new PersonalInfoPresenter(this, this);
        presenter.inviteCode().c(new Consumer<String>() {
            @Override
            public void accept(String inviterCode) throws Exception {
                inviteCodeView.setText(inviterCode);
            }
        });
        findViewById(R.id.invite_code_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String lang = AppConfig.getInstance().getLanguage();
                String inviteUrl = AppConfig.getInstance().getWebBaseUrl() + "/hybrid/my-invitation/stock/myinvi.html";
                // Only the traditional Chinese setting adds a lang query; every other language
                // opens the bare invitation page.
                if ("zh-hant".equals(lang)) {
                    inviteUrl += "?lang=zh-hant";
                }
                JockeyActivity.start(PersonalInformationActivity.this, inviteUrl);
            }
        });
        registerEvents(new String[]{"logout_event"});
        bindListeners();
    }

    @Override
    public void showTipDialog() {
        MessageDialog.createTipDialog(this).show();
    }

    public void bindListeners() {
        findViewById(R.id.photo).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                requestCameraPermission();
            }
        });

        findViewById(R.id.setting_name).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openNameEditor();
            }
        });

        findViewById(R.id.base_data_container).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(PersonalInformationActivity.this, PersonalBaseDataActivity.class));
            }
        });

        accountDataContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spinner shown here is hidden again in onRequestFinish.
                progressBar.setVisibility(View.VISIBLE);
                presenter.requestOpenAccount(initialIndex);
            }
        });
    }

    /**
     * Routes results by request code, ignoring a resultCode of 0 (RESULT_CANCELED). Camera results
     * (101) don't need an intent, while the other codes are skipped when data is null. Any
     * exception, including one from super, is logged and swallowed, so a failed image load doesn't
     * end the activity.
     */
    @Override
    protected void onActivityResult(int code, int resultCode, Intent data) {
        try {
            if (resultCode != 0) {
                if (code == 101) {
                    handleCameraResult();
                } else if (data != null) {
                    switch (code) {
                        case 100:
                            cropImage(data.getData());
                            break;
                        case 102:
                            handleCropResult(data);
                            break;
                        case 103:
                            handleNicknameResult(data);
                            break;
                        default:
                            break;
                    }
                }
            }
            super.onActivityResult(code, resultCode, data);
        } catch (Exception error) {
            RDLog.w("when request image, there is error = " + Log.getStackTraceString(error));
        }
    }

    /**
     * Refreshing here makes the header reflect AccountManager again whenever the screen comes back
     * into view, such as after the base-data screen.
     */
    @Override
    protected void onStart() {
        super.onStart();
        refreshView();
    }

    @Override
    public void onRequestFinish() {
        progressBar.setVisibility(View.GONE);
        accountDataContainer.setEnabled(true);
    }

    /**
     * Does nothing until the first password dialog has been created.
     */
    @Override
    public void dismissTradePasswordDialog() {
        if (tradePwdDialog != null) {
            tradePwdDialog.dismissDialog();
        }
    }
}
