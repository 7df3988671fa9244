/*
 * Shows an arena ranking board: a scrolling list of ranked users under a tall header, plus a
 * separate panel with the current user's own rank. Data arrives through the RankListView
 * callbacks. showLoading and hideLoading toggle the exception view. showRankBoard fills both the
 * adapter and the own-rank panel. showError offers a retry that asks the presenter to fetch again.
 * initData wires the list, toolbar and header, and its scroll listener keeps a running offset in
 * scrollY that drives the toolbar's transparency and style. Both list rows and the own-rank panel
 * are styled through RankItemRenderer.bindRankStyle.
 */
package com.renrazo.campai.game.arena.ranklist

import android.content.Context
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.campai.R
import com.renrazo.campai.guix.CommonToolbarLayout
import com.renrazo.campai.guix.widget.DebouncedClickListener
import com.renrazo.campai.guix.widget.ExceptionView
import com.renrazo.campai.model.nano.RespOfGetArenaRankBoard
import com.renrazo.campai.model.nano.UserArenaRankInfo
import com.renrazo.campai.xspace.common.BaseActivity
import com.renrazo.doraemon.utility.DimenUtils
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.bytedance.eai.uikit.statusbar.StatusBarUtils

class RankListActivity : BaseActivity(), RankListView {
    /**
     * Set true for any nonzero scrollY and false only when scrollY returns to exactly 0; it gates
     * the titled toolbar style below.
     */
    var isToolbarTitleShown: Boolean = false
    /**
     * Cumulative vertical scroll offset, summed from onScrolled deltas; 0 means the list is back
     * at its top.
     */
    var scrollY = 0
    override fun createPresenter(context: Context): RankListPresenter {
        return RankListPresenter(context)
    }

