package app.router

import android.content.Context
import android.net.Uri
import app.navigation.ArouterManager
import app.route.PathRouteResolver
import app.route.RoutePostcardFactory
import app.route.handlers.AbnormalLoginRouteHandler
import app.route.handlers.AnalystRatingChangeRouteHandler
import app.route.handlers.ArticleGroupRouteHandler
import app.route.handlers.AutoLoginSettingRouteHandler
import app.route.handlers.BasicInfoRouteHandler
import app.route.handlers.CryptoDetailRouteHandler
import app.route.handlers.DeviceManageRouteHandler
import app.route.handlers.FeaturedNewsRouteHandler
import app.route.handlers.FixedInvestSettingRouteHandler
import app.route.handlers.FundComparisonRouteHandler
import app.route.handlers.FundDocumentRouteHandler
import app.route.handlers.FundHoldingDetailRouteHandler
import app.route.handlers.FundManagerAllArticleRouteHandler
import app.route.handlers.FundManagerArticleRouteHandler
import app.route.handlers.FundManagerListRouteHandler
import app.route.handlers.FundManagerPageRouteHandler
import app.route.handlers.FundRankRouteHandler
import app.route.handlers.FundRouteHandler
import app.route.handlers.FundSimulatorRouteHandler
import app.route.handlers.FundTradeOrderDetailRouteHandler
import app.route.handlers.FundTradeRecordRouteHandler
import app.route.handlers.HighReturnFundComparisonRouteHandler
import app.route.handlers.HighScoreFundComparisonRouteHandler
import app.route.handlers.IpoTradeRouteHandler
import app.route.handlers.JockeyRouteHandler
import app.route.handlers.MainTabHomeRouteHandler
import app.route.handlers.MainTabRouteHandler
import app.route.handlers.MarginStockRouteHandler
import app.route.handlers.MessageCenterRouteHandler
import app.route.handlers.NewStockCenterRouteHandler
import app.route.handlers.NewStockRouteHandler
import app.route.handlers.NullRouteHandler
import app.route.handlers.OpenAccountGuideRouteHandler
import app.route.handlers.ResearchTabRouteHandler
import app.route.handlers.SearchRouteHandler
import app.route.handlers.SingleFundPurchaseRouteHandler
import app.route.handlers.StockInfoRouteHandler
import app.route.handlers.TradeCapitalFlowRouteHandler
import app.route.handlers.TradeOrderDetailsRouteHandler
import app.route.handlers.TradePasswordRouteHandler
import app.route.handlers.TradeStatementDetailsRouteHandler
import app.route.handlers.TransactionOrderRouteHandler
import app.route.handlers.WarrantsRouteHandler
import cn.belnorex.logger.Logs
import com.alibaba.android.arouter.facade.Postcard

class PageRouter : PathRouteResolver<String> {

    override fun resolvePostcards(context: Context?, path: String): List<Postcard> {
        Logs.debug("page path = $path")
        if (!path.startsWith("yystock://", true)) {
            return listOfNotNull(findPostcard(path)).toMutableList()
        }
        val url = Uri.parse(
            path.substring("yystock://".length)
                .replace(":", "%3A").replace("/", "%2F")
        )
        // queryParamPair drops any name or value that is null or empty. For a repeated name,
        // getQueryParameter returns only the first value, so each name appears once in the map.
        val params = url.queryParameterNames.asSequence().mapNotNull {
            queryParamPair(url, it)
        }.toMap()
        var card: Postcard? = null
        // The table is scanned instead of indexed because the match ignores case. mutableMapOf
        // keeps insertion order, so if two keys matched, the one inserted later would win.
        routes.keys.forEach {
            if (it.equals(url.path, true)) {
                // A handler may return null, and in that case the fallback below is used.
                card = routes[it]?.buildPostcard(context, params)
            }
        }
        // A non-null handler result is returned as a one-element list. Otherwise the untouched
        // original path, scheme included, is passed to findPostcard.
        return if (card != null) mutableListOf(card!!) else listOfNotNull(findPostcard(path)).toMutableList()
    }

