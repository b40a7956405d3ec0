/*
 * Checks back-camera preview frames of one ID card side with a quality checker. Authorization runs
 * on its own thread and reports back through handler as MSG_WARRANTY. Only on success does a
 * RecognitionThread start; it takes frames from a one-slot queue, crops each to the MaskView hole
 * and passes it to qualityChecker. Failing frames produce at most one hint per two-second window.
 * The first frame for which result.a() holds is saved as a bitmap, and its name returns to the
 * caller as "img" through MSG_RESULT. The camera opens in onResume and is released in onPause, and
 * the queue is cleared then too.
 */
package com.zenbedex.jockey.meg;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import com.megvii.a.b;
import com.megvii.idcardquality.IDCardQualityResult;
import com.megvii.idcardquality.bean.IDCardAttr;
import com.zenbedex.R;
import com.zenbedex.common.listener.ResultObserver;
import com.zenbedex.common.listener.SurfaceTextureListenerAdapter;
import com.zenbedex.common.util.BitmapLoader;
import com.zenbedex.jockey.meg.helper.CameraController;
import com.zenbedex.jockey.meg.helper.ScanConfig;
import com.zenbedex.reportlibrary.RDEvent;
import com.zenbedex.reportlibrary.RDLog;
import com.zenbedex.reportlibrary.config.ReportLevel;

import io.reactivex.c.h;
import io.reactivex.q;
import io.reactivex.r;
import io.reactivex.s;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;

public class ScanActivity extends Activity {

    private TextView resultHint;
    private TextureView textureView;
    private MaskView maskView;

    private CameraController cameraController;

    private com.megvii.idcardquality.a qualityChecker;

    private Handler handler;
    private IDCardAttr.IDCardSide side;

    /**
     * What codes for handler: MSG_WARRANTY carries the authorization Boolean and MSG_RESULT the
     * saved file name.
     */
    private final int MSG_WARRANTY = 100;

    private final int MSG_RESULT = 200;

    /**
     * Stays null until authorization succeeds; onDestroy's try/catch covers that case.
     */
    private RecognitionThread recognitionThread = null;

    /**
     * Capacity 1: while a frame still waits, offer fails and the newer frame is discarded, so the
     * checker never has more than one frame queued.
     */
    private BlockingQueue<byte[]> frameQueue = new LinkedBlockingDeque<>(1);

    /**
     * Set in onCreate and compared on success against the 30 s reporting threshold.
     */
    private long startTime = 0L;

    /**
     * A side of 0 means front; any other value is read as back.
     */
    public static Intent createIntent(Context context, String ocrTypeZone, int side) {
        Intent intent = new Intent(context, ScanActivity.class);
        intent.putExtra("side", side);
        intent.putExtra("zone", ocrTypeZone);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);

        startTime = System.currentTimeMillis();

        if (Build.MODEL.contains("Nexus 5X")) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        final int ocrSide = getIntent().getIntExtra("side", 0);
        getIntent().getStringExtra("zone");


        // Only 0 selects the front. Every other value selects the back, while the help text below
        // switches only for exactly 1.
        side = (ocrSide == 0 ? IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT : IDCardAttr.IDCardSide.IDCARD_SIDE_BACK);