    override fun initData() {
        super.initData()
        // The adapter must exist before the header is added to it further down.
        this.adapter = ALLRankListAdapter()
        findViewById<RecyclerView>(R.id.c9)?.adapter = adapter
        findViewById<RecyclerView>(R.id.c9)?.layoutManager = LinearLayoutManager(this.getActivityContext())
        findViewById<CommonToolbarLayout>(R.id.a93)?.setIsLightStatusBar(false)
        findViewById<CommonToolbarLayout>(R.id.a93)?.setCloseBtn(R.drawable.qz,object :DebouncedClickListener(){
            override fun onDebouncedClick(v: View?) {
                finish()
            }
        })
        // Fades the toolbar in while scrolling and switches it to the titled light style once scrolled
        findViewById<RecyclerView>(R.id.c9)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollY += dy
                // Back at the top, every toolbar change made while scrolling is undone: full
                // opacity, empty title, the qz close icon, a non-light status bar and colour d.
                if (scrollY == 0){
                    isToolbarTitleShown = false
                    findViewById<CommonToolbarLayout>(R.id.a93)?.alpha = 1f
                    findViewById<CommonToolbarLayout>(R.id.a93)?.setTitle("")
                    findViewById<CommonToolbarLayout>(R.id.a93)?.setCloseBtnRes(R.drawable.qz)
                    findViewById<CommonToolbarLayout>(R.id.a93)?.setIsLightStatusBar(false)
                    findViewById<CommonToolbarLayout>(R.id.a93)?.setBackgroundColor(DimenUtils.getResources().getColor(R.color.d))
                } else if (scrollY <= DimenUtils.dp2pxF(44)) {
                    // Opacity ramps linearly with the offset. For example, if dp2pxF(44) returns
                    // 132, a scrollY of 66 gives alpha 0.5.
                    findViewById<CommonToolbarLayout>(R.id.a93)?.alpha = (scrollY / DimenUtils.dp2pxF(44)).toFloat()
                    isToolbarTitleShown = true
                } else {
                    isToolbarTitleShown = true
                    findViewById<CommonToolbarLayout>(R.id.a93)?.alpha = 1f
                }
                // Both nonzero branches above set the flag, so any positive offset applies the
                // titled style with the qy close icon, a light status bar and colour sl.
                if (scrollY > DimenUtils.dp2pxF(0) && isToolbarTitleShown) {
                    findViewById<CommonToolbarLayout>(R.id.a93)?.setTitle("竞技场排行榜")
                    findViewById<CommonToolbarLayout>(R.id.a93)?.setCloseBtnRes(R.drawable.qy)
                    findViewById<CommonToolbarLayout>(R.id.a93)?.setIsLightStatusBar(true)
                    findViewById<CommonToolbarLayout>(R.id.a93)?.setBackgroundColor(DimenUtils.getResources().getColor(R.color.sl))
                }
            }
        })
        // The header is inflated with no parent, so its layout params come from being added to the
        // adapter rather than from inflation.
        headerView = View.inflate(getActivityContext(), R.layout.b2, null)
        adapter?.addHeaderView(headerView)
        // Extends the header below the status bar
        mainHandler?.post {
            var height = StatusBarUtils.getStatusBarHeight(this.getActivityContext())
            // Header height is the status bar height plus dp2px(235). The matching top padding
            // pushes its content below the status bar.
            headerView?.layoutParams?.height=height+DimenUtils.dp2px(235)
            headerView?.setPadding(0,height,0,0)
        }
    }

    override fun showRankBoard(board: RespOfGetArenaRankBoard) {
        // A null rankInfoList passes null to setNewData.
        adapter?.setNewData(board.rankInfoList?.toList())
        var rankBaseInfoRoot = findViewById<View>(R.id.acs)
        ImageLoaderUtils.loadRoundImage(rankBaseInfoRoot?.findViewById<EZImageView>(R.id.cy), board.myRankInfo?.userBaseInfo?.getAvatarUrl()?:"",10f)
        rankBaseInfoRoot?.findViewById<TextView>(R.id.zf)?.text = board.myRankInfo?.userBaseInfo?.getNickname()?:""
        rankBaseInfoRoot?.findViewById<TextView>(R.id.a2b)?.text = board.myRankInfo?.getRankMark()?:""
        // A missing coin amount shows "-" here, while list rows fall back to an empty string.
        rankBaseInfoRoot?.findViewById<TextView>(R.id.lu)?.text = board.myRankInfo?.getCoinAmount()?:"-"
        rankBaseInfoRoot?.findViewById<TextView>(R.id.a2e)?.text = board.myRankInfo?.getRankNumberStr()
        // The panel is styled only when an activity context is available.
        getActivityContext()?.let{context->
            var rankNumber  = board.myRankInfo?.getRankNumber()?:0
            RankItemRenderer.bindRankStyle(context,rankNumber,rankBaseInfoRoot?.findViewById<ConstraintLayout>(R.id.a2d),rankBaseInfoRoot?.findViewById<TextView>(R.id.zf),rankBaseInfoRoot?.findViewById<EZImageView>(R.id.cy),
            rankBaseInfoRoot?.findViewById<View>(R.id.dd),rankBaseInfoRoot?.findViewById<TextView>(R.id.a2e),rankBaseInfoRoot?.findViewById<TextView>(R.id.a2b),rankBaseInfoRoot?.findViewById<TextView>(R.id.lu))
            // These run after bindRankStyle so that, on the panel, they override whatever it set
            // on the same views: background ba, dd hidden, cz and a2e shown.
            rankBaseInfoRoot?.findViewById<ConstraintLayout>(R.id.a2d)?.setBackgroundResource(R.drawable.ba)
            rankBaseInfoRoot?.findViewById<View>(R.id.dd)?.visibility = View.INVISIBLE
            rankBaseInfoRoot?.findViewById<View>(R.id.cz)?.visibility = View.VISIBLE
            rankBaseInfoRoot?.findViewById<TextView>(R.id.a2e)?.visibility = View.VISIBLE
            // Ranks 1, 2 and 3 each get their own drawable on cz. Every other rank, including 0,
            // hides cz.
            when(rankNumber) {
                1->rankBaseInfoRoot?.findViewById<View>(R.id.cz)?.setBackgroundResource(
                    R.drawable.o7
                )
                2->rankBaseInfoRoot?.findViewById<View>(R.id.cz)?.setBackgroundResource(
                    R.drawable.o8
                )
                3->rankBaseInfoRoot?.findViewById<View>(R.id.cz)?.setBackgroundResource(R.drawable.o6)
                else->rankBaseInfoRoot?.findViewById<View>(R.id.cz)?.visibility = View.INVISIBLE
            }
            // Rank 0 forces a2b visible and clears all of its padding.
            if (rankNumber == 0) {
                rankBaseInfoRoot?.findViewById<TextView>(R.id.a2b)?.visibility = View.VISIBLE
                rankBaseInfoRoot?.findViewById<TextView>(R.id.a2b)?.setPadding(DimenUtils.dp2px(0),DimenUtils.dp2px(0),DimenUtils.dp2px(0),DimenUtils.dp2px(0))
            }
        }
    }

    override fun showLoading() {
        findViewById<ExceptionView?>(R.id.dm)?.showLoading()
    }

    override fun hideLoading() {
        findViewById<ExceptionView?>(R.id.dm)?.dismiss()
    }

    override fun showError(message: String?) {
        // The retry callback asks the presenter for the board again and returns true.
        findViewById<ExceptionView?>(R.id.dm)?.showError(object :Handler.Callback{
            override fun handleMessage(msg: Message?): Boolean {
                (presenter as RankListPresenter?)?.fetchRankBoard()
                return true
            }

        },"出错啦")
    }

    override fun getLayoutId(): Int {
        return R.layout.b1
    }

    private var adapter: ALLRankListAdapter? = null
    private var headerView : View? =null

    /**
     * Items are typed Any but cast to UserArenaRankInfo in convert. Only UserArenaRankInfo or null
     * may be put in the data list, or the cast throws.
     */
    class ALLRankListAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.ag) {
        override fun convert(helper: BaseViewHolder?, item: Any?) {
            bindRankItem(helper,item as UserArenaRankInfo?)
        }


        /**
         * Binds one row the same way the own-rank panel is bound, but without the panel's rank 1–3
         * drawables or visibility overrides.
         */
        private fun bindRankItem(helper: BaseViewHolder?, rankItem: UserArenaRankInfo?) {
            ImageLoaderUtils.loadRoundImage(helper?.getView<EZImageView>(R.id.cy), rankItem?.userBaseInfo?.getAvatarUrl()?:"",10f)
            helper?.setText(R.id.zf, rankItem?.userBaseInfo?.getNickname()?:"")
            helper?.setText(R.id.a2b, rankItem?.getRankMark()?:"")
            helper?.setText(R.id.lu, rankItem?.getCoinAmount()?:"")

            val rankBGView = helper?.getView<View>(R.id.a2d)
            val userAvatarView = helper?.getView<View>(R.id.cy)
            val userNameView = helper?.getView<TextView>(R.id.zf)
            val starView = helper?.getView<View>(R.id.dd)
            val rankNumberView=helper?.getView<TextView>(R.id.a2e)
            val rankScoreView=helper?.getView<TextView>(R.id.lu)
            rankNumberView?.text=rankItem?.getRankNumberStr()
            val rankTitleView = helper?.getView<TextView>(R.id.a2b)
            // A null item or missing rank reaches bindRankStyle as rank 0.
            RankItemRenderer.bindRankStyle(mContext,rankItem?.getRankNumber()?:0,rankBGView,userNameView,userAvatarView,starView,rankNumberView,rankTitleView,rankScoreView)
        }
    }
}
