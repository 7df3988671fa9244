/*
 * Holds a request with two optional strings, couponId as field 1 and productId as field 2, and
 * converts it to and from the protobuf nano wire format. The string setters reject null and set
 * bit 1 or bit 2 of bitField0_. writeTo and computeSerializedSize include only the strings whose
 * bit is set, and mergeFrom sets each string together with its bit. The parse, merge, size and
 * write methods, and both string setters, first call PatchProxy.proxy and return its result when
 * isSupported is true.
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

public final class ReqOfGetPrepayInfo extends MessageNano {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Shared zero-length array, created on first use by emptyArray.
   */
  private static volatile ReqOfGetPrepayInfo[] _emptyArray;
  private String couponId;
  private String productId;
  private int bitField0_;

  public ReqOfGetPrepayInfo() {
    this.clear();
  }

  public static ReqOfGetPrepayInfo[] emptyArray() {
    // Double-checked locking: the volatile field makes the unlocked check see a complete array,
    // and the second check under the lock stops a duplicate creation.
    if (_emptyArray == null) {
      synchronized (InternalNano.c) {
        if (_emptyArray == null) {
          _emptyArray = new ReqOfGetPrepayInfo[0];
        }
      }
    }
    return _emptyArray;
  }

  public static ReqOfGetPrepayInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18532);
    if (result.isSupported) {
      return (ReqOfGetPrepayInfo) result.result;
    } else {
      // Decodes into a fresh instance, so an absent couponId or productId stays "" with its
      // presence bit clear.
      return (ReqOfGetPrepayInfo) MessageNano.mergeFrom(new ReqOfGetPrepayInfo(), data);
    }
  }

  public static ReqOfGetPrepayInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18531);
    return result.isSupported ? (ReqOfGetPrepayInfo) result.result : (new ReqOfGetPrepayInfo()).mergeFrom(input);
  }

  public String getCouponId() {
    return this.couponId;
  }

  public ReqOfGetPrepayInfo setCouponId(String couponId) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{couponId}, this, changeQuickRedirect, false, 18530);
    if (result.isSupported) {
      return (ReqOfGetPrepayInfo) result.result;
    } else if (couponId == null) {
      throw new NullPointerException();
    } else {
      this.couponId = couponId;
      // Setting "" still marks couponId present, so an empty string is written, unlike a couponId
      // that was never set.
      this.bitField0_ |= 1;
      return this;
    }
  }

  public boolean hasCouponId() {
    return (this.bitField0_ & 1) != 0;
  }

  public ReqOfGetPrepayInfo clearCouponId() {
    // Resets to "" rather than null and clears only bit 1 (-2 keeps every other bit).
    this.couponId = "";
    this.bitField0_ &= -2;
    return this;
  }

  public String getProductId() {
    return this.productId;
  }

  public ReqOfGetPrepayInfo setProductId(String productId) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{productId}, this, changeQuickRedirect, false, 18527);
    if (result.isSupported) {
      return (ReqOfGetPrepayInfo) result.result;
    } else if (productId == null) {
      throw new NullPointerException();
    } else {
      this.productId = productId;
      this.bitField0_ |= 2;
      return this;
    }
  }

  public boolean hasProductId() {
    return (this.bitField0_ & 2) != 0;
  }

  public ReqOfGetPrepayInfo clearProductId() {
    this.productId = "";
    // -3 clears only bit 2; with bitField0_ = 3 the result is 1, so couponId stays present.
    this.bitField0_ &= -3;
    return this;
  }

  public ReqOfGetPrepayInfo clear() {
    this.bitField0_ = 0;
    this.couponId = "";
    this.productId = "";
    // -1 marks the cached size as not computed, so a size from before the reset is not reused.
    this.cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18528).isSupported) {
      return;
    } else {
      if ((this.bitField0_ & 1) != 0) {
        // couponId (field 1) is written before productId (field 2), each only when its bit is set.
        output.a(1, this.couponId);
      }

      if ((this.bitField0_ & 2) != 0) {
        output.a(2, this.productId);
      }

      super.writeTo(output);
    }
  }

  @Override
  public int computeSerializedSize() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18529);
    if (result.isSupported) {
      return (Integer) result.result;
    } else {
      int size = super.computeSerializedSize();
      if ((this.bitField0_ & 1) != 0) {
        // Adds each string's size under the same bit tests writeTo uses; the two methods must
        // agree field by field.
        size += CodedOutputByteBufferNano.b(1, this.couponId);
      }

      if ((this.bitField0_ & 2) != 0) {
        size += CodedOutputByteBufferNano.b(2, this.productId);
      }

      return size;
    }
  }

  @Override
  public ReqOfGetPrepayInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18526);
    if (result.isSupported) {
      return (ReqOfGetPrepayInfo) result.result;
    } else {
      while (true) {
        int tag = input.a();
        switch (tag) {
          case 0:
            return this;
          case 10:
            // 10 is (1 << 3) | 2: field 1 with length-delimited wire type, the type protobuf uses
            // for strings. Fields missing from input keep their earlier values.
            this.couponId = input.k();
            this.bitField0_ |= 1;
            break;
          case 18:
            // 18 is (2 << 3) | 2: field 2, length-delimited. A repeated productId overwrites the
            // earlier one.
            this.productId = input.k();
            this.bitField0_ |= 2;
            break;
          default:
            // Any other tag goes to WireFormatNano.a. A false result ends parsing and returns the message as
            // read so far.
            if (!WireFormatNano.a(input, tag)) {
              return this;
            }
        }
      }
    }
  }
}
