/*
 * Helps pick a camera preview size that matches a window's shape. aspectRatio always divides the
 * longer side by the shorter one, so the ratio is at least 1 for positive sizes.
 */
package camera;

import android.hardware.Camera;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import cn.belnorex.logger.Logs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CameraUtils {
    public static float aspectRatio(int width, int height) {
        Logs.e("window width: %d, height: %d", width, height);
        if (height > width) {
            return (float) height / (float) width;
        }
        return (float) width / (float) height;
    }

    @NonNull
    public static Camera.Size chooseBestPreviewSize(Camera.Parameters parameters, @IntRange(from = 1) int width, @IntRange(from = 1) int height) {
        List<Camera.Size> bestSizes = new ArrayList<>();
        for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
            // Only sizes of at least 960 wide and 640 high are kept; if none qualify, the first
            // supported size is returned as it is.
            if (size.height >= 640 && size.width >= 960) {
                bestSizes.add(size);
            }
        }
        if (bestSizes.size() == 0) {
            return parameters.getSupportedPreviewSizes().get(0);
        } else {
            if (width > 0 && height > 0) {
                float currentAspectRatio = aspectRatio(width, height);
                // Candidates are sorted by how far their width/height ratio is from the window
                // ratio. The difference is scaled by 1000 and truncated, so differences under
                // 0.001 tie. For example, window ratio 1.777 against 1920x1080 (1.7778) gives 0.
                Collections.sort(bestSizes, (o1, o2) -> {
                    int r1 = (int) (Math.abs((float) o1.width / (float) o1.height - currentAspectRatio) * 1000);
                    int r2 = (int) (Math.abs((float) o2.width / (float) o2.height - currentAspectRatio) * 1000);
                    return r1 - r2;
                });
                return bestSizes.get(0);
            }
            // A width or height that is not positive skips ratio matching and falls back to the
            // first supported size.
            return parameters.getSupportedPreviewSizes().get(0);
        }
    }
}
