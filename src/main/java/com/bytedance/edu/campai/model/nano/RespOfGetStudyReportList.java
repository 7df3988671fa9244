/*
 * Holds one response with an error number, error text, a list of StudyReportBriefInfo records, a
 * has-more flag and a next offset, and converts it to and from the protobuf nano wire format. The
 * four scalar fields record presence in bitField0_: setters set a bit, the clear methods drop it,
 * and writeTo and computeSerializedSize only emit fields whose bit is set. The list has no bit and
 * is emitted one entry at a time. mergeFrom reads tags until it sees 0 or WireFormatNano.a rejects
 * an unknown tag, and both parseFrom helpers run it on a fresh instance. Whenever PatchProxy
 * reports a call as supported, the proxy's result is used instead of the method body.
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

public final class RespOfGetStudyReportList extends MessageNano {
    /**
     * Volatile, so a thread that reads a non-null value also sees the finished array built in
     * emptyArray.
     */
    private static volatile RespOfGetStudyReportList[] _emptyArray;
    /**
     * Presence bits are 1 for errNo_, 2 for errTips_, 4 for hasMore_ and 8 for nextOffset_;
     * reportList has no bit and counts as present when it holds entries.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean hasMore_;
    private int nextOffset_;
    /**
     * Public and assigned directly; clear() leaves it an empty array, while writeTo and
     * computeSerializedSize also accept a null list and null entries.
     */
    public StudyReportBriefInfo[] reportList;

    public static RespOfGetStudyReportList[] emptyArray() {
        // The second null check inside the lock stops two racing threads from each creating an
        // array, so every call after the first returns the same instance.
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetStudyReportList[0];
                }
            }
        }
        return _emptyArray;
    }

    public RespOfGetStudyReportList() {
        // All defaults come from clear(), so a new message has no presence bits and an empty
        // report list.
        this.clear();
    }

    public RespOfGetStudyReportList clear() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20149);
        // A supported proxy result replaces the whole reset, and none of the fields below are
        // touched.
        if (proxyResult.isSupported) {
            return (RespOfGetStudyReportList)proxyResult.result;
        } else {
            this.bitField0_ = 0;
            this.errNo_ = 0;
            // Reset to "" rather than null, so getErrTips returns an empty string after a reset.
            this.errTips_ = "";
            this.reportList = StudyReportBriefInfo.emptyArray();
            this.hasMore_ = false;
            this.nextOffset_ = 0;
            // -1 marks any cached serialized size as stale after the fields change.
            this.cachedSize = -1;
            return this;
        }
    }

    /**
     * Returns 0 both when unset and when set to 0; hasErrNo tells the two apart.
     */
    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfGetStudyReportList setErrNo(int value) {
        this.errNo_ = value;
        // The bit is set even for a value of 0, so writeTo still emits the field.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfGetStudyReportList clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1, which clears only the errNo_ bit; for example, bits 0b1011 become 0b1010.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfGetStudyReportList setErrTips(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20150);
        if (proxyResult.isSupported) {
            return (RespOfGetStudyReportList)proxyResult.result;
        } else if (value == null) {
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

    public RespOfGetStudyReportList clearErrTips() {
        this.errTips_ = "";
        // -3 is ~2, which drops only the errTips_ bit.
        this.bitField0_ &= -3;
        return this;
    }

    public boolean getHasMore() {
        return this.hasMore_;
    }

    public RespOfGetStudyReportList setHasMore(boolean value) {
        this.hasMore_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasHasMore() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfGetStudyReportList clearHasMore() {
        this.hasMore_ = false;
        // -5 is ~4, which drops only the hasMore_ bit; for example, 0b0110 becomes 0b0010.
        this.bitField0_ &= -5;
        return this;
    }

    public int getNextOffset() {
        return this.nextOffset_;
    }

    public RespOfGetStudyReportList setNextOffset(int value) {
        this.nextOffset_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasNextOffset() {
        return (this.bitField0_ & 8) != 0;
    }

    public RespOfGetStudyReportList clearNextOffset() {
        this.nextOffset_ = 0;
        // -9 is ~8; for example, 0b1111 becomes 0b0111.
        this.bitField0_ &= -9;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20146);
        if (proxyResult.isSupported) {
            // A supported proxy call writes nothing at all to output.
            return;
        }
        // Fields go out in field-number order from 1 to 5, each only when its presence bit is set.
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.errNo_);
        }

        if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.errTips_);
        }

        int i;
        StudyReportBriefInfo element;
        // Each non-null entry is written as its own field-3 record; null entries are skipped, and
        // a null or empty list writes nothing.
        if (this.reportList != null && this.reportList.length > 0) {
            for(i = 0; i < this.reportList.length; ++i) {
                element = this.reportList[i];
                if (element != null) {
                    output.b(3, element);
                }
            }
        }

        if ((this.bitField0_ & 4) != 0) {
            output.a(4, this.hasMore_);
        }

        if ((this.bitField0_ & 8) != 0) {
            output.a(5, this.nextOffset_);
        }

        // Whatever the superclass writes comes after all known fields.
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20147);
        if (proxyResult.isSupported) {
            return (Integer)proxyResult.result;
        } else {
            // Starts from the superclass size and adds the same fields under the same conditions
            // as writeTo; the two must change together, or the computed size will not match the
            // bytes written.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.g(1, this.errNo_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.b(2, this.errTips_);
            }

            int i;
            StudyReportBriefInfo element;
            if (this.reportList != null && this.reportList.length > 0) {
                for(i = 0; i < this.reportList.length; ++i) {
                    element = this.reportList[i];
                    if (element != null) {
                        // Null entries are skipped here too, matching writeTo.
                        size += CodedOutputByteBufferNano.d(3, element);
                    }
                }
            }

            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.b(4, this.hasMore_);
            }

            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.g(5, this.nextOffset_);
            }

            return size;
        }
    }

    @Override
    public RespOfGetStudyReportList mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20148);
        if (proxyResult.isSupported) {
            return (RespOfGetStudyReportList)proxyResult.result;
        } else {
            // The loop leaves only through a return, on tag 0 or when WireFormatNano.a returns
            // false.
            while(true) {
                // Each tag is (field number << 3) | wire type; 0 marks the end of input.
                int tag = input.a();
                int arrayLength;
                StudyReportBriefInfo[] newArray;
                // By that formula, 8 is field 1 and 18 is field 2 with wire type 2; 26 is
                // (3<<3)|2, 32 is (4<<3)|0 and 40 is (5<<3)|0.
                switch (tag) {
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
                        arrayLength = WireFormatNano.b(input, 26);
                        // Existing entries are kept and parsed ones are appended, so merging input
                        // twice accumulates records.
                        int i = this.reportList == null ? 0 : this.reportList.length;
                        // With 2 existing entries and arrayLength 3, the new length is 5: slots 0
                        // and 1 are copied, and slots 2 to 4 are parsed.
                        newArray = new StudyReportBriefInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.reportList, 0, newArray, 0, i);
                        }

                        // input.a() runs only between elements; after the last one, the call at
                        // the top of the while loop takes its place.
                        for(; i < newArray.length - 1; ++i) {
                            newArray[i] = new StudyReportBriefInfo();
                            input.a(newArray[i]);
                            input.a();
                        }

                        newArray[i] = new StudyReportBriefInfo();
                        input.a(newArray[i]);
                        // The field is replaced only after all the new entries have been filled.
                        this.reportList = newArray;
                        break;
                    case 32:
                        this.hasMore_ = input.j();
                        this.bitField0_ |= 4;
                        break;
                    case 40:
                        this.nextOffset_ = input.g();
                        this.bitField0_ |= 8;
                        break;
                    default:
                        // A false result for an unhandled tag ends parsing and returns the message
                        // as filled so far.
                        if (!WireFormatNano.a(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Fields missing from data keep the defaults set by clear() on the fresh instance.
     */
    public static RespOfGetStudyReportList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20151);
        return proxyResult.isSupported ? (RespOfGetStudyReportList)proxyResult.result : MessageNano.mergeFrom(new RespOfGetStudyReportList(), data);
    }

    public static RespOfGetStudyReportList parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20145);
        // Parses into a new instance until mergeFrom returns.
        return proxyResult.isSupported ? (RespOfGetStudyReportList)proxyResult.result : (new RespOfGetStudyReportList()).mergeFrom(input);
    }
}
