/*
 * Turns the monthly performance part of a response into a Parcelable value that can be passed
 * between Android components. The response constructor copies three string metrics and the monthly
 * return list, each with a null guard. The Parcel constructor and writeToParcel carry the same
 * four fields in the same order.
 */
package cn.belnorex.data.network.entity.riskasscess.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class InternalModelMonthlyPerformanceData implements Parcelable {

    public static final Creator<InternalModelMonthlyPerformanceData> CREATOR = new Creator<InternalModelMonthlyPerformanceData>() {
        @Override
        public InternalModelMonthlyPerformanceData createFromParcel(Parcel in) {
            return new InternalModelMonthlyPerformanceData(in);
        }

        @Override
        public InternalModelMonthlyPerformanceData[] newArray(int size) {
            return new InternalModelMonthlyPerformanceData[size];
        }
    };

    private String return10Year;

    private String volatility10Year;

    private String maxDrawback1Year;

    private List<DateAndValue> monthlyReturns;

    /**
     * Each string goes through StringUtils.nullToEmpty, and a null return list is replaced with an
     * empty one. A non-null list is kept by reference, so it stays shared with the response's
     * Data.
     */
    public InternalModelMonthlyPerformanceData(@NonNull MonthlyReturnPerformanceResponse.Data data) {
        return10Year = StringUtils.nullToEmpty(data.getReturn10Year());
        volatility10Year = StringUtils.nullToEmpty(data.getVolatility10Year());
        maxDrawback1Year = StringUtils.nullToEmpty(data.getMaxDrawback1Year());
        monthlyReturns = data.getMonthlyReturns() == null ? new ArrayList<>() : data.getMonthlyReturns();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: three strings, then a typed
     * list rebuilt with DateAndValue.CREATOR. Changing either order alone misreads the parcel.
     */
    public InternalModelMonthlyPerformanceData(Parcel in) {
        return10Year = in.readString();
        volatility10Year = in.readString();
        maxDrawback1Year = in.readString();
        monthlyReturns = in.createTypedArrayList(DateAndValue.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getMaxDrawback1Year() {
        return maxDrawback1Year;
    }

    public List<DateAndValue> getMonthlyReturns() {
        return monthlyReturns;
    }

    public String getReturn10Year() {
        return return10Year;
    }

    public String getVolatility10Year() {
        return volatility10Year;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(return10Year);
        dest.writeString(volatility10Year);
        dest.writeString(maxDrawback1Year);
        dest.writeTypedList(monthlyReturns);
    }
}
