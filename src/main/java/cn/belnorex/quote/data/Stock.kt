/*
 * Holds one quote snapshot as a flat set of nullable String fields, plus two derived objects built
 * on demand from pipe-separated text. toADRStock reads hk_adr into adrStock, and toUsPlate reads
 * field_1001 into usPlate; each leaves its target null when the text is empty or too short to
 * index. Instances can be reused through a linked pool of at most 50, kept in the companion object
 * and guarded by sPoolSync. obtain pops an instance or allocates a new one, and recycleUnchecked
 * blanks the data fields and pushes the instance back. equals and hashCode compare the raw String
 * fields but leave out isHave, marginRatioStr, usPlate, adrStock and the pool link.
 */
package cn.belnorex.quote.data

import androidx.annotation.Keep

import cn.belnorex.base.component.BaseApp
import cn.belnorex.base.utils.DateUtils
import cn.belnorex.base.utils.LocaleUtils
import cn.belnorex.middleware.helper.NumberFormatUtils

/**
 * The androidx Keep annotation stops code shrinkers from removing or renaming this class and its
 * members, which matters to any code that matches these fields by name.
 */
@Keep
class Stock {
    /**
     * Every data field is a nullable String that starts as null, so a value that is never assigned
     * stays null. That lets recycleUnchecked return an instance to the same blank state that a new
     * Stock() has. Number-like values such as prices and quantities are stored as text as well.
     */
    var assetid: String? = null
    var name: String? = null
    var price: String? = null
    var high: String? = null
    var low: String? = null
    var open: String? = null
    var preclose: String? = null //昨收
    var turnover: String? = null //成交金额
    var volume: String? = null //成交量
    var change: String? = null
    var changepct: String? = null
    var committee: String? = null
    var volrate: String? = null
    var limitup: String? = null
    var limitdown: String? = null
    /**
     * Each scalar field added below also has to be added to recycleUnchecked, equals and hashCode.
     * Otherwise a pooled instance can carry stale data, or two snapshots that differ in that field
     * will compare equal.
     */
    var ts: String? = null
    /**
     * The ask, askqty, bid and bidqty fields run in numbered sets from 1 to 10, and each set is
     * declared in its own order. equals and hashCode use the same per-field order, and only that
     * order changes the hashCode result.
     */
    var ask5: String? = null
    var ask4: String? = null
    var ask3: String? = null
    var ask2: String? = null
    var ask1: String? = null
    var askqty5: String? = null
    var askqty4: String? = null
    var askqty3: String? = null
    var askqty2: String? = null
    var askqty1: String? = null
    var bid1: String? = null
    var bid2: String? = null
    var bid3: String? = null
    var bid4: String? = null
    var bid5: String? = null
    var bidqty1: String? = null
    var bidqty2: String? = null
    var bidqty3: String? = null
    var bidqty4: String? = null
    var bidqty5: String? = null

    var stype: String? = null // 股票类型-> 包含如： 正股 指数 期权 基金 期货
    var turnrate: String? = null //换手率
    var totalval: String? = null //总市值
    var pe: String? = null //除权动态市盈率
    var pb: String? = null //市净率
    var fmktval: String? = null //流通市值
    var status: String? = null//交易状态 0 正常 1停牌
    var upnums /*中证基金 上涨家数*/: String? = null
    var evennums /*中证基金 持平家数*/: String? = null
    var downnums /*中证基金 下跌家数*/: String? = null

    var netvalue /*中证基金 单位净值*/: String? = null
    var totalnetvalue /*中证基金 累计净值*/: String? = null
    var premiumrate /*中证基金 折溢价*/: String? = null

    var listingdate: String? = null

    var bid6: String? = null
    var bid7: String? = null
    var bid8: String? = null
    var bid9: String? = null
    var bid10: String? = null

    var bidqty6: String? = null
    var bidqty7: String? = null
    var bidqty8: String? = null
    var bidqty9: String? = null
    var bidqty10 /*买十量*/: String? = null

    var ask10: String? = null
    var ask9: String? = null
    var ask8: String? = null
    var ask7: String? = null
    var ask6: String? = null

    var askqty10: String? = null
    var askqty9: String? = null
    var askqty8: String? = null
    var askqty7: String? = null
    var askqty6 /*卖六量*/: String? = null

    var divyld: String? = null //股息率

    var week52high: String? = null
    var week52low: String? = null

    /**
     * The b and s ordercount fields run from 1 to 10 and sit next to the bid and ask levels, but
     * nothing in this class links them.
     */
    var b1ordercount: String? = null
    var b2ordercount: String? = null
    var b3ordercount: String? = null
    var b4ordercount: String? = null
    var b5ordercount: String? = null
    var b6ordercount: String? = null
    var b7ordercount: String? = null
    var b8ordercount: String? = null
    var b9ordercount: String? = null
    var b10ordercount/*买十挂单数*/: String? = null

    var s1ordercount: String? = null
    var s2ordercount: String? = null
    var s3ordercount: String? = null
    var s4ordercount: String? = null
    var s5ordercount: String? = null
    var s6ordercount: String? = null
    var s7ordercount: String? = null
    var s8ordercount: String? = null
    var s9ordercount: String? = null
    var s10ordercount/*卖十挂单数*/: String? = null

