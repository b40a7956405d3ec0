/*
 * Collapses and expands the header with vertical touch scrolling of the pager's content, and moves
 * the pager to follow it. handlePreScroll lifts the header before the content scrolls up, and
 * scroll the content cannot use moves the header at 70% in handleNestedScroll. When the touch
 * stops or a fling arrives, snapToEdge animates the header to the nearer edge with the Scroller,
 * and a Handler steps that animation. Each override casts the child to ViewPager, so the behavior
 * must be attached to one.
 */
package com.zenbedex.ui.information.behavior;

import android.content.Context;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Scroller;

import com.zenbedex.util.ViewUtils;

/**
 * ViewPager动画，头布局高度渐变，套接滚动效果。
 */
public class ViewPagerBehavior extends AbsHeaderInfoBehavior {
	/**
	 * 视图正在拖动状态
	 */
	private boolean dragging = false;
	/**
	 * 滚动反转规则
	 */
	private boolean scrollReversed = false;

	private final Scroller scroller;
	/**
	 * Built without a Looper argument, so it posts to the thread that created the behavior.
	 */
	private final Handler handler;
	/**
	 * Scroller滚动计算
	 */
	private final Runnable scrollRunnable = new Runnable() {
		@Override
		public void run() {
			// Each pass moves the header to the Scroller's current value and reposts itself; once
			// the Scroller is done, it clears animating.
			if(scroller.computeScrollOffset()) {
				scrollReversed = false;
				setViewOffset(headerView, scroller.getCurrY());
				handler.post(this);
			} else {
				state.animating = false;
			}
		}
	};
	private final ScrollState state = new ScrollState();

	public ViewPagerBehavior(Context context, AttributeSet attrs) {
		super(context, attrs);

		scroller = new Scroller(context);
		handler = new Handler();
	}

	/**
	 * 不在高度边界值时，通过滚动动画移动到展开或折叠状态。
	 * @param velocity 滚动速率{{@code abs(velocity) <= 800}使用最小速率800进行滚动定位}
	 */
	private boolean snapToEdge(float velocity) {
		float currentY = ViewUtils.getViewOffset(headerView);
		if(currentY == minHeight) {
			return false;
		}
		if(currentY == maxHeight) {
			return false;
		}
		// Magnitudes up to 800 become 800, so the duration 1e6 / |v| is 1250 ms at most. A
		// velocity of 1000 gives 1000 ms, and 5000 gives 200 ms.
		velocity = Math.abs(velocity) <= 800 ? 800 : velocity;
		// With 108 and 210, the midpoint is 159. An offset of 150 snaps to 108, while 170, or any
		// offset past 210, snaps to 210.
		boolean isExpanded = currentY < (minHeight + maxHeight) / 2;
		int toY = (isExpanded ? minHeight : maxHeight);
		scroller.startScroll(0, (int) currentY, 0, (int) (toY - currentY), (int) (1e6f / Math.abs(velocity)));
		handler.post(scrollRunnable);
		state.animating = true;
		return true;
	}

