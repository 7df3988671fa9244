/*
 * An ItemData typed "PictureBook" whose index comes from the constructor argument.
 */
package com.bytedance.eai.plugin.history

class PictureBookData(newIndex: Int) : ItemData() {
    init {
        super.type = "PictureBook"
        index = newIndex
    }
}
