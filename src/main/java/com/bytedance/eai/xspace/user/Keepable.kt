/*
 * Empty marker interface with no members, which UserEntity implements.
 */
package com.bytedance.eai.xspace.user

interface Keepable
