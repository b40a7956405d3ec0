/*
 * A translucent activity that holds a public source type, defaulting to "1", and a map of views by
 * id, and whose two-argument onCreate only defers to the base class.
 */
package cn.belnorex.watchlist.module.edit.view

import android.os.Bundle
import android.os.PersistableBundle
import android.view.View

import cn.belnorex.middleware.component.BaseTranslucentActivity

class NewWatchListEditActivity : BaseTranslucentActivity() {

    @JvmField
    var sourceType: String = "1"

    private val viewCache = mutableMapOf<Int, View>()

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
    }

}