    var spellingabbr: String? = null
    var total: String? = null
    var flshr: String? = null
    var trnp: String? = null
    var bps: String? = null

    var lotsize: String? = null
    var time: String? = null // 固定短格式：9:30
    var timeno: String? = null
    var amplitude: String? = null // 振幅

    var commissionbuyvol: String? = null // 委买合计
    var commissionsellvol: String? = null // 委卖合计
    var brokerqueue: String? = null
    var moneytype: String? = null // 单位，如： CNY HKD
    var timezone: String? = null // time 所属的时区，如：Asia/Shanghai

    var strikellevel/*发行价*/: String? = null
    var entitlementratio /*换股 比*/: String? = null
    var issuesize/*发行量*/: String? = null
    var osratio: String? = null // 发行经过调整整股本份数
    var calllevel: String? = null// 行权价
    var delta: String? = null
    var iv/*隐含波动*/: String? = null
    var maturity: String? = null  // 到期日

    var opentstime/*上市日期*/: String? = null
    var closetstime/*下市日期*/: String? = null
    var hishigh/*历史最高价*/: String? = null
    var hislow/*历史最低价*/: String? = null
    var avgprice/*均价*/: String? = null
    var leverage/*实际杠杆*/: String? = null
    var leverageratio/*杠杆比率*/: String? = null
    var epsp /*每股收益*/: String? = null
    var risk /*潜在风险*/: String? = null
    var isseletself  /*发行选择权*/: String? = null
    var lasttradingdate /*最后交易日*/: String? = null
    var dogfallspot /** 是否跌至0*/: String? = null
    var priceside /* 额外价格 0 为卖 1 为买*/: String? = null
    var strikelevelmax/*等密上限*/: String? = null
    var strikelevelmin /*等密下限*/: String? = null
    var incomerate/*实际回报率*/: String? = null
    var lossrate /*能承受的反弹率*/: String? = null
    var osvol /*未行使流通权证数量*/: String? = null
    var sideaction /*正股动作*/: String? = null
    var diffcalllevel /*与行权价的差*/: String? = null
    var entitlementprice /*兑换价格*/: String? = null
    var spreadtablecode /* 价差表名称*/: String? = null
    /**
     * Raw pipe-separated text that toADRStock splits. At least ten pieces are needed for adrStock
     * to be built.
     */
    var hk_adr: String? = null
    var warrantcode: String? = null
    var now_ts: String? = null // 时间戳 精确到秒
    var izht: String? = null
    var issuse_price: String? = null

    var field_1000: String? = null
    var field_999: String? = null
    /**
     * Raw pipe-separated text that toUsPlate splits. Indices 0 to 6 and 11 to 14 are read, so at
     * least fifteen pieces are needed.
     */
    var field_1001: String? = null
    var field_1002: String? = null

    var field_us_before: String? = null
    var field_us_after: String? = null
    var field_curr_us_period: String? = null

    var others: String? = null

    var ah_premiumrate: String? = null
    var is_hsg: String? = null

    var vcm_flag: String? = null
    var cas_flag: String? = null
    var pos_flag: String? = null

    var vcm_content: String? = null
    var cas_content: String? = null
    var pos_content: String? = null

    /**
     * A plain Boolean flag rather than a String. It resets to false on recycle and is not compared
     * by equals or hashCode.
     */
    var isHave: Boolean = false
    /**
     * Not reset to any derived value and not part of equals or hashCode. recycleUnchecked only
     * nulls it.
     */
    var marginRatioStr: String? = null

    //  美股大盘
    var usPlate: UsPlate? = null

    //  港股-ADR
    var adrStock: AdrStock? = null

    // 对象池链表中的下一个实例
    private var next: Stock? = null

    /**
     * Declared after the derived objects, but still part of recycleUnchecked, equals and hashCode
     * like the other String fields.
     */
    var vcm_flag2: String? = null
    var cas_flag2: String? = null

    var aum: String? = null

    /**
     * Rebuilds adrStock from hk_adr each time it is called, so it must run after hk_adr is set. A
     * later change to hk_adr has no effect until this is called again.
     */
    fun toADRStock() {
        // A null or empty hk_adr clears any earlier adrStock rather than keeping it.
        adrStock = if (hk_adr.isNullOrEmpty()) {
            null
        } else {
            // Any exception, such as an index past the end of a short split, is swallowed and
            // turns into a null adrStock. A malformed value therefore never reaches the caller as
            // a crash.
            try {
                // String.split on the literal "|" keeps empty pieces. For example, "a||c" yields
                // three pieces, with the middle one empty.
                val split = hk_adr!!.split("|")
                // Pieces 0 to 9 map in order onto the ten constructor parameters. A value such as
                // "a|b|c" has only three pieces, so split[3] throws and the catch below yields
                // null. Pieces after index 9 are ignored.
                AdrStock(
                    split[0],
                    split[1],
                    split[2],
                    split[3],
                    split[4],
                    split[5],
                    split[6],
                    split[7],
                    split[8],
                    split[9]
                )
            } catch (e: Exception) {
                // Swallowing the exception also hides the cause. Callers only see adrStock as null
                // and cannot tell empty input apart from malformed input.
                null
            }
        }
    }

