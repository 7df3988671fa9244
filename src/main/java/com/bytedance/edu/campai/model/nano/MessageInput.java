/*
 * Declares an empty interface with no members, usable only as a type tag.
 */
package com.bytedance.edu.campai.model.nano;

public interface MessageInput {}
