/*
 * Gives a message with no fields of its own the standard nano message entry points: a shared empty
 * array, clear, mergeFrom and two parseFrom overloads. mergeFrom and both parseFrom methods first
 * call PatchProxy.proxy, and return its result instead of running their own body when isSupported
 * is true.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

/**
 * Declares no fields and overrides neither writeTo nor computeSerializedSize. Every tag it parses
 * is handed to WireFormatNano.a.
 */
public final class PlugininPraise extends MessageNano {

    private static volatile PlugininPraise[] _emptyArray;

    /**
     * Creates and caches one zero-length array on first use, using double-checked locking on
     * InternalNano.c. The volatile field publishes it to other threads.
     */
    public static PlugininPraise[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new PlugininPraise[0];
                }
            }
        }
        return _emptyArray;
    }

    public PlugininPraise() {
        clear();
    }

    public PlugininPraise clear() {
        // With no fields to reset, clear only marks the cached size as not computed by setting it
        // to -1.
        cachedSize = -1;
        return this;
    }

    @Override
    public PlugininPraise mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18392);
        if (result.isSupported) {
            return (PlugininPraise) result.result;
        }
        // Tag 0 ends parsing normally. Every other tag goes to WireFormatNano.a, and a false result ends
        // parsing early.
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                    break;

                }
            }
        }
    }

    public static PlugininPraise parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18393);
        if (result.isSupported) {
            return (PlugininPraise) result.result;
        }
        // Otherwise parses data into a new instance. No tag is stored on it, so the result differs
        // from an empty instance only in what the base class keeps.
        return MessageNano.mergeFrom(new PlugininPraise(), data);
    }

    public static PlugininPraise parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18391);
        if (result.isSupported) {
            return (PlugininPraise) result.result;
        }
        // Reads from the caller's stream into a new instance until mergeFrom returns.
        return new PlugininPraise().mergeFrom(input);
    }

    /**
     * Static and shared by all instances; every PatchProxy.proxy call in this class is passed this
     * field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
