/*
 * Shows a back-camera preview under a MaskView. When the shutter button is pressed, it turns the
 * latest preview frame into a JPEG cropped to the mask, saves it through BitmapLoader and returns
 * the file name to the caller in the "img" extra. The preview callback only keeps a reference to
 * the newest frame in lastFrame, which savePhoto reads. The camera is started both from onResume
 * and from the surface listener and released in onStop, so coming back to the screen reopens it.
 * An optional hint passed through createIntent fades out over three seconds.
 */
package com.zenbedex.jockey.meg;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import com.zenbedex.R;
import com.zenbedex.common.listener.SurfaceTextureListenerAdapter;
import com.zenbedex.common.util.BitmapLoader;
import com.zenbedex.core.base.BaseActivity;
import com.zenbedex.jockey.meg.helper.CameraController;
import com.zenbedex.reportlibrary.RDLog;
import com.zenbedex.widget.ToastUtils;

import java.io.ByteArrayOutputStream;

public class PhotoTakingActivity extends BaseActivity {

    private MaskView maskView;
    private TextureView textureView;
    private CameraController cameraController;
    /**
     * Written by the preview callback and read by savePhoto; it is null until the first frame
     * arrives.
     */
    private byte[] lastFrame;

    /**
     * initView reads the hint back; a null or empty hint hides the hint view.
     */
    public static Intent createIntent(Activity activity, String hintText) {
        Intent intent = new Intent(activity, PhotoTakingActivity.class);
        intent.putExtra("hint_text", hintText);
        return intent;
    }

    /**
     * Runs on the UI thread. If no preview frame has arrived yet, frame is null, the exception is
     * logged, a failure toast is shown, and the screen stays open.
     */
    private void savePhoto() {
        try {
            byte[] frame = lastFrame;
            // The NV21 buffer is described with the preview size the controller reports at the
            // moment of the press.
            int w = cameraController.getPreviewWidth();
            int h = cameraController.getPreviewHeight();
            YuvImage img = new YuvImage(frame, ImageFormat.NV21, w, h, null);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream(frame.length);
            // computeRect gives the mask area in frame pixels, turned a quarter from the view, and
            // compressToJpeg encodes only that region at quality 100.
            Rect rect = maskView.computeRect(w, h);
            img.compressToJpeg(rect, 100, outputStream);
            byte[] bytes = outputStream.toByteArray();
            // saveBitmap takes a Bitmap, so the JPEG bytes are decoded back into one before
            // saving.
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            // The millisecond timestamp gives each shot its own name, and the same string is what
            // the caller receives.
            String fileName = "take_photo_" + System.currentTimeMillis();
            boolean re = BitmapLoader.saveBitmap(this, fileName, bitmap, 100);
            // Only a successful save ends the screen with RESULT_OK. A false return shows the
            // toast and leaves the camera running for another try.
            if (re) {
                setResult(RESULT_OK, new Intent().putExtra("img", fileName));
                finish();
            } else {
                ToastUtils.show(R.string.fail_take_photo);
            }
        } catch (Exception e) {
            // Any failure, including a failed decode, is logged and reported with a toast; no
            // result is set and the user can press again.
            RDLog.w("when saving bitmap: " + " -> " + e.getMessage());
            ToastUtils.show(R.string.fail_take_photo);
        }
    }

    private void startCamera() {
        // openCamera returns null when the back camera can't be opened. The dialog then lets the
        // user close the screen, but the preview calls below still run.
        Camera camera = cameraController.openCamera(getActivity(), Camera.CameraInfo.CAMERA_FACING_BACK);
        if (camera == null) {
            new AlertDialog.Builder(getActivity()).setMessage(R.string.open_camera_fail)
                    .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).show();
        }

        // If the surface isn't ready yet, the texture is attached later, when the surface listener
        // calls startCamera again.
        if (textureView.isAvailable()) {
            cameraController.setPreviewTexture(textureView.getSurfaceTexture());
        }

        cameraController.startPreview();
        cameraController.setAutoFocus(true);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_photo_taking);
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.photo_take).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // savePhoto runs synchronously on the UI thread between these two calls.
                v.setClickable(false);
                savePhoto();
                v.setClickable(true);
            }
        });

        textureView = findViewById(R.id.surface);
        maskView = findViewById(R.id.mask);

        cameraController = new CameraController();
        // Each new frame replaces the reference to the previous one, so savePhoto always uses the
        // most recent frame.
        cameraController.setPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] bytes, Camera camera) {
                lastFrame = bytes;
            }
        });

        textureView.setSurfaceTextureListener(new SurfaceTextureListenerAdapter() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                super.onSurfaceTextureAvailable(surface, width, height);
                // The camera starts once the surface exists, so setPreviewTexture inside
                // startCamera has a texture to attach.
                startCamera();
            }
        });

        textureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the preview asks the controller to refocus.
                cameraController.focus();
            }
        });

        final TextView hintView = findViewById(R.id.hint);
        String hint = getIntent().getStringExtra("hint_text");
        // A missing or empty extra hides the hint and no animation is created.
        if (TextUtils.isEmpty(hint)) {
            hintView.setVisibility(View.GONE);
        } else {
            hintView.setVisibility(View.VISIBLE);
            hintView.setText(hint);

            // Fades the hint from fully opaque to transparent over 3000 ms; afterwards the view
            // stays VISIBLE at alpha 0.
            ValueAnimator hintAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
            hintAnimator.setDuration(3_000);
            hintAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Float f = (Float) animation.getAnimatedValue();
                    hintView.setAlpha(f.floatValue());
                }
            });

            hintAnimator.start();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Together with the surface listener, this covers both orders in which resume and surface
        // creation can happen.
        startCamera();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The camera is released on stop rather than pause, and onResume opens it again.
        cameraController.release();
    }

}
