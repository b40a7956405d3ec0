/*
 * Runs a front-camera liveness check, records the session as video, uploads the captured images
 * and video, and returns the collected upload ids to the caller. initViews builds the detector and
 * helpers, then the permission, camera, surface and license checks run in turn, and a passing
 * license check enables detection on the camera helper. Each preview frame goes to both the video
 * recorder and the detector. Detector callbacks drive the steps: the first clean frame starts
 * recording and step one, each finished step advances stepIndex, and after the last step recording
 * stops. The record-finish listener then gathers detector output into uploadFiles and uploads each
 * entry, and the close button, back key and every dialog exit end through finishWithResult.
 */
package com.zenbedex.jockey.meg;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.util.Pair;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.megvii.livenessdetection.DetectionFrame;
import com.megvii.livenessdetection.Detector;
import com.megvii.livenessdetection.FaceQualityManager;
import com.megvii.livenessdetection.LivenessLicenseManager;
import com.zenbedex.R;
import com.zenbedex.common.file.FileHelper;
import com.zenbedex.common.rx.ResultObserver;
import com.zenbedex.common.video.VideoRecorder;
import com.zenbedex.core.base.AnimationType;
import com.zenbedex.core.base.BaseActivity;
import com.zenbedex.http.ServiceHub;
import com.zenbedex.http.action.Data;
import com.zenbedex.http.json.JsonBody;
import com.zenbedex.http.model.UploadFileResp;
import com.zenbedex.jockey.meg.util.CameraController;
import com.zenbedex.jockey.meg.util.ScanConfig;
import com.zenbedex.jockey.meg.util.VoicePlayer;
import com.zenbedex.reportlibrary.RDEvent;
import com.zenbedex.reportlibrary.RDLog;
import com.zenbedex.reportlibrary.config.ReportLevel;
import com.zenbedex.util.PermissionUtils;
import com.zenbedex.widget.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 活体识别
 */
public class LivingActivity extends BaseActivity {
    private final String cameraPermission = Manifest.permission.CAMERA;
    /**
     * Maps each face-quality error type to the hint shown in warningView; most types share the
     * face-not-found hint, and a type absent from the map yields null, so onFaceQualityChanged
     * shows no warning for it.
     */
    private static final Map<FaceQualityManager.FaceQualityErrorType, Integer> faceQualityHints = new HashMap<>(10);

    static {
        faceQualityHints.clear();
        faceQualityHints.put(FaceQualityManager.FaceQualityErrorType.FACE_NOT_FOUND, R.string.face_not_find_hint);
        faceQualityHints.put(FaceQualityManager.FaceQualityErrorType.FACE_POS_DEVIATED, R.string.face_not_find_hint);
        faceQualityHints.put(FaceQualityManager.FaceQualityErrorType.FACE_NONINTEGRITY, R.string.face_not_find_hint);
        faceQualityHints.put(FaceQualityManager.FaceQualityErrorType.FACE_TOO_DARK, R.string.face_too_dark_hint);
        faceQualityHints.put(FaceQualityManager.FaceQualityErrorType.FACE_TOO_BRIGHT, R.string.face_too_bright_hint);
        faceQualityHints.put(FaceQualityManager.FaceQualityErrorType.FACE_TOO_SMALL, R.string.face_not_find_hint);
        faceQualityHints.put(FaceQualityManager.FaceQualityErrorType.FACE_TOO_LARGE, R.string.face_not_find_hint);
        faceQualityHints.put(FaceQualityManager.FaceQualityErrorType.FACE_TOO_BLURRY, R.string.face_too_blurry_hint);
        faceQualityHints.put(FaceQualityManager.FaceQualityErrorType.FACE_OUT_OF_RECT, R.string.face_not_find_hint);
    }

