/*
 * Shows a question answer sheet as an overlay and waits for the user's choice. The question states
 * are split into two rows of numbered node views, and the submit button's look is set from them.
 * The bottom panel then slides up, and the coroutine suspends until a tap on close, the mask, a
 * node or submit. All click listeners share one continuation, so the first tap that resumes it
 * decides the result. The panel then slides back down and that action is returned.
 */
package com.bytedance.eai.plugin.view

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.uikit.utils.awaitWidthReady
import com.renrazo.campai.R
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

class AnswerSheetView(context: Context) : ConstraintLayout(context) {

  private val animationDuration = 150L

  init {
    // Kotlin runs init blocks and property initializers in declaration order, so inflating here
    // lets the findViewById calls below find their views.
    LayoutInflater.from(context).inflate(R.layout.go, this, true)
  }

  private val bottomLayout = findViewById<ConstraintLayout>(R.id.my)
  val closeButton = findViewById<ImageView>(R.id.vr)
  val topLayout = findViewById<LinearLayout>(R.id.z8)
  val bottomOptionsLayout = findViewById<LinearLayout>(R.id.yo)
  val submitButton = findViewById<TextView>(R.id.ait)
  val maskView = findViewById<View>(R.id.alq)

  /**
   * 点击答题卡上不同的部分返回不同的结果
   * 1. 点击x或遮罩关闭答题卡
   * 2. 点击题号返回对应题目的序号
   * 3. 点击完成提交答案
   */
  sealed class SheetAction {
    object CloseAction : SheetAction()
    class OptionAction(val index: Int) : SheetAction()
    object SubmitAction : SheetAction()
  }

  private class CloseClickListener(val cont: CancellableContinuation<SheetAction>) :
    View.OnClickListener {
    override fun onClick(view: View?) {
      if (cont.isActive) {
        cont.resume(SheetAction.CloseAction)
      }
    }
  }

  private class MaskClickListener(val cont: CancellableContinuation<SheetAction>) :
    View.OnClickListener {
    override fun onClick(view: View?) {
      if (cont.isActive) {
        cont.resume(SheetAction.CloseAction)
      }
    }
  }

  private class OptionClickListener(
    private val index: Int,
    val cont: CancellableContinuation<SheetAction>,
  ) : View.OnClickListener {
    override fun onClick(view: View?) {
      if (cont.isActive) {
        cont.resume(SheetAction.OptionAction(index))
      }
    }
  }

  private class BottomOptionClickListener(
    private val index: Int,
    val cont: CancellableContinuation<SheetAction>,
    val view: AnswerSheetView,
    val list: List<ExerciseGroupNodeView.NodeState>,
  ) : View.OnClickListener {
    override fun onClick(view: View?) {
      if (cont.isActive) {
        // Bottom-row indices restart at zero, so the top row's child count is added to make them
        // indices into the whole list. For example, with 5 questions the top row holds 3, so
        // bottom index 1 becomes 4.
        cont.resume(SheetAction.OptionAction(this.view.topLayout.childCount + index))
      }
    }
  }

  private object NoOpClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
      // no op
    }
  }

  private class SubmitClickListener(
    private val cont: CancellableContinuation<SheetAction>,
    val view: AnswerSheetView,
    val list: List<ExerciseGroupNodeView.NodeState>,
  ) : View.OnClickListener {
    override fun onClick(view: View?) {
      // 所有题目都完成时才完成提交
      if (list.all { nodeState -> nodeState == ExerciseGroupNodeView.NodeState.FINISHED }) {
        if (cont.isActive) {
          cont.resume(SheetAction.SubmitAction)
        }
      }
    }
  }

  private fun setSubmitButtonState(nodeList: List<ExerciseGroupNodeView.NodeState>) {
    // RIGHT or WRONG hides the button; otherwise any UNFINISHED dims it to 0.2, and all others
    // give full opacity. This only changes how the button looks, since SubmitClickListener makes
    // its own check.
    if (nodeList.any { nodeState -> nodeState == ExerciseGroupNodeView.NodeState.RIGHT || nodeState == ExerciseGroupNodeView.NodeState.WRONG }) {
      // 存在已经批改完毕的题目，隐藏完成按钮
      submitButton.visibility = View.INVISIBLE
    } else {
      // 存在未完成的题目， alpha0.2
      if (nodeList.any { nodeState -> nodeState == ExerciseGroupNodeView.NodeState.UNFINISHED }) {
        submitButton.alpha = 0.2f
      } else {
        // 全部完成，显示高亮
        submitButton.alpha = 1f
      }
    }
  }

  /**
   * 根据题目状态填充题号节点
   */
  private fun populateNodes(
    list: List<ExerciseGroupNodeView.NodeState>,
  ) {
    val context = context
    // 分为上下两组，根据大小
    list.subList(0, list.size / 2 + 1).mapIndexed { index, nodeState ->
      val nodeView = ExerciseGroupNodeView(context)
      nodeView.updateNodeState(nodeState, index + 1)
      nodeView
    }.forEach {
      topLayout.addView(it, LayoutParams(66.toPx(), 50.toPx()))
    }

    list.subList(list.size / 2 + 1, list.size).mapIndexed { index, nodeState ->
      val nodeView = ExerciseGroupNodeView(context)
      // Labels are 1-based and carry on from the top row's numbers.
      nodeView.updateNodeState(nodeState, topLayout.childCount + index + 1)
      nodeView
    }.forEach {
      bottomOptionsLayout.addView(it, LayoutParams(66.toPx(), 50.toPx()))
    }
  }

  internal suspend fun createTranslationAnimation(): ObjectAnimator {
    // Waits until the panel has been laid out, so its height is usable as the start offset.
    awaitWidthReady(bottomLayout)
    return ObjectAnimator().apply {
      target = bottomLayout
      propertyName = "translationY"
      // Starts the panel shifted down by its own height, below its place, and ends at its laid-out
      // position.
      setFloatValues(bottomLayout.height.toFloat(), 0f)
      duration = animationDuration
      interpolator = LinearInterpolator()
    }
  }

  internal suspend fun playOpenAnimation() {
    createTranslationAnimation().start()
    // start() returns at once, so the delay keeps the caller suspended until the slide has
    // finished.
    delay(animationDuration)
  }

  internal suspend fun playCloseAnimation() {
    // Reversing a fresh animator runs it from 0 back to the panel height, sliding the panel out.
    createTranslationAnimation().reverse()
    delay(animationDuration)
  }

  suspend fun show(list: List<ExerciseGroupNodeView.NodeState>): SheetAction {
    // 拦截底部区域的点击
    bottomLayout.setOnClickListener(NoOpClickListener)
    populateNodes(list)
    // 控制提交/完成按钮的状态
    setSubmitButtonState(list)
    playOpenAnimation()
    // 等待点击状态
    val action = suspendCancellableCoroutine<SheetAction> { cont ->
      closeButton.setOnClickListener(CloseClickListener(cont))
      maskView.setOnClickListener(MaskClickListener(cont))
      topLayout.children.forEachIndexed { index, view ->
        view.setOnClickListener(OptionClickListener(index, cont))
      }
      bottomOptionsLayout.children.forEachIndexed { index, view ->
        view.setOnClickListener(BottomOptionClickListener(index, cont, this, list))
      }
      submitButton.setOnClickListener(SubmitClickListener(cont, this, list))
    }

    // The close animation runs for every kind of action before the result goes back to the caller.
    playCloseAnimation()
    return action
  }
}
