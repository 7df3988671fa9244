/*
 * Carries a request with one optional int, rewardProductType_, and converts it to and from the
 * protocol buffer wire format through MessageNano. Bit 1 of bitField0_ marks the field as set, and
 * writeTo and computeSerializedSize include field 1 only when that bit is on. mergeFrom reads tags
 * until tag 0 and keeps the int only when it is 0, 1 or 2. Several methods first call
 * PatchProxy.proxy and return its result instead when it reports isSupported.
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

public final class ReqOfGetRewardProductList extends MessageNano {
  private static volatile ReqOfGetRewardProductList[] _emptyArray;
  public static ChangeQuickRedirect changeQuickRedirect;
  private int bitField0_;
  /**
   * Holds a value even when the field is unset, so whether it will be written depends on
   * hasRewardProductType and not on a nonzero value.
   */
  private int rewardProductType_;

  /**
   * Double-checked locking on a volatile field, so the shared empty array is created at most once
   * even with racing first callers.
   */
  public static ReqOfGetRewardProductList[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.c) {
        if (_emptyArray == null) {
          _emptyArray = new ReqOfGetRewardProductList[0];
        }
      }
    }
    return _emptyArray;
  }

  public ReqOfGetRewardProductList() {
    clear();
  }

  public int getRewardProductType() {
    return this.rewardProductType_;
  }

  public ReqOfGetRewardProductList setRewardProductType(int value) {
    this.rewardProductType_ = value;
    // Marks the field present even for 0, so setRewardProductType(0) still writes field 1.
    this.bitField0_ |= 1;
    return this;
  }

  public boolean hasRewardProductType() {
    return (this.bitField0_ & 1) != 0;
  }

  public ReqOfGetRewardProductList clearRewardProductType() {
    this.rewardProductType_ = 0;
    // -2 is ~1 in two's complement, so only bit 1 is cleared.
    this.bitField0_ &= -2;
    return this;
  }

  public ReqOfGetRewardProductList clear() {
    this.bitField0_ = 0;
    this.rewardProductType_ = 0;
    // -1 marks the cached size as unknown so that it is recomputed after the reset.
    this.cachedSize = -1;
    return this;
  }

  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18550).isSupported) {
      return;
    }
    int i = this.bitField0_;
    if ((i & 1) != 0) {
      output.a(1, this.rewardProductType_);
    }
    // The base writeTo runs after field 1.
    super.writeTo(output);
  }

  public int computeSerializedSize() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18551);
    if (proxy.isSupported) {
      return ((Integer) proxy.result).intValue();
    }
    int size = super.computeSerializedSize();
    // Tests the same bit as writeTo, which keeps the computed size equal to the bytes written.
    if ((this.bitField0_ & 1) != 0) {
      return size + CodedOutputByteBufferNano.g(1, this.rewardProductType_);
    }
    return size;
  }

  public ReqOfGetRewardProductList mergeFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18553);
    if (proxy.isSupported) {
      return (ReqOfGetRewardProductList) proxy.result;
    }
    while (true) {
      int tag = input.a();
      if (tag != 0) {
        // Tag 8 is field 1 (1 << 3 | 0) as a varint. Any other nonzero tag is passed to WireFormatNano.a, and a
        // false result returns early.
        if (tag != 8) {
          if (!WireFormatNano.a(input, tag)) {
            return this;
          }
        } else {
          int value = input.g();
          // Values other than 0, 1 and 2 are ignored; with an input value of 5, the field keeps
          // its earlier value and this tag does not set its bit.
          switch (value) {
            case 0:
            case 1:
            case 2:
              this.rewardProductType_ = value;
              this.bitField0_ |= 1;
              break;
          }
        }
      } else {
        return this;
      }
    }
  }

  public static ReqOfGetRewardProductList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18552);
    if (proxy.isSupported) {
      return (ReqOfGetRewardProductList) proxy.result;
    }
    // Parses into a fresh, cleared instance, so an absent field 1 leaves hasRewardProductType
    // false and the value 0.
    return (ReqOfGetRewardProductList) MessageNano.mergeFrom(new ReqOfGetRewardProductList(), data);
  }

  public static ReqOfGetRewardProductList parseFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18554);
    if (proxy.isSupported) {
      return (ReqOfGetRewardProductList) proxy.result;
    }
    // Reads from the stream's current position until tag 0 or an early return inside mergeFrom.
    return new ReqOfGetRewardProductList().mergeFrom(input);
  }
}
