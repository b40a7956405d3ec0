package cn.belnorex.middleware.router.external.routeparser

import android.content.Context
import android.net.Uri
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.router.external.pageparser.AbnormalLoginRecordPageParser
import cn.belnorex.middleware.router.external.pageparser.AnalystRateDetailPageParser
import cn.belnorex.middleware.router.external.pageparser.AutoLoginSettingPageParser
import cn.belnorex.middleware.router.external.pageparser.CreateAipPageParser
import cn.belnorex.middleware.router.external.pageparser.DeviceManagementPageParser
import cn.belnorex.middleware.router.external.pageparser.FeaturedNewsListPageParser
import cn.belnorex.middleware.router.external.pageparser.FundComparePageParser
import cn.belnorex.middleware.router.external.pageparser.FundDocumentPageParser
import cn.belnorex.middleware.router.external.pageparser.FundHoldingDetailPageParser
import cn.belnorex.middleware.router.external.pageparser.FundManagerArticlePageParser
import cn.belnorex.middleware.router.external.pageparser.FundManagerListPageParser
import cn.belnorex.middleware.router.external.pageparser.FundManagerPageParser
import cn.belnorex.middleware.router.external.pageparser.FundOrderDetailPageParser
import cn.belnorex.middleware.router.external.pageparser.FundPageParser
import cn.belnorex.middleware.router.external.pageparser.FundPurchasePageParser
import cn.belnorex.middleware.router.external.pageparser.FundRankListPageParser
import cn.belnorex.middleware.router.external.pageparser.FundTradeRecordPageParser
import cn.belnorex.middleware.router.external.pageparser.HighReturnFundComparePageParser
import cn.belnorex.middleware.router.external.pageparser.HighScoreFundComparePageParser
import cn.belnorex.middleware.router.external.pageparser.IpoCalendarPageParser
import cn.belnorex.middleware.router.external.pageparser.IpoDetailPageParser
import cn.belnorex.middleware.router.external.pageparser.IpoTradePageParser
import cn.belnorex.middleware.router.external.pageparser.MainPageParser
import cn.belnorex.middleware.router.external.pageparser.MarginListPageParser
import cn.belnorex.middleware.router.external.pageparser.MessagesPageParser
import cn.belnorex.middleware.router.external.pageparser.MoneyTransactionsPageParser
import cn.belnorex.middleware.router.external.pageparser.MyBasicInfoPageParser
import cn.belnorex.middleware.router.external.pageparser.OpenAccountStatusPageParser
import cn.belnorex.middleware.router.external.pageparser.QuestionairePageParser
import cn.belnorex.middleware.router.external.pageparser.ResearchArticleCollectionPageParser
import cn.belnorex.middleware.router.external.pageparser.ResearchArticleGroupPageParser
import cn.belnorex.middleware.router.external.pageparser.ResearchPageParser
import cn.belnorex.middleware.router.external.pageparser.ResetPwdPageParser
import cn.belnorex.middleware.router.external.pageparser.SearchPageParser
import cn.belnorex.middleware.router.external.pageparser.SimulatorFundRankPageParser
import cn.belnorex.middleware.router.external.pageparser.StatementListPageParser
import cn.belnorex.middleware.router.external.pageparser.StockDetailPageParser
import cn.belnorex.middleware.router.external.pageparser.StockOrderDetailPageParser
import cn.belnorex.middleware.router.external.pageparser.StockTradePageParser
import cn.belnorex.middleware.router.external.pageparser.UserCenterPageParser
import cn.belnorex.middleware.router.external.pageparser.WarrantsPageParser
import cn.belnorex.middleware.router.external.pageparser.WebViewPageParser
import com.alibaba.android.arouter.facade.Postcard
import navigation.ARouterHolder
import routing.PageParser
import routing.RouteParser

class PageRouteParser : RouteParser<String> {

    /**
     * Maps page names to parsers, and LinkedHashMap keeps the init-block order that parse scans
     * in. The case of a key does not matter, since lookup ignores case. The map is public and
     * mutable, so entries can be added later.
     */
    val pageParsers: MutableMap<String, PageParser> = LinkedHashMap()

    fun createPostcard(path: String): Postcard? {
        // A failure in ARouter's build is logged and becomes null, so callers wrap the result in
        // listOfNotNull and get an empty list instead of an exception.
        return try {
            ARouterHolder.instance().build(path)
        } catch (e: Exception) {
            Logs.log("error page path, path =$path, error = $e")
            null
        }
    }

