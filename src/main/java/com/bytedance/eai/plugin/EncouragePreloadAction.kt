/*
 * Starts preloading the alpha-player files under the "alphaplayer/encourage" path for the
 * fragment's encourageExpressions, using the given context.
 */
package com.bytedance.eai.plugin

import android.content.Context
import com.bytedance.eai.alphaplayer.AlphaPlayerFilesLoader

class EncouragePreloadAction(private val context: Context, private val fragment: ExerciseGroupPluginFragment) {
    fun preload() {
        AlphaPlayerFilesLoader.preloadFiles(
                "alphaplayer/encourage",
                fragment.encourageExpressions,
                context
        )
    }
}
