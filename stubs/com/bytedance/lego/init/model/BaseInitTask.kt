// Stand-in for the lego-init SDK: the second base name the app's init tasks extend.
package com.bytedance.lego.init.model

/** Same contract as [d]; the registry passes both kinds to [InitTaskConfig]. */
abstract class BaseInitTask : d()
