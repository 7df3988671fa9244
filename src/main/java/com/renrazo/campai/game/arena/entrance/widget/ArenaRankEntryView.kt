/*
 * Fills a ranking-entry panel from one start-page response: an optional "see more" link, a list of
 * top-ranked players, and the current user's own rank row. setData does all the binding in one
 * pass. It finds each child through findCachedView, which stores findViewById results by id. List
 * rows are filled by RankListAdapter.convert and the user's row by setData in the same way, and
 * each is passed to ArenaRankStyler.style together with its rank number.
 */
package com.renrazo.campai.game.arena.entrance.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.campai.R
import com.renrazo.campai.guix.widget.DebouncedClickListener
import com.renrazo.campai.model.nano.RespOfGetArenaStartPageInfo
import com.renrazo.campai.model.nano.UserArenaRankInfo
import com.renrazo.campai.xspace.XSpaceNavigator
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils

/**
 * 竞技场:「排行榜入口」
 */
class ArenaRankEntryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    /**
     * Created on first lookup; a null result from findViewById is stored too, but because the
     * lookup tests the stored value for null, that id is searched again on the next call.
     */
    private var cachedViews: HashMap<Int, View?>? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.ar, this, true)
    }

    fun setData(arenaStartPageInfo: RespOfGetArenaStartPageInfo) {
        // 查看更多
        arenaStartPageInfo.headInfo?.arenaRankBoardView?.schema?.run {
            // The link and its companion view are made visible only when the schema is non-empty;
            // with a null or empty schema they keep the layout's visibility and no click listener
            // is set.
            if (this.isNotEmpty()) {
                findCachedView(R.id.z9)?.visibility = View.VISIBLE
                findCachedView(R.id.a97)?.visibility = View.VISIBLE
                (findCachedView(R.id.z9) as? TextView)?.text = arenaStartPageInfo.headInfo?.arenaRankBoardView?.text ?:
                "查看更多"
                (findCachedView(R.id.z9) as? TextView)?.setOnClickListener(object : DebouncedClickListener() {
                    override fun onDebouncedClick(v: View?) {
                        // The schema is read again from the response object when tapped rather
                        // than from the receiver captured by run.
                        XSpaceNavigator.navigate(context, arenaStartPageInfo.headInfo?.arenaRankBoardView?.schema)
                    }
                })
            }
        }

        // 榜单
        val rankAdapter = RankListAdapter()
        (findCachedView(R.id.a9_) as? RecyclerView)?.adapter = rankAdapter
        (findCachedView(R.id.a9_) as? RecyclerView)?.layoutManager = LinearLayoutManager(context)
        // A null top-rank array is passed on as a null list; each call to setData installs a fresh
        // adapter and layout manager on the list.
        rankAdapter.setNewData(arenaStartPageInfo.topRankInfoList?.toList())

        // 用户的排名
        ImageLoaderUtils.loadRoundImage(findCachedView(R.id.acr)?.findViewById<EZImageView>(R.id.cy), arenaStartPageInfo.myRankInfo?.userBaseInfo?.avatarUrl ?: "", 10F)
        (findCachedView(R.id.acr)?.findViewById<TextView>(R.id.zf))?.text = arenaStartPageInfo.myRankInfo?.userBaseInfo?.nickname ?: ""
        (findCachedView(R.id.acr)?.findViewById<TextView>(R.id.a2b))?.text = arenaStartPageInfo.myRankInfo?.rankMark ?: ""
        (findCachedView(R.id.acr)?.findViewById<TextView>(R.id.lu))?.text = arenaStartPageInfo.myRankInfo?.coinAmount ?: "-"

        // 用户排名样式
        context?.run {
            // A missing own rank number is passed to the styler as 1, while list rows in convert
            // fall back to 0.
            ArenaRankStyler.style(this,
                    arenaStartPageInfo.myRankInfo?.rankNumber ?: 1,
                    findCachedView(R.id.acr)?.findViewById<ConstraintLayout>(R.id.a2d),
                    findCachedView(R.id.acr)?.findViewById<EZImageView>(R.id.cy),
                    findCachedView(R.id.acr)?.findViewById<View>(R.id.cz),
                    findCachedView(R.id.acr)?.findViewById<TextView>(R.id.a2b))
        }
    }

    /**
     * Searches the view tree only on a cache miss; once a view is found, later calls return the
     * stored reference without searching again.
     */
    fun findCachedView(id: Int): View? {
        if (cachedViews == null) {
            cachedViews = hashMapOf()
        }
        var view: View? = cachedViews!![id]
        if (view == null) {
            view = findViewById(id)
            cachedViews!![id] = view
        }
        return view
    }

    /**
     * Binds each UserArenaRankInfo to one row; a missing avatar, nickname or rank mark becomes an
     * empty string and a missing coin amount becomes "-", the same fallbacks setData uses for the
     * user's own row.
     */
    class RankListAdapter : BaseQuickAdapter<UserArenaRankInfo, BaseViewHolder>(R.layout.b3) {
        override fun convert(helper: BaseViewHolder?, item: UserArenaRankInfo?) {
            ImageLoaderUtils.loadRoundImage(helper?.getView<EZImageView>(R.id.cy), item?.userBaseInfo?.avatarUrl ?: "", 10F)
            helper?.setText(R.id.zf, item?.userBaseInfo?.nickname ?: "")
            helper?.setText(R.id.a2b, item?.rankMark ?: "")
            helper?.setText(R.id.lu, item?.coinAmount ?: "-")

            // mContext is the adapter's context; the row views with ids a2d, cy, cz and a2b go to
            // the styler in the same order setData uses for the user's row.
            ArenaRankStyler.style(mContext, item?.rankNumber ?: 0,
                    helper?.getView<View>(R.id.a2d),
                    helper?.getView<View>(R.id.cy),
                    helper?.getView<View>(R.id.cz),
                    helper?.getView<TextView>(R.id.a2b))
        }
    }
}
