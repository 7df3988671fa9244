/*
 * Wraps a single nested ImageStruct as field 1 of a protobuf-nano message. It has no presence
 * bits: a null defaultAvatar means the field is absent, so writeTo and computeSerializedSize skip
 * it and mergeFrom creates it on first sight. Every public method except the constructor, clear
 * and emptyArray first lets PatchProxy take the call over and returns the proxy's result if it
 * does.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class UserFileInfo extends MessageNano {
    private static volatile UserFileInfo[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and may be null; null is how absence is represented on both the write and the read
     * path.
     */
    public ImageStruct defaultAvatar;

    public static UserFileInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new UserFileInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public UserFileInfo() {
        clear();
    }

    public UserFileInfo clear() {
        // Drops the reference without touching the old ImageStruct, so a caller still holding it
        // keeps its contents.
        this.defaultAvatar = null;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 19548).isSupported) {
            // Reads the field once into a local, so the null check and the write use the same
            // reference.
            ImageStruct imageStruct = this.defaultAvatar;
            if (imageStruct != null) {
                codedOutputByteBufferNano.b(1, imageStruct);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19549);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        ImageStruct imageStruct = this.defaultAvatar;
        // Uses the same null test as writeTo; both must agree for the computed size to match the
        // written bytes.
        return imageStruct != null ? computeSerializedSize + CodedOutputByteBufferNano.d(1, imageStruct) : computeSerializedSize;
    }

    public UserFileInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19551);
        if (proxy.isSupported) {
            return (UserFileInfo) proxy.result;
        }
        while (true) {
            int tag = input.a();
            if (tag != 0) {
                // Tag 10 is field 1 length-delimited ((1 << 3) | 2); tag 0 ends the loop.
                if (tag != 10) {
                    // When WireFormatNano.a returns false, parsing stops and returns this.
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                } else {
                    // The nested message is created only when missing, so if tag 10 appears twice
                    // the same instance is handed to the reader both times instead of being
                    // replaced.
                    if (this.defaultAvatar == null) {
                        this.defaultAvatar = new ImageStruct();
                    }
                    input.a(this.defaultAvatar);
                }
            } else {
                return this;
            }
        }
    }

    public static UserFileInfo parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 19550);
        if (proxy.isSupported) {
            return (UserFileInfo) proxy.result;
        }
        // Parses into a fresh instance, so nothing from an earlier message carries over; malformed
        // bytes surface as InvalidProtocolBufferNanoException.
        return (UserFileInfo) mergeFrom(new UserFileInfo(), bytes);
    }

    public static UserFileInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19547);
        if (proxy.isSupported) {
            return (UserFileInfo) proxy.result;
        }
        // Fields missing from the stream leave defaultAvatar null.
        return new UserFileInfo().mergeFrom(input);
    }
}
