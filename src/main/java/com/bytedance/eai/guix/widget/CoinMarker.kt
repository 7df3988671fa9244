/*
 * Declares an empty interface with no members, so implementing it adds no behavior.
 */
package com.bytedance.eai.guix.widget

interface CoinMarker
