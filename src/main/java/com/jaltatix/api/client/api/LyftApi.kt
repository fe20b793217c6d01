/*
 * Maps the wallet's account, transfer, ATM, rewards, bill-pay, savings, backup-balance,
 * spend-insight, support and e-transfer operations onto `/v6` endpoints, one method per endpoint.
 * Each method chooses the HTTP verb, interpolates identifiers into the path, and may build a query
 * from named pairs through the inherited `query` or forward an untyped body. Everything then goes
 * to the inherited `call`, and the result is taken as the declared return type. No method keeps
 * state, so sequences such as adding a recipient, verifying its OTP and then sending money are not
 * enforced here. Two parallel spend-insight families live under spend-insights and
 * spending-insights, and import aliases keep their clashing response names apart.
 */
package com.jaltatix.api.client.api

import com.jaltatix.api.client.infrastructure.ApiClient
import com.jaltatix.api.client.infrastructure.RequestMethod.DELETE
import com.jaltatix.api.client.infrastructure.RequestMethod.GET
import com.jaltatix.api.client.infrastructure.RequestMethod.POST
import com.jaltatix.api.client.infrastructure.RequestMethod.PUT
import com.jaltatix.api.client.model.AccountStatementsResponse
import com.jaltatix.api.client.model.AddCertifiedBillPayeeResponse
import com.jaltatix.api.client.model.AddCustomBillPayeeResponseData
import com.jaltatix.api.client.model.AtmLocation
import com.jaltatix.api.client.model.BackupBalanceEligibilityResponse
import com.jaltatix.api.client.model.BannersResponse
import com.jaltatix.api.client.model.BenefitTile
import com.jaltatix.api.client.model.BillPayee
import com.jaltatix.api.client.model.BillPayeeLimitResponseData
import com.jaltatix.api.client.model.BillPayeesResponseData
import com.jaltatix.api.client.model.BillPaymentHistoryResponseData
import com.jaltatix.api.client.model.CardlessATMLimitsResponse
import com.jaltatix.api.client.model.CardlessWithdrawalResponse
import com.jaltatix.api.client.model.CardlessWithdrawalTransactionDetailsResponse
import com.jaltatix.api.client.model.CashAdvanceListResponse
import com.jaltatix.api.client.model.CashAdvanceResponse
import com.jaltatix.api.client.model.ChatBotUrlResponse
import com.jaltatix.api.client.model.EditACHRecipientResponse
import com.jaltatix.api.client.model.EditCustomBillPayeeResponse
import com.jaltatix.api.client.model.ETransferInfoResponse
import com.jaltatix.api.client.model.ETransferMoneyResponse
import com.jaltatix.api.client.model.ETransferRecipientInfoResponse
import com.jaltatix.api.client.model.ETransferRecipientListResponse
import com.jaltatix.api.client.model.GenericResponse
import com.jaltatix.api.client.model.GetACHRecipientResponse
import com.jaltatix.api.client.model.GetACHRecipientsResponse
import com.jaltatix.api.client.model.GetAchTransferInfoResponse
import com.jaltatix.api.client.model.GetBalanceResponse
import com.jaltatix.api.client.model.GetOCTCardResponse
import com.jaltatix.api.client.model.HouseOffersResponseData
import com.jaltatix.api.client.model.MerchantLocationResponse
import com.jaltatix.api.client.model.MoneyTransferRecipientDataItem
import com.jaltatix.api.client.model.MoneyTransferRecipientResponseData
import com.jaltatix.api.client.model.MoneyTransferRecipientsResponseData
import com.jaltatix.api.client.model.OCTGetAllCardResponse
import com.jaltatix.api.client.model.OctFraudDetectedCheckResponse
import com.jaltatix.api.client.model.receivemoney.ReceiveMoneyResponse
import com.jaltatix.api.client.model.OctCardResponse
import com.jaltatix.api.client.model.OverdraftResponse
import com.jaltatix.api.client.model.PaybackCashAdvanceResponse
import com.jaltatix.api.client.model.PayoutDescriptionResponse
import com.jaltatix.api.client.model.PurseTransactionsResponseData
import com.jaltatix.api.client.model.PursesResponseData
import com.jaltatix.api.client.model.RewardBalanceResponseData
import com.jaltatix.api.client.model.RewardInfoResponse
import com.jaltatix.api.client.model.RewardRestrictionStatusResponse
import com.jaltatix.api.client.model.RewardSummaryResponse
import com.jaltatix.api.client.model.RewardTransactionFiltersResponse
import com.jaltatix.api.client.model.RewardTransactionResponse
import com.jaltatix.api.client.model.SendACHPaymentResponse
import com.jaltatix.api.client.model.SendBillPaymentResponseData
import com.jaltatix.api.client.model.SendMoneyInfoResponseData
import com.jaltatix.api.client.model.SendMoneyTransferResponse
import com.jaltatix.api.client.model.SendOCTCardTransferResponse
import com.jaltatix.api.client.model.SpendInsightsCategoriesResponse
import com.jaltatix.api.client.model.SpendInsightsDashboardResponse
import com.jaltatix.api.client.model.SpendInsightsTransactionsResponseData
import com.jaltatix.api.client.model.SpendingInsightsBreakdownResponse
import com.jaltatix.api.client.model.SpendingInsightsResponse
import com.jaltatix.api.client.model.SupportResponse
import com.jaltatix.api.client.model.TakeCashAdvanceResponse
import com.jaltatix.api.client.model.TaxFormListResponse
import com.jaltatix.api.client.model.TaxFormResponse
import com.jaltatix.api.client.model.TransactionDetailResponseData
import com.jaltatix.api.client.model.TransactionResponse
import com.jaltatix.api.client.model.TransactionTypeFiltersResponseData
import com.jaltatix.api.client.model.TransferLimitDetail
import com.jaltatix.api.client.model.TransferMoneyResponseData
import com.jaltatix.api.client.model.UpdateOCTCardAliasResponse
import com.jaltatix.api.client.model.autosavings.AutoSavingInfoResponse
import com.jaltatix.api.client.model.avibra.AvibraBenefitStatusResponse
import com.jaltatix.api.client.model.balance_protect.BalanceProtectEligibilityResponse
import com.jaltatix.api.client.model.goal.target.GoalTargetResponse
import com.jaltatix.api.client.model.highsavings.HighSavingsBalanceResponse
import com.jaltatix.api.client.model.highsavings.HighSavingsTransactionsResponse
import com.jaltatix.api.client.model.highsavings.HighSavingsUserInfoResponse
import com.jaltatix.api.client.model.rewards.DoshRewardsAuthResponse
import com.jaltatix.api.client.model.rewards.RewardBannerResponse
import com.jaltatix.api.client.model.rewards.RewardTransactionSummaryGroupedResponse
import com.jaltatix.api.client.model.spendinsights.SpendingInsightsCategoriesResponse
import com.jaltatix.api.client.model.spendinsights.SpendingInsightsDashboardResponse
import com.jaltatix.api.client.model.spendinsights.SpendingInsightsTransactionsResponse
import com.jaltatix.api.client.model.upc.PayoutsHistoryResponse
import com.jaltatix.api.client.model.upside.UpsideClaimSuccessResponse
import com.jaltatix.api.client.model.upside.UpsideOfferHistoryResponseData
import com.jaltatix.api.client.model.upside.UpsideOfferLimitResponse
import com.jaltatix.api.client.model.upside.UpsidePerkTilesResponse
import org.threeten.bp.LocalDate
import com.jaltatix.api.client.model.spendinsights.SpendingInsightsBreakdownResponse as SpendingInsightsBreakdownResponseDD
import com.jaltatix.api.client.model.spendinsights.SpendingInsightsResponse as SpendingInsightsResponseDD

