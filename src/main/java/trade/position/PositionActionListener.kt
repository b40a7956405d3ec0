/*
 * Callbacks for showing, binding and clearing a position summary.
 */
package trade.position

import cn.belnorex.trade.model.AssetOverview
import app.asset.model.LabelValue

interface PositionActionListener {

    fun showPosition(hideEnable: Boolean, positionModel: AssetOverview)

    fun bindModel(model: LabelValue)

    fun clearPosition()
}
