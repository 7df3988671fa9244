/*
 * Hosts the study tab. It feeds the launch intent to MainStudyViewModel in onCreate, then in
 * onViewCreated sets up a bottom sheet and subscribes to three LiveData streams tied to the view
 * lifecycle. netStatus drives a shared ExceptionView overlay for loading, hiding and errors, and
 * its retry asks for a new first load. pageStyle swaps the ac1 container between a calendar child
 * and a pre-study child, and noLessonLiveData shows a coming-soon panel. onResume reloads only
 * after the view model reports an earlier load.
 */
package com.bytedance.eai.study.home

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.guix.doTransaction
import com.bytedance.eai.guix.widget.ExceptionView
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.study.calendar.StudyCalendarFragment
import com.bytedance.eai.study.prestudy.PreStudyFragment
import com.bytedance.eai.study.widget.bottomsheet.VpBottomSheetBehavior
import com.bytedance.eai.uikit.util.StatusBarHeightUtil
import com.bytedance.eai.uikit.util.StatusBarUtils
import com.bytedance.eai.xspace.mvvm.NetStatus
import com.bytedance.eai.xspace.mvvm.Status
import com.bytedance.eai.xspace.tab.BaseTabFragment
import com.renrazo.campai.R

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainStudyFragment : BaseTabFragment() {

  /**
   * ViewModelProvider(this) scopes the view model to this fragment; the pre-study child gets the
   * same instance through bindViewModel.
   */
  val viewModel: MainStudyViewModel by lazy {
    ViewModelProvider(this).get(MainStudyViewModel::class.java)
  }

  /**
   * Each show method nulls the other reference, so after a switch only the visible page's fragment
   * is kept.
   */
  var preStudyFragment: PreStudyFragment? = null
  var calendarFragment: StudyCalendarFragment? = null
  override fun getContentViewLayoutId(): Int {
    return R.layout.k_
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Runs before the view exists; a detached fragment passes a null intent.
    viewModel.handleIntent(activity?.intent, savedInstanceState)

  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initBottomSheet(view)
    observeViewModel()
  }

  private fun initBottomSheet(view: View) {
    // Immersive mode uses the real status-bar height, otherwise a fixed 20 converted by toPx, as
    // top padding on a0h.
    val statusBarHeight = if (StatusBarUtils.isImmersiveSupported())
      StatusBarHeightUtil.getStatusBarHeight(context) else 20.toPx()
    this.view?.findViewById<ConstraintLayout>(R.id.a0h)?.setPadding(0, statusBarHeight, 0, 0)

    // Assigned before the peek and callback setup below, which use ?. and would do nothing while
    // this is null.
    bottomSheetBehavior = VpBottomSheetBehavior.from<View>(view.findViewById(R.id.fa))

    val coordinatorLayout = this.view?.findViewById<CoordinatorLayout>(R.id.fb)
    coordinatorLayout?.let {
      // Peek is the coordinator height minus 48.toPx(): 1800 px with 48.toPx() = 144 gives 1656.
      // Before layout the height can still be 0, so the listener below sets it again.
      bottomSheetBehavior?.setPeekHeight(coordinatorLayout.height - 48.toPx())
    }
    this.view?.findViewById<CoordinatorLayout>(R.id.fb)?.apply {
      viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
          val coordinatorLayout = this@MainStudyFragment.view?.findViewById<CoordinatorLayout>(R.id.fb)
          coordinatorLayout?.let {
            // The listener removes itself first, so the peek is recomputed once, after the first
            // layout pass.
            it.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            this@MainStudyFragment.bottomSheetBehavior?.setPeekHeight(it.height - 48.toPx())
          }
        }
      })
    }
    bottomSheetBehavior?.apply {
      this.bottomSheetCallback = object : VpBottomSheetBehavior.BottomSheetCallback {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
          // State 3 hides the aj4 label and state 4 shows it fully; other states leave alpha to
          // onSlide.
          when(newState) {
            3 -> {
              this@MainStudyFragment.view?.findViewById<TextView>(R.id.aj4)?.alpha = 0f
            }
            4 -> {
              this@MainStudyFragment.view?.findViewById<TextView>(R.id.aj4)?.alpha = 1f
            }
            else -> {}
          }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
          // The label fades as the sheet moves: offset 0.25 gives alpha 0.75, and offset 1 gives
          // 0.
          this@MainStudyFragment.view?.findViewById<TextView>(R.id.aj4)?.alpha = 1 - slideOffset
        }
      }
    }
    // Set last, after the callback is attached.
    bottomSheetBehavior?.setState(4)
  }

  /**
   * Null until initBottomSheet runs.
   */
  var bottomSheetBehavior: VpBottomSheetBehavior<View>? = null

  private fun observeViewModel() {
    // Bound to viewLifecycleOwner, so updates stop when the view is destroyed.
    viewModel.netStatus.observe(this.viewLifecycleOwner, object : Observer<NetStatus> {
      override fun onChanged(t: NetStatus) {
        handleStatus(t)
      }

      private fun handleStatus(it: NetStatus) {
        when (it.status) {
          Status.LOAD_START -> {
            showLoading()
          }
          Status.LOAD_SUCCESS -> {
            lifecycleScope.launch {
              // Hides the overlay 50 ms later in lifecycleScope; the coroutine is cancelled if the
              // fragment is destroyed first.
              delay(50)
              hideLoading()
            }
          }
          Status.LOAD_FAILED -> {
            hideLoading()
            showError()
          }
          else -> {}
        }
      }
    })

    viewModel.pageStyle.observe(this.viewLifecycleOwner, object : Observer<StudyMainPageStyle> {
      override fun onChanged(t: StudyMainPageStyle?) {
        // Null and any other style are ignored.
        when(t) {
          StudyMainPageStyle.CALENDAR -> showCalendar()
          StudyMainPageStyle.PRE_STUDY -> showPreStudyPage()
          else -> {}
        }
      }

    })
    viewModel.noLessonLiveData.observe(this.viewLifecycleOwner, object : Observer<Boolean> {
      override fun onChanged(t: Boolean?) {
        // Only true shows the panel; null and false leave it as it is.
        if(t == true) {
          showComingSoon()
        }
      }

    })
  }

  fun showCalendar() {
    view?.findViewById<FrameLayout>(R.id.rg)?.visibility = View.GONE
    // The first call creates the fragment and puts it into ac1; later calls refresh it with
    // calendarState, skipping a null state.
    if(calendarFragment == null) {
      calendarFragment = StudyCalendarFragment()
      this@MainStudyFragment.childFragmentManager.doTransaction {
        it.replace(R.id.ac1, calendarFragment!!)
      }
    } else {
      viewModel.calendarState?.let { calendarFragment?.refreshCalendar(it) }
    }
    // Dropping this means the next pre-study switch builds a new fragment and replaces the
    // container again.
    preStudyFragment = null
  }

  fun showPreStudyPage() {
    view?.findViewById<FrameLayout>(R.id.rg)?.visibility = View.GONE
    if(preStudyFragment == null) {
      preStudyFragment = PreStudyFragment()
      this@MainStudyFragment.childFragmentManager.doTransaction {
        it.replace(R.id.ac1, preStudyFragment!!)
      }
    } else {
      // An existing pre-study fragment is re-bound rather than recreated.
      preStudyFragment?.bindViewModel(viewModel)
    }
    calendarFragment = null
  }

  fun showLoading() {
    view?.findViewById<ExceptionView>(R.id.ua)?.showLoading()
  }

  fun hideLoading() {
    view?.findViewById<ExceptionView>(R.id.ua)?.hide()
  }

  private fun showError(errorMsg: String = "加载失败") {
    // The retry callback shows loading and requests a first load; its result comes back through
    // the netStatus observer.
    view?.findViewById<ExceptionView>(R.id.ua)?.showErrorWithRetry(object: Handler.Callback{
      override fun handleMessage(msg: Message): Boolean {
        showLoading()
        viewModel.requestMainStudyData(LoadStatus.FIRST_LOAD, null)
        return true
      }
    }, errorMsg)
  }

  fun showComingSoon() {
    // Makes the rg panel visible, then sets its text and image.
    view?.findViewById<FrameLayout>(R.id.rg)?.visibility = View.VISIBLE
    view?.findViewById<FrameLayout>(R.id.rg)?.findViewById<TextView>(R.id.aiq)?.text = "敬请期待吧"
    view?.findViewById<FrameLayout>(R.id.rg)?.findViewById<EZImageView>(R.id.w1)?.setBackgroundResource(R.drawable.a2n)
  }

  override fun onResume() {
    super.onResume()
    // Refreshes only when hasLoaded is set; otherwise onResume requests nothing.
    if(viewModel.hasLoaded) {
      viewModel.requestMainStudyData(LoadStatus.FIRST_LOAD, null)
    }
  }
}
