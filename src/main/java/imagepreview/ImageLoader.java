package imagepreview;

import android.widget.ImageView;

/**
 * 图片加载接口
 */
public interface ImageLoader {
  /**
   * 加载图片
   *
   * @param imageView 需要加载到的view
   * @param index     加载的图片索引位置
   */
  public void loadImage(ImageView imageView, int index);
}
