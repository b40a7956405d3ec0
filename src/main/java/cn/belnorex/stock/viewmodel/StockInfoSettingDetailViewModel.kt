/*
 * Backs a settings screen with two binary choices: trade-button position (0 left, 1 right) and
 * order sequence (0 ascending, 1 descending). Each choice is persisted in PreferenceFacade,
 * mirrored in a LiveData and announced on the stock_detail_setting_event EventBus channel.
 * restoreSettings loads a stored value into its LiveData. The option builders return two-row lists
 * whose click actions write the new value, post an event and then update the LiveData.
 */
package cn.belnorex.stock.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import cn.belnorex.middleware.model.CommonOptionItemModel
import event.EventBus
import app.prefs.PreferenceFacade
import resources.R

class StockInfoSettingDetailViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Holds 0 for left or 1 for right and stays empty until restoreSettings or a click sets it.
     */
    val positionState = MutableLiveData<Int>()
    val sequenceState = MutableLiveData<Int>()

    fun setSequenceState(value: Int) {
        sequenceState.postValue(value)
    }

    fun setPositionState(value: Int) {
        positionState.postValue(value)
    }


    /**
     * Type 1 restores the button position, and any other type restores the sequence. Both fall
     * back to 0 when nothing is stored.
     */
    fun restoreSettings(type: Int) {
        if (type == 1) {
            setPositionState(PreferenceFacade.get("TRADE_BTN_POSITION", defaultValue = 0))
        } else {
            setSequenceState((PreferenceFacade.get("TRADE_ORDER_SEQUENCE", defaultValue = 0)))
        }
    }

    /**
     * isLeft only decides which row shows the check icon. The click guards compare against
     * positionState instead, so a click on the row already held there does nothing, while a click
     * made before positionState has any value always writes, because null differs from both 0 and
     * 1.
     */
    fun getPositionOptions(isLeft: Boolean): List<CommonOptionItemModel> {
        val result = arrayListOf<CommonOptionItemModel>()
        result.add(
            CommonOptionItemModel(
                showLine = true,
                titleTextGetter = {
                    it.getString(R.string.trade_left_position)
                },
                hintIconDrawableGetter = if (isLeft) {
                    {
                        it.setImageResource(R.drawable.ic_option_checked)
                    }
                } else {
                    null
                },
                clickAction = {
                    if (positionState.value != 0) {
                        // Stores 0 for left, posts PositionLeftEvent, then sets the state; once
                        // that state is delivered, a repeat click on this row is ignored by the
                        // guard above.
                        PreferenceFacade.put("TRADE_BTN_POSITION", value = 0)
                        EventBus.channel<String>("stock_detail_setting_event").post("PositionLeftEvent")
                        setPositionState(0)
                    }
                }
            )
        )

        // The right-hand row omits showLine, so only the first row sets it. The row writes 1 and
        // posts PositionRightEvent.
        result.add(
            CommonOptionItemModel(
                clickAction = {
                    if (positionState.value != 1) {
                        PreferenceFacade.put("TRADE_BTN_POSITION", value = 1)
                        EventBus.channel<String>("stock_detail_setting_event").post("PositionRightEvent")
                        setPositionState(1)
                    }
                },
                titleTextGetter = {
                    it.getString(R.string.trade_right_position)
                },
                hintIconDrawableGetter = if (!isLeft) {
                    {
                        it.setImageResource(R.drawable.ic_option_checked)
                    }
                } else {
                    null
                }
            )
        )
        return result
    }


    /**
     * Mirrors getPositionOptions for the TRADE_ORDER_SEQUENCE key: isAscending picks the checked
     * row, the guards read sequenceState, and clicks post AscendingEvent or DescendingEvent.
     */
    fun getSequenceOptions(isAscending: Boolean): List<CommonOptionItemModel> {
        val result = arrayListOf<CommonOptionItemModel>()
        result.add(
            CommonOptionItemModel(
                showLine = true,
                titleTextGetter = {
                    it.getString(R.string.trade_order_ascending)
                },
                hintIconDrawableGetter = if (isAscending) {
                    {
                        it.setImageResource(R.drawable.ic_option_checked)
                    }
                } else {
                    null
                },
                clickAction = {
                    if (sequenceState.value != 0) {
                        PreferenceFacade.put("TRADE_ORDER_SEQUENCE", value = 0)
                        EventBus.channel<String>("stock_detail_setting_event").post("AscendingEvent")
                        setSequenceState(0)
                    }
                }
            )
        )

        result.add(
            CommonOptionItemModel(
                clickAction = {
                    if (sequenceState.value != 1) {
                        PreferenceFacade.put("TRADE_ORDER_SEQUENCE", value = 1)
                        EventBus.channel<String>("stock_detail_setting_event").post("DescendingEvent")
                        setSequenceState(1)
                    }
                },
                titleTextGetter = {
                    it.getString(R.string.trade_order_descending)
                },
                hintIconDrawableGetter = if (!isAscending) {
                    {
                        it.setImageResource(R.drawable.ic_option_checked)
                    }
                } else {
                    null
                }
            )
        )
        return result
    }

}
