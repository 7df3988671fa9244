/*
 * A LoginEvent subclass that adds no fields or behaviour of its own.
 */
package com.ss.android.ugc.effectmanager.effect.task.operation;

import com.ss.android.ugc.effectmanager.common.task.LoginEvent;

public class EmptyTask extends LoginEvent {

}
