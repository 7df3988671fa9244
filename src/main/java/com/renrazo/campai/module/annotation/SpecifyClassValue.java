/*
 * Runtime-retained marker for methods; it declares no elements, so only its presence on a method
 * counts.
 */
package com.renrazo.campai.module.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SpecifyClassValue {
}
