package com.bytedance.eai.exercise.read

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.renrazo.campai.R
import java.util.HashMap

class ExerciseReadViewGuide @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.gp, this, true)
    }

    /**
     * The mask and the button behave the same way. Each hides the guide and calls
     * disableGuide() before forwarding the click. The listener gets the tapped
     * cached view rather than v. A null listener still hides and disables.
     */
    fun setOnConfirmClickListener(onClickListener: View.OnClickListener?) {
        findCachedView(R.id.layoutMask).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                visibility = View.GONE
                disableGuide()
                onClickListener?.onClick(findCachedView(R.id.layoutMask))
            }
        })
        findCachedView(R.id.tvConfigBtn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                visibility = View.GONE
                disableGuide()
                onClickListener?.onClick(findCachedView(R.id.tvConfigBtn))
            }
        })
    }
    private var views : HashMap<Int, View>? = null
    /**
     * Caches findViewById results by id. The map is created on the first lookup, so later calls
     * skip the view-tree search.
     */
    fun findCachedView(id : Int) : View {
        if (views == null) {
            views = HashMap<Int, View>()
        }
        var view = views?.get(id)
        if (view == null) {
            view = findViewById<View>(id)
            views!![id] = view
        }
        return view!!
    }

    companion object
}
