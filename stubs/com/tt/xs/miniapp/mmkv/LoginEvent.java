// Stand-in for the xs mini-game SDK: its key-value storage helper (SharedPreferences by file name).
package com.tt.xs.miniapp.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public final class LoginEvent {
    private LoginEvent() {
    }

    public static SharedPreferences getSharedPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
