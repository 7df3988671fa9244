/*
 * Contract for startup steps: execute does the work and may throw the listed checked exceptions,
 * and the name defaults to "application".
 */
package com.bytedance.eai.launcher.task.base

import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException

interface InitTask {
    fun getTaskName(): String = "application"

    @Throws(InterruptedException::class, NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    fun execute()

    fun getTaskType(): String
}
