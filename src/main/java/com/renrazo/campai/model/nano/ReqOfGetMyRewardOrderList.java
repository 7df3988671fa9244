/*
 * Holds a request with two optional int fields, offset as field 1 and count as field 2, and
 * converts it to and from the protobuf nano wire format. Each setter stores the value and records
 * presence in bitField0_: bit 1 for offset, bit 2 for count. writeTo and computeSerializedSize
 * emit only the fields whose bit is set. mergeFrom sets the value and the bit together as it
 * reads. The parse, merge, size and write methods first call PatchProxy.proxy and return its
 * result instead of running their body when isSupported is true.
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

public final class ReqOfGetMyRewardOrderList extends MessageNano {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Shared zero-length array, built on the first call to emptyArray and returned by every later
   * call.
   */
  private static volatile ReqOfGetMyRewardOrderList[] _emptyArray;
  private int count;
  private int bitField0_;
  private int offset;

  public ReqOfGetMyRewardOrderList() {
    this.clear();
  }

  public static ReqOfGetMyRewardOrderList[] emptyArray() {
    // Double-checked locking: the volatile field lets this unlocked check see a fully built array,
    // and the second check under the lock stops two racing threads from each creating one.
    if (_emptyArray == null) {
      synchronized (InternalNano.c) {
        if (_emptyArray == null) {
          _emptyArray = new ReqOfGetMyRewardOrderList[0];
        }
      }
    }
    return _emptyArray;
  }

  public static ReqOfGetMyRewardOrderList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18512);
    if (result.isSupported) {
      return (ReqOfGetMyRewardOrderList) result.result;
    } else {
      // Fills a fresh, cleared instance, so any field absent from data keeps its default of 0 with
      // its presence bit off.
      return MessageNano.mergeFrom(new ReqOfGetMyRewardOrderList(), data);
    }
  }

  public static ReqOfGetMyRewardOrderList parseFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18515);
    return result.isSupported ? (ReqOfGetMyRewardOrderList) result.result : (new ReqOfGetMyRewardOrderList()).mergeFrom(input);
  }

  public int getOffset() {
    return this.offset;
  }

  public ReqOfGetMyRewardOrderList setOffset(int offset) {
    this.offset = offset;
    // Presence is tracked apart from the value, so setOffset(0) still marks offset as present and
    // it is written out.
    this.bitField0_ |= 1;
    return this;
  }

  public boolean hasOffset() {
    return (this.bitField0_ & 1) != 0;
  }

  public ReqOfGetMyRewardOrderList clearOffset() {
    this.offset = 0;
    // -2 has every bit set except the lowest, so only the offset bit is cleared; with bitField0_ =
    // 3 the result is 2 and hasCount stays true.
    this.bitField0_ &= -2;
    return this;
  }

  public int getCount() {
    return this.count;
  }

  public ReqOfGetMyRewardOrderList setCount(int count) {
    this.count = count;
    this.bitField0_ |= 2;
    return this;
  }

  public boolean hasCount() {
    return (this.bitField0_ & 2) != 0;
  }

  public ReqOfGetMyRewardOrderList clearCount() {
    this.count = 0;
    // -3 clears only bit 2; with bitField0_ = 3 the result is 1, so offset stays present.
    this.bitField0_ &= -3;
    return this;
  }

  public ReqOfGetMyRewardOrderList clear() {
    this.bitField0_ = 0;
    this.offset = 0;
    this.count = 0;
    // -1 marks the cached size as not computed, so a size from before the reset is not reused.
    this.cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18513).isSupported) {
      return;
    } else {
      // Fields go out in field-number order, offset before count, each only when its presence bit
      // is set.
      if ((this.bitField0_ & 1) != 0) {
        output.a(1, this.offset);
      }

      if ((this.bitField0_ & 2) != 0) {
        output.a(2, this.count);
      }

      super.writeTo(output);
    }
  }

  @Override
  public int computeSerializedSize() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18514);
    if (result.isSupported) {
      return (Integer) result.result;
    } else {
      int size = super.computeSerializedSize();
      // Uses the same bit tests as writeTo; if one method gains or drops a field and the other
      // does not, the computed size no longer matches the bytes written.
      if ((this.bitField0_ & 1) != 0) {
        size += CodedOutputByteBufferNano.g(1, this.offset);
      }

      if ((this.bitField0_ & 2) != 0) {
        size += CodedOutputByteBufferNano.g(2, this.count);
      }

      return size;
    }
  }

  @Override
  public ReqOfGetMyRewardOrderList mergeFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18511);
    if (result.isSupported) {
      return (ReqOfGetMyRewardOrderList) result.result;
    } else {
      while (true) {
        // A tag is (field << 3) | wire type, so 8 is field 1 and 16 is field 2, both varint (type
        // 0). Reading merges into this instance: fields missing from input keep their earlier
        // values, and a field seen twice keeps the last one.
        int tag = input.a();
        switch (tag) {
          case 0:
            return this;
          case 8:
            this.offset = input.g();
            this.bitField0_ |= 1;
            break;
          case 16:
            this.count = input.g();
            this.bitField0_ |= 2;
            break;
          default:
            // Any other tag goes to WireFormatNano.a. When that returns false, the message is returned as
            // parsed so far.
            if (!WireFormatNano.a(input, tag)) {
              return this;
            }
        }
      }
    }
  }
}
