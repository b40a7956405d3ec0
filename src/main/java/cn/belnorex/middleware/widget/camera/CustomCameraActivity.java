/*
 * Runs a full-screen page that shows a camera preview on a SurfaceView, takes one JPEG, saves it
 * to a file and returns that file's Uri as the activity result. CameraController opens the camera
 * only once the surface exists, whether triggered by surfaceCreated or by onResume, and releases
 * it on surfaceDestroyed or onPause. Tapping the shutter runs autofocus and then takePicture;
 * PictureTakenCallback stops the preview and starts SavePhotoTask, which compresses and writes the
 * bytes off the main thread. On success the page switches to confirm/retake mode and stores
 * photoPath; confirm returns it, retake restarts the preview, and cancel returns RESULT_CANCELED.
 */
package cn.belnorex.middleware.widget.camera;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;

import resources.R;

import analytics.AppEventReporter;
import app.bitmap.BitmapUtil;
import app.files.FileUtils;
import app.files.IoUtils;
import app.util.StringUtils;
import camera.CameraHelper;
import camera.CameraUtils;

import cn.belnorex.logger.Logs;
import cn.belnorex.middleware.base.MiddlewareBaseActivity;
import cn.belnorex.middleware.widget.CustomToast;
import cn.belnorex.utils.android.ScreenUtils;
import cn.belnorex.utils.android.StatusBarUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 自定义拍照页面
 */
public class CustomCameraActivity extends MiddlewareBaseActivity {

    public ConstraintLayout rootLayout;
    public Placeholder previewPlaceholder;
    public SurfaceView previewSurface;
    public TextView hintText;
    public ImageView takePhotoButton;
    public TextView confirmButton;
    public TextView retakeButton;
    public TextView cancelButton;

    /**
     * Created in onCreate before findViews, because findViews registers it as the surface
     * callback; a null field at that point would leave the camera never opened by surface events.
     */
    public CameraController cameraController;

    /**
     * 提示信息
     */
    public String hint;

    /**
     * JPEG quality handed to BitmapUtil.compressBytes; 100 when the launching intent carries no
     * value.
     */
    public int quality;

    /**
     * Size limit handed to BitmapUtil.compressBytes; 10240 when the launching intent carries no
     * value.
     */
    public int maxSize;

    /**
     * Absolute path of the last saved photo, written by SavePhotoTask on success and read by
     * onConfirmClick to build the result Uri.
     */
    public String photoPath = "";

    /**
     * The extra keys here must match those read in readIntentExtras, otherwise the defaults there
     * apply.
     */
    public static Intent createIntent(Context context, String hint, String type, int quality, int maxSize) {
        Intent intent = new Intent(context, CustomCameraActivity.class);
        intent.putExtra("key_hint", hint);
        intent.putExtra("key_quality", quality);
        intent.putExtra("key_max_size", maxSize);
        intent.putExtra("key_type", type);
        return intent;
    }

    @SuppressLint("CheckResult")
    private void bindClickListeners() {
        this.takePhotoButton.setOnClickListener(this::onTakePhotoClick);
        this.cancelButton.setOnClickListener(this::onCancelClick);
        this.confirmButton.setOnClickListener(this::onConfirmClick);
        this.retakeButton.setOnClickListener(this::onRetakeClick);
    }

    /**
     * Must run before findViews, which reads hint; a missing hint extra gives null, and the layout
     * text is then kept.
     */
    private void readIntentExtras() {
        this.hint = getIntent().getStringExtra("key_hint");
        this.quality = getIntent().getIntExtra("key_quality", 100);
        this.maxSize = getIntent().getIntExtra("key_max_size", 10240);
        AppEventReporter.logInfo("super_app_other", String.format(Locale.getDefault(), "Open customize take photo page, params:quality=%d, maxSize=%d", this.quality, this.maxSize));
    }