    override fun parse(context: Context?, path: String): List<Postcard> {
        Logs.log("page path = $path")

        if (!path.startsWith("yystock://", true)) {
            //非外部scheme，直接按路由路径处理
            return listOfNotNull(createPostcard(path)).toMutableList()
        }

        val pretreatment = Uri.parse(
            //先转义':'和'/'再解析
            path.substring("yystock://".length).replace(":", "%3A").replace("/", "%2F")
        )
        // Each name is listed once, and getQueryParameter returns the first value of a repeated
        // name, so "a=1&a=2" yields a=1.
        val paramMap = pretreatment.queryParameterNames.asSequence().mapNotNull { key ->
            if (key.isNullOrEmpty()) return@mapNotNull null
            val value = pretreatment.getQueryParameter(key)
            // Empty names and empty values are dropped, so "?a=&b=1" gives {b=1}, and a parser
            // sees a missing key rather than an empty string.
            if (value.isNullOrEmpty()) null else key to value
        }.toMap()
        //按忽略大小写匹配页面路径
        var postcard: Postcard? = null
        // The loop does not stop at a match, so if two keys ever matched, ignoring case, the one
        // registered last would win. The keys added in init are all distinct when case is ignored.
        for (key in pageParsers.keys) {
            if (key.equals(pretreatment.path, true)) {
                // A parser may return null, as AnalystRateDetailPageParser does for a non-Postcard
                // result, and that sends control to the fallback below.
                postcard = pageParsers[key]?.parse(context, paramMap)
            }
        }
        // The fallback passes the whole string, prefix included, to ARouter, so an unknown page
        // name still gets one build attempt. If that build fails, the list is empty.
        return if (postcard != null) mutableListOf(postcard) else listOfNotNull(createPostcard(path)).toMutableList()
    }

    /**
     * Property initializers and init blocks run in source order, so this block must stay below the
     * pageParsers declaration. Placed above it, the block would write into a map that does not
     * exist yet.
     */
    init {
        pageParsers["mainPage"] = MainPageParser()
        pageParsers["analystRateDetail"] = AnalystRateDetailPageParser()
        pageParsers["createAIP"] = CreateAipPageParser()
        pageParsers["FeaturedNewsList"] = FeaturedNewsListPageParser()
        pageParsers["Fund"] = FundPageParser()
        pageParsers["fundCompare"] = FundComparePageParser()
        pageParsers["fundHoldingDetail"] = FundHoldingDetailPageParser()
        pageParsers["FundManager"] = FundManagerPageParser()
        pageParsers["FundManagerArticle"] = FundManagerArticlePageParser()
        pageParsers["FundManagerList"] = FundManagerListPageParser()
        pageParsers["FundPurchase"] = FundPurchasePageParser()
        // Lowercase keys like this one still match camel-case page names, because lookup ignores
        // case.
        pageParsers["fundorderdetail"] = FundOrderDetailPageParser()
        pageParsers["fundRankList"] = FundRankListPageParser()
        pageParsers["fundTradeRecord"] = FundTradeRecordPageParser()
        pageParsers["highreturnfundcompare"] = HighReturnFundComparePageParser()
        pageParsers["highscorefundcompare"] = HighScoreFundComparePageParser()
        pageParsers["IPOCalendar"] = IpoCalendarPageParser()
        pageParsers["IPODetail"] = IpoDetailPageParser()
        pageParsers["IPOTrade"] = IpoTradePageParser()
        pageParsers["MarginList"] = MarginListPageParser()
        pageParsers["MoneyTransactions"] = MoneyTransactionsPageParser()
        pageParsers["MyBasicInfo"] = MyBasicInfoPageParser()
        pageParsers["OpenAccountStatus"] = OpenAccountStatusPageParser()
        pageParsers["Questionaire"] = QuestionairePageParser()
        pageParsers["Research"] = ResearchPageParser()
        pageParsers["ResearchArticleCollection"] = ResearchArticleCollectionPageParser()
        pageParsers["ResearchArticleGroup"] = ResearchArticleGroupPageParser()
        pageParsers["resetPwd"] = ResetPwdPageParser()
        pageParsers["simulatorFundRank"] = SimulatorFundRankPageParser()
        pageParsers["StatementList"] = StatementListPageParser()
        pageParsers["stockDetail"] = StockDetailPageParser()
        pageParsers["stockOrderDetail"] = StockOrderDetailPageParser()
        // Two page names lead to the same kind of parser, and each name has its own instance.
        pageParsers["orderDetail"] = StockOrderDetailPageParser()
        pageParsers["stockTrade"] = StockTradePageParser()
        pageParsers["Warrants"] = WarrantsPageParser()
        pageParsers["webView"] = WebViewPageParser()
        pageParsers["FundDocument"] = FundDocumentPageParser()
        pageParsers["userCenter"] = UserCenterPageParser()
        pageParsers["abnormalLoginRecord"] = AbnormalLoginRecordPageParser()
        pageParsers["autoLoginSetting"] = AutoLoginSettingPageParser()
        pageParsers["deviceManagement"] = DeviceManagementPageParser()
        pageParsers["search"] = SearchPageParser()
        pageParsers["messages"] = MessagesPageParser()
    }

}
