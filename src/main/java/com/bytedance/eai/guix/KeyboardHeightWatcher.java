/*
 * Detects the soft keyboard opening and closing by measuring the visible display frame of the
 * Activity's decor view on every global layout. The constructor records the starting height and
 * registers the layout listener, and release is the only place it is unregistered and the
 * KeyboardHeightListener dropped.
 */
package com.bytedance.eai.guix;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class KeyboardHeightWatcher {
    public View decorView;
    public Rect visibleFrame = new Rect();
    /**
     * Baseline visible height in pixels; updated only when a jump over 200 px is reported, so
     * smaller changes keep being compared against the older baseline.
     */
    public int windowHeight;
    public KeyboardHeightListener listener;
    public static ChangeQuickRedirect patchRedirect;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public void onGlobalLayout() {
            if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11604).isSupported) {
                return;
            }
            decorView.getWindowVisibleDisplayFrame(visibleFrame);
            int height = visibleFrame.height();
            System.out.println("" + height);
            // A zero baseline is only replaced, not reported.
            if (windowHeight == 0) {
                windowHeight = height;
                return;
            }

            if (windowHeight == height) {
                return;
            }

            // Shrinking by more than 200 px counts as opening, e.g. 1800 to 1000 reports 800;
            // growing back to 1800 then reports hidden with 800.
            if (windowHeight - height > 200) {
                if (listener != null) {
                    listener.onKeyboardShown(windowHeight - height);
                }
                windowHeight = height;
                return;
            }

            if (height - windowHeight > 200) {
                if (listener != null) {
                    listener.onKeyboardHidden(height - windowHeight);
                }
                windowHeight = height;
            }
        }
    };

    public KeyboardHeightWatcher(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getWindowVisibleDisplayFrame(visibleFrame);
        windowHeight = visibleFrame.height();
        // The baseline is taken before registering, so the first layout pass is compared against
        // it unless it was 0.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void release() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11605).isSupported) {
            return;
        }
        listener = null;
        decorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }
}
