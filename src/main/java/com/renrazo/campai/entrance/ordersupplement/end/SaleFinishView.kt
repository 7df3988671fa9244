/*
 * The order supplement's finish view: adds the schedule brief and a cached view lookup.
 */
package com.renrazo.campai.entrance.ordersupplement.end

import android.view.View
import com.renrazo.campai.entrance.base.LandingFinishView
import com.renrazo.campai.model.nano.RespOfUserScheduleBrief

interface SaleFinishView : LandingFinishView {
    fun showScheduleBrief(data: RespOfUserScheduleBrief)

    fun findCachedView(id: Int): View?

    fun clearViewCache()
}
