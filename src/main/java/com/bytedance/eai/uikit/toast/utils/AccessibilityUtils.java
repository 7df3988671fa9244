package com.bytedance.eai.uikit.toast.utils;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Utilities relating to accessibility (TalkBack, etc.).
 */
public class AccessibilityUtils {
    /**
     * When this is set, the proxy can replace sendAccessibilityEvent's body and result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Sends out an accessibility event for the given view, for the accessibility system.
     *
     * @param view The view that dispatches the event.
     * @return Whether the event was sent.
     */
    public static boolean sendAccessibilityEvent(View view) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 17061);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The view must be non-null and attached to a usable context.
        AccessibilityManager acessibilityManager = (AccessibilityManager)
                view.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        // With accessibility off, no event is built and the caller gets false.
        if (!acessibilityManager.isEnabled()) {
            return false;
        }

        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED);

        event.setClassName(view.getClass().getName());
        event.setPackageName(view.getContext().getPackageName());
        // Lets the view fill the event's text before it is sent. Without this, the announcement
        // would carry only class and package.
        view.dispatchPopulateAccessibilityEvent(event);

        acessibilityManager.sendAccessibilityEvent(event);
        return true;
    }
}
