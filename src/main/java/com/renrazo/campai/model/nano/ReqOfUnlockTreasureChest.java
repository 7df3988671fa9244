/*
 * Protobuf nano request message holding one optional string, field 1, whose presence is kept in
 * bit 0 of bitField0_ apart from its value. setChestId rejects null, while clear and clearChestId
 * restore the empty string. writeTo and computeSerializedSize emit or count field 1 only when the
 * bit is set, and mergeFrom sets both value and bit from tag 10. Serialization, parsing and the
 * setter first call PatchProxy.proxy and return its result when isSupported is true.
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

public final class ReqOfUnlockTreasureChest extends MessageNano {
    /**
     * Lazily created zero-length array shared by every caller of emptyArray.
     */
    private static volatile ReqOfUnlockTreasureChest[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts as the empty string, and setChestId refuses null.
     */
    private String chestId_;
    /**
     * Bit 0 marks chestId_ present. An empty string with the bit set is still written.
     */
    private int bitField0_;

    public ReqOfUnlockTreasureChest() {
        this.clear();
    }

    /**
     * The constructor calls this. cachedSize -1 forces the next size query to recompute.
     */
    public ReqOfUnlockTreasureChest clear() {
        this.bitField0_ = 0;
        this.chestId_ = "";
        this.cachedSize = -1;
        return this;
    }

    public String getChestId() {
        return this.chestId_;
    }

    /**
     * The proxy check runs before the null check, so null throws NullPointerException only when
     * the proxy did not handle the call.
     */
    public ReqOfUnlockTreasureChest setChestId(String value) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18766);
        if (patchProxyResult.isSupported) {
            return (ReqOfUnlockTreasureChest) patchProxyResult.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.chestId_ = value;
            this.bitField0_ |= 1;
            return this;
        }
    }

    public boolean hasChestId() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * -2 clears bit 0 and keeps any other bits, e.g. 1 & -2 is 0.
     */
    public ReqOfUnlockTreasureChest clearChestId() {
        this.chestId_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18765).isSupported) {
            return;
        }
        // Written only when bit 0 is set, so an unset empty chestId_ adds no bytes.
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.chestId_);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18767);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        } else {
            // Adds the field size under the same bit test as writeTo, so the two stay in step.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.b(1, this.chestId_);
            }

            return size;
        }
    }

    public ReqOfUnlockTreasureChest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18769);
        if (patchProxyResult.isSupported) {
            return (ReqOfUnlockTreasureChest) patchProxyResult.result;
        } else {
            while (true) {
                // Tag 10 is field 1 (1 << 3 = 8) with wire type 2, length-delimited. Tag 0 stops
                // and returns the message as read so far. Other tags go on only while WireFormatNano.a returns
                // true.
                int _tag_ = input.a();
                switch (_tag_) {
                    case 0:
                        return this;
                    case 10:
                        // A later field 1 overwrites an earlier one.
                        this.chestId_ = input.k();
                        this.bitField0_ |= 1;
                        break;
                    default:
                        if (!WireFormatNano.a(input, _tag_)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * A fresh instance filled from the whole array by MessageNano.mergeFrom.
     */
    public static ReqOfUnlockTreasureChest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18768);
        return patchProxyResult.isSupported ? (ReqOfUnlockTreasureChest) patchProxyResult.result : MessageNano.mergeFrom(new ReqOfUnlockTreasureChest(), data);
    }

    public static ReqOfUnlockTreasureChest parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18770);
        return patchProxyResult.isSupported ? (ReqOfUnlockTreasureChest) patchProxyResult.result : (new ReqOfUnlockTreasureChest()).mergeFrom(input);
    }

    /**
     * Double-checked locking. The outer check avoids the lock once the array is set, and the inner
     * check stops racing threads from each creating an array.
     */
    public static ReqOfUnlockTreasureChest[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfUnlockTreasureChest[0];
                }
            }
        }

        return _emptyArray;
    }
}
