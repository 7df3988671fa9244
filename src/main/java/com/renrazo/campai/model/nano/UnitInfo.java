/*
 * Represents a unit with optional number, name and index fields plus two repeated message lists,
 * lessons and homework, and converts it to and from the protobuf-nano wire format. The three
 * scalar fields track presence through bits in bitField0_. The lists have no bits: whatever
 * non-null elements the arrays hold are what gets written. clear, called from the constructor,
 * points both lists at the shared empty arrays of their element types. mergeFrom appends to
 * existing lists instead of replacing them, and most methods can be redirected through PatchProxy,
 * which returns its result in place of the body.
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

public final class UnitInfo extends MessageNano {
  private static volatile UnitInfo[] _emptyArray;
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Presence mask: bit 1 is unitNum_, 2 is unitName_ and 4 is unitIndex_. Neither array has a bit.
   */
  private int bitField0_;
  private String unitNum_;
  private String unitName_;
  /**
   * Public and reassigned by mergeFrom. A null or empty array means nothing is written for field
   * 3.
   */
  public UserScheduleLesson[] userLessons;
  private int unitIndex_;
  public UserHomework[] homeworkList;

  public static UnitInfo[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.c) {
        // Double-checked creation under InternalNano.c, so concurrent first calls publish a single
        // array.
        if (_emptyArray == null) {
          _emptyArray = new UnitInfo[0];
        }
      }
    }

    return _emptyArray;
  }

  public String getUnitNum() {
    return this.unitNum_;
  }

  public UnitInfo setUnitNum(String value) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19481);
    if (proxyResult.isSupported) {
      return (UnitInfo) proxyResult.result;
    } else if (value == null) {
      throw new NullPointerException();
    } else {
      this.unitNum_ = value;
      this.bitField0_ |= 1;
      return this;
    }
  }

  public boolean hasUnitNum() {
    return (this.bitField0_ & 1) != 0;
  }

  public UnitInfo clearUnitNum() {
    this.unitNum_ = "";
    this.bitField0_ &= ~1;
    return this;
  }

  public String getUnitName() {
    return this.unitName_;
  }

  public UnitInfo setUnitName(String value) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19483);
    if (proxyResult.isSupported) {
      return (UnitInfo) proxyResult.result;
    } else if (value == null) {
      throw new NullPointerException();
    } else {
      this.unitName_ = value;
      this.bitField0_ |= 2;
      return this;
    }
  }

  public boolean hasUnitName() {
    return (this.bitField0_ & 2) != 0;
  }

  public UnitInfo clearUnitName() {
    this.unitName_ = "";
    this.bitField0_ &= ~2;
    return this;
  }

  public int getUnitIndex() {
    return this.unitIndex_;
  }

  /**
   * Sets the bit even for 0, so an explicit zero index is still serialized as field 4.
   */
  public UnitInfo setUnitIndex(int value) {
    this.unitIndex_ = value;
    this.bitField0_ |= 4;
    return this;
  }

  public boolean hasUnitIndex() {
    return (this.bitField0_ & 4) != 0;
  }

  public UnitInfo clearUnitIndex() {
    this.unitIndex_ = 0;
    this.bitField0_ &= ~4;
    return this;
  }

  public UnitInfo() {
    this.clear();
  }

  public UnitInfo clear() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19485);
    if (proxyResult.isSupported) {
      return (UnitInfo) proxyResult.result;
    } else {
      this.bitField0_ = 0;
      this.unitNum_ = "";
      this.unitName_ = "";
      // Shared zero-length arrays have no slots to write into, and mergeFrom builds a new array
      // before adding elements, so the shared instance is not modified.
      this.userLessons = UserScheduleLesson.emptyArray();
      this.unitIndex_ = 0;
      this.homeworkList = UserHomework.emptyArray();
      this.cachedSize = -1;
      return this;
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19479);
    if (proxyResult.isSupported) {
      return;
    }

    if ((this.bitField0_ & 1) != 0) {
      output.a(1, this.unitNum_);
    }

    if ((this.bitField0_ & 2) != 0) {
      output.a(2, this.unitName_);
    }

    UserScheduleLesson msg;
    int i;

    // Each non-null lesson is written as its own field-3 entry in array order. Null elements are
    // skipped, so the entry count can be smaller than the array length.
    if (this.userLessons != null && this.userLessons.length > 0) {
      for (i = 0; i < this.userLessons.length; ++i) {
        msg = this.userLessons[i];
        if (msg != null) {
          output.b(3, msg);
        }
      }
    }

    // The index (field 4) is written between the two lists, keeping ascending field-number order.
    if ((this.bitField0_ & 4) != 0) {
      output.a(4, this.unitIndex_);
    }

    if (this.homeworkList != null && this.homeworkList.length > 0) {
      for (i = 0; i < this.homeworkList.length; ++i) {
        UserHomework msg2 = this.homeworkList[i];
        if (msg2 != null) {
          output.b(5, msg2);
        }
      }
    }

    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19480);
    if (proxyResult.isSupported) {
      return ((Integer) proxyResult.result).intValue();
    } else {
      int size = super.computeSerializedSize();
      if ((this.bitField0_ & 1) != 0) {
        size += CodedOutputByteBufferNano.b(1, this.unitNum_);
      }

      if ((this.bitField0_ & 2) != 0) {
        size += CodedOutputByteBufferNano.b(2, this.unitName_);
      }

      // Mirrors the element loop in writeTo, including the null skip, so the size matches the
      // bytes produced.
      if (this.userLessons != null && this.userLessons.length > 0) {
        for (int i = 0; i < this.userLessons.length; ++i) {
          UserScheduleLesson msg = this.userLessons[i];
          if (msg != null) {
            size += CodedOutputByteBufferNano.d(3, msg);
          }
        }
      }

      if ((this.bitField0_ & 4) != 0) {
        size += CodedOutputByteBufferNano.g(4, this.unitIndex_);
      }

      if (this.homeworkList != null && this.homeworkList.length > 0) {
        for (int i = 0; i < this.homeworkList.length; ++i) {
          UserHomework msg2 = this.homeworkList[i];
          if (msg2 != null) {
            size += CodedOutputByteBufferNano.d(5, msg2);
          }
        }
      }

      return size;
    }
  }

  @Override
  public UnitInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19484);
    if (proxyResult.isSupported) {
      return (UnitInfo) proxyResult.result;
    } else {
      while (true) {
        int tag = input.a();
        // Keys 10 and 18 are fields 1 and 2 length-delimited, 26 and 42 are fields 3 and 5
        // length-delimited, and 32 is field 4 varint. The other listed keys reuse those field
        // numbers with other wire types and, like unknown keys, go to WireFormatNano.a, whose
        // false result ends parsing.
        switch (tag) {
          case 0:
            return this;
          case 8:
          case 12:
          case 14:
          case 16:
          case 20:
          case 22:
          case 24:
          case 28:
          case 30:
          case 34:
          case 36:
          case 38:
          case 40:
          default:
            if (!WireFormatNano.a(input, tag)) {
              return this;
            }
            break;
          case 10:
            this.unitNum_ = input.k();
            this.bitField0_ |= 1;
            break;
          case 18:
            this.unitName_ = input.k();
            this.bitField0_ |= 2;
            break;
          case 26:
            // arrayLength, from WireFormatNano.b, sets how many lessons this case adds. The array
            // grows by that count and existing lessons are copied to the front, so separate
            // field-3 runs accumulate. With 2 existing and arrayLength 3, newArray has 5 slots,
            // the loop fills indices 2 and 3, and the trailing statements fill index 4.
            int arrayLength = WireFormatNano.b(input, 26);
            int i = this.userLessons == null ? 0 : this.userLessons.length;
            UserScheduleLesson[] newArray = new UserScheduleLesson[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.userLessons, 0, newArray, 0, i);
            }

            // input.a() is called between elements but not after the last one, which is filled
            // outside the loop. This keeps the number of new elements equal to arrayLength.
            while (i < newArray.length - 1) {
              newArray[i] = new UserScheduleLesson();
              input.a(newArray[i]);
              input.a();
              ++i;
            }

            newArray[i] = new UserScheduleLesson();
            input.a(newArray[i]);
            this.userLessons = newArray;
            break;
          case 32:
            this.unitIndex_ = input.g();
            this.bitField0_ |= 4;
            break;
          case 42:
            // Same growth and fill pattern as the lesson list, applied to field 5. For example, 0
            // existing and arrayLength 1 skips the loop and fills only index 0.
            int arrayLength2 = WireFormatNano.b(input, 42);
            int i2 = this.homeworkList == null ? 0 : this.homeworkList.length;
            UserHomework[] newArray2 = new UserHomework[i2 + arrayLength2];
            if (i2 != 0) {
              System.arraycopy(this.homeworkList, 0, newArray2, 0, i2);
            }

            while (i2 < newArray2.length - 1) {
              newArray2[i2] = new UserHomework();
              input.a(newArray2[i2]);
              input.a();
              ++i2;
            }

            newArray2[i2] = new UserHomework();
            input.a(newArray2[i2]);
            this.homeworkList = newArray2;
        }
      }
    }
  }

  public static UnitInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, (Object) null, changeQuickRedirect, true, 19486);
    // Merges the byte array into a new instance, so both lists start from the shared empty arrays.
    return proxyResult.isSupported ? (UnitInfo) proxyResult.result : (UnitInfo) MessageNano.mergeFrom(new UnitInfo(), data);
  }

  public static UnitInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, (Object) null, changeQuickRedirect, true, 19482);
    // Stream form of parseFrom, which builds a fresh instance and merges into it.
    return proxyResult.isSupported ? (UnitInfo) proxyResult.result : (new UnitInfo()).mergeFrom(input);
  }
}
