/*
 * Mutable pair of float coordinates for points inside a container.
 */
package com.bytedance.eai.exercise.blank.widget

class Position(var x: Float, var y: Float)
