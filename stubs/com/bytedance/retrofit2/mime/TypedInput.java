// Stand-in for the in-house Retrofit fork (com.bytedance.retrofit2): the named readable body type.
package com.bytedance.retrofit2.mime;

public interface TypedInput extends f {
}
