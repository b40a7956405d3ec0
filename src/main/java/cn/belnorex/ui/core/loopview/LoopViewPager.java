/*
 * A ViewPager subclass that wraps any adapter it is given in a LoopPagerAdapterWrapper and starts
 * in the middle of the virtual range. Positions given to and returned from the public methods are
 * real page indexes, while the superclass works with virtual ones. One internal listener,
 * registered on the superclass, converts virtual positions to real ones and passes events on to a
 * single external listener. setAdapter must be called before setCurrentItem(int, boolean), which
 * uses the wrapper without a null check.
 */
package cn.belnorex.ui.core.loopview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 循环ViewPager
 */
public class LoopViewPager extends ViewPager {
    public LoopPagerAdapterWrapper loopAdapter;
    public OnPageChangeListener externalPageListener;
    /**
     * Registered once, directly on the superclass. Page positions are passed on only after an
     * adapter is set.
     */
    public OnPageChangeListener internalPageListener = new OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
            if (loopAdapter != null) {
                if (externalPageListener != null) {
                    int realPosition = loopAdapter.getRealPosition(position);
                    externalPageListener.onPageScrolled(realPosition, positionOffset, positionOffsetPixels);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (externalPageListener != null) {
                externalPageListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            if (loopAdapter != null) {
                if (externalPageListener != null) {
                    int realPosition = loopAdapter.getRealPosition(position);
                    externalPageListener.onPageSelected(realPosition);
                }
            }
        }
    };

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInternalListener();
    }

    private void initInternalListener() {
        // Calls super because this class's addOnPageChangeListener only stores the external
        // listener.
        super.addOnPageChangeListener(internalPageListener);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        loopAdapter = new LoopPagerAdapterWrapper(adapter);
        super.setAdapter(loopAdapter);
        // Calls super to pass the virtual start position unchanged, which skips the
        // real-to-virtual mapping in this class's override.
        super.setCurrentItem(loopAdapter.getStartPosition());
    }

    @Override
    public PagerAdapter getAdapter() {
        // Returns the caller's adapter, not the wrapper, or null before setAdapter.
        return loopAdapter != null ? loopAdapter.getWrappedAdapter() : loopAdapter;
    }

    @Override
    public void setCurrentItem(int item) {
        // Compares real indexes and skips the call when the pager is already on that page.
        if (getCurrentItem() != item) {
            setCurrentItem(item, true);
        }
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // Maps the real target into the current block of pages; see getVirtualPosition.
        int position = loopAdapter.getVirtualPosition(item, super.getCurrentItem());
        super.setCurrentItem(position, smoothScroll);
    }

    @Override
    public int getCurrentItem() {
        // Returns 0 before an adapter is set.
        return loopAdapter != null ? loopAdapter.getRealPosition(super.getCurrentItem()) : 0;
    }

    @Override
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        // Replaces any earlier listener, so only one external listener exists at a time.
        externalPageListener = listener;
    }

    @Override
    @Deprecated
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        externalPageListener = listener;
    }

    @Override
    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        // Clears the external listener whatever argument is passed.
        externalPageListener = null;
    }

    public static LoopPagerAdapterWrapper getLoopAdapter(LoopViewPager loopViewPager) {
        return loopViewPager.loopAdapter;
    }

    public static OnPageChangeListener getExternalPageListener(LoopViewPager loopViewPager) {
        return loopViewPager.externalPageListener;
    }
}
