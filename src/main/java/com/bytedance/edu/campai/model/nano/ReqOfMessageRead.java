/*
 * Represents a request that lists message ids as repeated string field 1, plus an optional bool as
 * field 2 whose presence sits in bit 0 of bitField0_. writeTo emits each non-null id in array
 * order and then the bool if it is set; computeSerializedSize walks the same array with the same
 * null rule, so the two agree. mergeFrom appends parsed ids to whatever messageId already holds
 * rather than replacing it. Every serialization and parse method first consults PatchProxy and
 * returns its result when isSupported is reported.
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

public final class ReqOfMessageRead extends MessageNano {
    private static volatile ReqOfMessageRead[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean allRead_;
    private int bitField0_;
    /**
     * Public and replaceable by callers, even with null, which writeTo, computeSerializedSize and
     * mergeFrom all check for; clear resets it to WireFormatNano.EMPTY_STRING_ARRAY.
     */
    public String[] messageId;

    public static ReqOfMessageRead[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfMessageRead[0];
                }
            }
        }
        return _emptyArray;
    }

    public boolean getAllRead() {
        return this.allRead_;
    }

    public ReqOfMessageRead setAllRead(boolean allRead) {
        this.allRead_ = allRead;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasAllRead() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfMessageRead clearAllRead() {
        this.allRead_ = false;
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfMessageRead() {
        clear();
    }

    public ReqOfMessageRead clear() {
        this.bitField0_ = 0;
        this.messageId = WireFormatNano.EMPTY_STRING_ARRAY;
        this.allRead_ = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 19604).isSupported) {
            return;
        }
        String[] ids = this.messageId;
        int i = 0;
        // A null or empty array produces no field-1 records.
        if (ids != null && ids.length > 0) {
            while (true) {
                String[] current = this.messageId;
                if (i >= current.length) {
                    break;
                }
                String id = current[i];
                // Null entries are skipped, not written as empty strings, so fewer records than
                // array slots may be written.
                if (id != null) {
                    codedOutputByteBufferNano.writeString(1, id);
                }
                i++;
            }
        }
        if ((this.bitField0_ & 1) != 0) {
            // Depends on the presence bit, so setAllRead(false) still writes a field-2 record
            // while an untouched message writes none.
            codedOutputByteBufferNano.writeBool(2, this.allRead_);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int i = 0;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19605);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        String[] ids = this.messageId;
        if (ids != null && ids.length > 0) {
            int dataSize = 0;
            int count = 0;
            while (true) {
                String[] current = this.messageId;
                if (i >= current.length) {
                    break;
                }
                String id = current[i];
                if (id != null) {
                    count++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(id);
                }
                i++;
            }
            // The field-1 tag (10) fits in one byte, so each non-null id adds one tag byte; for
            // example {"ab", null, "c"} gives dataSize (1+2)+(1+1) = 5 and count 2, adding 7.
            computeSerializedSize += dataSize + (count * 1);
        }
        return (this.bitField0_ & 1) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(2, this.allRead_) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ReqOfMessageRead mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19606);
        if (proxy.isSupported) {
            return (ReqOfMessageRead) proxy.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // 10 is field 1 length-delimited ((1 << 3) | 2) and 16 is field 2 varint ((2 << 3) |
            // 0); other tags go to WireFormatNano.a, whose false result stops parsing.
            if (tag != 10) {
                if (tag != 16) {
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                } else {
                    // The last field-2 occurrence wins, and the presence bit is set even when the
                    // value read is false.
                    this.allRead_ = input.j();
                    this.bitField0_ |= 1;
                }
            } else {
                // The count from WireFormatNano.b is added to the ids already held to size the new
                // array; for example 2 existing ids and a count of 3 give 5 slots, with indices 2
                // to 4 filled from input.
                int arrayLength = WireFormatNano.b(input, 10);
                String[] current = this.messageId;
                int length = current == null ? 0 : current.length;
                String[] merged = new String[(arrayLength + length)];
                if (length != 0) {
                    // Existing ids stay at the front, so repeated records or repeated merges
                    // append in order.
                    System.arraycopy(this.messageId, 0, merged, 0, length);
                }
                // Every slot but the last is read here, each followed by an input.a() call; the
                // last string is read after the loop with no such call, so the outer loop's own
                // input.a() call comes next.
                while (length < merged.length - 1) {
                    merged[length] = input.readString();
                    input.a();
                    length++;
                }
                merged[length] = input.readString();
                // messageId is replaced only after every string has been read.
                this.messageId = merged;
            }
        }
    }

    public static ReqOfMessageRead parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19608);
        return proxy.isSupported ? (ReqOfMessageRead) proxy.result : MessageNano.mergeFrom(new ReqOfMessageRead(), data);
    }

    public static ReqOfMessageRead parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19607);
        return proxy.isSupported ? (ReqOfMessageRead) proxy.result : new ReqOfMessageRead().mergeFrom(input);
    }
}