    /**
     * Rebuilds usPlate from field_1001, formatting numbers for display as it goes. Because the
     * context and the English-locale check are read at call time, the text it builds follows the
     * locale in effect when it runs.
     */
    fun toUsPlate() {
        // A null or empty field_1001 clears any earlier usPlate.
        usPlate = if (field_1001.isNullOrEmpty()) {
            null
        } else {
            // Exceptions from the split indexing and from the NumberFormatUtils and DateUtils
            // calls all end in a null usPlate. A single bad piece therefore discards the whole
            // object.
            try {
                // A value made only of spaces passes the isNullOrEmpty check and splits into one
                // piece, so splits[1] throws and usPlate ends up null.
                val splits = field_1001!!.split("|")
                // Pieces go in by position, not in index order: 1 becomes lastPrice, 2
                // changeValue, 3 changeRatio, 11 highestPrice, 12 lowestPrice, 14 turnover and 13
                // volume. Piece 0 passes through as text, pieces 6, 4 and 5 are joined with single
                // spaces into tm, and piece 5 alone becomes timezone. Pieces 7 to 10 are never
                // read. The conversion from yyyy-MM-dd to MM/dd applies only to piece 6.
                UsPlate(
                    NumberFormatUtils.priceStringOrEmpty(splits[1], 3),
                    NumberFormatUtils.addPlusPrefix(splits[2]),
                    NumberFormatUtils.formatChangeRatioStringSigned(splits[3], true),
                    NumberFormatUtils.priceStringOrEmpty(splits[11], 3),
                    NumberFormatUtils.priceStringOrEmpty(splits[12], 3),
                    NumberFormatUtils.formatUnitsString(
                        BaseApp.getContext(),
                        splits[14],
                        LocaleUtils.isEnglish()
                    ),
                    NumberFormatUtils.formatUnitsString(
                        BaseApp.getContext(),
                        splits[13],
                        LocaleUtils.isEnglish()
                    ),
                    splits[0],
                    DateUtils.convertDateFormat(splits[6], "yyyy-MM-dd", "MM/dd") + " " + splits[4] + " " + splits[5],
                    splits[5]
                )
            } catch (e: Exception) {
                // Leaves usPlate null on any failure, which is the same result as empty input.
                null
            }
        }
    }

    /**
     * Display-ready values built only by toUsPlate. Every field except timezone is nullable and
     * mutable; timezone is a non-null val taken directly from piece 5 of the split.
     */
    class UsPlate(
        var lastPrice: String?,
        var changeValue: String?,
        var changeRatio: String?,
        var highestPrice: String?,
        var lowestPrice: String?,
        var turnover: String?,
        var volume: String?,
        var text: String?,
        var tm: String?,
        val timezone: String // time 所属的时区
    )

    /**
     * Built only by toADRStock. The ten parameters take the split pieces 0 to 9 unchanged, with no
     * formatting or trimming.
     */
    class AdrStock(
        var adrPrice: String?,          // ADR 上市时对应的股票行情（当前）
        var adrChangeValue: String?,    // ADR 股票行情涨跌额
        var adrChangeRatio: String?,    // ADR 股票行情涨跌幅
        var targetStockAssetId: String?,// 对应 A 股 id
        var targetStockType: String?,   // 对应 A 股类型
        var targetStockName: String?,   // 对应 A 股名称
        var targetStockPrice: String?,  // 对应 A 股价格（当前）
        var targetStockChangeValue: String?,  // 对应 A 股涨跌额
        var targetStockChangeRatio: String?,  // 对应 A 股涨跌幅
        var unknowm: String?
    )

