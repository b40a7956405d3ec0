/*
 * Moves the category indicator with the header and fades it as the header collapses. Each header
 * change shifts the indicator, computes the collapse progress, updates the indicator's colors and
 * scale, and blends the header mask from transparent to topColor.
 */
package com.zenbedex.ui.information.behavior;

import android.content.Context;
import android.graphics.Color;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.zenbedex.R;
import com.zenbedex.widget.CenterScaleIndicator;

/**
 * 分类指示器。透明度渐变，滑动套接效果。
 */
public class IndicatorBehavior extends AbsHeaderInfoBehavior<View> {
	private final int accentColor;
	private final int faintColor;
	private final int mutedColor;
	private final int translationOffset;

	/**
	 * Indicator scale read on the first change. It is used at progress 0 and shrinks toward 0 as
	 * progress nears 1; at 0.5 it is halved.
	 */
	private float baseScale;

	private View maskView;
	private CenterScaleIndicator indicator;

	public IndicatorBehavior(Context context, AttributeSet attrs) {
		super(context, attrs);

		accentColor = ContextCompat.getColor(context, R.color.st_bg_common_master_blue);
		faintColor = ContextCompat.getColor(context, R.color.white_color_50);
		mutedColor = ContextCompat.getColor(context, R.color.white_color_70);
		translationOffset = dpToPx(40);
	}

	/**
	 * 更新指示器颜色和大小
	 */
	private void updateIndicator(float progress) {
		int selectedTextColor = evaluateColor(progress, Color.WHITE, accentColor);
		int unSelectedTextColor = evaluateColor(progress, mutedColor, faintColor);
		float scale = this.baseScale * (1 - progress);

		indicator.setBaseScale(scale);
		indicator.setIndicatorColor(selectedTextColor);
		indicator.setSelectedTextColor(selectedTextColor);
		indicator.setUnselectedTextColor(unSelectedTextColor);
		indicator.refresh();
	}

	@Override
	public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
		// Keeps the indicator 40dp above the header's offset: with the header at 210dp, it sits at
		// 170dp.
		int offset = getHeaderY() - translationOffset;

		// 根据头布局位置移动指示器
		child.setTranslationY(offset);

		// If the header has no mask view, this lookup runs again on every change and
		// blendBackground skips the null view.
		if(maskView == null) {
			maskView = dependency.findViewById(R.id.mask);
			indicator = (CenterScaleIndicator) child;
			baseScale = indicator.getBaseScale();
		}

		float progress = getCollapseProgress();
		// Only the lower bound is clamped, so a header pulled past maxHeight keeps the expanded
		// look.
		if(progress < 0) progress = 0;

		// 更新指示器颜色和大小
		updateIndicator(progress);

		// 设置头部背景颜色
		blendBackground(maskView, progress, startColor, topColor);

		return false;
	}
}
