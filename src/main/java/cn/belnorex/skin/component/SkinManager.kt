package cn.belnorex.skin.component

import android.app.Activity
import android.app.Application
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.skin.Skinnable
import app.skin.ViewInflater
import cn.belnorex.skin.content.res.SkinCompatResources

/**
 * The skin engine. A skin is a name ("" for the default, "dark", …); the skinned value of a
 * resource is the resource of the same type named `<name>_<skin>`, when the app has one
 * (SkinCompatResources). Loading a skin saves its name, re-applies every Skinnable view of the
 * open activities and tells the observers.
 */
class SkinManager private constructor() : SkinObservable() {

    companion object {
        private const val KEY_SKIN_NAME = "skin_manager_skin_name"
        private val INSTANCE = SkinManager()

        @JvmStatic
        fun getInstance(): SkinManager = INSTANCE

        @JvmStatic
        fun builder(): Builder = Builder(INSTANCE)
    }

    private var application: Application? = null
    private var prefs: SharedPreferences? = null
    private val activities = LinkedHashSet<Activity>()
    val inflaters = ArrayList<ViewInflater>()
    var cacheEnabled = true
        private set
    var dynamicEnabled = true
        private set
    var animationEnabled = false
        private set

    private var curSkinName: String = ""
    private var strategy = 0

    fun getCurSkinName(): String = curSkinName

    fun getCurrentSkinName(): String = curSkinName

    fun getSkinName(): String = curSkinName

    val skinType: String get() = curSkinName

    fun isDarkSkin(): Boolean = curSkinName == "dark"

    /**
     * Makes skinName the current skin: saved, applied to the open windows, then announced to the
     * observers.
     */
    fun loadSkin(skinName: String?, strategy: Int) {
        curSkinName = skinName ?: ""
        this.strategy = strategy
        SkinCompatResources.clearCache()
        prefs?.edit()?.putString(KEY_SKIN_NAME, curSkinName)?.apply()
        activities.toList().forEach { applySkin(it.window.decorView) }
        notifyUpdateSkin(curSkinName)
    }

    /** Calls applySkin on view and, for a group, on every descendant that is Skinnable. */
    fun applySkin(view: View?) {
        if (view is Skinnable) {
            view.applySkin()
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                applySkin(view.getChildAt(i))
            }
        }
    }

    private fun setup(application: Application, prefs: SharedPreferences?) {
        if (this.application == null) {
            application.registerActivityLifecycleCallbacks(ActivityTracker())
        }
        this.application = application
        this.prefs = prefs
        curSkinName = prefs?.getString(KEY_SKIN_NAME, "") ?: ""
    }

    private inner class ActivityTracker : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            activities.add(activity)
        }

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityResumed(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {
            activities.remove(activity)
        }
    }

    class Builder internal constructor(private val manager: SkinManager) {

        fun setup(application: Application, prefs: SharedPreferences?): Builder = apply {
            manager.setup(application, prefs)
        }

        fun setCacheEnabled(enabled: Boolean): Builder = apply { manager.cacheEnabled = enabled }

        fun setDynamicEnabled(enabled: Boolean): Builder = apply { manager.dynamicEnabled = enabled }

        fun setAnimationEnabled(enabled: Boolean): Builder = apply { manager.animationEnabled = enabled }

        fun addInflater(inflater: ViewInflater): Builder = apply { manager.inflaters.add(inflater) }

        fun applySkin(skinName: String?, strategy: Int): SkinManager = manager.also {
            it.loadSkin(skinName, strategy)
        }

        /** Keeps the saved skin; skinName only when none was saved. */
        fun applyDefaultSkin(skinName: String?, strategy: Int): SkinManager = manager.also {
            it.loadSkin(it.prefs?.getString(KEY_SKIN_NAME, null) ?: skinName, strategy)
        }
    }
}