        maskView = findViewById(R.id.mask);
        resultHint = findViewById(R.id.resultHint);
        TextView helpHint = findViewById(R.id.helpHint);
        cameraController = new CameraController();
        textureView = findViewById(R.id.surface);

        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (ocrSide == 1) {
            helpHint.setText(R.string.put_back_side);
            helpHint.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.id_back, 0, 0);
        }

        // The handler must exist before authorize starts, because the authorization thread posts
        // to it.
        setupHandlerAndCamera();
        authorize();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            cameraController.release();
            // The interrupt makes the blocked take() throw, which ends the loop through its catch.
            // If recognition never started, the null field throws here and the catch below logs
            // it.
            recognitionThread.interrupt();
            recognitionThread = null;
        } catch (Exception e) {
            RDLog.e("" + e);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        cameraController.stopPreview();
        // The camera is reopened in onResume, so it is given back to other apps while paused.
        cameraController.release();
        // Drops a frame queued before the pause so it isn't checked after resume.
        frameQueue.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();

        q.a(new s<Boolean>() {
            @Override
            public void a(r<Boolean> emitter) throws Exception {
                // openCamera returns null on failure, which becomes the false value emitted below.
                Camera camera = cameraController.openCamera(ScanActivity.this, Camera.CameraInfo.CAMERA_FACING_BACK);
                //wait for the surface available
                long count = 0L;
                // Polls every 10 ms and stops once count passes 200, after 21 sleeps or about 210
                // ms. It then emits whether or not the surface appeared.
                while (!textureView.isAvailable()) {
                    try {
                        count += 10L;
                        Thread.sleep(10L);
                        if (count > 200L) {
                            break;
                        }
                    } catch (Exception e) {
                        RDLog.e(e);
                    }
                }
                emitter.onNext(camera != null);
            }
        }).b(io.reactivex.f.a.a())
                .a(io.reactivex.a.b.a.a()).f(new h<Throwable, Boolean>() {
            @Override
            public Boolean apply(Throwable throwable) throws Exception {
                // This mapper answers any Throwable with false, the same value a missing camera
                // produces.
                return false;
            }
        }).subscribe(new ResultObserver<Boolean>() {
            @Override
            public void onNext(Boolean opened) {
                if (opened) {
                    // If the wait above timed out, the surface may not exist yet; the surface
                    // listener attaches it when it arrives.
                    cameraController.setPreviewTexture(textureView.getSurfaceTexture());
                    cameraController.startPreview();
                    cameraController.setAutoFocus(true);
                } else {
                    new AlertDialog.Builder(ScanActivity.this).setMessage(R.string.open_camera_fail)
                            .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            }).show();

                    // The failure event has status 1; the success event in the handler has status
                    // 0.
                    RDEvent.event(10002, ReportLevel.ERROR, "ocr", 1, "cannot get camera permission ");
                }
            }

            @Override
            public void onError(Throwable e) {
                String stack = Log.getStackTraceString(e);
                RDLog.e("when opening camera,error = " + stack);
            }
        });
    }

    private void setupHandlerAndCamera() {
        // Created in onCreate without a Looper argument, so it handles messages on the main
        // thread. That is how the authorization and recognition threads reach the UI.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_WARRANTY:
                        // msg.obj holds a boxed Boolean, and the cast unboxes it.
                        onWarrantyChecked((boolean) msg.obj);

                        break;
                    case MSG_RESULT:
                        String imgFileName = (String) msg.obj;
                        setResult(RESULT_OK, new Intent().putExtra("img", imgFileName));

                        // Measured from onCreate. Example: a scan that succeeds after 45 000 ms is
                        // reported at WARN with the time note appended; one after 12 000 ms is
                        // reported at INFO.
                        long duration = System.currentTimeMillis() - startTime;
                        ReportLevel level = ReportLevel.INFO;
                        String status = "ocr detect successfully ";
                        if (duration > 30_000L) {
                            level = ReportLevel.WARN;
                            status += "but time-spent > 30s";
                        }

                        RDEvent.event(10002, level, "ocr", 0, status);
                        finish();
                        break;
                }

                return true;
            }
        });

        // Called for each preview frame; see frameQueue for what happens while the checker is
        // busy.
        cameraController.setPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera camera) {
                frameQueue.offer(data);
            }
        });

        textureView.setSurfaceTextureListener(new SurfaceTextureListenerAdapter() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                super.onSurfaceTextureAvailable(surface, width, height);
                // Covers a surface that appears after onResume has already started the preview.
                cameraController.setPreviewTexture(surface);
            }
        });

        textureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cameraController.focus();
            }
        });

        // authorize calls qualityChecker.a with the model before any RecognitionThread is started.
        qualityChecker = new com.megvii.idcardquality.a();

        fillFailureMessages();

    }

    private class RecognitionThread extends Thread {
        /**
         * -1 means no failure window is open. Otherwise it holds the time of the first failing
         * frame in the current window.
         */
        private long lastFailureTime = -1;

        @Override
        public void run() {
            try {
                while (true) {
                    // Blocks until a frame arrives; an interrupt from onDestroy throws out of the
                    // loop instead.
                    byte[] frame = frameQueue.take();
                    if (frame == null) {
                        break;
                    }

                    int w = cameraController.getPreviewWidth();
                    int h = cameraController.getPreviewHeight();

                    // The view fractions map straight onto frame axes, unlike computeRect.
                    // Example: fractions (0.1, 0.2, 0.9, 0.8) on a 1280x720 frame give (128, 144,
                    // 1152, 576).
                    RectF r = maskView.getPercentRectF();
                    Rect rect = new Rect();
                    rect.left = (int) (w * r.left);
                    rect.top = (int) (h * r.top);
                    rect.right = (int) (w * r.right);
                    rect.bottom = (int) (h * r.bottom);
                    clampRect(rect);

                    IDCardQualityResult result = qualityChecker.a(frame, w, h, side, rect);
                    if (result.a()) {
                        Bitmap bestImg = result.b();
                        String fileName = "ocr_bitmap";
                        BitmapLoader.saveBitmap(getApplicationContext(), fileName, bestImg, 100);
                        // The main thread sets the result and finishes on MSG_RESULT, and the
                        // break ends this thread after the first success.
                        handler.obtainMessage(MSG_RESULT, fileName).sendToTarget();
                        break;
                    } else {
                        if (result.b != null) {
                            // Only the first failure type in the list is shown.
                            IDCardQualityResult.IDCardFailedType failedType = result.b.get(0);
                            long currentTime = System.currentTimeMillis();
                            // The first failing frame opens the window. A hint appears only for a
                            // failing frame more than 2000 ms after that, and the reset lets the
                            // next failure open a new window. Example: failures at 0, 500, …, 2100
                            // ms show one hint at 2100 ms.
                            lastFailureTime = lastFailureTime < 0L ? currentTime : lastFailureTime;
                            if (currentTime - lastFailureTime > 2_000L) {
                                lastFailureTime = -1;
                                showQualityFailure(failedType);
                            }
                        }
                    }

                }

            } catch (Exception e) {
                // Interruption and any checker exception both end the thread here. Recognition
                // stays stopped unless onWarrantyChecked starts a new thread.
                RDLog.e("" + e);
            }
        }
    }

    // round the crop edges inwards to even coordinates
    private void clampRect(Rect rect) {
        // Example: (127, 143, 1153, 577) becomes (128, 144, 1152, 576).
        if (!isEven(rect.left)) rect.left++;
        if (!isEven(rect.top)) rect.top++;
        if (!isEven(rect.right)) rect.right--;
        if (!isEven(rect.bottom)) rect.bottom--;
    }

    private boolean isEven(int num) {
        // Negative odd values give -1, which also counts as odd.
        return num % 2 == 0;
    }

    /**
     * Ten entries fill it, and QUALITY_FAILED_TYPE_WRONGSIDE is handled in getFailureText instead.
     * Any other type shown needs an entry, because a null from get can't be unboxed into a string
     * id.
     */
    private Map<IDCardQualityResult.IDCardFailedType, Integer> failureMessages =
            new HashMap<IDCardQualityResult.IDCardFailedType, Integer>(12);

    private void fillFailureMessages() {
        failureMessages.put(IDCardQualityResult.IDCardFailedType.QUALITY_FAILED_TYPE_NOIDCARD,
                R.string.quality_no_card);
        failureMessages.put(IDCardQualityResult.IDCardFailedType.QUALITY_FAILED_TYPE_BLUR,
                R.string.quality_blur);
        failureMessages.put(IDCardQualityResult.IDCardFailedType.QUALITY_FAILED_TYPE_BRIGHTNESSTOOHIGH,
                R.string.quality_too_bright);
        failureMessages.put(IDCardQualityResult.IDCardFailedType.QUALITY_FAILED_TYPE_BRIGHTNESSTOOLOW,
                R.string.quality_low_bright);
        failureMessages.put(IDCardQualityResult.IDCardFailedType.QUALITY_FAILED_TYPE_OUTSIDETHEROI,
                R.string.quality_outside);
        // A card that is too large gets the same text as one outside the frame.
        failureMessages.put(IDCardQualityResult.IDCardFailedType.QUALITY_FAILED_TYPE_SIZETOOLARGE,
                R.string.quality_outside);
        failureMessages.put(IDCardQualityResult.IDCardFailedType.QUALITY_FAILED_TYPE_SIZETOOSMALL,
                R.string.quality_too_small);
        failureMessages.put(IDCardQualityResult.IDCardFailedType.QUALITY_FAILED_TYPE_SPECULARHIGHLIGHT,
                R.string.quality_specular);
        // Tilt reuses the too-small text.
        failureMessages.put(IDCardQualityResult.IDCardFailedType.QUALITY_FAILED_TYPE_TILT,
                R.string.quality_too_small);
        failureMessages.put(IDCardQualityResult.IDCardFailedType.QUALITY_FAILED_TYPE_SHADOW,
                R.string.quality_shadow);
    }

    /**
     * Recognition runs only after authorization succeeds. Cancel just dismisses the dialog and
     * leaves the scanner idle. A result that arrives after the screen is destroyed is dropped.
     */
    private void onWarrantyChecked(boolean success) {
        if (isDestroyed()) {
            return;
        }
        if (success) {
            // Each success starts a new thread. The failure branch's retry runs authorize again,
            // which reports back here.
            recognitionThread = new RecognitionThread();
            recognitionThread.start();
            RDLog.i("联网授权成功！");
        } else {
            RDEvent.event(10002, ReportLevel.ERROR, "ocr", 1, "face++ cannot get warranty");
            new AlertDialog.Builder(ScanActivity.this).setMessage(R.string.warranty_fail)
                    .setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            authorize();
                        }
                    }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }
    }

    private void showQualityFailure(final IDCardQualityResult.IDCardFailedType failureType) {
        // Called from the recognition thread, so every view update is posted to the UI thread.
        ScanActivity.this.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                int bgColor = getResources().getColor(R.color.bg_ocr_text_hint_error);
                int cutColor = getResources().getColor(R.color.bg_ocr_text_hint_error_dark);
                switch (failureType) {
                    // A missing card, one too large or one outside the frame gets blue colours;
                    // every other failure keeps the error colours.
                    case QUALITY_FAILED_TYPE_NOIDCARD:
                    case QUALITY_FAILED_TYPE_SIZETOOLARGE:
                    case QUALITY_FAILED_TYPE_OUTSIDETHEROI:
                        bgColor = getResources().getColor(R.color.st_bg_common_master_blue);
                        cutColor = getResources().getColor(R.color.st_bg_common_master_blue);
                        break;
                    default:
                        break;
                }
                String hint = getFailureText(failureType, side);

                // Only a GradientDrawable background is recoloured; any other background keeps its
                // colour and only the text changes.
                if (resultHint.getBackground() instanceof GradientDrawable) {
                    ((GradientDrawable) resultHint.getBackground()).setColor(bgColor);
                }

                resultHint.setText(hint);

                // setMaskColor recolours the dashed outline, not the dim layer.
                maskView.setMaskColor(cutColor);

                resultHint.setVisibility(View.VISIBLE);
                resultHint.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // -1 restores MaskView's default outline colour. The hint hides after 1000
                        // ms, sooner than the next hint can appear.
                        maskView.setMaskColor(-1);
                        resultHint.setVisibility(View.GONE);
                    }
                }, 1_000L);

            }
        });
    }

    private void authorize() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread. Only a positive licenseResult.a() lets
                // qualityChecker.a decide success; otherwise success stays false.
                String apk_name = ScanConfig.getApkName();
                b wm = new b(getApplicationContext());
                com.megvii.idcardquality.b licenseResult = new com.megvii.idcardquality.b(getApplicationContext());
                wm.a(licenseResult);
                wm.c(apk_name);

                boolean success = false;
                if (licenseResult.a() > 0) {
                    success = qualityChecker.a(getApplicationContext(), ScanConfig.getModel(ScanActivity.this.getApplicationContext()));
                }
                // The result goes back through handler, so onWarrantyChecked runs on the main
                // thread.
                handler.obtainMessage(MSG_WARRANTY, success).sendToTarget();
            }
        }).start();
    }

    private String getFailureText(IDCardQualityResult.IDCardFailedType failureType, IDCardAttr.IDCardSide side) {
        // A wrong-side failure names the side this scan expects: the back-side text when scanning
        // the back, the front-side text otherwise.
        if (failureType == IDCardQualityResult.IDCardFailedType.QUALITY_FAILED_TYPE_WRONGSIDE) {
            return (side == IDCardAttr.IDCardSide.IDCARD_SIDE_BACK) ? getString(R.string.quality_back_side) : getString(R.string.quality_front_side);
        } else {
            return getString(failureMessages.get(failureType));
        }
    }

}
