/*
 * Builds a list of label and value rows that describe a listed company or a fund, choosing the
 * rows by market. bind picks the fund or company path from stockType and stores marketCode and
 * stockType. bindFundCorp and bindCorp clear the container, then call addInfoRow once per field.
 * addInfoRow inflates a row, fills it, and can make it a link to an industry rank page or to a web
 * page. Markets outside the branches get no rows.
 */
package cn.belnorex.stock.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import cn.belnorex.base.extension.QuickClickRecorder
import cn.belnorex.base.extension.getColorValue
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.data.network.zeropocket.response.stock.Corp
import cn.belnorex.data.network.zeropocket.response.stock.FundCorp
import cn.belnorex.middleware.helper.MarketHelper
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.quote.rank.data.RankModule
import cn.belnorex.ui.core.extended.ExpandTextView
import cn.belnorex.utils.android.ScreenUtils
import router.routeTo
import stock.R

class CompanyProfileView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private var infoContainer: LinearLayout
    private var titleText: TextView

    private var stockType: Int = 0
    /**
     * Industry row clicks read this at tap time, so rows added by a direct bindCorp call use
     * whatever bind stored last, or the empty string if bind was never called.
     */
    private var marketCode: String? = ""

    init {
        val view = View.inflate(context, R.layout.view_company_profile_layout, this)
        infoContainer = view.findViewById(R.id.infoContainer)
        titleText = view.findViewById(R.id.titleText)
        orientation = VERTICAL
    }

    fun bind(marketCode: String, stockType: Int, data: Any?) {
        this.marketCode = marketCode
        this.stockType = stockType

        if (MarketHelper.isFundType(stockType)) {
            // as? yields null when data is not a FundCorp, and then every row shows the --
            // placeholder.
            val fundCorp = data as? FundCorp
            bindFundCorp(marketCode, fundCorp)

        } else {
            val corp = data as? Corp
            bindCorp(marketCode, stockType, corp)

        }
    }

    fun bindFundCorp(marketCode: String, crop: FundCorp?) {

        // Clearing first keeps repeated binds from stacking rows left over from the earlier data.
        infoContainer.removeAllViews()

        titleText.text = R.string.stock_profile_fund.getStringValue()

        if (StockUtils.isHKMarket(marketCode)) {
            addInfoRow(R.string.stock_corp_fundName, crop?.fundName)
            addInfoRow(R.string.stock_corp_assetName, crop?.assetName)
            addInfoRow(R.string.stock_corp_indexTarget, crop?.targetIndexName)
            addInfoRow(R.string.stock_profile_listedDate, crop?.listedDate)
            addInfoRow(R.string.stock_corp_totalFeeRatio, crop?.totalFeeRatio)
            addInfoRow(R.string.stock_corp_calculationCurrency, crop?.tradingCurrency)

        } else if (StockUtils.isUSMarket(marketCode)) {
            addInfoRow(R.string.stock_corp_fundName, crop?.fundName)
            addInfoRow(R.string.stock_corp_issuanceCompany, crop?.company)
            addInfoRow(R.string.stock_corp_indexTarget, crop?.targetIndexName)
            addInfoRow(R.string.stock_corp_listingDate, crop?.listedDate)
            addInfoRow(R.string.stock_corp_totalFeeRatio, crop?.totalFeeRatio)
            addInfoRow(R.string.stock_corp_distribution, crop?.ratefreQuency)
        }
    }

    fun bindCorp(marketCode: String, stockType: Int, crop: Corp?) {

        infoContainer.removeAllViews()

        if (StockUtils.isHKMarket(marketCode)) {
            addInfoRow(R.string.stock_profile_companyName, crop?.companyName)
            addInfoRow(R.string.stock_profile_chairman, crop?.chairman)
            addInfoRow(R.string.stock_profile_listedDate, crop?.listedDate)
            addInfoRow(R.string.stock_profile_issueVol, crop?.issueVol)
            // The industry row becomes a link only when industryNum is non-empty, and that number
            // is what the click passes on as the rank type.
            addInfoRow(R.string.stock_profile_industryName, crop?.industryName, !TextUtils.isEmpty(crop?.industryNum), crop?.industryNum)
            addInfoRow(R.string.stock_profile_tel, crop?.tel)
            // No industryNum is passed here, so a tap on this row takes the web page branch with
            // the site text as its address.
            addInfoRow(R.string.stock_profile_webSite, crop?.webSite, !TextUtils.isEmpty(crop?.webSite))
            addInfoRow(R.string.stock_profile_mainBusiness, crop?.mainBusiness)
        } else if (StockUtils.isAShareMarket(marketCode)) {
            // When StockUtils.isType57 is true for this stockType, the issue volume, industry and
            // main business rows are not added at all.
            val canShow = !StockUtils.isType57(stockType)
            addInfoRow(R.string.stock_profile_companyName, crop?.companyName)
            addInfoRow(R.string.stock_profile_legalRepresentative, crop?.chairman)
            addInfoRow(R.string.stock_profile_listedDate, crop?.listedDate)
            addInfoRow(R.string.stock_profile_issueVol, crop?.issueVol, isVisibility = canShow)
            addInfoRow(R.string.stock_profile_industryName, crop?.industryName, isVisibility = canShow)
            addInfoRow(R.string.stock_profile_tel, crop?.tel)
            addInfoRow(R.string.stock_profile_webSite, crop?.webSite, !TextUtils.isEmpty(crop?.webSite))
            addInfoRow(R.string.stock_profile_mainBusiness, crop?.mainBusiness, isVisibility = canShow)
        } else if (StockUtils.isUSMarket(marketCode)) {
            addInfoRow(R.string.stock_profile_companyName, crop?.companyName)
            addInfoRow(R.string.stock_profile_address, crop?.address)
            addInfoRow(R.string.stock_profile_business, crop?.mainBusiness)
        }

    }

    /**
     * name is a string resource id for the label. isClickableSpan turns the value into a tap
     * target. industryNum, when non-empty, sends the tap to the rank page instead of the web page.
     * isVisibility false skips the row. For example, addInfoRow(label, null) adds one row reading
     * --.
     */
    fun addInfoRow(name: Int, info: String?, isClickableSpan: Boolean = false, industryNum: String? = null, isVisibility: Boolean = true) {

        //控制隐藏部分内容
        if (!isVisibility) return

        val view = View.inflate(context, R.layout.view_company_profile_item_layout, null)
        val titleText = view.findViewById<TextView>(R.id.title)
        val infoView = view.findViewById<ExpandTextView>(R.id.infoView)

        titleText.text = name.getStringValue()
        // TextUtils.isEmpty treats null and "" alike, so both show --.
        infoView.text = if (!TextUtils.isEmpty(info)) info else "--"

        if (isClickableSpan) {
            infoView.setTextColor(R.color.colorPrimaryMinor.getColorValue())
            // The repeat-tap guard uses the app-wide QuickClickRecorder state, so a tap on any
            // other guarded view in between resets it for this row.
            infoView.setOnClickListener {
                // ignore repeated taps on the same view within the click interval
                if (infoView.hashCode() != QuickClickRecorder.lastViewHash) {
                    QuickClickRecorder.lastViewHash = infoView.hashCode()
                    QuickClickRecorder.lastClickTime = System.currentTimeMillis()
                } else if (System.currentTimeMillis() - QuickClickRecorder.lastClickTime > QuickClickRecorder.clickInterval) {
                    QuickClickRecorder.lastClickTime = System.currentTimeMillis()
                } else {
                    return@setOnClickListener
                }
                if (!industryNum.isNullOrEmpty()) {
                    routeTo("/belnorex_quote/MarketRankActivity") {
                        withString("KEY_RANK_TITLE", info)
                        withStringArrayList("KEY_RANK_TYPE", arrayListOf(industryNum))
                        withParcelable("KEY_RANK_MODULE", RankModule.INDUSTRY)
                        withString("market_code", marketCode)
                    }
                } else {
                    // Reached only for clickable rows with no industryNum, such as the website
                    // rows, whose isEmpty check at the call keeps an empty address from being
                    // opened.
                    routeTo("/belnorex_middleware/JockeyActivity", context) {
                        withString("web.url", info)
                        withString("title", R.string.stock_profile_webSite.getStringValue())
                        withString("subTitle", "")
                    }
                }
            }
        }

        // The row is inflated without a parent, so it carries no layout params from its XML root;
        // these params give it wrap-content size and a 5 dp gap above it.
        val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.topMargin = ScreenUtils.dpToPx(5f)
        view.layoutParams = params

        infoContainer.addView(view)
    }
}
