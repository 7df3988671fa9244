/*
 * Shows an arena leaderboard screen with a monthly tab and a total tab, a month picker, a
 * top-three header, the user's own rank row and a scrolling list of ranks. Control runs one way:
 * clicks and touches call RankListViewModel (switchLeaderboardType, selectMonth, toggleRefresh,
 * loadArenaRankList), and observeViewModel turns the LiveData it exposes back into view updates.
 * onCreate calls initViews before observeViewModel, so the adapters and layout managers that the
 * observers reach through safe calls already exist. Movement of the ArenaRankListContainerView
 * drives updateToolbarByScroll, and list rows that attach to the window feed exposure events
 * through onEventRankListItemShow.
 */
package com.bytedance.eai.game.arena.ranklist

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.arch.common.toPxF
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.game.arena.ArenaEventTracker
import com.bytedance.eai.game.arena.ranklist.widget.ArenaRankListContainerView
import com.bytedance.eai.game.arena.widget.RoundImageLoader
import com.bytedance.eai.guix.CommonToolbarLayout
import com.bytedance.eai.guix.widget.ExceptionView
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.bytedance.eai.uikit.statusbar.StatusBarHeightUtil
import com.bytedance.eai.uikit.statusbar.StatusBarUtils
import com.bytedance.eai.uikit.utils.FontCache
import com.bytedance.eai.uikit.utils.FontType
import com.bytedance.eai.uikit.widget.ThrottledClickListener
import com.bytedance.eai.xspace.mvvm.BaseActivity
import com.bytedance.eai.xspace.mvvm.Status
import com.bytedance.edu.campai.model.nano.KnowledgeRaceLeaderboardHeadUser
import com.bytedance.edu.campai.model.nano.LeaderboardMonthDropdownItem
import com.bytedance.edu.campai.model.nano.RespOfGetKnowledgeRaceLeaderboard
import com.bytedance.edu.campai.model.nano.UserGameRankInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.campai.R

class RankListActivity : BaseActivity() {
    /**
     * Set in onCreate. Its translationY drives both the toolbar fade in updateToolbarByScroll and
     * the index correction in adjustPosition.
     */
    var rankListContainer: ArenaRankListContainerView? = null
    private var rankListAdapter: ALLRankListAdapter? = null
    var monthListAdapter: MonthListAdapter? = null
    var rankListLayoutManager: LinearLayoutManager? = null
    var monthLayoutManager: LinearLayoutManager? = null
    /**
     * Stays 0 until the runnable posted in initViews runs after layout. It is then copied to the
     * container's translationY and minY.
     */
    var minTranslationY: Float = 0f
    /**
     * Written only by updateToolbarByScroll. It is true while the container's translationY is
     * below the 44dp threshold and false at or above it.
     */
    private var isLightStatusBar: Boolean = false