    /**
     * Blanks this instance and offers it to the pool. After the call the instance may be handed
     * out by the next obtain, so the caller must drop every reference to it. Calling it twice on
     * the same instance would link that instance into the pool twice.
     */
    fun recycleUnchecked() {
        /**
         * Every field is reset to its declared default, so an instance taken from the pool looks
         * the same as a freshly built Stock. A field left out of this list would leak a previous
         * quote into the next user.
         */
        assetid = null
        name = null
        price = null
        high = null
        low = null
        open = null
        preclose = null
        turnover = null //成交金额
        volume = null
        change = null
        changepct = null
        committee = null
        volrate = null
        limitup = null
        limitdown = null
        ts = null
        ask5 = null
        ask4 = null
        ask3 = null
        ask2 = null
        ask1 = null
        askqty5 = null
        askqty4 = null
        askqty3 = null
        askqty2 = null
        askqty1 = null
        bid1 = null
        bid2 = null
        bid3 = null
        bid4 = null
        bid5 = null
        bidqty1 = null
        bidqty2 = null
        bidqty3 = null
        bidqty4 = null
        bidqty5 = null
        stype = null
        turnrate = null
        totalval = null
        pe = null
        pb = null
        fmktval = null
        status = null
        upnums = null
        evennums = null
        downnums = null
        netvalue = null
        totalnetvalue = null
        premiumrate = null
        listingdate = null
        bid6 = null
        bid7 = null
        bid8 = null
        bid9 = null
        bid10 = null
        bidqty6 = null
        bidqty7 = null
        bidqty8 = null
        bidqty9 = null
        bidqty10 = null
        ask10 = null
        ask9 = null
        ask8 = null
        ask7 = null
        ask6 = null
        askqty10 = null
        askqty9 = null
        askqty8 = null
        askqty7 = null
        askqty6 = null
        divyld = null
        week52high = null
        week52low = null
        b1ordercount = null
        b2ordercount = null
        b3ordercount = null
        b4ordercount = null
        b5ordercount = null
        b6ordercount = null
        b7ordercount = null
        b8ordercount = null
        b9ordercount = null
        b10ordercount = null
        s1ordercount = null
        s2ordercount = null
        s3ordercount = null
        s4ordercount = null
        s5ordercount = null
        s6ordercount = null
        s7ordercount = null
        s8ordercount = null
        s9ordercount = null
        s10ordercount = null
        spellingabbr = null
        total = null
        flshr = null
        trnp = null
        bps = null
        lotsize = null
        time = null
        timeno = null
        amplitude = null
        commissionbuyvol = null
        commissionsellvol = null
        brokerqueue = null
        moneytype = null
        timezone = null
        strikellevel = null
        entitlementratio = null
        issuesize = null
        osratio = null
        calllevel = null
        delta = null
        iv = null
        maturity = null
        opentstime = null
        closetstime = null
        hishigh = null
        hislow = null
        avgprice = null
        leverage = null
        leverageratio = null
        epsp = null
        risk = null
        isseletself = null
        lasttradingdate = null
        dogfallspot = null
        priceside = null
        strikelevelmax = null
        strikelevelmin = null
        incomerate = null
        lossrate = null
        osvol = null
        sideaction = null
        diffcalllevel = null
        entitlementprice = null
        spreadtablecode = null
        hk_adr = null
        warrantcode = null
        now_ts = null
        izht = null
        issuse_price = null
        field_1000 = null
        field_999 = null
        field_1001 = null
        field_1002 = null
        field_us_before = null
        field_us_after = null
        field_curr_us_period = null
        others = null
        ah_premiumrate = null
        is_hsg = null
        vcm_flag = null
        cas_flag = null
        pos_flag = null
        vcm_content = null
        cas_content = null
        pos_content = null
        /**
         * isHave goes back to false, its declared default, rather than to null.
         */
        isHave = false
        marginRatioStr = null
        /**
         * The derived objects are cleared along with their source text, so a reused instance does
         * not expose an old usPlate or adrStock before toUsPlate or toADRStock runs again.
         */
        usPlate = null
        adrStock = null
        vcm_flag2 = null
        cas_flag2 = null
        aum = null

        /**
         * The fields are cleared before the lock is taken, so the instance only enters the shared
         * list once it is already blank. obtain takes the same lock, so a push and a pop never
         * interleave.
         */
        synchronized(sPoolSync) {
            // Once 50 instances are pooled, further recycled instances are not linked in and are
            // left for the garbage collector. For example, with sPoolSize at 50 the check fails
            // and the instance is simply dropped.
            if (sPoolSize < MAX_POOL_SIZE) {
                // This pushes onto the front of the list: the current head becomes this instance's
                // next, and this instance becomes the head. The pool therefore hands out the most
                // recently recycled instance first.
                next = sPool
                sPool = this
                sPoolSize++
            }
        }
    }

    /**
     * Shows only the identifier, name and price, so two snapshots that differ elsewhere print the
     * same text.
     */
    override fun toString(): String {
        return "Stock(assetid=$assetid, name=$name, price=$price)"
    }

