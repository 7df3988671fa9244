/*
 * Holds a response carrying an error number, error tips, an address flag, repeated step codes,
 * repeated description strings and a nested GoodsInfo, and converts it to and from the protobuf
 * nano wire format. Presence of the three scalar fields is tracked in bitField0_, while the nested
 * message and the arrays count as present when non-null or non-empty. writeTo and
 * computeSerializedSize walk the fields in the same order with the same skip rules, so the
 * computed size matches the bytes written. mergeFrom reads tags until a 0 tag, overwriting
 * scalars, merging into goodsInfo and appending to the arrays. Several methods first consult
 * PatchProxy and return its result instead when it reports support.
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

public final class RespOfGetMaterialReceiveInfo extends MessageNano {
    /**
     * Shared zero-length array handed out by emptyArray; volatile so the double-checked lock there
     * publishes it to other threads.
     */
    private static volatile RespOfGetMaterialReceiveInfo[] _emptyArray;
    /**
     * Passed to PatchProxy by the methods that consult it; when the returned result reports
     * isSupported, that result replaces the method's own work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 for errNo_, 2 for errTips_, 4 for hasAddress_. A field is written only when
     * its bit is set, even if its value is the default.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    private boolean hasAddress_;
    /**
     * Only the values 0, 1 and 101 are kept when parsing; other decoded values are dropped in
     * mergeFrom.
     */
    public int[] nextStep;
    /**
     * Null entries are skipped by both writeTo and computeSerializedSize.
     */
    public String[] materialDesc;
    /**
     * Has no presence bit; it counts as present whenever it is non-null.
     */
    public GoodsInfo goodsInfo;

    /**
     * The field is checked outside and again inside the lock, so only the first callers pay for
     * synchronization and every caller gets the same instance.
     */
    public static RespOfGetMaterialReceiveInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetMaterialReceiveInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    /**
     * Setting any value, even 0, marks the field present so writeTo emits it.
     */
    public RespOfGetMaterialReceiveInfo setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfGetMaterialReceiveInfo clearErrNo() {
        this.errNo_ = 0;
        // -2 is every bit except 1, so only the errNo_ presence bit is cleared.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfGetMaterialReceiveInfo setErrTips(String value) {
        // The proxy is consulted before the null check, so a supported patch result returns before
        // a null value can throw.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20066);
        if (result.isSupported) {
            return (RespOfGetMaterialReceiveInfo) result.result;
        } else if (value != null) {
            this.errTips_ = value;
            this.bitField0_ |= 2;
            return this;
        } else {
            // Null is rejected rather than stored; clearErrTips is the way to reset this field.
            throw new NullPointerException();
        }
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfGetMaterialReceiveInfo clearErrTips() {
        this.errTips_ = "";
        // -3 is every bit except 2, so only the errTips_ presence bit is cleared.
        this.bitField0_ &= -3;
        return this;
    }

    public boolean getHasAddress() {
        return this.hasAddress_;
    }

    public RespOfGetMaterialReceiveInfo setHasAddress(boolean value) {
        this.hasAddress_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasHasAddress() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfGetMaterialReceiveInfo clearHasAddress() {
        this.hasAddress_ = false;
        // -5 is every bit except 4, so only the hasAddress_ presence bit is cleared.
        this.bitField0_ &= -5;
        return this;
    }

    public RespOfGetMaterialReceiveInfo() {
        // Starts from the cleared state, so a new instance has no presence bits set and no nested
        // message.
        clear();
    }

    public RespOfGetMaterialReceiveInfo clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.goodsInfo = null;
        this.materialDesc = WireFormatNano.f;
        this.hasAddress_ = false;
        this.nextStep = WireFormatNano.a;
        // -1 marks the cached size as not yet computed, so the next size query recomputes it
        // instead of reusing a stale value.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // When the proxy reports support nothing is written; otherwise fields go out in ascending
        // field number, 1 through 6.
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20062).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.a(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.a(2, this.errTips_);
            }
            GoodsInfo goodsInfo = this.goodsInfo;
            if (goodsInfo != null) {
                output.b(3, goodsInfo);
            }
            String[] descs = this.materialDesc;
            if (descs != null && descs.length > 0) {
                int i = 0;
                while (true) {
                    // The field is re-read on each pass; null entries are skipped so they produce
                    // no bytes.
                    String[] currentDescs = this.materialDesc;
                    if (i >= currentDescs.length) {
                        break;
                    }
                    String element = currentDescs[i];
                    if (element != null) {
                        output.a(4, element);
                    }
                    i++;
                }
            }
            if ((this.bitField0_ & 4) != 0) {
                output.a(5, this.hasAddress_);
            }
            int[] steps = this.nextStep;
            if (steps != null && steps.length > 0) {
                for (int i2 = 0; i2 < this.nextStep.length; i2++) {
                    // Each step is written as its own field-6 entry rather than one packed block,
                    // though mergeFrom accepts both forms.
                    output.a(6, steps[i2]);
                }
            }
            super.writeTo(output);
            return;
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20063);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.b(2, this.errTips_);
        }
        GoodsInfo goodsInfo = this.goodsInfo;
        if (goodsInfo != null) {
            size += CodedOutputByteBufferNano.d(3, goodsInfo);
        }
        String[] descs = this.materialDesc;
        if (descs != null && descs.length > 0) {
            int dataCount = 0;
            int stringSize = 0;
            int i = 0;
            while (true) {
                String[] currentDescs = this.materialDesc;
                if (i >= currentDescs.length) {
                    break;
                }
                String element = currentDescs[i];
                if (element != null) {
                    dataCount++;
                    stringSize += CodedOutputByteBufferNano.b(element);
                }
                i++;
            }
            // Each written element carries the field-4 tag 34, which fits in one byte, so one byte
            // per non-null element is added; for three entries with one null, dataCount is 2 and 2
            // tag bytes are added, matching what writeTo emits.
            size = size + stringSize + (dataCount * 1);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.b(5, this.hasAddress_);
        }
        int[] steps = this.nextStep;
        if (steps == null || steps.length <= 0) {
            return size;
        }
        int dataSize = 0;
        int i2 = 0;
        while (true) {
            int[] currentSteps = this.nextStep;
            if (i2 >= currentSteps.length) {
                // Every step is written with tag 48, which also fits in one byte, so the tag
                // overhead equals the array length.
                return size + dataSize + (currentSteps.length * 1);
            }
            dataSize += CodedOutputByteBufferNano.g(currentSteps[i2]);
            i2++;
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public RespOfGetMaterialReceiveInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20065);
        if (result.isSupported) {
            return (RespOfGetMaterialReceiveInfo) result.result;
        }
        // Loops until a 0 tag or a stop on an unrecognized tag; repeated occurrences of scalar
        // fields overwrite earlier ones.
        while (true) {
            int tag = input.a();
            if (tag != 0) {
                // Tags follow the protobuf rule field number times 8 plus wire type: 8 is field 1
                // varint, 18 field 2 length-delimited, 26 field 3, 34 field 4, 40 field 5, 48
                // field 6 varint and 50 field 6 packed.
                if (tag == 8) {
                    this.errNo_ = input.g();
                    this.bitField0_ |= 1;
                } else if (tag == 18) {
                    this.errTips_ = input.k();
                    this.bitField0_ |= 2;
                } else if (tag == 26) {
                    // An existing goodsInfo is reused, so a second occurrence of field 3 merges
                    // into it rather than replacing it.
                    if (this.goodsInfo == null) {
                        this.goodsInfo = new GoodsInfo();
                    }
                    input.a(this.goodsInfo);
                } else if (tag == 34) {
                    int length = WireFormatNano.b(input, 34);
                    String[] oldArray = this.materialDesc;
                    int i = oldArray == null ? 0 : oldArray.length;
                    // Existing descriptions stay in front and the array grows by the count
                    // returned for tag 34; for example, 2 existing plus a count of 3 gives 5
                    // slots.
                    String[] newArray = new String[(i + length)];
                    if (i != 0) {
                        System.arraycopy(oldArray, 0, newArray, 0, i);
                    }
                    // The loop fills every slot but the last, with an extra input call between
                    // elements; the last slot is read after the loop without that call.
                    while (i < newArray.length - 1) {
                        newArray[i] = input.k();
                        input.a();
                        i++;
                    }
                    newArray[i] = input.k();
                    this.materialDesc = newArray;
                } else if (tag == 40) {
                    this.hasAddress_ = input.j();
                    this.bitField0_ |= 4;
                } else if (tag == 48) {
                    int length2 = WireFormatNano.b(input, 48);
                    int[] tmpArray = new int[length2];
                    int arrayLength = 0;
                    for (int i2 = 0; i2 < length2; i2++) {
                        if (i2 != 0) {
                            input.a();
                        }
                        int value = input.g();
                        // Values other than 0, 1 and 101 are dropped, so arrayLength can end up
                        // smaller than length2.
                        if (value == 0 || value == 1 || value == 101) {
                            tmpArray[arrayLength] = value;
                            arrayLength++;
                        }
                    }
                    if (arrayLength != 0) {
                        int[] oldSteps = this.nextStep;
                        int oldLength = oldSteps == null ? 0 : oldSteps.length;
                        // With no prior steps and nothing dropped, tmpArray is used as is;
                        // otherwise a right-sized array is built, e.g. old [1] plus incoming 0, 7,
                        // 101 keeps 0 and 101 and gives [1, 0, 101].
                        if (oldLength == 0 && arrayLength == tmpArray.length) {
                            this.nextStep = tmpArray;
                        } else {
                            int[] newArray2 = new int[(oldLength + arrayLength)];
                            if (oldLength != 0) {
                                System.arraycopy(oldSteps, 0, newArray2, 0, oldLength);
                            }
                            System.arraycopy(tmpArray, 0, newArray2, oldLength, arrayLength);
                            this.nextStep = newArray2;
                        }
                    }
                } else if (tag == 50) {
                    // packed encoding: count the valid values first, then rewind and read them
                    int limit = input.d(input.s());
                    int startPos = input.y();
                    int arrayLength2 = 0;
                    while (input.w() > 0) {
                        int value2 = input.g();
                        if (value2 == 0 || value2 == 1 || value2 == 101) {
                            arrayLength2++;
                        }
                    }
                    // If no value passes the filter, no rewind happens and nextStep is left
                    // unchanged.
                    if (arrayLength2 != 0) {
                        input.f(startPos);
                        int[] oldSteps = this.nextStep;
                        int pos = oldSteps == null ? 0 : oldSteps.length;
                        // Sized from the first pass's count, so the second pass, applying the same
                        // filter to the same bytes, fills it exactly.
                        int[] newArray3 = new int[(pos + arrayLength2)];
                        if (pos != 0) {
                            System.arraycopy(oldSteps, 0, newArray3, 0, pos);
                        }
                        while (input.w() > 0) {
                            int value3 = input.g();
                            if (value3 == 0 || value3 == 1 || value3 == 101) {
                                newArray3[pos] = value3;
                                pos++;
                            }
                        }
                        this.nextStep = newArray3;
                    }
                    input.e(limit);
                } else if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                // A 0 tag ends parsing.
                return this;
            }
        }
    }

    public static RespOfGetMaterialReceiveInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20064);
        if (result.isSupported) {
            return (RespOfGetMaterialReceiveInfo) result.result;
        }
        // Parses into a fresh instance, so no earlier field values carry over.
        return (RespOfGetMaterialReceiveInfo) MessageNano.mergeFrom(new RespOfGetMaterialReceiveInfo(), data);
    }

    public static RespOfGetMaterialReceiveInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20067);
        if (result.isSupported) {
            return (RespOfGetMaterialReceiveInfo) result.result;
        }
        // Merges into a new instance, so the result holds only values read from this stream.
        return new RespOfGetMaterialReceiveInfo().mergeFrom(input);
    }
}
