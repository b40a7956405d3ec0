/*
 * Shows a swipeable, full-screen gallery of images passed in through an Intent built by
 * createIntent. onCreate inflates the layout, hides the status bar and calls initViewPager.
 * initViewPager reads the list and start index, installs an ImagePreviewLoader as the listener and
 * hands the same list to ImagePagerAdapter. Each page inflates its own PhotoView and asks the
 * listener to load the image for its position. Back presses and photo taps both end in
 * closePreview, which restores the layout flags before finishing with a fade.
 */
package cn.belnorex.middleware.component.imagepreview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.belnorex.middleware.LayoutIds;
import app.resources.ResourceIds;

import cn.belnorex.middleware.base.MiddlewareBaseActivity;
import cn.belnorex.skin.annotation.Skinable;

import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

import imagepreview.ImageLoader;
import imagepreview.ImagePreviewLoader;

@Skinable
public class ImagePreviewActivity extends MiddlewareBaseActivity {

    /**
     * Read through getListener each time a page is created, so pages use whatever loader is set at
     * that moment.
     */
    public ImageLoader listener;

    public ViewPager pager;

    @Override
    public void onBackPressed() {
        closePreview();
    }

    public final void closePreview() {
        View decorView = getWindow().getDecorView();
        // Keeps the layout flags set in onCreate but drops SYSTEM_UI_FLAG_FULLSCREEN, so the
        // status bar shows again as the screen closes.
        int uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(uiFlags);
        finish();
        // 0 means no enter animation for the screen underneath, so only this one fades out.
        overridePendingTransition(0, android.R.anim.fade_out);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.imagePreviewActivity);
        pager = findViewById(ResourceIds.imagePreviewPager);
        View decorView = getWindow().getDecorView();
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(option);
        initViewPager();
    }

    public final void initViewPager() {
        Intent intent = getIntent();
        List<ImageInfo> imageInfoList = intent.getParcelableArrayListExtra("image_info_list");
        int showIndex = intent.getIntExtra("image_show_index", 0);
        // An out-of-range index falls back to the first image. For example, with 3 images an index
        // of 5 or -1 both become 0, while 2 stays 2.
        showIndex = showIndex < 0 || showIndex >= imageInfoList.size() ? 0 : showIndex;
        // Set before setAdapter, so the listener already exists when the pager creates its first
        // pages.
        setListener(new ImagePreviewLoader(imageInfoList));
        pager.setAdapter(new ImagePagerAdapter(imageInfoList));
        pager.setCurrentItem(showIndex);
    }

    public class ImagePagerAdapter extends PagerAdapter {
        public List<ImageInfo> images;

        public ImagePagerAdapter(List<ImageInfo> images) {
            this.images = images;
        }

        public final void onPhotoTap(ImageView view, float x, float y) {
            // A tap anywhere on the photo closes the whole preview, using the same path as the
            // back button.
            finishActivity(ImagePreviewActivity.this);
        }

        @Override
        public int getCount() {
            return images == null ? 0 : images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            PhotoView pv = view.findViewById(ResourceIds.photoView);
            // As a side effect, each time the pager matches a page to its object, that page's zoom
            // is reset to 1.
            pv.setScale(1);
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated with a null parent. The view is added to the container below and removed
            // again in destroyItem.
            View view = View.inflate(ImagePreviewActivity.this, LayoutIds.imagePreviewItem, null);
            PhotoView pv = view.findViewById(ResourceIds.photoView);
            pv.setOnPhotoTapListener((tappedView, x, y) -> onPhotoTap(tappedView, x, y));
            if (getListener(ImagePreviewActivity.this) != null) {
                getListener(ImagePreviewActivity.this).loadImage(pv, position);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    public static Intent createIntent(Context context, ArrayList<ImageInfo> imageInfoList, int showIndex) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        // These keys must match the ones initViewPager reads, or the list and index come back
        // empty or 0.
        intent.putExtra("image_info_list", imageInfoList);
        intent.putExtra("image_show_index", showIndex);
        return intent;
    }

    public static void finishActivity(ImagePreviewActivity activity) {
        activity.closePreview();
    }

    public static ImageLoader getListener(ImagePreviewActivity activity) {
        return activity.listener;
    }

    public void setListener(ImageLoader listener) {
        this.listener = listener;
    }
}