    //SDK
    private CameraController cameraHelper;
    private Detector detector;
    private FaceQualityManager qualityManager;
    private VoicePlayer voicePlayer;
    private VideoRecorder uploadHelper;
    /**
     * Ordered step sequence from ScanConfig; stepIndex indexes into it, and its ordinals are also
     * sent back as actionSequence in the result.
     */
    private List<Detector.DetectionType> detectionTypes;
    //UI
    View uploadHintView;
    ImageView closeButton;
    TextureView textureView;
    TextView timeoutView;
    TextView warningView;
    TextView detectionStepView;
    TextView voiceHintView;
    /**
     * Counts face-quality error frames since the last shown warning or clean frame;
     * onFaceQualityChanged shows a hint only once it passes 10.
     */
    private int qualityErrorCount = 0;
    /**
     * Index of the current step in detectionTypes; advanced by the step-finished callback and
     * reset to 0 by resetDetection.
     */
    private int stepIndex = 0;
    /**
     * Number of times the user pressed retry in the verify-error dialog; above 2 the success
     * report is raised to WARN.
     */
    private int failCount = 0;
    /**
     * Starts true but is overwritten in initViews from the voice intent extra; it is also returned
     * to the caller as "1" or "0".
     */
    private boolean voiceEnabled = true;
    /**
     * Set only by showSuccessDialog; finishWithResult includes the oid data only when it is true.
     */
    private boolean uploadSucceeded = false;
    /**
     * Guards startDetectionStep so recording and the first step start once per attempt;
     * resetDetection clears it, and updateCountdown ignores ticks while it is false.
     */
    private boolean detectionStarted = false;
    /**
     * Local files to upload, keyed by the same names uploadFiles iterates over; filled by
     * prepareUploadData.
     */
    private Map<String, File> uploadFiles = new HashMap<>();
    /**
     * Collects upload key to server oid pairs as uploads answer; it is placed under oid in the
     * result.
     */
    private JsonBody.Builder oidResult = JsonBody.builder();
    /**
     * Result payload returned in the data extra: the result flag and action sequence, with oid and
     * voice added on success.
     */
    private JsonBody.Builder resultData = JsonBody.builder();

    /**
     * 创建intent
     *
     * @param activity activity
     * @param voice    default voice
     * @return intent
     */
    public static Intent createIntent(Activity activity, boolean voice) {
        // initViews reads this extra back with true as default, so a caller that omits it gets
        // voice prompts on.
        Intent intent = new Intent(activity, LivingActivity.class);
        intent.putExtra("voice", voice);
        return intent;
    }

    /**
     * 遍历每一帧结果
     */
    private void handleFrame(DetectionFrame dFrame) {
        if (null == dFrame) return;
        com.megvii.livenessdetection.a.b pose = dFrame.c();
        if (null != pose) {
            // Frames whose pose has any x, y or z component above 0.5 are dropped before the
            // quality check, so they neither count toward a warning nor start a step; for example
            // x = 0.6 returns here.
            boolean offset = pose.x > 0.5 || pose.y > 0.5 || pose.z > 0.5;
            if (offset) return;
        }
        // Only frames that pass the pose check reach the quality manager; onFaceQualityChanged
        // treats a null or empty error list as a clean frame.
        List<FaceQualityManager.FaceQualityErrorType> qualityErrorTypes = qualityManager.a(dFrame);
        onFaceQualityChanged(qualityErrorTypes);
    }

    private void saveFileToCache(Map<String, byte[]> fileMap, String key) {
        // Writes the bytes stored under key to a cache file of the same name, e.g. image_best goes
        // to getCacheDir()/image_best, and records that file for upload under the same key.
        File file = new File(getCacheDir(), key);
        byte[] image = fileMap.get(key);
        FileHelper.writeBytes(image, file);
        uploadFiles.put(key, file);
    }

