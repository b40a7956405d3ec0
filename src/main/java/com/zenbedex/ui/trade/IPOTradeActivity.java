/*
 * Drives a screen for applying for, or changing, an IPO subscription, paid either in cash or
 * partly with a margin loan. On start it checks the stock and market codes, wires up its views,
 * then loads the apply details from the server into mApplyInfoDetail, which nearly every other
 * method reads. The chosen lot (applyVolume, applyAmount), the margin switch and the seek bar feed
 * canAfford and updateCostUi, which recompute costs and affordability whenever any of them
 * changes. Submitting runs local checks first, then an account status check, and finally hands an
 * IpoOrderParams to the trade keyboard dialog.
 */
package com.zenbedex.ui.trade;

import android.app.Dialog;
import android.content.res.Resources;
import androidx.annotation.IdRes;
import androidx.core.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zenbedex.AccountManager;
import com.zenbedex.R;
import com.zenbedex.common.AppUtils;
import com.zenbedex.common.ErrorHandler;
import com.zenbedex.common.utils.CollectionUtils;
import com.zenbedex.common.utils.DateUtils;
import com.zenbedex.common.utils.NumberFormatUtils;
import com.zenbedex.common.utils.NumberUtils;
import com.zenbedex.core.base.BaseActivity;
import com.zenbedex.trade.utils.MoneyUtils;
import com.zenbedex.http.ServiceHub;
import com.zenbedex.http.action.ActionException;
import com.zenbedex.http.action.ActionUtils;
import com.zenbedex.http.action.Data;
import com.zenbedex.http.action.None;
import com.zenbedex.http.model.trade.ApplyIpoReq;
import com.zenbedex.http.model.trade.IPOApplyInfoResp;
import com.zenbedex.http.model.trade.IPOApplyInfoResp.ApplyInfoDetail;
import com.zenbedex.model.IpoOrderParams;
import com.zenbedex.reportlibrary.RDLog;
import com.zenbedex.ui.adapter.BaseListAdapter;
import com.zenbedex.ui.market.MaxListView;
import com.zenbedex.widget.MarkSeekBar;
import com.zenbedex.widget.MessageDialog;
import com.zenbedex.widget.SwitchButton;
import com.zenbedex.widget.keyboard.TradeKeyboardDialog;

import cn.belnorex.route.api.Router;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Locale;

public class IPOTradeActivity extends BaseActivity {
    /**
     * 0 means a new application, which sets the button text and the failure dialogs; any other
     * value is treated as changing an existing one, and 1 also makes the margin switch start off.
     */
    int actionType = 0;
    /**
     * Amount of the currently selected lot, parsed from its NumberItem; it stays zero until
     * onNumberSelected runs.
     */
    double applyAmount = 0;
    String stockCode = "";
    String marketCode = "";
    String orderRemark = "";
    /**
     * Volume of the selected lot; zero means none has been chosen, so getSelectedNumberItem falls
     * back to the first item.
     */
    long applyVolume = 0;
    String stockName = "";

    final AccountManager mAccountManager = AccountManager.getInstance();
    /**
     * Server reply set by loadApplyInfo; it is null until the first successful load, so the click
     * handlers that open dialogs check it first.
     */
    ApplyInfoDetail mApplyInfoDetail;
    TextView mStateTip;
    TextView mStockName;
    TextView mSubscriptionButton;
    TextView mSubscriptionFee;
    TextView mIpoPrice;
    TextView mAvailableSubscriptionMoney;
    TextView mTotalSubscriptionValue;
    TextView mWarmHint;
    View mChooseLayout;
    View mChooseSwitch;
    View mCashCostLayout;
    View mMarginCostLayout;
    TextView mCashUseValue;
    TextView mFreezeCashValue;
    TextView mUseCashValue;
    TextView mMarginInterestValue;
    TextView mUseMarginValue;
    TextView mChargeFeeValue;
    TextView mCashChargeFee;
    View mMarginBuyLayout;
    SwitchButton mMarginSwitch;
    TextView mBuyUseCashValue;
    TextView mBuyUseMarginValue;
    MarkSeekBar mMarkSeekBar;
    TextView mBuyMarginTimesValue;

    /**
     * Returns the first lot by default, or the lot whose applyVol string equals applyVolume as
     * text. For example, applyVolume 2000 matches only "2000", not "2000.0". numberList must be
     * non-empty, because get(0) throws on an empty list; loadApplyInfo checks this before calling.
     */
    private IPOApplyInfoResp.NumberItem getSelectedNumberItem() {
        IPOApplyInfoResp.NumberItem selectedNumberItem = mApplyInfoDetail.numberList.get(0);

        if (applyVolume != 0) {
            String applyVolumeStr = String.valueOf(applyVolume);
            for (IPOApplyInfoResp.NumberItem item : mApplyInfoDetail.numberList) {
                if (applyVolumeStr.equals(item.applyVol)) {
                    selectedNumberItem = item;
                    break;
                }
            }
        }

        return selectedNumberItem;
    }

