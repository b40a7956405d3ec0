/*
 * Provides a horizontally scrolling tab strip whose single LinearLayout child holds one tab per
 * page and which draws either an underline indicator or a rounded frame behind the selected tab.
 * Tabs come from setTabTitles or setTabViews; both reset the container, record tabCount and
 * selectedIndex, and finish with scrollToTab, which restyles every tab and scrolls the chosen one
 * toward the centre. While a ViewPager drives it through pageChangeListener, onPageScrolled stores
 * selectedIndex and positionOffset so onDraw can slide the indicator toward the next tab, and
 * onPageSelected animates text color and scale from the previous tab to the new one. Sizes and
 * colors are read in the constructor before the paints and container are built, so later field
 * changes reach paints only through the setters that update them.
 */
package cn.belnorex.middleware.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.resources.ColorRes2;
import app.resources.StyleableAttrs;
import cn.belnorex.ui.core.badgeView.BadgeTextView;
import cn.belnorex.utils.android.ScreenUtils;

public class CenterScaleIndicator extends HorizontalScrollView {
    /**
     * Resolved ARGB color of the underline; kept in step with indicatorPaint only by
     * setIndicatorColor and setIndicatorColorRes.
     */
    @ColorInt
    public int indicatorColor;
    @ColorInt
    public int frameStrokeColor;
    @ColorInt
    public int frameFillColor;
    @ColorInt
    public int unselectedTextColor;
    @ColorInt
    public int selectedTextColor;
    /**
     * Color resource ids from which the five ARGB fields above are resolved, in readAttributes and
     * in the matching Res setters.
     */
    @ColorRes
    public int indicatorColorRes, frameStrokeColorRes, frameFillColorRes, unselectedTextColorRes, selectedTextColorRes;
    /**
     * The size defaults here are dp (sp for tabTextSize) until readAttributes converts them to
     * pixels before attributes can override them; e.g. frameCornerRadius 15 becomes 45px at
     * density 3.
     */
    public int frameStrokeWidth = 1;
    public int frameCornerRadius = 15;
    public int tabCount;
    public int tabPaddingHorizontal = 8;
    public int tabPaddingVertical = 2;
    /**
     * The only child of this scroll view; the index of each of its children is the tab index used
     * everywhere else.
     */
    public final LinearLayout tabContainer;
    public int indicatorHeight = 2;
    public int tabBottomMargin = 5;
    public int indicatorWidth = 20;
    public int dividerWidth = 20;
    public float tabTextSize = 15;
    /**
     * Extra scale added to the selected tab: with 0.4 the selected text shows at 1.4x, and the
     * scale animation runs its value from 0 to baseScale.
     */
    public float baseScale = 0.4F;
    public boolean animateScale = true;
    public boolean showDividers = true;
    /**
     * IndicatorStyle_CurrentTabWidth (0) makes the indicator span the whole tab; any other value
     * draws indicatorWidth centred on the tab.
     */
    public int indicatorStyle = 1;
    /**
     * DynamicTabWidth sizes tabs by content plus padding and transparent dividers; EqualTabWidth
     * gives every tab weight 1 so they share the width.
     */
    public int tabLayoutMode = DynamicTabWidth;
    /**
     * Page last handled by onPageSelected; -1 until then, which tells onPageSelected there is no
     * previous tab to recolor.
     */
    public int currentPosition = -1;
    /**
     * Tab the indicator is drawn at; set by scrollToTab and by onPageScrolled, where it is the
     * left page of a swipe rather than the selected page.
     */
    public int selectedIndex = 0;
    /**
     * Fraction 0..1 of the swipe from selectedIndex toward selectedIndex + 1, used by onDraw to
     * blend positions.
     */
    public float positionOffset = 0.0F;
    public int gravity = Gravity.CENTER_HORIZONTAL;
    public float indicatorCornerRadius = 0;
    public final Paint indicatorPaint, frameStrokePaint, frameFillPaint;
    /**
     * Last color and scale animation; updateTabStyle skips its static scale while this runs, and a
     * new drag ends it.
     */
    public Animator currentAnimator;
    public boolean frameEnabled = false;
    public boolean indicatorEnabled = true;

