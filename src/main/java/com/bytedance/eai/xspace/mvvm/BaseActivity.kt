/*
 * Provides the shared base for the app's screens. onCreate builds the content view through
 * createContentView and onCreateContentView, may end a restored activity early or send it to the
 * launcher activity, and then applies window, status bar, swipe-back and transition settings.
 * Subclasses steer this through open hooks such as getContentViewLayoutId, needSetStatusBar,
 * enableSwipeBack and needCompatSize. Most methods first ask PatchProxy with changeQuickRedirect;
 * when it reports the call as supported, they return its result, or return at once, instead of
 * running their body. The activity also tracks whether it is resumed, closes action modes on a tap
 * and wraps resources with CompatResources when asked. On finish it either opens the main schema
 * page or plays the exit animation.
 */
package com.bytedance.eai.xspace.mvvm

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ActionMode
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import com.bytedance.eai.api.launcher.LauncherApi
import com.bytedance.eai.api.update.UpdateApi
import com.bytedance.eai.arch.ApplicationHolder
import com.bytedance.eai.arch.common.ActivityStack
import com.bytedance.eai.arch.common.ActivityTransUtils
import com.bytedance.eai.uikit.statusbar.StatusBarUtils
import com.bytedance.eai.uikit.swipeback.SwipeBackCallbacks
import com.bytedance.eai.uikit.swipeback.SwipeBackConfig
import com.bytedance.eai.uikit.window.WindowHelper
import com.bytedance.eai.xspace.schema.SchemaIntentFactory
import com.bytedance.news.common.service.manager.a.a_2
import com.bytedance.news.common.service.manager.d
import com.bytedance.router.i
import com.bytedance.ttnet.TTNetInit
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.renrazo.campai.R
import com.ss.android.common.app.permission.PermissionsManager
import com.ss.android.common.applog.TeaAgent

/**
 * Sets swipe-back to work from the left edge with a parallax layout; a subclass that returns false
 * from enableSwipeBack has it turned off during onCreate through disableSwipeBack.
 */
