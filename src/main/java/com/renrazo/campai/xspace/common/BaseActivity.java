/*
 * Shared base for the app's MVP activities. It repairs the launch Intent, abandons recreation from
 * saved state when needed, sets up window, status bar, swipe-back and open/close animations, and
 * reports resume/pause to TeaAgent. onCreate runs initWindow only when neither early exit is
 * taken, and initWindow reads its extras through getIntent, whose override injects the Router flag
 * first. Subclasses steer behaviour by overriding hooks such as shouldSetStatusBar,
 * isStatusBarTransparent, shouldEnableSwipeBack, getDefaultAnimType and allowRedirectToMain.
 * finish hands off to doFinish, which may open the main route instead of closing the last screen,
 * and otherwise plays the close animation chosen at creation.
 */
package com.renrazo.campai.xspace.common;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import com.bytedance.frameworks.app.activity.AbsMvpActivity;
import com.bytedance.frameworks.base.mvp.MvpPresenter;
import com.bytedance.news.common.service.manager.ServiceProvider;
import com.bytedance.news.common.service.manager.internal.ServiceManager;
import com.bytedance.router.Router;
import com.bytedance.ttnet.TTNetInit;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.renrazo.campai.R;
import com.renrazo.campai.api.entrance.EntranceApi;
import com.renrazo.campai.api.update.UpdateApi;
import com.renrazo.campai.xspace.AppContext;
import com.renrazo.doraemon.utility.ActivityTransUtils;
import com.renrazo.uikit.window.WindowUtils;
import com.renrazo.uikit.immersive.ImmersiveUtils;
import com.bytedance.eai.uikit.swipeback.SwipeBackConfig;
import com.renrazo.uikit.swipeback.SwipeBackHelper;
import com.ss.android.common.app.permission.PermissionsManager;
import com.ss.android.common.applog.TeaAgent;

/**
 * Activity抽象基类
 */
