/*
 * Holds a start-page response for the knowledge race as a protobuf nano message and converts it to
 * and from the wire format. Five optional scalars keep their presence in bitField0_: errNo_ 1,
 * errTips_ 2, serverTime_ 4, closeTime_ 8 and taskStatus_ 16. The rank list, the caller's rank
 * entry and the two Button messages count as present when non-null. writeTo and
 * computeSerializedSize apply the same presence checks in field order 1 to 9. mergeFrom keeps a
 * wire task status only when it is 0 to 3. setErrTips, clear, writeTo, computeSerializedSize,
 * mergeFrom and both parseFrom overloads first offer the call to PatchProxy and return its result
 * when it reports support.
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

public final class RespOfGetKnowledgeRaceStartPageInfo extends MessageNano {
    /**
     * Zero-length array created lazily and shared by every caller of emptyArray; volatile so a
     * thread that sees it non-null outside the lock also sees the finished array.
     */
    private static volatile RespOfGetKnowledgeRaceStartPageInfo[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    public UserGameRankInfo[] topRankInfoList;
    public UserGameRankInfo myRankInfo;
    public Button viewMore;
    public Button startButton;
    private int errNo_;
    private String errTips_;
    private long serverTime_;
    private long closeTime_;
    private int taskStatus_;
    /**
     * Presence bits 1, 2, 4, 8 and 16 mark errNo_, errTips_, serverTime_, closeTime_ and
     * taskStatus_ in that order.
     */
    private int bitField0_;

    public static RespOfGetKnowledgeRaceStartPageInfo[] emptyArray() {
        // The first check skips the lock once the array exists; the second, inside the lock, stops
        // two racing threads from each creating one.
        if (_emptyArray == null) {
            synchronized(InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetKnowledgeRaceStartPageInfo[0];
                }
            }
        }

        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfGetKnowledgeRaceStartPageInfo setErrNo(int value) {
        this.errNo_ = value;
        // Setting the bit lets writeTo emit field 1 even when the value is 0.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfGetKnowledgeRaceStartPageInfo clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1, so only the errNo bit is cleared; bitField0_ 31 becomes 30.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfGetKnowledgeRaceStartPageInfo setErrTips(String value) {
        // Robust hotfix hook: a patch may replace this method's result
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, RespOfGetKnowledgeRaceStartPageInfo.changeQuickRedirect, false, 20041);
        if (proxyResult.isSupported) {
            return (RespOfGetKnowledgeRaceStartPageInfo)proxyResult.result;
        }

        // Null is rejected before any state changes, so a failed call leaves errTips_ and bit 2 as
        // they were.
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.errTips_ = value;
            this.bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfGetKnowledgeRaceStartPageInfo clearErrTips() {
        this.errTips_ = "";
        // -3 is ~2, clearing only the errTips bit.
        this.bitField0_ &= -3;
        return this;
    }

    public long getServerTime() {
        return this.serverTime_;
    }

    public RespOfGetKnowledgeRaceStartPageInfo setServerTime(long value) {
        this.serverTime_ = value;
        // Bit 4 makes writeTo emit field 6, so a server time of 0L is still sent once it has been
        // set.
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasServerTime() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfGetKnowledgeRaceStartPageInfo clearServerTime() {
        this.serverTime_ = 0L;
        // -5 is ~4: bitField0_ 7 becomes 3.
        this.bitField0_ &= -5;
        return this;
    }

    public long getCloseTime() {
        return this.closeTime_;
    }

    public RespOfGetKnowledgeRaceStartPageInfo setCloseTime(long value) {
        this.closeTime_ = value;
        // Bit 8 gates field 7 in writeTo and computeSerializedSize.
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasCloseTime() {
        return (this.bitField0_ & 8) != 0;
    }

    public RespOfGetKnowledgeRaceStartPageInfo clearCloseTime() {
        this.closeTime_ = 0L;
        // -9 is ~8: bitField0_ 15 becomes 7.
        this.bitField0_ &= -9;
        return this;
    }

    public int getTaskStatus() {
        return this.taskStatus_;
    }

    public RespOfGetKnowledgeRaceStartPageInfo setTaskStatus(int value) {
        this.taskStatus_ = value;
        // Bit 16 gates field 8 in writeTo and computeSerializedSize.
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasTaskStatus() {
        return (this.bitField0_ & 16) != 0;
    }

    public RespOfGetKnowledgeRaceStartPageInfo clearTaskStatus() {
        this.taskStatus_ = 0;
        // -17 is ~16: bitField0_ 31 becomes 15, leaving the other four presence bits as they were.
        this.bitField0_ &= -17;
        return this;
    }

    public RespOfGetKnowledgeRaceStartPageInfo() {
        // Defaults come only from clear(), so any field added to this message must also be reset
        // there.
        this.clear();
    }

    public RespOfGetKnowledgeRaceStartPageInfo clear() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, RespOfGetKnowledgeRaceStartPageInfo.changeQuickRedirect, false, 20038);
        if (proxyResult.isSupported) {
            return (RespOfGetKnowledgeRaceStartPageInfo)proxyResult.result;
        }
        // With all bits zeroed, every has-method returns false and writeTo emits no scalar until a
        // setter or mergeFrom sets a bit again.
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.topRankInfoList = UserGameRankInfo.emptyArray();
        this.myRankInfo = null;
        this.viewMore = null;
        this.serverTime_ = 0L;
        this.closeTime_ = 0L;
        this.taskStatus_ = 0;
        this.startButton = null;
        // A cachedSize of -1 tells MessageNano that no size is cached, so the next size request
        // recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, RespOfGetKnowledgeRaceStartPageInfo.changeQuickRedirect, false, 20035).isSupported) {
            return;
        } else {
            // Fields go out in ascending field number: scalars only when their bit is set, and
            // messages only when non-null.
            if ((this.bitField0_ & 1) != 0) {
                output.a(1, this.errNo_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.a(2, this.errTips_);
            }

            int k;
            UserGameRankInfo element;
            if (this.topRankInfoList != null && this.topRankInfoList.length > 0) {
                for(k = 0; k < this.topRankInfoList.length; ++k) {
                    element = this.topRankInfoList[k];
                    // Null slots in topRankInfoList are skipped here and in computeSerializedSize
                    // alike, so both agree on the entry count.
                    if (element != null) {
                        output.b(3, element);
                    }
                }
            }

            if (this.myRankInfo != null) {
                output.b(4, this.myRankInfo);
            }

            if (this.viewMore != null) {
                output.b(5, this.viewMore);
            }

            // Scalar fields 6 to 8 fall between message fields 5 and 9, which keeps the output in
            // field-number order.
            if ((this.bitField0_ & 4) != 0) {
                output.b(6, this.serverTime_);
            }

            if ((this.bitField0_ & 8) != 0) {
                output.b(7, this.closeTime_);
            }

            if ((this.bitField0_ & 16) != 0) {
                output.a(8, this.taskStatus_);
            }

            if (this.startButton != null) {
                output.b(9, this.startButton);
            }

            // The base class writes after this message's own fields.
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, RespOfGetKnowledgeRaceStartPageInfo.changeQuickRedirect, false, 20037);
        if (proxyResult.isSupported) {
            return (Integer)proxyResult.result;
        }

        // The total must equal the bytes writeTo produces, so every condition here mirrors a
        // condition there.
        int size = super.computeSerializedSize();
        int k;
        UserGameRankInfo element;
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.errNo_);
        }

        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.b(2, this.errTips_);
        }

        if (this.topRankInfoList != null && this.topRankInfoList.length > 0) {
            for(k = 0; k < this.topRankInfoList.length; ++k) {
                element = this.topRankInfoList[k];
                if (element != null) {
                    size += CodedOutputByteBufferNano.d(3, element);
                }
            }
        }

        if (this.myRankInfo != null) {
            size += CodedOutputByteBufferNano.d(4, this.myRankInfo);
        }

        if (this.viewMore != null) {
            size += CodedOutputByteBufferNano.d(5, this.viewMore);
        }

        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.g(6, this.serverTime_);
        }

        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.g(7, this.closeTime_);
        }

        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.g(8, this.taskStatus_);
        }

        if (this.startButton != null) {
            size += CodedOutputByteBufferNano.d(9, this.startButton);
        }

        return size;
    }

    @Override
    public RespOfGetKnowledgeRaceStartPageInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, RespOfGetKnowledgeRaceStartPageInfo.changeQuickRedirect, false, 20036);
        if (proxyResult.isSupported) {
            return (RespOfGetKnowledgeRaceStartPageInfo)proxyResult.result;
        }

        while(true) {
            int tag;
            UserGameRankInfo[] newArray;
            int r;
            tag = input.a();
            // Tags follow field number × 8 + wire type: 8, 48, 56 and 64 are varint fields 1, 6, 7
            // and 8, while 18, 26, 34, 42 and 74 are length-delimited fields 2, 3, 4, 5 and 9.
            switch(tag) {
                // Tag 0 ends parsing and returns this with the fields read so far.
                case 0:
                    return this;
                case 8:
                    this.errNo_ = input.g();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.errTips_ = input.k();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    // Grow the repeated field by the number of consecutive entries with this tag
                    int arrayLength = WireFormatNano.b(input, 26);
                    // New entries are appended after any existing ones, so merging twice
                    // accumulates rank entries instead of replacing them.
                    int i = this.topRankInfoList == null ? 0 : this.topRankInfoList.length;
                    newArray = new UserGameRankInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.topRankInfoList, 0, newArray, 0, i);
                    }

                    // With 1 existing entry and an arrayLength of 2, newArray has 3 slots: index 0
                    // is copied, the loop fills 1, and the step after the loop fills 2.
                    while(i < newArray.length - 1) {
                        newArray[i] = new UserGameRankInfo();
                        input.readMessage(newArray[i]);
                        input.a();
                        ++i;
                    }

                    // The last slot is filled outside the loop, so no input.a() call follows the
                    // final message.
                    newArray[i] = new UserGameRankInfo();
                    input.readMessage(newArray[i]);
                    this.topRankInfoList = newArray;
                    break;
                case 34:
                    // An existing myRankInfo is reused, so a repeated field 4 is merged into the
                    // same object rather than replacing it.
                    if (this.myRankInfo == null) {
                        this.myRankInfo = new UserGameRankInfo();
                    }

                    input.readMessage(this.myRankInfo);
                    break;
                case 42:
                    // viewMore and startButton are both Button messages but sit in separate
                    // fields, 5 and 9, each created only on first sight.
                    if (this.viewMore == null) {
                        this.viewMore = new Button();
                    }

                    input.readMessage(this.viewMore);
                    break;
                case 48:
                    // Field 6 goes into serverTime_ and sets bit 4, just as setServerTime would.
                    this.serverTime_ = input.f();
                    this.bitField0_ |= 4;
                    break;
                case 56:
                    // Field 7 goes into closeTime_ and sets bit 8, just as setCloseTime would.
                    this.closeTime_ = input.f();
                    this.bitField0_ |= 8;
                    break;
                case 64:
                    r = input.g();
                    // Unknown task status values are ignored
                    switch(r) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            // A wire value of 2 is stored and sets bit 16, while 7 leaves any
                            // earlier taskStatus_ and hasTaskStatus() as they were.
                            this.taskStatus_ = r;
                            this.bitField0_ |= 16;
                            break;
                    }
                    break;
                case 74:
                    if (this.startButton == null) {
                        this.startButton = new Button();
                    }

                    input.readMessage(this.startButton);
                    break;
                default:
                    // When WireFormatNano.a returns false for an unhandled tag, parsing stops
                    // early and returns the partly filled message.
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses a whole byte array into a fresh message through MessageNano.mergeFrom, which reports
     * malformed data as InvalidProtocolBufferNanoException.
     */
    public static RespOfGetKnowledgeRaceStartPageInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, RespOfGetKnowledgeRaceStartPageInfo.changeQuickRedirect, true, 20039);
        if (proxyResult.isSupported) {
            return (RespOfGetKnowledgeRaceStartPageInfo)proxyResult.result;
        }
        RespOfGetKnowledgeRaceStartPageInfo getKnowledgeRaceStartPageInfo = new RespOfGetKnowledgeRaceStartPageInfo();
        return MessageNano.mergeFrom(getKnowledgeRaceStartPageInfo, data);

    }

    /**
     * A fresh instance is used, so no earlier state is merged in; reading starts at the stream's
     * current position.
     */
    public static RespOfGetKnowledgeRaceStartPageInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, RespOfGetKnowledgeRaceStartPageInfo.changeQuickRedirect, true, 20040);
        return proxyResult.isSupported ? (RespOfGetKnowledgeRaceStartPageInfo)proxyResult.result : (new RespOfGetKnowledgeRaceStartPageInfo()).mergeFrom(input);
    }
}
