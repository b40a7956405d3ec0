/*
 * Builds a vertical LinearLayout of four single-line centered text cells, time, amount, second
 * amount and rate, stacked with thin divider lines between them. The constructor creates the text
 * views, fills them through the public setters, then styles them and adds them with equal weights
 * so each takes a quarter of the space left after the dividers. The setters can be called again
 * later to update a cell; each shows "--" for null or empty input. The rate cell also takes its
 * text color from the parsed value.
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

public class FourColumnRowView extends LinearLayout {

    /**
     * Kept for setRate, which needs it to pick colors.
     */
    public final Context context;

    public final TextView timeView;

    public final TextView amountView;

    public final TextView amountTwoView;

    public final TextView rateView;

    public final int dividerColor;

    public FourColumnRowView(Context context, String time, String amount, String amountTwo, String rate) {
        super(context);
        this.context = context;

        timeView = new TextView(context, null);
        amountView =new TextView(context, null);
        amountTwoView =new TextView(context, null);
        rateView = new TextView(context, null);
        // The setters run before the styling below; the styling sets no text color on rateView, so
        // the color chosen in setRate stays.
        setTime(time);
        setAmount(amount);
        setAmountTow(amountTwo);
        setRate(rate);

        setOrientation(VERTICAL);//设置分割线显示的位置
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setLayoutParams(params);
        // Four text cells of weight 1 fill this sum; the dividers have fixed height and no weight.
        setWeightSum(4);//设置该容器线性布局总权重
        timeView.setGravity(Gravity.CENTER);//设置控件的剧中显示位置
        timeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        timeView.setSingleLine();
        timeView.setTextColor(context.getResources().getColor(ColorIds.timeTextColor));
        timeView.setEllipsize(TextUtils.TruncateAt.END);//在尾部使用“...”省略多余部分

        amountView.setGravity(Gravity.CENTER);//设置控件的剧中显示位置
        amountView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        amountView.setSingleLine();
        amountView.setTextColor(getResources().getColor(ColorIds.amountTextColor));
        amountView.setEllipsize(TextUtils.TruncateAt.END);//在尾部使用“...”省略多余部分

        amountTwoView.setGravity(Gravity.CENTER);//设置控件的剧中显示位置
        amountTwoView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        amountTwoView.setSingleLine();
        amountTwoView.setTextColor(getResources().getColor(ColorIds.amountTwoTextColor));
        amountTwoView.setEllipsize(TextUtils.TruncateAt.END);//在尾部使用“...”省略多余部分

        rateView.setGravity(Gravity.CENTER);//设置控件的剧中显示位置
        rateView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        rateView.setSingleLine();
        rateView.setEllipsize(TextUtils.TruncateAt.END);//在尾部使用“...”省略多余部分

        // The color id is mapped through SkinResolver before the lookup; a resulting color value
        // of 0 leaves the dividers with no background.
        dividerColor = context.getColor(SkinResolver.resolveResId(context, ColorIds.dividerColor));
        // Half a dp converted to pixels; this one params object is shared by all three dividers.
        LinearLayout.LayoutParams dividerParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(context, .5f));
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
        View divider2 = new View(context);
        if (dividerColor != 0){
            divider2.setBackgroundColor(dividerColor);
        }
        divider2.setLayoutParams(dividerParams);

        // Height 0 with weight 1 makes each cell's height come from its weight share rather than
        // its content.
        addView(timeView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));//设置该容器纵向线性布局权重
        addView(divider,dividerParams);//添加分割线
        addView(amountView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));//设置该容器纵向线性布局权重
        addView(divider1,dividerParams);//添加分割线
        addView(amountTwoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));//设置该容器纵向线性布局权重
        addView(divider2,dividerParams);//添加分割线

        addView(rateView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));//设置该容器纵向线性布局权重
        setGravity(Gravity.CENTER);//设置该容器剧中显示
    }

    /**
     * TextUtils.isEmpty covers both null and "", so either shows "--".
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
     * Same handling as setAmount, for the second amount cell.
     */
    public void setAmountTow(String amountTwo){
        if (TextUtils.isEmpty(amountTwo)){
            amountTwoView.setText("--");
        }else{
            amountTwoView.setText(amountTwo);
        }
        amountTwoView.postInvalidate();
    }

    /**
     * A numeric rate takes its color from the value parsed as a double and its text from the same
     * string parsed as a float and formatted. A value that fails to parse, such as "abc", throws
     * before any setter runs, so only a debug log is written and the cell keeps its previous text
     * and color.
     */
    public void setRate(String rate){
        try {
            if (TextUtils.isEmpty(rate)){
                // An empty rate shows "--" in the skin background color.
                rateView.setTextColor(SkinColorHelper.getBackgroundColor(context));
                rateView.setText("--");
            }else{
                rateView.setTextColor(StockColorHelper.getDoubleChangeColor(context, Double.parseDouble(rate)));
                rateView.setText(NumberFormatUtils.formatChangeRatio(Float.valueOf(rate), true));
            }
        }catch (Exception e){
            Logs.debug(e.getMessage());
        }
        rateView.postInvalidate();
    }

    /**
     * The time string is shown as given, with no formatting.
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
