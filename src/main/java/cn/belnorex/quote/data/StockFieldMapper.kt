/*
 * Fills a Stock object from a row of raw quote strings, using a parallel array of numeric field
 * codes that says which property each string belongs to. parseStock pairs each value with the code
 * at the same index and passes each pair to assignField. assignField switches on the code and
 * stores the string unchanged in the matching property. After every pair has been written,
 * parseStock calls toUsPlate and then toADRStock on the filled object. The caller can pass an
 * existing Stock to update in place, or null to get one from Stock.obtain.
 */
package cn.belnorex.quote.data

/**
 * Holds no state of its own; all data moves through the parameters and the target Stock.
 */
object StockFieldMapper {

    /**
     * 按字段编号把值写入 Stock 对应属性，未知编号忽略。
     */
    fun assignField(target: Stock, head: String?, value: String?) {
        // Codes match only on exact string equality, so "010" or " 10" hit no branch, and neither
        // does a null head; those cases change nothing. A null value is still written, which
        // clears whatever the property held. Branch order has no effect because every constant is
        // distinct. Ask levels run in descending order: 16..20 map to ask5..ask1 and 60..64 map to
        // ask10..ask6. Bids 26..30 and 50..54 run ascending, so "61" sets ask9 while "51" sets
        // bid7.
        when (head) {
            "0" -> target.assetid = value
            "1" -> target.name = value
            "2" -> target.price = value
            "3" -> target.high = value
            "4" -> target.low = value
            "5" -> target.open = value
            "6" -> target.preclose = value
            "7" -> target.turnover = value
            "8" -> target.volume = value
            "9" -> target.change = value
            "100" -> target.spellingabbr = value
            "101" -> target.total = value
            "102" -> target.flshr = value
            "103" -> target.trnp = value
            "104" -> target.bps = value
            "105" -> target.lotsize = value
            "106" -> target.time = value
            "107" -> target.timeno = value
            "108" -> target.amplitude = value
            "109" -> target.commissionbuyvol = value
            "110" -> target.commissionsellvol = value
            "111" -> target.brokerqueue = value
            "112" -> target.moneytype = value
            "113" -> target.timezone = value
            "124" -> target.strikellevel = value
            "125" -> target.entitlementratio = value
            "126" -> target.issuesize = value
            "127" -> target.osratio = value
            "128" -> target.calllevel = value
            "129" -> target.delta = value
            "130" -> target.iv = value
            "131" -> target.maturity = value
            "132" -> target.opentstime = value
            "133" -> target.closetstime = value
            "134" -> target.hishigh = value
            "135" -> target.hislow = value
            "136" -> target.avgprice = value
            "137" -> target.leverage = value
            "138" -> target.leverageratio = value
            "139" -> target.epsp = value
            "140" -> target.risk = value
            "141" -> target.isseletself = value
            "142" -> target.lasttradingdate = value
            "143" -> target.dogfallspot = value
            "144" -> target.priceside = value
            "145" -> target.strikelevelmax = value
            "146" -> target.strikelevelmin = value
            "147" -> target.incomerate = value
            "148" -> target.lossrate = value
            "149" -> target.osvol = value
            "150" -> target.sideaction = value
            "151" -> target.diffcalllevel = value
            "152" -> target.entitlementprice = value
            "153" -> target.spreadtablecode = value
            "154" -> target.hk_adr = value
            "155" -> target.warrantcode = value
            "156" -> target.now_ts = value
            "157" -> target.izht = value
            "158" -> target.issuse_price = value
            "159" -> target.ah_premiumrate = value
            "160" -> target.is_hsg = value
            "161" -> target.vcm_flag = value
            "162" -> target.cas_flag = value
            "163" -> target.pos_flag = value
            "164" -> target.vcm_content = value
            "165" -> target.cas_content = value
            "166" -> target.pos_content = value
            "167" -> target.aum = value
            "168" -> target.vcm_flag2 = value
            "169" -> target.cas_flag2 = value
            "999" -> target.field_999 = value
            "1000" -> target.field_1000 = value
            "1001" -> target.field_1001 = value
            "1002" -> target.field_1002 = value
            "1003" -> target.field_us_before = value
            "1004" -> target.field_us_after = value
            "1005" -> target.field_curr_us_period = value
            "50000" -> target.others = value
            "10" -> target.changepct = value
            "11" -> target.committee = value
            "12" -> target.volrate = value
            "13" -> target.limitdown = value
            "14" -> target.limitup = value
            "15" -> target.ts = value
            "16" -> target.ask5 = value
            "17" -> target.ask4 = value
            "18" -> target.ask3 = value
            "19" -> target.ask2 = value
            "20" -> target.ask1 = value
            "21" -> target.askqty5 = value
            "22" -> target.askqty4 = value
            "23" -> target.askqty3 = value
            "24" -> target.askqty2 = value
            "25" -> target.askqty1 = value
            "26" -> target.bid1 = value
            "27" -> target.bid2 = value
            "28" -> target.bid3 = value
            "29" -> target.bid4 = value
            "30" -> target.bid5 = value
            "31" -> target.bidqty1 = value
            "32" -> target.bidqty2 = value
            "33" -> target.bidqty3 = value
            "34" -> target.bidqty4 = value
            "35" -> target.bidqty5 = value
            "36" -> target.stype = value
            "37" -> target.turnrate = value
            "38" -> target.totalval = value
            "39" -> target.pe = value
            "40" -> target.pb = value
            "41" -> target.fmktval = value
            "42" -> target.status = value
            "43" -> target.upnums = value
            "44" -> target.evennums = value
            "45" -> target.downnums = value
            "46" -> target.netvalue = value
            "47" -> target.totalnetvalue = value
            "48" -> target.premiumrate = value
            "49" -> target.listingdate = value

            // 盘口 6..10 档价格与挂单量
            "50" -> target.bid6 = value
            "51" -> target.bid7 = value
            "52" -> target.bid8 = value
            "53" -> target.bid9 = value
            "54" -> target.bid10 = value
            "55" -> target.bidqty6 = value
            "56" -> target.bidqty7 = value
            "57" -> target.bidqty8 = value
            "58" -> target.bidqty9 = value
            "59" -> target.bidqty10 = value

            "60" -> target.ask10 = value
            "61" -> target.ask9 = value
            "62" -> target.ask8 = value
            "63" -> target.ask7 = value
            "64" -> target.ask6 = value
            "65" -> target.askqty10 = value
            "66" -> target.askqty9 = value
            "67" -> target.askqty8 = value
            "68" -> target.askqty7 = value
            "69" -> target.askqty6 = value

            "70" -> target.divyld = value
            "71" -> target.week52high = value
            "72" -> target.week52low = value

            // 买卖各档订单笔数
            "73" -> target.b1ordercount = value
            "74" -> target.b2ordercount = value
            "75" -> target.b3ordercount = value
            "76" -> target.b4ordercount = value
            "77" -> target.b5ordercount = value
            "78" -> target.b6ordercount = value
            "79" -> target.b7ordercount = value
            "80" -> target.b8ordercount = value
            "81" -> target.b9ordercount = value
            "82" -> target.b10ordercount = value
            "83" -> target.s1ordercount = value
            "84" -> target.s2ordercount = value
            "85" -> target.s3ordercount = value
            "86" -> target.s4ordercount = value
            "87" -> target.s5ordercount = value
            "88" -> target.s6ordercount = value
            "89" -> target.s7ordercount = value
            "90" -> target.s8ordercount = value
            "91" -> target.s9ordercount = value
            "92" -> target.s10ordercount = value

        }
    }


