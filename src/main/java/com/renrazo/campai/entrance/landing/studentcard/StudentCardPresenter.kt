package com.renrazo.campai.entrance.landing.studentcard

import android.content.Context
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.renrazo.campai.entrance.landing.LandingEvent
import com.renrazo.campai.entrance.landing.reportLandingEvent
import com.renrazo.campai.model.nano.RespOfUserLanding

/** The landing's student-card step: the card picture and the teacher's tips; the popup's button reports the step done. */
class StudentCardPresenter(context: Context?) : MvpPresenter<StudentCardView>(context) {
    private var landing: RespOfUserLanding? = null

    fun setData(data: RespOfUserLanding) {
        landing = data
        mvpView?.showContent()
    }

    fun getCardImageUrl(): String = landing?.userFile?.defaultAvatar?.imageUrl ?: ""

    fun getTipContents(): List<String> = landing?.iMGuide?.guides?.toList() ?: emptyList()

    fun onPopupClick() {
        reportLandingEvent(LandingEvent.STUDENT_CARD) { _, _ -> }
    }
}
