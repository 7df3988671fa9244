/*
 * Row a card sits in; MatchCardItemView positions its dot from it.
 */
package com.bytedance.eai.course.widget.match

enum class MatchCardLocation {
    TOP, BOTTOM
}
