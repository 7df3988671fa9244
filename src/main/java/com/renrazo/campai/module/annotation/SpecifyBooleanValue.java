/*
 * Marker annotation kept at runtime for methods; reflection can detect it, and it declares no
 * elements.
 */
package com.renrazo.campai.module.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SpecifyBooleanValue {
}
