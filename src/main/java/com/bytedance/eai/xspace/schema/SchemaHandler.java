/*
 * Opens in-app screens from schema strings and handles the app's own scheme. openSchema and
 * openSchemaForResult turn a schema into an Intent through SchemaIntentFactory, add any extras,
 * and start it from a Context or a Fragment; a null Intent means nothing is opened.
 * tryConvertScheme and isSelfScheme both treat campai and the custom scheme campai3821 as the
 * app's own. openPushSetting opens the system details page for this app's package.
 */
package com.bytedance.eai.xspace.schema;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bytedance.common.utility.l;
import com.bytedance.eai.arch.ApplicationHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SchemaHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void openSchema(Context context, String schema) {
        if (PatchProxy.proxy(new Object[]{context, schema}, null, changeQuickRedirect, true, 18058).isSupported) {
            return;
        }
        // Delegates with a null bundle, so no extras are added.
        openSchema(context, schema, null);
    }

    public static void openSchema(Context context, String schema, Bundle bundle) {
        // Returns without opening anything when context is null or l.a(schema) is true.
        if (PatchProxy.proxy(new Object[]{context, schema, bundle}, null, changeQuickRedirect, true, 18062).isSupported || context == null || l.a(schema)) {
            return;
        }
        Uri.parse(schema);
        Intent intent = SchemaIntentFactory.Companion.createIntent(context, schema);
        if (intent == null) {
            return;
        }
        // startActivity needs FLAG_ACTIVITY_NEW_TASK when called from a context that is not an
        // Activity, such as the application.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    public static void openSchemaForResult(Fragment fragment, String schema, int requestCode, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{fragment, schema, new Integer(requestCode), bundle}, null, changeQuickRedirect, true, 18059).isSupported || l.a(schema)) {
            return;
        }
        // The Intent is built from the fragment's context, and no FLAG_ACTIVITY_NEW_TASK is added
        // because the start goes through the fragment.
        Intent intent = SchemaIntentFactory.Companion.createIntent(fragment.getContext(), schema);
        if (intent == null) {
            return;
        }
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The result comes back to this fragment with this request code.
        fragment.startActivityForResult(intent, requestCode);
    }

    public static String tryConvertScheme(String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 18063);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (l.a(url)) {
            return url;
        }
        try {
            String scheme = Uri.parse(url).getScheme();
            if ("campai".equals(scheme)) {
                url = "campai3821" + url.substring(scheme.length());
            }
        } catch (Exception e) {
            // an unparsable schema is returned unchanged
        }
        return url;
    }

    /**
     * Takes a bare scheme, not a full URL: campai and the value of getCustomScheme return true,
     * and any other input, or one for which l.a is true, returns false.
     */
    public static boolean isSelfScheme(String scheme) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{scheme}, null, changeQuickRedirect, true, 18061);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (l.a(scheme)) {
            return false;
        }
        if ("campai".equals(scheme)) {
            return true;
        }
        String customScheme = getCustomScheme();
        if (!l.a(customScheme) && customScheme.equals(scheme)) {
            return true;
        }
        return false;
    }

    /**
     * The scheme that tryConvertScheme rewrites campai into; isSelfScheme also accepts it.
     */
    public static String getCustomScheme() {
        return "campai3821";
    }

    public static void openPushSetting(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 18060).isSupported) {
            return;
        }
        if (context == null) {
            // A null context falls back to the application, which is not an Activity, so in that
            // case the new-task flag below is always added.
            context = ApplicationHolder.instance.getApplication();
        }
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The data URI names this app's own package, so the settings page opens on this app's
        // details.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
