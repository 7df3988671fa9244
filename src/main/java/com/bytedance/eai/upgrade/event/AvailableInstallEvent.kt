package com.bytedance.eai.upgrade.event

/**
 * Posted on the message bus when an update download ends (with or without success), so an open
 * upgrade dialog can enable its confirm button again.
 */
class AvailableInstallEvent
