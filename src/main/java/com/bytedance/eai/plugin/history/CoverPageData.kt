/*
 * An ItemData whose type is fixed to "cover" when it is constructed.
 */
package com.bytedance.eai.plugin.history

class CoverPageData : ItemData() {
    init {
        super.type = "cover"
    }
}