    private void findViews() {
        this.takePhotoButton = findViewById(R.id.iv_take_photo);
        this.confirmButton = findViewById(R.id.tv_confirm);
        this.retakeButton = findViewById(R.id.tv_retake);
        this.cancelButton = findViewById(R.id.tv_cancel);
        this.previewSurface = findViewById(R.id.sv_preview);
        this.hintText = findViewById(R.id.tv_hint);
        this.rootLayout = findViewById(R.id.cl_root);
        this.previewPlaceholder = findViewById(R.id.pl_preview);

        // Registering the controller here means the camera is first opened from surfaceCreated,
        // since openCamera needs the surface holder.
        this.previewSurface.getHolder().setKeepScreenOn(true);
        this.previewSurface.setFocusable(true);
        this.previewSurface.getHolder().addCallback(this.cameraController);

        if (!TextUtils.isEmpty(this.hint)) {
            this.hintText.setText(this.hint);
        }
    }

    public static void configureCamera(Activity activity, Camera camera) {
        applyCameraParameters(activity, camera);
    }

    /**
     * Requests JPEG output, the largest supported picture size, a preview size chosen by
     * CameraUtils for the screen dimensions, and a focus mode; a rejected setParameters is logged
     * and swallowed, so the camera keeps its earlier settings.
     */
    public static void applyCameraParameters(Activity activity, Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        //设置图片格式
        parameters.setPictureFormat(ImageFormat.JPEG);

        Camera.Size pictureSize = pickLargestPictureSize(camera.getParameters());
        //设置预览目标尺寸
        Camera.Size previewSize = CameraUtils.chooseBestPreviewSize(parameters,
                ScreenUtils.getScreenWidth(activity), ScreenUtils.getScreenHeight(activity));

        Logs.warn("Final pictureSize: %sx%s", pictureSize.width, pictureSize.height);
        Logs.warn("Final preview pictureSize: %sx%s", previewSize.width, previewSize.height);

        parameters.setPictureSize(pictureSize.width, pictureSize.height);
        parameters.setPreviewSize(previewSize.width, previewSize.height);

        // Continuous-picture focus is preferred and auto focus is the fallback; when neither is
        // listed the focus mode is left unchanged.
        List<String> supportedFocusModes = parameters.getSupportedFocusModes();
        // 优先使用连续对焦模式，不支持时使用自动对焦模式
        if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        } else if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }

        try {
            camera.setParameters(parameters);
        } catch (Exception e) {
            Logs.error(e, "Set camera parameters failed");
            AppEventReporter.logError("super_app_other", e, "Set camera parameters failed");
        }
    }


    /**
     * Sorts the supported list in place by pixel area, largest first, and returns the head.
     * Example: 4000x3000 (12,000,000 pixels) sorts ahead of 1920x1080 (2,073,600 pixels), so
     * 4000x3000 is returned.
     */
    public static Camera.Size pickLargestPictureSize(Camera.Parameters parameters){
        List<Camera.Size> sizeList = parameters.getSupportedPictureSizes();
        // 按像素面积从大到小排序
        Collections.sort(sizeList, (s1, s2) -> {
            int s1Size = s1.height * s1.width;
            int s2Size = s2.height * s2.width;
            // Returning -1 when s1 has the larger area puts larger sizes first; equal areas keep
            // their relative order because Collections.sort is stable.
            return s1Size > s2Size ? -1 : s1Size == s2Size ? 0 : 1;
        });
        StringBuilder builder = new StringBuilder();
        for (Camera.Size size : sizeList) {
            builder.append(size.width).append('x').append(size.height).append(" ");
        }
        Logs.warn("Supported picture resolutions: " + builder);
        return sizeList.get(0);
    }


    /**
     * 处理 Nexus 5X 拍出的图片方向颠倒的问题，旋转180度修复。
     *
     * @param rawData 原始数据
     * @return 修复后的数据；非 Nexus 5X 或修复失败时返回原始数据
     */
    public static byte[] fixNexus5XOrientation(byte[] rawData) {
        // Only the device whose Build.DEVICE is "bullhead" is rotated; every other device gets its
        // input back untouched.
        if (!"bullhead".equals(Build.DEVICE)) {
            return rawData;
        }

        byte[] data;
        Logs.verbose("Fix Nexus 5X camera orientation start");

        try {
            // Rotates by 180 degrees and recompresses as JPEG at quality 80.
            data = BitmapUtil.rotateAndCompress(rawData, Bitmap.CompressFormat.JPEG, 180, 80);
        } catch (IOException e) {
            Logs.error(e, "Fix Nexus 5X camera orientation process, rotateCompressedBitmap failed");
            data = null;
        }

        // A null result or the same array counts as failure; either way the caller still receives
        // usable bytes, just without rotation.
        if (data != null && data != rawData) {
            Logs.verbose("Fix Nexus 5X camera orientation succeed");
            return data;
        }
        Logs.verbose("Fix Nexus 5X camera orientation failed");

        return rawData;
    }

    /**
     * With no open camera the tap only shows a toast; otherwise capture continues in
     * onAutoFocusResult.
     */
    public final void onTakePhotoClick(View view) {

        Camera camera = cameraController.getCamera();
        if (camera == null) {
            CustomToast.showToastResource(this, R.string.layout_custom_camera_toast_take_photo_failed);
            return;
        }

        AppEventReporter.logInfo("super_app_other", "Start auto focus");

        // The photo is taken from the focus callback regardless of whether focus succeeded.
        camera.autoFocus(this::onAutoFocusResult);
    }

    public final void onAutoFocusResult(boolean success, Camera camera) {
        Logs.warn(success ? "Auto focus success" : "Auto focus failure");
        // 开始拍照
        try {
            AppEventReporter.logInfo("super_app_other", "Start take photo");
            // Only the JPEG callback is supplied; if takePicture throws, focus is cancelled and
            // preview restarted so the user can tap again.
            camera.takePicture(null, null, new PictureTakenCallback(this));
        } catch (Exception e) {
            Logs.error(e, "Take picture error");
            AppEventReporter.logError("super_app_other", e, "Take photo failed");
            try {
                camera.cancelAutoFocus();
                camera.startPreview();
            } catch (Exception e1) {
                Logs.error(e1, "Camera start preview error");
            }
        }
    }

    /**
     * Static accessors used by the nested static classes, which hold the activity only through
     * weak references.
     */
    public static void setPhotoPath(CustomCameraActivity testActivity, String photoPath) {
        testActivity.photoPath = photoPath;
    }

    public static int getQuality(CustomCameraActivity testActivity) {
        return testActivity.quality;
    }

    public static int getMaxSize(CustomCameraActivity testActivity) {
        return testActivity.maxSize;
    }

    /**
     * Compresses and writes the photo on a background thread. The activity is held weakly, and
     * maxSize and quality are copied in the constructor on the main thread so doInBackground never
     * reads activity fields.
     */
    public static class SavePhotoTask extends AsyncTask<Void, Void, String> {

        public WeakReference<CustomCameraActivity> activityRef;

        public byte[] jpegData;

        public int maxSize;

        public int quality;

        public SavePhotoTask(CustomCameraActivity activity, byte[] jpegData) {
            activityRef = new WeakReference<>(activity);
            this.jpegData = jpegData;
            this.maxSize = CustomCameraActivity.getMaxSize(activity);
            this.quality = CustomCameraActivity.getQuality(activity);
        }

        @Override
        public String doInBackground(Void... voids) {
            // Returns null if the activity is gone; otherwise a new image file is allocated and
            // its parent directories must exist before writing.
            if (activityRef.get() == null) {
                return null;
            }
            File photoFile = FileUtils.newImageFile(activityRef.get());
            if (!FileUtils.createParentDirs(photoFile)) {
                Logs.info("Can not get photo path");
                AppEventReporter.logText("ERROR", "super_app_other", "Save photo failed, can not create picture file");
                return null;
            }
            try {
                return savePhotoToFile(photoFile, jpegData, maxSize, quality);
            } catch (IOException e) {
                Logs.error(e, "Save photo failed");
            }
            return null;
        }

        @Override
        public void onPostExecute(String photo) {
            CustomCameraActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // On success the page enters review mode; cancel stays disabled until
            // setPreviewMode(true) runs from retake or onResume.
            if (StringUtils.isNotBlank(photo)) {
                activity.setPreviewMode(false);
                CustomCameraActivity.setPhotoPath(activity, photo);
            } else {
                CustomToast.showToastResource(activity, R.string.layout_custom_camera_toast_take_picture_failed);
                AppEventReporter.logText("ERROR", "super_app_open_account", "Take photo failed");
                activity.cancelButton.setEnabled(true);
                activity.takePhotoButton.setEnabled(true);
            }
        }

        @Override
        public void onPreExecute() {
            CustomCameraActivity activity = activityRef.get();
            activity.cancelButton.setEnabled(false);
            activity.takePhotoButton.setEnabled(false);
        }
    }

    @Nullable
    public static String savePhotoToFile(File file, byte[] data, int maxSize, int quality) throws IOException {
        FileOutputStream outputStream = null;
        FileChannel fileChannel = null;

        byte[] compressedData = null;
        ByteBuffer src = null;

        long startTime = System.currentTimeMillis();
        Logs.warn("Start save photo");
        AppEventReporter.logInfo("super_app_other", "Start save photo");

        data = fixNexus5XOrientation(data);

        if (data != null) {
            compressedData = BitmapUtil.compressBytes(data, maxSize, quality, Bitmap.CompressFormat.JPEG, false);
        }

        if (compressedData == null) {
            Logs.info("Compress photo failed");
            AppEventReporter.logText("ERROR", "super_app_other", "Save photo failed, image data is null");
            return null;
        }

        Logs.warn("Compress photo success:%s ms", System.currentTimeMillis() - startTime);

        // Save compressed data to file.
        try {
            outputStream = new FileOutputStream(file);
            fileChannel = outputStream.getChannel();
            // The buffer is sized exactly to the data, and flip sets position 0 and limit to that
            // length so the write covers every byte.
            src = ByteBuffer.allocate(compressedData.length);
            src.put(compressedData);
            src.flip();
            fileChannel.write(src);
        } finally {
            IoUtils.closeQuietly(outputStream);
            IoUtils.closeQuietly(fileChannel);
            if (src != null) {
                src.clear();
            }
        }

        Logs.warn("Save photo success:%s ms", System.currentTimeMillis() - startTime);
        AppEventReporter.logInfo("super_app_other", "Save photo success");

        return file.getAbsolutePath();
    }

    public final void onCancelClick(View view) {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * The result Intent carries the file as a file-scheme Uri in its data field.
     */
    public final void onConfirmClick(View view) {
        Intent intent = new Intent();
        intent.setData(Uri.fromFile(new File(photoPath)));
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Returns the UI to capture mode and restarts the preview that onPictureTaken stopped.
     */
    public final void onRetakeClick(View view) {
        setPreviewMode(true);
        CameraController.extractCamera(cameraController).startPreview();
    }

    /**
     * true shows only the shutter and re-enables shutter and cancel; false shows confirm and
     * retake and hides the shutter.
     */
    public void setPreviewMode(boolean isTakePhotoMode) {
        if (isTakePhotoMode) {
            confirmButton.setVisibility(View.GONE);
            retakeButton.setVisibility(View.GONE);
            takePhotoButton.setVisibility(View.VISIBLE);
            takePhotoButton.setEnabled(true);
            cancelButton.setEnabled(true);
        } else {
            confirmButton.setVisibility(View.VISIBLE);
            retakeButton.setVisibility(View.VISIBLE);
            takePhotoButton.setVisibility(View.GONE);
        }
    }

    /**
     * Ties camera lifetime to the surface: isViewCreated tracks whether the surface exists, and a
     * non-null camera means it is open.
     */
    public static final class CameraController implements SurfaceHolder.Callback {

        public SurfaceHolder sh;
        public Activity activity;
        public Camera camera;
        public boolean isViewCreated;

        public CameraController(Activity activity) {
            this.activity = activity;
        }

        @Nullable
        public Camera getCamera() {
            return camera;
        }

        /**
         * Opens only when no camera is open and the surface exists, so calls from onResume and
         * surfaceCreated never open twice. Example: on first launch onResume runs while
         * isViewCreated is false and does nothing; surfaceCreated then opens the camera.
         */
        public void openCamera() {
            if (camera == null && isViewCreated) {
                try {
                    AppEventReporter.logInfo("super_app_other", "Start camera");
                    CameraHelper cameraHelper = new CameraHelper(activity);
                    camera = cameraHelper.openCamera();
                    // Parameters are applied before the preview display is attached and preview
                    // started.
                    configureCamera(activity, camera);

                    // 设置相机预览的方向
                    cameraHelper.setCameraDisplayOrientation(activity, 0, camera);
                    camera.setPreviewDisplay(sh);
                    camera.startPreview();
                    AppEventReporter.logInfo("super_app_other", "Start camera success");
                } catch (Exception e) {
                    CustomToast.showToastResource(activity, R.string.layout_custom_camera_toast_take_photo_failed);
                    Logs.error(e, "Connect camera error");
                    AppEventReporter.logError("super_app_other", e, "Start camera failed");
                }
            }
        }

        /**
         * camera is set to null only after release succeeds, allowing openCamera to reopen later.
         */
        public void releaseCamera() {
            if (camera != null) {
                try {
                    camera.stopPreview();
                    camera.release();
                    camera = null;
                } catch (Exception e) {
                    Logs.error(e, "Close camera error");
                }
            }
        }

        //Surface已加载
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // The flag and holder are set first because openCamera checks the flag and uses the
            // holder.
            this.isViewCreated = true;
            this.sh = holder;
            this.openCamera();
        }

        //Surface已卸载
        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            this.isViewCreated = false;
            this.releaseCamera();
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        public static Camera extractCamera(CameraController cameraController) {
            return cameraController.camera;
        }
    }

    public static final class PictureTakenCallback implements Camera.PictureCallback {

        public WeakReference<CustomCameraActivity> activityRef;

        public PictureTakenCallback(CustomCameraActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            // 取消自动对焦并停止预览
            try {
                camera.cancelAutoFocus();
                camera.stopPreview();
            } catch (Exception e) {
                Logs.error(e, "Camera open preview failed");
            }

            CustomCameraActivity activity;
            // Preview is stopped before this check so the camera is idle even when the activity is
            // gone.
            if ((activity = activityRef.get()) == null) {
                return;
            }

            AppEventReporter.logInfo("super_app_other", "Take photo success");

            SavePhotoTask savePhotoTask = new SavePhotoTask(activity, data);
            // Starts the task on AsyncTask's default executor; onPreExecute runs immediately on
            // this thread.
            savePhotoTask.execute();
        }

    }

    /**
     * Order matters: the controller must exist before findViews registers it, and extras must be
     * read before findViews uses hint.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setCutoutAlways(getWindow());
        StatusBarUtils.setFullscreenLayout(getWindow());
        setContentView(R.layout.layout_custom_camera);

        this.cameraController = new CameraController(this);

        this.readIntentExtras();
        this.findViews();
        this.bindClickListeners();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Frees the camera whenever the page leaves the foreground; onResume or surfaceCreated
        // reopens it.
        this.cameraController.releaseCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back while review buttons show drops review mode, because reopening the camera
        // restarts the live preview; photoPath keeps its previous value.
        if (this.confirmButton.getVisibility() == View.VISIBLE) {
            this.setPreviewMode(true);
        }
        this.cameraController.openCamera();
    }
}
