// Stand-in for the news-settings SDK: how a generated settings implementation creates the model classes it parses into.
package com.bytedance.news.common.settings.a;

public abstract class c {
    /** An instance of type, or null to let the SDK create one with its no-argument constructor. */
    public abstract <T> T a(Class<T> type);
}
