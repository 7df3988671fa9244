/*
 * Holds a request with one optional long, orderId, as field 1 and converts it to and from the
 * protobuf nano wire format. setOrderId stores the value and sets bit 1 of bitField0_. writeTo and
 * computeSerializedSize include orderId only while that bit is set, and mergeFrom sets the value
 * and the bit together. Each parse, merge, size and write method first calls PatchProxy.proxy and
 * returns that result whenever isSupported is true.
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

public final class ReqOfGetOrderInfo extends MessageNano {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Shared zero-length array, created lazily by emptyArray and reused for every later call.
   */
  private static volatile ReqOfGetOrderInfo[] _emptyArray;
  private int bitField0_;
  private long orderId;

  public ReqOfGetOrderInfo() {
    this.clear();
  }

  public static ReqOfGetOrderInfo[] emptyArray() {
    // Double-checked locking: the volatile read avoids the lock once the array exists, and the
    // recheck inside the lock keeps racing threads from creating two arrays.
    if (_emptyArray == null) {
      synchronized (InternalNano.c) {
        if (_emptyArray == null) {
          _emptyArray = new ReqOfGetOrderInfo[0];
        }
      }
    }
    return _emptyArray;
  }

  public static ReqOfGetOrderInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18518);
    if (result.isSupported) {
      return (ReqOfGetOrderInfo) result.result;
    } else {
      // Parses into a newly cleared instance, so an orderId absent from data reads as 0L with
      // hasOrderId false.
      return (ReqOfGetOrderInfo) MessageNano.mergeFrom(new ReqOfGetOrderInfo(), data);
    }
  }

  public static ReqOfGetOrderInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18519);
    return result.isSupported ? (ReqOfGetOrderInfo) result.result : (new ReqOfGetOrderInfo()).mergeFrom(input);
  }

  public long getOrderId() {
    return this.orderId;
  }

  public ReqOfGetOrderInfo setOrderId(long orderId) {
    this.orderId = orderId;
    // setOrderId(0L) still sets the bit, so an explicit zero is written, while a never-set orderId
    // is not.
    this.bitField0_ |= 1;
    return this;
  }

  public boolean hasOrderId() {
    return (this.bitField0_ & 1) != 0;
  }

  public ReqOfGetOrderInfo clearOrderId() {
    this.orderId = 0L;
    // -2 clears only the lowest bit, the one orderId uses.
    this.bitField0_ &= -2;
    return this;
  }

  public ReqOfGetOrderInfo clear() {
    this.bitField0_ = 0;
    this.orderId = 0L;
    // -1 marks the cached size as unknown, so a size computed before clear is not reused.
    this.cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18516).isSupported) {
      return;
    } else {
      if ((this.bitField0_ & 1) != 0) {
        // Writes orderId only when its bit is set; an unset orderId adds nothing here.
        output.b(1, this.orderId);
      }

      super.writeTo(output);
    }
  }

  @Override
  public int computeSerializedSize() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18517);
    if (result.isSupported) {
      return (Integer) result.result;
    } else {
      int size = super.computeSerializedSize();
      // Must use the same presence test as writeTo so the reported size equals the bytes written.
      if ((this.bitField0_ & 1) != 0) {
        size += CodedOutputByteBufferNano.g(1, this.orderId);
      }

      return size;
    }
  }

  @Override
  public ReqOfGetOrderInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18520);
    if (result.isSupported) {
      return (ReqOfGetOrderInfo) result.result;
    } else {
      while (true) {
        int tag = input.a();
        // Tag 0 and a false result from WireFormatNano.a both fall through to the return below. Every other
        // path reads the next tag.
        if (tag != 0) {
          switch (tag) {
            // 8 is (1 << 3) | 0, field 1 with varint wire type; a repeated occurrence overwrites
            // the earlier value.
            case 8:
              this.orderId = input.f();
              this.bitField0_ |= 1;
              continue;
            default:
              if (WireFormatNano.a(input, tag)) {
                continue;
              }
          }
        }

        return this;
      }
    }
  }
}
