/*
 * Turns raw touch events into drag, fling and scale callbacks on a GestureListener. onTouchEvent
 * passes each event first to a ScaleGestureDetector for pinch factors, then to handleTouch, which
 * follows one active pointer. Dragging starts once movement reaches the touch slop, a
 * VelocityTracker records moves until release, and a fast enough release becomes a fling.
 * handleTouch stores activePointerIndex after every event, and getCurrentX and getCurrentY use it
 * on the next one.
 */
package gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class FlingScaleTracker {
  public final float minFlingVelocity;
  public final ScaleGestureDetector scaleDetector;
  public final float touchSlop;

  /**
   * A value of -1 means no pointer is active, in which case pointer id 0 is looked up instead.
   */
  public int activePointerId = -1;
  public int activePointerIndex = 0;
  public float lastX;
  public float lastY;
  public GestureListener listener;
  public boolean isDragging;
  public VelocityTracker velocityTracker;

  public FlingScaleTracker(final Context context,
                           final GestureListener listener) {
    final ViewConfiguration configuration = ViewConfiguration.get(context);

    minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    touchSlop = configuration.getScaledTouchSlop();
    this.listener = listener;

    ScaleGestureDetector.OnScaleGestureListener mScaleListener = new ScaleGestureDetector.OnScaleGestureListener() {
      @Override
      public boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();
        // A NaN or infinite factor never reaches the listener, and returning false leaves the
        // event unconsumed by the detector.
        if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
          return false;
        }

        FlingScaleTracker.this.listener.onScale(scaleFactor, detector.getFocusX(), detector.getFocusY());
        return true;
      }

      @Override
      public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
      }

      @Override
      public void onScaleEnd(ScaleGestureDetector detector) {

      }
    };

    this.scaleDetector = new ScaleGestureDetector(context, mScaleListener);
  }

  public final float getCurrentX(MotionEvent motionEvent) {
    try {
      // If the stored index is invalid, such as -1, the exception falls back to the first pointer.
      return motionEvent.getX(activePointerIndex);
    } catch (Exception e) {
      return motionEvent.getX();
    }
  }

  public final float getCurrentY(MotionEvent motionEvent) {
    try {
      return motionEvent.getY(activePointerIndex);
    } catch (Exception e) {
      return motionEvent.getY();
    }
  }

  public boolean isDragging() {
    return isDragging;
  }

  public boolean isScaling() {
    return scaleDetector.isInProgress();
  }

  public boolean onTouchEvent(MotionEvent ev) {
    try {
      // An IllegalArgumentException from either step is swallowed, and the event still counts as
      // consumed.
      scaleDetector.onTouchEvent(ev);
      return handleTouch(ev);
    } catch (IllegalArgumentException iae) {
      return true;
    }
  }

  public final boolean handleTouch(MotionEvent ev) {
    switch (ev.getAction() & MotionEvent.ACTION_MASK) {
      case MotionEvent.ACTION_DOWN:
        activePointerId = ev.getPointerId(0);
        // Each gesture gets a new tracker, and isDragging is cleared so the slop test starts over.
        velocityTracker = VelocityTracker.obtain();
        if (velocityTracker != null) {
          velocityTracker.addMovement(ev);
        }

        lastX = getCurrentX(ev);
        lastY = getCurrentY(ev);
        isDragging = false;
        break;

      case MotionEvent.ACTION_MOVE:
        final float x = getCurrentX(ev);
        final float y = getCurrentY(ev);

        final float dx = x - lastX;
        final float dy = y - lastY;

        // lastX and lastY stay at the down point until dragging starts, so the total travel is
        // tested: dx 3 and dy 4 give 5. The first onDrag then carries that whole distance.
        if (!isDragging) {
          // Use Pythagoras to see if drag length is larger than touch slop
          isDragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
        }

        if (isDragging) {
          listener.onDrag(dx, dy);
          lastX = x;
          lastY = y;

          if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
          }
        }
        break;

      case MotionEvent.ACTION_CANCEL:
        activePointerId = -1;
        if (velocityTracker != null) {
          velocityTracker.recycle();
          velocityTracker = null;
        }

        break;

      case MotionEvent.ACTION_UP:
        activePointerId = -1;
        if (isDragging) {
          if (velocityTracker != null) {
            lastX = getCurrentX(ev);
            lastY = getCurrentY(ev);

            velocityTracker.addMovement(ev);
            // A value of 1000 gives pixels per second. With vX -1200 and vY 300, 1200 is compared
            // with minFlingVelocity, and onFling receives 1200 and -300.
            velocityTracker.computeCurrentVelocity(1000);

            final float vX = velocityTracker.getXVelocity();
            final float vY = velocityTracker.getYVelocity();

            if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
              listener.onFling(lastX, lastY, -vX, -vY);
            }
          }
        }

        if (velocityTracker != null) {
          velocityTracker.recycle();
          velocityTracker = null;
        }
        break;

      case MotionEvent.ACTION_POINTER_UP:
        final int pointerIndex = AxisRenderer.getPointerIndex(ev.getAction());
        final int pointerId = ev.getPointerId(pointerIndex);

        if (pointerId == activePointerId) {
          // Tracking moves to index 1 if index 0 lifted, and otherwise to index 0. The last
          // position resets there so the next drag delta does not jump.
          final int newPointerIndex = (pointerIndex == 0) ? 1 : 0;
          activePointerId = ev.getPointerId(newPointerIndex);

          lastX = ev.getX(newPointerIndex);
          lastY = ev.getY(newPointerIndex);
        }

        break;
    }

    // findPointerIndex gives -1 when the id is absent from this event.
    activePointerIndex = ev.findPointerIndex(activePointerId != -1 ? activePointerId : 0);
    return true;
  }
}
