/*
 * Implements ProfileApi by returning the MineFragment class object rather than an instance, so
 * callers create the fragment themselves.
 */
package com.bytedance.eai.profile

import androidx.fragment.app.Fragment
import com.bytedance.eai.api.profile.ProfileApi
import com.bytedance.eai.profile.tab.MineFragment

class ProfileApiIml : ProfileApi {
    override fun mineTabFragment(): Class<out Fragment> {
        return MineFragment::class.java
    }
}
