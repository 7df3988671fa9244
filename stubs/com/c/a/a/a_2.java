// Stand-in for an obfuscated protocol-handler registry (com.c.a.a): named protocols answered through callbacks.
package com.c.a.a;

/** The answer of a protocol call; the default ignores it. */
public interface a_2<T> {
    default void a(T result) {
    }
}
