/*
 * Holds a protobuf-nano response with an error code, error tip text, a finished flag, a filtered
 * list of step values and a nested schedule message, and converts it to and from the protobuf wire
 * format. The three scalar fields record presence in bitField0_: setters and mergeFrom set a bit,
 * the clear methods drop it, and writeTo and computeSerializedSize emit only fields whose bit is
 * set. step and scheduleLanding have no bit and count as present when non-empty or non-null.
 * writeTo and computeSerializedSize test the same conditions in the same field order, so a change
 * to one must be made in the other. Methods routed through PatchProxy.proxy return the proxy's
 * result and skip their own body whenever it reports isSupported.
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

public final class RespOfUserLanding extends MessageNano {

    /**
     * Shared zero-length array handed out by emptyArray; volatile so the lazily created instance
     * is seen by other threads once published.
     */
    private static volatile RespOfUserLanding[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits are 0x1 for errNo_, 0x2 for errTips_ and 0x4 for isFinishLanding_. A set bit
     * means the field is serialized even when it holds its default, so setErrNo(0) still writes
     * field 1.
     */
    private int bitField0_;

    /**
     * 错误码
     */
    private int errNo_;

    /**
     * 错误提示
     */
    private String errTips_;

    private boolean isFinishLanding_;

    /**
     * 只保留 0, 10, 20 的取值
     */
    public int[] step;

    /**
     * 排课信息
     */
    public LessonScheduleLanding scheduleLanding;

    /**
     * Creates the shared array at most once: the unlocked null check keeps later calls lock-free,
     * and the re-check inside the lock stops two racing threads from each creating one.
     */
    public static RespOfUserLanding[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfUserLanding[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return errNo_;
    }

    public RespOfUserLanding setErrNo(int value) {
        errNo_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasErrNo() {
        return (bitField0_ & 0x00000001) != 0;
    }

    /**
     * Resets to the default and drops bit 0x1, so writeTo and computeSerializedSize omit field 1
     * again.
     */
    public RespOfUserLanding clearErrNo() {
        errNo_ = 0;
        bitField0_ &= ~0x00000001;
        return this;
    }

    public String getErrTips() {
        return errTips_;
    }

    public RespOfUserLanding setErrTips(String value) {
        // When the proxy reports isSupported, its result is returned and neither the null check
        // nor the assignment runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20577);
        if (result.isSupported) {
            return (RespOfUserLanding) result.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            errTips_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }
    }

    public boolean hasErrTips() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public RespOfUserLanding clearErrTips() {
        errTips_ = "";
        bitField0_ &= ~0x00000002;
        return this;
    }

    public boolean getIsFinishLanding() {
        return isFinishLanding_;
    }

    public RespOfUserLanding setIsFinishLanding(boolean value) {
        isFinishLanding_ = value;
        bitField0_ |= 0x00000004;
        return this;
    }

    public boolean hasIsFinishLanding() {
        return (bitField0_ & 0x00000004) != 0;
    }

    public RespOfUserLanding clearIsFinishLanding() {
        isFinishLanding_ = false;
        bitField0_ &= ~0x00000004;
        return this;
    }

    /**
     * Starts from clear() so every field holds its default and no presence bit is set.
     */
    public RespOfUserLanding() {
        clear();
    }

    public RespOfUserLanding clear() {
        // Resets bits, scalars and nested references together; cachedSize of -1 marks the cached
        // size as not yet computed, so a size from before clearing is not reused.
        bitField0_ = 0;
        errNo_ = 0;
        errTips_ = "";
        isFinishLanding_ = false;
        // step gets the shared empty array rather than null; the null checks elsewhere still
        // matter because the field is public and can be set to null.
        step = WireFormatNano.EMPTY_INT_ARRAY;
        scheduleLanding = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A supported proxy result means nothing is written here.
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20573).isSupported) {
            return;
        }
        // Fields go out in field-number order 1 to 5, each under the same test
        // computeSerializedSize applies.
        if ((bitField0_ & 0x00000001) != 0) {
            output.a(1, errNo_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(2, errTips_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeBool(3, isFinishLanding_);
        }
        // Each element is passed with field number 4 in its own call rather than as one packed
        // block; an empty or null array writes nothing.
        if (this.step != null && this.step.length > 0) {
            for (int i = 0; i < this.step.length; i++) {
                output.a(4, this.step[i]);
            }
        }
        // scheduleLanding has no presence bit: being non-null is what makes it field 5 in the
        // output.
        if (this.scheduleLanding != null) {
            output.b(5, this.scheduleLanding);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20575);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            // Adds each field under the same condition writeTo uses, starting from the base class
            // size.
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.g(1, errNo_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, errTips_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, isFinishLanding_);
            }
            if (this.step != null && this.step.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.step.length; i++) {
                    dataSize += CodedOutputByteBufferNano.g(this.step[i]);
                }
                size += dataSize;
                // Adds the key bytes for step: the field-4 key is (4 << 3) | wire type, below 128,
                // so it takes one byte per element; for step [0, 10, 20] this adds 3.
                size += 1 * this.step.length;
            }
            if (this.scheduleLanding != null) {
                size += CodedOutputByteBufferNano.d(5, this.scheduleLanding);
            }
            return size;
        }
    }

    @Override
    public RespOfUserLanding mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20576);
        if (result.isSupported) {
            return (RespOfUserLanding) result.result;
        } else {
            // Reads keys until 0 or until WireFormatNano.a returns false. Keys follow the protobuf
            // (field << 3) | wire type rule: 8, 18 and 24 are fields 1 to 3, 32 and 34 are field 4
            // unpacked and packed, 42 is field 5.
            while (true) {
                int tag = input.a();
                if (tag == 0) {
                    return this;
                } else if (tag == 8) {
                    this.errNo_ = input.g();
                    // Reading a field sets its presence bit, so a later writeTo emits it even if
                    // the value read equals the default.
                    this.bitField0_ |= 0x00000001;
                } else if (tag == 18) {
                    this.errTips_ = input.k();
                    this.bitField0_ |= 0x00000002;
                } else if (tag == 24) {
                    this.isFinishLanding_ = input.j();
                    this.bitField0_ |= 0x00000004;
                } else if (tag == 32) {
                    // Unpacked run of field 4: arrayLength bounds the loop and sizes iArr, while i
                    // counts only values that pass the 0/10/20 filter.
                    int arrayLength = WireFormatNano.b(input, 32);
                    int[] iArr = new int[arrayLength];
                    int i = 0;
                    for (int i2 = 0; i2 < arrayLength; i2++) {
                        // input.a() is the call that produced tag at the top of the loop; the
                        // first element's key was already taken there, so it runs only from the
                        // second element on.
                        if (i2 != 0) {
                            input.a();
                        }
                        int value = input.g();
                        if (value == 0 || value == 10 || value == 20) {
                            iArr[i] = value;
                            i++;
                        }
                    }
                    // Nothing changes when every value was filtered out. Example: values 0, 5, 20
                    // give iArr [0, 20, 0] and i = 2; with an empty step a new two-element array
                    // [0, 20] is built because i differs from iArr.length, while if all values
                    // pass and step is empty iArr is used as is.
                    if (i != 0) {
                        int i3 = this.step == null ? 0 : this.step.length;
                        if (i3 == 0 && i == iArr.length) {
                            this.step = iArr;
                        } else {
                            // Existing entries come first and accepted values follow, so repeated
                            // field-4 runs accumulate.
                            int[] iArr2 = new int[(i3 + i)];
                            if (i3 != 0) {
                                System.arraycopy(this.step, 0, iArr2, 0, i3);
                            }
                            System.arraycopy(iArr, 0, iArr2, i3, i);
                            this.step = iArr2;
                        }
                    }
                } else if (tag == 34) {
                    // packed 编码: 先数出有效值个数, 再回到起点读入
                    int length = input.d(input.s());
                    // startPos is saved so the second pass can start again at the first packed
                    // value after counting.
                    int startPos = input.y();
                    int arrayLength2 = 0;
                    while (input.w() > 0) {
                        int value2 = input.g();
                        if (value2 == 0 || value2 == 10 || value2 == 20) {
                            arrayLength2++;
                        }
                    }
                    // When no value passes, step is left unchanged and the rewind and copy are
                    // skipped; input.e(length) below runs on both paths with the value taken from
                    // input.d before reading.
                    if (arrayLength2 != 0) {
                        input.f(startPos);
                        int i4 = this.step == null ? 0 : this.step.length;
                        // Sized for old plus accepted entries: step [10] with packed values 20, 7,
                        // 0 counts 2 and yields [10, 20, 0].
                        int[] iArr3 = new int[(arrayLength2 + i4)];
                        if (i4 != 0) {
                            System.arraycopy(this.step, 0, iArr3, 0, i4);
                        }
                        while (input.w() > 0) {
                            int value3 = input.g();
                            if (value3 == 0 || value3 == 10 || value3 == 20) {
                                iArr3[i4] = value3;
                                i4++;
                            }
                        }
                        this.step = iArr3;
                    }
                    input.e(length);
                } else if (tag == 42) {
                    // An existing nested message is reused, so a second field-5 occurrence merges
                    // into the first instead of replacing it.
                    if (this.scheduleLanding == null) {
                        this.scheduleLanding = new LessonScheduleLanding();
                    }
                    input.readMessage(this.scheduleLanding);
                } else if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Fills a new instance through MessageNano.mergeFrom, which reports malformed bytes as
     * InvalidProtocolBufferNanoException.
     */
    public static RespOfUserLanding parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20574);
        if (result.isSupported) {
            return (RespOfUserLanding) result.result;
        }
        return MessageNano.mergeFrom(new RespOfUserLanding(), data);
    }

    /**
     * Reads into a fresh instance, so, unlike mergeFrom on an existing object, nothing accumulates
     * from earlier data.
     */
    public static RespOfUserLanding parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20572);
        if (result.isSupported) {
            return (RespOfUserLanding) result.result;
        }
        return new RespOfUserLanding().mergeFrom(input);
    }
}
