/*
 * Captures List<DeviceByGameIdConfig> as a Gson TypeToken so the parsed list gets typed elements.
 */
package com.tt.xs.gameimpl.settings

import com.google.gson.reflect.TypeToken

class DeviceByGameIdConfigListToken : TypeToken<List<DeviceByGameIdConfig>>()
