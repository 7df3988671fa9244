package com.bytedance.eai.exercise.common.alphaplayer

/**
 * 用于原始业务逻辑
 */
class OriginAlphaPlayer : BaseAlphaPlayer()
