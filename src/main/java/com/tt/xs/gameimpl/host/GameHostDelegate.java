/*
 * Answers the host-side callbacks of the com.tt.xs.a.b interface for the mini-game runtime. It
 * builds a startup option object from app context values and a locale-dependent extra panel URL
 * map. It passes authorization on to AuthHelper and opens PreviewImageActivity to show images. Its
 * other callbacks do nothing or return false. GameHostDelegateHolder keeps one shared instance of
 * it.
 */
package com.tt.xs.gameimpl.host;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;

import com.bytedance.eai.arch.appcontext.AppContext2;
import com.ss.android.common.applog.TeaAgent;
import com.tt.xs.a.c;
import com.tt.xs.gameimpl.AuthHelper;
import com.tt.xs.gameimpl.EnvironmentConfig;
import com.tt.xs.gameimpl.PreviewImageActivity;
import com.tt.xs.gameimpl.constant.PlatformType;
import com.tt.xs.gameimpl.constant.ServerType;
import com.tt.xs.gameimpl.util.HostEnvUtils;
import com.tt.xs.miniapphost.entity.f;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class GameHostDelegate implements com.tt.xs.a.b {
    @Override
    public f l_() {
        // Key 1001 always gets an entry. On the E_GAME platform it holds the test URL when the
        // server type is BOE and the production URL otherwise. On any other platform it holds an
        // explicit null value.
        SparseArray<String> extraPanelUrls = new SparseArray<>();
        if (EnvironmentConfig.INSTANCE.getPlatformType() == PlatformType.E_GAME) {
            if (EnvironmentConfig.INSTANCE.getServerType() == ServerType.BOE) {
                extraPanelUrls.put(1001, "http://admin-test.example/api/apps/v1/meta");
            } else {
                extraPanelUrls.put(1001, "https://games.example/api/apps/v1/meta");
            }
        } else {
            extraPanelUrls.put(1001, null);
        }

        Locale mLocale = HostEnvUtils.getLocale();

        boolean feishuDebug = HostEnvUtils.isDebug();

        // The numeric app id and version code become strings by appending an empty string before
        // they go to the builder chain. The URL map, locale and debug flag are passed through the
        // overloaded builder calls.
        f option = (new f.a_2())
                .a(AppContext2.INSTANCE.getAppId() + "")
                .g(AppContext2.INSTANCE.getBuildChannel())
                .h(TeaAgent.getServerDeviceId())
                .f(AppContext2.INSTANCE.getVersionName())
                .e(AppContext2.INSTANCE.getVersionCode() + "")
                .c("0")
                .b("eai")
                .d("74155389424")
                .i(AppContext2.INSTANCE.getFeedbackKey())
                .j(AppContext2.INSTANCE.getAppName())
                .a(extraPanelUrls)
                .a(mLocale)
                .a(feishuDebug)
                .a();
        return option;
    }

    @Override
    public void m_() {
    }

    @Override
    public void a(Context context, c authResultCallback) {
        AuthHelper.authorize(context, authResultCallback);
    }

    /**
     * Reads none of its arguments and returns false for every activity result.
     */
    @Override
    public boolean a_(int requestCode, int resultCode, Intent data) {
        return false;
    }

    @Override
    public boolean a(Activity activity, String type, List<String> urls, int selectIndex) {
        if (urls == null) {
            return false;
        }
        final ArrayList<String> arrList
                = new ArrayList<String>(urls);
        Intent picturePreviewIntent = new Intent(activity, PreviewImageActivity.class);
        picturePreviewIntent.putExtra("selectedIndex", selectIndex);
        picturePreviewIntent.putExtra("params", type);
        picturePreviewIntent.putStringArrayListExtra("images", arrList);
        activity.startActivity(picturePreviewIntent);
        return true;
    }

    @Override
    public boolean a(Activity activity, final HashMap<String, Object> srcData) {
        return false;
    }
}
