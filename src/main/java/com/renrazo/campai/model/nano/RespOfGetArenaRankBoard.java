/*
 * RespOfGetArenaRankBoard is a protocol-buffer nano message that carries an error number, an error
 * tip string, a list of UserArenaRankInfo entries and one more UserArenaRankInfo held in
 * myRankInfo. The two scalars record their presence in bitField0_, while the message fields count
 * as present whenever they are non-null. writeTo and computeSerializedSize apply the same presence
 * tests, so the size they report matches the bytes written. mergeFrom loops over tagged input
 * until it reads tag 0, growing the list as entries arrive. setErrTips, clear, serialisation,
 * parsing and both parseFrom factories first ask PatchProxy, and when it reports the call as
 * supported they return its result instead of running their own body.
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

public final class RespOfGetArenaRankBoard extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Zero-length array shared by every caller of emptyArray. It is volatile so that the
     * double-checked creation below makes the array visible to other threads.
     */
    private static volatile RespOfGetArenaRankBoard[] _emptyArray;
    public UserArenaRankInfo myRankInfo;
    public UserArenaRankInfo[] rankInfoList;
    /**
     * Presence bits for the scalars: value 1 marks errNo_ as set and value 2 marks errTips_. The
     * has methods and writeTo test these bits rather than the values, so an errNo_ of 0 that was
     * set explicitly is still written.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;

    public RespOfGetArenaRankBoard() {
        clear();
    }

    /**
     * The unlocked check skips the lock once the array exists. The second check inside the lock
     * stops two racing threads from each creating an array.
     */
    public static RespOfGetArenaRankBoard[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetArenaRankBoard[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfGetArenaRankBoard setErrNo(int errNo) {
        this.errNo_ = errNo;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfGetArenaRankBoard clearErrNo() {
        this.errNo_ = 0;
        // -2 has every bit set except the lowest one, so a bitField0_ of 3 becomes 2 and errTips_
        // stays marked as present.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfGetArenaRankBoard setErrTips(String errTips) {
        // When PatchProxy reports the call as supported, its result is returned and neither the
        // null check nor the assignment runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 18854);
        if (result.isSupported) {
            return (RespOfGetArenaRankBoard) result.result;
        } else if (errTips != null) {
            this.errTips_ = errTips;
            this.bitField0_ |= 2;
            return this;
        } else {
            // Null is refused rather than stored. Together with clear and clearErrTips, which use
            // "", this keeps errTips_ non-null along these paths.
            throw new NullPointerException();
        }
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfGetArenaRankBoard clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfGetArenaRankBoard clear() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18856);
        if (result.isSupported) {
            return (RespOfGetArenaRankBoard) result.result;
        }
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        // The list starts as the shared empty array instead of null, so readers can take its
        // length without a null check.
        this.rankInfoList = UserArenaRankInfo.emptyArray();
        this.myRankInfo = null;
        // The inherited cachedSize is reset to -1 so that a size cached for the earlier contents
        // is not reused.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 18850).isSupported) {
            return;
        }
        // Fields are written in field-number order, 1 to 4. Each condition here must match its
        // counterpart in computeSerializedSize, or the reported size will disagree with the
        // output.
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.a(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputByteBufferNano.a(2, this.errTips_);
        }
        if (this.rankInfoList != null && this.rankInfoList.length > 0) {
            for (int i = 0; i < this.rankInfoList.length; i++) {
                UserArenaRankInfo userArenaRankInfo = this.rankInfoList[i];
                // Null entries are skipped, so the list [a, null, b] writes only two field-3
                // entries and reads back as a list of two.
                if (userArenaRankInfo != null) {
                    codedOutputByteBufferNano.b(3, userArenaRankInfo);
                }
            }
        }
        if (this.myRankInfo != null) {
            codedOutputByteBufferNano.b(4, this.myRankInfo);
        }
        // The superclass write runs only after all own fields are written.
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18851);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // The size starts from the superclass count and adds one term for each field that writeTo
        // would emit.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(2, this.errTips_);
        }
        if (this.rankInfoList != null && this.rankInfoList.length > 0) {
            for (int i = 0; i < this.rankInfoList.length; i++) {
                UserArenaRankInfo userArenaRankInfo = this.rankInfoList[i];
                if (userArenaRankInfo != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.d(3, userArenaRankInfo);
                }
            }
        }
        if (this.myRankInfo != null) {
            return computeSerializedSize + CodedOutputByteBufferNano.d(4, this.myRankInfo);
        }
        return computeSerializedSize;
    }

    @Override
    public RespOfGetArenaRankBoard mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18852);
        if (result.isSupported) {
            return (RespOfGetArenaRankBoard) result.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Tag values are (field << 3) | wire type. 8 is field 1 with type 0, and 18, 26 and 34
            // are fields 2, 3 and 4 with type 2, matching the numbers writeTo uses.
            if (tag == 8) {
                this.errNo_ = input.g();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.errTips_ = input.k();
                this.bitField0_ |= 2;
            } else if (tag == 26) {
                int arrayLength = WireFormatNano.b(input, 26);
                int length = this.rankInfoList == null ? 0 : this.rankInfoList.length;
                // Example: with 2 entries already held and an arrayLength of 3, the new array has
                // 5 slots. Slots 0 and 1 are copied, the loop fills 2 and 3, and slot 4 is filled
                // after the loop.
                UserArenaRankInfo[] userArenaRankInfoArr = new UserArenaRankInfo[(arrayLength + length)];
                if (length != 0) {
                    System.arraycopy(this.rankInfoList, 0, userArenaRankInfoArr, 0, length);
                }
                while (length < userArenaRankInfoArr.length - 1) {
                    userArenaRankInfoArr[length] = new UserArenaRankInfo();
                    input.a(userArenaRankInfoArr[length]);
                    // Every entry except the last is followed by one more input.a() call, whose
                    // value is dropped. The last entry has none, because the outer loop's own
                    // input.a() call comes next.
                    input.a();
                    length++;
                }
                userArenaRankInfoArr[length] = new UserArenaRankInfo();
                input.a(userArenaRankInfoArr[length]);
                // Entries accumulate across repeated runs of field 3, since the old array is
                // copied into the longer one before it is replaced.
                this.rankInfoList = userArenaRankInfoArr;
            } else if (tag != 34) {
                // Unrecognised tags go to WireFormatNano.a. When it returns false, parsing stops and the
                // message built so far is returned.
                if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                // An existing myRankInfo is reused rather than replaced, so a later field-4
                // occurrence is passed into the same object.
                if (this.myRankInfo == null) {
                    this.myRankInfo = new UserArenaRankInfo();
                }
                input.a(this.myRankInfo);
            }
        }
    }

    public static RespOfGetArenaRankBoard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // This is the static form, so the proxy call gets null as the instance and true as its
        // flag.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18853);
        if (result.isSupported) {
            return (RespOfGetArenaRankBoard) result.result;
        }
        // The new instance arrives already cleared by its constructor, so the result holds only
        // what the byte array supplies.
        return (RespOfGetArenaRankBoard) MessageNano.mergeFrom(new RespOfGetArenaRankBoard(), data);
    }

    public static RespOfGetArenaRankBoard parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18855);
        if (result.isSupported) {
            return (RespOfGetArenaRankBoard) result.result;
        }
        return new RespOfGetArenaRankBoard().mergeFrom(input);
    }
}
