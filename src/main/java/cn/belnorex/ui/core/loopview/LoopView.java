/*
 * A FrameLayout that inflates a layout holding a ViewPager and a row of indicator dots, shows a
 * list of views as pages, and can advance pages on a timer. setViews builds the pager, creates the
 * dots and schedules the first automatic advance, in that order. The page-change listener moves
 * the enabled dot, stops the timer while the user drags and schedules it again when the pager
 * becomes idle. The timer chain only continues through that idle callback.
 */
package cn.belnorex.ui.core.loopview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.belnorex.ui.core.LayoutIds;
import cn.belnorex.ui.core.ResId;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LoopView extends FrameLayout {
    public ViewPager viewPager;
    public LinearLayout dotContainer;
    @LayoutRes
    public int dotLayoutRes = LayoutIds.loop_view;

    public Handler handler = new Handler();
    public int autoPlayInterval = 5000;
    public boolean autoPlayEnabled = false;

    public boolean dotsEnabled = true;

    /**
     * -1 means one dot per page. computeDotCount then overwrites it, so a later setViews is capped
     * at the earlier count: 5 views and then 8 views give 5 dots.
     */
    public int dotCount = -1;
    public int dotMarginLeft = 0;
    public int dotMarginRight = 0;
    public int dotMarginBottom = 0;
    public int dotSize = 0;
    public int dotImageRes = 0;

    public void setViews(View[] arr) {
        setViews(new ArrayList<>(Arrays.asList(arr)));
    }

    public void setViews(List<View> views) {
        setupViewPager(views);
        createDots(views);
        scheduleAutoPlay();
    }

    public final void setupViewPager(List<View> views) {
        if (getChildCount() > 0) {
            // Each call replaces all children, so the old pager and its listener go away with
            // them.
            removeAllViews();
        }
        LayoutInflater.from(getContext()).inflate(dotLayoutRes, this, true);
        viewPager = findViewById(ResId.view_pager);
        dotContainer = findViewById(ResId.dot_container);
        viewPager.setAdapter(new ListPagerAdapter(views));
        viewPager.addOnPageChangeListener(new PageChangeListener());
    }

    public int getCurrentItem() {
        if (viewPager == null) {
            return 0;
        }
        return viewPager.getCurrentItem();
    }

    public void setCurrentItem(int position) {
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
    }

    public final Runnable autoPlayRunnable = () -> scrollByOffset(1);

    public final void scrollByOffset(int offSet) {
        int currentItem = viewPager.getCurrentItem();
        int target = currentItem + offSet;
        // Past the last page it wraps back to page 0.
        if (target >= viewPager.getAdapter().getCount()) {
            target = 0;
        }
        viewPager.setCurrentItem(target);
    }

    public final void createDots(List<View> views) {
        // The list is reset even when dots are disabled, and updateDots then returns early.
        this.dots = new ArrayList<>();
        if (!this.dotsEnabled) {
            return;
        }
        computeDotCount(views);
        dotContainer.removeAllViews();
        for (int i = 0; i < dotCount; i++) {
            ImageView dot = (ImageView) LayoutInflater.from(getContext()).inflate(LayoutIds.loop_view_dot, dotContainer, false);
            dot.setImageResource(dotImageRes);
            // All dots start disabled and the first one is enabled, so the enabled state marks the
            // current page.
            dot.setEnabled(false);
            dots.add(dot);
            dotContainer.addView(dot, getDotLayoutParams());
        }
        if (dotCount > 0) {
            dots.get(0).setEnabled(true);
        }
    }

    @NonNull
    private LinearLayout.LayoutParams getDotLayoutParams() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dotSize, dotSize);
        layoutParams.leftMargin = dotMarginLeft;
        layoutParams.rightMargin = dotMarginRight;
        layoutParams.bottomMargin = dotMarginBottom;
        layoutParams.gravity = Gravity.BOTTOM;
        return layoutParams;
    }

    public final void computeDotCount(List<View> views) {
        if (dotCount == -1) {
            dotCount = views.size();
        } else {
            dotCount = Math.min(views.size(), dotCount);
        }
    }

    public final void scheduleAutoPlay() {
        if (!autoPlayEnabled) {
            return;
        }
        // Removing before posting keeps at most one automatic advance pending.
        handler.removeCallbacks(autoPlayRunnable);
        handler.postDelayed(autoPlayRunnable, autoPlayInterval);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops pending advances once the view leaves the window.
        handler.removeCallbacks(autoPlayRunnable);
    }

    public List<ImageView> dots;

    public final void updateDots(int position) {
        if (!this.dotsEnabled) {
            return;
        }
        // 更新小圆点的选中状态
        for (int i = 0; i < dots.size(); i++) {
            // Positions past the last dot wrap around: with 8 pages and 5 dots, page 6 lights dot
            // 1. If there are no dots the loop never runs, so the modulo never divides by zero.
            if (i == position % dotCount) {
                dots.get(i).setEnabled(true);
            } else {
                dots.get(i).setEnabled(false);
            }
        }
    }

    /**
     * ViewPager 页面变化监听器
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            updateDots(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                // 拖动ViewPager时停止自动播放
                handler.removeCallbacks(autoPlayRunnable);
            } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                // 结束拖动后恢复自动播放
                scheduleAutoPlay();
            }
        }
    }

    /**
     * ViewPager 适配器，将每个View作为页面进行展示
     */
    public class ListPagerAdapter extends PagerAdapter {
        public List<View> views;

        public ListPagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page object is the page view itself.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = views.get(position);
            ViewParent viewParent = view.getParent();
            // A view still attached to an old parent is removed first, because ViewGroup.addView
            // throws for a view that already has a parent.
            if (viewParent != null) {
                ((ViewGroup) viewParent).removeView(view);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        }
    }


    public LoopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
