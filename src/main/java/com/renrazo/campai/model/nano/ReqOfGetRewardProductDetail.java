/*
 * Carries a request with a single optional string, rewardProductId_, and converts it to and from
 * the protocol buffer wire format through MessageNano. Bit 1 of bitField0_ records whether the
 * string was set: writeTo and computeSerializedSize include field 1 only when that bit is on, and
 * mergeFrom turns it on when it reads tag 10. setRewardProductId, writeTo, computeSerializedSize,
 * mergeFrom and both parseFrom methods first call PatchProxy.proxy and return its result instead
 * when it reports isSupported.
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

public final class ReqOfGetRewardProductDetail extends MessageNano {
  /**
   * Shared zero-length array, created on first use and then returned by every later call to
   * emptyArray.
   */
  private static volatile ReqOfGetRewardProductDetail[] _emptyArray;
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Only bit 1 is used, and it tracks rewardProductId_.
   */
  private int bitField0_;
  private String rewardProductId_;

  public static ReqOfGetRewardProductDetail[] emptyArray() {
    if (_emptyArray == null) {
      // The second null check inside the lock stops concurrent first callers from replacing each
      // other's array.
      synchronized (InternalNano.c) {
        if (_emptyArray == null) {
          _emptyArray = new ReqOfGetRewardProductDetail[0];
        }
      }
    }
    return _emptyArray;
  }

  public ReqOfGetRewardProductDetail() {
    clear();
  }

  public String getRewardProductId() {
    return this.rewardProductId_;
  }

  public ReqOfGetRewardProductDetail setRewardProductId(String value) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18549);
    if (proxy.isSupported) {
      return (ReqOfGetRewardProductDetail) proxy.result;
    }
    // Null throws NullPointerException before any state changes, so the field and its bit stay as
    // they were.
    if (value != null) {
      this.rewardProductId_ = value;
      this.bitField0_ |= 1;
      return this;
    }
    throw new NullPointerException();
  }

  public boolean hasRewardProductId() {
    return (this.bitField0_ & 1) != 0;
  }

  public ReqOfGetRewardProductDetail clearRewardProductId() {
    this.rewardProductId_ = "";
    // -2 is ~1 in two's complement, so only the presence bit is cleared.
    this.bitField0_ &= -2;
    return this;
  }

  public ReqOfGetRewardProductDetail clear() {
    this.bitField0_ = 0;
    this.rewardProductId_ = "";
    // -1 marks the cached size as unknown so that it is recomputed after the reset.
    this.cachedSize = -1;
    return this;
  }

  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18544).isSupported) {
      return;
    }
    int i = this.bitField0_;
    if ((i & 1) != 0) {
      output.a(1, this.rewardProductId_);
    }
    // The base writeTo runs after field 1.
    super.writeTo(output);
  }

  public int computeSerializedSize() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18545);
    if (proxy.isSupported) {
      return ((Integer) proxy.result).intValue();
    }
    int size = super.computeSerializedSize();
    // Tests the same bit as writeTo so that the size matches what is written; an unset id adds
    // nothing beyond the base size.
    if ((this.bitField0_ & 1) != 0) {
      return size + CodedOutputByteBufferNano.b(1, this.rewardProductId_);
    }
    return size;
  }

  public ReqOfGetRewardProductDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18547);
    if (proxy.isSupported) {
      return (ReqOfGetRewardProductDetail) proxy.result;
    }
    while (true) {
      int tag = input.a();
      if (tag != 0) {
        // Tag 10 is field 1 (1 << 3 | 2), length-delimited. Tag 0 ends the input. Any other tag is
        // passed to WireFormatNano.a, and a false result returns early.
        if (tag != 10) {
          if (!WireFormatNano.a(input, tag)) {
            return this;
          }
        } else {
          // The presence bit is set here as well, so a field read from the input counts as set,
          // just as one set through setRewardProductId does.
          this.rewardProductId_ = input.k();
          this.bitField0_ |= 1;
        }
      } else {
        return this;
      }
    }
  }

  public static ReqOfGetRewardProductDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18546);
    if (proxy.isSupported) {
      return (ReqOfGetRewardProductDetail) proxy.result;
    }
    // Parses into a fresh, cleared instance, so an absent field 1 leaves hasRewardProductId false.
    return (ReqOfGetRewardProductDetail) MessageNano.mergeFrom(new ReqOfGetRewardProductDetail(), data);
  }

  public static ReqOfGetRewardProductDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18548);
    if (proxy.isSupported) {
      return (ReqOfGetRewardProductDetail) proxy.result;
    }
    // Reads from the stream's current position until tag 0 or an early return inside mergeFrom.
    return new ReqOfGetRewardProductDetail().mergeFrom(input);
  }
}
