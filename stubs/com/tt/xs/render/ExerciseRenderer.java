// Stand-in for the xs mini-game SDK's renderer: where the runtime finds the view it draws its debug panel into.
package com.tt.xs.render;

import java.lang.ref.WeakReference;

public final class ExerciseRenderer {
    public static WeakReference debugViewRef;

    private ExerciseRenderer() {
    }
}
