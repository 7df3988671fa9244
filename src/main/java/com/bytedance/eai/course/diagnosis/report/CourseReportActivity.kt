/*
 * Shows a diagnosis course report screen whose content comes entirely from
 * CourseDiagnosisReportViewModel LiveData fields, each observed and written into one view.
 * onCreate hands the intent to the view model, reads the entry source from the route extras, then
 * sets up the scroll-driven toolbar and the observers. The viewState observer drives the loading,
 * error and success states. On success, the entry source picks either a direct reveal or a guide
 * animation followed by a delayed swap to the report content. The toolbar's look depends only on
 * the current scroll offset, and isTitleShown carries that state between callbacks.
 */
package com.bytedance.eai.course.diagnosis.report

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.eai.arch.common.res
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.arch.common.toPxF
import com.bytedance.eai.course.audio.AudioPlaybackBinder
import com.bytedance.eai.course.dialog.ConfirmDialogHelper
import com.bytedance.eai.course.event.ExerciseReporter
import com.bytedance.eai.course.guide.LightGuideHiddenManager
import com.bytedance.eai.course.widget.radar.DiagnosisReportRadarView
import com.bytedance.eai.course.widget.radar.SkillRadarData
import com.bytedance.eai.guix.CommonToolbarLayout
import com.bytedance.eai.uikit.widget.ThrottledClickListener
import com.bytedance.eai.guix.widget.ExceptionView
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.bytedance.eai.uikit.utils.StatusBarUtils
import com.bytedance.eai.xspace.mvvm.BaseActivity
import com.bytedance.eai.xspace.mvvm.Status
import com.bytedance.eai.xspace.schema.SchemaHandler
import com.bytedance.router.RouteBundle
import com.bytedance.router.RouteBundles
import com.renrazo.campai.R
import com.ss.android.messagebus.BusProvider

class CourseReportActivity : BaseActivity() {

  /**
   * Lazy, so the ViewModelProvider lookup happens on first use in onCreate, after the activity
   * exists.
   */
  val viewModel by lazy {
    ViewModelProvider(this).get(CourseDiagnosisReportViewModel::class.java)
  }

  var isTitleShown = false
  val self = this
  /**
   * Read as "home", "diagnosis" or any other value in the LOAD_SUCCESS branch; onCreate overwrites
   * it with "diagnosis" when the route extras lack enter_from.
   */
  var enterFrom = "home" //diagnosis 从诊断结果来 home 从首页来

  companion object {}

  override fun onCreate(savedInstanceState: Bundle?) {
    // Paired with BusProvider.unregister in onDestroy.
    BusProvider.register(self)
    AudioPlaybackBinder.observeLifecycle(self, lifecycle)
    super.onCreate(savedInstanceState)
    // Handled before the route extras are read, so the view model gets the raw intent and any
    // saved state first.
    viewModel.handleIntent(intent, savedInstanceState)
    val schemaParams: RouteBundle? = RouteBundles.from(intent?.extras)
    enterFrom = schemaParams?.getString("enter_from") ?: "diagnosis"
    val gdExtJson = schemaParams?.getString("gd_ext_json")
    ExerciseReporter.courseDiagnosisResultPageShow(gdExtJson)
    initViews()
    observeViewModel()
  }

  override fun getContentViewLayoutId(): Int {
    return R.layout.cz
  }