/**
 * The wallet's own calls: account, transactions, money moves, ATMs, rewards and offers, bill pay,
 * savings, backup balance, spend insights and support.
 */
class LyftApi(val basePath: String) : ApiClient(basePath) {
    fun getBalances(): GetBalanceResponse = call(GET, "/v6/account/balances")
    /**
     * Dates are passed as LocalDate objects, and their text form is left to `query`. The range is
     * not checked here, so an end date before the start date reaches the server unchanged.
     */
    fun getTransactions(start: LocalDate, end: LocalDate, status: String): TransactionResponse =
        call(GET, "/v6/transactions", query = query("start_date" to start, "end_date" to end, "status" to status))
    fun getTransactionFilters(): TransactionTypeFiltersResponseData = call(GET, "/v6/transactions/filters")
    fun getTransactionDetails(id: String): TransactionDetailResponseData = call(GET, "/v6/transactions/$id")
    /**
     * An empty map is posted as the body rather than omitted. The same empty body is used by both
     * OTP resends, unclaimUpsideOffer, sendETransferRecipientOtp and cancelETransfer.
     */
    fun cancelTransaction(id: String): GenericResponse = call(POST, "/v6/transactions/$id/cancel", mapOf<String, Any>())
    fun getPayoutDescription(refId: String): PayoutDescriptionResponse = call(GET, "/v6/payouts/$refId/description")
    /**
     * This and getOctTransferDetails read a transaction by the same `id` as getTransactionDetails,
     * but under a type-specific sub-path. The OCT variant reuses TransactionDetailResponseData,
     * while the cardless variant has its own model.
     */
    fun getCardlessWithdrawalDetails(id: String): CardlessWithdrawalTransactionDetailsResponse = call(GET, "/v6/transactions/$id/cardless-withdrawal")
    fun getOctTransferDetails(id: String): TransactionDetailResponseData = call(GET, "/v6/transactions/$id/oct-transfer")
    /**
     * Unlike getTransactions, payouts are filtered only by the date range, with no status value.
     */
    fun getPayouts(start: LocalDate, end: LocalDate): PayoutsHistoryResponse =
        call(GET, "/v6/payouts", query = query("start_date" to start, "end_date" to end))
    fun getStatements(): AccountStatementsResponse = call(GET, "/v6/account/statements")