@SwipeBackConfig(edge = SwipeBackConfig.Edge.LEFT, layout = SwipeBackConfig.Layout.PARALLAX)
abstract class BaseActivity : AppCompatActivity() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * When set, any instance being recreated from saved state finishes itself right after
         * setContentView in onCreate and skips the rest of the setup.
         */
        @JvmField
        var sIsFinishRestoreActivities = false
        /**
         * Runs once when the companion is first loaded, so vector drawables referenced from
         * resources work in compat widgets before any subclass inflates its layout.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
        // 是否取消使用fw的切换页面的动画
        @JvmField
        var OVERRIDE_ACTIVITY_TRANS = "delay_override_activity_trans"

        // 页面切换动效的类型，同时支持开始和结束
        @JvmField
        var ACTIVITY_ANIM_TYPE = "activity_anim_type"

        /**
         * Older intent key for the transition type; startActivityWithAnim reads it only when the
         * ACTIVITY_ANIM_TYPE lookup gives 0.
         */
        @JvmField
        var ACTIVITY_TRANS_TYPE = "activity_trans_type"
    }

    /**
     * Set by requestDisableOptimizeViewHierarchy; when true, onContentChanged leaves the inflated
     * view tree as it is.
     */
    private var disableOptimizeViewHierarchy = false
    /**
     * True between onResume and onPause; read through isActive().
     */
    private var isActive: Boolean = false
    /**
     * Read from the OVERRIDE_ACTIVITY_TRANS extra; when true, ActivityTransUtils plays neither the
     * enter animation nor the exit animation.
     */
    private var isOverrideAnimation: Boolean = false
    /**
     * Chosen in startActivityWithAnim and used again by handleSchemaFinish, so the exit animation
     * matches the enter one.
     */
    private var activityAnimType: Int = 0
    /**
     * Looked up by id in the decor view during onCreate; when onContentChanged has moved the
     * children, this is the parent that took over that id.
     */
    private var currentView: View? = null
    /**
     * Built on the first getResources call while needCompatSize is true, then reused on every
     * later call.
     */
    private var compatResources: CompatResources? = null

    /**
     * whether 'enable' or 'disable' update translucent status bar mode,
     * only call in onCreate
     */
    private var translucentStatusBar = false

    /**
     * Created when the first action mode starts; dispatchTouchEvent feeds it every touch event
     * from then on.
     */
    private var dector: GestureDetector? = null
    var actionMode: ActionMode? = null

    /**
     * Created on first use and bound to the main looper, so posted work runs on the UI thread
     * whichever thread posts it.
     */
    private val handlerDelegate: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * The content view is set before the restore checks, so even an activity that finishes at once
     * has inflated its layout and run onContentChanged; the private setup runs only when neither
     * early exit applies.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 17903).isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        // setContentView triggers onContentChanged, so the view-hierarchy flattening happens here,
        // before the private onCreate looks up currentView.
        setContentView(onCreateContentView(createContentView()))
        if (savedInstanceState != null && sIsFinishRestoreActivities) {
            // Calling super.finish skips this class's finish and so handleSchemaFinish: no main
            // page is opened and no exit animation plays.
            super.finish()
            return
        }
        // A recreation from saved state while ApplicationHolder is not initialized is sent to the
        // launcher activity instead, unless this activity already is the launcher.
        if (savedInstanceState != null && (componentName.className != "com.bytedance.eai.launcher.LauncherActivity") && !ApplicationHolder.isInitialized) {
            val intent = Intent()
            intent.component = ComponentName(packageName, "com.bytedance.eai.launcher.LauncherActivity")
            try {
                startActivity(intent)
            } catch (e: Throwable) {
                // If the first start throws, it is tried once more with all flags cleared; a
                // second failure is ignored, and the activity still finishes below.
                try {
                    intent.flags = 0
                    startActivity(intent)
                } catch (e: Throwable) {
                }
            }
            super.finish()
            return
        }
        onCreate()
    }

    /**
     * Runs only after the content view exists and the restore checks have passed; TeaAgent hears
     * of the creation as the last step.
     */
    private fun onCreate() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 17908).isSupported) {
            return
        }
        currentView = window.decorView.findViewById(R.id.nx)
        startActivityWithAnim()
        if (WindowHelper.shouldApply(window)) {
            WindowHelper.applyTo(window)
        }
        if (needSetStatusBar()) {
            // The extra defaults to true, so a translucent bar is the default;
            // translucentStatusBar() also requires StatusBarUtils support, and without it the bar
            // gets the solid getStatusBarColorId colour.
            translucentStatusBar = intent!!.getBooleanExtra("trans_status_bar", true)
            if (translucentStatusBar()) {
                StatusBarUtils.setTranslucent(window, true)
            } else {
                StatusBarUtils.setColor(this, ContextCompat.getColor(this, getStatusBarColorId()), enableStatusBarLightMode())
            }
        }
        if (!enableSwipeBack()) {
            disableSwipeBack()
        }
        TeaAgent.onActivityCreate(this)
    }

    /**
     * Inflates with a null parent, so the layout root's own layout params are not used;
     * setContentView(View) gives the view MATCH_PARENT width and height.
     */
    open fun createContentView(): View {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 17913)
        if (result.isSupported) {
            return result.result as View
        }
        return LayoutInflater.from(this).inflate(getContentViewLayoutId(), null)
    }

    /**
     * Removes one level of nesting. When both lookups give FrameLayouts, every child of the
     * R.id.nx frame moves into the parent of the R.id.bh view, and that parent takes over the
     * R.id.nx id. If either check fails, the tree is left unchanged.
     */
    override fun onContentChanged() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 17905).isSupported) {
            return
        }
        super.onContentChanged()
        if (disableOptimizeViewHierarchy) {
            return
        }
        val contentParent = findViewById<View>(R.id.bh)?.parent
        if (contentParent !is FrameLayout) {
            return
        }
        val replaced = findViewById<View>(R.id.nx)
        if (replaced !is FrameLayout) {
            return
        }
        // Read once before the loop, because the count drops with each removal; with 4 children, a
        // count read on each pass would stop after 2 moves.
        val childCount = replaced.childCount
        for (i in 0 until childCount) {
            // the remaining children shift down after each removal
            val childView = replaced.getChildAt(0)
            replaced.removeView(childView)
            // addView appends, so the moved children keep their order and come after any children
            // the parent already had.
            contentParent.addView(childView)
        }
        // The emptied frame loses the id first, so later findViewById(R.id.nx) calls reach the new
        // parent rather than the old frame.
        replaced.id = View.NO_ID
        contentParent.id = R.id.nx
    }

    override fun onResume() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 17917).isSupported) {
            return
        }
        super.onResume()
        // The network and analytics calls sit inside the try, so any exception there is printed
        // and isActive is still set to true.
        try {
            TTNetInit.onActivityResume(this)
            val mLauncherApi = a_2.a(LauncherApi::class.java)
            // TeaAgent hears of the resume only when the launcher service is found and reports app
            // log as initialized; onPause makes the same check before reporting the pause.
            if (mLauncherApi != null && mLauncherApi!!.isInitAppLog()) {
                TeaAgent.onResume(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        isActive = true
    }

    override fun onPause() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 17920).isSupported) {
            return
        }
        super.onPause()
        val mLauncherApi = a_2.a(LauncherApi::class.java)

        if (mLauncherApi != null && mLauncherApi!!.isInitAppLog()) {
            TeaAgent.onPause(this)
        }
        // Cleared after the pause report, so isActive() reads false from here until the next
        // onResume.
        isActive = false
    }

    /**
     * Returns the platform resources unless needCompatSize is true. In that case one
     * CompatResources wrapping them with compatSize() is built on the first call and returned from
     * then on. The wrapper is not rebuilt if compatSize later changes.
     */
    override fun getResources(): Resources {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 17923)
        if (result.isSupported) {
            return result.result as Resources
        }

        return if (needCompatSize()) {
            if (compatResources == null) {
                compatResources = CompatResources(super.getResources(), compatSize())
            }
            compatResources ?: super.getResources()
        } else {
            super.getResources()
        }
    }

    /**
     * Defaults to the CompatSizeHolder value; it is read only once, when getResources builds the
     * wrapper.
     */
    open fun compatSize(): CompatSize {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 17912)
        if (result.isSupported) {
            return result.result as CompatSize
        }
        return CompatSizeHolder.get()
    }

    /**
     * Returning false makes onCreate call disableSwipeBack once during setup.
     */
    open fun enableSwipeBack(): Boolean {
        return true
    }

    /**
     * Passed to StatusBarUtils.setColor only on the solid-colour path, when the bar is not
     * translucent.
     */
    open fun enableStatusBarLightMode(): Boolean {
        return true
    }

    /**
     * Records the mode and builds a new GestureDetector each time a mode starts, replacing the
     * previous detector.
     */
    override fun onActionModeStarted(mode: ActionMode?) {
        if (PatchProxy.proxy(arrayOf<Any?>(mode), this, changeQuickRedirect, false, 17921).isSupported) {
            return
        }
        super.onActionModeStarted(mode)
        actionMode = mode
        // Once a detector exists, a single tap ends a live action mode; the tap still reaches the
        // views, as with no action mode.
        dector = GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(event: MotionEvent): Boolean {
                return if (actionMode != null) {
                    actionMode?.finish()
                    true
                } else {
                    false
                }
            }
        })

    }

    /**
     * The detector is kept after the mode ends; with actionMode null, its listener returns false
     * and does nothing.
     */
    override fun onActionModeFinished(mode: ActionMode?) {
        if (PatchProxy.proxy(arrayOf<Any?>(mode), this, changeQuickRedirect, false, 17916).isSupported) {
            return
        }
        super.onActionModeFinished(mode)
        actionMode = null
    }

    /**
     * Each event goes to the detector first and is then dispatched normally. Any exception from
     * either step is printed, and the event is reported as not handled instead of being thrown.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(ev), this, changeQuickRedirect, false, 17914)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return try {
            if (ev != null) {
                dector?.onTouchEvent(ev)
            }
            super.dispatchTouchEvent(ev)
        } catch (e1: Exception) {
            e1.printStackTrace()
            false
        }

    }

    /**
     * Picks the ACTIVITY_ANIM_TYPE extra, defaulting to getActivityAnimType(); if that gives 0, it
     * picks the ACTIVITY_TRANS_TYPE extra, defaulting to 0. For example, with no
     * ACTIVITY_ANIM_TYPE extra, a subclass returning 2 gets 2, while the default 0 falls through
     * to the older key.
     */
    open fun startActivityWithAnim() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 17906).isSupported) {
            return
        }
        isOverrideAnimation = intent!!.getBooleanExtra(OVERRIDE_ACTIVITY_TRANS, false)
        var animType = intent!!.getIntExtra(ACTIVITY_ANIM_TYPE, getActivityAnimType())
        activityAnimType = animType

        // 兼容原来的方案
        if (activityAnimType == 0) {
            animType = intent!!.getIntExtra(ACTIVITY_TRANS_TYPE, 0)
            activityAnimType = animType
        }

        // The override flag also suppresses the matching exit animation in handleSchemaFinish.
        if (!isOverrideAnimation) {
            ActivityTransUtils.startAnim(this, activityAnimType)
        }
    }

    abstract fun getContentViewLayoutId(): Int

    open fun disableSwipeBack() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 17915).isSupported) {
            return
        }
        SwipeBackCallbacks.disable(this)
    }

    /**
     * True only when the trans_status_bar extra was true or absent and StatusBarUtils supports it;
     * the flag is set in onCreate, so a call made before that returns false.
     */
    open fun translucentStatusBar(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 17904)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return if (translucentStatusBar) {
            StatusBarUtils.isSupported()
        } else {
            false
        }
    }

    /**
     * Every call to finish() goes through handleSchemaFinish; paths that must skip it call
     * super.finish directly.
     */
    override fun finish() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 17924).isSupported) {
            return
        }
        handleSchemaFinish()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (PatchProxy.proxy(arrayOf<Any?>(Integer.valueOf(requestCode), permissions, grantResults), this, changeQuickRedirect, false, 17909).isSupported) {
            return
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only results whose bits 8 to 15 are zero reach PermissionsManager; for example, 0x0105
        // has high part 1 and is skipped, while 0x0005 is passed on.
        val requestCodeHighPart = requestCode shr 8 and 0xFF
        if (requestCodeHighPart == 0) {
            // 通知回调权限结果
            PermissionsManager.getInstance().notifyPermissionsChange(this, permissions, grantResults)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (PatchProxy.proxy(arrayOf<Any?>(Integer.valueOf(requestCode), Integer.valueOf(resultCode), data), this, changeQuickRedirect, false, 17919).isSupported) {
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
        // 获得安装未知应用的权限后继续安装 APK
        if (resultCode == Activity.RESULT_OK && requestCode == 2046 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && packageManager.canRequestPackageInstalls()) {
            val updateApi = d.a(UpdateApi::class.java)
            updateApi.installApkAfterRequestPermissionAboveO(applicationContext)
        }
    }

    /**
     * Returns the same main-looper handler on every call; it is created on first access.
     */
    val handler: Handler
        get() {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 17910)
        return if (result.isSupported) {
            result.result as Handler
        } else handlerDelegate

    }

    /**
     * Returning false skips every status bar change in onCreate, including reading
     * trans_status_bar, so translucentStatusBar() then stays false.
     */
    open fun needSetStatusBar(): Boolean {
        return true
    }

    /**
     * Colour resource used only when the status bar is not translucent.
     */
    open fun getStatusBarColorId(): Int {
        return R.color.rl
    }

    /**
     * Read on every getResources call; true switches to the CompatResources wrapper.
     */
    open fun needCompatSize(): Boolean {
        return false
    }

    /**
     * Default for the ACTIVITY_ANIM_TYPE extra; returning 0 lets the older ACTIVITY_TRANS_TYPE
     * extra decide.
     */
    open fun getActivityAnimType(): Int {
        return 0
    }

    /**
     * When this activity is the task root and ActivityStack holds at most one activity, the //main
     * page is started and the activity finishes with no exit animation. In every other case it
     * just finishes and plays the exit animation, unless that is overridden.
     */
    open fun handleSchemaFinish() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 17907).isSupported) {
            return
        }
        var intent: Intent? = null
        // 如果当前Activity是当前栈的栈底Activity，finish时带该Activity回到首页
        if (!forceFinish() && isTaskRoot && ActivityStack.getStackActivitySize() <= 1) {
            intent = SchemaIntentFactory.createIntent(this, "//main")
        }

        if (intent != null) {
            startActivity(intent)
            super.finish()
        } else {
            super.finish()
            if (!isOverrideAnimation) {
                ActivityTransUtils.finishAnim(this, activityAnimType)
            }
        }
    }

    /**
     * Returning true always takes the plain finish path in handleSchemaFinish.
     */
    open fun forceFinish(): Boolean {
        return false
    }

    /**
     * Lets a subclass wrap or replace the inflated view before setContentView; the default returns
     * it unchanged.
     */
    open fun onCreateContentView(contentView: View): View {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(contentView), this, changeQuickRedirect, false, 17911)
        if (result.isSupported) {
            return result.result as View
        }
        return contentView
    }

    fun isActive(): Boolean {
        return isActive
    }

    /**
     * Must be called before super.onCreate, because setContentView there runs onContentChanged; a
     * later call affects only later content changes.
     */
    open fun requestDisableOptimizeViewHierarchy() {
        disableOptimizeViewHierarchy = true
    }

    /**
     * When i.b returns false for the current intent, i.a's result replaces it and is stored
     * through setIntent, so later calls see the stored intent. A null intent is returned as it is.
     */
    override fun getIntent(): Intent? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 17922)
        if (result.isSupported) {
            return result.result as Intent?
        }
        var intentParent = super.getIntent()
        if (intentParent != null && !i.b(intentParent)) {
            intentParent = i.a(intentParent)
            setIntent(intentParent)
        }
        return intentParent
    }

}
