/*
 * Card content for a match item: text to show, or an image URL.
 */
package com.bytedance.eai.exercise.match

sealed class CardItemType {
    class TextType(val text : String) : CardItemType()

    class ImageType(val url : String) : CardItemType()
}
