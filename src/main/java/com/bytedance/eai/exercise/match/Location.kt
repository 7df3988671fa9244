/*
 * Which side the card's arrow goes on: TOP puts it below the card.
 */
package com.bytedance.eai.exercise.match

enum class Location {
    TOP, BOTTOM
}
