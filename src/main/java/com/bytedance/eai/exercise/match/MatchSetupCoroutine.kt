/*
 * Suspending setup for MatchExerciseWidget: binds the player to the match audio view, sets up the
 * match view from the model, and copies the top and bottom card bounds into the model. Only after
 * the rects are stored does it update line points, show answers and animate the matched pairs. It
 * then adds a hidden analysis view wired to the listener.
 */
package com.bytedance.eai.exercise.match

import android.graphics.Rect
import android.view.View

//耗时操作逻辑
private suspend fun MatchExerciseWidget.setupCoroutine() {
    playerWidget.bindView(matchView.audioView)
    playerWidget.setText(model.correctAnswer)
    //init MatchView
    matchView.setup(model)

    //获取TopView和BottomView的位置
    val topRects = ArrayList<Rect>(10)
    // Each card's current edges are copied into a new Rect; 10 is only the list's starting
    // capacity.
    for (topItem in matchView.topViewList) {
        topRects.add(Rect(topItem.left, topItem.top, topItem.right, topItem.bottom))
    }
    val bottomRects = ArrayList<Rect>(10)
    for (bottomItem in matchView.bottomViewList) {
        bottomRects.add(Rect(bottomItem.left, bottomItem.top, bottomItem.right, bottomItem.bottom))
    }
    model.setCardRects(topRects, bottomRects)
    //动画连线
    model.updateLinePoints()
    showAnswers()
    with(matchView) {
        // Cards stay disabled while answer lines are animated.
        setEnable(false)
        drawLineView.animateLines(model.matchedPairs)
        val answerView = MatchAnswerView(this@setupCoroutine.context).apply {
            setup(model.buildCardAnswerMap())
        }
        addAnalysisView().apply {
            // Hidden at first; both finish callbacks call onFinished, the last calls onEnabled.
            visibility = View.INVISIBLE
            setAnalysis(model.analysisText, null, false, answerView,
                model.isSubmitted, { this@setupCoroutine.exerciseListener.onFinished() },
                { this@setupCoroutine.exerciseListener.onFinished() },
                { this@setupCoroutine.exerciseListener.onEnabled() })
            setupNextState {}
        }
    }
}
