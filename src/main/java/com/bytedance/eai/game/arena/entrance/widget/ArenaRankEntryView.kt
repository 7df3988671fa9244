/*
 * Renders the arena leaderboard entry card. setData toggles the two state containers, sets up the
 * optional view-more link, and fills a RecyclerView through RankListAdapter. The rows are the
 * top-rank entries converted to ArenaEntryRankItemInfo, with the current user's row swapped in or
 * appended. RankListAdapter.bindRankItem then styles each row by whether it belongs to the user.
 * Every view lookup goes through findCachedView, which stores findViewById results per id in
 * viewCache, and the layout is inflated once in init so setData can be called again to replace the
 * list.
 */
package com.bytedance.eai.game.arena.entrance.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.eai.game.arena.entrance.model.ArenaEntryRankItemInfo
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.bytedance.eai.uikit.widget.ThrottledClickListener
import com.bytedance.eai.xspace.schema.SchemaHandler
import com.bytedance.edu.campai.model.nano.RespOfGetKnowledgeRaceStartPageInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.campai.R

class ArenaRankEntryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Created lazily by findCachedView; maps a view id to the view found for it, including null
     * when nothing was found.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * A null or empty topRankInfoList shows the empty-state layout and hides the list and the
     * view-more link; otherwise the list is rebuilt from scratch on every call.
     */
    fun setData(arenaStartPageInfo: RespOfGetKnowledgeRaceStartPageInfo) {
        if (arenaStartPageInfo.topRankInfoList != null && arenaStartPageInfo.topRankInfoList.isNotEmpty()) {
            // "View more" is shown only when a non-empty schema exists. This branch hides it
            // otherwise.
            if (arenaStartPageInfo.viewMore != null && arenaStartPageInfo.viewMore.schema != null && arenaStartPageInfo.viewMore.schema.isNotEmpty()) {
                findCachedView<View>(R.id.ahw)?.visibility = View.VISIBLE
                // Falls back to a default label when the response gives no text.
                findCachedView<TextView>(R.id.ahw) ?. text = arenaStartPageInfo.viewMore?.text ?: "查看更多"
                // Each setData call replaces the previous listener, so a click opens the schema of
                // the latest response only.
                findCachedView<TextView>(R.id.ahw) ?.setOnClickListener(object : ThrottledClickListener() {
                    override fun onThrottledClick(view: View?) {
                        SchemaHandler.openSchema(context, arenaStartPageInfo.viewMore?.schema)
                    }
                })
            } else {
                findCachedView<View>(R.id.ahw)?.visibility = View.GONE
            }

            //空态
            findCachedView<LinearLayout>(R.id.yt )?.visibility = View.GONE
            //非空态
            findCachedView<LinearLayout>(R.id.yu)?.visibility = View.VISIBLE

            // A new adapter and layout manager are attached on every non-empty call, replacing
            // whatever the RecyclerView held before.
            val rankAdapter = RankListAdapter()
            (findCachedView<RecyclerView>(R.id.a_a ))?.run {
                adapter = rankAdapter
            }
            (findCachedView<RecyclerView>(R.id.a_a))?.apply {
                layoutManager = LinearLayoutManager(this@ArenaRankEntryView.context)
            }

            // myRankInfo is read without a null check, so the response must carry it whenever
            // topRankInfoList is non-empty; missing user fields fall back to id 0 and empty
            // strings.
            val myRankInfo = arenaStartPageInfo.myRankInfo
            val selfItem = ArenaEntryRankItemInfo(
                myRankInfo.userBaseInfo?.userId ?: 0,
                myRankInfo.userBaseInfo?.nickname ?: "",
                myRankInfo.userBaseInfo?.avatar?.imageUrl ?: "",
                myRankInfo.rankMark,
                myRankInfo.scoreShow,
                myRankInfo.rankNumber,
                myRankInfo.rankShow,
                true
            )
            val adapterItemList = ArrayList<ArenaEntryRankItemInfo>()
            val topRankInfoList = arenaStartPageInfo.topRankInfoList
            // Keeps the server's order; a top entry whose user id matches the current user is
            // replaced by selfItem, so that row is flagged isUser and shows the user's own mark,
            // score and rank.
            topRankInfoList.forEach { rankInfo ->
                if (rankInfo.userBaseInfo?.userId == selfItem.userId) {
                    adapterItemList.add(selfItem)
                } else {
                    adapterItemList.add(
                        ArenaEntryRankItemInfo(
                            rankInfo.userBaseInfo?.userId ?: 0,
                            rankInfo.userBaseInfo?.nickname ?: "",
                            rankInfo.userBaseInfo?.avatar?.imageUrl ?: "",
                            rankInfo.rankMark,
                            rankInfo.scoreShow,
                            rankInfo.rankNumber,
                            rankInfo.rankShow,
                            false
                        )
                    )
                }
            }
            // Self is appended below the top entries when its rank is outside 1..3, e.g.
            // rankNumber 0 (unranked) or 5; a rank of 1 to 3 relies on the match in the loop above
            // to place the row.
            if (selfItem.rankNumber > 3 || selfItem.rankNumber < 1) {
                // 列表前三名里没有找到自己（未上榜或者排名不佳）。
                adapterItemList.add(selfItem)
            }
            rankAdapter.setNewData(adapterItemList)
        } else {
            // 空态
            findCachedView<LinearLayout>(R.id.yt)?.visibility = View.VISIBLE
            // 非空态
            findCachedView<LinearLayout>(R.id.yu)?.visibility = View.GONE
            findCachedView<View>(R.id.ahw)?.visibility = View.GONE
        }
    }

    init {
        // Inflates the card layout into this FrameLayout, so every id used by setData resolves
        // within it.
        LayoutInflater.from(context).inflate(R.layout.b1, this, true)
    }

    /**
     * Binds each ArenaEntryRankItemInfo to one row; convert only delegates to bindRankItem.
     */
    class RankListAdapter :
        BaseQuickAdapter<ArenaEntryRankItemInfo, BaseViewHolder>(R.layout.ax) {
        override fun convert(holder: BaseViewHolder?, item: ArenaEntryRankItemInfo?) {
            bindRankItem(holder, item)
        }

        fun bindRankItem(holder: BaseViewHolder?, rankItem: ArenaEntryRankItemInfo?) {
            // A null item is treated as another user's row, with an empty avatar and name and "-"
            // for score and rank.
            val isUser = rankItem?.isUser ?: false

            // 头像圆环
            ImageLoaderUtils.loadRoundImage(holder?.getView<EZImageView>(R.id.vf), rankItem?.avatar ?: "", 10f)

            // 名称
            holder?.getView<TextView>(R.id.ahx)?.let {
                // Name and score share one colour pair: the user's row gets one colour resource
                // and every other row the other.
                it.setTextColor(ContextCompat.getColor(it.context, if (isUser) R.color.rl else R.color.a0))
            }
            // 热力
            holder?.getView<TextView>(R.id.ags)?.let {
                it.setTextColor(ContextCompat.getColor(it.context, if (isUser) R.color.rl else R.color.a0))
            }

            holder?.setText(R.id.ahx, rankItem?.nickname ?: "")
            holder?.setText(R.id.ags, rankItem?.scoreShow ?: "-")
            holder?.setText(R.id.aib, rankItem?.rankShow ?: "-")

            holder?.getView<View>(R.id.a_o)?.apply {
                // INVISIBLE rather than GONE keeps the marker's space, so rows line up whether or
                // not they belong to the user.
                visibility = if (isUser) View.VISIBLE else View.INVISIBLE
            }

            // 绑定排名样式
            val circle = holder?.getView<View>(R.id.vf)
            val background = holder?.getView<View>(R.id.amf)
            val label = holder?.getView<TextView>(R.id.aia)
            // holder is asserted non-null here, so a null holder throws; rank 0 is passed when the
            // item is null.
            StatusStyler.applyStatusStyle(holder!!.itemView.context, rankItem?.rankNumber ?: 0, circle, background, label, isUser)

            // Rows without a rank mark hide the label after StatusStyler has styled it; rows with
            // one only get their text set, not their visibility.
            if (!rankItem?.rankMark.isNullOrEmpty()) {
                label?.text = rankItem?.rankMark
            } else {
                label?.visibility = View.GONE
            }
        }
    }


    /**
     * Returns the view for id from viewCache, using findViewById on first use. A null result is
     * stored, but since a null entry counts as a miss, the lookup is retried on the next call. The
     * cast is unchecked, so asking for the wrong subtype fails only where the result is used as
     * that type.
     */
    fun <T : View> findCachedView(id: Int): T? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        val view = viewCache!![id]
        if (view == null) {
            val foundView = findViewById<View>(id)
            viewCache!![id] = foundView
            @Suppress("UNCHECKED_CAST")
            return foundView as T?
        } else {
            @Suppress("UNCHECKED_CAST")
            return view as T?
        }
    }
}
