/*
 * Wraps an inflated preview item around a PhotoView that shows one image, keyed by an id built
 * from the source URL's hash. Tapping the image finishes the hosting Activity, and destroying the
 * holder drops its bitmap.
 */
package gesture;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import app.resources.ResourceIds;
import app.resources.ResourceIds2;

import cn.belnorex.middleware.widget.picturepreview.PhotoView;

import ui.frame.BaseFrame;

/**
 * PhotoView view holder
 */
public class PhotoPreviewHolder extends BaseFrame {

  public PhotoView photoView;
  public String sourceUrl = "";
  public String itemId = "";

  public PhotoPreviewHolder(final Context context, String sourceUrl) {
    super(View.inflate(context, ResourceIds2.photoPreviewItem, null));
    photoView = (PhotoView) findView(ResourceIds.photoView);
    photoView.setOnViewTapListener(new ViewTapListener() {
      @Override
      public void onViewTap(View view, float x, float y) {
        // With a context that is not an Activity, the tap does nothing.
        if (context instanceof Activity) {
          ((Activity) context).finish();
        }
      }
    });
    this.sourceUrl = sourceUrl;
    // sourceUrl must not be null. Equal URLs yield equal ids, though distinct URLs may share a
    // hash.
    this.itemId = String.valueOf(sourceUrl.hashCode());
  }

  public void clearImage() {
    photoView.setImageBitmap(null);
  }

  public String getItemId() {
    return itemId;
  }

  public String getSourceUrl() {
    return sourceUrl;
  }

  public void setImage(Bitmap bitmap) {
    photoView.setImageBitmap(bitmap);
  }

  @Override
  public void onDestroy() {
    clearImage();
  }
}
