/*
 * SkinResolver that names skinned resources by putting the skin name before the entry name; it
 * reports type 1.
 */
package ui.skin

import android.content.Context
import cn.belnorex.skin.content.res.SkinCompatResources
import app.skin.SkinResolver

/**
 * 前缀形式的皮肤
 */
class PrefixedSkinProvider : SkinResolver {

    override fun getSkinPath(context: Context, skinName: String): String {
        // Hands the app's own resources, package name, skin name and this resolver to
        // SkinCompatResources, then returns the skin name unchanged as the path.
        SkinCompatResources.f().p(context.getResources(), context.packageName, skinName, this);
        return skinName
    }

    /**
     * With skinName "night" and entry "bg_main" the result is "night_bg_main"; an empty skinName
     * yields "bg_main".
     */
    override fun getSkinResourcePath(context: Context, skinName: String, resId: Int): String {
        if (skinName.isNotEmpty()) {
            return skinName + "_" + context.resources.getResourceEntryName(resId)
        }
        return context.resources.getResourceEntryName(resId)
    }

    override fun getType(): Int {
        return 1
    }
}
