package com.bytedance.eai.exercise.oral

/**
 * The sentence being read aloud and the engine's corrections: the renderer and the oral fill-in
 * model call it OralEntity, the oral question OralResult. One class under both names.
 */
typealias OralEntity = OralResult