    /**
     * ViewModelProvider(this) scopes the ViewModel to this activity, so the same instance survives
     * configuration changes. It is created on first access.
     */
    private val viewModel: RankListViewModel by lazy {
        ViewModelProvider(this).get(RankListViewModel::class.java)
    }
    /**
     * Every method in this class reaches the ViewModel through this accessor.
     */
    val viewModelProperty get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.bytedance.eai.game.arena.ranklist.RankListActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        // Runs first so the ViewModel holds its intent and saved-state values before any view or
        // observer reads them.
        viewModelProperty.initFromIntent(intent, savedInstanceState)
        rankListContainer = findViewById(R.id.a6b)
        // The lambda re-runs updateToolbarByScroll each time the container invokes it, keeping the
        // toolbar in step with the container's translation.
        rankListContainer?.setImmersiveHeader {
            updateToolbarByScroll()
        }
        rankListContainer?.setRankListRecyclerView(findViewById(R.id.a78))
        initViews()
        observeViewModel()
        ActivityAgent.onTrace("com.bytedance.eai.game.arena.ranklist.RankListActivity", "onCreate", false)
    }

    private fun observeViewModel() {
        viewModelProperty.apply {
            netStatus.observe(this@RankListActivity, Observer {
                // Loading state drives the ExceptionView. Only LOAD_FAILED shows an error with a
                // retry action; every other status is ignored.
                when (it.status) {
                    Status.LOAD_START -> showLoading()
                    Status.LOAD_SUCCESS -> hideLoading()
                    Status.LOAD_FAILED -> {
                        hideLoading()
                        showError(it.msg)
                    }
                    else -> {
                        // do nothing
                    }
                }
            })
            // A new leaderboard fully rebinds the list, the top three and the user's row. The list
            // then scrolls back to its first row, so switching tab or month never keeps the old
            // scroll offset.
            getLeaderboardData().observe(this@RankListActivity, Observer {
                bindLeaderboard(it)
                when (getLeaderboardTypeData().value) {
                    LEADERBOARD_TYPE_MONTHLY -> Logger2.i(LOG_TAG, "showing monthly rank list")
                    LEADERBOARD_TYPE_TOTAL -> Logger2.i(LOG_TAG, "showing total rank list")
                }
                rankListLayoutManager?.scrollToPositionWithOffset(0, 0)
            })
            getMonthListData().observe(this@RankListActivity, Observer {
                // applyDefaultMonth runs before the adapter gets its data and before
                // updateOtherMonthText. Both of them therefore read the ViewModel's selected month
                // after it has had the chance to set it. An empty list hides the picker trigger
                // instead, and INVISIBLE keeps its layout space.
                if (it.isNotEmpty()) {
                    applyDefaultMonth()
                    monthListAdapter?.setNewData(it)
                    Logger2.i(LOG_TAG, "showing single month rank list")
                    updateOtherMonthText()
                    findViewById<ConstraintLayout>(R.id.a7_)?.visibility = View.VISIBLE
                } else {
                    findViewById<ConstraintLayout>(R.id.a7_)?.visibility = View.INVISIBLE
                }
            })
            getRefreshTrigger().observe(this@RankListActivity, Observer {
                // true scrolls the month list so the selected index is at the top and shows the
                // overlay views; false hides them.
                if (it) {
                    monthLayoutManager?.scrollToPositionWithOffset(selectedMonthIndex, 0)
                    setOverlayVisible(true)
                } else {
                    setOverlayVisible(false)
                }
            })
            getLeaderboardTypeData().observe(this@RankListActivity, Observer {
                // Any type value other than the two constants falls back to monthly styling.
                when (it) {
                    LEADERBOARD_TYPE_MONTHLY -> selectMonthlyTab()
                    LEADERBOARD_TYPE_TOTAL -> selectTotalTab()
                    else -> selectMonthlyTab()
                }
            })
        }
    }

    private fun initViews() {
        // Falls back to 20dp when StatusBarUtils reports no support.
        val statusBarHeight =
                if (StatusBarUtils.isSupported()) StatusBarHeightUtil.getStatusBarHeight(this) else 20.toPx()

        // Posting defers the work until after layout, when the view's height is known. The product
        // height*240/273 uses integer division before the float subtractions. Example at density 3
        // with a 72px status bar: height 546 gives 131040/273 = 480, then 480 - 132 - 72 = 276px.
        findViewById<ConstraintLayout>(R.id.a79)?.post {
            minTranslationY =
                    (findViewById<ConstraintLayout>(R.id.a79)?.height ?: 0) * 240 / 273 - 44
                            .toPxF() - statusBarHeight.toFloat()
            findViewById<ArenaRankListContainerView>(R.id.a6b)?.translationY = minTranslationY
            rankListContainer?.minY = minTranslationY
        }
        // Passing the function reference lets each row attach report an exposure back to this
        // activity.
        rankListAdapter = ALLRankListAdapter(::onEventRankListItemShow)
        findViewById<RecyclerView>(R.id.a78)?.adapter = rankListAdapter
        rankListLayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.a78)?.layoutManager = rankListLayoutManager

        // The lambda reads the ViewModel's current selection on every bind rather than a snapshot.
        monthListAdapter = MonthListAdapter { getSelectedMonth() }
        // A month tap calls toggleRefresh, whose trigger the getRefreshTrigger observer maps to
        // the overlay's visibility. It then selects the month by list position and shows that
        // month's desc in the label.
        monthListAdapter!!.setOnItemClickListener { _, _, position ->
            viewModelProperty.toggleRefresh()
            viewModelProperty.selectMonth(position)
            this.updateOtherMonthText()
        }
        findViewById<RecyclerView>(R.id.a2h)?.adapter = monthListAdapter
        monthLayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.a2h)?.layoutManager = monthLayoutManager

        // Starts with the non-light status bar style; updateToolbarByScroll and showLoading change
        // it later.
        findViewById<CommonToolbarLayout>(R.id.a7c)?.setIsLightStatusBar(false)
        findViewById<CommonToolbarLayout>(R.id.a7c)?.setCloseButton(R.drawable.xm,
                object :
                        ThrottledClickListener() {
                    override fun onThrottledClick(v: View?) {
                        finish()
                    }
                })

        // Both tab handlers only ask the ViewModel to switch type. Tab styling and the new data
        // arrive through the type and leaderboard observers.
        findViewById<ConstraintLayout>(R.id.a2i)?.setOnClickListener(object :
                ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                viewModelProperty.switchLeaderboardType(LEADERBOARD_TYPE_MONTHLY)
            }
        })

        findViewById<ConstraintLayout>(R.id.aee)?.setOnClickListener(object :
                ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                viewModelProperty.switchLeaderboardType(LEADERBOARD_TYPE_TOTAL)
            }
        })

        // Each click toggles refresh and installs fresh touch listeners on a6d and a77. Setting a
        // listener replaces the previous one, so listeners do not pile up over repeated clicks.
        findViewById<ConstraintLayout>(R.id.a7_)?.setOnClickListener(object :
                ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                viewModelProperty.toggleRefresh()
                findViewById<View>(R.id.a6d)?.setOnTouchListener(object :
                        View.OnTouchListener {
                    // Returns true for every event, so touches on this view never reach views
                    // beneath it. Only ACTION_DOWN toggles refresh, giving one toggle per gesture.
                    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                        if (event?.action == MotionEvent.ACTION_DOWN) {
                            viewModelProperty.toggleRefresh()
                        }
                        return true
                    }
                })
                findViewById<View>(R.id.a77)?.setOnTouchListener(object :
                        View.OnTouchListener {
                    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                        if (event?.action == MotionEvent.ACTION_DOWN) {
                            viewModelProperty.toggleRefresh()
                        }
                        return true
                    }
                })
            }
        })
    }

    /**
     * Returns 0 without a container, which makes adjustPosition return its input unchanged.
     */
    private fun getContainerTranslationY() : Float {
        return rankListContainer?.translationY ?: 0f
    }

    // Corrects the attached item position by the rows hidden under the container's offset
    private fun adjustPosition(index: Int) : Int {
        // Example at density 3 (40dp = 120px, 90dp = 270px): height 1890 gives 1620 % 120 = 60 >
        // 0, so index 10 becomes 11. translationY 300 then gives (300 + 60) / 120 = 3.0, and
        // ceil(11 - 3.0) = 8. A translationY of exactly 0 skips the whole correction.
        var adjustedIndex = index
        val translationY = getContainerTranslationY()
        if (translationY != 0f) {
            val remainder = (rankListContainer?.let { it.height - 90.toPxF() } ?: 0f) % 40.toPxF()
            if (remainder > 0){
                adjustedIndex++
            }
            val translationRemainder = (getContainerTranslationY() + remainder) / 40.toPx()
            adjustedIndex =
                    Math.ceil((adjustedIndex - translationRemainder).toDouble()).toInt()
        }
        return adjustedIndex
    }

    /**
     * Called by ALLRankListAdapter with layoutPosition + 4. Monthly uses pageIndex and total uses
     * pageSize as the stored mark; a raw position below that mark is dropped. Otherwise the
     * corrected index is logged under the tab's event name and stored as the new mark. Any other
     * type value logs nothing.
     */
    fun onEventRankListItemShow(position: Int) {
        when (viewModelProperty.getLeaderboardTypeData().value) {
            LEADERBOARD_TYPE_MONTHLY -> {
                if (position < viewModelProperty.pageIndex) {
                    return
                }
                val adjustedIndex = adjustPosition(position)
                ArenaEventTracker.logItemShow("answer_arena_ranking_list_month", adjustedIndex)
                viewModelProperty.pageIndex = adjustedIndex
            }
            LEADERBOARD_TYPE_TOTAL -> {
                if (position < viewModelProperty.pageSize) {
                    return
                }
                val adjustedIndex = adjustPosition(position)
                ArenaEventTracker.logItemShow("answer_arena_ranking_list_total", adjustedIndex)
                viewModelProperty.pageSize = adjustedIndex
            }
        }
    }

    /**
     * The threshold is 44dp. At or above it the toolbar is opaque, has a transparent background
     * and the dark close icon, and a7f is hidden. Below it the alphas are interpolated. Example at
     * density 3 (132px): translationY 66 gives toolbar alpha 0.5, a6c alpha 0.5 and a7f alpha 0.5.
     */
    fun updateToolbarByScroll() {
        val maxScroll = 44.toPxF()
        val translationY = rankListContainer?.translationY ?: 0f
        if (translationY >= maxScroll) {
            isLightStatusBar = false
            findViewById<CommonToolbarLayout>(R.id.a7c)?.alpha = 1f
            findViewById<CommonToolbarLayout>(R.id.a7c)?.setTitle("")
            findViewById<CommonToolbarLayout>(R.id.a7c)?.setCloseBtnRes(R.drawable.xm)
            findViewById<CommonToolbarLayout>(R.id.a7c)?.setIsLightStatusBar(false)
            findViewById<CommonToolbarLayout>(R.id.a7c)?.setBackgroundColor(Color.TRANSPARENT)
            findViewById<View>(R.id.a6c)?.alpha = 0f
            findViewById<View>(R.id.a6c)?.alpha = 1f
            findViewById<View>(R.id.a7f)?.alpha = 0f
        } else if (translationY <= maxScroll) {
            findViewById<CommonToolbarLayout>(R.id.a7c)?.alpha =
                    (maxScroll - translationY) / maxScroll
            findViewById<View>(R.id.a6c)?.alpha = translationY / maxScroll
            findViewById<View>(R.id.a7f)?.alpha = (maxScroll - translationY) / maxScroll
            isLightStatusBar = true
        }
        // Only below the threshold does the toolbar get the fixed title, the xl close icon and the
        // light status bar style.
        if (translationY < maxScroll && isLightStatusBar) {
            findViewById<CommonToolbarLayout>(R.id.a7c)?.setTitle("竞技场排行榜")
            findViewById<CommonToolbarLayout>(R.id.a7c)?.setCloseBtnRes(R.drawable.xl)
            findViewById<CommonToolbarLayout>(R.id.a7c)?.setIsLightStatusBar(true)
        }
    }

    fun updateOtherMonthText() {
        // Reads the desc of the ViewModel's selected month; callers invoke this after any change
        // to the selection.
        val otherRankText = viewModelProperty.selectedMonth.desc
        findViewById<TextView>(R.id.a7b)?.text = otherRankText
    }

    private fun setEmptyLayoutVisible(visible: Boolean) {
        if (visible) {
            findViewById<LinearLayout>(R.id.d7)?.visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.d7)?.visibility = View.INVISIBLE
        }
    }

    fun bindLeaderboard(leaderboard: RespOfGetKnowledgeRaceLeaderboard) {
        // The empty layout shows only for a non-null list of size zero. A null list or detailInfo
        // hides it, just like a filled list.
        if (leaderboard.detailInfo?.rankInfoList != null && leaderboard.detailInfo?.rankInfoList?.size == 0) {
            setEmptyLayoutVisible(true)
        } else {
            setEmptyLayoutVisible(false)
        }

        when (viewModelProperty.getLeaderboardTypeData().value) {
            LEADERBOARD_TYPE_MONTHLY -> ArenaEventTracker.logPageShow("answer_arena_ranking_list_month")
            LEADERBOARD_TYPE_TOTAL -> ArenaEventTracker.logPageShow("answer_arena_ranking_list_total")
        }

        // toList copies the array into a new list for the adapter.
        rankListAdapter?.setNewData(leaderboard.detailInfo?.rankInfoList?.toList())
        // top 3
        resetTopThreeViews()
        bindTopUsers(leaderboard.headInfo?.topUserInfos)
        bindMyRank(leaderboard.detailInfo?.myRankInfo)
    }

    /**
     * Hides the same four views per slot that bindTopUsers later shows. The score icon and score
     * text views are not touched here.
     */
    private fun resetTopThreeViews() {
        findViewById<EZImageView>(R.id.a6p)?.visibility = View.INVISIBLE
        findViewById<EZImageView>(R.id.a6t)?.visibility = View.INVISIBLE
        findViewById<TextView>(R.id.a6u)?.visibility = View.INVISIBLE
        findViewById<LinearLayout>(R.id.a6r)?.visibility = View.INVISIBLE
        findViewById<EZImageView>(R.id.a6v)?.visibility = View.INVISIBLE
        findViewById<EZImageView>(R.id.a6z)?.visibility = View.INVISIBLE
        findViewById<TextView>(R.id.a70)?.visibility = View.INVISIBLE
        findViewById<LinearLayout>(R.id.a6x)?.visibility = View.INVISIBLE
        findViewById<EZImageView>(R.id.a71)?.visibility = View.INVISIBLE
        findViewById<EZImageView>(R.id.a75)?.visibility = View.INVISIBLE
        findViewById<TextView>(R.id.a76)?.visibility = View.INVISIBLE
        findViewById<LinearLayout>(R.id.a73)?.visibility = View.INVISIBLE
    }

    /**
     * A null or empty array returns early, leaving all three slots hidden. Slot 0 is always
     * filled; slots 1 and 2 are filled only when size exceeds 1 and 2, and entries beyond the
     * third are ignored. Each slot uses its own placeholder drawable, and missing text fields fall
     * back to empty text.
     */
    private fun bindTopUsers(users: Array<KnowledgeRaceLeaderboardHeadUser>?) {
        if (users.isNullOrEmpty()) {
            return
        }

        RoundImageLoader.loadRoundImage(
                findViewById<EZImageView>(R.id.a6p),
                users[0].userBaseInfo?.avatar?.imageUrl,
                10f, 10f, 10f, 10f, R.drawable.ev
        )
        // The first avatar gets 4dp padding; the other two get 2dp.
        findViewById<EZImageView>(R.id.a6p)?.setPadding(4.toPx(), 4.toPx(), 4.toPx(), 4.toPx())
        ImageLoaderUtils.loadRoundImage(
                findViewById<EZImageView>(R.id.a6t), users[0].medalImg?.imageUrl,
                10f, R.drawable.te, R.drawable.te
        )
        findViewById<TextView>(R.id.a6u)?.text = users[0].userBaseInfo?.nickname ?: ""
        ImageLoaderUtils.loadRoundImage(
                findViewById<EZImageView>(R.id.a6s), users[0].scoreIcon?.imageUrl,
                10f, R.drawable.te, R.drawable.te
        )
        findViewById<TextView>(R.id.a6q)?.text = users[0].scoreShow ?: ""
        findViewById<EZImageView>(R.id.a6p)?.visibility = View.VISIBLE
        findViewById<EZImageView>(R.id.a6t)?.visibility = View.VISIBLE
        findViewById<TextView>(R.id.a6u)?.visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.a6r)?.visibility = View.VISIBLE

        if (users.size > 1) {
            RoundImageLoader.loadRoundImage(
                    findViewById<EZImageView>(R.id.a6v),
                    users[1].userBaseInfo?.avatar?.imageUrl,
                    10f, 10f, 10f, 10f, R.drawable.ev
            )
            findViewById<EZImageView>(R.id.a6v)?.setPadding(2.toPx(), 2.toPx(), 2.toPx(), 2.toPx())
            ImageLoaderUtils.loadRoundImage(
                    findViewById<EZImageView>(R.id.a6z),
                    users[1].medalImg?.imageUrl,
                    10f, R.drawable.tf, R.drawable.tf
            )
            findViewById<TextView>(R.id.a70)?.text = users[1].userBaseInfo?.nickname ?: ""
            ImageLoaderUtils.loadRoundImage(
                    findViewById<EZImageView>(R.id.a6y),
                    users[1].scoreIcon?.imageUrl, 10f, R.drawable.tf, R.drawable.tf
            )
            findViewById<TextView>(R.id.a6w)?.text = users[1].scoreShow ?: ""
            findViewById<EZImageView>(R.id.a6v)?.visibility = View.VISIBLE
            findViewById<EZImageView>(R.id.a6z)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.a70)?.visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.a6x)?.visibility = View.VISIBLE
        }

        if (users.size > 2) {
            RoundImageLoader.loadRoundImage(
                    findViewById<EZImageView>(R.id.a71),
                    users[2].userBaseInfo?.avatar?.imageUrl,
                    10f, 10f, 10f, 10f, R.drawable.ev
            )
            findViewById<EZImageView>(R.id.a71)?.setPadding(2.toPx(), 2.toPx(), 2.toPx(), 2.toPx())
            ImageLoaderUtils.loadRoundImage(
                    findViewById<EZImageView>(R.id.a75),
                    users[2].medalImg?.imageUrl,
                    10f, R.drawable.tg, R.drawable.tg
            )
            findViewById<TextView>(R.id.a76)?.text = users[2].userBaseInfo?.nickname ?: ""
            ImageLoaderUtils.loadRoundImage(
                    findViewById<EZImageView>(R.id.a74), users[2].scoreIcon?.imageUrl,
                    10f, R.drawable.tg, R.drawable.tg
            )
            findViewById<TextView>(R.id.a72)?.text = users[2].scoreShow ?: ""
            findViewById<EZImageView>(R.id.a71)?.visibility = View.VISIBLE
            findViewById<EZImageView>(R.id.a75)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.a76)?.visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.a73)?.visibility = View.VISIBLE
        }
    }

    /**
     * A null info hides the user's row. Otherwise rank, avatar, score icon and nickname are bound
     * inside a6n.
     */
    private fun bindMyRank(info: UserGameRankInfo?) {
        if (info != null) {
            findViewById<View>(R.id.a6n)?.visibility = View.VISIBLE
            // Ranks above 999 show the string resource cb instead of the number. Example: 1000
            // shows cb and 57 shows "57".
            if (info.rankNumber > 999) {
                findViewById<View>(R.id.a6n)?.findViewById<TextView>(R.id.a6h)?.text =
                        getString(R.string.cb)
            } else {
                findViewById<View>(R.id.a6n)?.findViewById<TextView>(R.id.a6h)?.text =
                        info.rankNumber.toString()
            }
            findViewById<View>(R.id.a6n)?.findViewById<EZImageView>(R.id.a6e)?.let {
                ImageLoaderUtils.loadRoundImage(it, info.userBaseInfo?.avatar?.imageUrl, 10f, R.drawable.ev)
            }

            findViewById<View>(R.id.a6n)?.findViewById<EZImageView>(R.id.a6g)?.let {
                ImageLoaderUtils.loadRoundImage(
                        it,
                        info.scoreIcon?.imageUrl,
                        10f, R.drawable.t4, R.drawable.t4
                )
            }
            findViewById<View>(R.id.a6n)?.findViewById<TextView>(R.id.a6i)?.text =
                    info.userBaseInfo?.nickname ?: ""

            // A rank of 0 shows a6j, overwrites the rank text just set with rankShow, and forces
            // the score text to "0". Any other rank hides a6j and uses scoreShow.
            if (info.rankNumber == 0) {
                findViewById<TextView>(R.id.a6j)?.visibility = View.VISIBLE
                findViewById<View>(R.id.a6n)?.findViewById<TextView>(R.id.a6h)?.text =
                        info.rankShow ?: ""
                findViewById<View>(R.id.a6n)?.findViewById<TextView>(R.id.a6f)?.text = "0"
            } else {
                findViewById<TextView>(R.id.a6j)?.visibility = View.INVISIBLE
                findViewById<View>(R.id.a6n)?.findViewById<TextView>(R.id.a6f)?.text =
                        info.scoreShow ?: ""
            }
        } else {
            findViewById<View>(R.id.a6n)?.visibility = View.INVISIBLE
        }
    }

    /**
     * Gives the monthly tab the selected style (16sp, bold, color from string cc, marker views
     * shown) and the total tab the unselected style (14sp, regular, color from cf, markers
     * hidden). Color.parseColor throws IllegalArgumentException when the resource is not a color
     * string.
     */
    fun selectMonthlyTab() {
        findViewById<TextView>(R.id.a2j)?.textSize = 16F
        findViewById<TextView>(R.id.a2j)?.setTextColor(
                Color.parseColor(getString(R.string.cc))
        )
        findViewById<TextView>(R.id.a2j)?.typeface =
                FontCache.getTypeface(FontType.FONT_B_GB)
        findViewById<TextView>(R.id.a2k)?.visibility = View.VISIBLE
        findViewById<View>(R.id.a2l)?.visibility = View.VISIBLE
        findViewById<View>(R.id.a2m)?.visibility = View.VISIBLE

        findViewById<TextView>(R.id.aef)?.textSize = 14F
        findViewById<TextView>(R.id.aef)?.setTextColor(
                Color.parseColor(getString(R.string.cf))
        )
        findViewById<TextView>(R.id.aef)?.typeface =
                FontCache.getTypeface(FontType.FONT_R_GB)
        findViewById<TextView>(R.id.aeg)?.visibility = View.INVISIBLE
        findViewById<View>(R.id.aeh)?.visibility = View.INVISIBLE
        findViewById<View>(R.id.aei)?.visibility = View.INVISIBLE
    }

    /**
     * Mirror of selectMonthlyTab with the two tabs' view groups swapped.
     */
    fun selectTotalTab() {
        findViewById<TextView>(R.id.aef)?.textSize = 16F
        findViewById<TextView>(R.id.aef)?.setTextColor(
                Color.parseColor(getString(R.string.cc))
        )
        findViewById<TextView>(R.id.aef)?.typeface =
                FontCache.getTypeface(FontType.FONT_B_GB)
        findViewById<TextView>(R.id.aeg)?.visibility = View.VISIBLE
        findViewById<View>(R.id.aeh)?.visibility = View.VISIBLE
        findViewById<View>(R.id.aei)?.visibility = View.VISIBLE

        findViewById<TextView>(R.id.a2j)?.textSize = 14F
        findViewById<TextView>(R.id.a2j)?.setTextColor(
                Color.parseColor(getString(R.string.cf))
        )
        findViewById<TextView>(R.id.a2j)?.typeface =
                FontCache.getTypeface(FontType.FONT_R_GB)
        findViewById<TextView>(R.id.a2k)?.visibility = View.INVISIBLE
        findViewById<View>(R.id.a2l)?.visibility = View.INVISIBLE
        findViewById<View>(R.id.a2m)?.visibility = View.INVISIBLE
    }

    fun setOverlayVisible(visible: Boolean) {
        // All four views share one visibility. INVISIBLE keeps their layout space.
        val viewVisible = if (visible) View.VISIBLE else View.INVISIBLE
        findViewById<View>(R.id.a6d)?.visibility = viewVisible
        findViewById<View>(R.id.a77)?.visibility = viewVisible
        findViewById<View>(R.id.a6o)?.visibility = viewVisible
        findViewById<ConstraintLayout>(R.id.a6k)?.visibility = viewVisible
    }

    fun getSelectedMonth(): Int {
        // MonthListAdapter uses this through its lambda to pick the row to highlight.
        return viewModelProperty.selectedMonthIndex
    }

    fun showLoading() {
        // Switches the toolbar to the light status bar style while loading; updateToolbarByScroll
        // may change it again later.
        findViewById<CommonToolbarLayout>(R.id.a7c)?.setIsLightStatusBar(true)
        findViewById<ExceptionView>(R.id.d9)?.showLoading()
    }

    fun hideLoading() {
        findViewById<ExceptionView>(R.id.d9)?.hide()
    }

    fun showError(error: String?) {
        // The retry callback reloads the rank list through the ViewModel and returns true to mark
        // the message handled.
        findViewById<ExceptionView>(R.id.d9)?.showErrorWithRetry(object : Handler.Callback {
            override fun handleMessage(msg: Message): Boolean {
                viewModelProperty.loadArenaRankList()
                return true
            }
        }, error)
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.b6
    }

    override fun onResume() {
        // Each traced lifecycle method wraps its super call between a start marker (true) and an
        // end marker (false).
        ActivityAgent.onTrace("com.bytedance.eai.game.arena.ranklist.RankListActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.bytedance.eai.game.arena.ranklist.RankListActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.bytedance.eai.game.arena.ranklist.RankListActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.bytedance.eai.game.arena.ranklist.RankListActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.bytedance.eai.game.arena.ranklist.RankListActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * Items are typed Any and cast to UserGameRankInfo in convert, so an item of any other type
     * throws ClassCastException. setIsRecyclable(false) keeps holders out of the recycle pool.
     */
    class ALLRankListAdapter(onEventRankListItemShow: (Int) -> Unit) : BaseQuickAdapter<Any, BaseViewHolder>(
        R.layout.b5
    ) {
        val onItemShow = onEventRankListItemShow
        override fun convert(helper: BaseViewHolder?, item: Any?) {
            helper?.setIsRecyclable(false)
            val info = item as UserGameRankInfo
            helper?.setText(R.id.a6h, info.rankShow?.trim() ?: "")
            ImageLoaderUtils.loadRoundImage(helper?.getView(R.id.a6e), info.userBaseInfo?.avatar?.imageUrl, 10f, R.drawable.ev)
            helper?.setText(R.id.a6i, info.userBaseInfo?.nickname?.trim() ?: "")
            helper?.setText(R.id.a6f, info.scoreShow?.trim() ?: "")
            ImageLoaderUtils.loadRoundImage(helper?.getView(R.id.a6g), info.scoreIcon?.imageUrl, 10f, R.drawable.t4, R.drawable.t4)
        }

        override fun onViewAttachedToWindow(holder: BaseViewHolder) {
            // Reports before calling super, offset by 4. Example: the row at layoutPosition 0
            // reports 4. A row reports again each time it reattaches; the stored mark in
            // onEventRankListItemShow drops positions below it.
            onItemShow(holder.layoutPosition + 4)
            super.onViewAttachedToWindow(holder)
        }
    }

    class MonthListAdapter(selectedMonth: () -> Int) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.b7) {
        private val getSelectedMonth = selectedMonth
        override fun convert(helper: BaseViewHolder?, item: Any?) {
            helper?.setIsRecyclable(false)
            // getItemPosition gives the item's index in the adapter data. Only the row whose index
            // equals the selected index gets the fixed color and bold font.
            if (getItemPosition(item) == getSelectedMonth()) {
                helper?.getView<TextView>(R.id.a6l)?.setTextColor(Color.parseColor("#3F329E"))
                helper?.getView<TextView>(R.id.a6l)?.typeface = FontCache.getTypeface(FontType.FONT_B_GB)
            }
            item as LeaderboardMonthDropdownItem
            helper?.setText(R.id.a6l, item.desc?.trim() ?: "")
        }
    }

    companion object {
        /**
         * The type constants are compared with the value of getLeaderboardTypeData and passed to
         * switchLeaderboardType.
         */
        private const val LOG_TAG = "RankListActivity"
        private const val LEADERBOARD_TYPE_MONTHLY = 1
        private const val LEADERBOARD_TYPE_TOTAL = 2
    }
}
