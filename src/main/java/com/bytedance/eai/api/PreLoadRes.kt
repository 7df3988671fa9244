/*
 * Pairs one resource string with the kind of preload it needs.
 */
package com.bytedance.eai.api

data class PreLoadRes(val res: String, val type: PreLoadType)
