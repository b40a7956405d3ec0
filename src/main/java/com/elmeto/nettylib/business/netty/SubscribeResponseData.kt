/*
 * Defines a closed set of typed envelopes for pushed subscription payloads. Each subclass accepts
 * one specific decoded proto message or wrapper and stores it in the shared, untyped data field. A
 * consumer can therefore switch exhaustively on the subclass and cast data to the type that
 * subclass was built with. funcCode defaults to -1; only ChangeTops and VaMinutesData forward a
 * caller-supplied value, so every other subclass reports -1.
 */
package com.elmeto.nettylib.business.netty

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
import com.elmeto.nettylib.business.proto.TickerContents
import com.elmeto.nettylib.business.proto.VaAskbidContents
import com.elmeto.nettylib.business.proto.VaKlineContents
import com.elmeto.nettylib.business.proto.VaMktIdxContents
import com.elmeto.nettylib.business.proto.VaOtherContents
import com.elmeto.nettylib.business.proto.VaRankingContents
import com.elmeto.nettylib.business.proto.VaRealTimeContents
import com.elmeto.nettylib.business.proto.VaTickerContents

/**
 * data is typed Any, so type information lives only in which subclass was constructed; casting
 * data to anything other than that subclass's constructor parameter type fails at runtime. -1 is
 * simply the value used when a subclass passes no function code.
 */
sealed class SubscribeResponseData(val data: Any, val funcCode: Int = -1) {

    class HotHeatData(hotHeat: HeatMapContents.HotHeat): SubscribeResponseData(hotHeat)

    class TimeShareData(timeShares: TimeSharesDataWrapper): SubscribeResponseData(timeShares)

    class ExpRemindData(expRemind: PushPacket.ExpRemind): SubscribeResponseData(expRemind)


    /**
     * This group carries the library's own wrapper classes rather than raw proto messages, so
     * consumers see whatever shape those wrappers expose.
     */
    class OneContentData(oneContents: OneContentsDataWrapper): SubscribeResponseData(oneContents)

    class RealtimeTimeContentData(data: AssetInfoDataWrapper): SubscribeResponseData(data)

    class MinuteData(minutes: MinutesDataWrapper): SubscribeResponseData(minutes)

    class TickerContentData(data: TradeTickerDataWrapper) : SubscribeResponseData(data)

    /**
     * From here the subclasses hold nested proto message types directly, without any wrapper in
     * between.
     */
    class MktIdxContentData(data: MktIdxContents.Indexs) : SubscribeResponseData(data)

    class MktInduContentData(data: MarketContents.Industrys) : SubscribeResponseData(data)

    class MiniKData(miniKs: PriceContents.MiniKs) : SubscribeResponseData(miniKs)
    class TenContentData(tenContents: Askbid10Contents.TenContents) : SubscribeResponseData(tenContents)
    class FiveContentData(fiveContents: AskbidContents.FiveContents) : SubscribeResponseData(fiveContents)

    class BrokerData(brokers: TickerContents.Brokers) : SubscribeResponseData(brokers)

    class OptionalData(optionals: OtherContents.Optionals) : SubscribeResponseData(optionals)

    class VAOptionalData(optionals: VaOtherContents.VaOptionals) : SubscribeResponseData(optionals)

    /**
     * Forwards the caller's funcCode to the base class, so funcCode holds the value given here
     * rather than the -1 default.
     */
    class ChangeTops(data: MarketContents.ChangeTops, funcCode: Int): SubscribeResponseData(data, funcCode)

    /**
     * The Va-prefixed subclasses mirror the earlier ones but hold the VaKline, VaTicker, VaAskbid
     * and similar proto types.
     */
    class VARealtimeTimeContentData(data: VaRealTimeContents.VaAssetInfos) : SubscribeResponseData(data)
    /**
     * The parameter order here is funcCode first, then minutes, which is the reverse of
     * ChangeTops; the base still receives (minutes, funcCode).
     */
    class VaMinutesData(funcCode: Int, minutes: VaKlineContents.VaMinutes) : SubscribeResponseData(minutes, funcCode)
    class VaTradeTickerData(ticker: VaTickerContents.VaTickers) : SubscribeResponseData(ticker)
    class VaBidAskData(funcCode: Int, bidAskData: VaAskbidContents.VaOneContents) : SubscribeResponseData(bidAskData)


    class VAMiniKData(miniKs: VaKlineContents.VaMiniKs) : SubscribeResponseData(miniKs)

    class VaTimeSharesData(timeShares: VaOtherContents.VaTimeShares) : SubscribeResponseData(timeShares)

    class VaRankingsData(rankings: VaRankingContents.VaRankings): SubscribeResponseData(rankings)
    class VaMktIdxContentsData(data: VaMktIdxContents.VaIndexs): SubscribeResponseData(data)
}
