/*
 * Holds two optional integer ratios and converts them to and from the protobuf wire format. A
 * setter stores its value and sets its bit in bitField0_. writeTo and computeSerializedSize use
 * the same bit tests, so the size matches the bytes written. mergeFrom sets the value and its bit
 * together for tags 8 and 16 and hands every other nonzero tag to the skip call. The serialization
 * and parseFrom methods first defer to the patch proxy and return its result when the proxy
 * reports the call as supported.
 */
package com.bytedance.edu.campai.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class OralLabASRAnswerPointStd extends MessageNano {
  public static ChangeQuickRedirect changeQuickRedirect;
  private static volatile OralLabASRAnswerPointStd[] _emptyArray;
  /**
   * Returns one shared zero-length array, created once under double-checked locking on the
   * volatile field.
   */
  public static OralLabASRAnswerPointStd[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.c) {
        if (_emptyArray == null) {
          _emptyArray = new OralLabASRAnswerPointStd[0];
        }
      }
    }
    return _emptyArray;
  }

  private int rightHitRatio_;
  public int getRightHitRatio() {
    return rightHitRatio_;
  }
  /**
   * Bit 0 makes the value count as present. setRightHitRatio(0) still serializes field 1, while a
   * field that was never set is omitted.
   */
  public OralLabASRAnswerPointStd setRightHitRatio(int value) {
    rightHitRatio_ = value;
    bitField0_ |= 1;
    return this;
  }
  public boolean hasRightHitRatio() {
    return (bitField0_ & 1) != 0;
  }
  public OralLabASRAnswerPointStd clearRightHitRatio() {
    rightHitRatio_ = 0;
    bitField0_ &= ~1;
    return this;
  }

  private int excellentHitRatio_;
  public int getExcellentHitRatio() {
    return excellentHitRatio_;
  }
  public OralLabASRAnswerPointStd setExcellentHitRatio(int value) {
    excellentHitRatio_ = value;
    bitField0_ |= 1 << 1;
    return this;
  }
  public boolean hasExcellentHitRatio() {
    return (bitField0_ & (1 << 1)) != 0;
  }
  /**
   * Clearing with &= ~2 removes only bit 1 and zeroes the value, leaving bit 0 as it was.
   */
  public OralLabASRAnswerPointStd clearExcellentHitRatio() {
    excellentHitRatio_ = 0;
    bitField0_ &= ~(1 << 1);
    return this;
  }

  /**
   * Bit 0 tracks rightHitRatio_ and bit 1 tracks excellentHitRatio_. No method sets any higher
   * bit.
   */
  private int bitField0_;

  public OralLabASRAnswerPointStd() {
    clear();
  }

  public OralLabASRAnswerPointStd clear() {
    bitField0_ = 0;
    rightHitRatio_ = 0;
    excellentHitRatio_ = 0;
    // -1 marks the cached size as stale, so the next size query recomputes it.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19141).isSupported) {
      return;
    }
    if ((bitField0_ & 1) != 0) {
      output.a(1, this.rightHitRatio_);
    }
    if ((bitField0_ & (1 << 1)) != 0) {
      output.a(2, this.excellentHitRatio_);
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19142);
    if (proxy.isSupported) {
      return (int)proxy.result;
    }
    // Starts from the base class's size, then adds fields 1 and 2 only when their bits are set,
    // matching writeTo.
    int size = super.computeSerializedSize();
    if ((bitField0_ & 1) != 0) {
      size += CodedOutputByteBufferNano.g(1, this.rightHitRatio_);
    }
    if ((bitField0_ & (1 << 1)) != 0) {
      size += CodedOutputByteBufferNano.g(2, this.excellentHitRatio_);
    }
    return size;
  }

  @Override
  public OralLabASRAnswerPointStd mergeFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19144);
    if (proxy.isSupported) {
      return (OralLabASRAnswerPointStd) proxy.result;
    }
    int tag ;
    while (true) {
      // Tag 8 is field 1 and tag 16 is field 2, both with wire type 0 (number*8+0). Tag 0 ends the
      // loop.
      tag = input.a();
      switch (tag) {
        case 0:
          return this;
        case 8: {
          this.rightHitRatio_ = input.g();
          bitField0_ |= 1;
          break;
        }
        case 16: {
          this.excellentHitRatio_ = input.g();
          bitField0_ |= 1 << 1;
          break;
        }
        default: {
          // Any other tag goes to WireFormatNano.a. A false result stops parsing and returns the
          // fields read so far.
          if (!WireFormatNano.a(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  public static OralLabASRAnswerPointStd parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19145);
    if (proxy.isSupported) {
      return (OralLabASRAnswerPointStd) proxy.result;
    }
    // Parses into a fresh instance, so a field missing from data stays 0 and its has-method
    // returns false.
    return MessageNano.mergeFrom(new OralLabASRAnswerPointStd(), data);
  }

  public static OralLabASRAnswerPointStd parseFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19143);
    if (proxy.isSupported) {
      return (OralLabASRAnswerPointStd) proxy.result;
    }
    // Reads from the stream's current position into a new instance, using the same loop as
    // mergeFrom.
    return new OralLabASRAnswerPointStd().mergeFrom(input);
  }
}