  private fun initViews() {

    // The top inset is the status bar height only in immersive mode; otherwise it is a fixed
    // 20.toPx(self).
    var topPadding = if (StatusBarUtils.isImmersive()) StatusBarUtils.getStatusBarHeight(self) else 20.toPx(self)

    findViewById<ConstraintLayout>(R.id.lb).setPadding(0, topPadding, 0, 0) // 离屏幕顶端有一段距离

    findViewById<CommonToolbarLayout>(R.id.l0)?.setCloseBtnRes(R.drawable.p7)
    findViewById<CommonToolbarLayout>(R.id.l0)?.setBackgroundColor(res.getColor(R.color.c))
    findViewById<CommonToolbarLayout>(R.id.l0)?.setCloseButton(R.drawable.p7, object : ThrottledClickListener() {
      override fun onThrottledClick(v: View?) {
        finish()
      }
    })


    // The toolbar state is recomputed from scrollY on every scroll event, so returning to the top
    // always restores the initial look.
    findViewById<ScrollView>(R.id.lm).setOnScrollChangeListener(
      object : View.OnScrollChangeListener {
        override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {

          // At the top the toolbar is fully opaque with no title and the same close icon and
          // background as set in initViews.
          if (scrollY == 0) {
            isTitleShown = false
            findViewById<CommonToolbarLayout>(R.id.l0)?.alpha = 1.0f
            findViewById<CommonToolbarLayout>(R.id.l0)?.setTitle("")
            findViewById<CommonToolbarLayout>(R.id.l0)?.setCloseBtnRes(R.drawable.p7)
            findViewById<CommonToolbarLayout>(R.id.l0)?.setIsLightStatusBar(false)
            findViewById<CommonToolbarLayout>(R.id.l0)?.setBackgroundColor(res.getColor(R.color.c))

            // 线性
          } else if (scrollY.toFloat() <= 44.toPxF()) {
            findViewById<CommonToolbarLayout>(R.id.l0)?.alpha = scrollY.toFloat() / 44.toPxF()
            isTitleShown = true
          } else {
            isTitleShown = true
            findViewById<CommonToolbarLayout>(R.id.l0)?.alpha = 1.0f
          }
          // Any positive scroll sets isTitleShown in the branches above, so this applies the
          // title, the other close icon, the light status bar and the R.color.qg background
          // whenever scrollY is above zero.
          if (scrollY > 0.toPxF() && isTitleShown) {
            findViewById<CommonToolbarLayout>(R.id.l0)?.setTitle("诊断课报告")
            findViewById<CommonToolbarLayout>(R.id.l0)?.setCloseBtnRes(R.drawable.p6)
            findViewById<CommonToolbarLayout>(R.id.l0)?.setIsLightStatusBar(true)
            findViewById<CommonToolbarLayout>(R.id.l0)?.setBackgroundColor(res.getColor(R.color.qg))
          }

        }
      }
    )

  }


