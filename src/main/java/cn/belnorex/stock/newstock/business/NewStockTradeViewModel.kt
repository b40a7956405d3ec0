/*
 * Holds the state of an IPO subscription screen and turns backend subscription data into the
 * display models the screen observes. querySubscriptionInfo fetches the apply detail, adapts it
 * into detail, balance and coupon objects, builds an IpoSubscribeBundle, picks a default
 * subscription method and publishes the bundle through subscribeModel. After that, quantity, scale
 * and method changes write into subscriptionState and call recalculateSubscription, which
 * recomputes fees, financing and interest and writes them back into the same bundle objects before
 * re-publishing them. mIpoSubscribeModel must be assigned by a successful query before any of the
 * update methods run. Confirming the apply dialog builds an encrypted apply request and reports
 * the result through applyStatus.
 */
package cn.belnorex.stock.newstock.business

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.belnorex.base.extension.asLiveData
import cn.belnorex.data.network.entity.stock.DiscountPackageResp
import cn.belnorex.data.network.entity.trade.TradeApplyIpoDetailRequest
import cn.belnorex.data.network.entity.trade.TradeApplyIpoDetailResponse
import cn.belnorex.data.network.entity.trade.TradeIpoBalanceResponse
import cn.belnorex.data.network.repository.TradeRepository
import cn.belnorex.data.network.zeropocket.request.BaseRequest
import cn.belnorex.data.network.zeropocket.request.ipo.ApplySubParams
import cn.belnorex.data.network.zeropocket.request.ipo.ApplySubRequest
import cn.belnorex.data.network.zeropocket.request.ipo.GotoApplySubParams
import cn.belnorex.data.network.zeropocket.request.ipo.GotoApplySubRequest
import cn.belnorex.data.network.zeropocket.response.ipo.GotoApplyDetail
import cn.belnorex.data.network.zeropocket.response.trade.NeedGrantHkIDRResp
import cn.belnorex.data.network.zeropocket.security.RSAUtil
import cn.belnorex.middleware.component.tradedialog.model.BaseTradeDialogDisplayInfo
import cn.belnorex.middleware.component.tradedialog.model.IPOApplyTradeModel
import cn.belnorex.middleware.component.tradedialog.model.SubscriptionMethod
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.FinancingAmountModel
import cn.belnorex.middleware.model.ScaleModel
import cn.belnorex.middleware.model.Status
import cn.belnorex.stock.model.OriginalSubscriptionType
import cn.belnorex.stock.newstock.widget.IPOApplyDialog
import app.model.apply.ApplyFeeTexts
import app.model.apply.ApplyInfo
import app.model.apply.ApplyStatus
import app.model.apply.CouponCard
import app.model.apply.CouponLists
import app.model.apply.DiscountPackage
import app.model.apply.IpoBaseInfoModel
import app.model.apply.IpoFeeDetailModel
import app.model.apply.IpoSubscribeBundle
import app.model.apply.IpoTipsModel
import app.model.apply.NumberSharesSubscribeModel
import app.model.apply.SubscriptionInfo
import app.model.apply.SubscriptionOrder
import numberparse.NumberParseUtils
import app.ipo.subscription.SubscriptionHelper
import trade.dialog.TradeDialogFactory
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 新股认购 ViewModel，管理认购方式、认购数量与费用模型。
 */
class NewStockTradeViewModel : ViewModel() {

    /**
     * Assigned only at the end of a successful querySubscriptionInfo. Reading it earlier, for
     * example through updateSubscriptionMethod or recalculateSubscription, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mIpoSubscribeModel: IpoSubscribeBundle

    /**
     * Fee strings captured by buildSubscribeModel so that recalculateSubscription can recompute
     * fees later. While it is null, fees are computed from empty strings.
     */
    private var applyFeeInfo: ApplyFeeTexts? = null

    /**
     * The only writable source for the bundle. Outside callers receive the read-only
     * subscribeModel view.
     */
    private val subscribeModelData: MutableLiveData<IpoSubscribeBundle> = MutableLiveData()

    private val subscribeModel: LiveData<IpoSubscribeBundle> = subscribeModelData.asLiveData()

    /**
     * Written on the main thread by querySubscriptionInfo, which sets Loading, then Success or
     * Failure.
     */
    val statusData: MutableLiveData<Status> = MutableLiveData()

    private val status: LiveData<Status> = statusData.asLiveData()

    /**
     * Reports the outcome of applySubRequest. Values are posted, so observers receive them
     * asynchronously.
     */
    val applyStatus: MutableLiveData<Status> = MutableLiveData()

    private val needGrantHkIdrData: MutableLiveData<NeedGrantHkIDRResp.Data> = MutableLiveData()

    /**
     * Financing ratio preselected by setRatio. Zero means none was chosen, and buildSubscribeModel
     * then falls back to the last scale option. It is also written as text into the detail built
     * by buildApplyIpoDetail.
     */
    private var ratio: BigDecimal = BigDecimal.ZERO

    // 用户选择的认购相关数据状态
    private val subscriptionState = SubscriptionOrder(
        SubscriptionMethod.CashSubscription,
        OriginalSubscriptionType.NEW,
        BigDecimal.ZERO,
        0L,
        null,
        ScaleModel("--", "--", "--", "--", BigDecimal.ZERO),
    )

