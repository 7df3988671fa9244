/*
 * Shows a landing step where the user picks a class time from a grid of time sections or from a
 * two-column time picker, then confirms. Landing data passed in through setUserLanding goes to
 * SchedulePresenter in bindData, and the presenter supplies the texts, image url, time sections
 * and picker columns. Grid taps and picker results change the presenter's selection, and the
 * presenter calls back refreshSchedule to enable the confirm button and redraw the grid. The
 * banner height is first set from a default aspect ratio and later corrected from the downloaded
 * image's real size.
 */
package com.renrazo.campai.entrance.landing.schedule

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.renrazo.campai.R
import com.renrazo.campai.guix.FontUtils
import com.renrazo.campai.guix.ImageSizeUtils
import com.renrazo.campai.guix.pickerView.PickerBuilder
import com.renrazo.campai.guix.pickerView.PickerView
import com.renrazo.campai.guix.pickerView.listener.OnTimeSelectListener
import com.renrazo.campai.guix.pickerView.wheelView.model.WheelItem
import com.renrazo.campai.guix.shape.ShapeButton
import com.bytedance.eai.guix.widget.NoneScrollGridView
import com.renrazo.campai.guix.widget.ViewClickListener
import com.renrazo.campai.model.nano.RespOfUserLanding
import com.renrazo.campai.xspace.common.BaseFragment
import com.renrazo.doraemon.utility.DimensionUtils
import com.bytedance.eai.imageloader.EZImageView
import com.renrazo.imageloader.ImageDownloadListener
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.bytedance.eai.uikit.statusbar.StatusBarUtils
import java.io.File

class ScheduleFragment : BaseFragment(), ScheduleView {

