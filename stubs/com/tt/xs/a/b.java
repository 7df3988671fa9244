// Stand-in for the xs mini-game SDK: the host delegate a host app hands the SDK (host info, login, activity results, image preview, page opening).
package com.tt.xs.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tt.xs.miniapphost.entity.f;

import java.util.HashMap;
import java.util.List;

public interface b {
    /** The host's identity and settings. */
    f l_();

    /** The SDK has taken the host delegate. */
    void m_();

    /** Signs the user in for a game; the answer goes to the callback. */
    void a(Context context, c authResultCallback);

    /** An activity result for the host; true when the host handled it. */
    boolean a_(int requestCode, int resultCode, Intent data);

    /** Previews images; true when the host opened a preview. */
    boolean a(Activity activity, String type, List<String> urls, int selectIndex);

    /** Opens a host page; true when the host opened it. */
    boolean a(Activity activity, HashMap<String, Object> params);
}
