/*
 * Marker interface with no members, implemented by BaseOralResult and so by its subclasses.
 */
package com.bytedance.eai.oralengine.engine.model

interface IOralResult
