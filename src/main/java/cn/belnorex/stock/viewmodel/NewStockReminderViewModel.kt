/*
 * Holds a push-reminder settings screen as one global switch and three sub-switches, published
 * through reminderItems as a list with two tip rows in between. queryStockRemind loads the saved
 * settings from StockRepository, turns each field into a boolean, writes the switch items and
 * reposts the list. updateNewStockPush works out the new combination from the current switches and
 * the toggled key, sends it, and writes it back only after the call returns. Every posted list
 * holds the same four switch instances, so a list shows whatever flags they carry when it is
 * built.
 */
package cn.belnorex.stock.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.model.apply.SettingItem
import app.res.ColorIds
import app.res.ResourceIds2
import res.TextIds
import app.util.NumberParser

import cn.belnorex.data.network.entity.stock.GlobalPushData
import cn.belnorex.data.network.entity.stock.IpoNewStockPushInfoData
import cn.belnorex.data.network.entity.stock.NewStockPushInfoData
import cn.belnorex.data.network.entity.stock.NewStockPushInfoRequest
import cn.belnorex.data.network.entity.stock.PushSettingData
import cn.belnorex.data.network.repository.StockRepository
import cn.belnorex.middleware.model.CommonTipModel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import cn.belnorex.logger.Logs

class NewStockReminderViewModel : ViewModel() {

    /**
     * 全球推送开关
     */
    private val globalPushSwitch = SettingItem.Factory.createDefaultItem()

    /**
     * submited 提醒开关
     */
    private val submittedSwitch = SettingItem.Factory.createOptionOne()

    /**
     * purchasing 提醒开关
     */
    private val purchasingSwitch = SettingItem.Factory.createOptionTwo()

    /**
     * listed 提醒开关
     */
    private val listedSwitch = SettingItem.Factory.createOptionFour()

    /**
     * Each post is a new list, but its switch entries are the same objects, so a flag change
     * reaches observers only through a repost.
     */
    val reminderItems = MutableLiveData<List<Any>>()

    init {
        // Publishes the default items before any query has returned.
        reminderItems.postValue(buildItems())
    }

    /**
     * 生成设置项列表
     */
    private fun buildItems(): List<Any> {
        // Order is fixed: global switch, the two tip rows, then the submitted, purchasing and
        // listed switches.
        val result = arrayListOf<Any>()
        result.add(globalPushSwitch)
        result.add(
            CommonTipModel(
                iconResId = ResourceIds2.spacerIcon,
                textMarginStart = 8f,
                endTextColor = ColorIds.spacerColor
            )
        )
        result.add(
            CommonTipModel(
                iconResId = ResourceIds2.reminderIcon,
                marginStart = 13f,
                text = TextIds.reminderText,
                textMarginStart = 10f,
                textMarginEnd = 10f,
                endTextColor = ColorIds.reminderColor
            )
        )
        result.add(submittedSwitch)
        result.add(purchasingSwitch)
        result.add(listedSwitch)
        return result
    }

    /**
     * 更新各开关的选中与可用状态
     */
    private fun applySwitches(
        isSw: Boolean,
        isSubmited: Boolean,
        isPurchasing: Boolean,
        isListed: Boolean
    ) {
        globalPushSwitch.isChecked = isSw

        // Sub-switches can be toggled only while the global switch is on; their checked flags are
        // kept as given, so turning the global switch off disables them without clearing them.
        submittedSwitch.isEnable = isSw
        submittedSwitch.isChecked = isSubmited

        purchasingSwitch.isEnable = isSw
        purchasingSwitch.isChecked = isPurchasing

        listedSwitch.isEnable = isSw
        listedSwitch.isChecked = isListed
    }

    /**
     * 布尔值转换数字
     */
    private fun toSwitchValue(isOpen: Boolean): Int = if (isOpen) 1 else 0

