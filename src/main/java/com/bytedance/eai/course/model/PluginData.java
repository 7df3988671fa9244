package com.bytedance.eai.course.model;

/**
 * A lesson scene's data in the older (placement test) generation. getId() is the plugin type
 * the screen switches on (2 video, 3 exercises, 0 nothing to show).
 */
public abstract class PluginData {
    public abstract int getId();
}
