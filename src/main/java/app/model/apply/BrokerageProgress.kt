/*
 * Holds progress against maxProgress and builds the margin amount text from a Context.
 */
package app.model.apply

import android.content.Context

class BrokerageProgress(
        val brokerageName: String,
        val progress: Int,
        val marginAmountGetter: (Context) -> String,
        val maxProgress: Int
)
