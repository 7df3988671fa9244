package com.renrazo.campai.entrance.landing.end

import android.view.View
import com.renrazo.campai.model.nano.RespOfGetLandingUserSchedule

/** The landing's finish step: the booked first lessons, the teacher and a survey link. */
interface LandingFinishView : com.renrazo.campai.entrance.base.LandingFinishView {
    fun showSchedule(data: RespOfGetLandingUserSchedule)

    fun findCachedViewById(id: Int): View?

    fun clearFindViewByIdCache()
}