	/**
	 * 停止滚动时调用
	 */
	public void handleStopScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull ViewPager viewPager, @NonNull View dependency, int type) {
		if (type != ViewCompat.TYPE_TOUCH) return;

		scrollReversed = false;
		// Snaps only when no animation is running and a pre-scroll happened since the scroll was
		// accepted.
		if(scroller.isFinished() && dragging) {
			snapToEdge(1000.0F);
		}
	}

	/**
	 * 正在滚动时调用
	 */
	public void handleNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull ViewPager viewPager, @NonNull View dependency, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
		if (type != ViewCompat.TYPE_TOUCH) return;
		// A downward leftover blocks handlePreScroll until the stop, or until an animation frame
		// clears it.
		scrollReversed = dyUnconsumed < 0;
		int toY;
		// The header moves by 70% of the leftover: from 159, a leftover of -20 gives 173. Upward
		// moves stop at minHeight. Downward moves have no cap and can pass maxHeight until a snap
		// returns the header.
		if (dyUnconsumed > 0) {// 向上滚动
			toY = (int) (getHeaderY() - dyUnconsumed * 0.7F);
			if (toY < minHeight) {
				toY = minHeight;
			}
		} else {// 向下滚动
			toY = (int) (getHeaderY() - dyUnconsumed * 0.7F);
		}
		setViewOffset(headerView, toY);
	}

	/**
	 * 准备滚动时调用，先于正在滚动的方法{@link #handleNestedScroll(CoordinatorLayout, ViewPager, View, int, int, int, int, int)}.
	 */
	public void handlePreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull ViewPager viewPager,
		@NonNull View dependency, int dx, int dy, @NonNull int[] consumed, int type) {
		// Set before the type check, so any pre-scroll counts for handleStopScroll.
		dragging = true;// 当视图开始拖动时
		if (type != ViewCompat.TYPE_TOUCH) return;
		if (dy <= 0) return;// 不处理向下滚动
		if (scrollReversed) return;// 向下滚动尚未完成
		int toY = getHeaderY() - dy;
		if(dy < 0) { //向下滚动
			// 直接改变头布局位置并消耗滚动
			setViewOffset(headerView, toY);
			consumed[1] = dy;
		} else if (dy > 0) {// 向上滚动
			if(toY >= minHeight) {
				setViewOffset(headerView, toY);
				// 如果子View滚动动画起作用才消耗步
				consumed[1] = dy;
			} else {
				// The header takes only the distance left to minHeight, and the content gets the
				// rest. With the header at 120 and dy 30, 12 is consumed and 18 passes on.
				int _dy = getHeaderY() - minHeight;
				if(_dy < dy) {
					setViewOffset(headerView, minHeight);
					consumed[1] = _dy;
				}
			}
		}
	}

	/**
	 * 变动ViewPager父布局，头布局高度敏感。
	 */
	public boolean updateHeaderLayout(CoordinatorLayout parent, ViewPager child, View dependency) {
		int headerY = getHeaderY();

		// 移动ViewPager
		child.setTranslationY(headerY);

		// 头布局处于边界时，ViewPager高度调整为父布局高度减去折叠高度
		if (headerY == minHeight || headerY == maxHeight) {
			CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
			// At either edge the pager height becomes the parent height minus minHeight.
			lp.height = parent.getHeight() - minHeight;
			child.setLayoutParams(lp);

			// The state is stored only on an untagged parent; if a tag already exists, it is kept.
			if (parent.getTag() == null) {
				parent.setTag(state);
			}
		}
		return true;
	}

	/**
	 * 沉浸快速向上向下滚动。
	 */
	public boolean handlePreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull ViewPager viewPager,
														@NonNull View dependency, float velocityX, float velocityY) {
		// The sign is dropped, but snapToEdge uses the absolute value. Returning true consumes the
		// fling.
		velocityY = Math.abs(velocityY) > 5000.0F ? 5000.0F : velocityY;
		return snapToEdge(velocityY);
	}

	/**
	 * 是否接受滚动
	 */
	public boolean handleStartScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull ViewPager viewPager, @NonNull View dependency, @NonNull View child, int axes, int type) {
		if (type != ViewCompat.TYPE_TOUCH) return false;
		// Bit 2 is ViewCompat.SCROLL_AXIS_VERTICAL. Non-touch nested scrolls are declined, so
		// flings reach the header only through onNestedPreFling.
		return (axes & 2) != 0;// 接受 竖直方向滚动
	}

	/**
	 * 接受嵌套滚动时，停止当前滚动动画
	 */
	public void handleScrollAccepted(@NonNull CoordinatorLayout coordinatorLayout, @NonNull ViewPager viewPager, @NonNull View dependency, @NonNull View child, int axes, int type) {
		if (type != ViewCompat.TYPE_TOUCH) return;
		// Marks the Scroller finished without moving the header, so a running snap stops in place
		// and the next runnable pass clears animating.
		scroller.abortAnimation();// 初始化开始状态
		dragging = false;
	}

	@Override
	public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
		return updateHeaderLayout(parent, (ViewPager) child, dependency);
	}

	@Override
	public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, float velocityX, float velocityY) {
		return handlePreFling(coordinatorLayout, (ViewPager) child, target, velocityX, velocityY);
	}

	@Override
	public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
		this.handlePreScroll(coordinatorLayout, (ViewPager) child, target, dx, dy, consumed, type);
	}

	@Override
	public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
		this.handleNestedScroll(coordinatorLayout, (ViewPager) child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
	}

	@Override
	public void onNestedScrollAccepted(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
		handleScrollAccepted(coordinatorLayout, (ViewPager) child, directTargetChild, target, axes, type);
	}

	@Override
	public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
		return handleStartScroll(coordinatorLayout, (ViewPager) child, directTargetChild, target, axes, type);
	}

	@Override
	public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int type) {
		this.handleStopScroll(coordinatorLayout, (ViewPager) child, target, type);
	}
}
