/*
 * Three audio source kinds, VID, ASSET and FILE, visible only inside this module.
 */
package com.renrazo.campai.xspace.audio

import com.meituan.robust.ChangeQuickRedirect

internal enum class AudioPlaySource {
    VID, ASSET, FILE;

    companion object{
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect?=null
    }
}
