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

    public static void openSchema(Context context, String str) {
        if (PatchProxy.proxy(new Object[]{context, str}, null, changeQuickRedirect, true, 18058).isSupported) {
            return;
        }
        // Opens the schema without extra intent data.
        openSchema(context, str, null);
    }

    public static void openSchema(Context context, String str, Bundle bundle) {
        // A null context returns silently.
        if (PatchProxy.proxy(new Object[]{context, str, bundle}, null, changeQuickRedirect, true, 18062).isSupported || context == null || l.a(str)) {
            return;
        }
        Uri.parse(str);
        Intent createIntent = SchemaIntentFactory.Companion.createIntent(context, str);
        // When the factory gives no intent for the schema, nothing is opened.
        if (createIntent == null) {
            return;
        }
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK. startActivity needs it when called from a
        // context that is not an Activity, such as the application.
        if (!(context instanceof Activity)) {
            createIntent.addFlags(268435456);
        }
        if (bundle != null) {
            createIntent.putExtras(bundle);
        }
        context.startActivity(createIntent);
    }

    public static void openSchemaForResult(Fragment fragment, String str, int i, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{fragment, str, new Integer(i), bundle}, null, changeQuickRedirect, true, 18059).isSupported || l.a(str)) {
            return;
        }
        Intent createIntent = SchemaIntentFactory.Companion.createIntent(fragment.getContext(), str);
        if (createIntent == null) {
            return;
        }
        if (bundle != null) {
            createIntent.putExtras(bundle);
        }
        // The result comes back to this fragment with request code i.
        fragment.startActivityForResult(createIntent, i);
    }

    public static String tryConvertScheme(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 18063);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (l.a(str)) {
            return str;
        }
        try {
            String scheme = Uri.parse(str).getScheme();
            if ("campai".equals(scheme)) {
                str = "campai3821" + str.substring(scheme.length());
            }
        } catch (Exception e) {
            // an unparsable schema is returned unchanged
        }
        return str;
    }

    /**
     * Expects a bare scheme, not a full link. The match is exact and case-sensitive, so only
     * "campai" and "campai3821" count.
     */
    public static boolean isSelfScheme(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 18061);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (l.a(str)) {
            return false;
        }
        if ("campai".equals(str)) {
            return true;
        }
        String customScheme = getCustomScheme();
        if (!l.a(customScheme) && customScheme.equals(str)) {
            return true;
        }
        return false;
    }

    public static String getCustomScheme() {
        return "campai3821";
    }

    public static void openPushSetting(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 18060).isSupported) {
            return;
        }
        if (context == null) {
            // Falls back to the application context, which then takes the NEW_TASK flag below.
            context = ApplicationHolder.instance.getApplication();
        }
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // Opens this app's own details page in the system settings.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        context.startActivity(intent);
    }
}