    /**
     * Two recipient families with parallel add, edit, delete and send calls start here:
     * send-money, which uses ACH-named models, and money-transfer from getTransferRecipients on.
     * Each family has its own paths and response types.
     */
    fun getRecipients(): GetACHRecipientsResponse = call(GET, "/v6/send-money/recipients")
    fun getRecipient(ting: String): GetACHRecipientResponse = call(GET, "/v6/send-money/recipients/$ting")
    /**
     * Adding a recipient returns the same GetACHRecipientResponse type as reading one, unlike
     * editRecipient, which has its own model.
     */
    fun addRecipient(request: Any): GetACHRecipientResponse = call(POST, "/v6/send-money/recipients", request)
    fun editRecipient(ting: String, request: Any): EditACHRecipientResponse = call(PUT, "/v6/send-money/recipients/$ting", request)
    /**
     * The DELETE sends no body and no query; the recipient is named only by the `ting` path
     * segment.
     */
    fun deleteRecipient(ting: String): GenericResponse = call(DELETE, "/v6/send-money/recipients/$ting")
    fun getSendMoneyInfo(): SendMoneyInfoResponseData = call(GET, "/v6/send-money/info")
    /**
     * The recipient goes in the path, and everything else about the payment travels in the untyped
     * `request`.
     */
    fun sendMoney(ting: String, request: Any): SendACHPaymentResponse = call(POST, "/v6/send-money/recipients/$ting/transfers", request)
    /**
     * Resend posts an empty map, while verify forwards the caller's body, so whatever verification
     * needs must be carried in `request`.
     */
    fun resendRecipientOtp(ting: String): GenericResponse = call(POST, "/v6/send-money/recipients/$ting/otp/resend", mapOf<String, Any>())
    fun verifyRecipientOtp(ting: String, request: Any): GenericResponse = call(POST, "/v6/send-money/recipients/$ting/otp/verify", request)
    fun getTransferRecipients(): MoneyTransferRecipientsResponseData = call(GET, "/v6/money-transfer/recipients")
    fun addTransferRecipient(request: Any): MoneyTransferRecipientResponseData = call(POST, "/v6/money-transfer/recipients", request)
    /**
     * Update returns a single MoneyTransferRecipientDataItem, whereas add returns the wrapping
     * MoneyTransferRecipientResponseData.
     */
    fun updateTransferRecipient(ting: String, request: Any): MoneyTransferRecipientDataItem = call(PUT, "/v6/money-transfer/recipients/$ting", request)
    fun deleteTransferRecipient(ting: String): GenericResponse = call(DELETE, "/v6/money-transfer/recipients/$ting")
    fun getTransferInfo(): GetAchTransferInfoResponse = call(GET, "/v6/money-transfer/info")
    fun sendTransfer(ting: String, request: Any): SendMoneyTransferResponse = call(POST, "/v6/money-transfer/recipients/$ting/transfers", request)
    /**
     * The OCT card family mirrors the recipient pattern: list, read, add, alias update, delete, an
     * OTP resend with an empty body, OTP validation, limits and transfers, all keyed by the card's
     * `ting`.
     */
    fun getOctCards(): OCTGetAllCardResponse = call(GET, "/v6/oct/cards")
    fun getOctCard(ting: String): GetOCTCardResponse = call(GET, "/v6/oct/cards/$ting")
    fun addOctCard(request: Any): OctCardResponse = call(POST, "/v6/oct/cards", request)
    fun updateOctCardAlias(ting: String, request: Any): UpdateOCTCardAliasResponse = call(PUT, "/v6/oct/cards/$ting/alias", request)
    fun deleteOctCard(ting: String): GenericResponse = call(DELETE, "/v6/oct/cards/$ting")
    fun resendOctCardOtp(ting: String): GenericResponse = call(POST, "/v6/oct/cards/$ting/otp/resend", mapOf<String, Any>())
    fun validateOctCardOtp(ting: String, request: Any): GenericResponse = call(POST, "/v6/oct/cards/$ting/otp/validate", request)
    /**
     * The result is taken as a bare List of TransferLimitDetail, not a wrapper model. getAtms,
     * searchBillPayees, getBenefitTiles and getHouseOffers do the same.
     */
    fun getOctTransferLimits(): List<TransferLimitDetail> = call(GET, "/v6/oct/limits")
    fun sendOctTransfer(ting: String, request: Any): SendOCTCardTransferResponse = call(POST, "/v6/oct/cards/$ting/transfers", request)
    /**
     * The path sits under send-money, but the response is only a GenericResponse, with no
     * dedicated model.
     */
    fun getLocationRestrictions(): GenericResponse = call(GET, "/v6/send-money/location-restrictions")

