// Stand-in for the in-house app-update SDK (com.ss.android.update.f): the app's callback for leaving the update flow.
package com.ss.android.update;

import android.content.Context;

public interface f {
    void a(Context context);
}
