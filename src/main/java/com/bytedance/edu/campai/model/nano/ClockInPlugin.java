/*
 * Holds a protobuf nano message with an optional int timeout (field 1) and an optional nested
 * ImageStruct backImg (field 2), and converts it to and from the wire format. The timeout counts
 * as present when bit 0 of bitField0_ is set, while backImg counts as present whenever it is
 * non-null. writeTo, computeSerializedSize and mergeFrom test presence the same way, so the
 * computed size matches what is written. The serialization and parsing methods first consult
 * PatchProxy and return its result instead of running their own body when isSupported is true.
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

public final class ClockInPlugin extends MessageNano {
    /**
     * Shared zero-length array created lazily by emptyArray; volatile so the unlocked first read
     * sees a fully published array.
     */
    private static volatile ClockInPlugin[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits for scalar fields: bit value 1 records that timeout_ was set, which tells a
     * set 0 apart from an unset field.
     */
    private int bitField0_;
    public ImageStruct backImg;
    private int timeout_;

    public static ClockInPlugin[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // The second null check under the lock stops two threads that both saw null from
                // each creating an array, so every caller gets the same instance.
                if (_emptyArray == null) {
                    _emptyArray = new ClockInPlugin[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getTimeout() {
        return this.timeout_;
    }

    public ClockInPlugin setTimeout(int value) {
        this.timeout_ = value;
        // Setting the bit makes writeTo emit field 1 even when the value is 0.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasTimeout() {
        return (this.bitField0_ & 1) != 0;
    }

    public ClockInPlugin clearTimeout() {
        this.timeout_ = 0;
        // -2 has every bit set except bit value 1, so only the timeout bit is cleared and any
        // other bits stay as they were.
        this.bitField0_ &= -2;
        return this;
    }

    public ClockInPlugin() {
        // Starting from clear() means no field is present and the cached size is marked stale.
        clear();
    }

    public ClockInPlugin clear() {
        this.bitField0_ = 0;
        this.timeout_ = 0;
        this.backImg = null;
        // -1 marks the cached serialized size as not yet computed, so the next size query
        // recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // When the proxy reports isSupported, the replacement has handled the write and this body
        // is skipped.
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18317).isSupported) {
            return;
        }
        // Fields are written in ascending field-number order, each only when present.
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.timeout_);
        }
        if (this.backImg != null) {
            output.b(2, this.backImg);
        }
        // The superclass write runs after this message's own fields.
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18318);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        int size = super.computeSerializedSize();
        // These checks mirror writeTo exactly; if one side changes alone, the size no longer
        // matches the bytes written.
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.timeout_);
        }
        if (this.backImg != null) {
            return size + CodedOutputByteBufferNano.d(2, this.backImg);
        }
        return size;
    }

    @Override
    public ClockInPlugin mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18319);
        if (proxy.isSupported) {
            return (ClockInPlugin) proxy.result;
        }
        while (true) {
            int tag = input.a();
            // A tag of 0 ends the parse and returns the message as merged so far.
            if (tag == 0) {
                return this;
            }
            // A tag is the field number shifted left three bits plus the wire type: 8 = 1 << 3 | 0
            // (varint), and 18 = 2 << 3 | 2 (length-delimited).
            if (tag == 8) {
                this.timeout_ = input.g();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                // An existing backImg is reused instead of replaced, so repeated occurrences of
                // field 2 go into the same object.
                if (this.backImg == null) {
                    this.backImg = new ImageStruct();
                }
                input.a(this.backImg);
            } else if (!WireFormatNano.a(input, tag)) {
                return this;
            }
        }
    }

    public static ClockInPlugin parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18320);
        if (proxy.isSupported) {
            return (ClockInPlugin) proxy.result;
        }
        // Starts from a new, cleared instance, so the result holds only what data contains.
        return MessageNano.mergeFrom(new ClockInPlugin(), data);
    }

    public static ClockInPlugin parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18316);
        if (proxy.isSupported) {
            return (ClockInPlugin) proxy.result;
        }
        return new ClockInPlugin().mergeFrom(input);
    }
}
