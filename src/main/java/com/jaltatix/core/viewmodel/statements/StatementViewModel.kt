/*
 * Loads a user's account statements from ApiService into view-model state and turns them into
 * RecyclerView rows of year headers and statements. The two fetch methods store statements sorted
 * newest end date first. fillAdapter then builds either collapsed year headers or a list with one
 * year opened, reading statementList and isExpanded from current state, so a fetch and
 * setExpandedState should run before it. Other methods register row delegates, load banner and
 * help content, start PDF downloads and log out, reporting through state fields and
 * StatementEvent.
 */
package com.jaltatix.core.viewmodel.statements

import androidx.lifecycle.viewModelScope
import com.jaltatix.api.client.model.AccountStatements
import com.jaltatix.api.client.model.StatementHeader
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.ext.TimeUtils
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.utils.DownloadState
import com.jaltatix.core.utils.FileDownloader
import com.jaltatix.core.viewmodel.MviBaseViewModel
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewAdapterImpl
import com.jaltatix.core.widgets.RecyclerViewDiffUtilForAny
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import timber.log.Timber

/**
 * Every year lookup in this class goes through this TimeUtils conversion.
 */
private fun String.convertStringToDate() = TimeUtils.convertStringToDate(this)

class StatementViewModel constructor(
    private val api: ApiService,
    private val contentfulClient: ContentfulClient,
    private val dispatchers: DispatcherProvider,
    private val fileDownloader: FileDownloader
) :
    MviBaseViewModel<StatementViewModelState, StatementEvent>(StatementViewModelState()) {

    // These getters read current state on each access, so they always reflect the latest state
    // update.
    val statementList: List<AccountStatements>? get() = state.value.statementList
    val listAdapter: RecyclerViewAdapterImpl<Any> get() = state.value.accountStatementsAdapter

    // Read by getItemsForAdapters and changed only through setExpandedState.
    private val expandedState get() = state.value.isExpanded

    // Groups by start-date year, unlike the adapter rows below, which use end-date years.
    private fun groupStatementsPerHeaderForUPC(statementList: List<AccountStatements>) {
        val statementHeaders: MutableList<StatementHeader> = mutableListOf()
        // groupBy keeps the order of first appearance, so groups follow the list order. A
        // statement with no start year lands in a group with year 0 and value "null".
        statementList.groupBy { it.startDate?.convertStringToDate()?.year }
            .forEach { (year, statementData) ->
                statementHeaders.add(
                    StatementHeader(
                        year = year ?: 0, value = "$year",
                        isExpanded = true, groupedStatementList = statementData
                    )
                )
            }
        updateState { copy(headerGroupForUPC = statementHeaders) }
    }

    // One collapsed header per year of the statements' end dates, newest year first
    private fun setHeaderForStatements(): MutableList<Any> {
        return statementList
            ?.map { it.endDate?.convertStringToDate()?.year }
            ?.distinct()
            ?.sortedBy { it }?.reversed()
            ?.let { item ->
                val headerItems: MutableList<Any> = mutableListOf()
                item.forEach {
                    // Counts the statements ending in that year. For example, three statements
                    // ending in 2023 give the label "2023 (3)".
                    val year = statementList?.count { stmnts ->
                        stmnts.endDate?.convertStringToDate()?.year == it
                    } ?: 0
                    it?.let { value ->
                        headerItems.add(
                            StatementHeader(
                                value,
                                "$value ($year)",
                                isExpanded = false,
                                groupedStatementList = null
                            )
                        )
                    }
                }
                // A null statementList yields an empty list, so fillAdapter still clears the
                // adapter.
                headerItems
            } ?: mutableListOf()
    }

    // Year headers, followed by the statements of the selected header's year while it is expanded
    private fun getItemsForAdapters(header: StatementHeader): MutableList<Any> =
        statementList?.map { item -> item.endDate?.convertStringToDate()?.year }
            ?.distinct()
            ?.sortedBy { it }
            ?.reversed()
            ?.let { items ->
                val adapterList: MutableList<Any> = mutableListOf()
                // Each year's header is followed by that year's statements. Statements are added
                // only for the selected year, and only while expanded.
                items.forEach { year ->
                    val count =
                        statementList?.count { stmnt ->
                            stmnt.endDate?.convertStringToDate()?.year == year
                        } ?: 0
                    // Only the header for the selected year keeps header.isExpanded; all other
                    // years are shown collapsed.
                    if (year == header.year) {
                        adapterList.add(
                            StatementHeader(
                                year,
                                "$year ($count)",
                                0,
                                header.isExpanded,
                                null,
                            )
                        )
                    } else {
                        // Statements with no end year get no header.
                        year?.let {
                            adapterList.add(
                                StatementHeader(
                                    it,
                                    "$year ($count)",
                                    0,
                                    false,
                                    null
                                )
                            )
                        }
                    }
                    statementList?.filter { stmnt ->
                        stmnt.endDate?.convertStringToDate()?.year == year
                    }?.forEach {
                        // Depends on the isExpanded state flag, not on header.isExpanded; when the
                        // flag is false, no statements are added. For example, with years 2024 (2)
                        // and 2023 (3), header year 2023 and the flag set, the result is [2024
                        // (2), 2023 (3), s1, s2, s3].
                        if (expandedState) {
                            if (it.endDate?.convertStringToDate()?.year == header.year) {
                                adapterList.add(it)
                            }
                        } else {
                            if (it.endDate?.convertStringToDate()?.year == header.year) {
                                adapterList.remove(it)
                            }
                        }
                    }
                }
                adapterList
            } ?: mutableListOf()

    // onStart, onCompletion, onEach and catch all sit upstream of flowOn, so they run on the io
    // dispatcher. shouldAnimate is true for the whole collection and is cleared on success or
    // failure.
    fun getUserStatement(groupForUPC: Boolean = false): Job =
        api.getUserStatementsFlow()
            .onStart { setState { copy(shouldAnimate = true) } }
            .onCompletion { setState { copy(shouldAnimate = false) } }
            .onEach { response ->
                val statementList =
                    response.data?.accountStatementList?.toList()?.sortedBy { it.endDate }
                    ?.reversed().orEmpty()
                setState { copy(statementList = statementList) }
                // Also builds headerGroupForUPC, but only when groupForUPC is set.
                if (groupForUPC) {
                    groupStatementsPerHeaderForUPC(statementList)
                }
            }.catch { sendEvent(StatementEvent.StatementError(it)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    // Same flow as getUserStatement with the high-savings endpoint and no per-year grouping.
    fun getHighSavingsUserStatement(): Job =
        api.getHighSavingsUserStatementsFlow()
            .onStart { setState { copy(shouldAnimate = true) } }
            .onCompletion { setState { copy(shouldAnimate = false) } }
            .onEach { response ->
                val statementList =
                    response.data?.accountStatementList?.toList()?.sortedBy { it.endDate }
                        ?.reversed().orEmpty()
                setState { copy(statementList = statementList) }
            }.catch { sendEvent(StatementEvent.StatementError(it)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    // When isFillData is true and header is null, headerItems stays null and the adapter is left
    // unchanged.
    fun fillAdapter(header: StatementHeader?, isFillData: Boolean) {
        var headerItems: MutableList<Any>? = null
        if (isFillData) {
            header?.let {
                headerItems = getItemsForAdapters(it)
            }
        } else {
            headerItems = setHeaderForStatements()
        }
        // The diff callback lets the adapter compare the old and new rows instead of replacing
        // them wholesale.
        headerItems?.let { list ->
            listAdapter.set(list,
                diffUtil = { oldItems, newItems -> RecyclerViewDiffUtilForAny(oldItems, newItems) })
        }
    }

    fun logout(): Job =
        viewModelScope.launch(dispatchers.io) {
            // If this call throws, the coroutine ends before shouldGoToLogin is set.
            api.logout()
            // shouldGoToLogin is set only after api.logout returns.
            setState { copy(shouldGoToLogin = true) }
        }

    fun setDelegateAdapter(addDelegate: RecyclerViewAdapterDelegate<Any>) {
        // Adds the delegate to the adapter instance kept in state, the same one fillAdapter fills.
        state.value.accountStatementsAdapter.delegatesManager.addDelegate(addDelegate)
    }

    fun setExpandedState(expandedState: Boolean) {
        // Takes effect on the next fillAdapter call; the current rows are not rebuilt here.
        updateState { copy(isExpanded = expandedState) }
    }

    fun fetchStatementBannerInfo(id: String): Job =
        contentfulClient.getStatementBannerInfoFlow(
            id
        ).onEach {
            // Failures are only logged with Timber and send no event, so the previous banner info
            // stays in state.
            updateState { _ -> copy(statementBannerInfo = it) }
        }.catch {
            Timber.e(it)
        }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)


    fun getHelpTopic(id: String): Job =
        contentfulClient.getHelpScreenByIdFlow(
            id
        ).onEach {
            // As with the banner, a failure only logs and keeps the previous helpTopic.
            setState { _ -> copy(helpTopic = it) }
        }.catch {
            Timber.e(it)
        }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    // title defaults to an empty string and is only passed along with a successful file.
    fun download(url: String, title: String = "") {
        fileDownloader.download(url = url, scope = viewModelScope) { state ->
            when (state) {
                is DownloadState.Failed -> {
                    updateState { copy(shouldAnimate = false) }
                    // Stops the spinner before asking the UI to show the download error dialog.
                    sendEvent(StatementEvent.ShowUnableToDownloadPdfDialog)
                }

                is DownloadState.Successful -> {
                    updateState { copy(shouldAnimate = false) }
                    // Hands the downloaded file and title to the UI to open.
                    sendEvent(StatementEvent.ShowPDF(state.file, title))
                }

                is DownloadState.StartDownloading -> {
                    // Any other download state is ignored and leaves shouldAnimate as it is.
                    updateState { copy(shouldAnimate = true) }

                }

                else -> {}
            }
        }
    }
}
