/*
 * Displays the entry at an index of an ImageInfo list in an ImageView, choosing a loading path by
 * the entry's integer type. Types 1 to 3 resolve a Drawable locally and pass it through
 * showDrawable, which draws it onto a white bitmap. Types 4 and 5 hand a URL or a file path to
 * Glide with a placeholder. Unknown types and null entries are only logged.
 */
package imagepreview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import app.resources.DrawableIds;
import app.util.StringUtils;

import cn.belnorex.logger.Logs;
import cn.belnorex.middleware.component.imagepreview.ImageInfo;
import cn.belnorex.utils.android.ResourceUtils;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

/**
 * 图片加载具体实现类
 */
public class ImagePreviewLoader implements ImageLoader {
  public List<ImageInfo> images;

  public ImagePreviewLoader(List<ImageInfo> images) {
    this.images = images;
  }

  /**
   * drawable对象转bitmap对象
   */
  public static Bitmap drawableToBitmap(Drawable drawable) {
    Bitmap bitmap;
    // Drawables with no intrinsic size report zero or a negative value, so a 1x1 bitmap is used
    // for them. Otherwise a 48x32 drawable yields a 48x32 bitmap.
    if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
      bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    } else {
      bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
    }
    Canvas canvas = new Canvas(bitmap);
    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
    // 背景白色
    canvas.drawColor(Color.WHITE);
    drawable.draw(canvas);
    return bitmap;
  }

  @Override
  public void loadImage(ImageView imageView, int index) {
    // An index outside the list throws from List.get; only a null entry is handled below.
    final ImageInfo imageInfo = images.get(index);
    if (imageInfo == null) {
      Logs.info("ArrayList size is " + images.size() + ", but index is " + index);
      return;
    }
    int type = imageInfo.getType();
    switch (type) {
      // resource id
      case 1:
        String contentId = imageInfo.getSource();
        // The source must be a decimal integer string, or parseInt throws NumberFormatException.
        final int resourceId = Integer.parseInt(contentId);
        final Drawable mipmapDrawable = ResourcesCompat.getDrawable(imageView.getContext().getResources(), resourceId, null);
        showDrawable(imageView, mipmapDrawable);
        break;

      // drawable by name
      case 2:
        String drawableName = imageInfo.getSource();
        final Drawable drawable = ResourceUtils.getDrawableByName(imageView.getContext(), drawableName);
        showDrawable(imageView, drawable);
        break;

      // asset
      case 3:
        String assetUri = imageInfo.getSource();
        final Drawable assetDrawable = ResourceUtils.loadDrawableFromAssets(imageView.getContext(), assetUri);
        showDrawable(imageView, assetDrawable);
        break;

      // URL
      case 4:
        String imageUrl = imageInfo.getSource();
        // A blank URL is passed as null rather than as a blank string, and the placeholder shows
        // while the image loads.
        Glide.with(imageView.getContext()).load(StringUtils.isNotBlank(imageUrl) ? imageUrl : null).placeholder(DrawableIds.placeholder)
            .into(imageView);
        break;

      // local file
      case 5:
        // The source is taken as a file system path.
        File file = new File(imageInfo.getSource());
        Glide.with(imageView.getContext()).load(file).placeholder(DrawableIds.placeholder)
            .into(imageView);
        break;

      default:
        Logs.info("Unsupported image type: " + type);
    }
  }

  public final void showDrawable(ImageView view, Drawable drawable) {
    // A null drawable leaves the view's current image unchanged.
    if (drawable != null) {
      view.setImageBitmap(drawableToBitmap(drawable));
    }
  }
}
