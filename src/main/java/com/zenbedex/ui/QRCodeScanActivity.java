/*
 * Runs a camera barcode scanner. The preview callback hands frames to a one-slot queue, and a
 * background DecodeThread crops each frame to the mask's window and decodes it with ZXing. The
 * first non-empty text is shown in a dialog whose buttons offer a WebView route, a clipboard copy
 * or a browser route. The camera is opened on resume and stopped and released on pause, when the
 * queue is also emptied. The decode thread is created on the first preview frame and interrupted
 * in onDestroy, and dismissing the result dialog finishes the activity.
 */
package com.zenbedex.ui;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.text.TextUtils;
import android.util.Log;
import android.view.TextureView;
import android.view.View;

import cn.belnorex.route.api.Router;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.i;
import com.zenbedex.R;
import com.zenbedex.common.callback.ResultObserver;
import com.zenbedex.common.callback.SurfaceTextureListenerAdapter;
import com.zenbedex.core.base.BaseActivity;
import com.zenbedex.jockey.meg.MaskView;
import com.zenbedex.jockey.meg.camera.CameraController;
import com.zenbedex.reportlibrary.RDLog;
import com.zenbedex.widget.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;

public class QRCodeScanActivity extends BaseActivity {

    private MaskView maskView;
    private CameraController cameraController;
    private TextureView textureView;
    private DecodeThread decodeThread = null;
    /**
     * Capacity one: offer() from the preview callback returns false and drops the new frame while
     * one is still waiting, so the camera callback never blocks and the decoder has at most one
     * pending frame.
     */
    private BlockingQueue<byte[]> frameQueue = new LinkedBlockingDeque<>(1);

    /**
     * Consumer of frameQueue; a single instance is started from the preview callback and loops
     * until interrupted.
     */
    private class DecodeThread extends Thread {
        private final MultiFormatReader reader = new MultiFormatReader();

        public DecodeThread() {
            // The POSSIBLE_FORMATS hint limits MultiFormatReader to the formats collected below,
            // so any format not added here is not attempted.
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            Collection<BarcodeFormat> decodeFormats = EnumSet.noneOf(BarcodeFormat.class);
            decodeFormats.addAll(EnumSet.of(BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED));
            // Industrial
            decodeFormats.addAll(EnumSet.of(BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128, BarcodeFormat.ITF, BarcodeFormat.CODABAR));
            // QR codes
            decodeFormats.addAll(EnumSet.of(BarcodeFormat.QR_CODE));
            // Data Matrix
            decodeFormats.addAll(EnumSet.of(BarcodeFormat.DATA_MATRIX));
            // Aztec
            decodeFormats.addAll(EnumSet.of(BarcodeFormat.AZTEC));
            // PDF417
            decodeFormats.addAll(EnumSet.of(BarcodeFormat.PDF_417));
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
            reader.setHints(hints);
        }

        /**
         * Returns the decoded text of one preview frame, or null when no code is found or any step
         * throws. The mask window comes as fractions of the view, so each edge is scaled by the
         * frame size: a 1280x720 frame with fractions 0.2, 0.3, 0.8 and 0.7 gives a crop with left
         * 256, top 216, right 1024 and bottom 504.
         */
        private String decode(byte[] frame, int width, int height) {
            Result result = null;
            try {
                RectF rectF = maskView.getPercentRectF();
                Rect rect = new Rect();
                rect.left = (int) (rectF.left * width);
                rect.top = (int) (rectF.top * height);
                rect.right = (int) (rectF.right * width);
                rect.bottom = (int) (rectF.bottom * height);
                adjustRect(rect);
                // Only the cropped window reaches ZXing, so a code outside the mask is ignored.
                // PlanarYUVLuminanceSource rejects a crop that does not fit inside the frame, and
                // that exception ends in the catch below.
                PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(frame, width, height, rect.left, rect.top, rect.width(), rect.height(), false);

                BinaryBitmap binaryBitmap = new BinaryBitmap(new i(source));
                result = reader.a(binaryBitmap);
            } catch (Exception e) {
                // a frame without a readable code is skipped
            } finally {
                // Runs whether or not decoding succeeded, so no reader state from this frame
                // carries into the next one.
                reader.reset();
            }
            RDLog.d("decode result = " + result);
            return result != null ? result.getText() : null;
        }

        @Override
        public void run() {
            try {
                while (true) {
                    // Blocks until the preview callback offers a frame. The interrupt from
                    // onDestroy makes take() throw, which leaves the loop through the outer catch.
                    byte[] frame = frameQueue.take();
                    if (frame == null) {
                        break;
                    }
                    int w = cameraController.getPreviewWidth();
                    int h = cameraController.getPreviewHeight();
                    RectF rectF = maskView.getPercentRectF();
                    Rect rect = new Rect();
                    rect.left = (int) (rectF.left * w);
                    rect.top = (int) (rectF.top * h);
                    rect.right = (int) (rectF.right * w);
                    rect.bottom = (int) (rectF.bottom * h);
                    adjustRect(rect);
                    String result = decode(frame, w, h);

                    // On the first non-empty result, scanning is switched off on the controller
                    // and the waiting frame is discarded before the dialog is posted.
                    if (!TextUtils.isEmpty(result)) {
                        cameraController.setScanning(false);
                        frameQueue.clear();
                        showResult(result);
                    }
                }

            } catch (Exception e) {
                RDLog.e("" + e);
            }
        }
    }

