/*
 * Holds a message with one optional long at field 1 and converts it to and from the nano protobuf
 * wire format. Bit 0 of bitField0_ records whether the value is present. setClassDayTs, and
 * mergeFrom on tag 8, set that bit; clearClassDayTs and clear reset it. writeTo emits field 1 only
 * when the bit is set, and computeSerializedSize adds its size under the same test. The parseFrom
 * methods run mergeFrom on a newly constructed, cleared instance.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class HaveClassDay extends com.google.protobuf.nano.MessageNano {
  private static volatile HaveClassDay[] _emptyArray;
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * getClassDayTs returns 0 both when the value is unset and when 0 was set; only hasClassDayTs
   * tells the two apart.
   */
  private long classDayTs_;
  private int bitField0_;

  public static HaveClassDay[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (com.google.protobuf.nano.InternalNano.c) {
        if (_emptyArray == null) {
          _emptyArray = new HaveClassDay[0];
        }
      }
    }
    return _emptyArray;
  }

  public long getClassDayTs() {
    return classDayTs_;
  }

  /**
   * Any long is accepted, including 0 and negative values; each call sets the presence bit.
   */
  public HaveClassDay setClassDayTs(long value) {
    this.classDayTs_ = value;
    this.bitField0_ |= 1;
    return this;
  }

  public boolean hasClassDayTs() {
    return (this.bitField0_ & 1) != 0;
  }

  public HaveClassDay clearClassDayTs() {
    this.classDayTs_ = 0L;
    // -2 clears only bit 0; for example, 1 & -2 = 0.
    this.bitField0_ &= -2;
    return this;
  }

  public HaveClassDay() {
    this.clear();
  }

  public HaveClassDay clear() {
    this.bitField0_ = 0;
    this.classDayTs_ = 0L;
    // -1 drops any size cached for earlier content.
    this.cachedSize = -1;
    return this;
  }

  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18058).isSupported) {
      return;
    }

    // An explicit setClassDayTs(0) is still written, since only the bit is tested.
    if ((this.bitField0_ & 1) != 0) {
      output.b(1, this.classDayTs_);
    }

    super.writeTo(output);
  }

  public int computeSerializedSize() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18059);
    if (result.isSupported) {
      return (Integer) result.result;
    } else {
      int size = super.computeSerializedSize();
      // Guarded like writeTo, so the computed size covers exactly what is written.
      if ((this.bitField0_ & 1) != 0) {
        size += CodedOutputByteBufferNano.g(1, this.classDayTs_);
      }

      return size;
    }
  }

  public HaveClassDay mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18061);
    if (result.isSupported) {
      return (HaveClassDay) result.result;
    } else {
      while (true) {
        int tag = input.a();
        switch (tag) {
          case 0:
            return this;
          // 8 is field 1 with wire type 0 (1 << 3 | 0); a later field-1 entry overwrites an
          // earlier one.
          case 8:
            this.classDayTs_ = input.f();
            this.bitField0_ |= 1;
            break;
          default:
            // Tags other than 8 go to WireFormatNano.a. Parsing ends when it returns false or when tag 0 is
            // read.
            if (!WireFormatNano.a(input, tag)) {
              return this;
            }
        }
      }
    }
  }

  public static HaveClassDay parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18060);
    // Starts from a new instance, so the result holds only what data contains.
    return result.isSupported ? (HaveClassDay) result.result : (HaveClassDay) com.google.protobuf.nano.MessageNano.mergeFrom(new HaveClassDay(), data);
  }

  public static HaveClassDay parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18062);
    return result.isSupported ? (HaveClassDay) result.result : (new HaveClassDay()).mergeFrom(input);
  }
}
