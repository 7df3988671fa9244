/*
 * Inflates R.layout.ay and binds a matching screen. bindMatch labels and styles the LoadingButton
 * R.id.fk as a cancel button, hands the player data to the ArenaMatchView R.id.d5 and starts its
 * animation, then sends taps through CancelListener to onCancel. Child views come from
 * findCachedView, which memoises findViewById results in viewCache.
 */
package com.bytedance.eai.game.arena.entrance.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bytedance.eai.guix.widget.LoadingButton
import com.bytedance.edu.campai.model.nano.RespOfGetKnowledgeRaceMatchPlayers
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R

class MatchingView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {

        @JvmStatic
        var redirect: ChangeQuickRedirect? = null
    }

    private var viewCache: HashMap<Int, View?>? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.ay, this, true)
    }

    fun bindMatch(players: RespOfGetKnowledgeRaceMatchPlayers, onCancel: () -> Unit) {
        if (PatchProxy.proxy(arrayOf(players, onCancel), this, redirect, false, 11165).isSupported) {
            return
        }
        // The !! calls throw NullPointerException if the inflated layout lacks these ids, so the
        // layout must contain both views.
        findCachedView<LoadingButton>(R.id.fk)!!.setBtnText("取消匹配")
        findCachedView<LoadingButton>(R.id.fk)!!.setBackgroundResource(R.drawable.al)
        val myMatchInfo = players.myMatchInfo
        val matchPlayers = players.matchPlayers
        // Players are bound only when both fields are present; otherwise the match view is left
        // untouched and not animated.
        if (myMatchInfo != null && matchPlayers != null) {
            findCachedView<ArenaMatchView>(R.id.d5)!!.bindPlayers(myMatchInfo, matchPlayers)
            findCachedView<ArenaMatchView>(R.id.d5)!!.startAnimation()
        }
        // Each bind sets a new listener that replaces the previous one, so only the latest
        // onCancel runs.
        findCachedView<LoadingButton>(R.id.fk)!!.setOnClickListener(CancelListener(onCancel))
    }

    fun <T : View?> findCachedView(res: Int): T? {
        val result = PatchProxy.proxy(arrayOf<Any>(res), this, redirect, false, 11166)
        if (result.isSupported) {
            return result.result as T?
        }
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![res] as T?
        if (view == null) {
            view = findViewById<T>(res)
            viewCache!![res] = view
        }
        return view
    }
}
