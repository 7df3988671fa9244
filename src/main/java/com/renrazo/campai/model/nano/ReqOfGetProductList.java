/*
 * Holds a request message with six optional fields, five ints and one string, and converts it to
 * and from the protocol buffer wire format through the MessageNano base. Each field has get, set,
 * has and clear methods, and bitField0_ records which fields have been set, with one bit per field
 * from 1 (platform) up to 32 (packageSaleType). writeTo and computeSerializedSize include only
 * fields whose bit is on, so they must test the same bits. mergeFrom reads tags until it reaches
 * tag 0, and it accepts each of the five int fields only for its listed values. Several methods
 * first call PatchProxy.proxy and return its result instead when it reports isSupported.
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

public final class ReqOfGetProductList extends MessageNano {
  /**
   * Shared zero-length array, created on the first call to emptyArray and reused after that.
   */
  private static volatile ReqOfGetProductList[] _emptyArray;
  /**
   * Passed to every PatchProxy.proxy call in this class; the code shown here only reads it and
   * never assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Presence bits are 1 platform, 2 lessonType, 4 grade, 8 queryType, 16 productIdsStr and 32
   * packageSaleType, so a 0 that was explicitly set is still written while an unset 0 is not.
   */
  private int bitField0_;
  private int grade_;
  private int lessonType_;
  private int packageSaleType_;
  private int platform_;
  private String productIdsStr_;
  private int queryType_;

  public static ReqOfGetProductList[] emptyArray() {
    // Double-checked locking: the volatile read skips the lock once the array exists, and the
    // second check inside the lock stops two racing first callers from each creating an array.
    if (_emptyArray == null) {
      synchronized (InternalNano.c) {
        if (_emptyArray == null) {
          _emptyArray = new ReqOfGetProductList[0];
        }
      }
    }
    return _emptyArray;
  }

  public ReqOfGetProductList() {
    // Every instance starts in the cleared state, with all bits off, ints at 0, the string empty
    // and the size cache marked unknown.
    clear();
  }

  public int getPlatform() {
    return this.platform_;
  }

  public ReqOfGetProductList setPlatform(int value) {
    this.platform_ = value;
    // Setting marks the field present even for 0, so setPlatform(0) makes hasPlatform true and
    // writeTo emits field 1.
    bitField0_ |= 1;
    return this;
  }

  public boolean hasPlatform() {
    return (bitField0_ & 1) != 0;
  }

  public ReqOfGetProductList clearPlatform() {
    platform_ = 0;
    bitField0_ = (bitField0_ & ~1);
    return this;
  }

  public int getLessonType() {
    return this.lessonType_;
  }

  public ReqOfGetProductList setLessonType(int value) {
    this.lessonType_ = value;
    bitField0_ |= 2;
    return this;
  }

  public boolean hasLessonType() {
    return (bitField0_ & 2) != 0;
  }

  public ReqOfGetProductList clearLessonType() {
    lessonType_ = 0;
    bitField0_ = (bitField0_ & ~2);
    return this;
  }

  public int getGrade() {
    return grade_;
  }

  public ReqOfGetProductList setGrade(int grade_) {
    this.grade_ = grade_;
    this.bitField0_ |= 4;
    return this;
  }

  public boolean hasGrade() {
    return (this.bitField0_ & 4) != 0;
  }

  public ReqOfGetProductList clearGrade() {
    this.grade_ = 0;
    // -5 is ~4 in two's complement, so this clears only the grade bit; -9, -17 and -33 below do
    // the same for bits 8, 16 and 32.
    this.bitField0_ &= -5;
    return this;
  }

  public int getQueryType() {
    return this.queryType_;
  }

  public ReqOfGetProductList setQueryType(int value) {
    this.queryType_ = value;
    this.bitField0_ |= 8;
    return this;
  }

  public boolean hasQueryType() {
    return (this.bitField0_ & 8) != 0;
  }

  public ReqOfGetProductList clearQueryType() {
    this.queryType_ = 0;
    this.bitField0_ &= -9;
    return this;
  }

  public String getProductIdsStr() {
    return this.productIdsStr_;
  }

  public ReqOfGetProductList setProductIdsStr(String value) {
    // When PatchProxy reports isSupported, its result replaces the whole method, including the
    // null check below.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18540);
    if (proxy.isSupported) {
      return (ReqOfGetProductList) proxy.result;
    }
    if (value != null) {
      this.productIdsStr_ = value;
      this.bitField0_ |= 16;
      return this;
    }
    // Null is rejected rather than stored, and the field and its bit are left as they were.
    throw new NullPointerException();
  }

  public boolean hasProductIdsStr() {
    return (this.bitField0_ & 16) != 0;
  }

  public ReqOfGetProductList clearProductIdsStr() {
    this.productIdsStr_ = "";
    this.bitField0_ &= -17;
    return this;
  }

  public int getPackageSaleType() {
    return this.packageSaleType_;
  }

  public ReqOfGetProductList setPackageSaleType(int value) {
    this.packageSaleType_ = value;
    this.bitField0_ |= 32;
    return this;
  }

  public boolean hasPackageSaleType() {
    return (this.bitField0_ & 32) != 0;
  }

  public ReqOfGetProductList clearPackageSaleType() {
    this.packageSaleType_ = 0;
    this.bitField0_ &= -33;
    return this;
  }

  public ReqOfGetProductList clear() {
    this.bitField0_ = 0;
    this.platform_ = 0;
    this.lessonType_ = 0;
    this.grade_ = 0;
    this.queryType_ = 0;
    this.productIdsStr_ = "";
    this.packageSaleType_ = 0;
    // -1 marks the cached serialized size as unknown, so the size is recomputed after the reset.
    this.cachedSize = -1;
    return this;
  }

  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18538).isSupported) {
      return;
    }
    // Fields are emitted in ascending field number, 1 through 6, each only when its presence bit
    // is set, and these field numbers must match the tags that mergeFrom checks.
    int i = this.bitField0_;
    if ((i & 1) != 0) {
      output.a(1, this.platform_);
    }
    if ((this.bitField0_ & 2) != 0) {
      output.a(2, this.lessonType_);
    }
    if ((this.bitField0_ & 4) != 0) {
      output.a(3, this.grade_);
    }
    if ((this.bitField0_ & 8) != 0) {
      output.a(4, this.queryType_);
    }
    if ((this.bitField0_ & 16) != 0) {
      output.a(5, this.productIdsStr_);
    }
    if ((this.bitField0_ & 32) != 0) {
      output.a(6, this.packageSaleType_);
    }
    // The base writeTo runs last, after every field of this message.
    super.writeTo(output);
  }

  public int computeSerializedSize() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18539);
    if (proxy.isSupported) {
      return ((Integer) proxy.result).intValue();
    }
    // Starts from the base size and adds one term per set field; these conditions mirror writeTo,
    // so a field added to one method must be added to the other or the size will not match the
    // bytes written.
    int size = super.computeSerializedSize();
    if ((this.bitField0_ & 1) != 0) {
      size += CodedOutputByteBufferNano.g(1, this.platform_);
    }
    if ((this.bitField0_ & 2) != 0) {
      size += CodedOutputByteBufferNano.g(2, this.lessonType_);
    }
    if ((this.bitField0_ & 4) != 0) {
      size += CodedOutputByteBufferNano.g(3, this.grade_);
    }
    if ((this.bitField0_ & 8) != 0) {
      size += CodedOutputByteBufferNano.g(4, this.queryType_);
    }
    if ((this.bitField0_ & 16) != 0) {
      size += CodedOutputByteBufferNano.b(5, this.productIdsStr_);
    }
    if ((this.bitField0_ & 32) != 0) {
      // The last field returns directly, and an unset packageSaleType falls through to the same
      // total without that term.
      return size + CodedOutputByteBufferNano.g(6, this.packageSaleType_);
    }
    return size;
  }

  public ReqOfGetProductList mergeFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18541);
    if (proxy.isSupported) {
      return (ReqOfGetProductList) proxy.result;
    }
    while (true) {
      // Each tag is the field number shifted left by 3 with the wire type in the low bits, for
      // example 24 = 3 << 3 | 0 for grade and 42 = 5 << 3 | 2 for productIdsStr.
      int tag = input.a();
      if (tag != 0) {
        if (tag == 8) {
          int value = input.g();
          // Only the listed values are accepted and any other value is dropped with the field and
          // its bit unchanged; for example, platform 3 is not listed, so the earlier platform, or
          // the cleared 0, stays.
          switch (value) {
            case 0:
            case 1:
            case 2:
            case 4:
            case 5:
            case 6:
              this.platform_ = value;
              this.bitField0_ |= 1;
              break;
          }
        } else if (tag == 16) {
          int value = input.g();
          switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
              this.lessonType_ = value;
              this.bitField0_ |= 2;
              break;
          }
        } else if (tag == 24) {
          int value = input.g();
          switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
              this.grade_ = value;
              this.bitField0_ |= 4;
              break;
          }
        } else if (tag == 32) {
          int value = input.g();
          switch (value) {
            case 0:
            case 1:
              this.queryType_ = value;
              this.bitField0_ |= 8;
              break;
          }
        } else if (tag == 42) {
          // The string field has no value filter, and a repeated field 5 overwrites the earlier
          // string.
          this.productIdsStr_ = input.k();
          this.bitField0_ |= 16;
        } else if (tag == 48) {
          int value = input.g();
          switch (value) {
            case 0:
            case 1:
            case 2:
              this.packageSaleType_ = value;
              this.bitField0_ |= 32;
              break;
          }
        } else if (!WireFormatNano.a(input, tag)) {
          return this;
        }
      } else {
        return this;
      }
    }
  }

  public static ReqOfGetProductList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18543);
    if (proxy.isSupported) {
      return (ReqOfGetProductList) proxy.result;
    }
    // Parses into a fresh, cleared instance, so fields absent from data keep their defaults and
    // their has methods return false.
    return (ReqOfGetProductList) MessageNano.mergeFrom(new ReqOfGetProductList(), data);
  }

  public static ReqOfGetProductList parseFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18542);
    if (proxy.isSupported) {
      return (ReqOfGetProductList) proxy.result;
    }
    // Reads from the stream's current position until tag 0 or an early return inside mergeFrom.
    return new ReqOfGetProductList().mergeFrom(input);
  }
}
