/*
 * Subclass with no added behavior; its four constructors pass straight to the matching superclass
 * constructors, so it can be inflated from layout XML with attributes or built in code.
 */
package com.renrazo.imageloader

import android.content.Context
import android.util.AttributeSet
import com.bytedance.lighten.loader.x
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.meituan.robust.ChangeQuickRedirect

class EZImageView : com.bytedance.eai.imageloader.EZImageView {

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, hierarchy: GenericDraweeHierarchy) : super(context, hierarchy) {
    }

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}
}
