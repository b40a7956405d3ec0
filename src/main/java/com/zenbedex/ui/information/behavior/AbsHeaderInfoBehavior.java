/*
 * Base for behaviors that follow a header view in a CoordinatorLayout. layoutDependsOn stores the
 * header and parent. getHeaderY and getCollapseProgress then turn the header's offset into a
 * progress value, and evaluateColor and blendBackground turn that value into colors. isAnimating
 * reads a ScrollState that ViewPagerBehavior stores as the parent's tag.
 */
package com.zenbedex.ui.information.behavior;

import android.animation.ArgbEvaluator;
import android.content.Context;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.zenbedex.R;
import com.zenbedex.util.ViewUtils;

/**
 * 带头和可滚动内容布局，Behavior基础类，主要用于计算View的漸变动画。
 */
public abstract class AbsHeaderInfoBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
	/** 开始Start颜色[透明色] */
	protected final int startColor;
	/** 展开结束Top颜色[固定色] */
	protected final int topColor;

	/** 展开状态中，头布局高度[最大] */
	protected final int maxHeight;
	/** 折叠状态中，头布局高度[最小] */
	protected final int minHeight;

	/**
	 * Null until layoutDependsOn finds the header, so getHeaderY and getCollapseProgress need that
	 * call first.
	 */
	protected View headerView;
	private CoordinatorLayout parentLayout;
	private final Context context;
	private ArgbEvaluator colorEvaluator;

	public AbsHeaderInfoBehavior(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;
		startColor = 0x00000000;
		topColor = ContextCompat.getColor(context, R.color.st_bg_common_top_no_alpha);
		// Pixel sizes are truncated: at a density of 2.0 these are 420 and 216.
		maxHeight = dpToPx(210);
		minHeight = dpToPx(108);
	}

	/**
	 * 获得头布局Y轴坐标值。
	 * 头布局通过{@link #layoutDependsOn(CoordinatorLayout, View, View)}初始化。
	 */
	protected int getHeaderY() {
		return ViewUtils.getViewOffset(headerView);
	}

	/**
	 * 计算动态颜色渐变效果。
	 * @param faction 渐变进度
	 * @param startValue 开始渐变值
	 * @param endValue 结束渐变值
	 * @return 当前渐变值
	 */
	protected int evaluateColor(float faction, int startValue, int endValue) {
		if(colorEvaluator == null) {
			colorEvaluator = new ArgbEvaluator();
		}
		// Blends the two ARGB colors by the fraction: with startColor and topColor, 0 gives
		// transparent and 1 gives topColor.
		return (Integer) colorEvaluator.evaluate(faction, startValue, endValue);
	}

	/**
	 * 将Dp单位数值转换为Px
	 */
	protected int dpToPx(int dpValue) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
	}

	/**
	 * 动态过度背景颜色
	 * @param faction 过渡进度，{@code dependency == null || faction < 0}时将不执行任何动作
	 * @param startColor 剃度开始颜色{@see#startColor}
	 * @param endColor 剃度结束颜色{@see#topColor}
	 */
	protected void blendBackground(View dependency, float faction, int startColor, int endColor) {
		if(faction < 0) return;
		if(dependency == null) return;
		if (colorEvaluator == null) {
			colorEvaluator = new ArgbEvaluator();
		}
		int argb = evaluateColor(faction, startColor, endColor);
		dependency.setBackgroundColor(argb);
	}

	/**
	 * 移动动画
	 * @param view 执行动画的View
	 * @param toY 目标Y轴坐标
	 */
	protected void setViewOffset(View view, int toY) {
		ViewUtils.setViewOffset(view, toY);
	}

	/**
	 * 头布局滚动状态
	 */
	protected static class ScrollState {
		/** 是否正在执行动画 */
		protected boolean animating = false;
	}

	/**
	 * 获取当前的折叠进度
	 * @return 头布局在最小与最大高度之间时，进度在 0-1之间
	 */
	protected float getCollapseProgress() {
		// At density 1 the range is 210 - 108 = 102. An offset of 210 gives 0, 159 gives 0.5 and
		// 108 gives 1. An offset past maxHeight gives a negative value, and one under minHeight
		// gives more than 1; neither is clamped here.
		return 1.0F - (getHeaderY() - minHeight) * 1.0F / (maxHeight - minHeight);
	}

	/**
	 * {@link ViewPager}是否头布局动画
	 */
	protected boolean isAnimating() {
		if(parentLayout != null) {
			// Reports false until the parent holds a ScrollState tag, including when the tag holds
			// some other object.
			if (parentLayout.getTag() instanceof ScrollState){
				return ((ScrollState) parentLayout.getTag()).animating;
			}
		}
		return false;
	}

	/**
	 * 获取并初始化头布局信息
	 * @param dependency 相对头布局View
	 * @return 是否依赖头布局
	 */
	@Override
	public boolean layoutDependsOn(CoordinatorLayout parent, V child, View dependency) {
		// The header is matched only by its id. Storing it and the parent is the step the other
		// methods depend on.
		if(dependency != null && dependency.getId() == R.id.header_layout) {
			headerView = dependency;
			parentLayout = parent;
			return true;
		}
		return super.layoutDependsOn(parent, child, dependency);
	}
}
