/*
 * Implements camera access with the android.hardware.Camera API. Looking up info copies facing and
 * orientation from the system, and opening picks the first camera with the requested facing.
 */
package camera;

import android.annotation.TargetApi;
import android.hardware.Camera;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class LegacyCameraAccess implements CameraHelper.CameraAccess {

    @Override
    public void fillCameraInfo(int cameraId, Camera.CameraInfo cameraInfo) {
        // Only facing and orientation are copied into the caller's object; its other fields keep
        // their values.
        Camera.CameraInfo internal = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, internal);
        cameraInfo.facing = internal.facing;
        cameraInfo.orientation = internal.orientation;
    }

    @Override
    public Camera openCamera(int cameraType) {
        return Camera.open(findCameraId(cameraType));
    }

    public final int findCameraId(int cameraType) {
        // Stays -1 when no camera has the requested facing; the lowest matching index wins.
        int cameraId = -1;
        // get the number of cameras
        int numberOfCameras = Camera.getNumberOfCameras();
        // for every camera check
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == cameraType) {
                cameraId = i;
                break;
            }
        }
        return cameraId;
    }

}
