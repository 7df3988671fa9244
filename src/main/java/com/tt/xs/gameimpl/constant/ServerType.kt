package com.tt.xs.gameimpl.constant

enum class ServerType {
    BOE, PRODUCTION
}
