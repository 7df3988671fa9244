// Stand-in for the in-house ies prefetch SDK: supplies the prefetch config files (JSON text).
package com.bytedance.ies.tools.prefetch

interface g {
    fun a(): MutableList<String>
}
