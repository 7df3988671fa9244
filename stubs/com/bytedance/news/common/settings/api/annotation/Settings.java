// Stand-in for the news-settings SDK: marks a settings interface; a = the storage (file) name, b = the settings name space.
package com.bytedance.news.common.settings.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Settings {
    /** Storage name: the per-interface store the generated implementation reads and writes. */
    String a() default "";

    /** Settings name space ("" for the app's own settings). */
    String b() default "";
}
