/*
 * Shows the user's lesson packages, a purchase prompt when there are none, or an error layout with
 * retry. initListeners and onResume both call initWindow, which shows loading and asks
 * MyCoursePresenter to load. showPackages, the MyCourseView callback, hides loading and picks one
 * of three states. On success the list is rebuilt each time, with a 25dp spacer followed by one
 * LessonPackageView per package. The toolbar's left action finishes the activity, and the
 * lifecycle overrides are wrapped in ActivityAgent.onTrace start and end marks.
 */
package com.renrazo.campai.profile.course

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.LinearLayout
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.bytedance.router.Router
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R
import com.renrazo.campai.guix.CommonToolbarLayout
import com.renrazo.campai.guix.widget.DebouncedClickListener
import com.renrazo.campai.model.nano.MyLessonPackage
import com.renrazo.campai.model.nano.NonePackage
import com.renrazo.campai.model.nano.RespOfMyLessonPackages
import com.renrazo.campai.xspace.common.BaseActivity
import com.renrazo.doraemon.utility.DimenUtils
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.renrazo.toast.ToastUtils
import kotlinx.android.synthetic.main.activity_my_course.*

class MyCourseActivity : BaseActivity<MvpPresenter<*>>(), MyCourseView {

    // Returns a MyCoursePresenter, which the later casts of presenter in this class rely on.
    override fun createPresenter(context: Context): MvpPresenter<*> {
        return buildPresenter(context)
    }

    // When the PatchProxy call reports isSupported, its result is used as the presenter instead of
    // a new MyCoursePresenter.
    fun buildPresenter(context: Context): MyCoursePresenter {
        val result = PatchProxy.proxy(arrayOf<Any>(context), this, changeQuickRedirect, false, 19707)
        if (result.isSupported) {
            return result.result as MyCoursePresenter
        } else {
            return MyCoursePresenter(context);
        }
    }