    /**
     * `kind` becomes a path segment: kind "abc" with latitude 40.7 and longitude -74.0 gives
     * /v6/atms/abc with both coordinates as query values. `radius` may be null, and how `query`
     * handles a null value decides whether it is sent.
     */
    fun getAtms(kind: String, latitude: Double, longitude: Double, radius: Int?): List<AtmLocation> =
        call(GET, "/v6/atms/$kind", query = query("latitude" to latitude, "longitude" to longitude, "radius" to radius))
    fun getCardlessLimits(): CardlessATMLimitsResponse = call(GET, "/v6/cardless-withdrawals/limits")
    /**
     * The only input is the installation id, sent as installation_id. No withdrawal identifier is
     * needed to look up the outstanding one.
     */
    fun getOutstandingCardlessWithdrawal(installationId: String): CardlessWithdrawalResponse =
        call(GET, "/v6/cardless-withdrawals/outstanding", query = query("installation_id" to installationId))
    /**
     * Cancellation is a POST with a caller-supplied body on the withdrawal's `ting`, not a DELETE,
     * and it returns the same CardlessWithdrawalResponse as initiation.
     */
    fun cancelCardlessWithdrawal(ting: String, request: Any): CardlessWithdrawalResponse =
        call(POST, "/v6/cardless-withdrawals/$ting/cancel", request)
    fun initiateCardlessWithdrawal(request: Any): CardlessWithdrawalResponse = call(POST, "/v6/cardless-withdrawals", request)

