// Stand-in for Kotlin Android Extensions synthetic views of layout view_challenge_main (the challenge's question stage): view lookups by id.
// Kept beside the app code (listed in app/sources.d/rzchal.txt) because its types are the challenge scene's own views.
package kotlinx.android.synthetic.main.view_challenge_main.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.renrazo.campai.R
import com.renrazo.campai.course.plugin.challenge.widget.ChallengeProgressView
import com.renrazo.campai.xspace.audio.AudioView

val View.progressView: ChallengeProgressView get() = findViewById(R.id.progressView)
val View.bgView1: View get() = findViewById(R.id.bgView1)
val View.bgView2: View get() = findViewById(R.id.bgView2)
val View.clockViewGroup: LinearLayout get() = findViewById(R.id.clockViewGroup)
val View.left2Image: ImageView get() = findViewById(R.id.left2Image)
val View.clockCountDownView: TextView get() = findViewById(R.id.clockCountDownView)
val View.exercise_content: FrameLayout get() = findViewById(R.id.exercise_content)
val View.animationViewGroup: FrameLayout get() = findViewById(R.id.animationViewGroup)
val View.rightLottieView: LottieAnimationView get() = findViewById(R.id.rightLottieView)
val View.comboImage: ImageView get() = findViewById(R.id.comboImage)
val View.audioView: AudioView get() = findViewById(R.id.audioView)
val View.bgmAudioView: AudioView get() = findViewById(R.id.bgmAudioView)
