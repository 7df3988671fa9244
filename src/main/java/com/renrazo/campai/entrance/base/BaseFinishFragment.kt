/*
 * Base screen for a finish page: a subclass supplies the data type and presenter, and this class
 * wires the shared layout's action button to the presenter and shows loading and error states in
 * an ExceptionView. data must be assigned before retry or refresh can reload, since both pass it
 * to presenter.loadData and do nothing while it is null.
 */
package com.renrazo.campai.entrance.base

import android.os.Bundle
import android.os.Handler
import android.view.View
import com.renrazo.campai.R
import com.renrazo.campai.guix.shape.ShapeButton
import com.renrazo.campai.guix.widget.DebouncedClickListener
import com.renrazo.campai.guix.widget.ExceptionView
import com.renrazo.campai.model.nano.LessonScheduleInfo
import com.renrazo.campai.xspace.common.BaseFragment
import com.renrazo.uikit.immersive.ImmersiveUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

abstract class BaseFinishFragment<T, M : LandingFinishView, P : FinishPresenter<T, M>> :
    BaseFragment<P>(), LandingFinishView {

    override fun getLayoutId(): Int  = R.layout.ga

    var data: T? = null

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the status bar setting is set again whenever the fragment comes
        // back to the foreground.
        activity?.window?.let { window ->
            ImmersiveUtils.setLightStatusBar(window, false)
        }
    }

    override fun bindViews(view: View?, savedInstanceState: Bundle?) {
        requireView().findViewById<ShapeButton>(R.id.g0).setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                presenter?.onActionClick()
            }
        })
    }

    override fun showLoading() {
        view?.findViewById<ExceptionView>(R.id.m3)?.showLoading()
    }

    override fun hideLoading() {
        view?.findViewById<ExceptionView>(R.id.m3)?.hide()
    }

    override fun showError(text: String?) {
        view?.findViewById<ExceptionView>(R.id.m3)?.showError(Handler.Callback {
            // The retry reloads with the last data, and true is the Handler.Callback result for a
            // handled message.
            data?.let { presenter?.loadData(it) }
            true
        }, text)
    }

    override fun refresh() {
        data?.let { presenter?.loadData(it) }
    }

    /**
     * startTime and endTime are seconds and are multiplied by 1000 to give Date its milliseconds,
     * so 3600 becomes 3,600,000. The result is month and day, then start and end as 24-hour times
     * in the device's default time zone.
     */
    fun formatScheduleTime(data: LessonScheduleInfo): String {
        val dateFormat = SimpleDateFormat("MM月dd日", Locale.CHINA)
        val timeFormat = SimpleDateFormat("HH:mm", Locale.CHINA)
        val startTime = Date(data.startTime*1000)
        val endTime = Date(data.endTime*1000)
        return "${dateFormat.format(startTime)} ${timeFormat.format(startTime)}-${
            timeFormat.format(
                endTime
            )
        }"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
