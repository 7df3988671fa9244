/*
 * Holds one response with an error number, error text, a list of StudyReportBriefInfoV2 records, a
 * has-more flag and a next offset, and converts it to and from the protobuf nano wire format.
 * Presence of the four scalar fields lives in bitField0_; setters set bits, clear methods drop
 * them, and both writeTo and computeSerializedSize check those bits before emitting a field.
 * reportList is emitted entry by entry, with no bit. mergeFrom fills fields tag by tag until tag 0
 * or a rejected unknown tag, and the parseFrom helpers apply it to a new instance. Every method
 * routed through PatchProxy returns the proxy's result instead of running its body when the proxy
 * reports support.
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

public final class RespOfGetStudyReportListV2 extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile, so the array created in emptyArray is fully visible to any thread that reads it as
     * non-null.
     */
    private static volatile RespOfGetStudyReportListV2[] _emptyArray;
    /**
     * Presence bits are 1 for errNo_, 2 for errTips_, 4 for hasMore_ and 8 for nextOffset_; the
     * report list is tracked only by its length.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    private boolean hasMore_;
    private int nextOffset_;
    /**
     * Assigned directly by callers; clear() sets it to an empty array, and serialization also
     * copes with a null list or null entries.
     */
    public StudyReportBriefInfoV2[] reportList;

    public static RespOfGetStudyReportListV2[] emptyArray() {
        // Double-checked under the lock, so racing first calls still share one zero-length array.
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetStudyReportListV2[0];
                }
            }
        }
        return _emptyArray;
    }

    public RespOfGetStudyReportListV2() {
        // Relies on clear() for every default, so no presence bit starts set.
        clear();
    }

    public RespOfGetStudyReportListV2 clear() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20157);
        // When the proxy handles the call, the fields are left as they were.
        if (proxyResult.isSupported) {
            return (RespOfGetStudyReportListV2) proxyResult.result;
        }
        this.bitField0_ = 0;
        this.errNo_ = 0;
        // "" rather than null, so getErrTips yields an empty string after a reset.
        this.errTips_ = "";
        this.reportList = StudyReportBriefInfoV2.emptyArray();
        this.hasMore_ = false;
        this.nextOffset_ = 0;
        // Setting -1 invalidates any previously cached serialized size.
        this.cachedSize = -1;
        return this;
    }

    /**
     * An unset field and an explicit 0 both read as 0 here; hasErrNo separates them.
     */
    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfGetStudyReportListV2 setErrNo(int value) {
        this.errNo_ = value;
        // Setting 0 still marks the field present, so it will be serialized.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfGetStudyReportListV2 clearErrNo() {
        this.errNo_ = 0;
        // -2 equals ~1 and removes only bit 1; for example, 0b0011 becomes 0b0010.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfGetStudyReportListV2 setErrTips(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20158);
        if (proxyResult.isSupported) {
            return (RespOfGetStudyReportListV2) proxyResult.result;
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

    public RespOfGetStudyReportListV2 clearErrTips() {
        this.errTips_ = "";
        // -3 equals ~2 and removes only bit 2.
        this.bitField0_ &= -3;
        return this;
    }

    /**
     * Reads false when unset; hasHasMore shows whether false was set explicitly.
     */
    public boolean getHasMore() {
        return this.hasMore_;
    }

    public RespOfGetStudyReportListV2 setHasMore(boolean value) {
        this.hasMore_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasHasMore() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfGetStudyReportListV2 clearHasMore() {
        this.hasMore_ = false;
        // -5 equals ~4; for example, 0b1100 becomes 0b1000.
        this.bitField0_ &= -5;
        return this;
    }

    public int getNextOffset() {
        return this.nextOffset_;
    }

    public RespOfGetStudyReportListV2 setNextOffset(int value) {
        this.nextOffset_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasNextOffset() {
        return (this.bitField0_ & 8) != 0;
    }

    public RespOfGetStudyReportListV2 clearNextOffset() {
        this.nextOffset_ = 0;
        // -9 equals ~8 and removes only the nextOffset_ bit.
        this.bitField0_ &= -9;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20153);
        if (proxyResult.isSupported) {
            // Nothing is written when the proxy reports support.
            return;
        }
        // Output follows field numbers 1 to 5, skipping any field whose bit is clear.
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.errNo_);
        }

        if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.errTips_);
        }

        int i;
        StudyReportBriefInfoV2 element;
        // Every non-null entry becomes a separate field-3 record; a null or empty list contributes
        // nothing.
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

        // Superclass output always follows the known fields.
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20154);
        if (proxyResult.isSupported) {
            return (Integer)proxyResult.result;
        } else {
            // Mirrors writeTo field for field and condition for condition; editing one without the
            // other makes the reported size disagree with the bytes produced.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.g(1, this.errNo_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.b(2, this.errTips_);
            }

            int i;
            StudyReportBriefInfoV2 element;
            if (this.reportList != null && this.reportList.length > 0) {
                for(i = 0; i < this.reportList.length; ++i) {
                    element = this.reportList[i];
                    if (element != null) {
                        // Only non-null entries are counted, as writeTo only writes those.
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
    public RespOfGetStudyReportListV2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20155);
        if (proxyResult.isSupported) {
            return (RespOfGetStudyReportListV2) proxyResult.result;
        } else {
            // Exits only by returning, on tag 0 or on an unknown tag that WireFormatNano.a
            // rejects.
            while (true) {
                // Each tag is (field number << 3) | wire type; 0 marks the end of input.
                int tag;
                tag = input.a();
                // Tags decode as 8 = (1<<3)|0, 18 = (2<<3)|2, 26 = (3<<3)|2, 32 = (4<<3)|0 and 40
                // = (5<<3)|0.
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.errNo_ = input.g();
                        this.bitField0_ |= 1;
                        // Here continue restarts the while loop to read the next tag.
                        continue;
                    case 18:
                        this.errTips_ = input.k();
                        this.bitField0_ |= 2;
                        continue;
                    case 26:
                        int arrayLength = WireFormatNano.b(input, 26);
                        // Old entries survive and parsed ones are appended after them, so repeated
                        // merges grow the list.
                        int i = this.reportList == null ? 0 : this.reportList.length;
                        // For example, an empty list and arrayLength 4 give length 4, and slots 0
                        // to 3 are all parsed fresh.
                        StudyReportBriefInfoV2[] newArray = new StudyReportBriefInfoV2[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.reportList, 0, newArray, 0, i);
                        }

                        // input.a() is called between elements but not after the last, because the
                        // next loop pass makes that call.
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new StudyReportBriefInfoV2();
                            input.a(newArray[i]);
                            input.a();
                        }

                        newArray[i] = new StudyReportBriefInfoV2();
                        input.a(newArray[i]);
                        // The list is swapped in only once every new entry is filled.
                        this.reportList = newArray;
                        continue;
                    case 32:
                        this.hasMore_ = input.j();
                        this.bitField0_ |= 4;
                        continue;
                    case 40:
                        this.nextOffset_ = input.g();
                        this.bitField0_ |= 8;
                        continue;
                    default:
                        // Unknown tags are handed to WireFormatNano.a; parsing goes on while it
                        // returns true and returns the partly filled message when it returns
                        // false.
                        if (WireFormatNano.a(input, tag)) {
                            continue;
                        }
                        return this;
                }
            }
        }
    }

    public static RespOfGetStudyReportListV2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20156);
        // The new instance starts from clear() defaults, so any field absent from data stays at
        // its default.
        return proxyResult.isSupported ? (RespOfGetStudyReportListV2) proxyResult.result : MessageNano.mergeFrom(new RespOfGetStudyReportListV2(), data);
    }

    public static RespOfGetStudyReportListV2 parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20152);
        // Builds a new message and fills it from input until mergeFrom returns.
        return proxyResult.isSupported ? (RespOfGetStudyReportListV2) proxyResult.result : (new RespOfGetStudyReportListV2()).mergeFrom(input);
    }
}
