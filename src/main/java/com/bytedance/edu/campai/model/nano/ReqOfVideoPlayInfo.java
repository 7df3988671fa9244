/*
 * Holds one optional text value, field 1, as a protocol buffer nano message and converts it to and
 * from the wire form. setMediaVid stores the value and raises bit 0 of bitField0_. writeTo and
 * computeSerializedSize emit or count the field only while that bit is set, and mergeFrom sets the
 * bit again when tag 10 arrives. setMediaVid, writeTo, computeSerializedSize, mergeFrom and both
 * parseFrom methods first ask PatchProxy whether a patch takes over; when it does, they return its
 * result and skip their own body.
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

public final class ReqOfVideoPlayInfo extends MessageNano {
    /**
     * Shared zero-length array returned by emptyArray; it is volatile so the unlocked first null
     * check sees an instance that another thread published.
     */
    private static volatile ReqOfVideoPlayInfo[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Presence bits: bit 0 (value 1) records that mediaVid_ was set or parsed, so an empty string
     * that was set on purpose is still written.
     */
    private int bitField0_;
    private String mediaVid_;

    public static ReqOfVideoPlayInfo[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            // The second null check inside the lock keeps two threads that both saw null from each
            // creating an array.
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfVideoPlayInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getMediaVid() {
        return mediaVid_;
    }

    public ReqOfVideoPlayInfo setMediaVid(String mediaVid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mediaVid}, this, changeQuickRedirect, false, 19867);
        if (result.isSupported) {
            return (ReqOfVideoPlayInfo) result.result;
        }
        // A null value is rejected before any field changes, so a set never leaves mediaVid_ null.
        if (mediaVid == null) { throw new NullPointerException(); }
        mediaVid_ = mediaVid;
        // Raises presence bit 0, so bitField0_ 0 becomes 1 and hasMediaVid then returns true.
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasMediaVid() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public ReqOfVideoPlayInfo clearMediaVid() {
        // Resets the value and clears bit 0 (1 & ~1 = 0), so writeTo skips the field afterwards.
        mediaVid_ = "";
        bitField0_ &= ~0x00000001;
        return this;
    }

    public ReqOfVideoPlayInfo() {
        clear();
    }

    public ReqOfVideoPlayInfo clear() {
        bitField0_ = 0;
        mediaVid_ = "";
        // -1 marks the cached serialized size as not yet computed, so it is worked out again for
        // the reset state.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19863).isSupported) {
            return;
        }
        if ((bitField0_ & 0x00000001) != 0) {
            output.a(1, mediaVid_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19864);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Starts from the base class count and adds the field under the same presence test writeTo
        // uses, so the size matches the bytes written.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.b(1, mediaVid_);
        }
        return size;
    }

    @Override
    public ReqOfVideoPlayInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19865);
        if (result.isSupported) {
            return (ReqOfVideoPlayInfo) result.result;
        }
        // Reads tags until tag 0, or until WireFormatNano.a returns false for an unhandled tag;
        // fields already read stay in this object.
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
                // Tag 10 is field 1 with the length-delimited wire type ((1 << 3) | 2); a repeated
                // occurrence overwrites the earlier value.
                case 10: {
                    mediaVid_ = input.k();
                    bitField0_ |= 0x00000001;
                    break;
                }
            }
        }
    }

    public static ReqOfVideoPlayInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19866);
        if (result.isSupported) {
            return (ReqOfVideoPlayInfo) result.result;
        }
        return MessageNano.mergeFrom(new ReqOfVideoPlayInfo(), data);
    }

    public static ReqOfVideoPlayInfo parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19862);
        if (result.isSupported) {
            return (ReqOfVideoPlayInfo) result.result;
        }
        // Uses a fresh instance so no earlier state mixes in, then reads from the stream's current
        // position.
        return new ReqOfVideoPlayInfo().mergeFrom(input);
    }
}
