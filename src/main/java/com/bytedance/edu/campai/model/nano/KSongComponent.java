/*
 * Wraps a single optional VideoStruct message in field 1 and converts it to and from protobuf wire
 * format with the nano runtime. There is no presence bit: a null video means the field is absent,
 * so writeTo and computeSerializedSize skip it and clear resets it to null. When parsing, repeated
 * occurrences of field 1 merge into one VideoStruct rather than replacing it. Most methods first
 * let PatchProxy return a redirected result in place of the body.
 */
package com.bytedance.edu.campai.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class KSongComponent extends MessageNano {
    private static volatile KSongComponent[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and may be null; mergeFrom creates it the first time field 1 is read.
     */
    public VideoStruct video;

    public static KSongComponent[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new KSongComponent[0];
                }
            }
        }
        return _emptyArray;
    }

    public KSongComponent() {
        clear();
    }

    public KSongComponent clear() {
        this.video = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 18664).isSupported) {
            return;
        }
        VideoStruct videoStruct = this.video;
        if (videoStruct != null) {
            // Written as a length-delimited nested message; the null check is the only test of
            // presence.
            codedOutputByteBufferNano.writeMessage(1, videoStruct);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18665);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int computeSerializedSize = super.computeSerializedSize();
        VideoStruct videoStruct = this.video;
        // Adds the nested message's tag, length prefix and body size only when video is set,
        // matching writeTo.
        return videoStruct != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(1, videoStruct) : computeSerializedSize;
    }

    @Override
    public KSongComponent mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18668);
        if (result.isSupported) {
            return (KSongComponent) result.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 10) {
                // Any other tag is skipped; a false result ends parsing early.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // Reusing an existing VideoStruct means a second field-1 entry, or a merge into an
                // already filled message, combines with the old contents instead of discarding
                // them.
                if (this.video == null) {
                    this.video = new VideoStruct();
                }
                input.readMessage(this.video);
            }
        }
    }

    public static KSongComponent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18666);
        if (result.isSupported) {
            return (KSongComponent) result.result;
        }
        return MessageNano.mergeFrom(new KSongComponent(), data);
    }

    public static KSongComponent parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18667);
        if (result.isSupported) {
            return (KSongComponent) result.result;
        }
        return new KSongComponent().mergeFrom(input);
    }
}