    /**
     * Shrinks the crop to even bounds by moving each odd edge inward one pixel, so the window
     * never grows past the scaled mask: left 215 becomes 216 and right 1001 becomes 1000.
     */
    private void adjustRect(Rect rect) {
        if (!isEven(rect.left)) {
            rect.left++;
        }
        if (!isEven(rect.top)) {
            rect.top++;
        }
        if (!isEven(rect.right)) {
            rect.right--;
        }
        if (!isEven(rect.bottom)) {
            rect.bottom--;
        }
    }

    private boolean isEven(int number) {
        return (number % 2) == 0;
    }

    /**
     * Posts the dialog to the UI thread because it is called from DecodeThread. Pressing any
     * button also dismisses the dialog, so every path ends in onDismiss and finishes the activity.
     * The WebView and Browser buttons pass the decoded text as the url extra.
     */
    private void showResult(final String result) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog dialog = new AlertDialog.Builder(getActivity()).setMessage(result)
                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                finish();
                            }
                        })
                        .setNegativeButton("WebView", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Router.build("WebView")
                                        .withString("url", result)
                                        .navigate(getActivity());
                            }
                        })
                        .setNeutralButton("Copy", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                assert clipboardManager != null;
                                clipboardManager.setText(result);
                                ToastUtils.show("Copy Successfully");
                            }
                        })
                        .setPositiveButton("Browser", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Router.build("browser")
                                        .withString("url", result)
                                        .navigate(getActivity());
                            }
                        })
                        .create();
                dialog.show();

            }
        });
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_qr_scan);
        maskView = (MaskView) findViewById(R.id.mask);
        cameraController = new CameraController();
        textureView = (TextureView) findViewById(R.id.surface);
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QRCodeScanActivity.this.finish();
            }
        });
        // Must run after the lookups above, because it registers callbacks on textureView and
        // cameraController.
        setupListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            //关摄像头
            cameraController.release();
            // Interrupting wakes the decode thread from frameQueue.take() so its loop ends.
            decodeThread.interrupt();
            decodeThread = null;
        } catch (Exception e) {
            RDLog.e("" + e);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Preview is stopped before the camera is released. The queue is cleared afterwards so a
        // frame captured before the pause is not decoded after resume.
        cameraController.stopPreview();
        // The camera is reopened in onResume, so it is given back to other apps while paused.
        cameraController.release();
        frameQueue.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opens the back camera, waits briefly for the texture view, and then emits whether a
        // camera object was returned.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                Camera camera = cameraController.openCamera(getActivity(), Camera.CameraInfo.CAMERA_FACING_BACK);
                // wait a little for the preview surface to become available
                long time = 0;
                // time is raised before each sleep and checked after it, so the loop gives up once
                // it reaches 210, after 21 sleeps of 10 ms. The result is emitted even if the
                // surface is still unavailable.
                while (!textureView.isAvailable()) {
                    time += 10;
                    try {
                        Thread.sleep(10);
                        if (time > 200) {
                            break;
                        }
                    } catch (Exception e) {
                        RDLog.e(e);
                    }
                }
                emitter.onNext(camera != null);
            }
        }).b(io.reactivex.f.a.a()).a(io.reactivex.a.b.a.a()).f(new Function<Throwable, Boolean>() {
            // Answers false for any throwable, the same value that onNext reads as a failed open.
            @Override
            public Boolean apply(Throwable throwable) throws Exception {
                return false;
            }
        }).subscribe(new ResultObserver<Boolean>() {
            @Override
            public void onNext(Boolean value) {
                if (value) {
                    // With a camera open, the current surface is attached, the preview is started
                    // and scanning is enabled on the controller.
                    cameraController.setPreviewTexture(textureView.getSurfaceTexture());
                    cameraController.startPreview();
                    cameraController.setScanning(true);
                } else {
                    // Without a camera the user is told, and confirming the message finishes the
                    // activity.
                    new AlertDialog.Builder(getActivity()).setMessage(R.string.open_camera_fail).setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            finish();
                        }
                    }).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                RDLog.e("when opening camera,error = " + Log.getStackTraceString(e));
            }
        });
    }

    private void setupListeners() {
        cameraController.setPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] bytes, Camera camera) {
                // Queues the frame only if the slot is free. The decode thread is created and
                // started here the first time a frame arrives while the field is null.
                frameQueue.offer(bytes);
                if (decodeThread == null) {
                    decodeThread = new DecodeThread();
                    decodeThread.start();
                }
            }
        });


        // If the surface becomes available only after onResume's wait, the texture is attached
        // here.
        textureView.setSurfaceTextureListener(new SurfaceTextureListenerAdapter() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                super.onSurfaceTextureAvailable(surface, width, height);
                cameraController.setPreviewTexture(surface);
            }
        });

        // Tapping the preview asks the controller to run autofocus.
        textureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cameraController.autoFocus();
            }
        });
    }
}
