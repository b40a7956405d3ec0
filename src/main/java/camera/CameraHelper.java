/*
 * Works out the clockwise display rotation for a camera preview from the screen rotation and the
 * camera's mounting orientation and facing, and opens the back camera. Camera lookups and opening
 * go through a CameraAccess delegate. The constructor always sets this delegate to
 * LegacyCameraAccess and does not use its context argument.
 */
package camera;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.view.Surface;

public class CameraHelper {
    public final CameraAccess delegate;

    public CameraHelper(Context context) {
        delegate = new LegacyCameraAccess();
    }

    /**
     * 计算旋转角, 不做从portrait到landscape的旋转, 相机坐标系和屏幕坐标系一直
     *
     * @param activity Activity
     * @param cameraId camera id
     * @return 旋转角
     */
    public int calculateDisplayOrientation(Activity activity, int cameraId) {
        int degrees;
        // Maps the display rotation constant to degrees; an unknown value counts as no rotation.
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                degrees = 0;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        fillCameraInfo(cameraId, info);
        // 前置相机, 坐标系旋转了
        // 后置相机, 旋转之后坐标系旋转了
        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front camera: the preview is mirrored, so the two rotations are added and the sum is
            // then complemented. For example, orientation 270 and display 90 give (270+90)%360=0,
            // then (360-0)%360=0.
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;  // compensate the mirror
        } else {  // back-facing
            // Back camera: the display rotation is subtracted and 360 is added to keep the result
            // non-negative. For example, orientation 90 and display 270 give (90-270+360)%360=180.
            result = (info.orientation - degrees + 360) % 360;
        }

        return result;
    }

    public void fillCameraInfo(int cameraId, Camera.CameraInfo cameraInfo) {
        delegate.fillCameraInfo(cameraId, cameraInfo);
    }

    public Camera openCamera() {
        // Opens the first camera that faces backwards, as found by the delegate.
        return delegate.openCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    public void setCameraDisplayOrientation(Activity activity, int cameraId, Camera camera) {
        int result = calculateDisplayOrientation(activity, cameraId);
        camera.setDisplayOrientation(result);
    }

    public interface CameraAccess {
        void fillCameraInfo(int cameraId, Camera.CameraInfo cameraInfo);

        Camera openCamera(int cameraType);
    }

}
