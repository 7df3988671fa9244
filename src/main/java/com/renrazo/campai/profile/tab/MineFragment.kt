/*
 * A profile tab whose fragment first pushes the scroll view and header down by the status bar
 * height, then creates a MineHeaderPresenter on the root view and refreshes it. Each later login,
 * logout or account refresh calls that presenter's refresh again. A separate MinePresenter, made
 * through createPresenter, delivers a RespOfMine to bindMine. bindMine either shows an error view
 * with a retry, or fills the grid, message, card list, coin and teacher cards. Clicking z5 either
 * passes "//account/profile" to i.a when logged in or asks AccountApi to log in.
 */
package com.renrazo.campai.profile.tab

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.widget.NestedScrollView

import com.bytedance.router.i
import com.renrazo.campai.R
import com.renrazo.campai.api.account.AccountApi
import com.renrazo.campai.guix.widget.ExceptionView
import com.renrazo.campai.model.nano.MyCard
import com.renrazo.campai.model.nano.MyCoinInfo
import com.renrazo.campai.model.nano.MyWxTeacher
import com.renrazo.campai.model.nano.RespOfMine
import com.renrazo.campai.profile.tab.card.ArenaEntranceCardView
import com.renrazo.campai.profile.tab.card.BannerCardView
import com.renrazo.campai.profile.tab.card.CoinShopCard
import com.renrazo.campai.profile.tab.card.MineCardView
import com.renrazo.campai.profile.tab.card.MineGridCardView
import com.renrazo.campai.profile.tab.card.OnCardRefreshListener
import com.renrazo.campai.profile.tab.card.PackageProgressCardView
import com.renrazo.campai.profile.tab.card.StudyReportCardView
import com.renrazo.campai.profile.tab.card.TeacherCard
import com.renrazo.campai.xspace.tab.BaseTabFragment
import com.bytedance.eai.xspace.user.UserEntity
import com.renrazo.doraemon.utility.DimenUtils
import com.renrazo.uikit.immersive.ImmersiveUtils
import com.bytedance.eai.uikit.statusbar.StatusBarUtils

class MineFragment : BaseTabFragment(), View.OnClickListener, MineMvpView {

    /**
     * Stays null until initViews runs, so account callbacks that arrive earlier do nothing through
     * the safe call.
     */
    private var presenter: MineHeaderPresenter? = null

    override fun onFirstVisible() {
    }

    override fun getLayoutId(): Int {
        return R.layout.hm
    }

