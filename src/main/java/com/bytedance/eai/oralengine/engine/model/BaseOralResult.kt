/*
 * Shared base for oral results, carrying the request and recording metadata that AsrOralResult and
 * CaptOralResult have in common. Six of its eight properties route their setters through
 * PatchProxy, which can stop an assignment. isAutoStop and totalTime are plain fields. Subclasses
 * call the no-argument constructor, so these values are filled in afterwards through the setters.
 */
package com.bytedance.eai.oralengine.engine.model

import com.bytedance.eai.oralengine.Language
import com.bytedance.eai.oralengine.ProviderType
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

abstract class BaseOralResult(
    language: Language = Language.ENGLISH,
    engineProvider: ProviderType = ProviderType.NONE,
    originData: String = "",
    requestId: String = "",
    localRecordFilePath: String = "",
    remoteRecordFileUrl: String = "",
    isAutoStop: Boolean = false,
    totalTime: Long = 0L
) : IOralResult {
    /**
     * Property initializers write the backing field directly, so constructor values never pass
     * through the proxied setters.
     */
    var language: Language = language
        set(value) {
            // When the proxy reports support, the setter returns before field = value, and the old
            // value stays.
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 13298).isSupported) {
                return
            }
            field = value
        }
    var engineProvider: ProviderType = engineProvider
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 13294).isSupported) {
                return
            }
            field = value
        }
    var originData: String = originData
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 13295).isSupported) {
                return
            }
            field = value
        }
    var requestId: String = requestId
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 13297).isSupported) {
                return
            }
            field = value
        }
    var localRecordFilePath: String = localRecordFilePath
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 13299).isSupported) {
                return
            }
            field = value
        }
    var remoteRecordFileUrl: String = remoteRecordFileUrl
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 13296).isSupported) {
                return
            }
            field = value
        }
    /**
     * These two have default accessors with no proxy check.
     */
    var isAutoStop: Boolean = isAutoStop
    var totalTime: Long = totalTime
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
