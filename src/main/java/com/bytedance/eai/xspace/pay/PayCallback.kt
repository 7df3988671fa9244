/*
 * Declares the single hook that receives a pay flow's result as a JSON object.
 */
package com.bytedance.eai.xspace.pay

import org.json.JSONObject

interface PayCallback {
    fun onResult(json: JSONObject)
}
