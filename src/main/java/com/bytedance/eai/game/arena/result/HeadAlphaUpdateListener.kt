/*
 * Feeds each value of a float ValueAnimator into updateResultSize on one head view, so an animator
 * can drive that head's size.
 */
package com.bytedance.eai.game.arena.result

import android.animation.ValueAnimator
import com.bytedance.eai.game.arena.result.widget.ArenaAnimationHeadView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class HeadAlphaUpdateListener(private val headView: ArenaAnimationHeadView) : ValueAnimator.AnimatorUpdateListener {

	companion object{
		var changeQuickRedirect: ChangeQuickRedirect? = null
	}

		override fun onAnimationUpdate(animation: ValueAnimator) {
			if (PatchProxy.proxy(arrayOf(animation), this, changeQuickRedirect, false, 11445).isSupported) {
				return
			}
			// The cast assumes a float animator. The result fragment runs it from 0 to 1.
			val value = animation.animatedValue as Float
			headView.updateResultSize(value)
		}
}
