/*
 * Holds a message with two optional strings, purchaseSchema_ as field 1 and introTips_ as field 2,
 * a repeated string list guides as field 3 and an optional ImageStruct teacherAvatar as field 4,
 * and converts it to and from the protocol buffer nano wire form. The two strings record presence
 * in bitField0_, which the setters and mergeFrom set and the clear methods reset. writeTo and
 * computeSerializedSize emit a string only when its bit is set, even if it holds an empty string,
 * while guides and teacherAvatar have no bit and are emitted when non-empty or non-null. mergeFrom
 * appends guides to those already held. The setters and the parse, write, size and merge methods
 * first ask PatchProxy and return its result when isSupported is set.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class PurchaseGuide extends com.google.protobuf.nano.MessageNano {
    private static volatile PurchaseGuide[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and assignable; writeTo and computeSerializedSize tolerate both a null array and null
     * elements.
     */
    public String[] guides;
    public ImageStruct teacherAvatar;
    /**
     * Only the values 1 and 2 are used; clear sets it to 0, so neither string counts as present.
     */
    private int bitField0_;
    private String introTips_;
    private String purchaseSchema_;

    public PurchaseGuide() {
        this.clear();
    }

    public static PurchaseGuide[] emptyArray() {
        Object lock;
        if (_emptyArray == null) {
            lock = com.google.protobuf.nano.InternalNano.c;
            synchronized (lock) {
                if (_emptyArray == null) {
                    _emptyArray = new PurchaseGuide[0];
                }
            }
        }

        return _emptyArray;
    }

    public static PurchaseGuide parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18427);
        if (result.isSupported) {
            return (PurchaseGuide) result.result;
        }
        return (new PurchaseGuide()).mergeFrom(input);
    }

    public static PurchaseGuide parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18430);
        if (result.isSupported) {
            return (PurchaseGuide) result.result;
        }
        return com.google.protobuf.nano.MessageNano.mergeFrom(new PurchaseGuide(), data);
    }

    public String getPurchaseSchema() {
        // Returns the stored value whether or not hasPurchaseSchema is true; after clear or
        // clearPurchaseSchema it is the empty string.
        return this.purchaseSchema_;
    }

    public PurchaseGuide setPurchaseSchema(String purchaseSchema) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{purchaseSchema}, this, changeQuickRedirect, false, 18425);
        if (result.isSupported) {
            return (PurchaseGuide) result.result;
        } else if (purchaseSchema == null) {
            throw new NullPointerException();
        } else {
            this.purchaseSchema_ = purchaseSchema;
            // Setting the bit makes writeTo include field 1 even when the new value is the empty
            // string.
            this.bitField0_ |= 1;
            return this;
        }
    }

    public boolean hasPurchaseSchema() {
        return (this.bitField0_ & 1) != 0;
    }

    public PurchaseGuide clearPurchaseSchema() {
        this.purchaseSchema_ = "";
        // -2 is all ones except the lowest bit, so the AND drops only the schema bit. Example: 3
        // becomes 2, and the tips bit survives.
        this.bitField0_ &= -2;
        return this;
    }

    public String getIntroTips() {
        return this.introTips_;
    }

    public PurchaseGuide setIntroTips(String introTips) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{introTips}, this, changeQuickRedirect, false, 18428);
        if (result.isSupported) {
            return (PurchaseGuide) result.result;
        } else if (introTips == null) {
            throw new NullPointerException();
        } else {
            this.introTips_ = introTips;
            this.bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasIntroTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public PurchaseGuide clearIntroTips() {
        this.introTips_ = "";
        // -3 is all ones except the bit worth 2, so 3 becomes 1 and only the tips bit is dropped.
        this.bitField0_ &= -3;
        return this;
    }

    public PurchaseGuide clear() {
        this.bitField0_ = 0;
        this.purchaseSchema_ = "";
        this.introTips_ = "";
        // guides is reset to WireFormatNano.f rather than to null.
        this.guides = WireFormatNano.f;
        this.teacherAvatar = null;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18426).isSupported) {
            return;
        }
        // Gated on the presence bit, not on the value, so an explicitly set empty schema is still
        // written.
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.purchaseSchema_);
        }

        if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.introTips_);
        }

        // Null elements are skipped, so writing ["a", null, "b"] emits two field 3 entries.
        if (this.guides != null && this.guides.length > 0) {
            for (int index = 0; index < this.guides.length; ++index) {
                String guide = this.guides[index];
                if (guide != null) {
                    output.a(3, guide);
                }
            }
        }

        if (this.teacherAvatar != null) {
            output.b(4, this.teacherAvatar);
        }

        super.writeTo(output);
    }

    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18429);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                // Each string's size is gated on the same bit as in writeTo, keeping the two
                // methods in step.
                size += CodedOutputByteBufferNano.b(1, this.purchaseSchema_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.b(2, this.introTips_);
            }

            int guideCount;
            if (this.guides != null && this.guides.length > 0) {
                // Only non-null strings are counted. Example: ["x", null, "y"] gives guideCount 2,
                // so 2 tag bytes are added along with the data size of the two strings.
                guideCount = 0;
                int dataSize = 0;

                for (int index = 0; index < this.guides.length; ++index) {
                    String guide = this.guides[index];
                    if (guide != null) {
                        ++guideCount;
                        dataSize += CodedOutputByteBufferNano.b(guide);
                    }
                }

                // one tag byte per non-null element
                size = size + dataSize + guideCount * 1;
            }

            if (this.teacherAvatar != null) {
                // Counts field 4 only when teacherAvatar is non-null, matching writeTo.
                size += CodedOutputByteBufferNano.d(4, this.teacherAvatar);
            }

            return size;
        }
    }

    public PurchaseGuide mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18431);
        if (result.isSupported) {
            return (PurchaseGuide) result.result;
        } else {
            while (true) {
                int tag = input.a();
                if (tag == 0) {
                    return this;
                }

                // tags 10, 18, 26, 34: fields 1 to 4, all length-delimited
                if (tag != 10) {
                    int index;
                    int oldLength;
                    if (tag != 18) {
                        if (tag != 26) {
                            if (tag == 34) {
                                // The existing ImageStruct is reused, so a repeated field 4 is
                                // read into the same object.
                                if (this.teacherAvatar == null) {
                                    this.teacherAvatar = new ImageStruct();
                                }

                                input.a(this.teacherAvatar);
                                continue;
                            }

                            if (WireFormatNano.a(input, tag)) {
                                continue;
                            }

                            return this;
                        }

                        // index first holds the count from WireFormatNano.b, then is reused as the loop
                        // position. Example: 1 existing guide and a count of 2 give an array of 3;
                        // the loop fills index 1, and the line after it fills index 2.
                        index = WireFormatNano.b(input, 26);
                        String[] oldGuides = this.guides;
                        if (oldGuides == null) {
                            oldLength = 0;
                        } else {
                            oldLength = oldGuides.length;
                        }

                        String[] newGuides = new String[index + oldLength];
                        if (oldLength != 0) {
                            System.arraycopy(this.guides, 0, newGuides, 0, oldLength);
                        }

                        for (index = oldLength; index < newGuides.length - 1; ++index) {
                            // Each slot except the last takes a string from input.k() and is
                            // followed by a further input.a() whose value is discarded. The last
                            // slot is read after the loop without that call, which leaves the next
                            // input.a() to the outer loop.
                            newGuides[index] = input.k();
                            input.a();
                        }

                        newGuides[index] = input.k();
                        // guides is replaced only after every slot is filled, so a read that
                        // throws part way leaves the old list in place.
                        this.guides = newGuides;
                        continue;
                    }

                    // Reading field 2 also sets its bit, so a parsed empty string still counts as
                    // present and is written back out.
                    this.introTips_ = input.k();
                    this.bitField0_ |= 2;
                    continue;
                }

                // Field 1 likewise sets bit 1; a second field 1 in the input overwrites the
                // earlier value.
                this.purchaseSchema_ = input.k();
                this.bitField0_ |= 1;
            }
        }
    }
}