    /**
     * 查询推送
     */
    fun queryStockRemind(onError: (Throwable) -> Unit) {
        // An exception from the repository call or the parsing ends the coroutine here, so onError
        // is the only failure signal and the switch items stay untouched.
        val errorHandler = CoroutineExceptionHandler { _, exception ->
            Logs.d("failed to query new stock push, error = $exception")
            onError.invoke(exception)
        }
        viewModelScope.launch(errorHandler) {
            val data = StockRepository.queryNewStockPush()
            // Only a value that parses to exactly 1 counts as on; any other value, or a missing
            // globalPush or pushSetting object, ends up off.
            val isSw = NumberParser.parseIntOrDefault(
                data.ipo.hk.globalPush?.sw,
                0
            ) == 1
            val isSubmited = NumberParser.parseIntOrDefault(
                data.ipo.hk.pushSetting?.submited,
                0
            ) == 1
            val isPurchasing =
                NumberParser.parseIntOrDefault(
                    data.ipo.hk.pushSetting?.purchasing,
                    0
                ) == 1
            val isListed =
                NumberParser.parseIntOrDefault(
                    data.ipo.hk.pushSetting?.listed,
                    0
                ) == 1
            applySwitches(
                isSw,
                isSubmited,
                isPurchasing,
                isListed
            )
            reminderItems.postValue(buildItems())
        }
    }

    /**
     * key picks the toggled row (0 global, 1 submitted, 2 purchasing, 3 no sub-flag of its own, 4
     * listed) and checked is its new state; the returned Job lets the caller cancel or wait.
     */
    fun updateNewStockPush(
        key: Int,
        checked: Boolean,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ): Job {
        val errorHandler = CoroutineExceptionHandler { _, exception ->
            Logs.d("failed to update new stock push, error = $exception")
            // Nothing was written before the failure, so reposting the unchanged items puts the
            // flipped switch back to its saved state.
            reminderItems.postValue(buildItems())
            onError.invoke(exception)
        }

        return viewModelScope.launch(errorHandler) {
            // Starts from the currently shown states; only these local copies change until the
            // request succeeds.
            var isSw = globalPushSwitch.isChecked
            var isSubmited = submittedSwitch.isChecked
            var isPurchasing = purchasingSwitch.isChecked
            var isListed = listedSwitch.isChecked

            // key 0 为总开关；其余项变化时，若其他子项均关闭，则总开关随之变化
            when (key) {
                0 -> {
                    isSw = checked
                    // Turning the global switch on keeps any sub-switch already on; otherwise the
                    // chained assignments copy the global state into all three. Example:
                    // checked=true with all three off turns all four on; checked=false turns all
                    // four off.
                    if (isSw && (isSubmited || isPurchasing || isListed)) {
                        // do nothing
                    } else {
                        isSubmited = isSw
                        isPurchasing = isSubmited
                        isListed = isPurchasing
                    }
                }
                1 -> {
                    isSubmited = checked
                    // The global switch follows this row only when the other two sub-switches are
                    // off. Example: purchasing and listed off, submitted turned off, so global
                    // turns off too.
                    if (!isPurchasing && !isListed) {
                        isSw = isSubmited
                    } else {
                        // do nothing
                    }
                }
                2 -> {
                    isPurchasing = checked
                    if (!isSubmited && !isListed) {
                        isSw = isPurchasing
                    } else {
                        // do nothing
                    }
                }
                3 -> {
                    // Key 3 changes no sub-switch; the global switch takes checked only while all
                    // three are off.
                    if (!isSubmited && !isPurchasing && !isListed) {
                        isSw = checked
                    } else {
                        // do nothing
                    }
                }
                4 -> {
                    isListed = checked
                    if (!isSubmited && !isPurchasing) {
                        isSw = isListed
                    } else {
                        // do nothing
                    }
                }
            }

            // Booleans go out as 1 or 0, the encoding queryStockRemind reads back; the third
            // PushSettingData argument is always 1, and the current time is sent along.
            val request = NewStockPushInfoRequest(
                IpoNewStockPushInfoData(
                    NewStockPushInfoData(
                        GlobalPushData(toSwitchValue(isSw)),
                        PushSettingData(
                            toSwitchValue(isSubmited),
                            toSwitchValue(isPurchasing),
                            toSwitchValue(true),
                            toSwitchValue(isListed)
                        ),
                        System.currentTimeMillis()
                    )
                )
            )

            StockRepository.updateNewStockPush(request)

            applySwitches(
                isSw = isSw,
                isSubmited = isSubmited,
                isPurchasing = isPurchasing,
                isListed = isListed
            )

            reminderItems.postValue(buildItems())

            // onSuccess fires only when the row was switched on; switching off succeeds silently.
            if (checked) {
                onSuccess.invoke()
            }
        }
    }
}