    /**
     * Any exception thrown while ArouterManager builds the postcard is logged and turned into
     * null. listOfNotNull then removes that null, so resolvePostcards returns an empty list
     * instead of throwing.
     */
    private fun findPostcard(path: String): Postcard? {
        var postcard: Postcard? = null
        try {
            postcard = ArouterManager.getInstance().build(path)
        } catch (e: Exception) {
            Logs.debug("error page path, path =$path, error = $e")
        }
        return postcard
    }

    /**
     * This property is declared above the init block, and Kotlin runs property initialisers and
     * init blocks in textual order. Moving it below init would make init write into an
     * uninitialised map. Several keys share a handler class, such as stockOrderDetail and
     * orderDetail, but each key gets its own instance.
     */
    private val routes = mutableMapOf<String, RoutePostcardFactory>()

    init {
        routes["mainPage"] = MainTabRouteHandler()
        routes["analystRateDetail"] = AnalystRatingChangeRouteHandler()
        routes["createAIP"] = FixedInvestSettingRouteHandler()
        routes["FeaturedNewsList"] = FeaturedNewsRouteHandler()
        routes["Fund"] = FundRouteHandler()
        routes["fundCompare"] = FundComparisonRouteHandler()
        routes["fundHoldingDetail"] = FundHoldingDetailRouteHandler()
        routes["FundManager"] = FundManagerListRouteHandler()
        routes["FundManagerArticle"] = FundManagerArticleRouteHandler()
        routes["FundManagerList"] = FundManagerPageRouteHandler()
        routes["FundPurchase"] = SingleFundPurchaseRouteHandler()
        routes["fundorderdetail"] = FundTradeOrderDetailRouteHandler()
        routes["fundRankList"] = FundRankRouteHandler()
        routes["fundTradeRecord"] = FundTradeRecordRouteHandler()
        routes["highreturnfundcompare"] = HighReturnFundComparisonRouteHandler()
        routes["highscorefundcompare"] = HighScoreFundComparisonRouteHandler()
        routes["IPOCalendar"] = NewStockCenterRouteHandler()
        routes["IPODetail"] = NewStockRouteHandler()
        routes["IPOTrade"] = IpoTradeRouteHandler()
        routes["MarginList"] = MarginStockRouteHandler()
        routes["MoneyTransactions"] = TradeCapitalFlowRouteHandler()
        routes["MyBasicInfo"] = BasicInfoRouteHandler()
        routes["OpenAccountStatus"] = OpenAccountGuideRouteHandler()
        routes["Questionaire"] = NullRouteHandler()
        routes["Research"] = ResearchTabRouteHandler()
        routes["ResearchArticleCollection"] = FundManagerAllArticleRouteHandler()
        routes["ResearchArticleGroup"] = ArticleGroupRouteHandler()
        routes["resetPwd"] = TradePasswordRouteHandler()
        routes["simulatorFundRank"] = FundSimulatorRouteHandler()
        routes["StatementList"] = TradeStatementDetailsRouteHandler()
        routes["stockDetail"] = StockInfoRouteHandler()
        routes["stockOrderDetail"] = TradeOrderDetailsRouteHandler()
        routes["orderDetail"] = TradeOrderDetailsRouteHandler()
        routes["stockTrade"] = TransactionOrderRouteHandler()
        routes["Warrants"] = WarrantsRouteHandler()
        routes["webView"] = JockeyRouteHandler()
        routes["FundDocument"] = FundDocumentRouteHandler()

        routes["userCenter"] = MainTabHomeRouteHandler()
        routes["abnormalLoginRecord"] = AbnormalLoginRouteHandler()
        routes["autoLoginSetting"] = AutoLoginSettingRouteHandler()
        routes["deviceManagement"] = DeviceManageRouteHandler()
        routes["search"] = SearchRouteHandler()
        routes["messages"] = MessageCenterRouteHandler()
        routes["cryptoDetail"] = CryptoDetailRouteHandler()
    }

}

/**
 * Returns a pair only when both the name and its value are non-empty. getQueryParameter decodes
 * percent-escapes, so a "%2F" written by resolvePostcards comes back as "/".
 */
private fun queryParamPair(uri: Uri, name: String?): Pair<String, String>? {
    return if (name.isNullOrEmpty()) {
        null
    } else {
        val value = uri.getQueryParameter(name)
        if (value.isNullOrEmpty()) null else {
            name to value
        }
    }
}