    private void updateVoiceButton(boolean voice) {
        // Stores the new state first, so the flag read by showDetectionStep and finishWithResult
        // matches the button; turning voice off also stops any prompt already playing.
        voiceEnabled = voice;
        int worldingId;
        int iconId;
        // The label names the action a tap will take, so while voice is on it reads voice_close
        // and the icon shows the current open state.
        if (voiceEnabled) {
            worldingId = R.string.voice_close;
            iconId = R.drawable.voice_open;
        } else {
            voicePlayer.stop();
            worldingId = R.string.voice_open;
            iconId = R.drawable.voice_close;
        }
        voiceHintView.setText(worldingId);
        voiceHintView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, iconId);
    }

    private void showUploadState(boolean success) {
        // On success the close button is disabled and the step UI hidden while the upload runs;
        // the recorder is stopped here, and uploading itself starts from the record-finish
        // listener set in initDetection.
        if (success) {
            closeButton.setEnabled(false);
            timeoutView.setVisibility(View.GONE);
            warningView.setVisibility(View.GONE);
            detectionStepView.setVisibility(View.GONE);
            uploadHelper.stopRecording();
            uploadHintView.setVisibility(View.VISIBLE);
        } else {
            showVerifyErrorDialog();
        }
    }

    private void initDetection() {
        // Runs before initViews looks up the views, since voicePlayer must exist when initViews
        // calls updateVoiceButton; the listeners below touch views only when invoked later.
        detectionTypes = ScanConfig.getDetectionSequence();
        //camera
        cameraHelper = new CameraController();
        //voice
        voicePlayer = new VoicePlayer(getApplicationContext());
        //quality
        qualityManager = new FaceQualityManager(0.5f, 0.5f);
        qualityManager.j = 0.5f;
        //detector
        detector = new Detector(getApplicationContext(), new com.megvii.livenessdetection.a_2.a().b(10000).a(0.7f).a(120).a());
        // Each preview frame goes first to the recorder, then to the detector with rotation 360
        // minus the camera angle, e.g. an angle of 270 gives 90; exceptions are logged and
        // swallowed.
        cameraHelper.setPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera camera) {
                try {
                    uploadHelper.addFrame(data);
                    detector.a(data, cameraHelper.getPreviewWidth(), cameraHelper.getPreviewHeight(), 360 - cameraHelper.getCameraAngle(getActivity()));
                } catch (Exception ex) {
                    RDLog.e("onPreviewFrame -> " + ex.getMessage());
                }
            }
        });
        //video recorder
        uploadHelper = new VideoRecorder(this);
        // Uploading starts only here, after recording finishes: detector output and the video file
        // are gathered into uploadFiles first, then all seven entries are uploaded.
        uploadHelper.setOnRecordFinishListener(new VideoRecorder.OnRecordFinishListener() {
            @Override
            public void onRecordFinished() {
                prepareUploadData();
                uploadFiles();
            }
        });
        //detector listener
        detector.a(new Detector.a() {
            @Override
            public Detector.DetectionType a(DetectionFrame dFrame) {
                // Called when a step finishes: advances stepIndex, shows the next step and returns
                // it as the detector's next type; past the last step it stops recording and
                // returns DONE. With three steps, stepIndex 1 and 2 return the next type and
                // stepIndex 3 returns DONE.
                stepIndex++;
                if (stepIndex < detectionTypes.size()) {
                    showDetectionStep(detectionTypes.get(stepIndex));
                } else {
                    showUploadState(true);
                }
                if (stepIndex < detectionTypes.size()) {
                    Detector.DetectionType type = detectionTypes.get(stepIndex);
                    return type;
                } else {
                    return Detector.DetectionType.DONE;
                }
            }

            @Override
            public void a(long remainingTime, DetectionFrame dFrame) {
                // Per-frame callback: the frame goes through the pose and quality checks, and the
                // remaining time drives the countdown.
                handleFrame(dFrame);
                updateCountdown(remainingTime);
            }

            @Override
            public void a(Detector.DetectionFailedType type) {
                // Logs the step in progress, then shows the verify-error dialog, whose retry
                // restarts from step 0.
                RDEvent.event(10003, ReportLevel.ERROR, "live_detect", 2, "perform detection failed, step = " + detectionTypes.get(stepIndex));
                showUploadState(false);
            }
        });
    }

    private void startDetectionStep() {
        // onFaceQualityChanged calls this on every clean frame; the flag keeps recording and the
        // first step from restarting until resetDetection clears it.
        if (detectionStarted) return;
        uploadHelper.startRecording();
        Detector.DetectionType type = detectionTypes.get(stepIndex);
        showDetectionStep(type);
        detector.c();
        detector.a(type);
        detectionStarted = true;
    }

    private void uploadFiles() {
        // Seven keys in the names prepareUploadData fills; the subscriber's pending count starts
        // at this array's length, so keys and map must stay in step.
        final String[] keys = new String[]{"video", "delta_oid", "image_best", "image_env", "image_action1", "image_action2", "image_action3"};
        Observable.fromArray(keys)
                .flatMap(new Function<String, Observable<Pair<String, String>>>() {
                    @Override
                    public Observable<Pair<String, String>> apply(final String key) throws Exception {
                        final File file = uploadFiles.get(key);
                        // An empty video is reported and passed on as (video, "") without
                        // uploading, so it still counts as answered and stores an empty oid entry.
                        if (file.length() == 0 && "video".equals(key)) {
                            RDEvent.event(10003, ReportLevel.ERROR, "live_detect", 4, "live detection without " + key);
                            RDLog.w("活体识别视频录制失败 ,key = %s", key);
                            return Observable.just(Pair.create(key, ""));
                        }
                        // Uploads the file; a reply without an oid becomes ("", ""), which the
                        // subscriber treats as a failure.
                        return ServiceHub.INSTANCE.getClientInfoApi().uploadFile(file).map(new Function<Data<UploadFileResp>, Pair<String, String>>() {
                            @Override
                            public Pair<String, String> apply(Data<UploadFileResp> resp) throws Exception {
                                if (resp.hasEntity() && !TextUtils.isEmpty(resp.entity.getOid())) {
                                    return Pair.create(key, resp.entity.getOid());
                                } else {
                                    RDLog.e("fail to upload file -> " + resp);
                                    RDEvent.event(10003, ReportLevel.ERROR, "live_detect", 3, "fail to upload " + key + ", error=" + resp);
                                    return Pair.create("", "");
                                }
                            }
                        });
                    }
                })
                .onErrorReturn(new Function<Throwable, Pair<String, String>>() {
                    @Override
                    public Pair<String, String> apply(@NonNull Throwable throwable) throws Exception {
                        RDLog.e("fail to upload file -> error = %s ", throwable);
                        return Pair.create("", "");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Pair<String, String>>() {
                    // Counts down once per answered key; the outcome is decided when it reaches 0
                    // or when a failure item arrives.
                    private int pending = keys.length;

                    @Override
                    public void onNext(Pair<String, String> result) {
                        pending--;
                        // An empty first element marks a failed upload: control skips to the end,
                        // disposes and offers the retry dialog.
                        if (!TextUtils.isEmpty(result.first)) {
                            try {
                                oidResult.put(result.first, result.second);
                            } catch (JSONException ex) {
                                RDLog.e("error when putting oid  error = %s", ex);
                                dispose();
                                showUploadFailDialog();
                                return;
                            }
                            // wait until every file has been answered
                            if (pending != 0) {
                                return;
                            }
                            int length = oidResult.toJsonObject().length();
                            int expected = pending - 1;
                            // On passing, the subscription is disposed before the success dialog,
                            // which marks uploadSucceeded so finishWithResult returns the oids.
                            if (length >= expected) {
                                RDLog.i("current oid size is " + length);
                                dispose();
                                showSuccessDialog();
                                return;
                            } else {
                                RDLog.e("oid array doesn't has full size, length = " + length);
                                RDEvent.event(10003, ReportLevel.ERROR, "live_detect", 3, "fail to upload with the shortage of oids");
                            }
                        }
                        // Reached for a failed item or a short oid count; disposing drops uploads
                        // still in flight before the retry dialog, whose retry calls uploadFiles
                        // again over the same files.
                        dispose();
                        showUploadFailDialog();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Only logs; upstream errors already arrive as failure items via
                        // onErrorReturn, so this handler shows no dialog.
                        RDEvent.event(10003, ReportLevel.ERROR, "live_detect", 3, "when uploading files ,error = " + e.getLocalizedMessage());
                    }
                });
    }

    private void prepareUploadData() {
        // Reads the detector's result after recording has finished; its b map supplies the image
        // bytes and its a string becomes the delta_oid file.
        com.megvii.livenessdetection.a.a result = detector.e();
        JSONArray sequence = new JSONArray();
        // The action sequence lists each step's enum ordinal as a string in step order, e.g. a
        // type with ordinal 2 becomes "2".
        for (Detector.DetectionType type : detectionTypes) {
            sequence.put(String.valueOf(type.ordinal()));
        }
        try {
            resultData.put("result", "1");
            resultData.put("actionSequence", sequence);
        } catch (JSONException ex) {
            RDLog.e("error when preparing upload  error = %s", ex);
        }
        Map<String, byte[]> fileMap = result.b;
        // delta_oid is added to the same map so saveFileToCache can write it like the images.
        fileMap.put("delta_oid", result.a.getBytes());
        saveFileToCache(fileMap, "image_best");
        saveFileToCache(fileMap, "image_env");
        saveFileToCache(fileMap, "image_action1");
        saveFileToCache(fileMap, "image_action2");
        saveFileToCache(fileMap, "image_action3");
        saveFileToCache(fileMap, "delta_oid");
        // The video is not written to the cache; the recorder's own file is uploaded directly.
        uploadFiles.put("video", uploadHelper.getVideoFile());
    }

    private void checkLicense() {
        // Runs on an io thread because it contacts the license URL; the answer is handled on the
        // main thread where dialogs can be shown.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) throws Exception {
                String url = ScanConfig.getLicenseUrl();
                //网络授权
                com.megvii.a.b licenseManager = new com.megvii.a.b(getApplicationContext());
                LivenessLicenseManager manager = new LivenessLicenseManager(getApplicationContext());
                licenseManager.a(manager);
                licenseManager.c(url);
                boolean isLicensed = detector.a(getApplicationContext(), ScanConfig.getModel(getApplicationContext()), "");
                // Emits true only when manager.a() is positive and the detector call returns true;
                // either failing leads to the retry dialog.
                emitter.onNext(manager.a() > 0 && isLicensed);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(@NonNull Boolean yes) throws Exception {
                if (yes) {
                    RDLog.i("face++ 联网授权成功！启动活体识别");
                    // Enabling detection on the camera helper is the last startup step; in the
                    // dialog, retry repeats the whole check and cancel leaves with a failed
                    // result.
                    cameraHelper.setDetectionEnabled(true);
                } else {
                    RDEvent.event(10003, ReportLevel.ERROR, "live_detect", 1, "fail to check license");
                    new AlertDialog.Builder(getActivity())
                            .setMessage(R.string.warranty_fail)
                            .setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    checkLicense();
                                }
                            })
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finishWithResult();
                                }
                            }).show();
                }
            }
        });
    }

    private void resetDetection() {
        // Cancels the recording, then clears detectionStarted and stepIndex so the next clean
        // frame restarts recording and the first step.
        uploadHelper.cancelRecording();
        detectionStarted = false;
        stepIndex = 0;
        detector.c();
        timeoutView.setVisibility(View.GONE);
        detectionStepView.setVisibility(View.GONE);
    }

    private void openCamera() {
        Camera camera = cameraHelper.openCamera(this, Camera.CameraInfo.CAMERA_FACING_FRONT);
        // A null camera means opening failed, and the dialog only lets the user leave.
        if (null == camera) {
            showCameraFailDialog();
        } else {
            // Polls every 100 ms until the texture view's surface exists, since preview needs that
            // surface texture and cannot start earlier.
            Observable.interval(100, TimeUnit.MILLISECONDS)
                    .map(new Function<Long, Boolean>() {
                        @Override
                        public Boolean apply(Long tick) throws Exception {
                            // From tick 21, a little over two seconds in, the mapping yields null
                            // and the subscriber reports a surface problem.
                            return tick > 20 ? null : textureView.isAvailable();
                        }
                    }).subscribe(
                    new ResultObserver<Boolean>() {
                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.show("there's something wrong with surface");
                        }

                        @Override
                        public void onNext(Boolean isReady) {
                            // Stops polling if the activity was destroyed while waiting.
                            if (isDestroyed()) {
                                dispose();
                                return;
                            }
                            if (null == isReady) {
                                ToastUtils.show("there's something wrong with surface");
                                dispose();
                            } else if (isReady) {
                                dispose();
                                // The surface texture is attached before preview starts, and the
                                // license check runs only once preview is running.
                                cameraHelper.setPreviewTexture(textureView.getSurfaceTexture());
                                cameraHelper.startPreview();
                                //check license
                                checkLicense();
                            }
                        }
                    });
        }
    }

    private void checkCameraPermission() {
        // Request code 1000 is matched in onRequestPermissionsResult, which then opens the camera
        // or shows the failure dialog.
        if (PermissionUtils.hasPermissions(this, new String[]{cameraPermission})) {
            openCamera();
        } else {
            PermissionUtils.requestPermissions(this, 1000, new String[]{cameraPermission});
        }
    }

    private void showCameraFailDialog() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.open_camera_fail)
                .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Shown for both a denied permission and a failed open; confirming reports
                        // and leaves with a failed result.
                        RDEvent.event(10003, ReportLevel.ERROR, "live_detect", 2, "fail to detect,no camera permission");
                        finishWithResult();
                    }
                })
                .show();
    }

    private void showSuccessDialog() {
        // Set before the dialog so whichever finish path runs sees success and returns the oids.
        uploadSucceeded = true;
        uploadHintView.setVisibility(View.GONE);
        new BaseListActivity(getActivity(), R.layout.unified_dialog_no_button_with_icon)
                .setImage(R.id.iv_top, R.drawable.success_upload)
                .setText(R.id.tv_hint, R.string.uploading_success)
                .hideView(R.id.tv_hint_detail)
                .setOnDismissListener(new Runnable() {
                    @Override
                    public void run() {
                        finishWithResult();
                    }
                })
                .dismissDelayed(1000, new Runnable() {
                    @Override
                    public void run() {
                        finishWithResult();
                    }
                }).show();
        String message = "living detection is successful";
        ReportLevel level = ReportLevel.INFO;
        // Three or more retries raise the report to WARN and append the count.
        if (failCount > 2) {
            level = ReportLevel.WARN;
            message += " with failCount=" + failCount;
        }
        RDEvent.event(10003, level, "live_detect", 0, message);
    }

    private void showVerifyErrorDialog() {
        // Retry increments failCount and resets to step 0 with a fresh recording; dismissing
        // instead leaves with a failed result.
        new BaseListActivity(getActivity(), R.layout.unified_dialog_single_button_with_icon)
                .setText(R.id.tv_hint, R.string.verify_error)
                .setText(R.id.tv_hint_detail, R.string.please_follow_step)
                .setText(R.id.tv_btn, R.string.retry_again)
                .setImage(R.id.iv_top, R.drawable.ic_unified_dialog_error)
                .setOnClickListener(R.id.tv_btn, new Runnable() {
                    @Override
                    public void run() {
                        failCount++;
                        resetDetection();
                        RDEvent.event(10003, ReportLevel.ERROR, "live_detect", 2, "retry detection, count=" + failCount);
                    }
                })
                .setOnDismissListener(new Runnable() {
                    @Override
                    public void run() {
                        RDEvent.event(10003, ReportLevel.ERROR, "live_detect", 2, "fail to detect, close dialog and leave");
                        finishWithResult();
                    }
                })
                .show();
    }

    private void showUploadFailDialog() {
        // Cancel leaves with a failed result; retry calls uploadFiles again with the same files
        // and a fresh pending count.
        new BaseListActivity(getActivity(), R.layout.unified_dialog_two_button_with_icon)
                .setImage(R.id.iv_top, R.drawable.ic_unified_dialog_error)
                .setText(R.id.tv_hint, R.string.uploading_fail)
                .setText(R.id.tv_hint_detail, R.string.please_good_wifi)
                .setText(R.id.tv_left_btn, R.string.cancel)
                .setText(R.id.tv_right_btn, R.string.upload_again)
                .setTextColor(R.id.tv_right_btn, "#FB703C")
                .setOnClickListener(R.id.tv_left_btn, new Runnable() {
                    @Override
                    public void run() {
                        RDEvent.event(10003, ReportLevel.ERROR, "live_detect", 3, "user give up after failed uploading");
                        finishWithResult();
                    }
                })
                .setOnClickListener(R.id.tv_right_btn, new Runnable() {
                    @Override
                    public void run() {
                        RDEvent.event(10003, ReportLevel.ERROR, "live_detect", 3, "user retry to upload files");
                        uploadFiles();
                    }
                }).show();
    }

    private void finishWithResult() {
        // Avoids building a result once the activity is already destroyed.
        if (isDestroyed()) return;
        Intent intent = new Intent();
        // On success data holds the JSON payload with result, actionSequence, oid and voice;
        // otherwise data holds only the voice flag, "1" or "0", and success is false.
        if (uploadSucceeded) {
            try {
                resultData.put("oid", oidResult.toJsonObject());
                resultData.put("voice", voiceEnabled ? "1" : "0");
                intent.putExtra("data", resultData.toJsonString());
                intent.putExtra("success", true);
                RDEvent.event(10003, ReportLevel.INFO, "live_detect", 0, "upload data oids=" + oidResult.toJsonString());
            } catch (JSONException ex) {
                RDEvent.event(10003, ReportLevel.ERROR, "live_detect", 3, "fail to package data - " + oidResult.toJsonString());
                RDLog.e("error when building result  error = %s", ex);
                intent.putExtra("success", false);
                intent.putExtra("data", voiceEnabled ? "1" : "0");
            }
        } else {
            intent.putExtra("success", false);
            intent.putExtra("data", voiceEnabled ? "1" : "0");
        }
        // RESULT_OK is set in every case, so callers must read the success extra to tell outcomes
        // apart.
        setResult(RESULT_OK, intent);
        finish();
        setTransitionAnimation(AnimationType.FADE_IN_FADE_OUT);
    }

    // BaseActivity -----------------------------------------------------------------------------

    @Override
    public void initViews() {
        setContentView(R.layout.activity_living);
        initDetection();
        textureView = findViewById(R.id.textureView);
        timeoutView = findViewById(R.id.timeout);
        warningView = findViewById(R.id.warningText);
        uploadHintView = findViewById(R.id.uploadHint);
        detectionStepView = findViewById(R.id.detection_step_name);
        closeButton = findViewById(R.id.close);
        voiceEnabled = getIntent().getBooleanExtra("voice", true);
        voiceHintView = findViewById(R.id.voice_hint);
        voiceHintView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateVoiceButton(!voiceEnabled);
            }
        });
        // Applies the intent's voice setting to the button; when voice is off this calls
        // voicePlayer, created in initDetection above.
        updateVoiceButton(voiceEnabled);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });
        // Starts the permission, camera, surface and license chain that ends with detection
        // enabled.
        checkCameraPermission();
    }

    @Override
    public void onBackPressed() {
        // Sets the result before the default back handling runs.
        finishWithResult();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        detector.a();
        // The camera, voice player and recorder created in initDetection are closed or released
        // after the base class's onDestroy.
        cameraHelper.closeCamera();
        voicePlayer.release();
        uploadHelper.release();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 1000) {
            RDLog.d(" onRequestPermissionsResult ------------> " + requestCode);
            // Looks only for the camera entry; the first match decides between opening the camera
            // and the failure dialog.
            for (int index = 0; index < permissions.length; index++) {
                if (cameraPermission.equals(permissions[index])) {
                    if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                        openCamera();
                    } else {
                        showCameraFailDialog();
                    }
                    return;
                }
            }
        }
    }

    public void updateCountdown(final long remaining) {
        // Ignores ticks before the first step starts or after a reset.
        if (!detectionStarted) return;
        if (remaining > 0) {
            timeoutView.setVisibility(View.VISIBLE);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Whole seconds by integer division, e.g. 4500 ms shows 4; the text update is
                    // posted to the UI thread.
                    timeoutView.setText(String.valueOf(remaining / 1000));
                }
            });
        } else {
            timeoutView.setVisibility(View.GONE);
        }
    }

    public void showDetectionStep(Detector.DetectionType type) {
        detectionStepView.setVisibility(View.VISIBLE);
        detectionStepView.setText(ScanConfig.getStepName(type));
        if (!voiceEnabled) return;
        // The first step plays only its own prompt; later steps are preceded by the well-done
        // sound. With voice off nothing plays, though the step name is still shown.
        if (stepIndex == 0) {
            voicePlayer.play(ScanConfig.getStepSound(type));
        } else {
            voicePlayer.play(R.raw.meglive_well_done, ScanConfig.getStepSound(type));
        }
    }

    public void onFaceQualityChanged(List<FaceQualityManager.FaceQualityErrorType> errorTypes) {
        // A null or empty list counts as a clean frame: it resets the warning counter, hides the
        // warning and starts detection if not already started.
        if (errorTypes == null || errorTypes.isEmpty()) {
            qualityErrorCount = 0;
            warningView.setVisibility(View.GONE);
            startDetectionStep();
            return;
        }
        //优先级判断
        FaceQualityManager.FaceQualityErrorType error = errorTypes.get(0);
        Integer info = faceQualityHints.get(error);
        // Only the first error type is used. The count rises on every error frame and the hint
        // shows on the eleventh, then the count restarts, so a steady error refreshes the hint
        // every 11 frames; a type with no hint or an empty hint shows nothing.
        qualityErrorCount++;
        if (info != null) {
            String warning = getString(info);
            if (qualityErrorCount > 10 && !warning.isEmpty()) {
                qualityErrorCount = 0;
                warningView.setVisibility(View.VISIBLE);
                warningView.setText(warning);
            }
        }
    }
}
