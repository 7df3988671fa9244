// Stand-in for the passport SDK's network policy hook: whether passport may use the network now.
package com.ss.android.a.c;

import android.content.Context;

public interface a_2 {
    boolean a(Context context);
}
