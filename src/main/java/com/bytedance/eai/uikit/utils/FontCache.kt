/*
 * Loads the custom fonts from resources on first request and keeps them in a map keyed by
 * FontType. getTypeface is the one loading path, and both FontLoader methods delegate to it, so
 * all callers share one cache. getTypeface and loadFont first defer to PatchProxy.proxy when it
 * reports isSupported.
 */
package com.bytedance.eai.uikit.utils

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.bytedance.eai.arch.appcontext.AppContext2
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R
import java.util.HashMap

object FontCache {
    /** The object itself, for callers that write FontCache.instance. */
    @JvmStatic
    val instance: FontCache
        get() = this

    private val typefaceCache = HashMap<FontType,Typeface?>()

    fun getTypeface(type: FontType): Typeface? {
        val callImpl = PatchProxy.proxy(arrayOf(type), this, quickRedirect, false, 17120)
        if(callImpl.isSupported){
            return callImpl.result as Typeface? ?: null
        }
        // A cached null is not returned: if loading gave null, the next call runs loadFont again
        // instead of handing back the stored null.
        if(typefaceCache.containsKey(type) && typefaceCache[type] != null){
            return typefaceCache[type]
        }
        // The when has no else branch, so a new FontType constant will not compile until it gets a
        // font here.
        val typeface = when(type){
            FontType.FONT_B_GB -> loadFont(R.font.c)
            FontType.FONT_R_GB -> loadFont(R.font.e)
            FontType.FONT_H_GB -> loadFont(R.font.d)
        }
        typefaceCache[type] = typeface
        return typeface

    }

    private fun loadFont(resId: Int): Typeface? {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(resId), this, quickRedirect, false, 17121)
        if (proxy.isSupported) {
            return proxy.result as Typeface?
        }
        return ResourcesCompat.getFont(AppContext2.getContext(), resId)
    }

    @JvmField
    var quickRedirect: ChangeQuickRedirect?=null

    /** The loader name the exercise adapters call: the same cached fonts. */
    object FontLoader {
        fun getTypeface(type: FontType): Typeface? = FontCache.getTypeface(type)

        fun loadTypeface(type: FontType): Typeface? = FontCache.getTypeface(type)
    }
}
