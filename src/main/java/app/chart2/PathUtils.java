/*
 * Appends a point to a path, using moveTo for the first point and lineTo for each later one.
 */
package app.chart2;

import android.graphics.Path;

public class PathUtils {

    public static void addPoint(Path path, float x, float y) {
        if (path.isEmpty()) {
            path.moveTo(x, y);
            return;
        }
        path.lineTo(x, y);
    }
}
