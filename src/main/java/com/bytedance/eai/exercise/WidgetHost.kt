/*
 * Shows a help video on a BaseExerciseWidget. It stops the overlay's playback, then passes the
 * container and two layout params to bitmapRenderer.showHelpVideo. Finally it tells the exercise
 * context the help was shown.
 */
package com.bytedance.eai.exercise

import android.view.Gravity
import android.widget.FrameLayout
import com.bytedance.eai.arch.common.toPx

interface WidgetHost {
    suspend fun BaseExerciseWidget.showWidget(url: String) {
        overlay.stopPlaying()

        // The first params give a 125 by 125 box (converted with toPx) pinned to the bottom end,
        // and the second fill the parent. onHelpShown runs only after this suspending call
        // returns.
        bitmapRenderer.showHelpVideo(
                container,
                exerciseContext,
                FrameLayout.LayoutParams(
                        125.toPx(context),
                        125.toPx(context)
                ).apply { gravity = Gravity.END or Gravity.BOTTOM },
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT),
                url,
        )
        exerciseContext.onHelpShown()
    }
}