    override fun initData() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 19708).isSupported) {
            return
        }
        super.initData()
        toolbar.configAction(CommonToolbarLayout.ToolbarAlignType.LEFT, 0);
        // The title is read from the presenter, so presenter must already be set when initData
        // runs.
        toolbar.setTitle((presenter as MyCoursePresenter).title);
        toolbar.setOnToolbarActionClickListener(object : CommonToolbarLayout.ToolbarActionListener {

            override fun onActionClick(action: Int) {
                if (PatchProxy.proxy(arrayOf<Any>(action), this, changeQuickRedirect, false, 19701).isSupported) {
                    return
                }
                // The left action is the one enabled by configAction at toolbar setup, and clicking it
                // closes this screen.
                if (action == CommonToolbarLayout.ToolbarAlignType.LEFT) {

                    this@MyCourseActivity.finish()

                }
            }
        })
    }

    override fun initListeners() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 19709).isSupported) {
            return
        }
        // Loading starts here and again in each onResume, so every call shows the loading state
        // and requests the data again.
        initWindow()
    }

    override fun onResume() {
        // Each onTrace pair brackets the method with a start mark (true) and an end mark (false);
        // the early-return path sends its own end mark, so every start gets closed.
        ActivityAgent.onTrace("com.renrazo.campai.profile.course.MyCourseActivity", "onResume", true)
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 19713).isSupported) {
            ActivityAgent.onTrace("com.renrazo.campai.profile.course.MyCourseActivity", "onResume", false)
            return
        }
        super.onResume()
        initWindow()
        ActivityAgent.onTrace("com.renrazo.campai.profile.course.MyCourseActivity", "onResume", false)
    }

    private fun initWindow() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 19712).isSupported) {
            return
        }
        // showLoading here pairs with the hideLoading at the top of showPackages.
        exceptionLayout.showLoading()
        (presenter as MyCoursePresenter).loadData()
    }

    override fun showPackages(respOfMyLessonPackages: RespOfMyLessonPackages?, isSummary: Boolean) {
        // The Boolean is passed to PatchProxy as a byte: 1 for true, 0 for false.
        if (PatchProxy.proxy(arrayOf(respOfMyLessonPackages, (if (isSummary) 1 else 0).toByte()), this, changeQuickRedirect, false, 19710).isSupported) {
            return
        }
        exceptionLayout.hideLoading()
        // All three conditions must hold: isSummary true, a non-null response and errNo 0.
        // Anything else, for example errNo 1 or a null response, shows the error state.
        if (isSummary && respOfMyLessonPackages != null && respOfMyLessonPackages.errNo == 0) {
            exceptionLayout.setVisibility(View.GONE);
            val lessonPackages = respOfMyLessonPackages.lessonPackages;
            // A null or empty package array shows the purchase prompt. The response is non-null at
            // this point, but its nonePackage may still be null.
            if (lessonPackages == null || lessonPackages.size == 0) {
                showNonePackage(
                        respOfMyLessonPackages?.nonePackage
                )
            } else {
                showLessonPackages(lessonPackages)
            }
        } else {
            showExceptionState()
            // The error layout's callback retries through retryLoad, which runs initWindow again;
            // returning true marks the message as handled.
            exceptionLayout.showError(object : Handler.Callback {
                override fun handleMessage(msg: Message): Boolean {
                    val result = PatchProxy.proxy(arrayOf<Any>(msg), this, changeQuickRedirect, false, 19702)
                    if (result.isSupported) {
                        return result.result as Boolean
                    }
                    MyCourseActivity.retryLoad(this@MyCourseActivity);
                    return true
                }
            }, "出错啦")
        }
    }

    private fun showNonePackage(nonePackage: NonePackage?) {
        if (PatchProxy.proxy(arrayOf<Any?>(nonePackage), this, changeQuickRedirect, false, 19711).isSupported) {
            return
        }
        // Each text and image URL falls back to an empty string when nonePackage or the nested
        // field is null.
        llPurchase.setVisibility(View.VISIBLE);
        tvTitle.setText(nonePackage?.getTips() ?: "")
        tvBuyCourse.setText(nonePackage?.purchaseButton?.getText() ?: "")
        ImageLoaderUtils.loadRoundImageLTRB(ivNonePackage as EZImageView, nonePackage?.nonePackageImage?.getImageUrl() ?: "")
        tvBuyCourse.setOnClickListener(object : DebouncedClickListener() {

            override fun onDebouncedClick(view: View) {
                if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 19703).isSupported) {
                    return
                }

                // With a schema, the tap opens it through Router and returns. Otherwise, including
                // when purchaseButton is null, it shows the button's toast text, or an empty
                // string.
                nonePackage?.purchaseButton?.let {
                    if (it.hasSchema()) {
                        Router.buildRoute(MyCourseActivity.getHostContext(this@MyCourseActivity), nonePackage?.purchaseButton?.getSchema()
                                ?: "").open()
                        return
                    }
                }
                ToastUtils.show(MyCourseActivity.getHostContext(this@MyCourseActivity), nonePackage?.purchaseButton?.getToast()
                        ?: "")
            }
        })
    }

    private fun showLessonPackages(lessonPackages: Array<MyLessonPackage>) {
        if (PatchProxy.proxy(arrayOf<Any>(lessonPackages), this, changeQuickRedirect, false, 19714).isSupported) {
            return
        }
        llPurchase.setVisibility(View.GONE);
        slContainer.setVisibility(View.VISIBLE);
        // Old rows are removed first, so repeated loads from onResume do not stack duplicate
        // packages.
        llLessonPackages.removeAllViews();
        // A full-width (MATCH_PARENT) empty view adds a 25dp gap above the first package.
        var topSpace: LinearLayout.LayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DimenUtils.dp2pxInt(25));
        var view = View(this.activityContext)
        llLessonPackages.addView(view, topSpace);
        // Packages are added in array order, below the spacer.
        for (mlp in lessonPackages) {
            addLessonPackage(mlp)
        }
    }

    private fun showExceptionState() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 19705).isSupported) {
            return
        }
        // The error state shows only exceptionLayout and hides both the package list and the
        // purchase prompt.
        exceptionLayout.setVisibility(View.VISIBLE);
        slContainer.setVisibility(View.GONE);
        llPurchase.setVisibility(View.GONE);
    }

    private fun addLessonPackage(lessonPackage: MyLessonPackage) {
        if (PatchProxy.proxy(arrayOf<Any>(lessonPackage), this, changeQuickRedirect, false, 19716).isSupported) {
            return
        }
        // Each package row takes the full width and wraps its own height.
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        val view = LessonPackageView(this.activityContext)
        view.setValue(lessonPackage)
        llLessonPackages.addView(view, params)
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.activity_my_course
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.renrazo.campai.profile.course.MyCourseActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        ActivityAgent.onTrace("com.renrazo.campai.profile.course.MyCourseActivity", "onCreate", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.renrazo.campai.profile.course.MyCourseActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.renrazo.campai.profile.course.MyCourseActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.renrazo.campai.profile.course.MyCourseActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
        ActivityAgent.onTrace("com.renrazo.campai.profile.course.MyCourseActivity", "onWindowFocusChanged", false)
    }

    companion object {

        /**
         * This single static field is passed by every PatchProxy call in this class, both instance
         * and static.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun retryLoad(activity: MyCourseActivity) {

            if (!PatchProxy.proxy(arrayOf<Any>(activity), null, changeQuickRedirect, true, 19706).isSupported) {
                activity.initWindow()
            }

        }

        @JvmStatic
        fun getHostContext(activity: MyCourseActivity): Context {
            val result = PatchProxy.proxy(arrayOf<Any>(activity), null, MyCourseActivity.changeQuickRedirect, true, 19717)
            return if (result.isSupported) result.result as Context else activity.activityContext
        }
    }

}
