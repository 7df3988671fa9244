/*
 * One-method callback interface whose onFinish reports a completion.
 */
package com.bytedance.eai.alphaplayer

interface FinishListener {
  fun onFinish()
}
