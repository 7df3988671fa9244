package com.bytedance.xsgame.entity

/**
 * Ordinals follow declaration order; inserting entries shifts later ones.
 */
enum class LoadResultType {
    GAMESUCCESS,
    GAMEERROR,
    DLSTART,
    DLSUCEESS,
    DLPROGRESS,
    DLERROR,
    DLCANCELLED,
}
