package cn.belnorex.middleware.component.mainlifecycle.handler

import cn.belnorex.middleware.component.mainlifecycle.LifecycleDialogHandler
import config.EnvConfig
import app.prefs.PreferenceFacade

abstract class IpRegionHandler : LifecycleDialogHandler<Any> {

    companion object {

        /**
         * If no value is stored, the default "" matches neither region. The comparison is
         * case-sensitive.
         */
        fun isCnRegion() = "CN" == PreferenceFacade.getStringWithSuffixOr("IP_MANAGER_KEY", EnvConfig.currentEnv(), "")

        fun isHkRegion() = "HK" == PreferenceFacade.getStringWithSuffixOr("IP_MANAGER_KEY", EnvConfig.currentEnv(), "")

        /**
         * Trading is open to every region except the mainland one; an unknown region counts as
         * allowed.
         */
        fun isRegionAllowed() = !isCnRegion()

    }
}
