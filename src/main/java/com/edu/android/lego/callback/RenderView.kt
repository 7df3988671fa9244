/*
 * Combines five interfaces into the single type that LegoEngine.renderView returns.
 */
package com.edu.android.lego.callback

interface RenderView : RegionListener, ProgressCallback, ControlCallback, ListenerRegistry,
    ViewHost
