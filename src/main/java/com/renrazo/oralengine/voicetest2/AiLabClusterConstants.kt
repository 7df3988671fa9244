/*
 * Declares an empty singleton object that holds no constants or members.
 */
package com.renrazo.oralengine.voicetest2

object AiLabClusterConstants
