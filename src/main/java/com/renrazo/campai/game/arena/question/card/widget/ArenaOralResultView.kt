/*
 * Result strip that compares the user's and the rival's OralResultTag by ordinal. showResult makes
 * the view visible and picks one of three sets of child views to show. It then loads both players'
 * avatars from ArenaMatchManager into tw and tm, with a radius of 10f on each corner.
 */
package com.renrazo.campai.game.arena.question.card.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R
import com.renrazo.campai.game.arena.match.ArenaMatchManager
import com.renrazo.campai.xspace.oral.OralResultTag
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils

class ArenaOralResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.av, this, true)
    }

    fun showResult(user: OralResultTag, rival: OralResultTag) {
        if(PatchProxy.proxy(arrayOf(user, rival), this, changeQuickRedirect, false, 16648).isSupported) {
            return
        }
        visibility = View.VISIBLE
        // Each branch only sets the views it names. eo, adq and w_ are never hidden here, so they
        // keep the visibility they had from the layout or from an earlier call.
        when {
            // Equal ordinals show eo and both avatar views.
            user.ordinal == rival.ordinal -> {
                findCachedView<View>(R.id.eo).visibility = View.VISIBLE
                findCachedView<View>(R.id.tw).visibility = View.VISIBLE
                findCachedView<View>(R.id.tm).visibility = View.VISIBLE
            }
            // When the user's ordinal is lower, the rival avatar tm is hidden, adq is shown and tk
            // gets oa. The else branch does the same with w_ and o9.
            user.ordinal < rival.ordinal -> {
                findCachedView<View>(R.id.tw).visibility = View.VISIBLE
                findCachedView<View>(R.id.tm).visibility = View.GONE
                findCachedView<View>(R.id.adq).visibility = View.VISIBLE
                findCachedView<View>(R.id.tk).visibility = View.VISIBLE
                findCachedView<ImageView>(R.id.tk).setImageResource(R.drawable.oa)
            }
            else -> {
                findCachedView<View>(R.id.tw).visibility = View.VISIBLE
                findCachedView<View>(R.id.tm).visibility = View.GONE
                findCachedView<View>(R.id.w_).visibility = View.VISIBLE
                findCachedView<View>(R.id.tk).visibility = View.VISIBLE
                findCachedView<ImageView>(R.id.tk).setImageResource(R.drawable.o9)
            }
        }
        // 头像
        ImageLoaderUtils.loadRoundImageLTRB(
            findCachedView<EZImageView>(R.id.tw),
            ArenaMatchManager.getUserInfo()?.avatarUrl ?: "",
            10f, 10f, 10f, 10f
        )
        // Loaded even when tm has just been hidden. Missing rival info gives an empty URL, and so
        // does missing user info above.
        ImageLoaderUtils.loadRoundImageLTRB(
            findCachedView<EZImageView>(R.id.tm),
            ArenaMatchManager.getRivalInfo()?.avatarUrl ?: "",
            10f, 10f, 10f, 10f
        )
    }


    private var viewCache: HashMap<Int, View>? = null

    /**
     * The same lazy id-to-view cache as the other cards, never cleared.
     */
    private fun <T : View> findCachedView(id: Int): T {
        val result = PatchProxy.proxy(arrayOf(id), this, changeQuickRedirect, false, 16647)
        if (result.isSupported) return result.result as T

        val cache = viewCache ?: HashMap<Int, View>().also {
            viewCache = it
        }

        return (cache[id] ?: findViewById<T>(id).also {
            cache[id] = it
        }) as T
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
