/*
 * Holds one fee entry for a fund: a FeeType code, an optional display name, the actual fee value
 * and a default value, and carries them across Android Parcel boundaries. The shorter constructors
 * all chain into the four-argument one, which is the only place fields are assigned outside the
 * Parcel constructor. Parcel reading and writing handle the fields in the same fixed order: type,
 * name, value, defaultValue.
 */
package cn.belnorex.middleware.model.fund;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings({"unused", "MismatchedQueryAndUpdateOfCollection"})
public class FeeInfo implements Parcelable {

    @FeeType
    private int type;
    @Nullable
    private String name;
    private double value;
    private double defaultValue;

    public FeeInfo(@FeeType int type, double value) {
        // With no separate default, the value doubles as the default, so FeeInfo(PURCHASE, 0.015)
        // stores 0.015 in both value and defaultValue.
        this(type, value, value);
    }

    public FeeInfo(@FeeType int type, double value, double defaultValue) {
        this(type, null, value, defaultValue);
    }

    public FeeInfo(@NonNull String name, double value, double defaultValue) {
        // A fee known only by name gets type UNDEFINED, the case where callers are expected to
        // display getName().
        this(FeeType.UNDEFINED, name, value, defaultValue);
    }

    /**
     * @param type         if this type is {@link FeeType#UNDEFINED}, the name is necessary.
     * @param name         name of the fee.
     * @param value        real fee value.
     * @param defaultValue default value of the fee type.
     */
    public FeeInfo(@FeeType int type, @Nullable String name, double value, double defaultValue) {
        this.type = type;
        this.name = name;
        this.value = value;
        this.defaultValue = defaultValue;
    }

    @FeeType
    public int getType() {
        return type;
    }

    public double getValue() {
        return value;
    }

    public double getDefaultValue() {
        return defaultValue;
    }

    public @Nullable String getName() {
        return name;
    }

    // Parcelable

    private FeeInfo(Parcel in) {
        type = in.readInt();
        // Reads must mirror writeToParcel exactly: int, string, double, double; changing one side
        // without the other shifts every later field.
        name = in.readString();
        value = in.readDouble();
        defaultValue = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        // writeString accepts null and readString returns null, so a fee built without a name
        // keeps a null name after a round trip.
        dest.writeString(name);
        dest.writeDouble(value);
        dest.writeDouble(defaultValue);
    }

    public static final Creator<FeeInfo> CREATOR = new Creator<FeeInfo>() {
        @Override
        public FeeInfo createFromParcel(Parcel in) {
            return new FeeInfo(in);
        }

        @Override
        public FeeInfo[] newArray(int size) {
            return new FeeInfo[size];
        }
    };
}
