/*
 * Sets a view's height to a computed top-bar height: in portrait the status bar height plus 0dp,
 * in landscape 14dp, plus a further 44dp in both cases. updateLayoutLater posts updateLayoutHeight
 * to the view's queue. That method reads the current orientation, asks getLayoutHeight for the
 * target and requests a layout only when the height actually changes.
 */
package com.tt.xs.miniapp.game;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import com.tt.xs.miniapp.util.DeviceUtils;
import com.tt.xs.miniapphost.util.UIUtils;

public class GameLayoutUtils {
    public static void updateLayoutLater(final Context context, final View view){
        // Null input is ignored silently, so callers get no resize and no error.
        if(context == null || view == null){
            return;
        }
        // Deferred through the view's own queue, so the resize runs on the UI thread after the
        // work already queued there.
        view.post(new Runnable() {
            @Override
            public void run() {
                updateLayoutHeight(context, view);
            }
        });
    }

    public static void updateLayoutHeight(final Context context, final View view){
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        boolean landscape = false;
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscape = true;

        }
        int layoutH = getLayoutHeight(context, landscape);
        // Skipping an unchanged height avoids triggering a layout pass on every call.
        if(layoutH!=layoutParams.height){
            layoutParams.height = layoutH;
            view.requestLayout();
        }
    }

    public static int getLayoutHeight(final Context context, boolean landscape){
        float statusBarAndCutout;
        float toolbar;
        if(landscape){
            statusBarAndCutout = 0;
            toolbar = UIUtils.dip2Px(context, 14);
        }else{
            statusBarAndCutout = DeviceUtils.getStatusBarHeight(context);
            toolbar = UIUtils.dip2Px(context, 0);
        }
        // The float parts are added before truncating to int. For example, in portrait with a 72px
        // status bar, this gives 72 + 0 = 72. Adding a 44dp bar worth 132px at density 3 then
        // returns 204.
        int statusBar = (int)(statusBarAndCutout + toolbar);
        int navBar = (int)(UIUtils.dip2Px(context, 44));
        return (statusBar+navBar);
    }
}
