package com.bytedance.eai.xspace.pay

import com.google.gson.reflect.TypeToken

/**
 * Gson type of the "risk_info" map handed to the pay SDK.
 */
class RiskInfoTypeToken : TypeToken<Map<String?, String?>?>()
