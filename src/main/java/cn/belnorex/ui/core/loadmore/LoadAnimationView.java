/*
 * A list footer that shows one of three children at a time: a text label, an indeterminate
 * progress spinner, or an optional custom layout. Styled attributes are read first and the
 * children are then built from those values, so obtainAttributes must run before initViews. The
 * state field picks which child onLayout centres. The other children are laid out at zero size
 * rather than removed. Each setter changes state, zeroHeight or the spinner look, and the state
 * and height setters call requestLayout, so switching what is shown is a re-layout pass.
 */
package cn.belnorex.ui.core.loadmore;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;

import cn.belnorex.ui.core.Color2;
import cn.belnorex.ui.core.LayoutIds;
import cn.belnorex.ui.core.Style;
import cn.belnorex.ui.core.ResourceIds;

/**
 * 自定义加载更多控件
 */
public class LoadAnimationView extends ViewGroup {

    /**
     * 文字显示
     */
    public TextView textView;
    /**
     * 进度条显示（加载转圈效果）
     */
    public ProgressBar progressBar;
    /**
     * 子类自定义view对象
     */
    public View customView;

    /**
     * 文字大小(px)
     */
    public int textSize;
    /**
     * Default text size in sp, converted to pixels in obtainAttributes when the attribute is
     * missing.
     */
    public final int defaultTextSize = 14;
    /**
     * 文字样式
     */
    @StyleRes
    public int textAppearance;
    /**
     * 进度条大小(px)
     */
    public int progressSize;
    /**
     * Default spinner side length in dp, converted to pixels in obtainAttributes.
     */
    public final int defaultProgressSize = 36;
    /**
     * 进度条样式(系统默认或自定义)
     */
    public int progressMode;
    /**
     * 进度条颜色
     */
    @ColorInt
    public int progressColor;
    /**
     * 自定义进度条样式
     */
    public Drawable progressDrawable;
    /**
     * 自定义布局id
     */
    public int customViewResId;

    /**
     * 默认布局状态
     */
    public final int stateIdle = 1;
    /**
     * 加载动画
     */
    public final int stateLoading = 2;
    /**
     * 显示文字
     */
    public final int stateText = 3;

    /**
     * State that centres the custom layout, set through setNoMore.
     */
    public final int stateNoMore = 4;

    /**
     * In this state onLayout positions nothing, so children keep whatever bounds they had from the
     * previous layout.
     */
    public final int stateNone = 0;

    /**
     * The same value that setProgressDrawable checks; the constructor path treats any non-zero
     * mode as drawable mode.
     */
    public final int progressModeDrawable = 1;
    /**
     * 状态
     */
    public int state = stateIdle;
    /**
     * 显示指定高度：设置为true时高度为0,false时显示默认高度
     */
    public boolean zeroHeight = false;

    /**
     * 默认样式资源id
     */
    public final int defaultTextAppearance = Style.f;
    public final int defaultProgressColor = Color2.d;

