/*
 * Holds the state of a ranking screen with a monthly board (type 1) and a total board (type 2),
 * and exposes it through LiveData. initFromIntent picks the type and starts a load.
 * loadArenaRankList sends the current type, plus the selected month for type 1, to the network and
 * hands a successful reply to onLeaderboardLoaded, which caches it per type and posts it.
 * switchLeaderboardType reuses a cached reply when there is one. The month dropdown list comes
 * only from monthly replies, so selectMonth and applyDefaultMonth have nothing to work with until
 * a monthly board has loaded.
 */
package com.bytedance.eai.game.arena.ranklist

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.eai.arch.appcontext.AppContextManager
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.xspace.mvvm.BaseViewModel
import com.bytedance.eai.xspace.mvvm.NetStatus
import com.bytedance.eai.xspace.mvvm.Status
import com.bytedance.eai.xspace.network.ApiFactory
import com.bytedance.eai.xspace.network.await
import com.bytedance.eai.xspace.network.viewModelApiCall
import com.bytedance.edu.campai.model.nano.LeaderboardMonthDropdownItem
import com.bytedance.edu.campai.model.nano.ReqOfGetKnowledgeRaceLeaderboard
import com.bytedance.edu.campai.model.nano.RespOfGetKnowledgeRaceLeaderboard
import com.bytedance.router.RouteParser
import com.renrazo.campai.R

class RankListViewModel : BaseViewModel() {

    var pageIndex = 0
    var pageSize = 0

    /**
     * Only selectMonth updates this index; selectDefaultMonth and applyDefaultMonth change
     * selectedMonth but leave it as it is.
     */
    var selectedMonthIndex = 0
    /**
     * One cached reply per board type, filled in onLeaderboardLoaded and read by
     * switchLeaderboardType so that switching back does not fetch again.
     */
    private var totalLeaderboard: RespOfGetKnowledgeRaceLeaderboard? = null
    private var monthlyLeaderboard: RespOfGetKnowledgeRaceLeaderboard? = null
    /**
     * Set true on each initFromIntent and cleared the first time applyDefaultMonth finds a
     * non-empty month list, so that the default month is adopted once per init.
     */
    private var monthDefaultPending = true

    var selectedMonth = LeaderboardMonthDropdownItem()
    private val leaderboardLiveData = MutableLiveData<RespOfGetKnowledgeRaceLeaderboard>()
    private val monthListLiveData = MutableLiveData<List<LeaderboardMonthDropdownItem>>()
    /**
     * Flipped by toggleRefresh and forced to false whenever a monthly board is published.
     */
    private val refreshTrigger = MutableLiveData<Boolean>()

    val leaderboardTypeLiveData = MutableLiveData<Int>()

    fun getLeaderboardData(): LiveData<RespOfGetKnowledgeRaceLeaderboard> = leaderboardLiveData
    fun getMonthListData(): LiveData<List<LeaderboardMonthDropdownItem>> = monthListLiveData
    fun getRefreshTrigger(): LiveData<Boolean> = refreshTrigger
    fun getLeaderboardTypeData(): LiveData<Int> = leaderboardTypeLiveData

    fun initFromIntent(intent: Intent?, savedInstances: Bundle?) {
        // A missing or unrecognised "leaderboard_type" value falls through to 1, the monthly
        // board.
        val leaderboardTypeValue =
            RouteParser.parse(intent?.extras).getString("leaderboard_type")

        // 1: monthly rank list, 2: total rank list
        leaderboardTypeLiveData.value = when (leaderboardTypeValue) {
            "1" -> 1
            "2" -> 2
            else -> 1
        }

        monthDefaultPending = true
        if (leaderboardTypeLiveData.value == 1) {
            // On a fresh ViewModel the month list is still null, so this leaves selectedMonth as a
            // default item, and the first monthly request carries that item.
            selectDefaultMonth()
        }

        loadArenaRankList()
    }

    fun selectMonth(monthIndex: Int) {
        val monthDropdownList = getMonthListData().value ?: return
        // Returns without change when no month list has been posted yet or the index is past its
        // end.
        if (monthDropdownList.isEmpty() || monthDropdownList.size <= monthIndex) {
            return
        }

        // Months are matched by desc, so choosing the month already shown does not reload; the
        // copy replaces null desc or tag with "".
        if (selectedMonth.desc != monthDropdownList[monthIndex].desc) {
            selectedMonthIndex = monthIndex
            selectedMonth = LeaderboardMonthDropdownItem().apply {
                desc = monthDropdownList[monthIndex].desc ?: ""
                tag = monthDropdownList[monthIndex].tag ?: ""
            }

            loadArenaRankList()
        }
    }

    fun toggleRefresh() {
        // A value of null or true posts false, and false posts true: null -> false -> true ->
        // false.
        if (refreshTrigger.value == false) {
            refreshTrigger.postValue(true)
        } else {
            refreshTrigger.postValue(false)
        }
    }

    private fun selectDefaultMonth() {
        // Reset first so that a missing or empty list leaves a default item rather than the
        // previous month.
        selectedMonth = LeaderboardMonthDropdownItem()
        val monthDropdownList = getMonthListData().value ?: return
        if (monthDropdownList.isEmpty()) {
            return
        }

        selectedMonth = LeaderboardMonthDropdownItem().apply {
            desc = monthDropdownList[0].desc ?: ""
            tag = monthDropdownList[0].tag ?: ""
        }
    }