    /**
     * Stays null until setUserLanding is called, and bindData does nothing while it is null, so
     * the caller must set it before data binding.
     */
    private var userLanding: RespOfUserLanding? = null
    private var scheduleAdapter: ScheduleAdapter? = null
    private var timePicker: PickerView<WheelItem>? = null
    /**
     * Pixel width of the default display, read in initViews and reused to size the banner image
     * after its download finishes.
     */
    private var screenWidth: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.d5
    }

    override fun createPresenter(context: Context): MvpPresenter<*> {
        return newPresenter(context)
    }

    fun setUserLanding(userLanding: RespOfUserLanding) {
        this.userLanding = userLanding
    }

    override fun bindData() {
        userLanding?.let { data ->
            presenter.setLandingData(data)
            showTimePicker()
        }
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setLightStatusBar(activity?.window, false)
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        val windowManager = activity?.windowManager
        val dm = DisplayMetrics()
        windowManager?.defaultDisplay?.getMetrics(dm)
        screenWidth = dm.widthPixels
        requireView().findViewById<EZImageView>(R.id.ke)?.layoutParams?.apply {
            // Scales the banner to the width left after 88 dp of margins, with a default 287:87
            // ratio; for example, 574 px of free width gives a height of 174 px.
            height = ((this@ScheduleFragment.screenWidth - DimensionUtils.dp2px(88)) / 287 * 87).toInt()
        }
        requireView().findViewById<ShapeButton>(R.id.dr).setOnClickListener(object : ViewClickListener() {
            override fun onViewClick(v: View) {
                presenter.onConfirmClick()
            }
        })
        requireView().findViewById<NoneScrollGridView>(R.id.jj).adapter = context?.let {
            ScheduleAdapter(it).also { scheduleAdapter = it }
        }
        requireView().findViewById<NoneScrollGridView>(R.id.jj).onItemClickListener =
            object : AdapterView.OnItemClickListener {
                override fun onItemClick(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
                    val gridView = requireView().findViewById<NoneScrollGridView>(R.id.jj)
                    // The cast holds because the grid's adapter is the ScheduleAdapter set just
                    // above; a null adapter from a missing context would make this cast fail.
                    val adapter = gridView.adapter as ScheduleAdapter
                    // 最后一项为自定义时间，弹出时间选择器
                    if (position == adapter.count - 1) {
                        // The custom-time entry is recorded and reported on every tap, even if it
                        // is already selected, so the picker can be reopened.
                        presenter.selectedPosition = position
                        presenter.reportSelection("other_time")
                        timePicker?.show()
                    } else {
                        // 避免重复选择
                        if (position != presenter.selectedPosition) {
                            // A new section is stored before selectTimeSection so the presenter
                            // sees the updated position.
                            presenter.selectedPosition = position
                            presenter.reportSelection("class_time")
                            presenter.selectTimeSection(position)
                        }
                    }
                }
            }
        refreshViews()
    }


    /**
     * Presenter callback after a selection changes: enables the confirm button and redraws the
     * grid so the adapter can read the new state.
     */
    override fun refreshSchedule() {
        view?.findViewById<ShapeButton>(R.id.dr)?.apply {
            isEnabled = true
        }
        scheduleAdapter?.notifyDataSetChanged()
    }

    /**
     * Casts on every access, so it only works while createPresenter returns a SchedulePresenter,
     * as newPresenter does.
     */
    private val presenter: SchedulePresenter get() = getMvpPresenter() as SchedulePresenter


    private fun showTimePicker() {
        // Only the first two wheel indexes are passed to the presenter; the third is ignored,
        // matching the two columns set below.
        timePicker = PickerBuilder(getContext(), object : OnTimeSelectListener {
            override fun onTimeSelect(opt1: Int, opt2: Int, opt3: Int, v: View?) {
                (getMvpPresenter() as SchedulePresenter?)?.onTimePicked(opt1, opt2)
            }
        })
            .setSelectOptions(0, 0)
            .setOutsideCancelable(true)
            .setTypeface(FontUtils.getTypeface(context!!, R.font.b))
            .build()

        presenter.apply {
            // Reads the columns after setLandingData in bindData, so the presenter already holds
            // the landing data.
            timePicker?.setPicker(firstColumnItems, secondColumnItems)
        }
    }

    private fun refreshViews() {
        requireView().findViewById<TextView>(R.id.a8g)?.apply {
            this.text = presenter.landingData?.timeSetting?.scheduleOption?.title ?: ""
        }

        requireView().findViewById<TextView>(R.id.a87)?.apply {
            this.text = presenter.landingData?.timeSetting?.scheduleOption?.subtitle ?: ""
        }

        // The image is shown straight away at the provisional height, while a second download
        // below only measures its size.
        ImageLoaderUtils.loadImage(requireView().findViewById<EZImageView>(R.id.ke), presenter.getImageUrl())
        ImageLoaderUtils.downloadImage(
            buildImageUrl(presenter.getImageUrl()),
            object : ImageDownloadListener {
                override fun onSuccess(file: File?) {
                    val imageSize = ImageSizeUtils.getImageSize(file?.path)
                    // Falls back to the 287:87 ratio when the file cannot be measured, so the
                    // division never uses zero or a negative width.
                    imageSize[0] = if (imageSize[0] > 0) imageSize[0] else 287
                    imageSize[1] = if (imageSize[1] > 0) imageSize[1] else 87
                    this@ScheduleFragment.view?.findViewById<EZImageView>(R.id.ke)?.apply {
                        layoutParams?.apply {
                            // Keeps the same free width but uses the real ratio; for example, a
                            // 300×150 image with 600 px free gives 300 px.
                            height =
                                ((this@ScheduleFragment.screenWidth - DimensionUtils.dp2px(88)) / imageSize[0] * imageSize[1]).toInt()
                        }
                    }
                    // Reads the view again because the fragment's view may have been destroyed
                    // while the download ran.
                    this@ScheduleFragment.view?.findViewById<EZImageView>(R.id.ke)?.requestLayout()

                }

                // On failure, the banner keeps the height set in initViews.
                override fun onFailure(throwable: Throwable?) {

                }

            })

        requireView().findViewById<TextView>(R.id.a78)?.apply {
            this.text = presenter.getHintText()
        }

        (requireView().findViewById<NoneScrollGridView>(R.id.jj).adapter as ScheduleAdapter).apply {
            this.setData(this@ScheduleFragment.presenter.getTimeSections(), this@ScheduleFragment.presenter)
        }
    }

    private fun buildImageUrl(url: String): String {
        return "${url}~0x0.webp"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Public factory used by createPresenter; the presenter receives the context passed to
     * createPresenter.
     */
    fun newPresenter(context: Context): SchedulePresenter = SchedulePresenter(context)
}
