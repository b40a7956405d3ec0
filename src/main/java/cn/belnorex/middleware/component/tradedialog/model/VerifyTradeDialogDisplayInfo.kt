/*
 * Carries the texts of a trade verification dialog and an unlock type. The title, loading and
 * success texts go to the base display info. The object flattens to a Parcel in
 * constructor-parameter order, and the creator passes its reads positionally into the constructor.
 */
package cn.belnorex.middleware.component.tradedialog.model

import android.os.Parcel
import android.os.Parcelable

class VerifyTradeDialogDisplayInfo(
  val desc: String, // 描述文字
  title: String, // 标题
  override val loadingDesc: String, // loading文字
  override val successDesc: String, // 成功文字
  val tradeUnlockType: Int = 0,
) : BaseTradeDialogDisplayInfo(title, loadingDesc, successDesc), Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(desc)
    // title comes from the inherited property because the constructor parameter is not stored
    // here. It is written second to match its position in the constructor.
    dest.writeString(title)
    dest.writeString(loadingDesc)
    dest.writeString(successDesc)
    // Written last, so the creator's final readInt fills the parameter that otherwise defaults to
    // 0.
    dest.writeInt(tradeUnlockType)
  }

  companion object {
    @JvmField
    val CREATOR = VerifyTradeDialogDisplayInfoCreator()
  }

  class VerifyTradeDialogDisplayInfoCreator :
    Parcelable.Creator<VerifyTradeDialogDisplayInfo> {
    override fun createFromParcel(parcel: Parcel): VerifyTradeDialogDisplayInfo {
      return VerifyTradeDialogDisplayInfo(parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readInt())
    }

    override fun newArray(size: Int): Array<VerifyTradeDialogDisplayInfo?> {
      return arrayOfNulls(size)
    }
  }
}
