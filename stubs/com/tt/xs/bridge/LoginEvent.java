// Stand-in for the xs mini-game SDK: the host's part of the SDK's host delegate (host init info, refresh, images, host pages, activity results).
package com.tt.xs.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tt.xs.miniapphost.entity.OralEntity;

import java.util.HashMap;
import java.util.List;

public interface LoginEvent {
    /** The host's init info. */
    OralEntity getOralEntity();

    /** The host's info changed (login, settings): read it again. */
    void refresh();

    /** Shows the image the request names in its target view. */
    void displayImage(Context context, ExerciseRenderer request);

    boolean previewImage(Activity activity, String type, List<String> urls, int selectIndex);

    boolean openPage(Activity activity, HashMap<String, Object> params);

    boolean handleActivityResult(int requestCode, int resultCode, Intent data);
}