    /**
     * Rows for the lot chooser, each showing a lot's volume and amount; clicking a row dismisses
     * the owning dialog and applies that lot.
     */
    private class IpoItemAdapter extends BaseListAdapter<IPOApplyInfoResp.NumberItem> {
        final Dialog dialog;

        private IpoItemAdapter(Dialog dialog) {
            this.dialog = dialog;
            setItems(mApplyInfoDetail.numberList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.ipo_item, parent, false);
            }

            IPOApplyInfoResp.NumberItem numberItem = getItem(position);
            TextView textView = (TextView) convertView.findViewById(R.id.text);

            String applyVol = NumberFormatUtils.format(NumberUtils.parseDouble(numberItem.applyVol), 2, false);

            double applyPrice = NumberUtils.parseDouble(numberItem.applyAmount);
            // Rows the balance can't cover under the current switch and seek bar state are
            // disabled, so a disabled row doesn't run its click listener.
            textView.setEnabled(canAfford(applyPrice, mApplyInfoDetail));

            String text = getString(R.string.stock_tip, applyVol, MoneyUtils.formatWithCurrency(mApplyInfoDetail.moneyType, applyPrice));

            textView.setText(text);
            textView.setOnClickListener(view -> {
                dialog.dismiss();

                onNumberSelected(numberItem);
            });

