package com.renrazo.campai.entrance.base

import android.content.Context
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.renrazo.campai.model.nano.ClassDate
import com.renrazo.campai.model.nano.ClassTimeSetting
import com.renrazo.campai.model.nano.TimeSection

/**
 * A schedule step's logic: the offered class times of a [ClassTimeSetting] (the recommended one
 * picked first), the pick, and the confirm that the subclass submits (landing or order).
 */
abstract class BaseSchedulePresenter(context: Context?) : MvpPresenter<BaseScheduleView>(context) {
    var setting: ClassTimeSetting? = null
        private set
    var packageId: Long = 0
        private set
    var selectedPosition: Int = -1
    private var submitting = false

    /** The host's data for this step (see [BaseScheduleFragment.selectedItem]). */
    abstract fun onItemReady(item: Any?)

    /** Sends the picked time; calls [onSubmitted] when the server took it. */
    protected abstract fun submit(classDate: Array<ClassDate>, classTime: TimeSection)

    protected fun bind(setting: ClassTimeSetting?, packageId: Long) {
        if (setting == null) return
        this.setting = setting
        this.packageId = packageId
        val recommended = setting.classTimeOption?.recSection?.firstOrNull { it in getTimeSections().indices }
        if (selectedPosition !in getTimeSections().indices) selectedPosition = recommended ?: -1
        mvpView?.bindSetting(setting)
    }

    fun getTimeSections(): List<TimeSection> = setting?.classTimeOption?.classSection?.toList() ?: emptyList()

    fun selectTimeSection(position: Int) {
        if (position == selectedPosition) return
        selectedPosition = position
        mvpView?.refreshSchedule()
    }

    fun onConfirmClick() {
        val section = getTimeSections().getOrNull(selectedPosition)
        if (section == null) {
            mvpView?.showMessage("请选择上课时间")
            return
        }
        if (submitting) return
        submitting = true
        submit(setting?.scheduleOption?.scheduleDate ?: emptyArray(), section)
    }

    protected fun onSubmitFailed(message: String?) {
        submitting = false
        mvpView?.showMessage(if (message.isNullOrEmpty()) "网络错误，请重试" else message)
    }

    protected open fun onSubmitted() {
        submitting = false
        mvpView?.dismissMessage()
    }
}
