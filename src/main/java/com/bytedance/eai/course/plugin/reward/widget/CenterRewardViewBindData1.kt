/*
 * Acts as a writable Kotlin property reference bound to one CenterRewardDataHolder, so code
 * holding the reference can read and replace that holder's data through get and set.
 */
package com.bytedance.eai.course.plugin.reward.widget

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound reference to the holder's data property, used by CenterRewardView.bindData.
class CenterRewardViewBindData1(receiver: CenterRewardDataHolder) : MutablePropertyReference0(receiver) {
    override fun get(): Any? {
        return (this.receiver as CenterRewardDataHolder).data
    }

    /**
     * Casts the value to CenterRewardData?, so passing any other type throws ClassCastException.
     */
    override fun set(value: Any?) {
        (this.receiver as CenterRewardDataHolder).data = value as CenterRewardData?
    }

    override fun getName(): String {
        return "data"
    }

    override fun getOwner(): KDeclarationContainer? {
        return Reflection.getOrCreateKotlinClass(CenterRewardDataHolder::class.java)
    }

    override fun getSignature(): String {
        return "getData()Lcom/bytedance/eai/course/plugin/reward/widget/CenterRewardData;"
    }
}
