/*
 * Wraps a JSON riskInfo string and uses its subtype to pick a delegate query whose type, action
 * and parameters this query reuses. It then appends riskInfo itself as verify_data. init parses
 * the string once, choosing the delegate and setting the config region. type, action and
 * appendParams all read the delegate and fall back to 0, an empty action and no delegate
 * parameters when it is null.
 */
package com.bytedance.bdturing.query

import com.bytedance.bdturing.BdTuring
import com.bytedance.bdturing.BdTuringConfig
import com.bytedance.bdturing.TuringUtils
import com.bytedance.bdturing.event.LoginEvent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import org.json.JSONObject

class RiskQuery(val riskInfo: String?) : BaseQuery() {
    /**
     * Set only in init. It stays null when parsing fails, when a qa or sms subtype finds no uid in
     * config, or when the subtype is unknown and TuringUtils.isEnabled() is true.
     */
    private var delegate: BaseQuery? = null

    override val type: Int
        get() {
            val result = PatchProxy.proxy(emptyArray<Any>(), this, patchRedirect5, false, 3968)
            return if (result.isSupported) {
                result.result as Int
            } else delegate?.type ?: 0
        }

    override val action: String
        get() {
            val result = PatchProxy.proxy(emptyArray<Any>(), this, patchRedirect5, false, 3969)
            return if (result.isSupported) {
                result.result as String
            } else delegate?.action ?: ""
        }

    override fun appendParams(queryBuilder: StringBuilder) {
        val result = PatchProxy.proxy(arrayOf<Any>(queryBuilder), this, patchRedirect5, false, 3970)
        if (result.isSupported) {
            return
        }
        delegate?.appendParams(queryBuilder)
        // Appended after the delegate's parameters.
        LoginEvent.appendParam(queryBuilder, "verify_data", riskInfo)
    }

    companion object {
        @JvmField
        var patchRedirect5: ChangeQuickRedirect? = null
    }

    init {
        // Stored before parsing, so the config keeps riskInfo even when the JSON is malformed.
        BdTuring.getInstance().config?.setRiskInfo(riskInfo)
        try {
            val json = JSONObject(riskInfo)
            // getString throws when a key is missing, so a missing region also skips the subtype
            // lookup and leaves delegate null.
            val region = json.getString("region")
            val subType = json.getString("subtype")
            // The subtype decides which query builds the parameters
            when (subType) {
                "3d", "text", "slide" -> delegate = ChallengeQuery()
                "qa" -> {
                    val queryUid = BdTuring.getInstance().config?.uid
                    delegate = queryUid?.let { QaQuery(uid = it) }
                }
                "sms" -> {
                    val queryUid = BdTuring.getInstance().config?.uid
                    // Passes a null scene and false for the toast flag; SmsQuery's init also
                    // forces full screen in config.
                    delegate = queryUid?.let { SmsQuery(null, false, it) }
                }
                "identify" -> delegate = IdentifyQuery()
                else -> if (!TuringUtils.isEnabled()) {
                    delegate = ChallengeQuery()
                }
            }
            // Any other region string leaves the configured region unchanged.
            when (region) {
                "cn" -> BdTuring.getInstance().config?.setRegion(BdTuringConfig.RegionType.REGION_CHINA)
                "sg" -> BdTuring.getInstance().config?.setRegion(BdTuringConfig.RegionType.REGION_SINGAPOER)
                "va" -> BdTuring.getInstance().config?.setRegion(BdTuringConfig.RegionType.REGION_USA_EAST)
                "boe" -> BdTuring.getInstance().config?.setRegion(BdTuringConfig.RegionType.REGION_BOE)
            }
        } catch (e: Exception) {
            TuringUtils.logException(e)
        }
    }
}
