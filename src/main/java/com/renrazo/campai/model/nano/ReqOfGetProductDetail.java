/*
 * Holds a request with one optional long, productId, as field 1 and converts it to and from the
 * protobuf nano wire format. setProductId and mergeFrom both set bit 1 of bitField0_ along with
 * the value. writeTo and computeSerializedSize include productId only while that bit is set. Each
 * parse, merge, size and write method first calls PatchProxy.proxy and returns its result when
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

public final class ReqOfGetProductDetail extends MessageNano {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Zero-length array shared by every caller of emptyArray once it has been built.
   */
  private static volatile ReqOfGetProductDetail[] _emptyArray;
  private int bitField0_;
  private long productId;

  public ReqOfGetProductDetail() {
    this.clear();
  }

  public static ReqOfGetProductDetail[] emptyArray() {
    // Double-checked locking: the volatile read skips the lock after the first creation, and the
    // recheck under the lock keeps racing threads from making two arrays.
    if (_emptyArray == null) {
      synchronized (InternalNano.c) {
        if (_emptyArray == null) {
          _emptyArray = new ReqOfGetProductDetail[0];
        }
      }
    }
    return _emptyArray;
  }

  public static ReqOfGetProductDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18537);
    if (result.isSupported) {
      return (ReqOfGetProductDetail) result.result;
    } else {
      // Parses into a newly cleared instance, so missing data leaves productId at 0L with
      // hasProductId false.
      return (ReqOfGetProductDetail) MessageNano.mergeFrom(new ReqOfGetProductDetail(), data);
    }
  }

  public static ReqOfGetProductDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18533);
    return result.isSupported ? (ReqOfGetProductDetail) result.result : (new ReqOfGetProductDetail()).mergeFrom(input);
  }

  public long getProductId() {
    return this.productId;
  }

  public ReqOfGetProductDetail setProductId(long productId) {
    this.productId = productId;
    // Presence is recorded even for 0L, so an explicitly set zero is still serialized.
    this.bitField0_ |= 1;
    return this;
  }

  public boolean hasProductId() {
    return (this.bitField0_ & 1) != 0;
  }

  public ReqOfGetProductDetail clearProductId() {
    this.productId = 0L;
    // -2 clears only bit 1, leaving any other bit as it was.
    this.bitField0_ &= -2;
    return this;
  }

  public ReqOfGetProductDetail clear() {
    this.bitField0_ = 0;
    this.productId = 0L;
    // -1 marks the cached size as unknown, so the next size request recomputes it.
    this.cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18534).isSupported) {
      return;
    } else {
      if ((this.bitField0_ & 1) != 0) {
        // An unset productId contributes no bytes here.
        output.b(1, this.productId);
      }

      super.writeTo(output);
    }
  }

  @Override
  public int computeSerializedSize() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18536);
    if (result.isSupported) {
      return (Integer) result.result;
    } else {
      int size = super.computeSerializedSize();
      // Must match the presence test in writeTo, or the computed size will differ from the bytes
      // actually written.
      if ((this.bitField0_ & 1) != 0) {
        size += CodedOutputByteBufferNano.g(1, this.productId);
      }

      return size;
    }
  }

  @Override
  public ReqOfGetProductDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18535);
    if (result.isSupported) {
      return (ReqOfGetProductDetail) result.result;
    } else {
      while (true) {
        int tag = input.a();
        // Tag 0 or a false result from WireFormatNano.a reaches the return below. All other tags loop back for
        // the next one.
        if (tag != 0) {
          switch (tag) {
            // 8 is (1 << 3) | 0, field 1 with varint wire type; a later occurrence overwrites the
            // earlier value.
            case 8:
              this.productId = input.f();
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
