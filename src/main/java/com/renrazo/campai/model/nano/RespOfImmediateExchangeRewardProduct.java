/*
 * Carries an error number, error text and one optional CommonPopup as a protobuf nano message.
 * writeTo and computeSerializedSize walk fields 1 to 3 in the same order and under the same
 * conditions, so the computed size matches what is written. mergeFrom fills the fields from tags
 * 8, 18 and 26. err_no and err_tips keep presence in bitField0_ bits 1 and 2, while popup counts
 * as present when non-null. Methods that call PatchProxy.proxy return the proxy's result whenever
 * isSupported is true.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class RespOfImmediateExchangeRewardProduct extends com.google.protobuf.nano.MessageNano {
  /**
   * Lazily created zero-length array shared by every caller of emptyArray.
   */
  private static volatile RespOfImmediateExchangeRewardProduct[] _emptyArray;
  public static ChangeQuickRedirect changeQuickRedirect;
  private int bitField0_;
  private int errNo_;
  private String errTips_;
  public CommonPopup popup;

  public static RespOfImmediateExchangeRewardProduct[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          com.google.protobuf.nano.InternalNano.c) {
        // Rechecked under the lock because another thread may have created the array between the
        // first check and entering the block.
        if (_emptyArray == null) {
          _emptyArray = new RespOfImmediateExchangeRewardProduct[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * <code>optional int32 err_no = 1;</code>
   */
  public int getErrNo() {
    return errNo_;
  }

  /**
   * <code>optional int32 err_no = 1;</code>
   */
  public RespOfImmediateExchangeRewardProduct setErrNo(int value) {
    errNo_ = value;
    // Bit 1 records that err_no was set, even to 0; writeTo consults the bit, not the value.
    bitField0_ |= 1;
    return this;
  }

  /**
   * <code>optional int32 err_no = 1;</code>
   */
  public boolean hasErrNo() {
    return (bitField0_ & 1) != 0;
  }

  /**
   * <code>optional int32 err_no = 1;</code>
   */
  public RespOfImmediateExchangeRewardProduct clearErrNo() {
    errNo_ = 0;
    bitField0_ = (bitField0_ & ~1);
    return this;
  }

  /**
   * <code>optional string err_tips = 2;</code>
   */
  public String getErrTips() {
    return errTips_;
  }

  /**
   * <code>optional string err_tips = 2;</code>
   */
  public RespOfImmediateExchangeRewardProduct setErrTips(String value) {
    // A supported proxy result is returned as-is, skipping the null check and the assignment.
    PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{ value }, this, changeQuickRedirect, false, 19051);
    if (proxyResult.isSupported) {
      return (RespOfImmediateExchangeRewardProduct)proxyResult.result;
    }
    // null throws NullPointerException before errTips_ or bit 2 change.
    if (value == null) {
      throw new NullPointerException();
    }
    errTips_ = value;
    bitField0_ |= 2;
    return this;
  }

  /**
   * <code>optional string err_tips = 2;</code>
   */
  public boolean hasErrTips() {
    return (bitField0_ & 2) != 0;
  }

  /**
   * <code>optional string err_tips = 2;</code>
   */
  public RespOfImmediateExchangeRewardProduct clearErrTips() {
    // Resets the value to the empty string and drops only bit 2, leaving bit 1 for err_no as it
    // was.
    errTips_ = "";
    bitField0_ = (bitField0_ & ~2);
    return this;
  }

  public RespOfImmediateExchangeRewardProduct() {
    clear();
  }

  /**
   * Returns all three fields to their defaults and clears both presence bits; the constructor
   * depends on this.
   */
  public RespOfImmediateExchangeRewardProduct clear() {
    bitField0_ = 0;
    errNo_ = 0;
    errTips_ = "";
    popup = null;
    // -1 means the cached serialized size must be computed again.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{ output }, this, changeQuickRedirect, false, 19047);
    if (proxyResult.isSupported) {
      return;
    }
    if ((bitField0_ & 1) != 0) {
      output.a(1, errNo_);
    }
    if ((bitField0_ & 2) != 0) {
      output.a(2, errTips_);
    }
    // popup is written as field 3 whenever the reference is non-null.
    if (popup != null) {
      output.b(3, popup);
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{ }, this, changeQuickRedirect, false, 19048);
    if (proxyResult.isSupported) {
      return ((Integer)proxyResult.result).intValue();
    }
    // Each added term has the same guard as the matching write in writeTo.
    int size = super.computeSerializedSize();
    if ((bitField0_ & 1) != 0) {
      size += CodedOutputByteBufferNano.g(1, errNo_);
    }
    if ((bitField0_ & 2) != 0) {
      size += CodedOutputByteBufferNano.b(2, errTips_);
    }
    if (popup != null) {
      size += CodedOutputByteBufferNano.d(3, popup);
    }
    return size;
  }

  @Override
  public RespOfImmediateExchangeRewardProduct mergeFrom(
          com.google.protobuf.nano.CodedInputByteBufferNano input)
          throws IOException {
    PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{ input }, this, changeQuickRedirect, false, 19050);
    if (proxyResult.isSupported) {
      return (RespOfImmediateExchangeRewardProduct)proxyResult.result;
    }
    while (true) {
      int tag = input.a();
      switch (tag) {
        // Tag 0 is not a valid field tag and ends parsing with this message.
        case 0:
          return this;
        default: {
          // A false result from WireFormatNano.a for an unlisted tag ends parsing with the fields read so far.
          if (!WireFormatNano.a(input, tag)) {
            return this;
          }
          break;
        }
        // Tag 8 is field 1 with wire type 0 (1 << 3 | 0); a later occurrence replaces the earlier
        // value.
        case 8: {
          errNo_ = input.g();
          bitField0_ |= 1;
          break;
        }
        // Tag 18 is field 2 with wire type 2 (2 << 3 | 2).
        case 18: {
          errTips_ = input.k();
          bitField0_ |= 2;
          break;
        }
        case 26: {
          // An existing popup is kept, so the same object receives every field 3 entry in the
          // input.
          if (popup == null) {
            popup = new CommonPopup();
          }
          input.a(popup);
          break;
        }
      }
    }
  }

  public static RespOfImmediateExchangeRewardProduct parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
    PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19049);
    if (proxyResult.isSupported) {
      return (RespOfImmediateExchangeRewardProduct)proxyResult.result;
    }
    // Starts from a new instance, so fields absent from data keep the defaults set by clear.
    return com.google.protobuf.nano.MessageNano.mergeFrom(new RespOfImmediateExchangeRewardProduct(), data);
  }

  public static RespOfImmediateExchangeRewardProduct parseFrom(
          com.google.protobuf.nano.CodedInputByteBufferNano input)
          throws IOException {
    PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{ input }, null, changeQuickRedirect, true, 19052);
    if (proxyResult.isSupported) {
      return (RespOfImmediateExchangeRewardProduct)proxyResult.result;
    }
    // A new instance is created for each call, so earlier parses never leak into the result.
    return new RespOfImmediateExchangeRewardProduct().mergeFrom(input);
  }
}
