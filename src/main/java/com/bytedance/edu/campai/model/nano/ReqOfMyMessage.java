/*
 * Request message with two optional numbers: offset, a long in field 1 tracked by bit 0x1, and
 * count, an int in field 2 tracked by bit 0x2. Presence comes only from these bits, so a field set
 * to 0 is still written. writeTo emits offset before count, computeSerializedSize sums the same
 * present fields, and mergeFrom sets each bit as its field is read. The getters, setters and clear
 * methods run directly, while writeTo, computeSerializedSize, mergeFrom and both parseFrom
 * overloads first defer to PatchProxy.proxy.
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

public final class ReqOfMyMessage
  extends MessageNano
{
  /**
   * Zero-length array created once under the lock in emptyArray and shared after that; volatile so
   * an unlocked non-null read sees it complete.
   */
  private static volatile ReqOfMyMessage[] _emptyArray;
  /**
   * Passed with a per-method constant to each PatchProxy.proxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Bit 0x1 marks offset_ present and bit 0x2 marks count_ present; each bit is independent of the
   * other.
   */
  private int bitField0_;
  private int count_;
  private long offset_;
  
  public static ReqOfMyMessage[] emptyArray()
  {
    if (_emptyArray == null) {
      // Double-checked locking: the outer test avoids the lock once built, and the inner test
      // prevents a second array from being created.
      synchronized (InternalNano.c)
      {
        if (_emptyArray == null) {
          _emptyArray = new ReqOfMyMessage[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public ReqOfMyMessage()
  {
    // Leaves both numbers at 0 with no presence bits and no cached size.
    clear();
  }
  
  public long getOffset()
  {
    return this.offset_;
  }
  
  public ReqOfMyMessage setOffset(long offset)
  {
    this.offset_ = offset;
    // Marks offset present even for 0, so setOffset(0) still causes field 1 to be written.
    this.bitField0_ |= 0x1;
    return this;
  }
  
  public boolean hasOffset()
  {
    return (this.bitField0_ & 0x1) != 0;
  }
  
  public ReqOfMyMessage clearOffset()
  {
    this.offset_ = 0L;
    // 0xFFFFFFFE clears only the offset bit; example: 3 becomes 2, so count stays present.
    this.bitField0_ &= 0xFFFFFFFE;
    return this;
  }
  
  public int getCount()
  {
    return this.count_;
  }
  
  public ReqOfMyMessage setCount(int count)
  {
    this.count_ = count;
    this.bitField0_ |= 0x2;
    return this;
  }
  
  public boolean hasCount()
  {
    return (this.bitField0_ & 0x2) != 0;
  }
  
  public ReqOfMyMessage clearCount()
  {
    this.count_ = 0;
    // 0xFFFFFFFD keeps every bit except 0x2; example: 3 becomes 1, so offset stays present.
    this.bitField0_ &= 0xFFFFFFFD;
    return this;
  }
  
  public ReqOfMyMessage clear()
  {
    this.bitField0_ = 0;
    this.offset_ = 0L;
    this.count_ = 0;
    // -1 marks the cached size as stale so the next size request recomputes it.
    this.cachedSize = -1;
    return this;
  }
  
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (PatchProxy.proxy(new Object[] { output }, this, changeQuickRedirect, false, 19635).isSupported) {
      return;
    }
    // Field 1 is written before field 2, each only when its bit is set.
    if ((this.bitField0_ & 0x1) != 0) {
      output.b(1, this.offset_);
    }
    if ((this.bitField0_ & 0x2) != 0) {
      output.a(2, this.count_);
    }
    super.writeTo(output);
  }
  
  public int computeSerializedSize()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19636);
    if (result.isSupported) {
      return ((Integer)result.result).intValue();
    }
    // Starts from the base size and adds each present field; the bit tests must match writeTo.
    int size = super.computeSerializedSize();
    int total = size;
    if ((this.bitField0_ & 0x1) != 0) {
      total = size + CodedOutputByteBufferNano.g(1, this.offset_);
    }
    // size is reused as the running total; example: with only count set, total equals the base
    // size and size becomes that plus the count term.
    size = total;
    if ((this.bitField0_ & 0x2) != 0) {
      size = total + CodedOutputByteBufferNano.g(2, this.count_);
    }
    return size;
  }
  
  public ReqOfMyMessage mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { input }, this, changeQuickRedirect, false, 19637);
    if (result.isSupported) {
      return (ReqOfMyMessage)result.result;
    }
    // Merges into the current values: fields not in the input are left alone, and a repeated tag
    // leaves the last value read.
    for (;;)
    {
      int tag = input.a();
      // A zero tag ends the loop and returns the message.
      if (tag == 0) {
        break;
      }
      // 8 is field 1 and 16 is field 2, both wire type 0, since (1 << 3) | 0 = 8 and (2 << 3) | 0
      // = 16. Other tags go to WireFormatNano.a, and a false result ends the loop.
      if (tag != 8)
      {
        if (tag != 16) {
          if (!WireFormatNano.a(input, tag)) {
            break;
          }
          continue;
        }
        // Stores count_ from input.g() and raises bit 0x2.
        this.count_ = input.g();
        this.bitField0_ |= 0x2;
      }
      else
      {
        // Stores offset_ from input.f() and raises bit 0x1.
        this.offset_ = input.f();
        this.bitField0_ |= 0x1;
      }
    }
    return this;
  }
  
  public static ReqOfMyMessage parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { data }, null, changeQuickRedirect, true, 19639);
    if (result.isSupported) {
      return (ReqOfMyMessage)result.result;
    }
    // Parses into a new instance so no earlier values survive; errors surface as
    // InvalidProtocolBufferNanoException.
    return (ReqOfMyMessage)MessageNano.mergeFrom(new ReqOfMyMessage(), data);
  }
  
  public static ReqOfMyMessage parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { input }, null, changeQuickRedirect, true, 19638);
    if (result.isSupported) {
      return (ReqOfMyMessage)result.result;
    }
    // Reads from the stream's current position until the merge loop stops.
    return new ReqOfMyMessage().mergeFrom(input);
  }
}
