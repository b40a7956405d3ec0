/*
 * Callback receiving the tapped view and the tap coordinates.
 */
package gesture;

import android.view.View;

public interface ViewTapListener {
  void onViewTap(View view, float x, float y);
}
