package com.tt.xs.gameimpl.settings

data class DeviceByGameIdConfig (
	var gameId: String,
	var deviceList: List<String>,
)
