/*
 * Carries an error number, error tip text and an optional nested UserLevelTestInfo, and encodes
 * and decodes them in the protobuf nano wire format. bitField0_ records whether errNo_ and
 * errTips_ were set, and userTestInfo counts as present when it is non-null. writeTo and
 * computeSerializedSize apply the same presence tests in the same order. mergeFrom reads tags
 * until input ends, and both parseFrom overloads build a fresh instance and delegate to it.
 * Methods that call PatchProxy return its result whenever it reports the call as supported.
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

public final class RespOfContinueLevelTestProcess extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Volatile so that the array published inside the lock is seen fully built by other threads.
     */
    private static volatile RespOfContinueLevelTestProcess[] _emptyArray;

    /**
     * Bit 0x1 marks errNo_ as set and bit 0x2 marks errTips_. For example, 0x2 alone means only
     * the tip text is written.
     */
    private int bitField0_;
    private int errNo_ = 0;
    private String errTips_ = "";
    /**
     * Public and without a presence bit; writeTo emits field 3 only when it is non-null.
     */
    public UserLevelTestInfo userTestInfo = null;

    /**
     * The lock guards the second null check, so only one zero-length array is ever stored and
     * shared by later callers.
     */
    public static RespOfContinueLevelTestProcess[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfContinueLevelTestProcess[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return errNo_;
    }

    public RespOfContinueLevelTestProcess setErrNo(int value) {
        errNo_ = value;
        // The bit is set even when value equals the default 0, so the field is still serialized.
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasErrNo() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public RespOfContinueLevelTestProcess clearErrNo() {
        errNo_ = 0;
        // Clearing restores 0 and drops bit 0x1, so writeTo skips field 1 afterwards.
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    public String getErrTips() {
        return errTips_;
    }

    public RespOfContinueLevelTestProcess setErrTips(String value) {
        // A supported proxy result short-circuits the null check and the assignment.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19933);
        if (result.isSupported) {
            return (RespOfContinueLevelTestProcess) result.result;
        }
        // Null is refused before the bit is set, so bit 0x2 never marks a null string.
        if (value == null) {
            throw new NullPointerException();
        }
        errTips_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }

    public boolean hasErrTips() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public RespOfContinueLevelTestProcess clearErrTips() {
        errTips_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    public RespOfContinueLevelTestProcess() {
        clear();
    }

    public RespOfContinueLevelTestProcess clear() {
        bitField0_ = 0;
        errNo_ = 0;
        errTips_ = "";
        // Resets the nested message to null, so field 3 is no longer written.
        userTestInfo = null;
        // -1 marks any previously computed size as outdated.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19930).isSupported) {
            return;
        }
        // Each field test here must match its counterpart in computeSerializedSize, or the
        // declared size and the written bytes disagree.
        if ((bitField0_ & 0x00000001) != 0) {
            output.a(1, errNo_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(2, errTips_);
        }
        if (userTestInfo != null) {
            output.b(3, userTestInfo);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19931);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Base size plus each present field under the same tests writeTo uses.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.g(1, errNo_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, errTips_);
        }
        if (userTestInfo != null) {
            size += CodedOutputByteBufferNano.d(3, userTestInfo);
        }
        return size;
    }

    @Override
    public RespOfContinueLevelTestProcess mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19932);
        if (result.isSupported) {
            return (RespOfContinueLevelTestProcess) result.result;
        }
        // Each tag is (field number << 3) | wire type; tag 0 ends the input.
        while (true) {
            // Tag 8 is field 1 with wire type 0, while 18 and 26 are fields 2 and 3 with wire type
            // 2.
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    errNo_ = input.g();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 18: {
                    errTips_ = input.k();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 26: {
                    // An existing userTestInfo is reused, so a second field 3 merges into the same
                    // object instead of replacing it.
                    if (userTestInfo == null) {
                        userTestInfo = new UserLevelTestInfo();
                    }
                    input.readMessage(userTestInfo);
                    break;
                }
                default: {
                    // Unlisted tags go here; a false result ends parsing and returns what was read
                    // so far, without raising an error.
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Static method: the proxy receives null instead of this. The fallback parses the whole array
     * into a new instance, and malformed data raises InvalidProtocolBufferNanoException.
     */
    public static RespOfContinueLevelTestProcess parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19934);
        if (result.isSupported) {
            return (RespOfContinueLevelTestProcess) result.result;
        } else {
            return MessageNano.mergeFrom(new RespOfContinueLevelTestProcess(), data);
        }
    }

    /**
     * Consumes the stream from its current position until tag 0 or the default case stops the
     * loop.
     */
    public static RespOfContinueLevelTestProcess parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19935);
        if (result.isSupported) {
            return (RespOfContinueLevelTestProcess) result.result;
        } else {
            return new RespOfContinueLevelTestProcess().mergeFrom(input);
        }
    }
}
