/*
 * Singleton holder for three tiers of feature switch data, each starting in the off state with an
 * empty list; the single instance is created once under synchronized lazy initialization.
 */
package cn.belnorex.middleware.manager

import cn.belnorex.middleware.model.FeatureSwitchItemData
import kotlin.LazyThreadSafetyMode

class FeatureSwitchManager private constructor() {

    companion object {

        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FeatureSwitchManager() }

    }

    //开关 ——> 开
    private val statusOn = "on"

    //开关 ——> 关
    private val statusOff = "off"

    //开关 ——> beta
    private val statusBeta = "beta"


    //一级开关集合
    private val primarySwitch = FeatureSwitchItemData(statusOff, arrayListOf())

    //二级开关集合
    private val secondarySwitch = FeatureSwitchItemData(statusOff, arrayListOf())

    //三级开关集合
    private val tertiarySwitch = FeatureSwitchItemData(statusOff, arrayListOf())


}
