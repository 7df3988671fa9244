/*
 * Carries a list of message ids as repeated string field 1 and an optional boolean allRead_ as
 * field 2 in a nano protobuf request. The list is a public array with no presence bit: its entries
 * are written whenever the array is non-null and non-empty, with null entries skipped. allRead_ is
 * written only while bit 0 of bitField0_ is set. writeTo and computeSerializedSize walk the same
 * fields with the same skips, so a change to one needs the same change in the other. mergeFrom
 * appends parsed ids to the existing array rather than replacing it.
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

public final class ReqOfMessageRead extends MessageNano {
    private static volatile ReqOfMessageRead[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean allRead_;
    private int bitField0_;
    /**
     * Public and mutable, so callers may replace it or set it to null; writeTo and
     * computeSerializedSize both check for null and for length 0 first.
     */
    public String[] messageId;

    public static ReqOfMessageRead[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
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

    /**
     * Bit 0 is set even for false, so an explicit false is still written as field 2.
     */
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
        // -2 clears only bit 0, so hasAllRead returns false and writeTo omits field 2.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfMessageRead() {
        clear();
    }

    public ReqOfMessageRead clear() {
        this.bitField0_ = 0;
        // The list is reset to the array held in WireFormatNano.f rather than to a newly allocated
        // one.
        this.messageId = WireFormatNano.f;
        this.allRead_ = false;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 18639).isSupported) {
            String[] ids = this.messageId;
            if (ids != null && ids.length > 0) {
                int i = 0;
                while (true) {
                    String[] currentIds = this.messageId;
                    if (i >= currentIds.length) {
                        break;
                    }
                    // Null entries are skipped and leave no gap on the wire, so a reader gets only
                    // the non-null ids, in order.
                    String id = currentIds[i];
                    if (id != null) {
                        codedOutputByteBufferNano.a(1, id);
                    }
                    i++;
                }
            }
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.a(2, this.allRead_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18640);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        String[] ids = this.messageId;
        if (ids != null && ids.length > 0) {
            int dataSize = 0;
            int index = 0;
            int dataCount = 0;
            while (true) {
                String[] currentIds = this.messageId;
                if (index >= currentIds.length) {
                    break;
                }
                String id = currentIds[index];
                if (id != null) {
                    dataCount++;
                    // Uses the same null skip as writeTo; e.g. {"a", null, "b"} gives dataCount 2
                    // and sums only the two non-null ids.
                    dataSize += CodedOutputByteBufferNano.b(id);
                }
                index++;
            }
            // one tag byte per non-null element
            computeSerializedSize = computeSerializedSize + dataSize + (dataCount * 1);
        }
        return (this.bitField0_ & 1) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.b(2, this.allRead_) : computeSerializedSize;
    }

    public ReqOfMessageRead mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int i;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18641);
        if (proxy.isSupported) {
            return (ReqOfMessageRead) proxy.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // arrayLength is the number of strings this pass reads before the outer loop looks
                // at the next tag.
                int arrayLength = WireFormatNano.b(input, 10);
                String[] ids = this.messageId;
                if (ids == null) {
                    i = 0;
                } else {
                    i = ids.length;
                }
                // Worked example: with 2 ids already held and arrayLength 3, newIds has 5 slots;
                // slots 0 to 1 are copied, and slots 2 to 4 are filled from the input.
                String[] newIds = new String[(i + arrayLength)];
                if (i != 0) {
                    System.arraycopy(this.messageId, 0, newIds, 0, i);
                }
                // Each entry except the last is followed by input.a(), the same call the outer
                // loop uses to get a tag; the last entry is read after the loop, so the tag after
                // it is left for the outer loop.
                while (i < newIds.length - 1) {
                    newIds[i] = input.k();
                    input.a();
                    i++;
                }
                newIds[i] = input.k();
                this.messageId = newIds;
            } else if (tag != 16) {
                if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                // Like the setter, bit 0 is set whatever value is decoded, so a parsed false is
                // written again on output.
                this.allRead_ = input.j();
                this.bitField0_ |= 1;
            }
        }
    }

    public static ReqOfMessageRead parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18643);
        if (proxy.isSupported) {
            return (ReqOfMessageRead) proxy.result;
        }
        // Fills a fresh instance from the whole array and casts MessageNano.mergeFrom's result
        // back to this type.
        return (ReqOfMessageRead) MessageNano.mergeFrom(new ReqOfMessageRead(), data);
    }

    public static ReqOfMessageRead parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18642);
        if (proxy.isSupported) {
            return (ReqOfMessageRead) proxy.result;
        }
        return new ReqOfMessageRead().mergeFrom(input);
    }
}
