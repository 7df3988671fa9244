package com.bytedance.eai.oralengine.voicetest

import com.bytedance.eai.oralengine.ailab.capt.PhoneticMap
import java.util.Locale

/**
 * Maps between the AI-Lab phone codes (ARPAbet, e.g. "SH") and the bracketed symbols shown to the
 * child (e.g. "[ʃ]"), using PhoneticMap.
 */
class EnScoreMap {

    private val phoneticMap = PhoneticMap()

    /**
     * The phone code for a symbol, bracketed or not: "[ʃ]" and "ʃ" both give "SH". An unknown symbol
     * gives "".
     */
    fun getKeyFromAiLab(symbol: String): String {
        val text = symbol.trim()
        val bracketed = if (text.startsWith("[")) text else "[$text]"
        return phoneticMap.getKeyByValue(bracketed)
    }

    /**
     * The symbol for a phone code as the engine reports it; case and stress digits are ignored, so
     * "sh" and "IY1" work. An unknown code is returned unchanged.
     */
    fun getValueFromAiLab(phone: String): String {
        val key = phone.trim().uppercase(Locale.ROOT).trimEnd { it.isDigit() }
        val value = phoneticMap.getValueByKey(key)
        return if (value.isEmpty()) phone else value
    }
}
