/*
 * Holds a fixed lookup between uppercase phone codes and bracketed phonetic symbols, rebuilt in
 * init each time an instance is created. getValueByKey looks up a symbol by its code, and
 * getKeyByValue scans for the code of a given symbol. Both return an empty string when nothing
 * matches.
 */
package com.bytedance.eai.oralengine.ailab.capt

import androidx.collection.ArrayMap

class PhoneticMap {

    private val phoneticMap: ArrayMap<String, String> = ArrayMap()

    init {
        phoneticMap["IH"] = "[\u026a]"
        phoneticMap["UH"] = "[\u028a]"
        phoneticMap["AH"] = "[\u028c]"
        phoneticMap["EH"] = "[e]"
        phoneticMap["AE"] = "[\u00e6]"
        phoneticMap["UW"] = "[u:]"
        phoneticMap["AA"] = "[\u0251:]"
        phoneticMap["EY"] = "[e\u026a]"
        phoneticMap["AY"] = "[a\u026a]"
        phoneticMap["OY"] = "[\u0254\u026a]"
        phoneticMap["AW"] = "[a\u028a]"
        phoneticMap["OW"] = "[\u0259\u028a]"

        phoneticMap["P"] = "[p]"
        phoneticMap["K"] = "[k]"
        phoneticMap["M"] = "[m]"
        phoneticMap["S"] = "[s]"
        phoneticMap["F"] = "[f]"
        phoneticMap["SH"] = "[\u0283]"
        phoneticMap["B"] = "[b]"
        phoneticMap["G"] = "[\u0261]"
        phoneticMap["N"] = "[n]"
        phoneticMap["Z"] = "[z]"
        phoneticMap["V"] = "[v]"
        phoneticMap["ZH"] = "[\u0292]"
        phoneticMap["T"] = "[t]"
        phoneticMap["L"] = "[l]"
        phoneticMap["NG"] = "[\u014b]"
        phoneticMap["TH"] = "[\u03b8]"
        phoneticMap["W"] = "[w]"
        phoneticMap["CH"] = "[t\u0283]"
        phoneticMap["D"] = "[d]"
        phoneticMap["R"] = "[r]"
        phoneticMap["HH"] = "[h]"
        phoneticMap["DH"] = "[\u00f0]"
        phoneticMap["Y"] = "[j]"
        phoneticMap["JH"] = "[d\u0292]"
        phoneticMap["AO"] = "[\u0254:]"
        phoneticMap["ER"] = "[\u025c:]"
        phoneticMap["IY"] = "[i:]"
    }

    /**
     * Unknown keys, lowercase codes among them, give an empty string rather than null.
     */
    fun getValueByKey(key: String): String {
        return phoneticMap[key] ?: ""
    }

    /**
     * A linear scan with exact string equality, brackets included, that returns the first match in
     * ArrayMap iteration order. A null value returns an empty string without scanning.
     */
    fun getKeyByValue(value: String?): String {
        if (value == null) {
            return ""
        }
        for (s in phoneticMap.keys) {
            if (value == phoneticMap[s]) {
                return s
            }
        }
        return ""
    }
}