            return convertView;
        }
    }

    /**
     * Links a header view and a checkbox to one listener, so a click on either flips the content
     * text. Visible content is hidden and the box checked; hidden content is shown and the box
     * unchecked. The listener sets the box after the box's own toggle, so after each click checked
     * means the content is collapsed.
     */
    private void bindToggle(@IdRes int toggleId, @IdRes int textId, @IdRes int checkBoxId) {
        final TextView textView = (TextView) findViewById(textId);
        final CheckBox checkBox = (CheckBox) findViewById(checkBoxId);
        View.OnClickListener toggleListener = v -> {
            if (textView.getVisibility() == View.VISIBLE) {
                textView.setVisibility(View.GONE);
                checkBox.setChecked(true);
            } else {
                textView.setVisibility(View.VISIBLE);
                checkBox.setChecked(false);
            }
        };

        findViewById(toggleId).setOnClickListener(toggleListener);
        checkBox.setOnClickListener(toggleListener);
    }

    // 标签中保存优惠标记视图，只处理一次
    private void setPriceWithStrike(TextView textView, String mark, double priceOri, double priceNew) {
        // The tag holds the discount badge view set in initCashCostLayout or initMarginCostLayout.
        // Because the tag is cleared at the end, later calls for the same view leave its text
        // unchanged.
        if (textView.getTag() instanceof View) {
            // When the computed price priceOri is below the listed price priceNew, the listed
            // price is appended greyed, struck through and at 12sp. The spans start at
            // priceStr.length() + 1, which skips the leading space of the appended part.
            boolean strikeEnabled = priceOri < priceNew;
            String priceStr = String.format("%s %s", mark, MoneyUtils.formatAmount(priceOri));

            if (strikeEnabled) {
                String hasStrikePriceStr = String.format(" %s %s", mark, MoneyUtils.formatAmount(priceNew));
                SpannableString spannableString = new SpannableString(priceStr + hasStrikePriceStr);
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.white_color_30_no_alpha)), priceStr.length() + 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StrikethroughSpan(), priceStr.length() + 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(12, true), priceStr.length() + 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannableString);
            } else {
                textView.setText(priceStr);
            }

            ((View) textView.getTag()).setVisibility(strikeEnabled ? View.VISIBLE : View.GONE);
            textView.setTag(null);
        }
    }

    /**
     * Stores the lot's volume and amount and shows them in the fee line. It then recomputes all
     * costs, which also refreshes the affordability text.
     */
    private void onNumberSelected(IPOApplyInfoResp.NumberItem selectedNumberItem) {
        applyVolume = NumberUtils.parseLong(selectedNumberItem.applyVol);
        applyAmount = NumberUtils.parseDouble(selectedNumberItem.applyAmount);
        mSubscriptionFee.setText(
                AppUtils.getString(R.string.stock_tip, NumberFormatUtils.format(applyVolume, 2, false),
                        String.format(Locale.getDefault(), "%s %s", mApplyInfoDetail.moneyType, MoneyUtils.formatAmount(applyAmount))));
        updateCostUi(mApplyInfoDetail);
    }

    /**
     * Called from refreshHeader while the details are still null, so only the name and code show
     * then. After the load it is called again and adds the issue price with three decimals.
     */
    private void setStockHeader(String stockName, String stockCode) {
        mStockName.setText(String.format("%s(%s)", stockName, stockCode));

        if (mApplyInfoDetail == null) {
            return;
        }

        mIpoPrice.setText(String.format("%s%s %s", getString(R.string.ipo_stock_price), mApplyInfoDetail.moneyType, NumberFormatUtils.format(NumberUtils.parseDouble(mApplyInfoDetail.issuePrice), 3, true)));
    }

    /**
     * Null or empty lot lists count as affordable. With margin on, the cash part is applyAmount ×
     * (1 − bar value / 10). For example, 10000 with the bar at 9 gives 10000 × 0.1 = 1000; that
     * plus both fee values must not exceed enableBalance. With margin off, the full amount plus
     * the cash fee must fit.
     */
    private boolean canAfford(double applyAmount, ApplyInfoDetail applyInfoDetail) {
        List<IPOApplyInfoResp.NumberItem> numberList = applyInfoDetail.numberList;
        if (numberList == null) {
            return true;
        }

        if (applyInfoDetail.numberList.isEmpty()) {
            return true;
        }

        double enableBalance = NumberUtils.parseDouble(applyInfoDetail.enableBalance);

        if (mMarginSwitch.isChecked()) {
            double depositRate = mMarkSeekBar.getCurrentNumber() / 10.0F;
            double compBalance = applyAmount * (1 - depositRate);
            double interest = MoneyUtils.calculateApplyFee(applyInfoDetail, true);
            double chargeFee = MoneyUtils.calculateInterest(applyInfoDetail, applyAmount, depositRate);

            return compBalance + interest + chargeFee <= enableBalance;
        } else {
            double chargeFee = MoneyUtils.calculateApplyFee(applyInfoDetail, false);
            return applyAmount + chargeFee <= enableBalance;
        }
    }

    /**
     * The hint text and its deadline switch between margin and cash. The deadline string is parsed
     * as yyyyMMddHHmmss and shown as yyyy-MM-dd HH:mm:ss.
     */
    private void updateTipText(ApplyInfoDetail applyInfoDetail) {
        String endDate;
        int tipResId;
        if (mMarginSwitch.isChecked()) {
            tipResId = R.string.subscription_warm_hint;
            endDate = applyInfoDetail.marginEndDate;
        } else {
            tipResId = R.string.subscription_tip;
            endDate = applyInfoDetail.cashEndDate;
        }
        String format = DateUtils.formatDate(endDate, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss");

        mWarmHint.setText(getString(tipResId, format));
    }

    /**
     * The balance label is set in grey. When the selected amount can't be afforded, a red "not
     * enough money" suffix is appended; otherwise the suffix is empty and only the grey span
     * applies.
     */
    private void updateAvailableMoney(ApplyInfoDetail applyInfoDetail) {
        boolean canAfford = canAfford(applyAmount, applyInfoDetail);

        String notEnoughMoney = canAfford ? "" : String.format(" (%s)", getString(R.string.not_enough_money)); // 空或不足
        String buyText = String.format("%s %s", getString(R.string.ipo_stock_can_buy_cash), MoneyUtils.formatWithCurrency(mApplyInfoDetail.moneyType, applyInfoDetail.enableBalance));

        SpannableString spannableString = new SpannableString(buyText + notEnoughMoney);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.half_white)), 0, buyText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (!canAfford) {
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.st_bg_common_master_red)), buyText.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        mAvailableSubscriptionMoney.setText(spannableString);
    }

    /**
     * Empty text hides the tip line entirely instead of leaving a blank row.
     */
    private void setStateTip(String text) {
        mStateTip.setText(text);
        mStateTip.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * Only ipoType "1" offers margin buying. A one-time setup picks the switch's starting state in
     * this order. A financing quota at or below zero locks margin off with a used-up tip. A first
     * lot too costly at the full deposit rate also locks it off. Otherwise a change action (1)
     * starts in cash and anything else starts in margin.
     */
    private void updateMarginUi(ApplyInfoDetail applyInfoDetail) {
        if ("1".equals(applyInfoDetail.ipoType)) {
            mMarginBuyLayout.setVisibility(View.VISIBLE);

            // 标签为空表示尚未初始化
            if (mMarginBuyLayout.getTag() == null) {
                // A non-null tag marks setup as done, so later calls from the switch listener
                // don't reset the user's choice.
                mMarginBuyLayout.setTag("");

                TextView cash = (TextView) mMarginBuyLayout.findViewById(R.id.use_cash);
                TextView margin = (TextView) mMarginBuyLayout.findViewById(R.id.use_margin);

                cash.setText(String.format("%s %s", getString(R.string.use_cash), mApplyInfoDetail.moneyType));
                margin.setText(String.format("%s %s", getString(R.string.use_margin), mApplyInfoDetail.moneyType));

                if (NumberUtils.parseDouble(mApplyInfoDetail.compFinancingSurplus) <= 0) {
                    showAmountUsedUp();
                } else {
                    if (needsMarginFinancing()) {
                        disableMarginSwitch();
                    } else if (actionType == 1) {
                        mMarginSwitch.setCheckedImmediately(false);
                    } else {
                        mMarginSwitch.setCheckedImmediately(true);
                    }
                }
            }
        } else {
            mMarginBuyLayout.setVisibility(View.GONE);
        }

        // Exactly one of the two cost breakdowns is visible, following the switch, even when the
        // margin section itself is hidden.
        if (mMarginSwitch.isChecked()) {
            mMarginCostLayout.setVisibility(View.VISIBLE);
            mCashCostLayout.setVisibility(View.GONE);
        } else {
            mMarginCostLayout.setVisibility(View.GONE);
            mCashCostLayout.setVisibility(View.VISIBLE);
        }

        updateTipText(applyInfoDetail);
    }

    /**
     * Recomputes the cost breakdown for the current mode; it runs on a lot change, a switch change
     * and every seek bar move.
     */
    private void updateCostUi(ApplyInfoDetail applyInfoDetail) {
        if (mMarginSwitch.isChecked()) {
            // - 融资占比
            float depositRate = mMarkSeekBar.getCurrentNumber() / 10.0F;
            // The bar value is shown as a percentage; for example, 9 gives "90.0%".
            mBuyMarginTimesValue.setText(String.format(Locale.getDefault(), "%.1f%%", mMarkSeekBar.getCurrentNumber() * 10.0F));

            // - 费用详情
            // 使用现金
            double compBalance = applyAmount * (1 - depositRate);
            double compMarginBalance = this.applyAmount - compBalance;

            double interest = MoneyUtils.calculateApplyFee(applyInfoDetail, true);
            double chargeFee = MoneyUtils.calculateInterest(applyInfoDetail, applyAmount, depositRate);

            // 冻结资金
            double freezeBalance = MoneyUtils.round(compBalance) + MoneyUtils.round(interest) + MoneyUtils.round(chargeFee);

            String moneyType = mApplyInfoDetail.moneyType;
            mBuyUseCashValue.setText(MoneyUtils.formatAmount(compBalance));
            mBuyUseMarginValue.setText(MoneyUtils.formatAmount(compMarginBalance));

            mFreezeCashValue.setText(MoneyUtils.formatWithCurrency(moneyType, freezeBalance));
            mUseCashValue.setText(MoneyUtils.formatWithCurrency(moneyType, compBalance));
            mMarginInterestValue.setText(MoneyUtils.formatWithCurrency(moneyType, chargeFee));
            mUseMarginValue.setText(MoneyUtils.formatWithCurrency(moneyType, compMarginBalance));
            mTotalSubscriptionValue.setText(MoneyUtils.formatWithCurrency(moneyType, MoneyUtils.round(freezeBalance) + MoneyUtils.round(compMarginBalance)));

            // The discount display compares the computed fee with the server's listed financing
            // fee, applyFeeFinancing.
            setPriceWithStrike(mChargeFeeValue, applyInfoDetail.moneyType, interest, NumberUtils.parseDouble(mApplyInfoDetail.applyFeeFinancing));
        } else {
            // In cash mode the total is the rounded amount plus the rounded cash fee, and the
            // struck-through comparison uses applyFee.
            double chargeFee = MoneyUtils.calculateApplyFee(applyInfoDetail, false);
            double totalSubscription = MoneyUtils.round(applyAmount) + MoneyUtils.round(chargeFee);

            mCashUseValue.setText(String.format("%s %s", applyInfoDetail.moneyType, MoneyUtils.formatAmount(applyAmount)));
            mTotalSubscriptionValue.setText(String.format("%s %s", applyInfoDetail.moneyType, MoneyUtils.formatAmount(totalSubscription)));

            setPriceWithStrike(mCashChargeFee, applyInfoDetail.moneyType, chargeFee, NumberUtils.parseDouble(mApplyInfoDetail.applyFee));
        }

        // Runs last, so the affordability text reflects the amounts just computed.
        updateAvailableMoney(applyInfoDetail);
    }

    /**
     * Runs from initViews before any data has loaded. The account's margin upgrade state picks the
     * tip, and approved takes precedence over in-range; neither gives an empty, hidden tip.
     */
    private void refreshHeader() {
        setStockHeader(stockName, stockCode);

        mSubscriptionButton.setText(actionType == 0 ? R.string.apply_subscription : R.string.confirm_changes);

        bindToggle(R.id.must_know, R.id.must_know_content, R.id.must_know_check_box);
        bindToggle(R.id.disclaimer, R.id.disclaimer_content, R.id.disclaimer_check_box);

        String upgradeTip;
        if (mAccountManager.isMarginUpgradeApproved()) {
            upgradeTip = getString(R.string.account_upgrade_tip);
        } else if (mAccountManager.isMarginUpgradeRange()) {
            upgradeTip = getString(R.string.account_audit_tip);
        } else {
            upgradeTip = "";
        }

        setStateTip(upgradeTip);
    }

    /**
     * Looks up the margin cost views. The charge fee view's tag is given its discount badge for
     * setPriceWithStrike.
     */
    private void initMarginCostLayout() {
        mMarginCostLayout = findViewById(R.id.margin_cost_layout);
        mFreezeCashValue = (TextView) mMarginCostLayout.findViewById(R.id.freeze_cash_value);
        mUseCashValue = (TextView) mMarginCostLayout.findViewById(R.id.use_cash_value);
        mMarginInterestValue = (TextView) mMarginCostLayout.findViewById(R.id.margin_interest_value);
        mChargeFeeValue = (TextView) mMarginCostLayout.findViewById(R.id.charge_fee_value);
        mChargeFeeValue.setTag(mMarginCostLayout.findViewById(R.id.charge_fee_cheap));

        mUseMarginValue = (TextView) mMarginCostLayout.findViewById(R.id.use_margin_value);

        // Before the details load, the interest hint shows "--". After that the rate is read as a
        // fraction, so 0.068 shows as "6.80%".
        mMarginCostLayout.findViewById(R.id.margin_interest_hint).setOnClickListener(v -> {
            String rate;
            if (mApplyInfoDetail == null) {
                rate = "--";
            } else {
                rate = String.format(Locale.getDefault(), "%.2f%%", NumberUtils.parseDouble(mApplyInfoDetail.interestRate) * 100);
            }

            MessageDialog dialog = MessageDialog.builder()
                    .setTitle(getString(R.string.margin_interest))
                    .setMessage(getString(R.string.margin_interest_hint, rate))
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setConfirmText(getString(R.string.sure))
                    .create(getActivityContext());
            dialog.setMessageGravity(Gravity.START);
            dialog.display();
        });
    }

    /**
     * Same badge-in-tag setup as the margin cost layout, for the cash fee view.
     */
    private void initCashCostLayout() {
        mCashCostLayout = findViewById(R.id.cash_cost_layout);
        mCashUseValue = (TextView) mCashCostLayout.findViewById(R.id.use_cash_value);
        mCashChargeFee = (TextView) mCashCostLayout.findViewById(R.id.charge_fee_value);
        mCashChargeFee.setTag(mCashCostLayout.findViewById(R.id.charge_fee_cheap));
    }

    /**
     * Must run before anything reads mMarginSwitch or mMarkSeekBar, including the loadApplyInfo
     * callbacks and the lot adapter.
     */
    private void initMarginBuyLayout() {
        mMarginBuyLayout = findViewById(R.id.margin_buy_layout);

        View marginDetailLayout = mMarginBuyLayout.findViewById(R.id.margin_buy_detail_layout);
        mMarginSwitch = (SwitchButton) this.mMarginBuyLayout.findViewById(R.id.switch_view);

        View help = this.mMarginBuyLayout.findViewById(R.id.help_hint);
        help.setOnClickListener(view -> {
            MessageDialog dialog = MessageDialog.builder().setTitle(getString(R.string.margin_buy)).setMessage(getString(R.string.margin_buy_desc))
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setPositiveButton(getString(R.string.sure), null)
                    .create(getActivityContext());
            dialog.setMessageGravity(Gravity.START);
            dialog.display();
        });

        // When switched on, the bar's maximum is set once from depositRate × 10 (0.9 gives 9), and
        // a zero position is moved to that maximum, so margin starts at the full rate. Both update
        // methods then run for either switch state.
        mMarginSwitch.setOnCheckedChangeListener((view, isChecked) -> {
            marginDetailLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);

            if (isChecked) {
                if (mMarkSeekBar.getMaxNumber() == 0f) {
                    float maxNumber = (float) (NumberUtils.parseDouble(mApplyInfoDetail.depositRate) * 10);

                    mMarkSeekBar.setMaxNumber(maxNumber);
                }

                if (mMarkSeekBar.getCurrentNumber() == 0f) {
                    mMarkSeekBar.setCurrentNumber(mMarkSeekBar.getMaxNumber());
                }
            }

            updateMarginUi(mApplyInfoDetail);
            updateCostUi(mApplyInfoDetail);
        });

        mBuyUseCashValue = (TextView) marginDetailLayout.findViewById(R.id.use_cash_value);
        mBuyUseMarginValue = (TextView) marginDetailLayout.findViewById(R.id.use_margin_value);
        mBuyMarginTimesValue = (TextView) marginDetailLayout.findViewById(R.id.margin_times_value);

        mMarkSeekBar = (MarkSeekBar) marginDetailLayout.findViewById(R.id.mark_seek_bar);

        mMarkSeekBar.setNumberChangeListener(new MarkSeekBar.NumberChangeListener() {
            @Override
            public void onNumberZero() {
                // Dragging the bar down to zero (as an int) turns margin off and pins the bar at
                // 0. The switch listener moves the bar back to its maximum the next time margin is
                // turned on.
                if ((int) mMarkSeekBar.getCurrentNumber() == 0) {
                    mMarginSwitch.setChecked(false);
                    mMarkSeekBar.setCurrentNumber(0);
                }
            }

            @Override
            public void onNumberChanged(float number) {
                // Every bar move recomputes the costs and the affordability text.
                updateCostUi(mApplyInfoDetail);
            }
        });
    }

    /**
     * Checks run in order, and the first failure shows a dialog and stops. First is affordability;
     * for margin it then checks the remaining financing quota, the minimum and the maximum
     * financed amount. Last comes a confirm dialog showing the frozen cash before submitting. Cash
     * orders go straight to submitApply.
     */
    private void onSubscribeClick() {
        boolean canAfford = canAfford(applyAmount, mApplyInfoDetail);

        if (!canAfford) {
            MessageDialog.Builder builder;
            int confirmText;

            if (actionType == 0) {
                builder = MessageDialog.builder().setTitle(getString(R.string.apply_subscription_fail));
                confirmText = R.string.apply_subscription_fail_text;
            } else {
                builder = MessageDialog.builder().setTitle(getString(R.string.fail_change));
                confirmText = R.string.change_subscription_fail_text;
            }

            builder.setMessage(getString(confirmText)).setConfirmText(getString(R.string.i_know)).create(getActivityContext()).show();
            return;
        }

        if (mMarginSwitch.isChecked()) {
            // Financed amount, for example 10000 × 9 / 10 = 9000; the quota must be strictly
            // greater than this value.
            double depositAmount = applyAmount * mMarkSeekBar.getCurrentNumber() / 10.0;

            boolean isAmountEnough = !(NumberUtils.parseDouble(mApplyInfoDetail.compFinancingSurplus) <= depositAmount);
            if (!isAmountEnough) {
                MessageDialog.builder()
                        .setTitle(getString(R.string.apply_subscription_fail))
                        .setMessage(getString(R.string.amount_used_up))
                        .setPositiveButton(getString(R.string.i_know), v -> {
                            showAmountUsedUp();
                        })
                        .setAutoDismiss(false)
                        .create(getActivityContext())
                        .show();
                return;
            }

            boolean minAmountSatisfied = !(depositAmount < NumberUtils.parseDouble(mApplyInfoDetail.minAmountSF));
            if (!minAmountSatisfied) {
                MessageDialog.builder()
                        .setTitle(getString(R.string.min_margin_amount_hint_title))
                        .setMessage(getString(R.string.min_margin_amount_hint, MoneyUtils.formatWithCurrency(mApplyInfoDetail.moneyType, mApplyInfoDetail.minAmountSF)))
                        .setPositiveButton(getString(R.string.i_know), v -> {
                            // Moves the bar one step up, capped at its maximum, because the
                            // financed amount was below the minimum.
                            float currentNumber = mMarkSeekBar.getCurrentNumber();

                            if (currentNumber < mMarkSeekBar.getMaxNumber()) {
                                mMarkSeekBar.setCurrentNumber(currentNumber + 1);
                            }
                        })
                        .setAutoDismiss(false)
                        .create(getActivityContext())
                        .show();
                return;
            }

            boolean maxAmountSatisfied = !(depositAmount > NumberUtils.parseDouble(mApplyInfoDetail.maxAmountSF));
            if (!maxAmountSatisfied) {
                MessageDialog.builder()
                        .setTitle(getString(R.string.max_margin_amount_hint_title))
                        .setMessage(getString(R.string.max_margin_amount_hint, MoneyUtils.formatWithCurrency(mApplyInfoDetail.moneyType, mApplyInfoDetail.maxAmountSF)))
                        .setPositiveButton(getString(R.string.i_know), v -> {
                            // Moves the bar one step down, never below 1, because the financed
                            // amount was above the maximum.
                            float currentNumber = mMarkSeekBar.getCurrentNumber();

                            if (currentNumber > 1) {
                                mMarkSeekBar.setCurrentNumber(currentNumber - 1);
                            }
                        })
                        .setAutoDismiss(false)
                        .create(getActivityContext())
                        .show();
                return;
            }

            // The title reads mFreezeCashValue, which updateCostUi filled, so it shows the last
            // computed frozen total.
            MessageDialog.builder()
                    .setTitle(getString(R.string.freeze_cash_dialog_hint, mFreezeCashValue.getText()))
                    .setNegativeButton(getString(R.string.cancel))
                    .setPositiveButton(getString(R.string.verify), v -> submitApply())
                    .setTitleOnly()
                    .create(getActivityContext())
                    .show();
        } else {
            submitApply();
        }
    }

    /**
     * Verifies the account with the server first. It stops when no trade password is set, when the
     * password is pending, or when the account needs an opening prompt. Only after that does it
     * build the order and open the trade keyboard dialog with it.
     */
    private void submitApply() {
        showLoading(true);

        mAccountManager.checkAccountStatus().a(AndroidSchedulers.mainThread()).a((Consumer<Data<None>>) data -> {
            showLoading(false);

            if (!data.isSuccess()) {
                ErrorHandler.handle(data.code);
                return;
            }

            if (mAccountManager.isTradePwdNotSet()) {
                MessageDialog.createTradePwdNotSetDialog(getActivityContext()).show();
                return;
            }

            if (mAccountManager.isTradePwdPending()) {
                MessageDialog.createTradePwdPendingDialog(getActivityContext()).show();
                return;
            }

            if (mAccountManager.isOpenAcctNeedingPrompt()) {
                MessageDialog.createNoticeDialog(getActivityContext(), getString(R.string.no_permission_msg), null).show();
                return;
            }

            // isSubscription is true for cash orders and false for margin orders.
            boolean isSubscription = !mMarginSwitch.isChecked();
            IpoOrderParams ipoParam = new IpoOrderParams(isSubscription, applyVolume, applyAmount);

            ipoParam.actionType = actionType;
            ipoParam.remark = orderRemark;
            // The deposit rate is passed as the bar value over ten, even for cash orders.
            ipoParam.depositRate = mMarkSeekBar.getCurrentNumber() / 10.0F;

            new TradeKeyboardDialog(getActivityContext(), mApplyInfoDetail, ipoParam).showKeyboard();
        });
    }

    /**
     * The mapping lambda turns a non-strict success or missing data into an ActionException, so it
     * reaches the error consumer. On success the details are stored and the header, margin section
     * and lot are filled in; an empty lot list disables the submit button.
     */
    private void loadApplyInfo() {
        ServiceHub.ClientInfoApi.getInstance()
                .getIpoApplyInfo(new ApplyIpoReq(stockCode, marketCode, mAccountManager.getCurrentClientId(), mAccountManager.getCurrentHSAccountId(), mAccountManager.getTradeAccountNumber()))
                .c(resp -> {
                    if (!resp.isStrictSuccess() || resp.entity.data == null) {
                        throw new ActionException(resp.code, resp.error);
                    }

                    return resp.entity.data;
                })
                .a(AndroidSchedulers.mainThread())
                .a(() -> showLoading(false))
                .a((Consumer<ApplyInfoDetail>) applyInfoDetail -> {
                    mApplyInfoDetail = applyInfoDetail;

                    // 股票信息
                    setStockHeader(applyInfoDetail.stockName, applyInfoDetail.stockCode);

                    // 现金融资
                    updateMarginUi(applyInfoDetail);
                    // 认购信息
                    if (CollectionUtils.isEmpty(applyInfoDetail.numberList)) {
                        mSubscriptionButton.setEnabled(false);
                    } else {
                        mSubscriptionButton.setEnabled(true);

                        IPOApplyInfoResp.NumberItem selectedNumberItem = getSelectedNumberItem();
                        onNumberSelected(selectedNumberItem);
                    }

                    getStateView().showContent();
                    findViewById(R.id.container_replace).setVisibility(View.VISIBLE);
                }, (Consumer<Throwable>) error -> {
                    // The boolean passed to showError is whether an issue price was already
                    // displayed, meaning an earlier load had succeeded.
                    getStateView().showError(getActivityContext(), !TextUtils.isEmpty(mIpoPrice.getText()), ActionUtils.getErrorCode(error));
                });
    }

    /**
     * Right after Router.inject, the screen closes if the market or stock code is empty. The
     * content container stays invisible until the first load succeeds, and the state view's retry
     * reloads the details.
     */
    @Override
    public void initViews() {
        Router.inject((Object) this);

        if (TextUtils.isEmpty(marketCode) || TextUtils.isEmpty(stockCode)) {
            RDLog.w("无法打开IPO 申购页面，marketCode = %s, stockCode  = %s", marketCode, stockCode);
            finish();
            return;
        }

        setContentView(R.layout.activity_ipo_trade);

        mStateTip = (TextView) findViewById(R.id.state_tip);
        mStockName = (TextView) findViewById(R.id.stock_name);
        mSubscriptionButton = (TextView) findViewById(R.id.subscription_button);
        mSubscriptionButton.setOnClickListener(view -> onSubscribeClick());
        mSubscriptionFee = (TextView) findViewById(R.id.subscription_fee);
        mIpoPrice = (TextView) findViewById(R.id.ipo_price);
        mAvailableSubscriptionMoney = (TextView) findViewById(R.id.available_subscription_money);
        mTotalSubscriptionValue = (TextView) findViewById(R.id.total_subscription_value);
        mWarmHint = (TextView) findViewById(R.id.warm_hint);

        findViewById(com.zenbedex.finance.app.R.id.backwards).setOnClickListener(v -> finish());

        mChooseLayout = findViewById(R.id.choose_layout);
        mChooseSwitch = mChooseLayout.findViewById(R.id.choose_switch);

        // The lot chooser opens only once the details exist, since its adapter and title read
        // mApplyInfoDetail.
        mChooseLayout.setOnClickListener(view -> {
            if (mApplyInfoDetail == null) {
                RDLog.w("没有IPO申购的详情信息，无法弹窗");
                return;
            }

            new ChooseDialog().show();
        });
        initMarginBuyLayout();

        initCashCostLayout();
        initMarginCostLayout();

        getStateView().setOnRetryListener(view -> loadApplyInfo());

        refreshHeader();

        showLoading(true);

        findViewById(R.id.container_replace).setVisibility(View.INVISIBLE);

        loadApplyInfo();
    }

    /**
     * Prices the first lot at the server's full deposit rate, using the same formula as canAfford,
     * and returns true when that cost exceeds the balance. It returns false when the details are
     * missing or the lot list is empty.
     */
    private boolean needsMarginFinancing() {
        boolean check = false;
        if (mApplyInfoDetail != null) {
            if (CollectionUtils.isEmpty(mApplyInfoDetail.numberList)) {
                return false;
            }

            double applyPrice = NumberUtils.parseDouble(mApplyInfoDetail.numberList.get(0).applyAmount);
            double enableBalance = NumberUtils.parseDouble(mApplyInfoDetail.enableBalance);
            double depositRate = NumberUtils.parseDouble(mApplyInfoDetail.depositRate);

            double compBalance = applyPrice * (1 - depositRate);
            double interest = MoneyUtils.calculateApplyFee(mApplyInfoDetail, true);
            double chargeFee = MoneyUtils.calculateInterest(mApplyInfoDetail, applyPrice, depositRate);

            check = compBalance + interest + chargeFee > enableBalance;
        }
        return check;
    }

    /**
     * Turns margin off, disables the switch and dims it to 30% opacity.
     */
    private void disableMarginSwitch() {
        mMarginSwitch.setCheckedImmediately(false);
        mMarginSwitch.setEnabled(false);
        mMarginSwitch.setAlpha(0.3f);
    }

    private void showAmountUsedUp() {
        disableMarginSwitch();
        setStateTip(getString(R.string.amount_used_up_single_line));
    }

    /**
     * Bottom sheet listing all lots, laid out at full width with wrapped height; it dismisses
     * itself at once if it has no window.
     */
    private class ChooseDialog extends Dialog {
        public ChooseDialog() {
            super(IPOTradeActivity.this.getActivityContext(), R.style.LocationDialogStyle);
            setContentView(R.layout.ipo_choose_dialog);

            if (getWindow() == null) {
                dismiss();
                return;
            }

            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;

            getWindow().setAttributes(lp);

            TextView title = (TextView) findViewById(R.id.title);
            MaxListView listView = (MaxListView) findViewById(R.id.list_view);

            Resources resources = AppUtils.getContext().getResources();
            // Caps the list height with a dimension resource, so long lot lists stay within that
            // height.
            listView.setListViewHeight(resources.getDimensionPixelOffset(R.dimen.list_view_max_height));
            listView.setDividerHeight(0);
            listView.setDivider(null);
            listView.setAdapter(new IpoItemAdapter(this));

            title.setText(String.format("%s%s", getString(R.string.ipo_stock_can_buy_cash), MoneyUtils.formatWithCurrency(mApplyInfoDetail.moneyType, mApplyInfoDetail.enableBalance)));
            findViewById(R.id.close).setOnClickListener(view1 -> dismiss());
        }
    }
}