    fun switchLeaderboardType(toType: Int) {
        // Re-selecting the current type does nothing; a value other than 1 or 2 only updates the
        // type LiveData and loads nothing.
        if (leaderboardTypeLiveData.value == toType) {
            return
        }

        // Set synchronously before onLeaderboardLoaded runs, because that method picks its cache
        // slot from this value.
        leaderboardTypeLiveData.value = toType
        if (toType == 1) {
            if (monthlyLeaderboard == null) {
                loadArenaRankList()
            } else {
                onLeaderboardLoaded(monthlyLeaderboard)
            }
            return
        }

        if (toType == 2) {
            if (totalLeaderboard == null) {
                loadArenaRankList()
            } else {
                onLeaderboardLoaded(totalLeaderboard)
            }
            return
        }
    }

    fun applyDefaultMonth() {
        val monthDropdownList = getMonthListData().value
        if (monthDefaultPending && monthDropdownList?.isNotEmpty() == true) {
            // Takes the list element itself rather than a copy, unlike selectMonth and
            // selectDefaultMonth.
            selectedMonth = monthDropdownList[0]
            monthDefaultPending = false
        }
    }

    fun loadArenaRankList() {
        viewModelApiCall {
            block {
                netStatus.postValue(NetStatus(Status.LOAD_START))
                val requestType = leaderboardTypeLiveData.value
                val params = ReqOfGetKnowledgeRaceLeaderboard().apply {
                    // A null type is sent as 1; only monthly requests carry a month item.
                    leaderboardType = requestType ?: 1
                    if (requestType == 1) {
                        monthDropdownItem = selectedMonth
                    }
                }

                val resp: RespOfGetKnowledgeRaceLeaderboard =
                    ApiFactory.newClientApi.getKnowledgeRaceLeaderboard(params).await()

                // A non-zero errNo counts as a server failure: the UI gets a generic server-error
                // string, and errTips goes only to the log.
                if (resp.errNo == 0) {
                    // The log wording follows the type at reply time, which can differ from
                    // requestType.
                    when (leaderboardTypeLiveData.value) {
                        1 -> {
                            Logger2.info(
                                "RankListViewModel",
                                "successfully loading monthly rank list from Func getKnowledgeRaceLeaderboard"
                            )
                        }
                        2 -> {
                            Logger2.info(
                                "RankListViewModel",
                                "successfully loading total rank list from Func getKnowledgeRaceLeaderboard"
                            )
                        }
                    }
                    netStatus.postValue(NetStatus(Status.LOAD_SUCCESS))
                    // Drops a stale reply. For example, a request for type 1 whose reply arrives
                    // after a switch to type 2 is neither published nor cached.
                    if (leaderboardTypeLiveData.value == requestType) {
                        onLeaderboardLoaded(resp)
                    }
                } else {
                    when (leaderboardTypeLiveData.value) {
                        1 -> {
                            Logger2.error(
                                "RankListViewModel",
                                "unsuccessfully loading monthly rank list from Func getKnowledgeRaceLeaderboard " + resp.errTips
                            )
                        }
                        2 -> {
                            Logger2.error(
                                "RankListViewModel",
                                "unsuccessfully loading total rank list from Func getKnowledgeRaceLeaderboard " + resp.errTips
                            )
                        }
                    }
                    netStatus.postValue(
                        NetStatus(
                            Status.LOAD_FAILED,
                            AppContextManager.getContext().getString(R.string.network_server_error)
                        )
                    )
                }
            }
            // Reached when the call itself fails rather than returning an errNo; the error message
            // goes straight into the failed status.
            onError { code, msg ->
                netStatus.postValue(NetStatus(Status.LOAD_FAILED, msg))
                when (leaderboardTypeLiveData.value) {
                    1 -> {
                        Logger2.error("RankListViewModel", "unsuccessfully loading monthly rank list from Func getKnowledgeRaceLeaderboard " + msg)
                    }
                    2 -> {
                        Logger2.error("RankListViewModel", "unsuccessfully loading total rank list from Func getKnowledgeRaceLeaderboard " + msg)
                    }
                }
            }
        }
    }

    /**
     * Stores data under the current type and publishes it; any other type value is ignored.
     * Because these are postValue calls, getMonthListData().value read right after this returns
     * may still hold the previous list.
     */
    fun onLeaderboardLoaded(data: RespOfGetKnowledgeRaceLeaderboard?) {
        when (leaderboardTypeLiveData.value) {
            1 -> {
                monthlyLeaderboard = data
                leaderboardLiveData.postValue(data)
                // A missing dropdown list is published as an empty list, so observers never get
                // null from this path.
                monthListLiveData.postValue(data?.detailInfo?.monthDropdownList?.toList() ?: ArrayList())
                refreshTrigger.postValue(false)
            }

            2 -> {
                totalLeaderboard = data
                leaderboardLiveData.postValue(data)
                // The total board has no months, so the dropdown is cleared.
                monthListLiveData.postValue(ArrayList())
            }
        }
    }
}
