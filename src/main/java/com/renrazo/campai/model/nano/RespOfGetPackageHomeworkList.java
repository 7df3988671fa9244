/*
 * Carries an error number, error text and a list of units, and converts them to and from the
 * protocol buffer wire format. bitField0_ records which of the two scalar fields are set. writeTo
 * and computeSerializedSize walk the same fields in the same order and skip null units in both.
 * mergeFrom appends units to any already held and overwrites the scalars, while parseFrom starts
 * from a freshly cleared instance.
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

public final class RespOfGetPackageHomeworkList extends MessageNano {
    private static volatile RespOfGetPackageHomeworkList[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 1 marks errNo_ as set and bit 2 marks errTips_. unitList has no bit because a null or
     * empty array counts as absent.
     */
    private int bitField0_;
    public UnitInfo[] unitList;
    private int errNo_;
    private String errTips_;

    public static RespOfGetPackageHomeworkList[] emptyArray() {
        if (_emptyArray == null) {
            // The null check is repeated inside the synchronized block so that racing callers
            // share one array.
            synchronized(InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetPackageHomeworkList[0];
                }
            }
        }

        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfGetPackageHomeworkList setErrNo(int errNo) {
        this.errNo_ = errNo;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfGetPackageHomeworkList clearErrNo() {
        this.errNo_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfGetPackageHomeworkList setErrTips(String errTips) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 18938);
        if (result.isSupported) {
            return (RespOfGetPackageHomeworkList)result.result;
        }

        // A null argument throws NullPointerException and leaves the old text and its bit in
        // place.
        if (errTips == null) {
            throw new NullPointerException();
        } else {
            this.errTips_ = errTips;
            this.bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfGetPackageHomeworkList clearErrTips() {
        this.errTips_ = "";
        // -3 keeps every bit except the second, so clearing errTips_ never touches the errNo_
        // flag. For example, bits 3 become 1.
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfGetPackageHomeworkList() {
        this.clear();
    }

    public RespOfGetPackageHomeworkList clear() {
        // If the proxy reports the call as supported, the reset below is skipped, including when
        // clear runs from the constructor.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18940);
        if (result.isSupported) {
            return (RespOfGetPackageHomeworkList)result.result;
        }

        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        // The list is reset to UnitInfo.emptyArray() rather than null. writeTo,
        // computeSerializedSize and mergeFrom all also handle a null list.
        this.unitList = UnitInfo.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18935).isSupported) {
            return;
        }

        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.errNo_);
        }

        if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.errTips_);
        }

        // Units are written in array order, each as its own field 3 entry. Null slots are skipped
        // here and in computeSerializedSize, so they do not appear in the encoded form.
        if (this.unitList != null && this.unitList.length > 0) {
            for(int i = 0; i < this.unitList.length; ++i) {
                UnitInfo unit = this.unitList[i];
                if (unit != null) {
                    output.b(3, unit);
                }
            }
        }

        super.writeTo(output);
    }

    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18936);
        if (result.isSupported) {
            return (Integer)result.result;
        }

        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.errNo_);
        }

        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.b(2, this.errTips_);
        }

        if (this.unitList != null && this.unitList.length > 0) {
            for(int i = 0; i < this.unitList.length; ++i) {
                UnitInfo unit = this.unitList[i];
                if (unit != null) {
                    size += CodedOutputByteBufferNano.d(3, unit);
                }
            }
        }

        return size;
    }

    public RespOfGetPackageHomeworkList mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18941);
        if (result.isSupported) {
            return (RespOfGetPackageHomeworkList)result.result;
        }

        // Key 8 is field 1 as a varint; 18 and 26 are fields 2 and 3 as length-delimited data. Any
        // other nonzero key continues the loop when WireFormatNano.a returns true, and otherwise
        // ends parsing.
        while(true) {
            while(true) {
                int tag = input.a();
                if (tag == 0) {
                    return this;
                }

                if (tag != 8) {
                    if (tag != 18) {
                        if (tag != 26) {
                            if (WireFormatNano.a(input, tag)) {
                                continue;
                            }

                            return this;
                        }

                        // The new array is sized for the held units plus arrayLength new ones, and
                        // i starts past the copied entries. Example: 2 held units and an
                        // arrayLength of 3 give a 5-slot array that is filled at indexes 2, 3 and
                        // 4.
                        int arrayLength = WireFormatNano.b(input, 26);
                        int i = this.unitList == null ? 0 : this.unitList.length;
                        UnitInfo[] units = new UnitInfo[arrayLength + i];
                        if (i != 0) {
                            System.arraycopy(this.unitList, 0, units, 0, i);
                        }

                        // Every unit except the last is followed by an input.a() call, the same
                        // call that yields the key at the loop head, before the next unit is read.
                        while(i < units.length - 1) {
                            units[i] = new UnitInfo();
                            input.a(units[i]);
                            input.a();
                            ++i;
                        }

                        // the last element is read without consuming the following tag
                        units[i] = new UnitInfo();
                        input.a(units[i]);
                        this.unitList = units;
                        continue;
                    }

                    // A repeated field 2 overwrites the earlier text, and the bit is set even when
                    // the text is empty.
                    this.errTips_ = input.k();
                    this.bitField0_ |= 2;
                    continue;
                }

                // Reached only when the key is 8. Later occurrences overwrite the earlier value.
                this.errNo_ = input.g();
                this.bitField0_ |= 1;
            }
        }
    }

    public static RespOfGetPackageHomeworkList parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 18939);
        if (result.isSupported) {
            return (RespOfGetPackageHomeworkList)result.result;
        }
        // Starts from a new instance, so no units from earlier parses are appended.
        return MessageNano.mergeFrom(new RespOfGetPackageHomeworkList(), bytes);
    }

    public static RespOfGetPackageHomeworkList parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18937);
        if (result.isSupported) {
            return (RespOfGetPackageHomeworkList)result.result;
        }
        return (new RespOfGetPackageHomeworkList()).mergeFrom(input);
    }
}
