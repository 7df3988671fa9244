package com.tt.xs.gameimpl.constant

enum class PlatformType {
    E_GAME, ORIGIN
}