  private fun observeViewModel() {
    // Only LOAD_START, LOAD_SUCCESS and LOAD_FAILED are handled; other statuses change nothing.
    viewModel.viewState.observe(self, Observer {
      when (it.status) {
        Status.LOAD_START -> {
          showLoading()
        }
        Status.LOAD_SUCCESS -> {
          hideLoading()
          //根据入口不同 设置不同的布局    如果来自诊断完成结果页  需要做强引导动画
          when (enterFrom) {
            "home" -> {
              findViewById<ConstraintLayout>(R.id.ll).visibility = View.VISIBLE

              findViewById<ConstraintLayout>(R.id.kw).visibility = View.INVISIBLE

            }
            "diagnosis" -> {
              // In this branch kw becomes visible and lg plays at once, then after 2500 ms ll is
              // shown, kw is hidden and la plays.
              LightGuideHiddenManager.hideGuide(self)
              findViewById<ConstraintLayout>(R.id.kw).let {
                it.visibility = View.VISIBLE
                findViewById<LottieAnimationView>(R.id.lg).playAnimation()

                findViewById<ConstraintLayout>(R.id.ll).postDelayed(
                  object : Runnable {
                    override fun run() {
                      findViewById<ConstraintLayout>(R.id.ll).let {
                        it.visibility = View.VISIBLE
                      }
                      findViewById<ConstraintLayout>(R.id.kw).let {
                        it.visibility = View.INVISIBLE
                      }

                      findViewById<LottieAnimationView>(R.id.la).playAnimation()
                    }
                  }, 2500
                )
              }
            }
            else -> {
              findViewById<ConstraintLayout>(R.id.ll).visibility = View.VISIBLE
              findViewById<ConstraintLayout>(R.id.kw).visibility = View.INVISIBLE


            }
          }

        }
        Status.LOAD_FAILED -> {
          hideLoading()
          showError(it.message)
        }
      }
    })
    // The lg animation file is set once here, while onCreate is still running.
    findViewById<LottieAnimationView>(R.id.lg).setAnimation("wand.zip")
    viewModel.getTitle().observe(self, Observer {
      findViewById<TextView>(R.id.lt).text = it
    })
    // The avatar is loaded as a circle with a 1.5f border in R.color.qg, using R.drawable.fq as
    // the placeholder.
    viewModel.getLoginUserAvatar().observe(self, Observer {
      ImageLoaderUtils.loadCircleImage(findViewById<EZImageView>(R.id.l_), it, R.drawable.fq,
        borderWidth = 1.5f, borderColor = R.color.qg)

    })
    viewModel.getCompositeLevelName().observe(self, Observer {
      findViewById<TextView>(R.id.lh).text = it
    })
    viewModel.getCompositeLevelDesc().observe(self, Observer {
      findViewById<TextView>(R.id.li).text = it
    })
    viewModel.getTeacherAvatar().observe(self, Observer {
      // The teacher avatar uses 10f rounded corners, with R.drawable.n8 passed for both drawable
      // arguments.
      ImageLoaderUtils.loadRoundImage(findViewById<EZImageView>(R.id.l2), it, 10f, R.drawable.n8, R.drawable.n8)
    })
    viewModel.getTeacherName().observe(self, Observer {
      findViewById<TextView>(R.id.lp).text = it
    })
    viewModel.getTeacherIntro().observe(self, Observer {
      findViewById<TextView>(R.id.lo).text = it
    })
    viewModel.getComment().observe(self, Observer {
      findViewById<TextView>(R.id.ln).text = it
    })
    findViewById<TextView>(R.id.le).setOnClickListener {
      finish()
    }

    viewModel.getRestartTestButtonText().observe(self, Observer {
      // Empty text hides the whole ld container, which also holds the click target for the restart
      // dialog below.
      if (it == ""){
        findViewById<ConstraintLayout>(R.id.ld).visibility = View.GONE
      }else{
        findViewById<TextView>(R.id.lc).text = it
      }
    })

    viewModel.getRemainTestOpportunityCount().observe(self, Observer {
      // Zero hides the counter; any other count N is shown as "(剩余N次)".
      if (it == 0) {
        findViewById<TextView>(R.id.lf).visibility = View.GONE
      } else {
        findViewById<TextView>(R.id.lf).text = "(剩余" + it + "次)"
      }

    })
    viewModel.getCompositeReport().observe(self, Observer {
      // The radar is updated only when the report has a non-null skill level list, which is
      // converted to a List for SkillRadarData.
      it.userSkillLevelList?.let { skills ->
        findViewById<DiagnosisReportRadarView>(R.id.lj).also {
          val radarData = SkillRadarData()
          val data = radarData.withSkillLevels(skills.asList())
          it.setData(data)
        }
      }

    })
    // 重新诊断dialog
    findViewById<ConstraintLayout>(R.id.ld).let {
      it.setOnClickListener {
        // On confirm, the schema is read from the view model's current value at click time, not
        // when the listener was set.
        ConfirmDialogHelper.showConfirmDialog(self, "新的诊断结果会覆盖你当前的诊断结果，确认要重新诊断？", "确认", "取消", View.OnClickListener {
          SchemaHandler.openSchema(self, viewModel.getRestartTestSchema().value)
          finish() //跳转过去之后，关闭页面

        })
      }
    }

  }

  override fun onDestroy() {
    // Unregistered before super.onDestroy, mirroring the register call that comes before
    // super.onCreate.
    BusProvider.unregister(self)
    super.onDestroy()
  }

  /**
   * showLoading, hideLoading and showError all act on the same ExceptionView and do nothing if it
   * is not found.
   */
  fun showLoading() {
    findViewById<ExceptionView>(R.id.kt)?.let {
      it.showLoading()
    }
  }

  fun hideLoading() {
    findViewById<ExceptionView>(R.id.kt)?.let {
      it.hide()
    }
  }

  fun showError(error: String?) {
    findViewById<ExceptionView>(R.id.kt)?.let { loadingView ->
      loadingView.showErrorWithRetry(
        Handler.Callback {
          viewModel.refreshData()
          true
        },
        error
      )
    }
  }

}