    /**
     * Reused by computeCenterOffset on each call.
     */
    public final Rect tabRect = new Rect();
    /**
     * Reused by onDraw for the frame bounds.
     */
    public final RectF frameRect = new RectF();
    private static final int DynamicTabWidth = 0x01;
    private static final int EqualTabWidth = 0x00;

    public CenterScaleIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * readAttributes has to run before the paints and container are built, because they read the
     * converted sizes, colors, gravity and tabLayoutMode.
     */
    public CenterScaleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stretches the container to at least this view's width, giving equal-width weights and
        // centre gravity room to work.
        setFillViewport(true);
        // HorizontalScrollView otherwise skips onDraw, and the indicator is painted there.
        setWillNotDraw(false);
        readAttributes(context, attrs);

        indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setStyle(Paint.Style.FILL);
        indicatorPaint.setColor(indicatorColor);

        frameStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        frameStrokePaint.setStyle(Paint.Style.STROKE);
        frameStrokePaint.setStrokeWidth(frameStrokeWidth);
        frameStrokePaint.setColor(frameStrokeColor);

        frameFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        frameFillPaint.setStyle(Paint.Style.FILL);
        frameFillPaint.setColor(frameFillColor);

        tabContainer = createTabContainer(context);
        addView(tabContainer);
        populateEditModeTabs();
    }

    /**
     * Gives the layout editor two sample tabs; outside edit mode it does nothing.
     */
    public final void populateEditModeTabs() {
        if (isInEditMode()) {
            tabContainer.removeAllViews();
            tabCount = 2;
            addTabView(0, createTabView("selected", false));
            addTabView(1, createTabView("unselected", false));
            scrollToTab(selectedIndex);
        }
    }

    /**
     * Restyles each of the tabCount tabs against the new selection, then redraws so the indicator
     * moves to it.
     */
    public final void updateTabStates(int position) {
        this.selectedIndex = position;
        for (int i = 0; i < tabCount; i++) {
            TextView tabView = getTabView(i);
            updateTabStyle(tabView, i);
        }
        invalidate();
    }

    /**
     * Every tab gets tabTextSize; only the selected one gets selectedTextColor and, when scaling
     * is on and no animation runs, a fixed scale of 1 + baseScale (1.4 with the default).
     * Unselected tabs keep whatever scale they already had.
     */
    public final void updateTabStyle(TextView tabView, int index) {
        tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
        if (selectedIndex == index) {
            tabView.setTextColor(selectedTextColor);
            if (animateScale && (currentAnimator == null || !currentAnimator.isRunning())) {
                tabView.setScaleX(baseScale + 1.0f);
                tabView.setScaleY(baseScale + 1.0f);
            }
        } else {
            tabView.setTextColor(unselectedTextColor);
        }
    }

    public float getBaseScale() {
        return baseScale;
    }

    public int getTabCount() {
        return tabCount;
    }

    public float getTabTextSize() {
        return tabTextSize;
    }

    public int getUnselectedTextColor() {
        return unselectedTextColor;
    }

    /**
     * EqualTabWidth swaps the wrap-content params for width 0, weight 1 and full height so tabs
     * split the container evenly; both modes leave tabBottomMargin under each tab, where the
     * indicator is drawn at the bottom of this view.
     */
    public final void addTabView(int position, View tabView) {
        tabView.setFocusable(true);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        if (tabLayoutMode == EqualTabWidth) {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.width = 0;
            layoutParams.weight = 1;
        }
        layoutParams.setMargins(0, 0, 0, tabBottomMargin);
        tabContainer.addView(tabView, position, layoutParams);
    }

    /**
     * Builds a 200 ms set that fades the outgoing tab (currentPosition) from selected to
     * unselected color and the incoming tab the other way, so it must run before currentPosition
     * is updated. With scaling on and baseScale non-zero, a third animator shrinks the old tab
     * from 1 + baseScale to 1 and grows the new one from 1 to 1 + baseScale. A currentPosition of
     * -1 yields a null view, which the listeners skip.
     */
    public final void animateTabSelection(int newPosition) {
        TextView outView = getTabView(currentPosition);
        TextView inView = getTabView(newPosition);
        final ValueAnimator outColorAnimator = ValueAnimator.ofInt(selectedTextColor, unselectedTextColor);
        // ArgbEvaluator blends each color channel separately; plain int interpolation of packed
        // colors would pass through unrelated hues.
        outColorAnimator.setEvaluator(new ArgbEvaluator());
        outColorAnimator.addUpdateListener(animation -> {
            int color = (Integer) animation.getAnimatedValue();
            if (outView != null) outView.setTextColor(color);
        });
        final ValueAnimator inColorAnimator = ValueAnimator.ofInt(unselectedTextColor, selectedTextColor);
        inColorAnimator.setEvaluator(new ArgbEvaluator());
        inColorAnimator.addUpdateListener(animation -> {
            int color = (int) animation.getAnimatedValue();
            if (inView != null) inView.setTextColor(color);
        });
        final AnimatorSet set = new AnimatorSet();
        set.setDuration(200);
        AnimatorSet.Builder setBuilder = set.play(outColorAnimator).with(inColorAnimator);
        if (animateScale && Float.compare(baseScale, 0.0f) != 0) {
            final ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.0f, baseScale);
            scaleAnimator.addUpdateListener(animation -> applyScaleAnimation(outView, inView, animation));
            setBuilder.with(scaleAnimator);
        }
        set.start();
        // Kept so updateTabStyle and the drag handler can check or end it.
        currentAnimator = set;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!indicatorEnabled) return;
        // Nothing is drawn until selectedIndex names an existing child.
        if (tabContainer.getChildCount() <= selectedIndex || selectedIndex < 0) return;
        final int height = getHeight();
        final View currentTab = tabContainer.getChildAt(selectedIndex);
        TextView currentTabView = getTabView(selectedIndex);
        final boolean globalTrueCurrentTabWidth = indicatorStyle == IndicatorStyle_CurrentTabWidth;
        // Holds half of indicatorWidth (integer division), e.g. 60px gives 30px on each side of
        // the tab centre.
        float currentTabWidth = indicatorWidth / 2;
        float currentTabCenter = (currentTab.getRight() + currentTab.getLeft()) / 2;
        float lineLeft = globalTrueCurrentTabWidth ? currentTab.getLeft() : currentTabCenter - currentTabWidth;
        float lineRight = globalTrueCurrentTabWidth ? currentTab.getRight() : currentTabCenter + currentTabWidth;
        float frameLeft = currentTab.getLeft();
        float frameRight = currentTab.getRight();
        if (currentTabView != null) {
            frameLeft = currentTab.getLeft();
            frameRight = currentTab.getRight();
        }
        // On the last tab getChildAt returns null, so no blending happens and the indicator stays
        // put.
        final View nextTab = tabContainer.getChildAt(selectedIndex + 1);
        TextView nextTabView = getTabView(selectedIndex + 1);
        if (nextTab != null) {
            float nextCenterX = (nextTab.getRight() + nextTab.getLeft()) / 2;
            float nextTabLeft = globalTrueCurrentTabWidth ? nextTab.getLeft() : nextCenterX - currentTabWidth;
            float nextTabRight = globalTrueCurrentTabWidth ? nextTab.getRight() : nextCenterX + currentTabWidth;
            // Linear blend by positionOffset, e.g. offset 0.25 with lineLeft 100 and next left 300
            // gives 0.25*300 + 0.75*100 = 150.
            lineLeft = positionOffset * nextTabLeft + (1.0F - positionOffset) * lineLeft;
            lineRight = positionOffset * nextTabRight + (1.0F - positionOffset) * lineRight;
            float nextTabFrameLeft = nextTab.getLeft();
            float nextTabFrameRight = nextTab.getRight();
            if (nextTabView != null) {
                nextTabFrameLeft = nextTabView.getLeft();
                nextTabFrameRight = nextTabView.getRight();
            }
            frameLeft = positionOffset * nextTabFrameLeft + (1.0F - positionOffset) * frameLeft;
            frameRight = positionOffset * nextTabFrameRight + (1.0F - positionOffset) * frameRight;
        }
        // Frame mode fills then strokes a rounded rectangle over the tab's full height and
        // returns, so no underline is drawn with it.
        if (frameEnabled) {
            frameRect.set(frameLeft, currentTab.getTop(),
                    frameRight, currentTab.getBottom());
            canvas.drawRoundRect(frameRect, frameCornerRadius, frameCornerRadius, frameFillPaint);
            canvas.drawRoundRect(frameRect, frameCornerRadius, frameCornerRadius, frameStrokePaint);
            return;
        }
        // The underline occupies the bottom indicatorHeight pixels of this view, rounded only when
        // a corner radius was set.
        if (indicatorCornerRadius > 0) {
            canvas.drawRoundRect(lineLeft, height - indicatorHeight, lineRight, height,
                    indicatorCornerRadius, indicatorCornerRadius, indicatorPaint);
        } else {
            canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, indicatorPaint);
        }
    }

    /**
     * Restyles and scrolls first, then fires the tab's own click listener; an index with no child
     * does nothing.
     */
    public void performTabClick(int index) {
        View tabView = tabContainer.getChildAt(index);
        if (tabView != null) {
            scrollToTab(index);
            tabView.performClick();
        }
    }

    /**
     * Reads gravity and tabLayoutMode, so it must run after readAttributes; BOTTOM is added so
     * tabs align at the bottom edge.
     */
    public final LinearLayout createTabContainer(Context context) {
        final LinearLayout tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabContainer.setGravity(gravity | Gravity.BOTTOM);
        tabContainer.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Each tab's padding already adds 2 * tabPaddingHorizontal, so the transparent divider
        // supplies only the rest of dividerWidth, floored at 0; e.g. 60px with 24px padding gives
        // 12px. showDividers also puts that gap before the first and after the last tab.
        if (tabLayoutMode == DynamicTabWidth) {
            final ShapeDrawable divider = new ShapeDrawable();
            divider.getPaint().setColor(0x00000000);
            divider.setIntrinsicWidth(Math.max((dividerWidth - tabPaddingHorizontal * 2), 0));
            tabContainer.setDividerDrawable(divider);
            tabContainer.setShowDividers(showDividers
                    ? LinearLayout.SHOW_DIVIDER_BEGINNING | LinearLayout.SHOW_DIVIDER_MIDDLE | LinearLayout.SHOW_DIVIDER_END
                    : LinearLayout.SHOW_DIVIDER_MIDDLE);
        }
        return tabContainer;
    }

    /**
     * Menu tabs use a BadgeTextView with 4dp vertical padding; plain tabs get the configured
     * padding only in dynamic mode, since equal-width tabs are sized by weight. Text is
     * single-line, ellipsized at the end, bottom-centred and sized in pixels.
     */
    public final View createTabView(CharSequence tabTitle, boolean isMenu) {
        TextView tabTextView;
        if (isMenu) {
            BadgeTextView badgeTextView = new BadgeTextView(getContext());
            tabTextView = badgeTextView;
            badgeTextView.setBadgeCornerRadius(0).setBadgePadding(4);
            badgeTextView.setTextView(tabTextView);
            final int hPadding = tabPaddingHorizontal;
            final int vPadding = ScreenUtils.dpToPx(4.0F);
            tabTextView.setPadding(hPadding, vPadding, hPadding, vPadding);
        } else {
            tabTextView = new TextView(getContext());
            if (tabLayoutMode == DynamicTabWidth) {
                tabTextView.setPadding(tabPaddingHorizontal, tabPaddingVertical, tabPaddingHorizontal, tabPaddingVertical);
            }
        }
        tabTextView.setText(tabTitle);
        tabTextView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        tabTextView.setMaxLines(1);
        tabTextView.setEllipsize(TextUtils.TruncateAt.END);
        tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
        // In equal-width mode a menu tab is wrapped in a centring FrameLayout inside its weighted
        // cell; getTabView unwraps it.
        if (isMenu && tabLayoutMode == EqualTabWidth) {
            FrameLayout frameLayout = new FrameLayout(getContext());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
            layoutParams.gravity = Gravity.CENTER;
            frameLayout.addView(tabTextView, layoutParams);
            return frameLayout;
        }
        return tabTextView;
    }

    /**
     * Returns the horizontal scroll delta that brings the tab's visible centre to this view's
     * centre, positive when the tab lies right of centre, or 0 for a missing tab; e.g. tab centre
     * 500 with a view spanning 0..720 gives 500 - 360 = 140.
     */
    public final int computeCenterOffset(int position) {
        View tabView = getTabView(position);
        if (tabView == null) {
            return 0;
        } else {
            tabRect.setEmpty();
            tabView.getGlobalVisibleRect(tabRect);
            // The shift binds after the addition, so this is (right + left) / 2.
            final int tabContainerCenter = getRight() + getLeft() >> 1;
            return tabRect.centerX() - tabContainerCenter;
        }
    }

    /**
     * Register this on a ViewPager to keep the strip in sync with paging.
     */
    public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
            // Ending a running animation on drag snaps colors and scales to their final values
            // before the next swipe starts.
            if (ViewPager.SCROLL_STATE_DRAGGING == state && currentAnimator != null) {
                currentAnimator.end();
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // position is the page left of the swipe, so onDraw blends from it toward position +
            // 1.
            selectedIndex = position;
            CenterScaleIndicator.this.positionOffset = positionOffset;
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            getTabView(position).setTextColor(selectedTextColor);
            if (currentPosition >= 0) {
                getTabView(currentPosition).setTextColor(unselectedTextColor);
            }
            smoothScrollBy(computeCenterOffset(position), 0);
            animateTabSelection(position);
            currentPosition = position;
        }
    };

    /**
     * Takes effect on the next restyle or animation; tabs already scaled stay as they are.
     */
    public void setBaseScale(float baseScale) {
        this.baseScale = baseScale;
    }

    /**
     * Resolves the resource to ARGB and updates the paint so the next draw uses it.
     */
    public void setFrameFillColorRes(int frameFillColorRes) {
        this.frameFillColorRes = frameFillColorRes;
        this.frameFillColor = ContextCompat.getColor(getContext(), frameFillColorRes);
        this.frameFillPaint.setColor(this.frameFillColor);
    }

    public void setFrameStrokeColorRes(int frameStrokeColorRes) {
        this.frameStrokeColorRes = frameStrokeColorRes;
        this.frameStrokeColor = ContextCompat.getColor(getContext(), frameStrokeColorRes);
        this.frameStrokePaint.setColor(this.frameStrokeColor);
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        this.indicatorPaint.setColor(indicatorColor);
    }

    public void setIndicatorColorRes(int indicatorColorRes) {
        this.indicatorColorRes = indicatorColorRes;
        this.indicatorPaint.setColor(this.indicatorColor = ContextCompat.getColor(getContext(), indicatorColorRes));
    }

    /**
     * Only stores the color; tabs are recolored on the next updateTabStates or page change.
     */
    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    public void setSelectedTextColorRes(int selectedTextColorRes) {
        this.selectedTextColorRes = selectedTextColorRes;
        this.selectedTextColor = ContextCompat.getColor(getContext(), selectedTextColorRes);
    }

    /**
     * Only stores the color; tabs pick it up on the next restyle or page change.
     */
    public void setUnselectedTextColor(int unselectedTextColor) {
        this.unselectedTextColor = unselectedTextColor;
    }

    public void setUnselectedTextColorRes(int textColorRes) {
        this.unselectedTextColorRes = textColorRes;
        this.unselectedTextColor = ContextCompat.getColor(getContext(), textColorRes);
    }

    /**
     * Maps a container child to its text view: a direct TextView, or the first child of a
     * FrameLayout wrapper, unwrapping a BadgeTextView. Null for indices outside the container or
     * other view types.
     */
    public TextView getTabView(int index) {
        View tabView = tabContainer.getChildAt(index);
        if (tabView instanceof TextView) {
            return (TextView) tabView;
        }
        if (tabView instanceof FrameLayout) {
            View innerView = ((FrameLayout) tabView).getChildAt(0);
            if (innerView instanceof BadgeTextView) {
                return ((BadgeTextView) innerView).getTextView();
            } else if (innerView instanceof TextView) {
                return (TextView) innerView;
            }
        }
        return null;
    }

    /**
     * Restyles, then jumps to centre the tab without animation, unlike the smooth scroll in
     * onPageSelected.
     */
    public void scrollToTab(int index) {
        updateTabStates(index);
        scrollBy(computeCenterOffset(index), 0);
    }

    /**
     * With baseScale 0.4 and animated value 0.1 the outgoing tab is at 1.3 and the incoming at
     * 1.1; at the end they reach 1.0 and 1.4.
     */
    public final void applyScaleAnimation(TextView outView, TextView inView, ValueAnimator animation) {
        final Float value = (Float) animation.getAnimatedValue();
        if (outView != null) {
            outView.setScaleX(baseScale + 1.0f - value);
            outView.setScaleY(baseScale + 1.0f - value);
        }
        if (inView != null) {
            inView.setScaleX(1.0f + value);
            inView.setScaleY(1.0f + value);
        }
    }

    /**
     * The tab is restyled and scrolled before the listener runs. listener must be non-null.
     */
    public final void onTabClicked(int position, OnTabClickListener listener, View view) {
        scrollToTab(position);
        listener.onTabClick(view, position);
    }

    /**
     * Receives the clicked tab view and its index after the strip has updated.
     */
    public interface OnTabClickListener {
        void onTabClick(View view, int position);
    }

    /**
     * Value of indicatorStyle that makes the indicator span the full tab width.
     */
    private static final int IndicatorStyle_CurrentTabWidth = 0x0;

    /**
     * Converts the dp and sp defaults to pixels first so they serve as fallbacks for missing
     * attributes, then reads the overrides.
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        final DisplayMetrics dm = getResources().getDisplayMetrics();
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                indicatorHeight, dm);
        indicatorWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                indicatorWidth, dm);
        tabBottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                tabBottomMargin, dm);
        dividerWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dividerWidth, dm);
        // The text size is truncated to whole pixels, both here and when read from the attribute.
        tabTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                tabTextSize, dm);
        frameStrokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                frameStrokeWidth, dm);
        frameCornerRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                frameCornerRadius, dm);
        tabPaddingHorizontal = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                tabPaddingHorizontal, dm);
        tabPaddingVertical = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                tabPaddingVertical, dm);

        // assign typed array attr and recycle it.
        final TypedArray value = context.obtainStyledAttributes(attrs, StyleableAttrs.CenterScaleIndicator);
        indicatorHeight = value.getDimensionPixelSize(StyleableAttrs.indicatorHeight, indicatorHeight);
        indicatorWidth = value.getDimensionPixelSize(StyleableAttrs.indicatorWidth, indicatorWidth);
        tabBottomMargin = value.getDimensionPixelSize(StyleableAttrs.tabBottomMargin, tabBottomMargin);
        dividerWidth = value.getDimensionPixelSize(StyleableAttrs.dividerWidth, dividerWidth);
        baseScale = value.getFloat(StyleableAttrs.baseScale, baseScale);
        animateScale = value.getBoolean(StyleableAttrs.animateScale, animateScale);
        showDividers = value.getBoolean(StyleableAttrs.showDividers, showDividers);
        indicatorStyle = value.getInt(StyleableAttrs.indicatorStyle, indicatorStyle);
        tabLayoutMode = value.getInt(StyleableAttrs.tabLayoutMode, tabLayoutMode);
        // Attribute value 1 selects START; any other value or none centres the tabs.
        final int gravityAttr = value.getInt(StyleableAttrs.gravity, -1);
        if (gravityAttr != 1) {
            gravity = Gravity.CENTER_HORIZONTAL;//居中效果
        } else {
            gravity = Gravity.START;//靠左效果
        }
        tabTextSize = value.getDimensionPixelSize(StyleableAttrs.tabTextSize, (int) tabTextSize);
        tabPaddingHorizontal = value.getDimensionPixelSize(StyleableAttrs.tabPaddingHorizontal, tabPaddingHorizontal);
        tabPaddingVertical = value.getDimensionPixelSize(StyleableAttrs.tabPaddingVertical, tabPaddingVertical);
        frameStrokeWidth = value.getDimensionPixelSize(StyleableAttrs.frameStroke, frameStrokeWidth);
        frameCornerRadius = value.getDimensionPixelSize(StyleableAttrs.frameCornerRadius, frameCornerRadius);
        frameEnabled = value.getBoolean(StyleableAttrs.frameEnabled, frameEnabled);
        indicatorEnabled = value.getBoolean(StyleableAttrs.indicatorEnabled, indicatorEnabled);
        // Colors are read as resource ids, so each attribute must reference a color resource; a
        // missing one falls back to a ColorRes2 default.
        indicatorColorRes = value.getResourceId(StyleableAttrs.indicatorColor, ColorRes2.colorDefault);
        frameStrokeColorRes = value.getResourceId(StyleableAttrs.frameStrokeColor, ColorRes2.colorDefault);
        frameFillColorRes = value.getResourceId(StyleableAttrs.frameFillColor, ColorRes2.defaultFrameFillColor);
        unselectedTextColorRes = value.getResourceId(StyleableAttrs.unselectedTextColor, ColorRes2.defaultUnselectedColor);
        selectedTextColorRes = value.getResourceId(StyleableAttrs.selectedTextColor, ColorRes2.colorDefault);
        indicatorColor = ContextCompat.getColor(context, indicatorColorRes);
        frameStrokeColor = ContextCompat.getColor(context, frameStrokeColorRes);
        frameFillColor = ContextCompat.getColor(context, frameFillColorRes);
        unselectedTextColor = ContextCompat.getColor(context, unselectedTextColorRes);
        selectedTextColor = ContextCompat.getColor(context, selectedTextColorRes);
        // 0 means the underline is drawn with square corners.
        indicatorCornerRadius = value.getDimensionPixelSize(StyleableAttrs.indicatorCornerRadius, 0);
        value.recycle();
    }

    /**
     * Adds the given views as they are, without addTabView's layout params or click handling; an
     * empty array keeps the current tabs. Views should be TextViews or FrameLayout-wrapped
     * TextViews, since scrollToTab styles each through getTabView.
     */
    public void setTabViews(@NonNull View[] pagerTabViews, int defaultPosition) {
        if (pagerTabViews.length == 0) {
            return;
        }
        tabContainer.removeAllViews();
        this.tabCount = pagerTabViews.length;
        this.selectedIndex = defaultPosition;
        for (int i = 0; i < tabCount; i++) {
            this.tabContainer.addView(pagerTabViews[i]);
        }
        scrollToTab(defaultPosition);
    }

    /**
     * Creates one plain text tab per title whose click calls onTabClicked with its own index, so
     * listener must be non-null; an empty array keeps the current tabs.
     */
    public void setTabTitles(@NonNull String[] pagerTabTitleArray, int defaultPosition, OnTabClickListener listener) {
        if (pagerTabTitleArray.length == 0) {
            return;
        }
        tabContainer.removeAllViews();
        this.tabCount = pagerTabTitleArray.length;
        this.selectedIndex = defaultPosition;
        for (int i = 0; i < tabCount; i++) {
            View tabView = createTabView(pagerTabTitleArray[i], false);
            // Copied into a final local so each lambda captures its own index.
            final int index = i;
            tabView.setOnClickListener(clickedView -> onTabClicked(index, listener, clickedView));
            addTabView(i, tabView);
        }
        scrollToTab(defaultPosition);
    }

}
