// Stand-in for Kotlin Android Extensions synthetic views of layout helper_buddy_container (the lesson buddy assistant): view lookups by id.
package kotlinx.android.synthetic.main.helper_buddy_container

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.eai.alphaplayer.widget.AlphaPlayerView
import com.bytedance.eai.uikit.widget.BlurView
import com.renrazo.campai.R

/**
 * A view id that the receiver lacks makes each of these getters throw NullPointerException in this
 * stub, because every type is declared non-null; Kotlin Android Extensions synthetics give null
 * instead.
 */
val View.buddyAlphaPlayer: AlphaPlayerView get() = findViewById(R.id.buddyAlphaPlayer)
val View.guideAlphaPlayer: AlphaPlayerView get() = findViewById(R.id.guideAlphaPlayer)
val View.lottieRecorder: LottieAnimationView get() = findViewById(R.id.lottieRecorder)
val View.lottieRecordState: LottieAnimationView get() = findViewById(R.id.lottieRecordState)
val View.questioningBtn: ImageView get() = findViewById(R.id.questioningBtn)
val View.backToLastOne: ImageView get() = findViewById(R.id.backToLastOne)
val View.closeLessonBtn: ImageView get() = findViewById(R.id.closeLessonBtn)
val View.closeBuddy: ImageView get() = findViewById(R.id.closeBuddy)
val View.invokeBtn: ImageView get() = findViewById(R.id.invokeBtn)
val View.uploadAndMicView: View get() = findViewById(R.id.uploadAndMicView)
val View.instruction: View get() = findViewById(R.id.instruction)
val View.instructionBg: View get() = findViewById(R.id.instructionBg)
val View.assistantPlaceholder: ImageView get() = findViewById(R.id.assistantPlaceholder)
val View.assistantOverlay: BlurView get() = findViewById(R.id.assistantOverlay)
val View.assistantOverlayBg: View get() = findViewById(R.id.assistantOverlayBg)
val View.tipsContainer: LinearLayout get() = findViewById(R.id.tipsContainer)
val View.tips1: TextView get() = findViewById(R.id.tips1)
val View.tips2: TextView get() = findViewById(R.id.tips2)
val View.tips3: TextView get() = findViewById(R.id.tips3)