    /**
     * `category` is nullable and passed to `query` as it is.
     */
    fun getRewardInfo(category: String?): RewardInfoResponse = call(GET, "/v6/rewards/info", query = query("category" to category))
    /**
     * The user id goes in the path, for example 7 gives /v6/users/7/rewards/balance, and the dates
     * go in the query. getRewardSummary below takes no user id.
     */
    fun getRewardBalance(userId: Long, start: LocalDate, end: LocalDate): RewardBalanceResponseData =
        call(GET, "/v6/users/$userId/rewards/balance", query = query("start_date" to start, "end_date" to end))
    fun getRewardSummary(): RewardSummaryResponse = call(GET, "/v6/rewards/summary")
    /**
     * Unlike getTransactions, `status` is nullable here.
     */
    fun getRewardTransactions(start: LocalDate, end: LocalDate, status: String?): RewardTransactionResponse =
        call(GET, "/v6/rewards/transactions", query = query("start_date" to start, "end_date" to end, "status" to status))
    fun getRewardTransactionFilters(): RewardTransactionFiltersResponse = call(GET, "/v6/rewards/transactions/filters")
    fun getRewardTransactionsGrouped(): RewardTransactionSummaryGroupedResponse = call(GET, "/v6/rewards/transactions/grouped")
    fun redeemReward(request: Any): GenericResponse = call(POST, "/v6/rewards/redeem", request)
    /**
     * Only `radius` is required. Latitude, longitude, category and origin may be null and are
     * passed to `query` unchanged, while customerId goes in the path.
     */
    fun getMerchantLocations(customerId: Long, latitude: Double?, longitude: Double?, category: String?, radius: Int, origin: String?): MerchantLocationResponse =
        call(GET, "/v6/users/$customerId/rewards/merchants", query = query(
            "latitude" to latitude, "longitude" to longitude, "category" to category, "radius" to radius, "origin" to origin
        ))
    fun getBenefitTiles(): List<BenefitTile> = call(GET, "/v6/rewards/benefit-tiles")
    fun getHouseOffers(): List<HouseOffersResponseData> = call(GET, "/v6/rewards/house-offers")
    /**
     * The timezone is sent as plain text under the name timezone, with no validation here;
     * getUpsideOfferLimit and getBanners pass it the same way.
     */
    fun getRewardsBanner(userId: Long, timezone: String): RewardBannerResponse =
        call(GET, "/v6/users/$userId/rewards/banner", query = query("timezone" to timezone))
    fun getRewardRestrictionStatus(): RewardRestrictionStatusResponse = call(GET, "/v6/rewards/restriction-status")
    fun enrollVse(request: Any): GenericResponse = call(POST, "/v6/rewards/vse-enrollment", request)
    fun getDoshAuthToken(): DoshRewardsAuthResponse = call(GET, "/v6/rewards/dosh/token")
    /**
     * Both filters are required strings, sent as the status and category query values.
     */
    fun getUpsideOffers(status: String, category: String): UpsideOfferHistoryResponseData =
        call(GET, "/v6/upside/offers", query = query("status" to status, "category" to category))
    /**
     * Claim and check-in forward a body on the offer's path. Unclaim posts an empty map instead.
     */
    fun claimUpsideOffer(offerId: String, request: Any): UpsideClaimSuccessResponse = call(POST, "/v6/upside/offers/$offerId/claim", request)
    fun unclaimUpsideOffer(offerId: String): GenericResponse = call(POST, "/v6/upside/offers/$offerId/unclaim", mapOf<String, Any>())
    fun checkInUpsideOffer(offerId: String, request: Any): GenericResponse = call(POST, "/v6/upside/offers/$offerId/check-in", request)
    fun getUpsideOfferLimit(timezone: String): UpsideOfferLimitResponse = call(GET, "/v6/upside/limits", query = query("timezone" to timezone))
    fun getPerksPills(): UpsidePerkTilesResponse = call(GET, "/v6/upside/perk-tiles")
    fun getAvibraBenefitStatus(): AvibraBenefitStatusResponse = call(GET, "/v6/avibra/benefit-status")
    fun getBanners(userId: Long, timezone: String): BannersResponse = call(GET, "/v6/users/$userId/banners", query = query("timezone" to timezone))

    fun getBillPayees(): BillPayeesResponseData = call(GET, "/v6/bill-pay/payees")
    /**
     * Both the name and the zip code are required and sent as name and zip_code. The result is a
     * bare list of BillPayee.
     */
    fun searchBillPayees(name: String, zipCode: String): List<BillPayee> =
        call(GET, "/v6/bill-pay/payees/search", query = query("name" to name, "zip_code" to zipCode))
    fun addCustomBillPayee(request: Any): AddCustomBillPayeeResponseData = call(POST, "/v6/bill-pay/payees", request)
    fun addCertifiedBillPayee(request: Any): AddCertifiedBillPayeeResponse = call(POST, "/v6/bill-pay/payees/certified", request)
    /**
     * Payee calls take the payee's `ting` on /bill-pay/payees.
     */
    fun editBillPayee(ting: String, request: Any): EditCustomBillPayeeResponse = call(PUT, "/v6/bill-pay/payees/$ting", request)
    fun removeBillPayee(ting: String): GenericResponse = call(DELETE, "/v6/bill-pay/payees/$ting")
    fun getBillPayeeLimit(ting: String): BillPayeeLimitResponseData = call(GET, "/v6/bill-pay/payees/$ting/limit")
    /**
     * sendBillPayment is keyed by the payee. editBillPayment and cancelBillPayment are keyed by a
     * payment's `ting` on /bill-pay/payments, and cancelling uses DELETE with no body.
     */
    fun sendBillPayment(ting: String, request: Any): SendBillPaymentResponseData = call(POST, "/v6/bill-pay/payees/$ting/payments", request)
    fun editBillPayment(ting: String, request: Any): SendBillPaymentResponseData = call(PUT, "/v6/bill-pay/payments/$ting", request)
    fun cancelBillPayment(ting: String): GenericResponse = call(DELETE, "/v6/bill-pay/payments/$ting")
    /**
     * These dates go out as from_date and to_date, not the start_date and end_date names used by
     * the transaction calls. getHysaTransactions uses the same names as this call.
     */
    fun getBillPaymentHistory(status: String, from: LocalDate, to: LocalDate): BillPaymentHistoryResponseData =
        call(GET, "/v6/bill-pay/payments", query = query("status" to status, "from_date" to from, "to_date" to to))

