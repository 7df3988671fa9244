// Stand-in for the lego-init SDK: a named group of task names (TaskRegistry declares the type only).
package com.bytedance.lego.init.model

class TaskGroup(val name: String, val taskNames: List<String>)
