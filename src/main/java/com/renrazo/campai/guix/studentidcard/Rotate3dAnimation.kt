package com.renrazo.campai.guix.studentidcard

import android.content.Context
import android.graphics.Camera
import android.graphics.Matrix
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Turns a view about its vertical axis through [centerX]/[centerY] from [fromDegrees] to [toDegrees],
 * pushed back by [depthZ] (growing over the run when [reverse], else shrinking). The camera distance
 * is scaled by the screen density, so the turn looks alike on all screens.
 */
class Rotate3dAnimation(
    context: Context,
    private val fromDegrees: Float,
    private val toDegrees: Float,
    private val centerX: Float,
    private val centerY: Float,
    private val depthZ: Float,
    private val reverse: Boolean
) : Animation() {

    private val density = context.resources.displayMetrics.density
    private var camera: Camera? = null

    override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
        super.initialize(width, height, parentWidth, parentHeight)
        camera = Camera()
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        val camera = camera ?: return
        val degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime
        val matrix: Matrix = t.matrix
        camera.save()
        camera.translate(0f, 0f, if (reverse) depthZ * interpolatedTime else depthZ * (1f - interpolatedTime))
        camera.rotateY(degrees)
        camera.getMatrix(matrix)
        camera.restore()
        // scale the perspective by the density, as the camera's distance is in 1/72 inch
        val values = FloatArray(9)
        matrix.getValues(values)
        values[Matrix.MPERSP_0] = values[Matrix.MPERSP_0] / density
        values[Matrix.MPERSP_1] = values[Matrix.MPERSP_1] / density
        matrix.setValues(values)
        matrix.preTranslate(-centerX, -centerY)
        matrix.postTranslate(centerX, centerY)
    }
}
