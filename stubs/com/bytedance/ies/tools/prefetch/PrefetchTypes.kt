// Stand-in for the in-house ies prefetch SDK: the config, input and result types its readable interfaces
// (PrefetchListener, PrefetchScheduler, PrefetchProcessFactory, PrefetchManager, PrefetchDataSource) name; nothing
// in the app calls members of them.
package com.bytedance.ies.tools.prefetch

interface PrefetchConfig

open class PrefetchInput

open class PrefetchResult
