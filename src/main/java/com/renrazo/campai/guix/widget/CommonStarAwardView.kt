/*
 * Shows a rating of zero to three stars in three ImageViews: the first `stars` of them use
 * ic_star_lit, and the rest use a placeholder drawable that is kept between calls. setStars first
 * settles the placeholder, then takes the branch for the count. findCachedView keeps id-to-view
 * lookups in cachedViews, so repeated calls skip findViewById.
 */
package com.renrazo.campai.guix.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R

class CommonStarAwardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var cachedViews: HashMap<Int, View?>? = null

    /**
     * Placeholder for unlit slots. It is kept across setStars calls and set to ic_star_unlit by
     * the first call that passes none.
     */
    private var starResId: Int? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_common_star_award, this, true)
    }

    fun setStars(stars: Int, @DrawableRes starImageResId: Int? = null) {
        if (PatchProxy.proxy(arrayOf(stars, starImageResId), this, changeQuickRedirect, false, 17494).isSupported) {
            return
        }

        // A null argument keeps the last placeholder given, so setStars(2, X) followed by
        // setStars(1) draws the second and third stars with X. Only when no placeholder was ever
        // given does it fall back to ic_star_unlit.
        if (starImageResId == null) {
            if (starResId == null) {
                starResId = R.drawable.ic_star_unlit
            }
        } else {
            starResId = starImageResId
        }

        // For example, stars = 2 lights star1 and star2 and draws star3 with the placeholder.
        // Counts outside 0 to 3 match no branch, so the images keep what they showed, although
        // starResId was still updated above.
        when (stars) {
            0 -> {
                (findCachedView(R.id.star1) as ImageView).setImageResource(starResId!!)
                (findCachedView(R.id.star2) as ImageView).setImageResource(starResId!!)
                (findCachedView(R.id.star3) as ImageView).setImageResource(starResId!!)
            }
            1 -> {
                (findCachedView(R.id.star1) as ImageView).setImageResource(R.drawable.ic_star_lit)
                (findCachedView(R.id.star2) as ImageView).setImageResource(starResId!!)
                (findCachedView(R.id.star3) as ImageView).setImageResource(starResId!!)
            }
            2 -> {
                (findCachedView(R.id.star1) as ImageView).setImageResource(R.drawable.ic_star_lit)
                (findCachedView(R.id.star2) as ImageView).setImageResource(R.drawable.ic_star_lit)
                (findCachedView(R.id.star3) as ImageView).setImageResource(starResId!!)
            }
            3 -> {
                (findCachedView(R.id.star1) as ImageView).setImageResource(R.drawable.ic_star_lit)
                (findCachedView(R.id.star2) as ImageView).setImageResource(R.drawable.ic_star_lit)
                (findCachedView(R.id.star3) as ImageView).setImageResource(R.drawable.ic_star_lit)
            }
        }
    }

    /**
     * On a miss this calls findViewById and stores the result; a stored null is looked up again on
     * the next call.
     */
    fun findCachedView(@IdRes id: Int): View? {
        val patchRedisult = PatchProxy.proxy(arrayOf(id), this, changeQuickRedirect, false, 17492)
        if (patchRedisult.isSupported) {
            return patchRedisult.result as View
        }

        if (cachedViews == null) {
            cachedViews = hashMapOf()
        }
        var view: View? = cachedViews!!.get(id)
        if (view == null) {
            view = this.findViewById(id)
            cachedViews!!.put(id, view)
        }
        return view
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
