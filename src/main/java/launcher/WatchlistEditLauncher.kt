package launcher

import android.content.Context
import android.content.Intent
import android.app.Activity
import cn.belnorex.watchlist.module.edit.view.WatchlistEditActivity

/**
 * Opens the watchlist edit page on one tab (the page reads the tab id from "watchlist_tab").
 */
object WatchlistEditLauncher {
    @JvmStatic
    fun start(context: Context, tabId: String) {
        val intent = Intent(context, WatchlistEditActivity::class.java).putExtra("watchlist_tab", tabId)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
