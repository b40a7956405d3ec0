package stockdata

import cn.belnorex.middleware.model.CommonTextModel

/** The tips of the stock page, one text row each. */
class TipsData(val tips: List<CommonTextModel>)
