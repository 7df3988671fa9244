package com.edu.android.lego

/**
 * How a courseware page was rendered, reported as render_type.
 */
enum class RenderType(val value: String) {
    TYPE_LEGO("lego")
}
