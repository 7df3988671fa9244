package com.bytedance.eai.study.widget.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A bottom-sheet behaviour for a sheet that holds a ViewPager: the sheet's state changes and slide
 * offsets go to one listener (bottomSheetCallback). States are BottomSheetBehavior's (3 expanded,
 * 4 collapsed).
 */
class VpBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    interface BottomSheetCallback {
        fun onStateChanged(bottomSheet: View, newState: Int)
        fun onSlide(bottomSheet: View, slideOffset: Float)
    }

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var registered: BottomSheetBehavior.BottomSheetCallback? = null

    var bottomSheetCallback: BottomSheetCallback? = null
        set(value) {
            field = value
            registered?.let { removeBottomSheetCallback(it) }
            registered = value?.let { callback ->
                object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) = callback.onStateChanged(bottomSheet, newState)
                    override fun onSlide(bottomSheet: View, slideOffset: Float) = callback.onSlide(bottomSheet, slideOffset)
                }
            }
            registered?.let { addBottomSheetCallback(it) }
        }

    companion object {
        /** The behaviour of a child of a CoordinatorLayout; throws when it has another one. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <V : View> from(view: V): VpBottomSheetBehavior<V> {
            val params = view.layoutParams as? CoordinatorLayout.LayoutParams
                ?: throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
            return params.behavior as? VpBottomSheetBehavior<V>
                ?: throw IllegalArgumentException("The view is not associated with VpBottomSheetBehavior")
        }
    }
}
