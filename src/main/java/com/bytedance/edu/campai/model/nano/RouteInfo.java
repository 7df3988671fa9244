/*
 * Carries one route step as two optional strings and moves it to and from the wire. Each setter,
 * each clearer and mergeFrom keep a string and its bit in bitField0_ together. writeTo and
 * computeSerializedSize both skip a string whose bit is clear, so an unset field and one cleared
 * back to "" both produce no bytes.
 */
package com.bytedance.edu.campai.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * One step of a parcel's route: the time text (1) and what happened (2). Both record presence in
 * bitField0_.
 */
public final class RouteInfo extends MessageNano {
    private static volatile RouteInfo[] _emptyArray;
    private int bitField0_;
    private String routeTime_;
    private String routeDesc_;

    public static RouteInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RouteInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getRouteTime() {
        return this.routeTime_;
    }

    public RouteInfo setRouteTime(String value) {
        // Rejecting null keeps routeTime_ non-null for getRouteTime and writeString; an explicit
        // "" still marks it present.
        if (value == null) {
            throw new NullPointerException();
        }
        this.routeTime_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasRouteTime() {
        return (this.bitField0_ & 1) != 0;
    }

    public RouteInfo clearRouteTime() {
        this.routeTime_ = "";
        // -2 is ~1, so the description bit 2 survives.
        this.bitField0_ &= -2;
        return this;
    }

    public String getRouteDesc() {
        return this.routeDesc_;
    }

    public RouteInfo setRouteDesc(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.routeDesc_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasRouteDesc() {
        return (this.bitField0_ & 2) != 0;
    }

    public RouteInfo clearRouteDesc() {
        this.routeDesc_ = "";
        // -3 is ~2: only the description bit is cleared.
        this.bitField0_ &= -3;
        return this;
    }

    public RouteInfo() {
        clear();
    }

    public RouteInfo clear() {
        this.bitField0_ = 0;
        this.routeTime_ = "";
        this.routeDesc_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.routeTime_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.routeDesc_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // Counts the tag, the length varint and the UTF-8 bytes: a three-letter ASCII string
            // costs 1 + 1 + 3 = 5 bytes, and characters outside ASCII take more than one byte
            // each.
            size += CodedOutputByteBufferNano.computeStringSize(1, this.routeTime_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.routeDesc_);
        }
        return size;
    }

    @Override
    public RouteInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // 10 and 18 are fields 1 and 2, both length-delimited (wire type 2).
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.routeTime_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    // A repeated field 2 on the wire replaces the earlier value rather than being
                    // joined to it.
                    this.routeDesc_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                default:
                    // Other tags are skipped and parsing continues; a false result ends the
                    // message, keeping the fields read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static RouteInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Starts from a new instance, so both bits begin clear and only the fields found in data
        // are marked present.
        return MessageNano.mergeFrom(new RouteInfo(), data);
    }

    public static RouteInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RouteInfo().mergeFrom(input);
    }
}
