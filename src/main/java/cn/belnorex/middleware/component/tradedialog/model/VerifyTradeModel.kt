/*
 * Wraps a verification dialog's display info and a flag for whether two-factor verification is
 * needed, and parcels the info inline followed by the flag.
 */
package cn.belnorex.middleware.component.tradedialog.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 交易时交易验证界面（需要用户验证交易）
 */
class VerifyTradeModel(
    val displayInfo: VerifyTradeDialogDisplayInfo,
    val need2faVerify: Boolean
) : BaseTradeModel() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the info's fields directly into this parcel with no type header. The creator
        // therefore reads them through VerifyTradeDialogDisplayInfo.CREATOR before it reads the
        // flag.
        displayInfo.writeToParcel(dest, flags)
        dest.writeInt(if (need2faVerify) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = VerifyTradeModelCreator()
    }

    class VerifyTradeModelCreator : Parcelable.Creator<VerifyTradeModel> {
        override fun createFromParcel(parcel: Parcel): VerifyTradeModel {
            return VerifyTradeModel(VerifyTradeDialogDisplayInfo.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<VerifyTradeModel?> {
            return arrayOfNulls(size)
        }
    }
}