    /**
     * Needs the fragment's view to exist, since updateTopMargin uses requireView; the non-null
     * assertions on context and view throw if either is missing.
     */
    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        updateTopMargin()
        presenter = MineHeaderPresenter(context!!, view!!)
        presenter?.refresh()
    }

    private fun updateTopMargin() {
        // With immersive support the margin equals the status bar height, so content starts below
        // the bar; otherwise it is a fixed 20 dp converted to pixels.
        val normalMargin = if (ImmersiveUtils.isSupported()) StatusBarUtils.getStatusBarHeight(activity) else DimenUtils.dpToPx(20)
        val scrollView = requireView().findViewById<NestedScrollView>(R.id.yr)
        // The cast assumes the scroll view sits in a FrameLayout; any other parent throws
        // ClassCastException.
        val scrollViewLp: FrameLayout.LayoutParams = scrollView.layoutParams as FrameLayout.LayoutParams
        scrollViewLp.topMargin = normalMargin
        // The header gets the same margin so it lines up with the scroll content.
        val header = requireView().findViewById<RelativeLayout>(R.id.yy)
        val headLp = header.layoutParams as FrameLayout.LayoutParams
        headLp.topMargin = normalMargin
    }

    override fun onContentViewCreated(contentView: View) {
        super.onContentViewCreated(contentView)
        // Registers the fragment as listener; onClick reacts only to this id.
        requireView().findViewById<RelativeLayout>(R.id.z5).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.z5 -> {
                // If no AccountApi is found, the login check is not true and control falls to the
                // login branch.
                val accountService = com.bytedance.news.common.service.manager.a.a(AccountApi::class) as AccountApi?
                if (accountService?.isLogin == true) {
                    i.a(activity, "//account/profile")
                            .a()
                    ProfileEventLogger.logClick("information")
                } else {
                    val accountApi = com.bytedance.news.common.service.manager.a.a(AccountApi::class) as AccountApi?
                    accountApi?.login(context, "mine_tab")
                    ProfileEventLogger.logClick("login")
                }
            }
        }
    }

    /**
     * Each of the three account callbacks reruns the header presenter's refresh so the header
     * follows the current account.
     */
    override fun onUserLogin(account: UserEntity?) {
        super.onUserLogin(account)
        presenter?.refresh()
    }

    override fun onUserLogout(account: UserEntity?) {
        super.onUserLogout(account)
        presenter?.refresh()
    }

    override fun onAccountRefreshed(account: UserEntity?) {
        super.onAccountRefreshed(account)
        presenter?.refresh()
    }

    /**
     * A null response is treated as a failure. The error view y6 gets a retry callback that shows
     * loading and calls loadData again, and returns true. The three card containers are hidden.
     */
    override fun bindMine(mineData: RespOfMine?) {
        if (mineData == null) {
            view?.findViewById<ExceptionView>(R.id.y6)?.apply {
                showError(Handler.Callback {
                    this@MineFragment.showLoading()
                    (mvpPresenter as MinePresenter).loadData()
                    return@Callback true
                }, this@MineFragment.context?.getString(R.string.ha))
            }
            setCardsVisible(false)
            return
        }
        setCardsVisible(true)
        // The intro chosen from kitInterInfo, possibly null, is handed to the grid together with
        // the presenter's grid items.
        val kitIntroInfo = KitReminderRecords.getIntroToShow(mineData.kitInterInfo)
        requireView().findViewById<MineGridCardView>(R.id.y7).setItems((mvpPresenter as MinePresenter).gridItems, kitIntroInfo)
        if (kitIntroInfo != null) {
            // Only when an intro is shown: after 32 ms the scroll view jumps to its
            // maxScrollAmount. Posting rather than scrolling at once lets the current main-thread
            // work finish first.
            getMainHandler().postDelayed(object : Runnable {
                override fun run() {
                    val scrollView = requireView().findViewById<NestedScrollView>(R.id.yr)
                    scrollView.scrollTo(0, requireView().findViewById<NestedScrollView>(R.id.yr).maxScrollAmount)
                }
            }, 32)
        }
        presenter?.bindMessage(mineData.myMessage)
        bindCards(mineData.myCards)
        bindCoinAndTeacher(mineData.myCoin, mineData.myTeacher)
        requireView().findViewById<LinearLayout>(R.id.z1).visibility = View.VISIBLE
        requireView().findViewById<MineGridCardView>(R.id.y7).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.xy).visibility = View.VISIBLE
    }

    /**
     * GONE, not INVISIBLE, so hidden containers take no space while the error view is shown.
     */
    private fun setCardsVisible(visible: Boolean) {
        requireView().findViewById<LinearLayout>(R.id.z1).visibility = if (visible) View.VISIBLE else View.GONE
        requireView().findViewById<LinearLayout>(R.id.xy).visibility = if (visible) View.VISIBLE else View.GONE
        requireView().findViewById<MineGridCardView>(R.id.y7).visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun bindCoinAndTeacher(coinInfo: MyCoinInfo?, teacher: MyWxTeacher?) {
        requireView().findViewById<CoinShopCard>(R.id.y3).bindCoinInfo(coinInfo)
        requireView().findViewById<TeacherCard>(R.id.yt).bindTeacher(teacher)
    }

    /**
     * A null array leaves the current card views untouched. For example, children [banner,
     * package] with incoming types [1, 2] are reused, and only setData runs. Incoming [1, 3]
     * mismatches at index 1, so every child is removed and new views are built. A different count
     * also forces a rebuild.
     */
    private fun bindCards(cards: Array<MyCard>?) {
        cards ?: return
        // Existing card views are reused only if they already match the new card types in order
        var sameTypes = true
        val oldCardSize = requireView().findViewById<LinearLayout>(R.id.xy).childCount
        if (oldCardSize == cards.size) {
            for (index in cards.indices) {
                val child = requireView().findViewById<LinearLayout>(R.id.xy).getChildAt(index)
                val cardView = child as? MineCardView
                val type = cards[index].cardType
                // A child that is not a MineCardView counts as a mismatch.
                if (cardView == null || type != cardView.getCardType()) {
                    sameTypes = false
                    break
                }
            }
        } else {
            sameTypes = false
        }
        if (!sameTypes) {
            requireView().findViewById<LinearLayout>(R.id.xy).removeAllViews()
        }
        for (index in cards.indices) {
            val card = cards[index]
            // Types other than 1 to 4 get no view. After such a rebuild the child count is smaller
            // than cards.size, so the next bind rebuilds again.
            when (card.cardType) {
                1 -> {
                    val bannerCard: BannerCardView? = if (sameTypes) {
                        requireView().findViewById<LinearLayout>(R.id.xy).getChildAt(index) as? BannerCardView
                    } else {
                        BannerCardView(context)
                    }
                    bannerCard?.setData(card.bannerCard)
                    if (!sameTypes) {
                        (mvpPresenter as MinePresenter).onBannerAdded(card.bannerCard.content ?: "")
                        requireView().findViewById<LinearLayout>(R.id.xy).addView(bannerCard)
                    }
                }
                2 -> {
                    val packageCard: PackageProgressCardView? = if (sameTypes) {
                        requireView().findViewById<LinearLayout>(R.id.xy).getChildAt(index) as? PackageProgressCardView
                    } else {
                        PackageProgressCardView(context)
                    }
                    packageCard?.setData(card.packageProgressCard)
                    if (!sameTypes) {
                        requireView().findViewById<LinearLayout>(R.id.xy).addView(packageCard)
                    }
                }
                3 -> {
                    val studyReport: StudyReportCardView? = if (sameTypes) {
                        requireView().findViewById<LinearLayout>(R.id.xy).getChildAt(index) as? StudyReportCardView
                    } else {
                        StudyReportCardView(context)
                    }
                    studyReport?.setData(card.studyReportCard)
                    if (!sameTypes) {
                        requireView().findViewById<LinearLayout>(R.id.xy).addView(studyReport)
                    }
                }
                4 -> { // 擂台活动
                    val arena: ArenaEntranceCardView? = if (sameTypes) {
                        requireView().findViewById<LinearLayout>(R.id.xy).getChildAt(index) as? ArenaEntranceCardView
                    } else {
                        // The refresh listener, which reloads MinePresenter data, is attached only
                        // at creation; a reused arena view keeps the listener it already has.
                        ArenaEntranceCardView(context).apply {
                            setOnRefreshListener(object : OnCardRefreshListener {
                                override fun onRefresh() {
                                    (mvpPresenter as MinePresenter?)?.loadData()
                                }
                            })
                        }
                    }
                    arena?.setData(card.arenaEntranceCard)
                    if (!sameTypes) {
                        requireView().findViewById<LinearLayout>(R.id.xy).addView(arena)
                    }
                }
            }
        }
    }

    /**
     * Both this and showLoading go through view?, so they do nothing once the fragment's view is
     * gone.
     */
    override fun hideError() {
        view?.findViewById<ExceptionView>(R.id.y6)?.dismiss()
    }

    override fun showLoading() {
        view?.findViewById<ExceptionView>(R.id.y6)?.showLoading()
    }

    /**
     * bindMine and the retry path cast mvpPresenter to MinePresenter, which holds because this
     * always returns one built by newPresenter.
     */
    override fun createPresenter(context: Context): MinePresenter {
        return newPresenter(context)
    }

    fun newPresenter(context: Context): MinePresenter {
        return MinePresenter(context)
    }
}
