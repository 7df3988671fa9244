/*
 * Declares an empty class with no members, state or behavior.
 */
package com.bytedance.eai.xspace.usersession

class Reserved
