/*
 * Shared EventLogger singleton using tag "render_lego" and log type "render_lego_log".
 */
package com.edu.android.lego.log

object LegoLogger : EventLogger("lego")
