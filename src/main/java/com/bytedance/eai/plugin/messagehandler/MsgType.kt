/*
 * Maps the game's event-name strings to message types.
 */
package com.bytedance.eai.plugin.messagehandler

enum class MsgType(var eventName: String) {
    FIRST_FRAME("game.onFirstFrame"),
    GAME_COMPLETE("game.onGameComplete"),
    ORAL_START("game.onOralRecordStart"),
    ORAL_STOP("game.onOralRecordStop"),
    APP_LOG_REPORT("game.onAppLogReport"),
    QUERY_PERMISSION("game.onQueryPermission"),
    REQUEST_PERMISSION("game.onRequestPermission"),
    UNKNOWN("unKnown");

    companion object {
        /**
         * Needs an exact, case-sensitive match over all entries; any unrecognised name falls back
         * to UNKNOWN.
         */
        fun fromEventName(eventName: String): MsgType {
            return entries.firstOrNull { it.eventName == eventName } ?: MsgType.UNKNOWN
        }
    }
}
