/*
 * Carries an order id, an optional nested DeliveryInfo and a batch number as a nano protobuf
 * message. The two scalars track presence in bitField0_, while the nested message counts as
 * present whenever it is non-null. writeTo and computeSerializedSize visit fields 1, 2 and 3 in
 * that order under matching conditions, and mergeFrom maps tags 8, 18 and 24 back onto them. The
 * serialization and parse methods first call PatchProxy and return its result whenever it is
 * supported.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;

public final class ReqOfSaveUserGiftInfo extends com.google.protobuf.nano.MessageNano {

  /**
   * Shared empty array built once on first use; the volatile read and the second check under the
   * lock keep it to one instance.
   */
  private static volatile ReqOfSaveUserGiftInfo[] _emptyArray;

  public static ReqOfSaveUserGiftInfo[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          com.google.protobuf.nano.InternalNano.c) {
        if (_emptyArray == null) {
          _emptyArray = new ReqOfSaveUserGiftInfo[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * Bit 0x1 tracks orderId_ and bit 0x2 tracks batchNumber_; a set bit writes the field even when
   * its value is 0.
   */
  private int bitField0_;

  private long orderId_;
  /**
   * <pre>
   * 订单id
   * </pre>
   */
  public long getOrderId() {
    return orderId_;
  }
  /**
   * <pre>
   * 订单id
   * </pre>
   */
  public ReqOfSaveUserGiftInfo setOrderId(long value) {
    orderId_ = value;
    bitField0_ |= 0x00000001;
    return this;
  }
  /**
   * <pre>
   * 订单id
   * </pre>
   */
  public boolean hasOrderId() {
    return (bitField0_ & 0x00000001) != 0;
  }
  /**
   * <pre>
   * 订单id
   * </pre>
   */
  public ReqOfSaveUserGiftInfo clearOrderId() {
    orderId_ = 0L;
    bitField0_ = (bitField0_ & ~0x00000001);
    return this;
  }

  /**
   * Has no presence bit: non-null means field 2 is written, and assigning null drops it.
   */
  public DeliveryInfo shippingDeliveryInfo;

  private int batchNumber_;

  public int getBatchNumber() {
    return batchNumber_;
  }

  public ReqOfSaveUserGiftInfo setBatchNumber(int value) {
    batchNumber_ = value;
    bitField0_ |= 0x00000002;
    return this;
  }

  public boolean hasBatchNumber() {
    return (bitField0_ & 0x00000002) != 0;
  }

  public ReqOfSaveUserGiftInfo clearBatchNumber() {
    batchNumber_ = 0;
    bitField0_ = (bitField0_ & ~0x00000002);
    return this;
  }

  public ReqOfSaveUserGiftInfo() {
    clear();
  }

  public ReqOfSaveUserGiftInfo clear() {
    // Zeroing bitField0_ clears both presence bits at once, so neither scalar is written after a
    // reset.
    bitField0_ = 0;
    orderId_ = 0L;
    shippingDeliveryInfo = null;
    batchNumber_ = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (com.meituan.robust.PatchProxy.proxy(new Object[]{output}, this, ReqOfSaveUserGiftInfo.changeQuickRedirect, false, 18727).isSupported) {
      return;
    }
    if ((bitField0_ & 0x00000001) != 0) {
      output.b(1, orderId_);
    }
    if (shippingDeliveryInfo != null) {
      output.b(2, shippingDeliveryInfo);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      output.a(3, batchNumber_);
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    com.meituan.robust.PatchProxyResult patchProxyResult = com.meituan.robust.PatchProxy.proxy(new Object[0], this, ReqOfSaveUserGiftInfo.changeQuickRedirect, false, 18728);
    if (patchProxyResult.isSupported) {
      return ((Integer) patchProxyResult.result).intValue();
    }

    // Each branch pairs with one in writeTo; a field added to one must be added to the other.
    int size = super.computeSerializedSize();
    if ((bitField0_ & 0x00000001) != 0) {
      size += CodedOutputByteBufferNano
          .g(1, orderId_);
    }
    if (shippingDeliveryInfo != null) {
      size += CodedOutputByteBufferNano
          .d(2, shippingDeliveryInfo);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      size += CodedOutputByteBufferNano
          .g(3, batchNumber_);
    }
    return size;
  }

  @Override
  public ReqOfSaveUserGiftInfo mergeFrom(
      com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    com.meituan.robust.PatchProxyResult patchProxyResult = com.meituan.robust.PatchProxy.proxy(new Object[]{input}, this, ReqOfSaveUserGiftInfo.changeQuickRedirect, false, 18729);
    if (patchProxyResult.isSupported) {
      return (ReqOfSaveUserGiftInfo) patchProxyResult.result;
    }

    while (true) {
      // Tag 8 is field 1 varint (1 << 3 | 0), 18 is field 2 length-delimited (2 << 3 | 2), and 24
      // is field 3 varint (3 << 3 | 0).
      int tag = input.a();
      switch (tag) {
        case 0:
          return this;
        case 8: {
          // No value check here: any value read is stored and sets the bit.
          orderId_ = input.f();
          bitField0_ |= 0x00000001;
          break;
        }
        case 18: {
          // An existing nested message is reused, so a second field 2 is read into the same object
          // rather than into a new one.
          if (shippingDeliveryInfo == null) {
            shippingDeliveryInfo = new DeliveryInfo();
          }
          input.a(shippingDeliveryInfo);
          break;
        }
        case 24: {
          batchNumber_ = input.g();
          bitField0_ |= 0x00000002;
          break;
        }
        default: {
          // Unknown tags go to WireFormatNano.a; false ends parsing with what was read.
          if (!WireFormatNano.a(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  public static ReqOfSaveUserGiftInfo parseFrom(byte[] data)
      throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
    com.meituan.robust.PatchProxyResult patchProxyResult = com.meituan.robust.PatchProxy.proxy(new Object[]{data}, null, ReqOfSaveUserGiftInfo.changeQuickRedirect, true, 18730);
    if (patchProxyResult.isSupported) {
      return (ReqOfSaveUserGiftInfo) patchProxyResult.result;
    }

    // Parses the full byte array into a new instance; malformed bytes raise
    // InvalidProtocolBufferNanoException.
    return com.google.protobuf.nano.MessageNano
        .mergeFrom(new ReqOfSaveUserGiftInfo(), data);
  }

  public static ReqOfSaveUserGiftInfo parseFrom(
      com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    com.meituan.robust.PatchProxyResult patchProxyResult = com.meituan.robust.PatchProxy.proxy(new Object[]{input}, null, ReqOfSaveUserGiftInfo.changeQuickRedirect, true, 18731);
    if (patchProxyResult.isSupported) {
      return (ReqOfSaveUserGiftInfo) patchProxyResult.result;
    }

    return new ReqOfSaveUserGiftInfo().mergeFrom(input);
  }

  /**
   * Consulted by each PatchProxy.proxy call; the static parseFrom methods pass null as the
   * instance.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

}
