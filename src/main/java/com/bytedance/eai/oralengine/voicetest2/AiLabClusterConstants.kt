/*
 * Declares an empty singleton object with no members in this package.
 */
package com.bytedance.eai.oralengine.voicetest2

object AiLabClusterConstants