    /**
     * Exposes the mutable LiveData itself, so callers can also write to it.
     */
    fun getNeedGrantHkIdrData() = needGrantHkIdrData


    /**
     * A failure is only printed, so needGrantHkIdrData keeps its previous value and observers get
     * no error signal.
     */
    fun requestNeedGrantHkIdr() = viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
    }) {
        val data = TradeRepository.needGrantHKIDR()
        // postValue delivers the response to observers on the main thread.
        needGrantHkIdrData.postValue(data)
    }

    /**
     * Builds a fresh bundle from the adapted response while carrying over the user's earlier
     * choices held in subscriptionState. As side effects it overwrites applyVol, applyAmount,
     * scaleModelList and scaleModel in that state, and it replaces applyFeeInfo.
     */
    fun buildSubscribeModel(
        applyIpoDetailInfo: TradeApplyIpoDetailResponse.ApplyIpoDetailInfo,
        ipoBalanceData: TradeIpoBalanceResponse.Data,
        couponModel: CouponLists,
        discountPackageData: DiscountPackageResp.Data?
    ): IpoSubscribeBundle {

        // Maps each tier of the backend quantity list to an ApplyInfo with null fields set to "",
        // unchecked, in ApplyStatusFourth. If the list itself is null, dataList stays null and the
        // later steps use empty lists.
        val dataList = applyIpoDetailInfo.number?.mapIndexed { _, item ->
            ApplyInfo(
                item?.applyVol ?: "",
                item?.applyAmount ?: "",
                item?.allottedAmount ?: "",
                item?.minimumCash ?: "",
                item?.maximumFinancing ?: "",
                applyIpoDetailInfo.moneyType ?: "",
                false,
                item?.financing ?: "",
                ApplyStatus.ApplyStatusFourth
            )
        }

        var lastChecked: ApplyInfo? = null
        // Restores the quantity the user picked before a reload. For example, with a saved
        // applyVol of 2000 and tiers "1000" and "2000", the "2000" tier becomes checked. The match
        // is an exact string comparison, so a tier written as "2,000" would not match.
        if (subscriptionState.applyVol != 0L && dataList != null) {
            val lastApplyVol = subscriptionState.applyVol.toString()
            lastChecked = dataList.find { lastApplyVol == it.applyVol }
            if (lastChecked != null) {
                dataList.firstOrNull()?.isChecked = false
                lastChecked.isChecked = true
            }
        }

        // If no saved quantity matched, the first tier supplies the amount and volume. It is not
        // marked as checked here.
        if (lastChecked == null) {
            lastChecked = dataList?.firstOrNull()
        }

        // 默认勾选认购金额
        subscriptionState.applyAmount =
            NumberParseUtils.parseBigDecimal(lastChecked?.applyAmount) ?: BigDecimal.ZERO
        // If the text is missing or cannot be parsed, the volume becomes 0, which the next build
        // treats as "nothing saved".
        subscriptionState.applyVol = NumberParseUtils.parseLong(lastChecked?.applyVol, 0L)

        // Scale options depend on both the amount and the deposit rate. An unparseable rate counts
        // as zero.
        val scaleModelList = SubscriptionHelper.buildScaleModels(
            subscriptionState.applyAmount,
            NumberParseUtils.parseBigDecimal(applyIpoDetailInfo.depositRate) ?: BigDecimal.ZERO
        )

        // The list is cleared and refilled rather than replaced, so anyone holding the state's
        // list sees the new options.
        subscriptionState.scaleModelList.clear()
        subscriptionState.scaleModelList.addAll(scaleModelList)

        val invalidScale = ScaleModel(
            "--",
            "--",
            "--",
            "--",
            BigDecimal.ZERO
        )
        // compareTo ignores scale, so a preset of 0.9 matches an option of 0.90. If the preset is
        // absent from the new options, or there are no options at all, the placeholder with ratio
        // 0 is used.
        if (ratio.compareTo(BigDecimal.ZERO) != 0) {
            subscriptionState.scaleModel = scaleModelList.find {
                it.ratioValue.compareTo(ratio) == 0
            } ?: invalidScale
        } else {
            subscriptionState.scaleModel = scaleModelList.lastOrNull() ?: invalidScale
        }

        // Collects the static stock, financing and discount-package data. Only the first discount
        // package starts out selected, and the fee detail and recalculateSubscription both read
        // that selection.
        val ipoBaseInfoModel = IpoBaseInfoModel(
            stockName = applyIpoDetailInfo.stockName ?: "",
            stockNameEn = applyIpoDetailInfo.stockNameEn ?: "",
            stockCode = applyIpoDetailInfo.stockCode ?: "",
            marketType = applyIpoDetailInfo.stockType ?: "",
            interestRate = applyIpoDetailInfo.interestRate ?: "",
            purchaseStartDate = applyIpoDetailInfo.dateBeginsSF ?: "",
            purchaseEndDate = applyIpoDetailInfo.dateEndsSF ?: "",
            depositRate = applyIpoDetailInfo.depositRate ?: "",
            remainingFinancingAmount = applyIpoDetailInfo.compFinancingSurplus ?: "",
            minSubscriptionAmount = applyIpoDetailInfo.minAmountSF ?: "",
            maxSubscriptionAmount = applyIpoDetailInfo.maxAmountSF ?: "",
            isDiscountPackageEnabled = discountPackageData?.enableDiscountPackage ?: false,
            discountPackageMaxAmount = discountPackageData?.discountPackageAmount ?: "",
            isZeroCostSupported = discountPackageData?.enableZeroCost ?: false,
            zeroCostAmount = discountPackageData?.zeroCostAmount ?: "",
            maxFinancingRate = discountPackageData?.maxFinanceRate ?: "",
            discountPackages = discountPackageData?.couponse?.mapIndexed { index, it ->
                DiscountPackage(
                    amountLower = it?.amountLower ?: "",
                    amountUpper = it?.amountUpper ?: "",
                    discountPackageName = it?.discountPackageName ?: "",
                    discountPackagePrice = it?.discountPackagePrice ?: "",
                    financeLimit = it?.financeLimit ?: "",
                    financeRate = it?.financeRate ?: "",
                    maxNum = it?.maxNum ?: "",
                    id = it?.id ?: "",
                    isSelected = index == 0
                )
            } ?: emptyList(),
            minFinancingInterest = applyIpoDetailInfo.minFinancingInterest ?: "",
            cashBalance = ipoBalanceData.cashBalancesBreakdown,
        )


        // For a cash subscription these placeholders of 1 are kept unchanged, and they flow into
        // the bundle as they are.
        var cashAmount = BigDecimal(1)
        var financingAmount = BigDecimal(1)
        var interest = BigDecimal(1)

        if (subscriptionState.ipoMethod != SubscriptionMethod.CashSubscription) {
            // The financed part is rounded to cents with HALF_UP and the cash part is the
            // remainder, so the two always add back to the amount. For example, 3333.33 × 0.9 =
            // 2999.997 gives a financed part of 3000.00 and a cash part of 333.33.
            financingAmount = subscriptionState.applyAmount
                .multiply(subscriptionState.scaleModel.ratioValue)
                .setScale(2, RoundingMode.HALF_UP)

            // 申购金额 - 融资部分
            cashAmount = subscriptionState.applyAmount.subtract(financingAmount)

            // If the interest-rate text cannot be parsed, the current interest value of 1 is
            // passed as the rate.
            interest = SubscriptionHelper.calculateInterest(
                ipoBaseInfoModel,
                financingAmount,
                ipoBaseInfoModel.interestRate.toBigDecimalOrNull() ?: interest
            )
        }

        // 更新费用
        val applyFeeInfoTemp = ApplyFeeTexts(
            clientApplyFee = applyIpoDetailInfo.clientApplyFee ?: "",
            applyFee = applyIpoDetailInfo.applyFee ?: "",
            financingClientApplyFee = applyIpoDetailInfo.clientApplyFeeFinancing ?: "",
            financingApplyFee = applyIpoDetailInfo.applyFeeFinancing ?: ""
        )

        this.applyFeeInfo = applyFeeInfoTemp

        // At build time both fees are computed without a coupon card. recalculateSubscription
        // later passes the coupon to the fee of the active method only.
        val (cashApplyFeeText, cashApplyFee) = SubscriptionHelper.calculateApplyFee(
            applyFeeInfoTemp.clientApplyFee ?: "",
            applyFeeInfo?.applyFee ?: "",
            if (subscriptionState.ipoMethod == SubscriptionMethod.CashSubscription) null else null
        )
        val (marginApplyFeeText, marginApplyFee) = SubscriptionHelper.calculateApplyFee(
            applyFeeInfo?.financingClientApplyFee ?: "",
            applyFeeInfo?.financingApplyFee ?: "",
            if (subscriptionState.ipoMethod == SubscriptionMethod.MarginSubscription) null else null
        )

        // A new list holding the same ApplyInfo objects, so isChecked changes are visible through
        // both this list and dataList.
        val applyInfoList = ArrayList<ApplyInfo>()
        applyInfoList.addAll(dataList ?: emptyList())

        val numberSheetSubscribeModel = NumberSharesSubscribeModel(
            subscriptionState.applyAmount,
            applyIpoDetailInfo.moneyType ?: "",
            ipoBalanceData.ipoBalanceInfo?.enableBalance ?: "",
            applyIpoDetailInfo.issuePrice ?: "",
            applyIpoDetailInfo.ipoType ?: "",
            subscriptionState.ipoMethod,
            true,
            applyInfoList,
            dataList ?: emptyList(),
            interest,
            marginApplyFee,
            cashApplyFee,
            subscriptionState.scaleModel,
            ipoBaseInfoModel,
            cashAmount,
            financingAmount
        )

        // The zero-cost flag and amount set here can be overwritten by querySubscriptionInfo for
        // ipoType "1".
        val subscriptionInfo = SubscriptionInfo(
            subscriptionState.applyAmount,
            subscriptionState.applyVol,
            applyIpoDetailInfo.internetCutoffTime ?: "",
            applyIpoDetailInfo.financingCutoffTime ?: "",
            applyIpoDetailInfo.currentSystemTime ?: "",
            applyIpoDetailInfo.ipoType ?: "",
            applyIpoDetailInfo.bookAmount ?: "",
            applyIpoDetailInfo.moneyType ?: "",
            scaleModelList,
            subscriptionState.ipoMethod,
            subscriptionState.scaleModel,
            subscriptionState.subscriptionType,
            couponModel,
            true,
            BigDecimal.ZERO,
            subscriptionState.lastCoupon,
            isZeroCostEnabled = ipoBaseInfoModel.isZeroCostSupported,
            zeroCostAmount = NumberParseUtils.parseBigDecimal(ipoBaseInfoModel.zeroCostAmount),
            discountPackages = ipoBaseInfoModel.discountPackages,
            minSubscriptionAmount = applyIpoDetailInfo.minAmountSF ?: ""
        )

        // The selected discount package is the first one with isSelected, which at this point is
        // the first package.
        val ipoFeeDetailModel = IpoFeeDetailModel(
            subscriptionState.ipoMethod,
            subscriptionState.subscriptionType,
            applyIpoDetailInfo.moneyType ?: "",
            subscriptionState.applyAmount,
            marginApplyFeeText,
            marginApplyFee,
            subscriptionState.scaleModel.ratioValue,
            interest,
            ipoBaseInfoModel.interestRate,
            cashApplyFeeText,
            cashApplyFee,
            null,
            ipoBaseInfoModel.discountPackages.firstOrNull { it.isSelected }
        )

        val ipoTipsModel = IpoTipsModel(
            subscriptionState.ipoMethod,
            subscriptionDeadline = applyIpoDetailInfo.internetCutoffTime ?: "",
            financingDeadline = applyIpoDetailInfo.financingCutoffTime ?: ""
        )

        val ipoSubscribeModel = IpoSubscribeBundle(
            numberSheetSubscribeModel,
            subscriptionInfo,
            ipoFeeDetailModel,
            ipoTipsModel,
            ipoBaseInfoModel
        )
        return ipoSubscribeModel
    }

    /**
     * Coroutine failures, including a null from the forced unwraps below, become Status.Failure.
     * viewModelScope runs on the main thread, which is why setting value directly is allowed here.
     */
    fun querySubscriptionInfo(
        stockName: String,
        stockType: String,
        marketCode: String,
        stockCode: String
    ) {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            statusData.value = Status.Failure(throwable)
        }) {
            statusData.value = Status.Loading
            TradeApplyIpoDetailRequest(
                MiddlewareManager.userProtocol.getToken(),
                MiddlewareManager.userProtocol.getUserId(),
                MiddlewareManager.userProtocol.getClientId(),
                marketCode,
                stockCode,
                "0"
            )
            // Only this request's response feeds the model. The detail, the balance and the coupon
            // lists are all derived from it.
            val request: BaseRequest<GotoApplySubParams> = GotoApplySubRequest()
            request.params = GotoApplySubParams(
                stockCode,
                MiddlewareManager.userProtocol.getAccountCode(),
                MiddlewareManager.userProtocol.getAccountType()
            )
            // await can be called repeatedly on the same Deferred and returns the same result each
            // time, so all three builders share one network response.
            val gotApplyDatail = async { TradeRepository.gotoApplySub(request) }

            val applyIpoDetailInfo: TradeApplyIpoDetailResponse.ApplyIpoDetailInfo? =
                buildApplyIpoDetail(stockName, stockType, stockCode, marketCode, gotApplyDatail.await())
            val ipoBalanceData: TradeIpoBalanceResponse.Data? = buildIpoBalance(gotApplyDatail.await())
            val couponModel: CouponLists? = createEmptyCouponModel(gotApplyDatail.await())

            val ipoSubscribeModel: IpoSubscribeBundle
            // For ipoType "1", a single financing package is synthesized from the detail's min/max
            // amounts, financing amount and deposit rate, and the bundle then gets zero-cost and
            // financing data.
            if ((applyIpoDetailInfo?.ipoType ?: "") == "1") {
                val coupons = ArrayList<DiscountPackageResp.Coupons>()
                coupons.add(
                    DiscountPackageResp.Coupons(
                        applyIpoDetailInfo?.minAmountSF,
                        applyIpoDetailInfo?.maxAmountSF,
                        "",
                        "",
                        applyIpoDetailInfo?.compFinancingAmount,
                        applyIpoDetailInfo?.depositRate,
                        applyIpoDetailInfo?.maxAmountSF,
                        ""
                    )
                )
                val discountPackageData = DiscountPackageResp.Data(coupons, "", false, "", false, "", "")
                val enableZeroCost = discountPackageData.enableZeroCost ?: false
                if (enableZeroCost) {
                    discountPackageData.maxFinanceRate?.let {
                        applyIpoDetailInfo?.depositRate = it
                    }
                }
                ipoSubscribeModel = buildSubscribeModel(
                    applyIpoDetailInfo!!,
                    ipoBalanceData!!,
                    couponModel!!,
                    discountPackageData
                )
                // 未返回剩余活动次数时视为仍有次数
                val hasRemainActivity =
                    NumberParseUtils.parseInt(applyIpoDetailInfo?.remainActivityCount, 0) > 0 ||
                        applyIpoDetailInfo?.remainActivityCount == null
                // Zero-cost is offered only when it is enabled, the without-principal coupon list
                // is non-empty, and activities remain. All three must hold.
                ipoSubscribeModel.subscriptionInfo.isZeroCostEnabled = enableZeroCost &&
                    ipoSubscribeModel.subscriptionInfo.couponModel.withOutPrincipalCouponList.isNotEmpty() &&
                    hasRemainActivity
                ipoSubscribeModel.subscriptionInfo.zeroCostAmount =
                    NumberParseUtils.parseBigDecimal(discountPackageData.zeroCostAmount)
                val financingModel = FinancingAmountModel(
                    applyIpoDetailInfo?.compFinancingAmount ?: "",
                    applyIpoDetailInfo?.compFinancingSurplus ?: "",
                    applyIpoDetailInfo?.minAmountSF ?: ""
                )
                ipoSubscribeModel.financingModel = financingModel
            } else {
                ipoSubscribeModel = buildSubscribeModel(
                    applyIpoDetailInfo!!,
                    ipoBalanceData!!,
                    couponModel!!,
                    null
                )
            }

            // The default method is chosen only for a NEW subscription type. Other types keep the
            // method already stored in subscriptionState.
            if (subscriptionState.subscriptionType == OriginalSubscriptionType.NEW) {
                // A missing or non-numeric financing cutoff parses as Long.MAX_VALUE and so never
                // blocks margin, while a missing current time parses as 0. For example, a cutoff
                // of 1000 with a system time of 900 allows margin, and with a system time of 1100
                // it falls back to cash.
                val marginAvailable = NumberParseUtils.toLongOrDefault(
                    ipoSubscribeModel.subscriptionInfo.financingCutoffTime,
                    Long.MAX_VALUE
                ) >= NumberParseUtils.toLongOrDefault(ipoSubscribeModel.subscriptionInfo.currentSystemTime, 0L)
                if ((applyIpoDetailInfo.ipoType ?: "") == "1" && marginAvailable) {
                    subscriptionState.ipoMethod = SubscriptionMethod.MarginSubscription
                } else {
                    subscriptionState.ipoMethod = SubscriptionMethod.CashSubscription
                }
            }

            // Must be assigned before updateSubscriptionMethod, which reads mIpoSubscribeModel.
            // The bundle is published and Success is set only after the method has been applied.
            mIpoSubscribeModel = ipoSubscribeModel
            updateSubscriptionMethod(subscriptionState.ipoMethod)
            subscribeModelData.value = mIpoSubscribeModel
            statusData.value = Status.Success
        }
    }

    /**
     * Takes effect only on the next buildSubscribeModel or buildApplyIpoDetail call. It does not
     * change the current bundle.
     */
    fun setRatio(ratio: BigDecimal) {
        this.ratio = ratio
    }

    // 修改认购数量与认购金额
    fun selectCouponItem(itemModel: ApplyInfo?) {
        // 同步状态
        subscriptionState.applyVol = NumberParseUtils.parseLong(itemModel?.applyVol, 0L)
        // A null item, or unparseable text, resets the volume to 0 and the amount to ZERO.
        subscriptionState.applyAmount =
            NumberParseUtils.parseBigDecimal(itemModel?.applyAmount) ?: BigDecimal.ZERO

        // Rebuilding the options does not change subscriptionState.scaleModel, so the previously
        // chosen scale stays in effect even if it is absent from the new list.
        val scaleModelList = SubscriptionHelper.buildScaleModels(
            subscriptionState.applyAmount,
            NumberParseUtils.parseBigDecimal(mIpoSubscribeModel.ipoBaseInfoModel.depositRate) ?: BigDecimal.ZERO
        )
        subscriptionState.scaleModelList.clear()
        subscriptionState.scaleModelList.addAll(scaleModelList)

        // 更新页面
        recalculateSubscription()
    }

    /**
     * The given model is stored as it is and is not checked against scaleModelList.
     */
    fun onScaleSelected(scaleModel: ScaleModel) {
        // 选择融资比例
        subscriptionState.scaleModel = scaleModel

        // 触发页面更新
        recalculateSubscription()
    }

    /**
     * Requires a loaded bundle. The helper calls refresh apply-status and subscription info for
     * the new method first, then the checked tier is re-selected, and the models are recalculated
     * and re-published.
     */
    fun updateSubscriptionMethod(ipoMethod: SubscriptionMethod) {
        subscriptionState.ipoMethod = ipoMethod
        val model = mIpoSubscribeModel
        SubscriptionHelper.refreshApplyStatus(
            ipoMethod,
            model.numberSharesSubscribeModel,
            model.subscriptionInfo.discountPackages,
            model.subscriptionInfo.internetCutoffTime
        )
        SubscriptionHelper.refreshSubscriptionInfo(
            model.subscriptionInfo.discountPackages,
            model.numberSharesSubscribeModel,
            model.subscriptionInfo
        )
        // 沿用当前已勾选的认购数量
        selectCouponItem(mIpoSubscribeModel.numberSharesSubscribeModel.applyInfoList.firstOrNull { it.isChecked })
        // Marks the quantity model as changed for the observers of the next published value.
        mIpoSubscribeModel.numberSharesSubscribeModel.isUpdated = true
        recalculateSubscription()
    }

    /**
     * Re-runs the calculation and re-publishes the same bundle without changing any choice.
     */
    fun refresh() {
        recalculateSubscription()
    }

    /**
     * Re-applies the current method so that the helper refresh steps run again with the current
     * data.
     */
    fun resetSubscriptionMethod() {
        val ipoMethod = this.subscriptionState.ipoMethod
        updateSubscriptionMethod(ipoMethod)
    }

    // 按当前认购方式重新计算费用与利息，并同步到各展示模型
    fun recalculateSubscription() {
        // Mutates the objects inside the existing bundle instead of creating a new one, so any
        // holder of these objects sees the new values.
        val model = mIpoSubscribeModel
        // The coupon is looked up from the current method and subscription type. The
        // discount-package method gets no coupon.
        val couponCard = getCouponCard(model.subscriptionInfo.couponModel)

        // Only the fee of the active method gets the coupon. For example, under margin the cash
        // fee is computed without one.
        val (cashApplyFeeText, cashApplyFee) = SubscriptionHelper.calculateApplyFee(
            applyFeeInfo?.clientApplyFee ?: "",
            applyFeeInfo?.applyFee ?: "",
            if (subscriptionState.ipoMethod == SubscriptionMethod.CashSubscription) couponCard else null
        )
        val (marginApplyFeeText, marginApplyFee) = SubscriptionHelper.calculateApplyFee(
            applyFeeInfo?.financingClientApplyFee ?: "",
            applyFeeInfo?.financingApplyFee ?: "",
            if (subscriptionState.ipoMethod == SubscriptionMethod.MarginSubscription) couponCard else null
        )

        var cashAmount = BigDecimal(1)
        var financingAmount = BigDecimal(1)
        var interest = BigDecimal(1)
        // Uses the same rounding as buildSubscribeModel. For example, 10000 × 0.9 gives 9000.00
        // financed and 1000.00 cash. For a cash subscription, all three stay at 1.
        if (subscriptionState.ipoMethod != SubscriptionMethod.CashSubscription) {
            financingAmount = subscriptionState.applyAmount
                .multiply(subscriptionState.scaleModel.ratioValue)
                .setScale(2, RoundingMode.HALF_UP)
            cashAmount = subscriptionState.applyAmount.subtract(financingAmount)
            val ipoBaseInfoModel = model.ipoBaseInfoModel
            interest = SubscriptionHelper.calculateInterest(
                ipoBaseInfoModel,
                financingAmount,
                model.ipoBaseInfoModel.interestRate.toBigDecimalOrNull() ?: interest
            )
        }

        val numberSharesModel = model.numberSharesSubscribeModel
        numberSharesModel.applyAmount = subscriptionState.applyAmount
        numberSharesModel.ipoMethod = subscriptionState.ipoMethod
        numberSharesModel.scaleModel = subscriptionState.scaleModel
        numberSharesModel.financingInterest = interest
        numberSharesModel.cashApplyFee = cashApplyFee
        numberSharesModel.marginApplyFee = marginApplyFee
        numberSharesModel.cashAmount = cashAmount
        numberSharesModel.financingAmount = financingAmount

        val subscriptionInfo = model.subscriptionInfo
        subscriptionInfo.ipoMethod = subscriptionState.ipoMethod
        subscriptionInfo.subscriptionAmount = subscriptionState.applyAmount
        subscriptionInfo.subscriptionNumber = subscriptionState.applyVol
        subscriptionInfo.scaleModel = subscriptionState.scaleModel
        subscriptionInfo.subscriptionType = subscriptionState.subscriptionType
        // Assigns the state's own list object, so later clear/addAll calls on it change this list
        // as well.
        subscriptionInfo.scaleModelList = subscriptionState.scaleModelList

        val ipoFeeDetailModel = model.ipoFeeDetailModel
        ipoFeeDetailModel.ipoMethod = subscriptionState.ipoMethod
        ipoFeeDetailModel.applyAmount = subscriptionState.applyAmount
        ipoFeeDetailModel.subscriptionType = subscriptionState.subscriptionType
        ipoFeeDetailModel.ratio = subscriptionState.scaleModel.ratioValue
        ipoFeeDetailModel.financingInterest = interest
        ipoFeeDetailModel.couponCard = couponCard
        ipoFeeDetailModel.cashApplyFee = cashApplyFee
        ipoFeeDetailModel.marginApplyFee = marginApplyFee
        ipoFeeDetailModel.discountPackage = model.ipoBaseInfoModel.discountPackages.firstOrNull { it.isSelected }

        model.ipoTipsModel.ipoMethod = subscriptionState.ipoMethod
        // setValue re-dispatches even though the bundle is the same instance, so observers
        // refresh. It must run on the main thread.
        subscribeModelData.value = model
    }

    fun getApplyStatus() = applyStatus

    /**
     * Read-only view of subscribeModelData.
     */
    fun getSubscribeModel() = subscribeModel

    fun getStatus() = status

    /**
     * Returns the live state object. Changes a caller makes to it bypass recalculateSubscription
     * until one of the update methods runs.
     */
    fun getSubscriptionState() = subscriptionState

    /**
     * Flattens the bundle into the dialog's trade model. BigDecimal values become Double here, so
     * the apply request built later carries Double text rather than exact decimals.
     */
    fun showIpoApplyDialog(
        context: Context,
        model: IpoSubscribeBundle,
        supportFragmentManager: FragmentManager
    ) {
        val isCash =
            model.subscriptionInfo.ipoMethod == SubscriptionMethod.CashSubscription
        val stockName = model.ipoBaseInfoModel.stockName
        val stockCode = model.ipoBaseInfoModel.stockCode
        val moneyType = model.ipoFeeDetailModel.moneyType
        // Only the fee of the method shown in subscriptionInfo goes to the dialog.
        val applyFee =
            (if (isCash) model.ipoFeeDetailModel.cashApplyFee else model.ipoFeeDetailModel.marginApplyFee).toDouble()
        val financingInterest = model.numberSharesSubscribeModel.financingInterest.toDouble()
        val ipoMethod = model.subscriptionInfo.ipoMethod
        val applyVol = model.subscriptionInfo.subscriptionNumber
        val applyAmount = model.subscriptionInfo.subscriptionAmount.toDouble()
        val ratio = model.ipoFeeDetailModel.ratio.toDouble()
        val baseTradeInfo: BaseTradeDialogDisplayInfo = TradeDialogFactory.createBaseDisplayInfo(context)
        val cashAmount = model.numberSharesSubscribeModel.cashAmount.toDouble()
        val financingAmount = model.numberSharesSubscribeModel.financingAmount.toDouble()
        val tradeParams = IPOApplyTradeModel(
            "",
            stockName,
            stockCode,
            "",
            moneyType,
            applyFee,
            financingInterest,
            ipoMethod,
            applyVol,
            applyAmount,
            0,
            "",
            ratio,
            null,
            null,
            "",
            false,
            baseTradeInfo,
            null,
            cashAmount,
            financingAmount
        )

        // The confirm callback hands the entered password and the dialog to applySubRequest. The
        // cancel callback does nothing.
        IPOApplyDialog.show(
            supportFragmentManager,
            tradeParams,
            { dialog, pwd ->
                applySubRequest(tradeParams, pwd, dialog)
            },
            {}
        )
    }

    /**
     * The password is encrypted while the request is built. An exception at that stage, for
     * example from encryption, skips the dismissal and posts Failure. Otherwise the dialog is
     * dismissed and Success is posted.
     */
    fun applySubRequest(
        ipoApplyTradeModel: IPOApplyTradeModel,
        pwd: String,
        ipoApplyDialog: IPOApplyDialog
    ) = viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
        applyStatus.postValue(Status.Failure(throwable))
    }) {
        val requestBody = buildApplySubRequest(
            ipoApplyTradeModel,
            pwd,
            "0"
        )


        // 返回成功的回调
        ipoApplyDialog.dismiss()
        applyStatus.postValue(
            Status.Success

        )
    }

    /**
     * Every list starts empty, so in this flow no coupon can be checked and getCouponCard yields
     * null unless a lastCoupon applies.
     */
    fun createEmptyCouponModel(gotoApplyDetail: GotoApplyDetail): CouponLists {
        // 现金券列表与免本金券列表共用同一个列表
        val couponList = ArrayList<CouponCard>()
        return CouponLists(
            couponList,
            ArrayList(),
            couponList
        )
    }

    /**
     * Adapts the apply response into the older detail type. enableFinanceApply becomes "1" or "0",
     * numeric amounts become text through toString, and some missing strings become "". The
     * current ratio is included, so setRatio should be called before this runs.
     */
    fun buildApplyIpoDetail(
        stockName: String,
        stockType: String,
        stockCode: String,
        marketCode: String,
        gotoApplyDetail: GotoApplyDetail
    ): TradeApplyIpoDetailResponse.ApplyIpoDetailInfo {
        val isFinancing = if (gotoApplyDetail.enableFinanceApply) "1" else "0"
        return TradeApplyIpoDetailResponse.ApplyIpoDetailInfo(
            stockCode,
            stockName,
            "",
            marketCode,
            stockType,
            gotoApplyDetail.currency,
            gotoApplyDetail.handlingCharge,
            gotoApplyDetail.issuePrice,
            gotoApplyDetail.dateendsSf,
            gotoApplyDetail.internetCutofftime,
            gotoApplyDetail.financingCutofftime,
            gotoApplyDetail.sysDate,
            isFinancing,
            gotoApplyDetail.compFinancingAmount.toString(),
            gotoApplyDetail.compFinancingSurplus.toString(),
            ratio.toString(),
            gotoApplyDetail.applicationfeeSf,
            gotoApplyDetail.interestRate,
            gotoApplyDetail.datebeginsSf ?: "",
            gotoApplyDetail.dateendsSf,
            gotoApplyDetail.minamountSf ?: "",
            gotoApplyDetail.maxamountSf ?: "",
            gotoApplyDetail.minFinancingInterest ?: "",
            gotoApplyDetail.handlingCharge.toString(),
            gotoApplyDetail.applicationfeeSf ?: "",
            gotoApplyDetail.maxamountSf ?: "",
            gotoApplyDetail.discount,
            gotoApplyDetail.levelsNumber
        )
    }

    /**
     * Builds a balance whose breakdown holds exactly one broker entry, taken from the response,
     * and one wealth-management entry, which carries only the currency.
     */
    fun buildIpoBalance(gotoApplyDetail: GotoApplyDetail): TradeIpoBalanceResponse.Data {
        val ipoBalanceInfo = TradeIpoBalanceResponse.IpoBalanceInfo(
            gotoApplyDetail.ipoLoanBalance,
            gotoApplyDetail.enableBalance,
            "",
            gotoApplyDetail.handlingCharge,
            gotoApplyDetail.compFinancingAmount.toString(),
            gotoApplyDetail.currency
        )
        val breakdownBrokerList = mutableListOf<TradeIpoBalanceResponse.BreakdownBroker>()
        val breakdownWmList = mutableListOf<TradeIpoBalanceResponse.BreakdownWm>()

        val breakdownBroker = TradeIpoBalanceResponse.BreakdownBroker(
            gotoApplyDetail.depositRate.toString(),
            gotoApplyDetail.enableBalance,
            gotoApplyDetail.compFinancingAmount.toString(),
            gotoApplyDetail.handlingCharge,
            gotoApplyDetail.ipoLoanBalance,
            gotoApplyDetail.currency
        )
        val breakdownWm = TradeIpoBalanceResponse.BreakdownWm(
            gotoApplyDetail.currency,
            "",
            "",
            "",
            "",
            ""
        )
        breakdownBrokerList.add(breakdownBroker)
        breakdownWmList.add(breakdownWm)

        val breakdown = TradeIpoBalanceResponse.Breakdown(
            breakdownBrokerList,
            breakdownWmList
        )
        val data = TradeIpoBalanceResponse.Data(
            "",
            "",
            ipoBalanceInfo,
            breakdown
        )
        return data
    }

    /**
     * A saved lastCoupon is reused only when the original subscription type matches the method.
     * For example, a cash method with type CASH and a non-null lastCoupon returns lastCoupon,
     * while a cash method with type NEW returns the first checked cash coupon, or null.
     */
    fun getCouponCard(couponModel : CouponLists): CouponCard? {
        val selectedCouponCard = when (subscriptionState.ipoMethod) {
            SubscriptionMethod.WithoutPrincipalSubscription -> {
                couponModel.withOutPrincipalCouponList.firstOrNull { it.isChecked }
            }

            SubscriptionMethod.MarginSubscription -> {
                if (subscriptionState.subscriptionType == OriginalSubscriptionType.MARGIN && subscriptionState.lastCoupon != null) {
                    subscriptionState.lastCoupon
                } else {
                    couponModel.marginCouponList.firstOrNull { it.isChecked }
                }
            }

            SubscriptionMethod.CashSubscription -> {
                if (subscriptionState.subscriptionType == OriginalSubscriptionType.CASH && subscriptionState.lastCoupon != null) {
                    subscriptionState.lastCoupon
                } else {
                    couponModel.cashCouponList.firstOrNull { it.isChecked }
                }
            }

            SubscriptionMethod.DiscountPackageSubscription -> {
                null
            }
        }
        return selectedCouponCard
    }

    /**
     * The password is RSA-encrypted through RSAUtil before it goes into the params. All amounts
     * are sent as Double text.
     */
    private fun buildApplySubRequest(
        tradePageParams: IPOApplyTradeModel,
        tradePassword: String, type: String
    ): ApplySubRequest {
        val request = ApplySubRequest()
        val stockCode = tradePageParams.stockCode
        val accountCode = MiddlewareManager.userProtocol.getAccountCode()
        val accountType = MiddlewareManager.userProtocol.getAccountType()
        val applyVol = tradePageParams.applyVol
        val applyAmount = tradePageParams.applyAmount.toString()
        // Type "0" sends marginUseCash + marginValue as the cash amount. For example, 1000.0 and
        // 9000.0 give "10000.0". Any other type adds cashAmount, marginValue and
        // marginTotalInterest.
        val cashAmount = when (type) {
            "0" -> {
                (tradePageParams.marginUseCash + tradePageParams.marginValue).toString()
            }

            else -> {
                (tradePageParams.cashAmount + tradePageParams.marginValue + tradePageParams.marginTotalInterest).toString()
            }
        }

        val financingAmount = tradePageParams.marginValue.toString()
        val marginUseCash = tradePageParams.marginUseCash.toString()
        val interestAmount = tradePageParams.marginTotalInterest.toString()
        val tradePwd = RSAUtil.encrypt(tradePassword)
        val params = ApplySubParams(
            stockCode,
            accountCode,
            accountType,
            applyVol,
            type,
            applyAmount,
            cashAmount,
            financingAmount,
            marginUseCash,
            interestAmount,
            tradePwd
        )
        request.params = params
        return request
    }
}