    /**
     * 根据字段顺序把原始字符串映射到 Stock 对象
     * 结构：datas[i] -> 值；fields[i] -> 字段编号。
     * 若传入的 stock 为 null，则新建后返回。
     */
    fun parseStock(datas: List<String>, fields: Array<String>, stock: Stock?): Stock {
        // When an existing Stock is passed, only the properties whose codes appear in fields are
        // overwritten. Everything else keeps its earlier value, so a partial row merges into the
        // previous snapshot.
        val result = stock ?: Stock.obtain()
        // Taking the shorter length keeps indexing inside both collections; surplus values or
        // codes are ignored. For example, 5 datas with 3 fields assigns only the first 3 values.
        val count = minOf(datas.size, fields.size)
        // If either input is empty the loop does nothing, but the two conversion calls below still
        // run on the object.
        for (i in 0 until count) {
            // Pairs are applied in index order, so a repeated code ends with the later value. With
            // fields ["2","2"] and datas ["10.5","10.6"], price ends up "10.6".
            assignField(result, fields[i], datas[i].toString())
        }
        // Runs once per parse, only after the loop, so it sees the final values of every field
        // written in this call.
        result.toUsPlate()
        // Called after toUsPlate, on the same object, so it sees any changes that call made.
        result.toADRStock()
        // When a Stock was passed in, this is that same instance, so any reference the caller
        // already holds reflects the update.
        return result
    }

}
