// Stand-in for the lego-init SDK: base type of an init task (obfuscated name `d` in the app's calls).
package com.bytedance.lego.init.model

/**
 * An init task the scheduler runs once. Subclasses put their work in [run]; the scheduler decides
 * the thread (see [InitTaskConfig.isUIThread]) and the moment (after every name the task's config
 * waits on has finished).
 */
abstract class d : Runnable
