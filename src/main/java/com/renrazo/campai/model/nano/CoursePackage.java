/*
 * Holds a protobuf-nano message with a package name (field 1), a repeated list of UnitInfo entries
 * (field 2) and a current unit index (field 3), and converts it to and from the wire format.
 * Presence of the two scalar fields is tracked by bits in bitField0_. Setters raise those bits,
 * clear methods drop them, and writeTo and computeSerializedSize read them to decide what to emit.
 * Units are emitted whenever the array is non-null and non-empty. mergeFrom adds to the existing
 * state rather than replacing it, so both parseFrom methods start from a new instance. Most
 * methods first ask PatchProxy and, when it reports the call as supported, return its result
 * instead of running their own body.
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

public final class CoursePackage extends MessageNano {
    /**
     * Shared zero-length array handed out by emptyArray; it is volatile so that a thread seeing it
     * non-null also sees a fully built array.
     */
    private static volatile CoursePackage[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 marks packageName_ as set and 2 marks currentUnitIdx_; units has no bit,
     * and its presence is judged from the array itself.
     */
    private int bitField0_;
    private int currentUnitIdx_;
    private String packageName_;
    public UnitInfo[] units;

    /**
     * Double-checked locking: the unsynchronized read keeps the common path lock-free, and the
     * second check under the lock stops two racing threads from each creating an array.
     */
    public static CoursePackage[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new CoursePackage[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getPackageName() {
        return this.packageName_;
    }

    public CoursePackage setPackageName(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 17951);
        if (proxy.isSupported) {
            return (CoursePackage) proxy.result;
        }
        // Rejects null before any state changes, so packageName_ never receives null through this
        // setter and the presence bit is raised only after the check passes.
        if (value == null) {
            throw new NullPointerException();
        }
        this.packageName_ = value;
        this.bitField0_ = 1 | this.bitField0_;
        return this;
    }

    public boolean hasPackageName() {
        return (this.bitField0_ & 1) != 0;
    }

    public CoursePackage clearPackageName() {
        this.packageName_ = "";
        // -2 is all ones except bit 0, so only the packageName bit drops; for example, bitField0_
        // 3 becomes 2 and currentUnitIdx stays marked present.
        this.bitField0_ &= -2;
        return this;
    }

    public int getCurrentUnitIdx() {
        return this.currentUnitIdx_;
    }

    public CoursePackage setCurrentUnitIdx(int value) {
        this.currentUnitIdx_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasCurrentUnitIdx() {
        return (this.bitField0_ & 2) != 0;
    }

    public CoursePackage clearCurrentUnitIdx() {
        this.currentUnitIdx_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public CoursePackage() {
        clear();
    }

    public CoursePackage clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17952);
        if (proxy.isSupported) {
            return (CoursePackage) proxy.result;
        }
        // Resets every field and every presence bit; because the constructor calls this, a new
        // instance starts with no fields marked present and units set to the shared empty array.
        this.bitField0_ = 0;
        this.packageName_ = "";
        this.units = UnitInfo.emptyArray();
        this.currentUnitIdx_ = 0;
        // -1 marks the cached size as unknown, so it is computed again after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 17953);
        if (!proxy.isSupported) {
            // Fields are written in field-number order: 1, then each unit as its own field 2
            // entry, then 3, then super.writeTo; null slots in units are skipped.
            if ((this.bitField0_ & 1) != 0) {
                output.a(1, this.packageName_);
            }
            if (this.units != null && this.units.length > 0) {
                for (int i = 0; i < this.units.length; i++) {
                    UnitInfo element = this.units[i];
                    if (element != null) {
                        output.b(2, element);
                    }
                }
            }
            if ((this.bitField0_ & 2) != 0) {
                output.a(3, this.currentUnitIdx_);
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17954);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int result;
        // Must mirror writeTo field for field, with the same presence tests and null-slot skips,
        // or the computed size will not match the bytes written.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.b(1, this.packageName_);
        }
        if (this.units != null && this.units.length > 0) {
            for (int index = 0; index < this.units.length; index++) {
                UnitInfo element = this.units[index];
                if (element != null) {
                    size += CodedOutputByteBufferNano.d(2, element);
                }
            }
        }
        if ((this.bitField0_ & 2) != 0) {
            result = size + CodedOutputByteBufferNano.g(3, this.currentUnitIdx_);
        } else {
            result = size;
        }
        return result;
    }

    @Override
    public CoursePackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 17955);
        if (proxy.isSupported) {
            return (CoursePackage) proxy.result;
        }
        while (true) {
            // Tag values follow protobuf's (field number << 3) | wire type: 10 is field 1
            // length-delimited, 18 is field 2 length-delimited, and 24 is field 3 varint; 0 ends
            // the loop and returns the message.
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                this.packageName_ = input.k();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                // Repeated field: grow the array and read the following elements with the same tag
                int arrayLength = WireFormatNano.b(input, 18);
                // New elements are appended after any existing units; for example, 2 existing
                // units and arrayLength 3 give a length-5 array, with indices 0-1 copied and 2-4
                // read.
                UnitInfo[] newArray = new UnitInfo[(arrayLength + (this.units == null ? 0 : this.units.length))];
                if (this.units != null) {
                    System.arraycopy(this.units, 0, newArray, 0, this.units.length);
                }
                int i = this.units == null ? 0 : this.units.length;
                // Fills each new slot except the last, calling input.a() between elements; the
                // last slot is filled after the loop without that call, so the next input.a() call
                // is the outer loop's. With indices 2-4, the loop reads 2 and 3, and index 4 is
                // read below.
                while (true) {
                    int index = i;
                    if (index >= newArray.length - 1) {
                        break;
                    }
                    newArray[index] = new UnitInfo();
                    input.a(newArray[index]);
                    input.a();
                    i = index + 1;
                }
                newArray[newArray.length - 1] = new UnitInfo();
                input.a(newArray[newArray.length - 1]);
                this.units = newArray;
            } else if (tag == 24) {
                this.currentUnitIdx_ = input.g();
                this.bitField0_ |= 2;
            } else if (!WireFormatNano.a(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Parses a whole byte array into a new instance through MessageNano.mergeFrom, unless
     * PatchProxy supplies the result.
     */
    public static CoursePackage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 17957);
        return proxy.isSupported ? (CoursePackage) proxy.result : MessageNano.mergeFrom(new CoursePackage(), data);
    }

    /**
     * Reads from an existing stream into a new instance, so no earlier state is merged in.
     */
    public static CoursePackage parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 17956);
        return proxy.isSupported ? (CoursePackage) proxy.result : new CoursePackage().mergeFrom(input);
    }
}
