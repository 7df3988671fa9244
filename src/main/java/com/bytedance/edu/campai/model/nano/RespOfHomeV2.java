/*
 * Holds one response message in protocol buffer nano form: an error number and error text whose
 * presence is tracked by bits, three nested parts (a top info message, a list of cells and an
 * ability model), and the code to size, write and read them. writeTo and computeSerializedSize
 * walk the same fields under the same conditions, so the size computed first matches the bytes
 * written. mergeFrom reads tags until a zero tag and fills the same fields, adding to the cell
 * list rather than replacing it. Most methods first ask the patch proxy whether a replacement
 * handles the call, and return its result if so.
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

public final class RespOfHomeV2 extends MessageNano {
    /**
     * One shared zero-length array, created at most once under the library's lazy-init lock;
     * volatile so the unlocked first check in emptyArray sees a fully built array.
     */
    private static volatile RespOfHomeV2[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    public StudyAbilityModelV2 abilityModel;
    /**
     * Presence bits for the scalar fields: 1 for errNo_, 2 for errTips_. A field is written only
     * while its bit is set, so an explicit 0 or empty text is still sent, while a cleared field is
     * not.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    public HomeCellV2[] homeCells;
    public TopInfo topInfo;

    public static RespOfHomeV2[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // Second null test under the lock stops two threads that both passed the first
                // test from each creating an array.
                if (_emptyArray == null) {
                    _emptyArray = new RespOfHomeV2[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Returns 0 when the field is unset; hasErrNo tells an unset field from an explicit 0.
     */
    public final int getErrNo() {
        return this.errNo_;
    }

    public final RespOfHomeV2 setErrNo(int i) {
        this.errNo_ = i;
        this.bitField0_ |= 1;
        return this;
    }

    public final boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public final RespOfHomeV2 clearErrNo() {
        this.errNo_ = 0;
        // -2 has every bit set except bit 1, so only the errNo_ presence bit is dropped; for
        // example, bits 3 become 2.
        this.bitField0_ &= -2;
        return this;
    }

    public final String getErrTips() {
        return this.errTips_;
    }

    public final RespOfHomeV2 setErrTips(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 20229);
        if (proxy.isSupported) {
            return (RespOfHomeV2) proxy.result;
        }
        // Null is refused with a NullPointerException, so this setter cannot store a null that
        // writeTo would then try to write.
        if (str != null) {
            this.errTips_ = str;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public final boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public final RespOfHomeV2 clearErrTips() {
        this.errTips_ = "";
        // -3 clears only bit 2; the text goes back to the empty string rather than null.
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfHomeV2() {
        clear();
    }

    /**
     * Resets every field to its default: presence bits off, nested messages null, and homeCells
     * set to the shared empty array instead of null.
     */
    public RespOfHomeV2 clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20231);
        if (proxy.isSupported) {
            return (RespOfHomeV2) proxy.result;
        }
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.topInfo = null;
        this.homeCells = HomeCellV2.emptyArray();
        this.abilityModel = null;
        // -1 marks the cached serialized size as stale, because the contents just changed.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 20226);
        // When the patch proxy handles the call, nothing below runs and this method writes no
        // bytes.
        if (!proxy.isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.a(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(2, this.errTips_);
            }
            TopInfo topInfo2 = this.topInfo;
            if (topInfo2 != null) {
                codedOutputByteBufferNano.b(3, topInfo2);
            }
            HomeCellV2[] homeCellV2Arr2 = this.homeCells;
            // Each non-null cell is written as its own field-4 entry, in array order; null slots
            // are skipped here and in computeSerializedSize alike, so the two stay in step.
            if (homeCellV2Arr2 != null && homeCellV2Arr2.length > 0) {
                int i = 0;
                while (true) {
                    HomeCellV2[] homeCellV2Arr3 = this.homeCells;
                    if (i >= homeCellV2Arr3.length) {
                        break;
                    }
                    HomeCellV2 homeCellV2 = homeCellV2Arr3[i];
                    if (homeCellV2 != null) {
                        codedOutputByteBufferNano.b(4, homeCellV2);
                    }
                    i++;
                }
            }
            // Field 6 follows field 4; this class neither writes nor reads a field 5.
            StudyAbilityModelV2 studyAbilityModelV2 = this.abilityModel;
            if (studyAbilityModelV2 != null) {
                codedOutputByteBufferNano.b(6, studyAbilityModelV2);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20228);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Starts from the parent's size, then adds each field under exactly the conditions writeTo
        // uses; a field counted here but not written there, or the reverse, would leave the buffer
        // the wrong size.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        TopInfo topInfo2 = this.topInfo;
        if (topInfo2 != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(3, topInfo2);
        }
        HomeCellV2[] homeCellV2Arr2 = this.homeCells;
        if (homeCellV2Arr2 != null && homeCellV2Arr2.length > 0) {
            int i = 0;
            while (true) {
                HomeCellV2[] homeCellV2Arr3 = this.homeCells;
                if (i >= homeCellV2Arr3.length) {
                    break;
                }
                HomeCellV2 homeCellV2 = homeCellV2Arr3[i];
                if (homeCellV2 != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.d(4, homeCellV2);
                }
                i++;
            }
        }
        StudyAbilityModelV2 studyAbilityModelV2 = this.abilityModel;
        return studyAbilityModelV2 == null ? computeSerializedSize : computeSerializedSize + CodedOutputByteBufferNano.d(6, studyAbilityModelV2);
    }

    @Override
    public RespOfHomeV2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20232);
        if (proxy.isSupported) {
            return (RespOfHomeV2) proxy.result;
        }
        while (true) {
            // Each tag is field number times 8 plus wire type: 8 is field 1 as a varint, and 18,
            // 26, 34 and 50 are fields 2, 3, 4 and 6 as length-delimited data. A tag of 0 ends the
            // loop.
            int tag = input.a();
            if (tag != 0) {
                if (tag == 8) {
                    // Scalars are overwritten, so the last occurrence in the input wins.
                    this.errNo_ = input.g();
                    this.bitField0_ |= 1;
                } else if (tag == 18) {
                    this.errTips_ = input.k();
                    this.bitField0_ |= 2;
                } else if (tag == 26) {
                    // An existing nested message is merged into rather than replaced, so values
                    // from earlier input stay unless the new data overwrites them.
                    if (this.topInfo == null) {
                        this.topInfo = new TopInfo();
                    }
                    input.readMessage(this.topInfo);
                } else if (tag == 34) {
                    // b counts this run of consecutive field-4 entries; the new array keeps the
                    // old cells and adds b more. Example: 2 old cells and 3 entries give length 5,
                    // with slots 0–1 copied, 2–3 read in the loop and 4 read after it.
                    int b = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    HomeCellV2[] homeCellV2Arr = this.homeCells;
                    int length = homeCellV2Arr == null ? 0 : homeCellV2Arr.length;
                    HomeCellV2[] homeCellV2Arr2 = new HomeCellV2[(b + length)];
                    if (length != 0) {
                        System.arraycopy(homeCellV2Arr, 0, homeCellV2Arr2, 0, length);
                    }
                    // Every new element except the last is read here, with a further call on the
                    // input after each one; the last is read separately below, with no call after
                    // it, before the outer loop continues.
                    while (length < homeCellV2Arr2.length - 1) {
                        HomeCellV2 homeCellV2 = new HomeCellV2();
                        homeCellV2Arr2[length] = homeCellV2;
                        input.readMessage(homeCellV2);
                        input.a();
                        length++;
                    }
                    HomeCellV2 homeCellV22 = new HomeCellV2();
                    homeCellV2Arr2[length] = homeCellV22;
                    input.readMessage(homeCellV22);
                    this.homeCells = homeCellV2Arr2;
                } else if (tag != 50) {
                    // Unhandled tags go to the library's field skipper; a false result stops
                    // parsing and returns whatever was read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    if (this.abilityModel == null) {
                        this.abilityModel = new StudyAbilityModelV2();
                    }
                    input.readMessage(this.abilityModel);
                }
            } else {
                return this;
            }
        }
    }

    /**
     * Builds a fresh instance and fills it from the whole byte array through the library's static
     * merge helper, which is declared to throw InvalidProtocolBufferNanoException for bad input.
     */
    public static RespOfHomeV2 parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 20230);
        if (proxy.isSupported) {
            return (RespOfHomeV2) proxy.result;
        }
        return MessageNano.mergeFrom(new RespOfHomeV2(), bArr);
    }

    /**
     * Reads into a new instance, so nothing is merged with earlier state.
     */
    public static RespOfHomeV2 parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20227);
        if (proxy.isSupported) {
            return (RespOfHomeV2) proxy.result;
        }
        return new RespOfHomeV2().mergeFrom(input);
    }
}
