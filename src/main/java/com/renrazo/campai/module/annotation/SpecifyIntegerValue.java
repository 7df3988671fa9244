/*
 * Method-level marker visible through reflection at runtime; it carries no values of its own.
 */
package com.renrazo.campai.module.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SpecifyIntegerValue {
}
