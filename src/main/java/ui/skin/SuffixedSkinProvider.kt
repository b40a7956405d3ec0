/*
 * SkinResolver that names skinned resources by putting the skin name after the entry name; it
 * reports type 0.
 */
package ui.skin

import android.content.Context
import cn.belnorex.skin.content.res.SkinCompatResources
import app.skin.SkinResolver

/**
 * 后缀形式的皮肤
 */
class SuffixedSkinProvider : SkinResolver {
    override fun getSkinPath(context: Context, skinName: String): String {
        // Hands the app's own resources, package name, skin name and this resolver to
        // SkinCompatResources, then returns the skin name unchanged as the path.
        SkinCompatResources.f().p(context.getResources(), context.packageName, skinName, this);
        return skinName
    }

    /**
     * With skinName "night" and entry "bg_main" the result is "bg_main_night"; an empty skinName
     * yields "bg_main".
     */
    override fun getSkinResourcePath(context: Context, skinName: String, resId: Int): String {
        if (skinName.isNotEmpty()){
            return context.resources.getResourceEntryName(resId) + "_" + skinName
        }
        return context.resources.getResourceEntryName(resId)
    }

    override fun getType(): Int {
        return 0
    }
}
