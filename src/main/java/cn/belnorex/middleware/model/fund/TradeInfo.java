/*
 * Mutable holder for one fund trade: product identity, latest net worth, purchase, redeem and
 * detailed fees, trade minimums, trade kind, value type, the trade value and current holdings.
 * Every setter returns this, so an instance is usually built as a chain of calls on the
 * no-argument constructor. It crosses Android component boundaries as a Parcelable, where the
 * Parcel constructor reads fields in exactly the order writeToParcel writes them and nullable
 * enums are encoded as an ordinal or -1.
 */
package cn.belnorex.middleware.model.fund;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * 交易数据
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class TradeInfo implements Parcelable {

    public enum TradeType {
        Purchase,
        Redeem
    }

    /**
     * 交易的金额或者份额 的类型
     */
    public enum ValueType {
        Amount,
        Quantity,
        Percent
    }


    // String fields start as empty strings rather than null, but a setter can still store null,
    // and writeString and readString carry that null through a Parcel unchanged.
    private String productId = "";
    private String productName = "";
    private String currency = "";

    private double latestNetWorth = 0;
    private String latestNetWorthDate = "";
    // Both single fees start as null; writeParcelable writes a null marker for them and
    // readParcelable gives back null.
    private FeeInfo purchaseFee;
    private FeeInfo redeemFee;
    // Null until set; writeTypedList writes a null list as a length of -1 and createTypedArrayList
    // turns that back into null, while a non-null list comes back as a new ArrayList.
    private List<FeeInfo> feeDetailList;
    private double minPurchaseMoney = 0;
    private double minRedeemMoney = 0;
    private double minRedeemQuantity = 0;
    private TradeType tradeType;
    private ValueType valueType;
    private double tradeValue = 0;
    /**
     * 持有金额
     */
    private double holdMoney = 0;
    /**
     * 可用金额
     */
    private double availableAmount = 0;
    /**
     * 可用份额
     */
    private double availableQuantity = 0;

    // Leaves every field at its declared default: empty strings, zero amounts, null fees, fee list
    // and enums.
    public TradeInfo() {
    }

    public String getProductId() {
        return productId;
    }

    // Returns this for chaining, e.g. new
    // TradeInfo().setProductId(id).setCurrency(cur).setTradeType(TradeType.Purchase).
    public TradeInfo setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public String getProductName() {
        return productName;
    }

    public TradeInfo setProductName(String productName) {
        this.productName = productName;
        return this;
    }

    public String getCurrency() {
        return currency;
    }

    public TradeInfo setCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    public double getLatestNetWorth() {
        return latestNetWorth;
    }

    public TradeInfo setLatestNetWorth(double latestNetWorth) {
        this.latestNetWorth = latestNetWorth;
        return this;
    }

    public String getLatestNetWorthDate() {
        return latestNetWorthDate;
    }

    public TradeInfo setLatestNetWorthDate(String latestNetWorthDate) {
        this.latestNetWorthDate = latestNetWorthDate;
        return this;
    }

    public FeeInfo getPurchaseFee() {
        return purchaseFee;
    }

    public TradeInfo setPurchaseFee(FeeInfo purchaseFee) {
        this.purchaseFee = purchaseFee;
        return this;
    }

    public FeeInfo getRedeemFee() {
        return redeemFee;
    }

    public TradeInfo setRedeemFee(FeeInfo redeemFee) {
        this.redeemFee = redeemFee;
        return this;
    }

    public @Nullable List<FeeInfo> getFeeDetailList() {
        return feeDetailList;
    }

    public TradeInfo setFeeDetailList(@Nullable List<FeeInfo> feeDetailList) {
        this.feeDetailList = feeDetailList;
        return this;
    }

    public double getMinPurchaseMoney() {
        return minPurchaseMoney;
    }

    public TradeInfo setMinPurchaseMoney(double minPurchaseMoney) {
        this.minPurchaseMoney = minPurchaseMoney;
        return this;
    }

    public double getMinRedeemMoney() {
        return minRedeemMoney;
    }

    public TradeInfo setMinRedeemMoney(double minRedeemMoney) {
        this.minRedeemMoney = minRedeemMoney;
        return this;
    }

    public double getMinRedeemQuantity() {
        return minRedeemQuantity;
    }

    public TradeInfo setMinRedeemQuantity(double minRedeemQuantity) {
        this.minRedeemQuantity = minRedeemQuantity;
        return this;
    }

    public @Nullable TradeType getTradeType() {
        return tradeType;
    }

    public TradeInfo setTradeType(@Nullable TradeType tradeType) {
        this.tradeType = tradeType;
        return this;
    }

    public @Nullable ValueType getValueType() {
        return valueType;
    }

    public TradeInfo setValueType(@Nullable ValueType valueType) {
        this.valueType = valueType;
        return this;
    }

    public double getTradeValue() {
        return tradeValue;
    }

    public TradeInfo setTradeValue(double tradeValue) {
        this.tradeValue = tradeValue;
        return this;
    }

    public double getHoldMoney() {
        return holdMoney;
    }

    public TradeInfo setHoldMoney(double holdMoney) {
        this.holdMoney = holdMoney;
        return this;
    }

    public double getAvailableAmount() {
        return availableAmount;
    }

    public TradeInfo setAvailableAmount(double availableAmount) {
        this.availableAmount = availableAmount;
        return this;
    }

    public double getAvailableQuantity() {
        return availableQuantity;
    }

    public TradeInfo setAvailableQuantity(double availableQuantity) {
        this.availableQuantity = availableQuantity;
        return this;
    }

    // Parcelable

    public TradeInfo(Parcel in) {
        productId = in.readString();
        productName = in.readString();
        currency = in.readString();
        latestNetWorth = in.readDouble();
        latestNetWorthDate = in.readString();
        // FeeInfo's class loader is passed so its CREATOR can be found; the two fees must be read
        // in the same purchase-then-redeem order they were written.
        purchaseFee = in.readParcelable(FeeInfo.class.getClassLoader());
        redeemFee = in.readParcelable(FeeInfo.class.getClassLoader());
        feeDetailList = in.createTypedArrayList(FeeInfo.CREATOR);
        minPurchaseMoney = in.readDouble();
        minRedeemMoney = in.readDouble();
        minRedeemQuantity = in.readDouble();
        int tradeTypeValue = in.readInt();
        // -1 restores null; any other value indexes values() by ordinal, so the writing and
        // reading sides must share the same constant order, e.g. 1 decodes to Redeem only while
        // Redeem is second.
        tradeType = tradeTypeValue == -1 ? null : TradeType.values()[tradeTypeValue];
        int valueTypeValue = in.readInt();
        // Same encoding as tradeType: 0 Amount, 1 Quantity, 2 Percent, -1 null.
        valueType = valueTypeValue == -1 ? null : ValueType.values()[valueTypeValue];
        tradeValue = in.readDouble();
        holdMoney = in.readDouble();
        availableAmount = in.readDouble();
        availableQuantity = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productId);
        dest.writeString(productName);
        dest.writeString(currency);
        dest.writeDouble(latestNetWorth);
        dest.writeString(latestNetWorthDate);
        // Passing flags through lets each FeeInfo see the same write flags as this object.
        dest.writeParcelable(purchaseFee, flags);
        dest.writeParcelable(redeemFee, flags);
        dest.writeTypedList(feeDetailList);
        dest.writeDouble(minPurchaseMoney);
        dest.writeDouble(minRedeemMoney);
        dest.writeDouble(minRedeemQuantity);
        // Enums are written as ordinals, with -1 standing for null since no ordinal is negative.
        dest.writeInt(tradeType == null ? -1 : tradeType.ordinal());
        dest.writeInt(valueType == null ? -1 : valueType.ordinal());
        dest.writeDouble(tradeValue);
        dest.writeDouble(holdMoney);
        dest.writeDouble(availableAmount);
        dest.writeDouble(availableQuantity);
    }

    // The Parcelable framework looks up this static CREATOR to rebuild instances and to allocate
    // typed arrays of them.
    public static final Creator<TradeInfo> CREATOR = new Creator<TradeInfo>() {
        @Override
        public TradeInfo createFromParcel(Parcel in) {
            return new TradeInfo(in);
        }

        @Override
        public TradeInfo[] newArray(int size) {
            return new TradeInfo[size];
        }
    };
}