    fun getPurses(): PursesResponseData = call(GET, "/v6/purses")
    fun getPurseTransactions(): PurseTransactionsResponseData = call(GET, "/v6/purses/transactions")
    fun transferPurseMoney(request: Any): TransferMoneyResponseData = call(POST, "/v6/purses/transfers", request)
    /**
     * Reading and setting the goal target share one path, with GET and PUT respectively, and both
     * return GoalTargetResponse.
     */
    fun getGoalTarget(userId: Long): GoalTargetResponse = call(GET, "/v6/users/$userId/goal-target")
    fun setGoalTarget(userId: Long, request: Any): GoalTargetResponse = call(PUT, "/v6/users/$userId/goal-target", request)
    /**
     * GET and PUT on /v6/auto-savings both yield AutoSavingInfoResponse, so the set call returns
     * the same shape it reads.
     */
    fun getAutoSavings(): AutoSavingInfoResponse = call(GET, "/v6/auto-savings")
    fun setAutoSavings(request: Any): AutoSavingInfoResponse = call(PUT, "/v6/auto-savings", request)
    /**
     * The Boolean is sent as the high_yield_savings query value, and it is the only input.
     */
    fun getHysaUserInfo(isHighYieldSavings: Boolean): HighSavingsUserInfoResponse =
        call(GET, "/v6/hysa/user-info", query = query("high_yield_savings" to isHighYieldSavings))
    fun getHysaBalance(): HighSavingsBalanceResponse = call(GET, "/v6/hysa/balance")
    fun getHysaTransactions(from: LocalDate, to: LocalDate): HighSavingsTransactionsResponse =
        call(GET, "/v6/hysa/transactions", query = query("from_date" to from, "to_date" to to))
    fun transferHysaFunds(request: Any): GenericResponse = call(POST, "/v6/hysa/transfers", request)
    fun optInHysa(request: Any): GenericResponse = call(POST, "/v6/hysa/opt-in", request)
    fun setHysaSignUpReminder(request: Any): GenericResponse = call(POST, "/v6/hysa/sign-up-reminder", request)
    /**
     * Reading the contribution reuses AutoSavingInfoResponse from auto-savings, but setting it
     * returns only a GenericResponse.
     */
    fun getHysaAutoContribution(): AutoSavingInfoResponse = call(GET, "/v6/hysa/auto-contribution")
    fun setHysaAutoContribution(request: Any): GenericResponse = call(PUT, "/v6/hysa/auto-contribution", request)
    /**
     * Statements here reuse the AccountStatementsResponse model used by getStatements, on a
     * separate path.
     */
    fun getHysaStatements(): AccountStatementsResponse = call(GET, "/v6/hysa/statements")
    fun getTaxForms(): TaxFormListResponse = call(GET, "/v6/hysa/tax-forms")
    /**
     * `fileName` is placed into the path as it is, with no encoding in this code, so it has to
     * form a single path segment.
     */
    fun getTaxFormUrl(fileName: String): TaxFormResponse = call(GET, "/v6/hysa/tax-forms/$fileName/url")

    fun getBackupBalanceEligibility(): BackupBalanceEligibilityResponse = call(GET, "/v6/backup-balance/eligibility")
    /**
     * The current advance uses the singular path /cash-advance, while a specific one is read by
     * `ting` under the plural /cash-advances.
     */
    fun getCurrentCashAdvance(): CashAdvanceResponse = call(GET, "/v6/backup-balance/cash-advance")
    fun getCashAdvance(ting: String): CashAdvanceResponse = call(GET, "/v6/backup-balance/cash-advances/$ting")
    fun getCashAdvances(): CashAdvanceListResponse = call(GET, "/v6/backup-balance/cash-advances")
    fun takeCashAdvance(request: Any): TakeCashAdvanceResponse = call(POST, "/v6/backup-balance/cash-advances", request)
    /**
     * Payback posts to a fixed path with no advance identifier in it, so the body alone says what
     * is being repaid.
     */
    fun paybackCashAdvance(request: Any): PaybackCashAdvanceResponse = call(POST, "/v6/backup-balance/cash-advances/payback", request)
    /**
     * The overdraft and eligibility reads take no input. The unlock call forwards the caller's
     * body.
     */
    fun getOverdraft(): OverdraftResponse = call(GET, "/v6/balance-protect/overdraft")
    fun getBalanceProtectEligibility(): BalanceProtectEligibilityResponse = call(GET, "/v6/balance-protect/eligibility")
    fun unlockBalanceProtection(request: Any): GenericResponse = call(POST, "/v6/balance-protect/unlock", request)

