/*
 * Header row for a portfolio list with sortable price and change-rate titles. Tapping a title
 * toggles the matching sort on the PortfolioListChangeController and then notifies the owner's
 * listener. refresh reads the controller's sort state back into the icons, the change-rate title
 * text and the colours. The link runs both ways, since setting the controller also hands this
 * header to it.
 */
package com.zenbedex.ui.portfolio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbedex.R;
import com.zenbedex.ui.portfolio.controller.PortfolioListChangeController;
import com.zenbedex.util.ViewUtils;

public class PortfolioListTitleHeader extends LinearLayout {

    TextView categoryLabel;
    RelativeLayout stockListTitleView;

    RelativeLayout priceTitleView;
    ImageView priceTipView;
    private TextView priceTipNameView;


    RelativeLayout changeRateTitleView;
    TextView changeRateTitleNameView;
    ImageView changeRateTipView;
    private PortfolioListChangeController changeController;

    private PriceTitleClickListener priceTitleClickListener;
    private ChangeRateTitleClickListener changeRateTitleClickListener;



    public interface PriceTitleClickListener {
        void onPriceTitleClick();
    }

    public interface ChangeRateTitleClickListener {
        void onChangeRateTitleClick();
    }

    public PortfolioListTitleHeader(Context context) {
        this(context, null);
    }

    public PortfolioListTitleHeader(Context context, AttributeSet attrs) {
        super(context, attrs);

        View.inflate(context, R.layout.portfolio_list_header, this);

        // category views
        categoryLabel = ViewUtils.findView(this, R.id.categoryOfStockLabel);

        // price views
        priceTipView = ViewUtils.findView(this, R.id.stockPriceTip);
        priceTitleView = ViewUtils.findView(this, R.id.stockPriceTitle);

        // change rate views
        changeRateTitleNameView = ViewUtils.findView(this, R.id.stockChangeRateTitleName);
        changeRateTipView = ViewUtils.findView(this, R.id.stockChangeRateTip);
        changeRateTitleView = ViewUtils.findView(this, R.id.stockChangeRateTitle);

        stockListTitleView = ViewUtils.findView(this, R.id.stockListTitle);
        priceTipNameView = ViewUtils.findView(this, R.id.stockPriceTipName);

        bindPriceTitleClick();
        bindChangeRateClick();
    }

    private void bindChangeRateClick() {
        changeRateTitleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sort is toggled before the listener runs, so the listener sees the new
                // state. The controller and the listener are used without null checks, so both
                // must be set before the title can be tapped.
                changeController.toggleChangeRateSort();
                changeRateTitleClickListener.onChangeRateTitleClick();
            }
        });
    }

    private void bindPriceTitleClick() {
        priceTitleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order as for the change-rate title: toggle the sort, then notify the
                // listener.
                changeController.togglePriceSort();
                priceTitleClickListener.onPriceTitleClick();
            }
        });
    }

    /**
     * Does nothing until a controller has been set.
     */
    public void refresh() {
        if (changeController == null) {
            return;
        }

        priceTipView.setImageResource(changeController.getPriceSortIcon());
        changeRateTipView.setImageResource(changeController.getChangeRateSortIcon());
        changeRateTitleNameView.setText(changeController.getChangeRateTitle());

        // Each title is coloured on its own: the text_blue state list when its sort is active, the
        // minor white colour otherwise.
        if (changeController.isPriceSortActive()) {
            priceTipNameView.setTextColor(getContext().getResources().getColorStateList(R.color.text_blue));
        } else {
            priceTipNameView.setTextColor(getContext().getResources().getColor(R.color.st_text_minor_common_white));
        }

        if (changeController.isChangeRateSortActive()) {
            changeRateTitleNameView.setTextColor(getContext().getResources().getColorStateList(R.color.text_blue));
        } else {
            changeRateTitleNameView.setTextColor(getContext().getResources().getColor(R.color.st_text_minor_common_white));
        }
    }

    public void setChangeRateTitleClickListener(
            ChangeRateTitleClickListener changeRateTitleClickListener) {
        this.changeRateTitleClickListener = changeRateTitleClickListener;
    }

    public void setPortfolioListChangeController(
            PortfolioListChangeController heldListChangeController) {
        // A null controller is not accepted, since attachHeader is called on it straight away.
        changeController = heldListChangeController;
        changeController.attachHeader(this);
    }

    public void setPriceTitleClickListener(
            PriceTitleClickListener priceTitleClickListener) {
        this.priceTitleClickListener = priceTitleClickListener;
    }


}