    /**
     * Compares the raw String fields one by one and returns false at the first difference. The
     * derived objects, isHave, marginRatioStr and the pool link play no part.
     */
    override fun equals(other: Any?): Boolean {
        // The same reference is always equal, which skips the field-by-field checks.
        if (this === other) return true
        // An exact class match is required, and a null other fails here, because null's javaClass
        // is null and never equals this class.
        if (javaClass != other?.javaClass) return false

        // The cast cannot fail at this point, since the class check above has already passed.
        other as Stock

        // Two nulls compare equal, and null against any string compares unequal, because Kotlin's
        // != on nullable types handles null on both sides.
        if (assetid != other.assetid) return false
        if (name != other.name) return false
        if (price != other.price) return false
        if (high != other.high) return false
        if (low != other.low) return false
        if (open != other.open) return false
        if (preclose != other.preclose) return false
        if (turnover != other.turnover) return false
        if (volume != other.volume) return false
        if (change != other.change) return false
        if (changepct != other.changepct) return false
        if (committee != other.committee) return false
        if (volrate != other.volrate) return false
        if (limitup != other.limitup) return false
        if (limitdown != other.limitdown) return false
        if (ts != other.ts) return false
        if (ask5 != other.ask5) return false
        if (ask4 != other.ask4) return false
        if (ask3 != other.ask3) return false
        if (ask2 != other.ask2) return false
        if (ask1 != other.ask1) return false
        if (askqty5 != other.askqty5) return false
        if (askqty4 != other.askqty4) return false
        if (askqty3 != other.askqty3) return false
        if (askqty2 != other.askqty2) return false
        if (askqty1 != other.askqty1) return false
        if (bid1 != other.bid1) return false
        if (bid2 != other.bid2) return false
        if (bid3 != other.bid3) return false
        if (bid4 != other.bid4) return false
        if (bid5 != other.bid5) return false
        if (bidqty1 != other.bidqty1) return false
        if (bidqty2 != other.bidqty2) return false
        if (bidqty3 != other.bidqty3) return false
        if (bidqty4 != other.bidqty4) return false
        if (bidqty5 != other.bidqty5) return false
        if (stype != other.stype) return false
        if (turnrate != other.turnrate) return false
        if (totalval != other.totalval) return false
        if (pe != other.pe) return false
        if (pb != other.pb) return false
        if (fmktval != other.fmktval) return false
        if (status != other.status) return false
        if (upnums != other.upnums) return false
        if (evennums != other.evennums) return false
        if (downnums != other.downnums) return false
        if (netvalue != other.netvalue) return false
        if (totalnetvalue != other.totalnetvalue) return false
        if (premiumrate != other.premiumrate) return false
        if (listingdate != other.listingdate) return false
        if (bid6 != other.bid6) return false
        if (bid7 != other.bid7) return false
        if (bid8 != other.bid8) return false
        if (bid9 != other.bid9) return false
        if (bid10 != other.bid10) return false
        if (bidqty6 != other.bidqty6) return false
        if (bidqty7 != other.bidqty7) return false
        if (bidqty8 != other.bidqty8) return false
        if (bidqty9 != other.bidqty9) return false
        if (bidqty10 != other.bidqty10) return false
        if (ask10 != other.ask10) return false
        if (ask9 != other.ask9) return false
        if (ask8 != other.ask8) return false
        if (ask7 != other.ask7) return false
        if (ask6 != other.ask6) return false
        if (askqty10 != other.askqty10) return false
        if (askqty9 != other.askqty9) return false
        if (askqty8 != other.askqty8) return false
        if (askqty7 != other.askqty7) return false
        if (askqty6 != other.askqty6) return false
        if (divyld != other.divyld) return false
        if (week52high != other.week52high) return false
        if (week52low != other.week52low) return false
        if (b1ordercount != other.b1ordercount) return false
        if (b2ordercount != other.b2ordercount) return false
        if (b3ordercount != other.b3ordercount) return false
        if (b4ordercount != other.b4ordercount) return false
        if (b5ordercount != other.b5ordercount) return false
        if (b6ordercount != other.b6ordercount) return false
        if (b7ordercount != other.b7ordercount) return false
        if (b8ordercount != other.b8ordercount) return false
        if (b9ordercount != other.b9ordercount) return false
        if (b10ordercount != other.b10ordercount) return false
        if (s1ordercount != other.s1ordercount) return false
        if (s2ordercount != other.s2ordercount) return false
        if (s3ordercount != other.s3ordercount) return false
        if (s4ordercount != other.s4ordercount) return false
        if (s5ordercount != other.s5ordercount) return false
        if (s6ordercount != other.s6ordercount) return false
        if (s7ordercount != other.s7ordercount) return false
        if (s8ordercount != other.s8ordercount) return false
        if (s9ordercount != other.s9ordercount) return false
        if (s10ordercount != other.s10ordercount) return false
        if (spellingabbr != other.spellingabbr) return false
        if (total != other.total) return false
        if (flshr != other.flshr) return false
        if (trnp != other.trnp) return false
        if (bps != other.bps) return false
        if (lotsize != other.lotsize) return false
        if (time != other.time) return false
        if (timeno != other.timeno) return false
        if (amplitude != other.amplitude) return false
        if (commissionbuyvol != other.commissionbuyvol) return false
        if (commissionsellvol != other.commissionsellvol) return false
        if (brokerqueue != other.brokerqueue) return false
        if (moneytype != other.moneytype) return false
        if (timezone != other.timezone) return false
        if (strikellevel != other.strikellevel) return false
        if (entitlementratio != other.entitlementratio) return false
        if (issuesize != other.issuesize) return false
        if (osratio != other.osratio) return false
        if (calllevel != other.calllevel) return false
        if (delta != other.delta) return false
        if (iv != other.iv) return false
        if (maturity != other.maturity) return false
        if (opentstime != other.opentstime) return false
        if (closetstime != other.closetstime) return false
        if (hishigh != other.hishigh) return false
        if (hislow != other.hislow) return false
        if (avgprice != other.avgprice) return false
        if (leverage != other.leverage) return false
        if (leverageratio != other.leverageratio) return false
        if (epsp != other.epsp) return false
        if (risk != other.risk) return false
        if (isseletself != other.isseletself) return false
        if (lasttradingdate != other.lasttradingdate) return false
        if (dogfallspot != other.dogfallspot) return false
        if (priceside != other.priceside) return false
        if (strikelevelmax != other.strikelevelmax) return false
        if (strikelevelmin != other.strikelevelmin) return false
        if (incomerate != other.incomerate) return false
        if (lossrate != other.lossrate) return false
        if (osvol != other.osvol) return false
        if (sideaction != other.sideaction) return false
        if (diffcalllevel != other.diffcalllevel) return false
        if (entitlementprice != other.entitlementprice) return false
        if (spreadtablecode != other.spreadtablecode) return false
        if (hk_adr != other.hk_adr) return false
        if (warrantcode != other.warrantcode) return false
        if (now_ts != other.now_ts) return false
        if (izht != other.izht) return false
        if (issuse_price != other.issuse_price) return false
        if (ah_premiumrate != other.ah_premiumrate) return false
        if (is_hsg != other.is_hsg) return false
        if (vcm_flag != other.vcm_flag) return false
        if (cas_flag != other.cas_flag) return false
        if (vcm_flag2 != other.vcm_flag2) return false
        if (cas_flag2 != other.cas_flag2) return false
        if (pos_flag != other.pos_flag) return false
        if (vcm_content != other.vcm_content) return false
        if (cas_content != other.cas_content) return false
        if (pos_content != other.pos_content) return false
        if (field_1000 != other.field_1000) return false
        if (field_999 != other.field_999) return false
        if (field_1001 != other.field_1001) return false
        if (field_1002 != other.field_1002) return false
        if (field_us_before != other.field_us_before) return false
        if (field_us_after != other.field_us_after) return false
        if (field_curr_us_period != other.field_curr_us_period) return false
        if (aum != other.aum) return false
        if (others != other.others) return false

        // Reached only when every compared field matched. This check list and the one in hashCode
        // have to stay in step, or equal objects could end up with different hash codes.
        return true
    }

