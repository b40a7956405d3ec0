/*
 * SkinResolver for the no-skin case: it passes itself to SkinCompatResources, returns an empty
 * path, and resolves each resource to its plain entry name with type -1.
 */
package ui.skin

import android.content.Context
import cn.belnorex.skin.content.res.SkinCompatResources
import app.skin.SkinResolver

/**
 * 无皮肤
 */
class NoSkinProvider : SkinResolver {

    override fun getSkinPath(context: Context, skinName: String): String {
        // 返回默认资源
        SkinCompatResources.f().o(this)
        return ""
    }

    override fun getSkinResourcePath(context: Context, skinName: String, resId: Int): String {
        // skinName is ignored, so every resource keeps its own entry name.
        return context.resources.getResourceEntryName(resId)
    }

    override fun getType(): Int {
        return -1
    }
}
