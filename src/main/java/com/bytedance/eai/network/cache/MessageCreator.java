/*
 * Builds new, empty instances of one nano protobuf message class by reflection, so a caller can
 * keep one creator per message type.
 */
package com.bytedance.eai.network.cache;

import com.google.protobuf.nano.MessageNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MessageCreator<T extends MessageNano> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Class<T> messageClass;

    public MessageCreator(Class<T> messageClass) {
        this.messageClass = messageClass;
    }

    public T create() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13112);
        if (proxy.isSupported) {
            return (T) proxy.result;
        }
        try {
            // The class needs an accessible no-argument constructor. Construction failures come
            // back as RuntimeException and access failures as IllegalStateException, so callers
            // only see unchecked exceptions.
            return messageClass.newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException("ResponseCreator instantiation failed", e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
