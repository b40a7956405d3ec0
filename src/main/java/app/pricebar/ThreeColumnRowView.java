/*
 * Three-cell form of the same layout: time, amount and rate stacked vertically with two dividers,
 * weight sum 3 so each cell gets a third of the space left. The constructor fills the cells
 * through the setters first, then styles and adds them; later setter calls update a cell in place.
 * Empty input shows "--", and the rate cell's color and text come from the parsed rate.
 */
package app.pricebar;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res.ColorIds;
import app.skin.compat.SkinResolver;
import cn.belnorex.base.utils.DensityUtils;
import cn.belnorex.logger.Logs;
import cn.belnorex.middleware.helper.NumberFormatUtils;
import cn.belnorex.middleware.helper.SkinColorHelper;
import cn.belnorex.middleware.manager.StockColorHelper;

public class ThreeColumnRowView extends LinearLayout {

    /**
     * Used by setRate to look up colors.
     */
    public final Context context;

    public final TextView timeView;

    public final TextView amountView;

    public final TextView rateView;

    public final int dividerColor;

    public ThreeColumnRowView(Context context, String time, String amount,  String rate) {
        super(context);
        this.context = context;

        timeView = new TextView(context, null);
        amountView =new TextView(context, null);
        rateView = new TextView(context, null);
        // Setters run before the styling; rateView gets no text color below, so the one from
        // setRate is kept.
        setTime(time);
        setAmount(amount);
        setRate(rate);

        setOrientation(VERTICAL);//设置分割线显示的位置
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setLayoutParams(params);
        setWeightSum(3);//设置该容器线性布局总权重
        timeView.setGravity(Gravity.CENTER);//设置控件的剧中显示位置
        timeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        timeView.setSingleLine();
        timeView.setTextColor(getResources().getColor(ColorIds.timeTextColor));
        timeView.setEllipsize(TextUtils.TruncateAt.END);//在尾部使用“...”省略多余部分

        amountView.setGravity(Gravity.CENTER);//设置控件的剧中显示位置
        amountView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        amountView.setSingleLine();
        amountView.setTextColor(getResources().getColor(ColorIds.amountTextColor));
        amountView.setEllipsize(TextUtils.TruncateAt.END);//在尾部使用“...”省略多余部分

        rateView.setGravity(Gravity.CENTER);//设置控件的剧中显示位置
        rateView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        rateView.setSingleLine();
        rateView.setEllipsize(TextUtils.TruncateAt.END);//在尾部使用“...”省略多余部分

        // The id is mapped through SkinResolver before the lookup; a resulting color of 0 leaves
        // both dividers with no background.
        dividerColor = context.getColor(SkinResolver.resolveResId(context, ColorIds.dividerColor));
        // 0.5 dp in pixels; both dividers share this params object.
        LayoutParams dividerParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(context, .5f));
        View divider = new View(context);
        if (dividerColor != 0){
            divider.setBackgroundColor(dividerColor);
        }
        divider.setLayoutParams(dividerParams);
        View divider1 = new View(context);
        if (dividerColor != 0){
            divider1.setBackgroundColor(dividerColor);
        }
        divider1.setLayoutParams(dividerParams);

        // Height 0 and weight 1 give each text cell an equal share of the height left after the
        // dividers.
        addView(timeView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));//设置该容器纵向线性布局权重
        addView(divider,dividerParams);//添加分割线
        addView(amountView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));//设置该容器纵向线性布局权重
        addView(divider1,dividerParams);//添加分割线

        addView(rateView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));//设置该容器纵向线性布局权重
        setGravity(Gravity.CENTER);//设置该容器剧中显示
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both show "--".
     */
    public void setAmount(String amount){
        if (TextUtils.isEmpty(amount)){
            amountView.setText("--");
        }else{
            amountView.setText(amount);
        }
        amountView.postInvalidate();
    }

    /**
     * A rate that does not parse, such as "abc", throws inside the try before any setter runs, so
     * the cell keeps its previous text and color and only a debug log is written.
     */
    public void setRate(String rate){
        try {
            if (TextUtils.isEmpty(rate)){
                rateView.setTextColor(SkinColorHelper.getBackgroundColor(context));
                rateView.setText("--");
            }else{
                // The color comes from the value parsed as a double, while the text is formatted
                // from the same string parsed as a float.
                rateView.setTextColor(StockColorHelper.getDoubleChangeColor(context, Double.parseDouble(rate)));
                rateView.setText(NumberFormatUtils.formatChangeRatio(Float.valueOf(rate), true));
            }
        }catch (Exception e){
            Logs.debug(e.getMessage());
        }
        rateView.postInvalidate();
    }

    /**
     * Shows the time string unchanged, or "--" when it is null or empty.
     */
    public void setTime(String time){
        if (TextUtils.isEmpty(time)){
            timeView.setText("--");
        }else{
            timeView.setText(time);
        }
        timeView.postInvalidate();
    }
}
