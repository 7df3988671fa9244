package com.tt.xs.gameimpl.settings

data class BlackDeviceConfig (
	var isBlackDevice: Int,
)
