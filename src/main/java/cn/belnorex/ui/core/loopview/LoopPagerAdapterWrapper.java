/*
 * Turns a PagerAdapter into an endless one by reporting a huge virtual page count and mapping each
 * virtual position back onto a real one with modulo. Looping is only used when there are more than
 * two real pages; otherwise virtual and real positions are the same. Every other PagerAdapter call
 * is passed straight to the wrapped adapter, with positions mapped to real ones.
 */
package cn.belnorex.ui.core.loopview;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public class LoopPagerAdapterWrapper extends PagerAdapter {
    public PagerAdapter wrappedAdapter;

    public LoopPagerAdapterWrapper(PagerAdapter adapter) {
        wrappedAdapter = adapter;
    }

    public PagerAdapter getWrappedAdapter() {
        return wrappedAdapter;
    }

    public int getRealCount() {
        return wrappedAdapter.getCount();
    }

    public int getRealPosition(int position) {
        final int realCount = getRealCount();
        // The zero check avoids division by zero. Example with 5 real pages: virtual page
        // 1073741822 maps to 1073741822 % 5 = 2.
        return realCount == 0 ? 0 : position % realCount;
    }

    public int getVirtualPosition(int position, int currentItem) {
        final int realCount = getRealCount();
        // Goes to the start of the block of realCount pages that holds currentItem, then adds the
        // target. With 5 pages and currentItem 1073741823 (real 3), target 2 gives 1073741823 - 3
        // + 2 = 1073741822. Going from real 4 to real 0 therefore moves back four pages.
        return realCount == 0 ? 0 : currentItem - currentItem % realCount + position;
    }

    public int getStartPosition() {
        int realCount = getRealCount();
        if (realCount > 2) {
            // Starts at the largest multiple of realCount at or below Integer.MAX_VALUE / 2, so it
            // is real page 0 with room on both sides. With 5 pages: 1073741823 - 3 = 1073741820.
            return (Integer.MAX_VALUE >> 1) - (Integer.MAX_VALUE >> 1) % realCount;
        } else {
            return 0;
        }
    }

    @Override
    public int getCount() {
        // With one or two pages the count is the real count, so the pager does not loop.
        return getRealCount() > 2 ? Integer.MAX_VALUE : getRealCount();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return wrappedAdapter.isViewFromObject(view, object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        int realPosition = getRealPosition(position);
        wrappedAdapter.destroyItem(container, realPosition, object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        wrappedAdapter.finishUpdate(container);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int realPosition = getRealPosition(position);
        return wrappedAdapter.instantiateItem(container, realPosition);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        wrappedAdapter.restoreState(state, loader);
    }

    @Override
    public Parcelable saveState() {
        return wrappedAdapter.saveState();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        int realPosition = getRealPosition(position);
        wrappedAdapter.setPrimaryItem(container, realPosition, object);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        wrappedAdapter.startUpdate(container);
    }
}
