// Stand-in for an obfuscated protocol-handler registry (com.c.a.a): named protocols answered through callbacks.
package com.c.a.a;

/** A protocol's handler: takes the call's argument and answers through the callback. */
public interface d<T> {
    void a(String argument, a_2<T> callback);
}