    /**
     * `month` goes into the path unchecked, so its format is whatever the caller passes.
     */
    fun getSpendingDashboard(month: String): SpendInsightsDashboardResponse = call(GET, "/v6/spend-insights/months/$month/dashboard")
    /**
     * The return type here is model.SpendingInsightsBreakdownResponse, not the aliased
     * spendinsights type used by getSpendingBreakdownDD.
     */
    fun getSpendingBreakdown(month: String): SpendingInsightsBreakdownResponse = call(GET, "/v6/spend-insights/months/$month/breakdown")
    fun getSpendingCategories(): SpendInsightsCategoriesResponse = call(GET, "/v6/spend-insights/categories")
    /**
     * The month bounds go out as from_month and to_month. `categoryId` may be null.
     */
    fun getSpendingMonths(from: String, to: String, categoryId: Int?): SpendingInsightsResponse =
        call(GET, "/v6/spend-insights/months", query = query("from_month" to from, "to_month" to to, "category_id" to categoryId))
    /**
     * All three filters are nullable and passed to `query` as they are.
     */
    fun getSpendingTransactions(start: LocalDate?, end: LocalDate?, categoryId: Int?): SpendInsightsTransactionsResponseData =
        call(GET, "/v6/spend-insights/transactions", query = query("start_date" to start, "end_date" to end, "category_id" to categoryId))
    /**
     * Saving and updating budgets are separate methods, using POST and PUT on the same path.
     * Delete sends no body and no identifier.
     */
    fun saveBudgets(request: Any): GenericResponse = call(POST, "/v6/spend-insights/budgets", request)
    fun updateBudgets(request: Any): GenericResponse = call(PUT, "/v6/spend-insights/budgets", request)
    fun deleteBudgets(): GenericResponse = call(DELETE, "/v6/spend-insights/budgets")
    /**
     * Unlike getSpendingDashboard, this variant also puts the user id in the path, for example
     * /v6/users/7/spending-insights/months/{month}/dashboard.
     */
    fun getSpendingDashboardDD(userId: Long, month: String): SpendingInsightsDashboardResponse =
        call(GET, "/v6/users/$userId/spending-insights/months/$month/dashboard")
    /**
     * The result is taken as the aliased SpendingInsightsResponseDD from model.spendinsights, not
     * the model-package type that getSpendingMonths returns.
     */
    fun getSpendingInsightsDD(from: String, to: String, categoryId: Int?): SpendingInsightsResponseDD =
        call(GET, "/v6/spending-insights/months", query = query("from_month" to from, "to_month" to to, "category_id" to categoryId))
    /**
     * The return type is the aliased SpendingInsightsBreakdownResponseDD from model.spendinsights.
     */
    fun getSpendingBreakdownDD(month: String): SpendingInsightsBreakdownResponseDD = call(GET, "/v6/spending-insights/months/$month/breakdown")
    fun getSpendingCategoriesDD(): SpendingInsightsCategoriesResponse = call(GET, "/v6/spending-insights/categories")
    /**
     * Here `categoryId` and both dates are required, while getSpendingTransactions accepts nulls
     * for all three.
     */
    fun getSpendingTransactionsDD(start: LocalDate, end: LocalDate, categoryId: Int): SpendingInsightsTransactionsResponse =
        call(GET, "/v6/spending-insights/transactions", query = query("start_date" to start, "end_date" to end, "category_id" to categoryId))
    /**
     * One method covers both cases by choosing the verb: update true sends PUT
     * /v6/spending-insights/budgets, and false sends POST to the same path with the same body.
     */
    fun saveBudgetsDD(update: Boolean, request: Any): GenericResponse = call(if (update) PUT else POST, "/v6/spending-insights/budgets", request)
    fun deleteBudgetsDD(): GenericResponse = call(DELETE, "/v6/spending-insights/budgets")