    /**
     * Folds the same String fields that equals compares, so equal snapshots always produce the
     * same hash. The fields are mutable, so a Stock used as a key in a hash-based collection must
     * not be changed while it is stored there.
     */
    override fun hashCode(): Int {
        // Starting from 0 means that an instance whose fields are all null hashes to 0.
        var result = 0
        // Each step multiplies the running result by 31 and adds the next field's hash, with null
        // counted as 0. For example, if assetid hashes to 5 and name is null, the result is 5
        // after this line and 31 × 5 + 0 = 155 after the next. Integer overflow wraps around
        // silently.
        result = 31 * result + (assetid?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (high?.hashCode() ?: 0)
        result = 31 * result + (low?.hashCode() ?: 0)
        result = 31 * result + (open?.hashCode() ?: 0)
        result = 31 * result + (preclose?.hashCode() ?: 0)
        result = 31 * result + (turnover?.hashCode() ?: 0)
        result = 31 * result + (volume?.hashCode() ?: 0)
        result = 31 * result + (change?.hashCode() ?: 0)
        result = 31 * result + (changepct?.hashCode() ?: 0)
        result = 31 * result + (committee?.hashCode() ?: 0)
        result = 31 * result + (volrate?.hashCode() ?: 0)
        result = 31 * result + (limitup?.hashCode() ?: 0)
        result = 31 * result + (limitdown?.hashCode() ?: 0)
        result = 31 * result + (ts?.hashCode() ?: 0)
        result = 31 * result + (ask5?.hashCode() ?: 0)
        result = 31 * result + (ask4?.hashCode() ?: 0)
        result = 31 * result + (ask3?.hashCode() ?: 0)
        result = 31 * result + (ask2?.hashCode() ?: 0)
        result = 31 * result + (ask1?.hashCode() ?: 0)
        result = 31 * result + (askqty5?.hashCode() ?: 0)
        result = 31 * result + (askqty4?.hashCode() ?: 0)
        result = 31 * result + (askqty3?.hashCode() ?: 0)
        result = 31 * result + (askqty2?.hashCode() ?: 0)
        result = 31 * result + (askqty1?.hashCode() ?: 0)
        result = 31 * result + (bid1?.hashCode() ?: 0)
        result = 31 * result + (bid2?.hashCode() ?: 0)
        result = 31 * result + (bid3?.hashCode() ?: 0)
        result = 31 * result + (bid4?.hashCode() ?: 0)
        result = 31 * result + (bid5?.hashCode() ?: 0)
        result = 31 * result + (bidqty1?.hashCode() ?: 0)
        result = 31 * result + (bidqty2?.hashCode() ?: 0)
        result = 31 * result + (bidqty3?.hashCode() ?: 0)
        result = 31 * result + (bidqty4?.hashCode() ?: 0)
        result = 31 * result + (bidqty5?.hashCode() ?: 0)
        result = 31 * result + (stype?.hashCode() ?: 0)
        result = 31 * result + (turnrate?.hashCode() ?: 0)
        result = 31 * result + (totalval?.hashCode() ?: 0)
        result = 31 * result + (pe?.hashCode() ?: 0)
        result = 31 * result + (pb?.hashCode() ?: 0)
        result = 31 * result + (fmktval?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (upnums?.hashCode() ?: 0)
        result = 31 * result + (evennums?.hashCode() ?: 0)
        result = 31 * result + (downnums?.hashCode() ?: 0)
        result = 31 * result + (netvalue?.hashCode() ?: 0)
        result = 31 * result + (totalnetvalue?.hashCode() ?: 0)
        result = 31 * result + (premiumrate?.hashCode() ?: 0)
        result = 31 * result + (listingdate?.hashCode() ?: 0)
        result = 31 * result + (bid6?.hashCode() ?: 0)
        result = 31 * result + (bid7?.hashCode() ?: 0)
        result = 31 * result + (bid8?.hashCode() ?: 0)
        result = 31 * result + (bid9?.hashCode() ?: 0)
        result = 31 * result + (bid10?.hashCode() ?: 0)
        result = 31 * result + (bidqty6?.hashCode() ?: 0)
        result = 31 * result + (bidqty7?.hashCode() ?: 0)
        result = 31 * result + (bidqty8?.hashCode() ?: 0)
        result = 31 * result + (bidqty9?.hashCode() ?: 0)
        result = 31 * result + (bidqty10?.hashCode() ?: 0)
        result = 31 * result + (ask10?.hashCode() ?: 0)
        result = 31 * result + (ask9?.hashCode() ?: 0)
        result = 31 * result + (ask8?.hashCode() ?: 0)
        result = 31 * result + (ask7?.hashCode() ?: 0)
        result = 31 * result + (ask6?.hashCode() ?: 0)
        result = 31 * result + (askqty10?.hashCode() ?: 0)
        result = 31 * result + (askqty9?.hashCode() ?: 0)
        result = 31 * result + (askqty8?.hashCode() ?: 0)
        result = 31 * result + (askqty7?.hashCode() ?: 0)
        result = 31 * result + (askqty6?.hashCode() ?: 0)
        result = 31 * result + (divyld?.hashCode() ?: 0)
        result = 31 * result + (week52high?.hashCode() ?: 0)
        result = 31 * result + (week52low?.hashCode() ?: 0)
        result = 31 * result + (b1ordercount?.hashCode() ?: 0)
        result = 31 * result + (b2ordercount?.hashCode() ?: 0)
        result = 31 * result + (b3ordercount?.hashCode() ?: 0)
        result = 31 * result + (b4ordercount?.hashCode() ?: 0)
        result = 31 * result + (b5ordercount?.hashCode() ?: 0)
        result = 31 * result + (b6ordercount?.hashCode() ?: 0)
        result = 31 * result + (b7ordercount?.hashCode() ?: 0)
        result = 31 * result + (b8ordercount?.hashCode() ?: 0)
        result = 31 * result + (b9ordercount?.hashCode() ?: 0)
        result = 31 * result + (b10ordercount?.hashCode() ?: 0)
        result = 31 * result + (s1ordercount?.hashCode() ?: 0)
        result = 31 * result + (s2ordercount?.hashCode() ?: 0)
        result = 31 * result + (s3ordercount?.hashCode() ?: 0)
        result = 31 * result + (s4ordercount?.hashCode() ?: 0)
        result = 31 * result + (s5ordercount?.hashCode() ?: 0)
        result = 31 * result + (s6ordercount?.hashCode() ?: 0)
        result = 31 * result + (s7ordercount?.hashCode() ?: 0)
        result = 31 * result + (s8ordercount?.hashCode() ?: 0)
        result = 31 * result + (s9ordercount?.hashCode() ?: 0)
        result = 31 * result + (s10ordercount?.hashCode() ?: 0)
        result = 31 * result + (spellingabbr?.hashCode() ?: 0)
        result = 31 * result + (total?.hashCode() ?: 0)
        result = 31 * result + (flshr?.hashCode() ?: 0)
        result = 31 * result + (trnp?.hashCode() ?: 0)
        result = 31 * result + (bps?.hashCode() ?: 0)
        result = 31 * result + (lotsize?.hashCode() ?: 0)
        result = 31 * result + (time?.hashCode() ?: 0)
        result = 31 * result + (timeno?.hashCode() ?: 0)
        result = 31 * result + (amplitude?.hashCode() ?: 0)
        result = 31 * result + (commissionbuyvol?.hashCode() ?: 0)
        result = 31 * result + (commissionsellvol?.hashCode() ?: 0)
        result = 31 * result + (brokerqueue?.hashCode() ?: 0)
        result = 31 * result + (moneytype?.hashCode() ?: 0)
        result = 31 * result + (timezone?.hashCode() ?: 0)
        result = 31 * result + (strikellevel?.hashCode() ?: 0)
        result = 31 * result + (entitlementratio?.hashCode() ?: 0)
        result = 31 * result + (issuesize?.hashCode() ?: 0)
        result = 31 * result + (osratio?.hashCode() ?: 0)
        result = 31 * result + (calllevel?.hashCode() ?: 0)
        result = 31 * result + (delta?.hashCode() ?: 0)
        result = 31 * result + (iv?.hashCode() ?: 0)
        result = 31 * result + (maturity?.hashCode() ?: 0)
        result = 31 * result + (opentstime?.hashCode() ?: 0)
        result = 31 * result + (closetstime?.hashCode() ?: 0)
        result = 31 * result + (hishigh?.hashCode() ?: 0)
        result = 31 * result + (hislow?.hashCode() ?: 0)
        result = 31 * result + (avgprice?.hashCode() ?: 0)
        result = 31 * result + (leverage?.hashCode() ?: 0)
        result = 31 * result + (leverageratio?.hashCode() ?: 0)
        result = 31 * result + (epsp?.hashCode() ?: 0)
        result = 31 * result + (risk?.hashCode() ?: 0)
        result = 31 * result + (isseletself?.hashCode() ?: 0)
        result = 31 * result + (lasttradingdate?.hashCode() ?: 0)
        result = 31 * result + (dogfallspot?.hashCode() ?: 0)
        result = 31 * result + (priceside?.hashCode() ?: 0)
        result = 31 * result + (strikelevelmax?.hashCode() ?: 0)
        result = 31 * result + (strikelevelmin?.hashCode() ?: 0)
        result = 31 * result + (incomerate?.hashCode() ?: 0)
        result = 31 * result + (lossrate?.hashCode() ?: 0)
        result = 31 * result + (osvol?.hashCode() ?: 0)
        result = 31 * result + (sideaction?.hashCode() ?: 0)
        result = 31 * result + (diffcalllevel?.hashCode() ?: 0)
        result = 31 * result + (entitlementprice?.hashCode() ?: 0)
        result = 31 * result + (spreadtablecode?.hashCode() ?: 0)
        result = 31 * result + (hk_adr?.hashCode() ?: 0)
        result = 31 * result + (warrantcode?.hashCode() ?: 0)
        result = 31 * result + (now_ts?.hashCode() ?: 0)
        result = 31 * result + (izht?.hashCode() ?: 0)
        result = 31 * result + (issuse_price?.hashCode() ?: 0)
        result = 31 * result + (ah_premiumrate?.hashCode() ?: 0)
        result = 31 * result + (is_hsg?.hashCode() ?: 0)
        result = 31 * result + (vcm_flag?.hashCode() ?: 0)
        result = 31 * result + (cas_flag?.hashCode() ?: 0)
        result = 31 * result + (pos_flag?.hashCode() ?: 0)
        result = 31 * result + (vcm_content?.hashCode() ?: 0)
        result = 31 * result + (cas_content?.hashCode() ?: 0)
        result = 31 * result + (pos_content?.hashCode() ?: 0)
        result = 31 * result + (field_1000?.hashCode() ?: 0)
        result = 31 * result + (field_999?.hashCode() ?: 0)
        result = 31 * result + (field_1001?.hashCode() ?: 0)
        result = 31 * result + (field_1002?.hashCode() ?: 0)
        result = 31 * result + (field_us_before?.hashCode() ?: 0)
        result = 31 * result + (field_us_after?.hashCode() ?: 0)
        result = 31 * result + (field_curr_us_period?.hashCode() ?: 0)
        result = 31 * result + (others?.hashCode() ?: 0)
        result = 31 * result + (vcm_flag2?.hashCode() ?: 0)
        result = 31 * result + (cas_flag2?.hashCode() ?: 0)
        result = 31 * result + (aum?.hashCode() ?: 0)
        // The value depends on field order, so swapping two lines above changes every hash even
        // though equals still behaves the same.
        return result
    }

    // 对象池，复用 Stock 实例
    companion object {
        /**
         * A public lock object, so code outside this class can take the same lock that guards the
         * pool. Both recycleUnchecked and obtain synchronize on it.
         */
        val sPoolSync = Object()
        /**
         * Head of a singly linked list that runs through each pooled instance's next field. It is
         * null when the pool is empty.
         */
        private var sPool: Stock? = null
        /**
         * Counts the instances in the list. It rises only in recycleUnchecked and falls only in
         * obtain, always while sPoolSync is held.
         */
        private var sPoolSize = 0
        /**
         * Caps the pool at 50 instances. Recycles beyond the cap are dropped rather than queued.
         */
        private const val MAX_POOL_SIZE = 50

        /**
         * Return a Stock instance from the global pool. Allows us to
         * avoid allocating new objects in many cases.
         */
        fun obtain(): Stock {
            // The synchronized block yields the popped instance, or null when the pool is empty.
            // In the empty case a new Stock is allocated after the lock has been released.
            return synchronized(sPoolSync) {
                // The pop moves the head to the popped instance's next. For example, with pool A
                // to B and size 2, this returns A, leaves B at the head and sets the size to 1.
                sPool?.let { stock ->
                    sPool = sPool?.next
                    // Unlinking the returned instance stops it from keeping the rest of the list
                    // reachable through its next field. It also ensures that a later recycle sets
                    // its link fresh.
                    stock.next = null
                    // Stays in step with the list length, so the cap check in recycleUnchecked
                    // counts only the instances that are actually pooled.
                    sPoolSize--
                    stock
                }
            } ?: Stock()
        }
    }
}