    /**
     * Delegates with 0 as the default style attribute.
     */
    public LoadAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadAnimationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        obtainAttributes(context, attrs, defStyle);
        initViews();
    }

    /**
     * 获取自定义view布局id属性
     *
     * @param context              上下文
     * @param attrs                attrs
     * @param defaultAttributeSets 自定义系统默认布局方式
     */
    public final void obtainAttributes(Context context, AttributeSet attrs, int defaultAttributeSets) {
        // The passed defStyle serves as the default style attribute, and no default style resource
        // is supplied.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceIds.p2, defaultAttributeSets, 0);
        // The fallback is 14sp converted through the display metrics, for example 42 px at a scale
        // factor of 3; the result is truncated to whole pixels.
        textSize = typedArray.getDimensionPixelOffset(ResourceIds.w2,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, defaultTextSize, getResources().getDisplayMetrics()));
        textAppearance = typedArray.getResourceId(ResourceIds.v2, defaultTextAppearance);
        // 0 means tint the platform spinner; any other value makes initViews install
        // progressDrawable instead.
        progressMode = typedArray.getInt(ResourceIds.u2, 0);
        progressSize = typedArray.getDimensionPixelOffset(ResourceIds.t2,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, defaultProgressSize, getResources().getDisplayMetrics()));
        progressColor = typedArray.getColor(ResourceIds.r2, ContextCompat.getColor(context, defaultProgressColor));
        progressDrawable = typedArray.getDrawable(ResourceIds.s2);
        // -1 marks the absence of a custom layout, so initViews skips inflating one.
        customViewResId = typedArray.getResourceId(ResourceIds.q2, -1);
        typedArray.recycle();
    }

    /**
     * 初始化组件
     */
    private void initViews() {
        // Inflated without attaching, so the addView call below adds it exactly once.
        textView = (TextView) LayoutInflater.from(getContext()).inflate(LayoutIds.h, this, false);
        // Pixels are used because textSize already holds a converted value; a text appearance
        // applied next that sets its own size replaces this one.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setTextAppearance(getContext(), textAppearance);
        // LinkMovementMethod lets link spans in the label respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        addView(textView);

        progressBar = new ProgressBar(getContext());
        progressBar.setIndeterminate(true);
        // The spinner is a square of progressSize pixels on each side.
        progressBar.setLayoutParams(new ViewGroup.LayoutParams(progressSize, progressSize));
        if (progressMode == 0) {
            // SRC_IN keeps the spinner's shape and replaces its colour with progressColor.
            progressBar.getIndeterminateDrawable().setColorFilter(progressColor, PorterDuff.Mode.SRC_IN);
        } else {
            progressBar.setIndeterminateDrawable(progressDrawable);
        }
        addView(progressBar);

        if (customViewResId > -1) {
            // Inflated with no parent, so the layout root's own layout params are not applied when
            // it is added.
            customView = LayoutInflater.from(getContext()).inflate(customViewResId, null);
            addView(customView);
        }

        // 消费点击事件，不做其他处理
        setOnClickListener(v -> {
        });
    }

    /**
     * 指定view相对layout居中
     *
     * @param view 子view对象
     */
    public final void layoutCenter(View view) {
        // The null check matters for customView, which stays null when no custom layout id was
        // set.
        if (view == null) {
            return;
        }
        // Centres using measured sizes: a 200 px wide view and a 36 px spinner give left 82 and
        // right 118.
        int left = (getWidth() - view.getMeasuredWidth()) / 2;
        int top = (getHeight() - view.getMeasuredHeight()) / 2;
        int right = (getWidth() + view.getMeasuredWidth()) / 2;
        int bottom = (getHeight() + view.getMeasuredHeight()) / 2;
        view.layout(left, top, right, bottom);
    }

    /**
     * 让指定的view大小为0
     *
     * @param view 子view对象
     */
    public final void collapseView(View view) {
        if (view == null) {
            return;
        }
        // A zero-size rectangle keeps the child attached but takes up no space, so a state switch
        // needs only a new layout pass.
        view.layout(0, 0, 0, 0);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Each state centres at most one child and collapses the others.
        switch (state) {
            case stateIdle:
                collapseView(textView);
                collapseView(progressBar);
                collapseView(customView);
                break;

            case stateLoading:
                collapseView(textView);
                collapseView(customView);
                layoutCenter(progressBar);
                break;

            case stateText:
                collapseView(progressBar);
                collapseView(customView);
                layoutCenter(textView);
                break;
            case stateNoMore:
                collapseView(progressBar);
                collapseView(textView);
                layoutCenter(customView);
                break;
            case stateNone:
                break;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Zero height forces this view's own height to exactly 0, while the children below are
        // still measured with the original specs.
        if (zeroHeight) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
        // Children get the parent's specs here, so their measured sizes are ready for
        // layoutCenter.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    @SuppressWarnings("unused")
    /**
     * 状态切换为【加载中】还是【空闲】状态
     *
     * @param isLoading true=加载模式，false=空闲模式
     */ public void setLoading(boolean isLoading) {
        // Passing false returns to idle, which also collapses any text or custom view that was
        // showing.
        if (isLoading) {
            this.state = stateLoading;
        } else {
            this.state = stateIdle;
        }
        // A re-layout is needed because state is only read in onLayout.
        requestLayout();
    }

    @SuppressWarnings("unused")
    /**
     * 状态切换为【没有更多】还是【空闲】状态
     *
     * @param isNoMore true=显示自定义布局，false=空闲模式
     */
    public void setNoMore(boolean isNoMore) {
        // Passing false also returns to idle, collapsing the custom layout again.
        if (isNoMore) {
            this.state = stateNoMore;
        } else {
            this.state = stateIdle;
        }
        requestLayout();
    }


    @SuppressWarnings("unused")
    /**
     * 设置进度条颜色
     */
    public void setProgressColor(@ColorRes int progressColor) {
        // The argument is a colour resource id, resolved to a colour int here.
        this.progressColor = ContextCompat.getColor(getContext(), progressColor);

        // The tint is applied only in mode 0; in other modes the colour is stored but the spinner
        // keeps its drawable.
        if (progressMode == 0) {
            progressBar.getIndeterminateDrawable().setColorFilter(this.progressColor, PorterDuff.Mode.SRC_IN);
        }
    }

    @SuppressWarnings("unused")
    /**
     * 设置进度条动画
     */
    public void setProgressDrawable(@DrawableRes int progressDrawable) {
        this.progressDrawable = ContextCompat.getDrawable(getContext(), progressDrawable);
        // Only mode 1 installs the drawable right away; other modes just store it.
        if (1 == progressMode) {
            progressBar.setIndeterminateDrawable(this.progressDrawable);
        }
    }

    @SuppressWarnings("unused")
    /**
     * 设置显示文字
     */
    public void setText(@Nullable String text) {
        // Null or empty text switches to idle; the label keeps its old text but is collapsed.
        if (!TextUtils.isEmpty(text)) {
            state = stateText;
            textView.setText(text);
        } else {
            state = stateIdle;
        }
        requestLayout();
    }

    @SuppressWarnings("unused")
    /**
     * 设置显示文字
     */
    public void setText(@Nullable CharSequence text) {
        // Same rule for a CharSequence, which keeps spans such as links for LinkMovementMethod.
        if (!TextUtils.isEmpty(text)) {
            state = stateText;
            textView.setText(text);
        } else {
            state = stateIdle;
        }
        requestLayout();
    }

    @SuppressWarnings("unused")
    /**
     * 设置显示文字
     * @param textId 文本id
     */
    public void setText(@StringRes int textId) {
        // 0 is treated as no resource id and switches to idle.
        if (textId != 0) {
            state = stateText;
            textView.setText(textId);
        } else {
            state = stateIdle;
        }
        requestLayout();
    }

    @SuppressWarnings("unused")
    /**
     * 设置文字点击事件（当前不做处理）
     *
     * @param textClickListener 文本点击监听器
     */
    public void setTextClickListener(@Nullable TextClickListener textClickListener) {
    }

    /**
     * 设置是否显示指定高度
     *
     * @param zeroHeight 是否显示指定高度
     */
    public void setZeroHeight(boolean zeroHeight) {
        // The change takes effect in onMeasure, so a new layout is requested.
        this.zeroHeight = zeroHeight;
        requestLayout();
    }

    public interface TextClickListener {}

}