    fun getChatBotUrl(): ChatBotUrlResponse = call(GET, "/v6/support/chat-bot-url")
    /**
     * The Boolean is sent as logged_in and is the only thing that varies the request.
     */
    fun getSupportNumber(isLoggedIn: Boolean): SupportResponse = call(GET, "/v6/support/number", query = query("logged_in" to isLoggedIn))
    fun createSupportTicket(request: Any): GenericResponse = call(POST, "/v6/support/tickets", request)
    fun submitFeedback(request: Any): GenericResponse = call(POST, "/v6/support/feedback", request)

    /**
     * The e-transfer family is keyed by the recipient's `ting`, and several of its calls return
     * Any? instead of a model.
     */
    fun getETransferRecipients(): ETransferRecipientListResponse = call(GET, "/v6/e-transfer/recipients")
    /**
     * `checkAutoDeposit` is sent as the check_auto_deposit query value alongside the recipient
     * path.
     */
    fun getETransferRecipient(ting: String, checkAutoDeposit: Boolean): ETransferRecipientInfoResponse =
        call(GET, "/v6/e-transfer/recipients/$ting", query = query("check_auto_deposit" to checkAutoDeposit))
    fun addETransferRecipient(request: Any): ETransferRecipientInfoResponse = call(POST, "/v6/e-transfer/recipients", request)
    fun updateETransferRecipient(ting: String, request: Any): ETransferRecipientInfoResponse = call(PUT, "/v6/e-transfer/recipients/$ting", request)
    /**
     * Declared as Any?, so the response is not read into a model, and callers get whatever `call`
     * yields.
     */
    fun deleteETransferRecipient(ting: String): Any? = call(DELETE, "/v6/e-transfer/recipients/$ting")
    fun getETransferInfo(ting: String): ETransferInfoResponse = call(GET, "/v6/e-transfer/recipients/$ting/info")
    /**
     * Sending and resending the OTP both post an empty map, and verification forwards the caller's
     * body on the recipient's path.
     */
    fun sendETransferRecipientOtp(ting: String): Any? = call(POST, "/v6/e-transfer/recipients/$ting/otp", mapOf<String, Any>())
    fun resendETransferRecipientOtp(ting: String): Any? = call(POST, "/v6/e-transfer/recipients/$ting/otp/resend", mapOf<String, Any>())
    fun verifyETransferRecipientOtp(ting: String, request: Any): Any? = call(POST, "/v6/e-transfer/recipients/$ting/otp/verify", request)
    fun sendETransfer(ting: String, request: Any): ETransferMoneyResponse = call(POST, "/v6/e-transfer/recipients/$ting/transfers", request)
    /**
     * The dates are sent as start_date and end_date, and the result is left untyped as Any?.
     */
    fun getETransferHistory(start: LocalDate, end: LocalDate): Any? =
        call(GET, "/v6/e-transfer/transfers", query = query("start_date" to start, "end_date" to end))
    /**
     * The transfer's `ting` goes in the path, and `referenceType` is sent as reference_type.
     */
    fun getETransferDetail(ting: String, referenceType: String): Any? =
        call(GET, "/v6/e-transfer/transfers/$ting", query = query("reference_type" to referenceType))
    fun getIncomingETransferDetail(ting: String): Any? = call(GET, "/v6/e-transfer/incoming-transfers/$ting")
    /**
     * Cancellation is a POST with an empty map on the transfer path, not a DELETE.
     */
    fun cancelETransfer(ting: String): Any? = call(POST, "/v6/e-transfer/transfers/$ting/cancel", mapOf<String, Any>())
    /**
     * This posts to the e-transfer fraud-check path while returning the OCT-named
     * OctFraudDetectedCheckResponse.
     */
    fun checkOctFraud(request: Any): OctFraudDetectedCheckResponse = call(POST, "/v6/e-transfer/fraud-check", request)
    fun getContactMethods(): ReceiveMoneyResponse = call(GET, "/v6/receive-money/contact-methods")
    fun addContactMethod(request: Any): Any? = call(POST, "/v6/receive-money/contact-methods", request)
    /**
     * Two identifiers are interpolated: the user's `ting` and the contact method's `ting`. The
     * path is scoped under /v6/users, unlike the list and add calls above it.
     */
    fun deleteContactMethod(userTing: String, aliasTing: String): Any? = call(DELETE, "/v6/users/$userTing/receive-money/contact-methods/$aliasTing")
    /**
     * Setup uses PUT with the caller's body, and the result is untyped.
     */
    fun setupReceiveMoney(request: Any): Any? = call(PUT, "/v6/receive-money/setup", request)
}