@SwipeBackConfig(edge = SwipeBackConfig.Edge.LEFT, layout = SwipeBackConfig.Layout.PARALLAX)
public abstract class BaseActivity<P extends MvpPresenter> extends AbsMvpActivity<P> {

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true); // allow VectorDrawable loading from resources
    }
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so it is shared by all activities; when set, any activity recreated from saved state
     * finishes at once in onCreate.
     */
    public static boolean needsRelaunch;

    /**
     * Read from the trans_status_bar extra in initWindow, defaulting to true;
     * isStatusBarTransparent also requires translucent support.
     */
    protected boolean transStatusBar;
    /**
     * True between onResume and onPause.
     */
    public boolean resumed;
    /**
     * Current action mode, or null; onActionModeStarted sets it and onActionModeFinished clears
     * it.
     */
    public ActionMode actionMode;

    /**
     * Built anew at each action mode start and fed touches only while actionMode is non-null.
     */
    private GestureDetector gestureDetector;
    /**
     * Set once onContentChanged has moved the content into the bg view's parent, so later content
     * changes do not move it again.
     */
    private boolean contentReparented;
    /**
     * Animation type for both the open and close transitions, chosen once in
     * initActivityTransition.
     */
    private int transAnimType;
    private View contentView;
    /**
     * When true, neither the open nor the close transition is overridden by this class.
     */
    private boolean delayOverrideTrans;

    @Override
    public Intent getIntent() {
        // As in the other methods here, a PatchProxy result that isSupported replaces the body.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21318);
        if (proxy.isSupported) {
            return (Intent) proxy.result;
        }
        Intent intent = super.getIntent();
        // setIntent stores the injected Intent so later calls return it; a null Intent is returned
        // as is.
        if (intent != null && !Router.hasInjectFlag(intent)) {
            // 如果出现 intent 中没有 Router inject flag 且组件化 intent 注入 ActivityThread 失败时
            // 手动补偿 intent 注入
            intent = Router.injectIntent(intent);
            setIntent(intent);
        }
        return intent;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 21304).isSupported) {
            return;
        }

        // super.onCreate runs before either early exit, so the framework's create work happens
        // even for an activity that finishes at once.
        super.onCreate(savedInstanceState);
        // 从保存状态重建且需要重新启动时，直接退出
        if (savedInstanceState != null && needsRelaunch) {
            // super.finish is called directly, bypassing this class's finish and doFinish, so no
            // main-route redirect or close transition happens.
            abortInit();
            super.finish();
            return;
        } else if (savedInstanceState != null &&
                !"com.renrazo.campai.entrance.launcher.LauncherActivity".equals(getComponentName().getClassName()) &&
                !AppContext.getInstance().isReady()) {
            // 非 LauncherActivity 从保存状态重建且应用未就绪时，改为启动 LauncherActivity 并退出当前页面
            Intent intent = new Intent();
            // Targets the launcher by explicit class name within this app's package.
            intent.setComponent(new ComponentName(getPackageName(), "com.renrazo.campai.entrance.launcher.LauncherActivity"));
            try {
                startActivity(intent);
            } catch (Throwable e) {
                try {
                    // If the first start throws, it is retried once with all flags cleared; a
                    // second failure is ignored and the activity still finishes.
                    intent.setFlags(0);
                    startActivity(intent);
                } catch (Throwable ignored) {
                }
            }
            abortInit();
            super.finish();
            return;
        }
        initWindow();
    }

    private void initWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21310).isSupported) {
            return;
        }
        contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        // Runs first in window setup, so the open transition comes from the Intent extras present
        // at creation.
        initActivityTransition();
        if (WindowUtils.Companion.shouldAdjust(getWindow())) {
            WindowUtils.Companion.adjust(getWindow());
        }
        if (shouldSetStatusBar()) {
            // A missing extra defaults to true, so the status bar is transparent unless the caller
            // passes false or translucency is unsupported.
            transStatusBar = getIntent().getBooleanExtra("trans_status_bar", true);
            if (isStatusBarTransparent()) {
                ImmersiveUtils.setTranslucentStatusBar(getWindow(), true);
            } else {
                // Opaque case: colour resource from getStatusBarColorRes and icon style from
                // useLightStatusIcons.
                ImmersiveUtils.setStatusBarColor(this, ContextCompat.getColor(this, getStatusBarColorRes()), useLightStatusIcons());
            }
        }
        if (shouldEnableSwipeBack()) {
            enableSwipeBack();
        } else {
            SwipeBackHelper.disable(this);
        }
        TeaAgent.onActivityCreate(this);
    }

    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21316).isSupported) {
            return;
        }
        super.onDestroy();
    }

    @Override
    public void onContentChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21306).isSupported) {
            return;
        }
        super.onContentChanged();
        // Makes the move one-time even though onContentChanged can fire again after later
        // setContentView calls.
        if (contentReparented) {
            // return if already reparented.
            return;
        }
        View bg = findViewById(R.id.bg);
        if (bg == null) {
            return;
        }
        if (!(bg.getParent() instanceof FrameLayout)) {
            // bg's parent must be a FrameLayout.
            return;
        }
        if (!(findViewById(android.R.id.content) instanceof FrameLayout)) {
            // "android.R.id.content" must be a FrameLayout.
            return;
        }
        FrameLayout bgParent = (FrameLayout) bg.getParent();
        FrameLayout content = (FrameLayout) findViewById(android.R.id.content);
        // Move children views from the original content parent to the bg parent.
        int childCount = content.getChildCount();
        // childCount is captured first and index 0 taken each pass: removing a child shifts the
        // rest down, so every child moves in order. E.g. children A, B, C move as A, then B, then
        // C, appended after bgParent's existing children, bg included.
        for (int i = 0; i < childCount; i++) {
            View child = content.getChildAt(0);
            content.removeView(child);
            bgParent.addView(child);
        }
        // Reparent the content to bg parent.
        content.setId(View.NO_ID);
        bgParent.setId(android.R.id.content);
        contentReparented = true;
    }


    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21308).isSupported) {
            return;
        }
        super.onStart();

    }


    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21315).isSupported) {
            return;
        }
        super.onResume();
        // Errors from the network or AppLog hooks are printed and swallowed, so resumed is still
        // set.
        try {
            TTNetInit.onActivityResume(this);
            EntranceApi api = ServiceManager.getService(EntranceApi.class);
            if (api != null && api.isInitAppLog()) {
                // 已初始化AppLog的情况下才能发生onResume事件，否则避免AppLog未初始化时发生onResume事件
                TeaAgent.onResume(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        resumed = true;
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21303).isSupported) {
            return;
        }
        super.onStop();

    }


    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21319).isSupported) {
            return;
        }
        super.onPause();
        EntranceApi api = ServiceManager.getService(EntranceApi.class);
        // Same AppLog guard as onResume, so a pause is only reported when a resume could have
        // been.
        if (api != null && api.isInitAppLog()) {
            TeaAgent.onPause(this);
        }
        resumed = false;
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        if (PatchProxy.proxy(new Object[]{mode}, this, changeQuickRedirect, false, 21320).isSupported) {
            return;
        }
        super.onActionModeStarted(mode);
        actionMode = mode;
        // A fresh detector per action mode; its listener finishes the mode on a single tap.
        gestureDetector = new GestureDetector(this, new ActionModeTapListener());
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        if (PatchProxy.proxy(new Object[]{mode}, this, changeQuickRedirect, false, 21314).isSupported) {
            return;
        }
        super.onActionModeFinished(mode);
        // gestureDetector is kept, but dispatchTouchEvent ignores it while actionMode is null.
        actionMode = null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 21312);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        try {
            // The detector sees the event before normal dispatch and its result is ignored, so
            // dispatch continues either way.
            if (actionMode != null && gestureDetector != null) {
                gestureDetector.onTouchEvent(ev);
            }
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private class ActionModeTapListener extends GestureDetector.SimpleOnGestureListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 21302);
            if (proxy.isSupported) {
                return (Boolean) proxy.result;
            }
            // Returning true after finish; onActionModeFinished then clears actionMode.
            if (actionMode != null) {
                actionMode.finish();
                return true;
            }
            return false;
        }
    }

    public void initActivityTransition() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21307).isSupported) {
            return;
        }
        delayOverrideTrans = getIntent().getBooleanExtra("delay_override_activity_trans", false);
        // Priority: activity_anim_type extra, else getDefaultAnimType; if that gives 0,
        // activity_trans_type, else 0. E.g. no extras and default 0 give 0.
        transAnimType = getIntent().getIntExtra("activity_anim_type", getDefaultAnimType());
        if (transAnimType == 0) {
            // 未指定时回退到 activity_trans_type
            transAnimType = getIntent().getIntExtra("activity_trans_type", 0);
        }
        if (!delayOverrideTrans) {
            ActivityTransUtils.overrideOpenTransition(this, transAnimType);
        }
    }

    /**
     * 0 means unset, which lets the activity_trans_type extra decide.
     */
    public int getDefaultAnimType() {
        return 0;
    }

    public boolean shouldEnableSwipeBack() {
        return true;
    }

    public void enableSwipeBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21313).isSupported) {
            return;
        }
        SwipeBackHelper.enable(this);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    /** The content layout: subclasses give it here or as getContentViewLayoutId2(). */
    @Override
    public int getContentViewLayoutId() {
        return getContentViewLayoutId2();
    }

    public int getContentViewLayoutId2() {
        return 0;
    }


    /**
     * Returning true stops doFinish from opening the main route.
     */
    public boolean allowRedirectToMain() {
        return false;
    }

    public boolean useLightStatusIcons() {
        return true;
    }

    public boolean shouldSetStatusBar() {
        return true;
    }


    public int getStatusBarColorRes() {
        return R.color.sl;
    }

    public boolean isStatusBarTransparent() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21305);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        return transStatusBar && ImmersiveUtils.isTranslucentSupported();
    }

    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21321).isSupported) {
            return;
        }
        // finish delegates to doFinish, where the main-route redirect and close transition are
        // decided.
        doFinish();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, 21311).isSupported) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Bits 8 to 15 of requestCode pick the handler; only 0 reaches PermissionsManager. E.g.
        // 0x0005 gives 0 and is passed on; 0x0105 gives 1 and is not.
        int permissionsRequestCode = requestCode >> 8 & 0xff;
        if (permissionsRequestCode == 0) {
            PermissionsManager.getInstance()
                    .notifyPermissionsChange(this, permissions, grantResults);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 21317).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 2046, on Android O or later with install permission
        // granted, resumes the APK install.
        if (resultCode == Activity.RESULT_OK && requestCode == 2046) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && this.getPackageManager().canRequestPackageInstalls()) {
                ServiceProvider.getService(UpdateApi.class)
                        .installApkAfterRequestPermissionAboveO(this
                                .getApplicationContext());
            }
        }
    }

    public void doFinish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21309).isSupported) {
            return;
        }
        Intent intentMain = null;
        // Redirect only when this is the task root and at most one activity is tracked, so closing
        // it would otherwise empty the stack.
        if (!allowRedirectToMain()
                && isTaskRoot()
                && com.renrazo.doraemon.activity.ActivityStack.getActivityCount() <= 1) {
            intentMain = com.renrazo.campai.xspace.XSpaceNavigator.Routes.Companion.buildIntent(this, "//main");
        }
        if (intentMain != null) {
            // Main starts before this activity finishes; the close transition is not overridden on
            // this path.
            startActivity(intentMain);
            super.finish();
        } else {
            super.finish();
            // The close transition reuses the transAnimType chosen for opening.
            if (!delayOverrideTrans) {
                ActivityTransUtils.overrideCloseTransition(this, transAnimType);
            }
        }
    }
}
