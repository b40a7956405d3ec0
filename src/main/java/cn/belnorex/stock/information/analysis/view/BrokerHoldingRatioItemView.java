/*
 * A vertical row view for a broker's holding ratio: it inflates its own layout into itself and
 * shows a title, a progress bar, a subtitle and a value. setData fills the three texts and then
 * the bar. SkinColorHelper supplies the bar's drawable, chosen by the positive flag. That flag is
 * kept in a field so applySkin can choose the drawable again after a skin change without new data.
 */
package cn.belnorex.stock.information.analysis.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.belnorex.middleware.helper.SkinColorHelper;

import app.res.ViewIds;
import app.res.ResourceIds;
import app.skin.Skinnable;

/**
 * 经纪商持股占比item
 */
public class BrokerHoldingRatioItemView extends LinearLayout implements Skinnable {


    public TextView titleView;
    public ProgressBar progressBar;
    public TextView subtitleView;
    public TextView valueView;
    /**
     * Defaults to true, so applySkin before any setData call uses the alternate icon drawable.
     */
    public boolean positive = true;

    public BrokerHoldingRatioItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrokerHoldingRatioItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public interface OnItemClickListener {
    }

    private void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        // Inflating with this as root attaches the layout's children to this view, which is why
        // the findViewById calls below succeed.
        View.inflate(context, ResourceIds.broker_holding_ratio_item, this);
        titleView = findViewById(ViewIds.tv_broker_holding_title);
        progressBar = findViewById(ViewIds.pb_broker_holding_ratio);
        subtitleView = findViewById(ViewIds.tv_broker_holding_subtitle);
        valueView = findViewById(ViewIds.tv_broker_holding_value);
        setOnClickListener(this::onItemClicked);
    }


    private void onItemClicked(View view) {
    }

    private void updateProgress(int value,boolean isPositive) {
        positive = isPositive;
        // True selects getIconDrawableAlt, false getIconDrawable; applySkin repeats the same
        // choice from the stored flag.
        final Drawable drawable = isPositive ? SkinColorHelper.getIconDrawableAlt(getContext())
            : SkinColorHelper.getIconDrawable(getContext());
        progressBar.setProgressDrawable(drawable);
        progressBar.setProgress(value);
    }

    public void setData(String title, int progress, boolean isPositive, String subtitle,
                        String value) {
        // 赋值数据
        titleView.setText(title);
        subtitleView.setText(subtitle);
        valueView.setText(value);
        updateProgress(progress,isPositive);
    }

    @Override
    public void applySkin() {
        final Drawable drawable = positive ? SkinColorHelper.getIconDrawableAlt(getContext())
            : SkinColorHelper.getIconDrawable(getContext());
        progressBar.setProgressDrawable(drawable);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    }
}
