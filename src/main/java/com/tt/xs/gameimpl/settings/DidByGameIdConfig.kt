package com.tt.xs.gameimpl.settings

data class DidByGameIdConfig (
	var gameId: String,
	var didList: List<String>,
)
