/*
 * Turns each pushed market-data packet into a typed SubscribeResponseData and hands it to every
 * subscriber registered for its function code. onDispatchBusinessData is the entry point. It tests
 * funcCode against one if-else chain, unpacks the raw bytes of the Any payload with the protobuf
 * message type that branch names, wraps the message, and passes it to findFuncCodeAndEmitData.
 * That helper reads the shared SubscribeManager.subscribeFuncCodeListSet map, so subscriptions for
 * a code must be registered there before a push for that code arrives. It then posts the same
 * object to the ShareFlowEventBus channel of each registered entry, and nothing is kept between
 * calls.
 */
package com.elmeto.nettylib.business.netty.utils

import com.elmeto.nettylib.ShareFlowEventBus
import com.elmeto.nettylib.business.netty.SubscribeResponseData
import com.elmeto.nettylib.business.netty.wrapper.AssetInfoDataWrapper
import com.elmeto.nettylib.business.netty.wrapper.MinutesDataWrapper
import com.elmeto.nettylib.business.netty.wrapper.OneContentsDataWrapper
import com.elmeto.nettylib.business.netty.wrapper.TimeSharesDataWrapper
import com.elmeto.nettylib.business.netty.wrapper.TradeTickerDataWrapper
import com.elmeto.nettylib.business.proto.Askbid10Contents
import com.elmeto.nettylib.business.proto.AskbidContents
import com.elmeto.nettylib.business.proto.HeatMapContents
import com.elmeto.nettylib.business.proto.MarketContents
import com.elmeto.nettylib.business.proto.MktIdxContents
import com.elmeto.nettylib.business.proto.OtherContents
import com.elmeto.nettylib.business.proto.PriceContents
import com.elmeto.nettylib.business.proto.PushPacket
import com.elmeto.nettylib.business.proto.RealTimeContents
import com.elmeto.nettylib.business.proto.TickerContents
import com.elmeto.nettylib.business.proto.VaAskbidContents
import com.elmeto.nettylib.business.proto.VaKlineContents
import com.elmeto.nettylib.business.proto.VaMktIdxContents
import com.elmeto.nettylib.business.proto.VaOtherContents
import com.elmeto.nettylib.business.proto.VaPushPacket
import com.elmeto.nettylib.business.proto.VaRankingContents
import com.elmeto.nettylib.business.proto.VaRealTimeContents
import com.elmeto.nettylib.business.proto.VaTickerContents

/**
 * Declares no fields of its own; the subscriber lists it routes by live in SubscribeManager, and
 * the channels are reached through ShareFlowEventBus.
 */
object DispatchDataHelper {


    /**
     * Fans one already-built response out to every subscriber of funcCode, and each channel
     * receives the same data instance. For example, if the set for a code holds two entries, the
     * object is posted twice, once per channel, in the set's iteration order.
     */
    private fun findFuncCodeAndEmitData(funcCode: Int, data: SubscribeResponseData) {
        // A code with no entry in the map yields null here. The ?. call below then skips the loop,
        // so that push reaches nobody and no error is raised.
        val hashSet = SubscribeManager.subscribeFuncCodeListSet[funcCode]
        hashSet?.forEach {
            // !! throws NullPointerException on a null entry. That stops the remaining posts for
            // this push, and the exception propagates out of onDispatchBusinessData.
            val request = it!!
            // toInt() turns the subscription entry into the integer key of its channel, and the
            // channel is requested with SubscribeResponseData as its element type.
            ShareFlowEventBus.getOrCreateBus<SubscribeResponseData>(request.toInt()).post(data)
        }
    }


    //用于打印的日志
    private fun printData(funcCode: Int, data: String) {


    }

    /**
     *  收到nettyRead数据，分发转发FuncCode 与 SubscribeResponseData(对每个枚举包装的对象)
     */

