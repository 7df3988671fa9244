// Stand-in for the xs mini-game SDK: the host delegate a host app hands the SDK (host info, login, activity results, image preview, page opening); the SDK's LoginEvent under obfuscated names.
package com.tt.xs.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tt.xs.miniapphost.entity.f;

import java.util.HashMap;
import java.util.List;

public interface b extends com.tt.xs.bridge.LoginEvent {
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

    @Override
    default com.tt.xs.miniapphost.entity.OralEntity getOralEntity() {
        return new com.tt.xs.miniapphost.entity.OralEntity(l_());
    }

    @Override
    default void refresh() {
        m_();
    }

    /** Sets the request's uri on its view. */
    @Override
    default void displayImage(Context context, com.tt.xs.bridge.ExerciseRenderer request) {
        if (request.target != null) request.target.setImageURI(request.uri);
    }

    @Override
    default boolean previewImage(Activity activity, String type, List<String> urls, int selectIndex) {
        return a(activity, type, urls, selectIndex);
    }

    @Override
    default boolean openPage(Activity activity, HashMap<String, Object> params) {
        return a(activity, params);
    }

    @Override
    default boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return a_(requestCode, resultCode, data);
    }
}
