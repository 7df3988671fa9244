/*
 * Holds two optional fields, an int level and a string level name, and converts them to and from
 * the protobuf nano wire format. Each field has a presence bit in bitField0_, which the setters
 * set and the clear methods reset. writeTo and computeSerializedSize emit a field only when its
 * bit is set, and mergeFrom sets the bit when it reads the field. Every public method except the
 * plain accessors first asks PatchProxy whether it will handle the call. If it will, the proxied
 * result is returned and the body is skipped.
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

public final class StudyAbilityModelV2 extends MessageNano {
    /**
     * A single zero-length array shared by all callers, created on first use. The volatile field
     * and the second null check under InternalNano.LAZY_INIT_LOCK mean only one instance is ever
     * published.
     */
    private static volatile StudyAbilityModelV2[] _emptyArray;
    /**
     * Every proxied method passes this to PatchProxy, together with its own numeric id; nothing in
     * this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static StudyAbilityModelV2[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StudyAbilityModelV2[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Bit 1 marks level_ as present and bit 2 marks levelName_. A field whose bit is set is
     * written even when it holds its default, for example level 0 after setLevel(0).
     */
    private int bitField0_;
    private int level_;
    public int getLevel() {
        return level_;
    }

    /**
     * Stores any int without checking it against the values mergeFrom accepts, and marks the field
     * present.
     */
    public StudyAbilityModelV2 setLevel(int value_) {
        level_ = value_;
        bitField0_ |= 1;
        return this;
    }

    public boolean hasLevel() {
        return (bitField0_ & 1) != 0;
    }

    /**
     * Resetting to 0 and clearing bit 1 makes writeTo and computeSerializedSize skip field 1.
     */
    public StudyAbilityModelV2 clearLevel() {
        level_ = 0;
        bitField0_ &= ~1;
        return this;
    }
    private String levelName_;
    public String getLevelName() {
        return levelName_;
    }

    /**
     * Null is rejected before either the field or bit 2 changes, so a failed call leaves the
     * message as it was.
     */
    public StudyAbilityModelV2 setLevelName(String value_) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] {value_}, this, changeQuickRedirect, false, 20784);
        if (proxy.isSupported) {
            return (StudyAbilityModelV2) proxy.result;
        }
        if (value_== null) {
            throw new NullPointerException();
        }
        levelName_ = value_;
        bitField0_ |= 2;
        return this;
    }

    public boolean hasLevelName() {
        return (bitField0_ & 2) != 0;
    }

    /**
     * Clears to the empty string rather than null, so getLevelName keeps returning a non-null
     * value.
     */
    public StudyAbilityModelV2 clearLevelName() {
        levelName_ = "";
        bitField0_ &= ~2;
        return this;
    }    public StudyAbilityModelV2() {
        // The constructor starts from the same defaults and cleared bits that clear() sets.
        clear();
    }

    public StudyAbilityModelV2 clear() {
        bitField0_ = 0;
        level_ = 0;
        levelName_ = "";
        // Minus one marks the cached size from MessageNano as stale, so the next size query
        // recomputes it.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // When a patch handles writeTo, nothing below runs and no bytes are written here.
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20779).isSupported) {
            return;
        }
        // Fields are written in ascending field-number order, 1 and then 2, and only when their
        // presence bits are set.
        if ((bitField0_ & 1) != 0) {
            output.a(1, level_);
        }
        if ((bitField0_ & 2) != 0) {
            output.writeString(2, levelName_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20781);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // Starts from the base class size; the per-field checks below must match writeTo exactly,
        // or the computed length will not match the written bytes.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, level_);
        }
        if ((bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, levelName_);
        }
        return size;
    }

    @Override
    public StudyAbilityModelV2 mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20783);
        if (proxy.isSupported) {
            return (StudyAbilityModelV2) proxy.result;
        }
        // Reads one tag per pass until a zero tag or an unhandled end condition returns the
        // message; fields merge into the current values rather than replacing the whole message.
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 with wire type 0, a varint: (1 << 3) | 0 = 8.
                case 8: {
                    int value = input.g();
                    // Values outside the known level set are ignored
                    switch (value) {
                        case 0:
                        case 100000:
                        case 100100:
                        case 100200:
                        case 100300:
                        case 200000:
                        case 200100:
                        case 200200:
                        case 200300:
                        case 300000:
                        case 300100:
                        case 300200:
                        case 300300:
                        case 1000000:
                        case 2000000:
                        case 3000000:
                        case 4000000:
                        case 5000000:
                        case 6000000:
                        case 7000000:
                        case 8000000:
                        case 9000000:
                        case 10000000:
                        case 11000000:
                        case 12000000:
                        case 13000000:
                        case 14000000:
                        case 15000000:
                        case 16000000:
                        case 17000000:
                        case 18000000:
                        case 19000000:
                        case 20000000:
                        case 21000000:
                        case 22000000:
                        case 23000000:
                        case 24000000:
                        case 25000000:
                        case 26000000:
                        case 99999999:
                        case 100000001:
                            // For a matched value such as 100200, the value is stored and bit 1 is
                            // set. An unmatched value such as 5 leaves both the earlier level_ and
                            // the bit unchanged.
                            level_ = value;
                            bitField0_ |= 1;
                            break;
                    }
                    break;
                }
                // Tag 18 is field 2 with wire type 2, length-delimited: (2 << 3) | 2 = 18.
                case 18: {
                    levelName_ = input.k();
                    bitField0_ |= 2;
                    break;
                }
                // Any other tag is skipped by WireFormatNano.parseUnknownField; a false result
                // ends parsing and returns what has been read so far.
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Parses a whole byte array into a fresh message through MessageNano.mergeFrom, which reports
     * malformed input as InvalidProtocolBufferNanoException.
     */
    public static StudyAbilityModelV2 parseFrom(
            byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20780);
        if (proxy.isSupported) {
            return (StudyAbilityModelV2) proxy.result;
        }
        return MessageNano.mergeFrom(new StudyAbilityModelV2(), data);
    }

    /**
     * Builds a fresh message and merges from the stream's current position until mergeFrom
     * returns.
     */
    public static StudyAbilityModelV2 parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20782);
        if (proxy.isSupported) {
            return (StudyAbilityModelV2) proxy.result;
        }
        return new StudyAbilityModelV2().mergeFrom(input);
    }
}
