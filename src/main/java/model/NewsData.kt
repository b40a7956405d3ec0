package model

import app.stock.data.KeyTitle

/** The news tabs of the stock page (key and title each) and whether the plug-in tab is shown. */
class NewsData(
    val tabs: List<KeyTitle>,
    val needPlug: Boolean
)