    fun onDispatchBusinessData(
        funcCode: Int,
        data: com.google.protobuf.Any
    ) {
        printData(funcCode, data.toString())
        // The chain stops at the first matching test. Each branch parses data.value with a fixed
        // message type chosen only by funcCode, and the Any's type URL is never checked. Malformed
        // bytes make parseFrom throw InvalidProtocolBufferException, which is not caught here and
        // reaches the caller before anything is posted.
        if (funcCode == PushPacket.FuncCode.TRADE_TICKER_VALUE || funcCode == PushPacket.FuncCode.AFTER_TRADE_TICKER_VALUE || funcCode == PushPacket.FuncCode.BEFORE_TRADE_TICKER_VALUE) {
            //逐笔成交
            val tickerContent = TickerContents.Tickers.parseFrom(data.value)
            // The wrapper keeps funcCode because the regular, BEFORE_ and AFTER_ ticker codes
            // share this branch and the same wrapper type. The code is the only thing in the
            // posted object that tells them apart.
            val tickerContentDataWrapper = TradeTickerDataWrapper(funcCode, tickerContent)
            findFuncCodeAndEmitData(
                funcCode,
                SubscribeResponseData.TickerContentData(tickerContentDataWrapper)
            )
            printData(funcCode, tickerContent.toString())
        } else if (funcCode == PushPacket.FuncCode.RTQUOTATION_VALUE || funcCode == PushPacket.FuncCode.BEFORE_RTQUOTATION_VALUE || funcCode == PushPacket.FuncCode.AFTER_RTQUOTATION_VALUE) {
            //实时行情
            val assetInfoContent = RealTimeContents.AssetInfos.parseFrom(data.value)
            // An empty list posts nothing. Each entry is dispatched on its own, so a push
            // carrying three assets posts three times.
            if (assetInfoContent.assetInfosCount > 0) {
                for (assetInfo in assetInfoContent.assetInfosList) {
                    val assetInfoCDataWrapper = AssetInfoDataWrapper(funcCode, assetInfo)
                    findFuncCodeAndEmitData(
                        funcCode,
                        SubscribeResponseData.RealtimeTimeContentData(assetInfoCDataWrapper)
                    )
                }
                printData(funcCode, assetInfoContent.toString())
            }
        } else if (funcCode == PushPacket.FuncCode.MKT_HK_TOP_VALUE) {
            //涨跌幅榜-港股--------------排行榜
            val content = MarketContents.ChangeTops.parseFrom(data.value)
            // The code goes into ChangeTops along with the content because nine branches from here
            // down parse the same MarketContents.ChangeTops message. Each branch posts only to
            // subscribers of its own code, and the embedded code tells a receiver which list it
            // got.
            findFuncCodeAndEmitData(
                funcCode,
                SubscribeResponseData.ChangeTops(
                    content,
                    funcCode
                )
            )
            printData(funcCode, content.toString())
        } else if (funcCode == PushPacket.FuncCode.MKT_HK_GEM_VALUE) {
            //涨跌幅榜-创业板-----------排行榜
            val content = MarketContents.ChangeTops.parseFrom(data.value)
            findFuncCodeAndEmitData(
                funcCode,
                SubscribeResponseData.ChangeTops(
                    content,
                    funcCode
                )
            )
            printData(funcCode, content.toString())
        } else if (funcCode == PushPacket.FuncCode.MKT_HK_MAIN_VALUE) {
            //涨跌幅榜-港股----------排行榜
            val content = MarketContents.ChangeTops.parseFrom(data.value)
            findFuncCodeAndEmitData(
                funcCode,
                SubscribeResponseData.ChangeTops(
                    content,
                    funcCode
                )
            )
            printData(funcCode, content.toString())
        } else if (funcCode == PushPacket.FuncCode.UPCHANGE_PCTPUSH_VALUE) {
            //上涨榜
            val content = MarketContents.ChangeTops.parseFrom(data.value)
            findFuncCodeAndEmitData(
                funcCode,
                SubscribeResponseData.ChangeTops(
                    content,
                    funcCode
                )
            )
            printData(funcCode, content.toString())
        } else if (funcCode == PushPacket.FuncCode.DOWNCHANGE_PCTPUSH_VALUE) {
            //下跌榜
            val content = MarketContents.ChangeTops.parseFrom(data.value)
            findFuncCodeAndEmitData(
                funcCode,
                SubscribeResponseData.ChangeTops(
                    content,
                    funcCode
                )
            )
            printData(funcCode, content.toString())
        } else if (funcCode == PushPacket.FuncCode.MKT_US_ZH_VALUE) {
            //中概股--------------排行榜
            val content = MarketContents.ChangeTops.parseFrom(data.value)
            findFuncCodeAndEmitData(
                funcCode,
                SubscribeResponseData.ChangeTops(
                    content,
                    funcCode
                )
            )
            printData(funcCode, content.toString())
        } else if (funcCode == PushPacket.FuncCode.MKT_US_HOT_VALUE) {
            //美股热门明星股--------------排行榜
            val content = MarketContents.ChangeTops.parseFrom(data.value)
            // This branch and the two after it build ChangeTops exactly as the branches above do;
            // only the tested code differs.
            findFuncCodeAndEmitData(
                funcCode,
                SubscribeResponseData.ChangeTops(content, funcCode)
            )
            printData(funcCode, content.toString())
        } else if (funcCode == PushPacket.FuncCode.MKT_US_TECH_VALUE) {
            //美股科技股--------------排行榜
            val content = MarketContents.ChangeTops.parseFrom(data.value)
            findFuncCodeAndEmitData(
                funcCode,
                SubscribeResponseData.ChangeTops(content, funcCode)
            )
            printData(funcCode, content.toString())
        } else if (funcCode == PushPacket.FuncCode.MKT_US_ETF_VALUE) {
            //美股对冲ETF--------------排行榜
            val content = MarketContents.ChangeTops.parseFrom(data.value)
            findFuncCodeAndEmitData(
                funcCode,
                SubscribeResponseData.ChangeTops(content, funcCode)
            )
            printData(funcCode, content.toString())
        } else if (funcCode == PushPacket.FuncCode.MKTIDX_VALUE) {
            //市场指数
            val content = MktIdxContents.Indexs.parseFrom(data.value)
            // Unlike the ChangeTops branches, MktIdxContentData carries no funcCode, and only this
            // one code produces it.
            findFuncCodeAndEmitData(
                funcCode,
                SubscribeResponseData.MktIdxContentData(content)
            )
            printData(funcCode, content.toString())

        } else if (funcCode == PushPacket.FuncCode.MKT_HK_INDU_VALUE) {
            //港股行业信息
            val content = MarketContents.Industrys.parseFrom(data.value)
            // The four Industrys branches (MKT_HK_INDU, MKT_US_CONCEPT, MKT_HK_CONCEPT,
            // INDUSTRY_PUSH) build the same MktInduContentData without the code. A receiver can
            // tell them apart only by the subscription it registered under.
            findFuncCodeAndEmitData(
                funcCode,
                SubscribeResponseData.MktInduContentData(content)
            )
            printData(funcCode, content.toString())
        } else if (funcCode == PushPacket.FuncCode.MKT_US_CONCEPT_VALUE) {
            //美股概念
            val content = MarketContents.Industrys.parseFrom(data.value)
            findFuncCodeAndEmitData(
                funcCode,
                SubscribeResponseData.MktInduContentData(content)
            )
            printData(funcCode, content.toString())
        } else if (funcCode == PushPacket.FuncCode.MKT_HK_CONCEPT_VALUE) {
            //港股概念
            val content = MarketContents.Industrys.parseFrom(data.value)
            findFuncCodeAndEmitData(
                funcCode,
                SubscribeResponseData.MktInduContentData(content)
            )
            printData(funcCode, content.toString())
        } else if (funcCode == PushPacket.FuncCode.INDUSTRY_PUSH_VALUE) {
            //A股行业
            val content = MarketContents.Industrys.parseFrom(data.value)
            findFuncCodeAndEmitData(
                funcCode,
                SubscribeResponseData.MktInduContentData(content)
            )
            printData(funcCode, content.toString())
        } else if (funcCode == PushPacket.FuncCode.OPTIONS_QUOTATION_VALUE) {
            //自选股列表
            val content = OtherContents.Optionals.parseFrom(data.value)
            // The Optionals message is posted whole in one event. Nothing here splits it per asset
            // as the real-time branch does.
            findFuncCodeAndEmitData(
                funcCode,
                SubscribeResponseData.OptionalData(content)
            )
            printData(funcCode, content.toString())
        } else if (funcCode == PushPacket.FuncCode.ASKBID1_VALUE || funcCode == PushPacket.FuncCode.BEFORE_ASKBID1_VALUE || funcCode == PushPacket.FuncCode.AFTER_ASKBID1_VALUE) {
            //买卖档位信息
            val oneContent = AskbidContents.OneContents.parseFrom(data.value)
            // As with tickers, the wrapper records which of the three ASKBID1 codes produced the
            // packet.
            val oneContentDataWrapper = OneContentsDataWrapper(funcCode, oneContent)
            findFuncCodeAndEmitData(
                funcCode,
                SubscribeResponseData.OneContentData(oneContentDataWrapper)
            )
            printData(funcCode, oneContent.toString())
        } else if (funcCode == PushPacket.FuncCode.ASKBID5_VALUE) {
            //五档委托队列
            val fiveContent = AskbidContents.FiveContents.parseFrom(data.value)
            // ASKBID5 and ASKBID10 parse different message classes, AskbidContents.FiveContents
            // and Askbid10Contents.TenContents. Both are posted without a wrapper, so the payload
            // type alone identifies them.
            findFuncCodeAndEmitData(
                funcCode,
                SubscribeResponseData.FiveContentData(fiveContent)
            )
            printData(funcCode, fiveContent.toString())

        } else if (funcCode == PushPacket.FuncCode.ASKBID10_VALUE) {
            //十档买卖盘
            val tenContent = Askbid10Contents.TenContents.parseFrom(data.value)
            findFuncCodeAndEmitData(
                funcCode,
                SubscribeResponseData.TenContentData(tenContent)
            )
            printData(funcCode, tenContent.toString())
        } else if (funcCode == PushPacket.FuncCode.HK_BROKER_QUEUEU_VALUE) {
            //经纪商队列
            val brokerContent = TickerContents.Brokers.parseFrom(data.value)
            // Broker queues use the Brokers message from TickerContents, and only the
            // HK_BROKER_QUEUEU code reaches this branch.
            findFuncCodeAndEmitData(
                funcCode,
                SubscribeResponseData.BrokerData(brokerContent)
            )
            printData(funcCode, brokerContent.toString())
        } else if (funcCode == PushPacket.FuncCode.MINUTE1_VALUE || funcCode == PushPacket.FuncCode.MINUTE5_VALUE || funcCode == PushPacket.FuncCode.MINUTE15_VALUE || funcCode == PushPacket.FuncCode.MINUTE30_VALUE || funcCode == PushPacket.FuncCode.MINUTE60_VALUE) {
            //“分钟” K线
            val minuteContent = PriceContents.assetMinutes.parseFrom(data.value)
            // Five interval codes (1, 5, 15, 30 and 60) parse one message type, and
            // MinutesDataWrapper keeps the code so the bar interval stays known. For example, a
            // MINUTE15 push reaches only MINUTE15 subscribers, and its wrapper carries
            // MINUTE15_VALUE.
            val minuteContentDataWrapper = MinutesDataWrapper(funcCode, minuteContent)
            findFuncCodeAndEmitData(
                funcCode,
                SubscribeResponseData.MinuteData(minuteContentDataWrapper)
            )
            printData(funcCode, minuteContent.toString())
        } else if (funcCode == PushPacket.FuncCode.TIMESHARING_VALUE || funcCode == PushPacket.FuncCode.BEFORE_TIMESHARING_VALUE || funcCode == PushPacket.FuncCode.AFTER_TIMESHARING_VALUE) {
            //分时数据
            val timeShareContent = OtherContents.TimeShares.parseFrom(data.value)
            // Same pattern as tickers: three timesharing codes share one message type, and the
            // code is kept in the wrapper.
            val timeSharesDataWrapper = TimeSharesDataWrapper(funcCode, timeShareContent)
            findFuncCodeAndEmitData(
                funcCode,
                SubscribeResponseData.TimeShareData(timeSharesDataWrapper)
            )
            printData(funcCode, timeShareContent.toString())
        } else if (funcCode == PushPacket.FuncCode.MINIK_VALUE) {
            //迷你 K线
            val kContent = PriceContents.MiniKs.parseFrom(data.value)
            findFuncCodeAndEmitData(
                funcCode,
                SubscribeResponseData.MiniKData(kContent)
            )
            printData(funcCode, kContent.toString())
        } else if (funcCode == PushPacket.FuncCode.LV2_AUTH_EXPIRED_VALUE) {
            //到期提醒
            val expContent = PushPacket.ExpRemind.parseFrom(data.value)
            // LV2_AUTH_EXPIRED parses ExpRemind, a message nested in PushPacket itself rather than
            // in a separate contents class.
            findFuncCodeAndEmitData(
                funcCode,
                SubscribeResponseData.ExpRemindData(expContent)
            )
            printData(funcCode, expContent.toString())
        } else if (funcCode == PushPacket.FuncCode.HOT_HEAT_RANK_VALUE) {
            //A股热力图
            val heatContent = HeatMapContents.HotHeat.parseFrom(data.value)
            // The HotHeat message is posted without its code. This is the last PushPacket branch;
            // everything after it tests VaFuncCode values.
            findFuncCodeAndEmitData(
                funcCode,
                SubscribeResponseData.HotHeatData(heatContent)
            )
            printData(funcCode, heatContent.toString())
        }
        else if (funcCode == VaPushPacket.VaFuncCode.MKTIDX_VALUE) {
            //市场指数
            val vaIndexContent = VaMktIdxContents.VaIndexs.parseFrom(data.value)
            // The Va codes are tested in the same chain, after every PushPacket branch. A Va code
            // whose integer equals any code tested above would therefore always take that earlier
            // branch and be parsed as the PushPacket type.
            findFuncCodeAndEmitData(
                funcCode,
                SubscribeResponseData.VaMktIdxContentsData(vaIndexContent)
            )
            printData(funcCode, vaIndexContent.toString())
        }  else if (funcCode == VaPushPacket.VaFuncCode.RTQUOTATION_VALUE) {
            //最新行情
            val assetInfo = VaRealTimeContents.VaAssetInfos.parseFrom(data.value)
            // Unlike the earlier real-time branch, the whole VaAssetInfos list is posted once,
            // with no per-asset split and no count check, so a push with an empty list still
            // reaches subscribers.
            findFuncCodeAndEmitData(
                funcCode,
                SubscribeResponseData.VARealtimeTimeContentData(assetInfo)
            )
            printData(funcCode, assetInfo.toString())
        } else if (funcCode == VaPushPacket.VaFuncCode.MINIK_VALUE) {
            //k线
            val kContent = VaKlineContents.VaMiniKs.parseFrom(data.value)
            // VaMiniKs comes from VaKlineContents, the same class the Va minute branch below
            // parses from, but it is a different message.
            findFuncCodeAndEmitData(
                funcCode,
                SubscribeResponseData.VAMiniKData(kContent)
            )
            printData(funcCode, kContent.toString())
        } else if (funcCode == VaPushPacket.VaFuncCode.OPTIONS_QUOTATION_VALUE) {
            //自选信息
            val optionalContent = VaOtherContents.VaOptionals.parseFrom(data.value)
            // As in the PushPacket optionals branch, the VaOptionals list is posted whole without
            // its code.
            findFuncCodeAndEmitData(
                funcCode,
                SubscribeResponseData.VAOptionalData(optionalContent)
            )
            printData(funcCode, optionalContent.toString())
        } else if (funcCode == VaPushPacket.VaFuncCode.TIMESHARING_VALUE) {
            //分时
            val timeShareContent = VaOtherContents.VaTimeShares.parseFrom(data.value)
            // The Va timesharing code has no BEFORE_/AFTER_ variants here, so its content is
            // posted without a wrapper or code.
            findFuncCodeAndEmitData(
                funcCode,
                SubscribeResponseData.VaTimeSharesData(timeShareContent)
            )
            printData(funcCode, timeShareContent.toString())
        } else if (funcCode == VaPushPacket.VaFuncCode.TRADE_TICKER_VALUE) {
            //逐笔成交
            val tickerContent = VaTickerContents.VaTickers.parseFrom(data.value)
            // Only one Va ticker code exists in the chain, so VaTradeTickerData carries the
            // message alone, unlike TradeTickerDataWrapper.
            findFuncCodeAndEmitData(
                funcCode,
                SubscribeResponseData.VaTradeTickerData(tickerContent)
            )
            printData(funcCode, tickerContent.toString())
        } else if (funcCode == VaPushPacket.VaFuncCode.MINUTE1_VALUE || funcCode == VaPushPacket.VaFuncCode.MINUTE3_VALUE
            || funcCode == VaPushPacket.VaFuncCode.MINUTE15_VALUE
            || funcCode == VaPushPacket.VaFuncCode.MINUTE30_VALUE
            || funcCode == VaPushPacket.VaFuncCode.MINUTE60_VALUE) {
            //分钟 K线
            val minuteContent = VaKlineContents.VaMinutes.parseFrom(data.value)
            // The Va minute set is 1, 3, 15, 30 and 60, not the 1, 5, 15, 30 and 60 of the
            // PushPacket branch. VaMinutesData takes funcCode directly instead of a wrapper
            // object.
            findFuncCodeAndEmitData(
                funcCode,
                SubscribeResponseData.VaMinutesData(
                    funcCode,
                    minuteContent
                )
            )
            printData(funcCode, minuteContent.toString())
        }
        else if (funcCode == VaPushPacket.VaFuncCode.ASKBID1_VALUE || funcCode == VaPushPacket.VaFuncCode.ASKBID5_VALUE
            || funcCode == VaPushPacket.VaFuncCode.ASKBID10_VALUE
            || funcCode == VaPushPacket.VaFuncCode.ASKBID20_VALUE
            || funcCode == VaPushPacket.VaFuncCode.ASKBID40_VALUE) {
            //买卖盘
            val bidAskContent = VaAskbidContents.VaOneContents.parseFrom(data.value)
            // Five depth codes (1, 5, 10, 20 and 40) all parse VaOneContents. The code passed
            // along is the only record of which depth the push belongs to.
            findFuncCodeAndEmitData(
                funcCode,
                SubscribeResponseData.VaBidAskData(
                    funcCode,
                    bidAskContent
                )
            )
            printData(funcCode, bidAskContent.toString())
        } else if (funcCode == VaPushPacket.VaFuncCode.RANKING_TOTALVAL_VALUE
            || funcCode == VaPushPacket.VaFuncCode.RANKING_TURNOVER_VALUE
            || funcCode == VaPushPacket.VaFuncCode.RANKING_CHG_UP_VALUE
            || funcCode == VaPushPacket.VaFuncCode.RANKING_CHG_DOWN_VALUE) {
            //排行榜信息 RANKING_TOTALVAL
            val rankingData = VaRankingContents.VaRankings.parseFrom(data.value)
            // The four ranking codes post VaRankingsData without the code, so the object itself
            // doesn't say which ranking it holds. Receivers rely on the subscription they
            // registered.
            findFuncCodeAndEmitData(
                funcCode,
                SubscribeResponseData.VaRankingsData(rankingData)
            )
            printData(funcCode, rankingData.toString())
        }
        else {
            // Any other code is neither parsed nor posted, and no exception is raised, so an
            // unmatched packet is dropped.
            printData(funcCode, "data is not match")
        }
    }


}
