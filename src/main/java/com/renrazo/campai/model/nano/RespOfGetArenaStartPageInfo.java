/*
 * RespOfGetArenaStartPageInfo is a protocol-buffer nano message that combines an error number and
 * error tip with four message fields: a head-info block, a list of top UserArenaRankInfo entries,
 * a single myRankInfo and a startButton. Presence is tracked by bitField0_ for the two scalars and
 * by non-null references for the rest. clear puts every field back to its default, and the
 * constructor calls it. writeTo and computeSerializedSize walk the fields in the same order with
 * the same tests, and mergeFrom dispatches on tag values until it reads 0. Most non-trivial
 * methods defer to PatchProxy first and return its result whenever it reports the call as
 * supported.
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

public final class RespOfGetArenaStartPageInfo extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Lazily created zero-length array returned by emptyArray. It is volatile so that a thread
     * skipping the lock still sees the fully created array.
     */
    private static volatile RespOfGetArenaStartPageInfo[] _emptyArray;
    public ArenaStartPageHeadInfo headInfo;
    public UserArenaRankInfo myRankInfo;
    public Button startButton;
    public UserArenaRankInfo[] topRankInfoList;
    /**
     * Bit value 1 means errNo_ has been set and bit value 2 means errTips_ has. Only these bits
     * decide whether the scalars are written.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;

    public RespOfGetArenaStartPageInfo() {
        clear();
    }

    public static RespOfGetArenaStartPageInfo[] emptyArray() {
        if (_emptyArray == null) {
            // The lock object comes from InternalNano. The inner null check ensures that only the
            // first thread through the lock creates the array.
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetArenaStartPageInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfGetArenaStartPageInfo setErrNo(int errNo) {
        this.errNo_ = errNo;
        // Setting the bit is what makes writeTo emit field 1, even when errNo is 0.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfGetArenaStartPageInfo clearErrNo() {
        this.errNo_ = 0;
        // ANDing with -2 clears only the lowest bit, for example turning 3 into 2.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfGetArenaStartPageInfo setErrTips(String errTips) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 18859);
        if (result.isSupported) {
            return (RespOfGetArenaStartPageInfo) result.result;
        } else if (errTips != null) {
            this.errTips_ = errTips;
            this.bitField0_ |= 2;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfGetArenaStartPageInfo clearErrTips() {
        // The empty string, not null, is the cleared value, matching clear.
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfGetArenaStartPageInfo clear() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18863);
        if (result.isSupported) {
            return (RespOfGetArenaStartPageInfo) result.result;
        }
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.headInfo = null;
        // topRankInfoList starts as UserArenaRankInfo's shared empty array, so the length checks
        // in writeTo and computeSerializedSize see zero rather than null.
        this.topRankInfoList = UserArenaRankInfo.emptyArray();
        this.myRankInfo = null;
        this.startButton = null;
        // -1 discards any size cached for the previous contents, because every field has just
        // changed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 18858).isSupported) {
            return;
        }
        // Output order is fields 1 to 6. Keep these tests identical to those in
        // computeSerializedSize, since the two must agree on what is emitted.
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.a(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputByteBufferNano.a(2, this.errTips_);
        }
        if (this.headInfo != null) {
            codedOutputByteBufferNano.b(3, this.headInfo);
        }
        if (this.topRankInfoList != null && this.topRankInfoList.length > 0) {
            for (int i = 0; i < this.topRankInfoList.length; i++) {
                UserArenaRankInfo userArenaRankInfo = this.topRankInfoList[i];
                // A null slot in topRankInfoList is skipped, so the number of field-4 entries
                // written can be smaller than the array length.
                if (userArenaRankInfo != null) {
                    codedOutputByteBufferNano.b(4, userArenaRankInfo);
                }
            }
        }
        if (this.myRankInfo != null) {
            codedOutputByteBufferNano.b(5, this.myRankInfo);
        }
        if (this.startButton != null) {
            codedOutputByteBufferNano.b(6, this.startButton);
        }
        // The superclass write comes last, after the six fields.
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18860);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(2, this.errTips_);
        }
        if (this.headInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(3, this.headInfo);
        }
        if (this.topRankInfoList != null && this.topRankInfoList.length > 0) {
            for (int i = 0; i < this.topRankInfoList.length; i++) {
                UserArenaRankInfo userArenaRankInfo = this.topRankInfoList[i];
                if (userArenaRankInfo != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.d(4, userArenaRankInfo);
                }
            }
        }
        if (this.myRankInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(5, this.myRankInfo);
        }
        if (this.startButton != null) {
            // The last present field returns the total directly. When startButton is null, the
            // final line returns the same running sum.
            return computeSerializedSize + CodedOutputByteBufferNano.d(6, this.startButton);
        }
        return computeSerializedSize;
    }

    @Override
    public RespOfGetArenaStartPageInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18862);
        if (result.isSupported) {
            return (RespOfGetArenaStartPageInfo) result.result;
        }
        while (true) {
            // The loop ends when the tag is 0. Otherwise it handles one field per iteration and
            // comes back for the next tag.
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Tags are (field << 3) | wire type: 8 is field 1 with type 0, and 18, 26, 34, 42 and
            // 50 are fields 2 to 6 with type 2, the numbers used by writeTo.
            if (tag == 8) {
                this.errNo_ = input.g();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.errTips_ = input.k();
                this.bitField0_ |= 2;
            } else if (tag == 26) {
                // headInfo is created only when absent, so repeated field-3 data goes to one
                // object rather than replacing it.
                if (this.headInfo == null) {
                    this.headInfo = new ArenaStartPageHeadInfo();
                }
                input.a(this.headInfo);
            } else if (tag == 34) {
                int arrayLength = WireFormatNano.b(input, 34);
                int length = this.topRankInfoList == null ? 0 : this.topRankInfoList.length;
                // The new array is the old length plus arrayLength. For example, 1 held entry and
                // an arrayLength of 2 give 3 slots: slot 0 is copied, the loop fills slot 1, and
                // slot 2 is filled after the loop.
                UserArenaRankInfo[] userArenaRankInfoArr = new UserArenaRankInfo[(arrayLength + length)];
                if (length != 0) {
                    System.arraycopy(this.topRankInfoList, 0, userArenaRankInfoArr, 0, length);
                }
                while (length < userArenaRankInfoArr.length - 1) {
                    userArenaRankInfoArr[length] = new UserArenaRankInfo();
                    input.a(userArenaRankInfoArr[length]);
                    // This extra input.a() call sits between consecutive entries only. The final
                    // entry relies on the outer loop's next call instead.
                    input.a();
                    length++;
                }
                userArenaRankInfoArr[length] = new UserArenaRankInfo();
                input.a(userArenaRankInfoArr[length]);
                // The grown array replaces the old one, so list entries from earlier field-4 runs
                // are kept ahead of the new ones.
                this.topRankInfoList = userArenaRankInfoArr;
            } else if (tag == 42) {
                if (this.myRankInfo == null) {
                    this.myRankInfo = new UserArenaRankInfo();
                }
                input.a(this.myRankInfo);
            } else if (tag != 50) {
                // Unrecognised tags go to WireFormatNano.a. When it returns false, parsing stops and the
                // message built so far is returned.
                if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                // startButton is created on first use and reused afterwards, as with headInfo and
                // myRankInfo.
                if (this.startButton == null) {
                    this.startButton = new Button();
                }
                input.a(this.startButton);
            }
        }
    }

    public static RespOfGetArenaStartPageInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // This is the static factory, so the proxy gets null in place of an instance and true as
        // its flag.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18861);
        if (result.isSupported) {
            return (RespOfGetArenaStartPageInfo) result.result;
        }
        return (RespOfGetArenaStartPageInfo) MessageNano.mergeFrom(new RespOfGetArenaStartPageInfo(), data);
    }

    public static RespOfGetArenaStartPageInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18857);
        if (result.isSupported) {
            return (RespOfGetArenaStartPageInfo) result.result;
        }
        // Parsing into a brand-new instance keeps any earlier message's fields out of the result.
        return new RespOfGetArenaStartPageInfo().mergeFrom(input);
    }
}
