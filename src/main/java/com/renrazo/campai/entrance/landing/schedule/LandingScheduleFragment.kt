/*
 * Runs the landing schedule screen on top of BaseScheduleFragment. It creates the
 * SchedulePresenter and provides a cached view lookup, which is emptied in onDestroyView so views
 * from a destroyed hierarchy are never reused.
 */
package com.renrazo.campai.entrance.landing.schedule

import android.content.Context
import android.view.View
import com.renrazo.campai.entrance.base.BaseScheduleFragment
import com.renrazo.campai.model.nano.ClassTimeSetting
import java.util.HashMap

class LandingScheduleFragment: BaseScheduleFragment() {
    private var viewCache: HashMap<Int, View>? = null

    override fun createPresenter(context: Context): SchedulePresenter {
        return SchedulePresenter(context)
    }

    override fun bindSetting(setting: ClassTimeSetting) {
        super.bindSetting(setting)
    }

    /**
     * On a miss, searches the root view and stores the result, including null. Before the
     * fragment's view exists, it returns null and caches nothing.
     */
    override fun findViewCached(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap<Int, View>()
        }
        var view: View? = viewCache!!.get(viewId)
        if (view == null) {
            val parentView = getView() ?: return null
            view = parentView.findViewById<View>(viewId)
            viewCache!!.put(viewId, view)
        }
        return view
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
