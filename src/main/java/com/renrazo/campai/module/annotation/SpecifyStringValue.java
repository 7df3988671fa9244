/*
 * Runtime marker annotation that applies only to methods and has no elements to set.
 */
package com.renrazo.campai.module.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SpecifyStringValue {
}
