// Stand-in for the in-house Retrofit fork (com.bytedance.retrofit2): one part of a @Multipart body: a MultipartBody.Part, or a value sent under this name.
package com.bytedance.retrofit2.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface Part {
    String value() default "";

    String encoding() default "binary";
}
