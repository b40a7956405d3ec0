/*
 * Maps margin info for one security: every field of PositionAndFundResp.Position, plus the margin
 * per lot and the margin ratio as strings.
 */
package com.zenbedex.http.model.trade;

import java.io.Serializable;

/**
 * 描述：融资证券信息
 */
public class MarginStockInfoResp extends TradeBaseResp {

    public MarginStockInfoRespItem data;

    public static class MarginStockInfoRespItem extends PositionAndFundResp.Position implements Serializable {
        public String marginBalance;//每手保证金
        public String marginRatio; //融资比率
    }
}
