/*
 * Single-method test deciding whether a given string is accepted.
 */
package com.tt.xs.miniapphost.hostapi;

public interface StringPredicate {
  boolean accept(String string);
}
