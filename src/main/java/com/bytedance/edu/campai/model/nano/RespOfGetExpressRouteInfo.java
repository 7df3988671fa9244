/*
 * Holds the response of an express-route lookup as a protobuf nano message. It carries an error
 * number and error text tracked by presence bits, optional express and delivery sub-messages, and
 * a repeated list of route entries. Callers build it with the chained setters or parseFrom and
 * write it with writeTo, whose conditions computeSerializedSize must repeat exactly. mergeFrom
 * fills an existing instance from a stream, appending route entries and merging into sub-messages
 * already present. setErrTips, clear, writeTo, computeSerializedSize, mergeFrom and both parseFrom
 * methods first call PatchProxy and, when its result reports isSupported, return that result
 * without running their own body.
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
import java.util.Objects;

public final class RespOfGetExpressRouteInfo extends MessageNano {
    /**
     * Shared zero-length array handed out by emptyArray and created on first use; volatile makes
     * an array published by one thread visible to threads that read it without taking the lock.
     */
    private static volatile RespOfGetExpressRouteInfo[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 for errNo and 2 for errTips. Setters and mergeFrom set them and the clear
     * methods drop them; writeTo and computeSerializedSize emit a scalar only when its bit is set,
     * so an explicitly set 0 is still sent while a cleared one is not.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    public ExpressMeta expressInfo;
    public DeliveryInfo deliveryInfo;
    /**
     * After clear this holds the shared empty array rather than null; writeTo and
     * computeSerializedSize skip null elements, and mergeFrom appends to it.
     */
    public RouteInfo[] routeInfo;

    public static RespOfGetExpressRouteInfo[] emptyArray() {
        // The first check avoids locking once the array exists; the second, inside the lock, keeps
        // a thread that waited on the lock from allocating a second array.
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetExpressRouteInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public RespOfGetExpressRouteInfo() {
        // Running clear here is what gives a new instance its defaults, including the empty
        // routeInfo array and a cachedSize of -1.
        clear();
    }

    public int getErrNo() {
        // Returns 0 when the field was never set or was cleared; hasErrNo is the only way to tell
        // that apart from an explicit 0.
        return this.errNo_;
    }

    public RespOfGetExpressRouteInfo setErrNo(int errNo) {
        this.errNo_ = errNo;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfGetExpressRouteInfo clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1, so only the errNo bit drops: with both bits set, 3 & -2 = 2 and errTips stays
        // present.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfGetExpressRouteInfo setErrTips(String errTips) {
        // When PatchProxy reports isSupported, its result is returned and none of the checks or
        // assignments below run.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 19994);
        if (result.isSupported) {
            return (RespOfGetExpressRouteInfo) result.result;
        }
        // A null argument throws NullPointerException before errTips_ or the presence bits change.
        Objects.requireNonNull(errTips);
        this.errTips_ = errTips;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfGetExpressRouteInfo clearErrTips() {
        this.errTips_ = "";
        // -3 is ~2, so only the errTips bit drops: 3 & -3 = 1.
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfGetExpressRouteInfo clear() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19997);
        if (result.isSupported) {
            return (RespOfGetExpressRouteInfo) result.result;
        }
        // Resets every field to its default so the instance can be reused; routeInfo gets the
        // shared empty array instead of null so the loops in writeTo and computeSerializedSize see
        // length 0.
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.expressInfo = null;
        this.routeInfo = RouteInfo.emptyArray();
        this.deliveryInfo = null;
        // -1 marks the size as not yet computed, so the next MessageNano size query recomputes it
        // instead of returning a value from before the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 19995).isSupported) {
            return;
        }
        // Fields are emitted in ascending field-number order, 1 through 5, with each route entry
        // after expressInfo and before deliveryInfo.
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.a(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputByteBufferNano.a(2, this.errTips_);
        }
        ExpressMeta expressMeta = this.expressInfo;
        if (expressMeta != null) {
            codedOutputByteBufferNano.b(3, expressMeta);
        }
        RouteInfo[] routeInfoArr = this.routeInfo;
        // Each non-null route entry is written as its own occurrence of field 4, and null slots
        // are skipped; an array of three with one null yields two field-4 entries.
        if (routeInfoArr != null && routeInfoArr.length > 0) {
            int i = 0;
            while (true) {
                RouteInfo[] routeInfoArr2 = this.routeInfo;
                if (i >= routeInfoArr2.length) {
                    break;
                }
                RouteInfo routeInfo = routeInfoArr2[i];
                if (routeInfo != null) {
                    codedOutputByteBufferNano.b(4, routeInfo);
                }
                i++;
            }
        }
        DeliveryInfo deliveryInfo2 = this.deliveryInfo;
        if (deliveryInfo2 != null) {
            codedOutputByteBufferNano.b(5, deliveryInfo2);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19996);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Each condition below must match the one in writeTo; if a field is counted but not
        // written, or written but not counted, the computed size disagrees with the bytes
        // produced.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(2, this.errTips_);
        }
        ExpressMeta expressMeta = this.expressInfo;
        if (expressMeta != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(3, expressMeta);
        }
        RouteInfo[] routeInfoArr = this.routeInfo;
        if (routeInfoArr != null && routeInfoArr.length > 0) {
            int i = 0;
            while (true) {
                RouteInfo[] routeInfoArr2 = this.routeInfo;
                if (i >= routeInfoArr2.length) {
                    break;
                }
                RouteInfo routeInfo = routeInfoArr2[i];
                if (routeInfo != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.d(4, routeInfo);
                }
                i++;
            }
        }
        DeliveryInfo deliveryInfo2 = this.deliveryInfo;
        // deliveryInfo is added last only when non-null, mirroring the final field writeTo emits.
        return deliveryInfo2 != null ? computeSerializedSize + CodedOutputByteBufferNano.d(5, deliveryInfo2) : computeSerializedSize;
    }

    @Override
    public RespOfGetExpressRouteInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19999);
        if (result.isSupported) {
            return (RespOfGetExpressRouteInfo) result.result;
        }
        // Tags: 8 errNo, 18 errTips, 26 expressInfo, 34 routeInfo, 42 deliveryInfo; 0 ends the message
        while (true) {
            // Tag values follow protobuf's (field number << 3) | wire type, so 8 is field 1 as a
            // varint and 34 is field 4 length-delimited; returning on 0 ends the merge.
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (tag != 18) {
                    if (tag != 26) {
                        if (tag != 34) {
                            if (tag != 42) {
                                // Any tag not matched above goes to WireFormatNano.a; when that
                                // returns false, the merge stops and returns the message filled so
                                // far.
                                if (!WireFormatNano.a(input, tag)) {
                                    return this;
                                }
                            } else if (this.deliveryInfo == null) {
                                this.deliveryInfo = new DeliveryInfo();
                                input.a(this.deliveryInfo);
                            } else {
                                input.a(this.deliveryInfo);
                            }
                        } else {
                            // Route entries accumulate: the new array holds the existing entries
                            // followed by arrayLength fresh ones, so merging twice appends rather
                            // than replaces.
                            int arrayLength = WireFormatNano.b(input, 34);
                            RouteInfo[] routeInfoArr = this.routeInfo;
                            int length = routeInfoArr == null ? 0 : routeInfoArr.length;
                            // Example: with 2 entries already present and arrayLength 3, the new
                            // array has 5 slots, slots 0 and 1 are copied, and slots 2 to 4 are
                            // filled below.
                            RouteInfo[] routeInfoArr2 = new RouteInfo[(arrayLength + length)];
                            if (length != 0) {
                                System.arraycopy(this.routeInfo, 0, routeInfoArr2, 0, length);
                            }
                            // Every slot except the last is followed by another input.a() call,
                            // the same call the outer loop stores as the tag; the last slot is
                            // filled without one, so the outer loop's own call handles whatever
                            // follows.
                            while (length < routeInfoArr2.length - 1) {
                                routeInfoArr2[length] = new RouteInfo();
                                input.a(routeInfoArr2[length]);
                                input.a();
                                length++;
                            }
                            routeInfoArr2[length] = new RouteInfo();
                            input.a(routeInfoArr2[length]);
                            this.routeInfo = routeInfoArr2;
                        }
                    } else if (this.expressInfo == null) {
                        this.expressInfo = new ExpressMeta();
                        input.a(this.expressInfo);
                    } else {
                        input.a(this.expressInfo);
                    }
                } else {
                    this.errTips_ = input.k();
                    this.bitField0_ |= 2;
                }
            } else {
                this.errNo_ = input.g();
                this.bitField0_ |= 1;
            }
        }
    }

    /**
     * Parses a whole byte array into a new instance through MessageNano.mergeFrom, which reports
     * malformed input as InvalidProtocolBufferNanoException.
     */
    public static RespOfGetExpressRouteInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19998);
        if (result.isSupported) {
            return (RespOfGetExpressRouteInfo) result.result;
        }
        return MessageNano.mergeFrom(new RespOfGetExpressRouteInfo(), data);
    }

    public static RespOfGetExpressRouteInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19993);
        if (result.isSupported) {
            return (RespOfGetExpressRouteInfo) result.result;
        }
        // A fresh instance starts cleared, so the result holds only what this stream supplies.
        return new RespOfGetExpressRouteInfo().mergeFrom(input);
    }
}
