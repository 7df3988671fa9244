/*
 * Carries the eleven render settings that LegoEngine hands to its render client; equals, hashCode
 * and copy stay generated over all of them.
 */
package com.edu.android.lego

import com.edu.android.lego.jsbridge.PageControlType

data class RenderConfig(
    val httpsHeaderMap: Map<String, String>,
    val templateUrl: String,
    val dataUrl: String,

    val legoVersion: String,

    val loadTimeout: Long,
    val swipeTimeout: Long,
    val getAnswerTimeout: Long,
    val initialPageIndex: Int,
    val initialPageControlType: PageControlType,
    val canTouch: Boolean,
    val bgTransparent: Boolean,
) {
    /**
     * Only toString is replaced; it prints every field, header map included, under the label
     * LegoRenderConfig.
     */
    override fun toString(): String {
        return "LegoRenderConfig(httpsHeaderMap=$httpsHeaderMap, templateUrl=$templateUrl," +
                " dataUrl=$dataUrl, legoVersion=$legoVersion," +
                " loadTimeout=$loadTimeout, swipeTimeout=$swipeTimeout," +
                " getAnswerTimeout=$getAnswerTimeout, initialPageIndex=$initialPageIndex," +
                " initialPageControlType=$initialPageControlType, canTouch=$canTouch," +
                " bgTransparent=$bgTransparent)"
    }
}
