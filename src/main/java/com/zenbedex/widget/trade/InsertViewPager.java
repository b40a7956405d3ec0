/*
 * Keeps horizontal drags inside a ViewPager nested in another scrolling parent, and gives them up
 * at the first and last page or when the drag is mostly vertical. A down event blocks parent
 * interception, each move decides again from the latest step, and up or cancel releases the
 * parent. The base class still receives every event.
 */
package com.zenbedex.widget.trade;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

public class InsertViewPager extends ViewPager {
   /**
    * Last touch position, updated on every move, so each decision uses only the most recent step
    * and not the whole gesture.
    */
   private float lastX;
   private float lastY;

   public InsertViewPager(Context context) {
      super(context);
   }

   public InsertViewPager(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   private void setParentInterceptDisabled(boolean disallow) {
      ViewParent parent = this.getParent();
      if(null != parent) {
         parent.requestDisallowInterceptTouchEvent(disallow);
      }

   }

   @Override
   public boolean onInterceptTouchEvent(MotionEvent event) {
      int action = event.getAction();
      switch(action) {
      // 0, 1, 2 and 3 are MotionEvent ACTION_DOWN, ACTION_UP, ACTION_MOVE and ACTION_CANCEL.
      case 0:
         this.lastX = event.getX();
         this.lastY = event.getY();
         this.setParentInterceptDisabled(true);
         break;
      case 1:
      case 3:
         this.setParentInterceptDisabled(false);
         break;
      case 2:
         PagerAdapter adapter = this.getAdapter();
         if(null != adapter) {
            int currentItem = this.getCurrentItem();
            float x = event.getX();
            float y = event.getY();
            float dx = x - this.lastX;
            float dy = y - this.lastY;
            // Hand the gesture to the parent when swiping past the first or last page, or mostly vertically
            boolean pastEdge = (currentItem == 0 && dx > 0.0F)
                  || (currentItem == adapter.getCount() - 1 && dx < 0.0F);
            // Example: on page 0 a step of dx=+12, dy=3 is past the edge, so the parent may
            // intercept; dx=-12, dy=3 keeps the parent blocked.
            this.setParentInterceptDisabled(!pastEdge && Math.abs(dx) > Math.abs(dy));
            this.lastX = x;
            this.lastY = y;
         }
         break;
      default:
         break;
      }

      return super.onInterceptTouchEvent(event);
   }
}
