/*
 * Holds a protobuf nano message with an optional string vid (field 1) and an embedded ImageStruct
 * cover (field 2), and converts it to and from the wire form. mergeFrom reads tagged fields into
 * the instance. computeSerializedSize and writeTo apply the same presence tests, so the computed
 * size matches the bytes written. Bit 0x1 of bitField0_ marks vid as present, and cover counts as
 * present whenever it is non-null. Several methods first ask PatchProxy whether a patch supplies
 * the result and, if so, return it without running their own body.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class VideoStruct extends com.google.protobuf.nano.MessageNano
{
  /**
   * Passed to each PatchProxy.proxy call in this class when it checks for a patch.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Shared zero-length array created lazily by emptyArray; volatile so the double-checked test
   * sees a fully published array.
   */
  private static volatile VideoStruct[] _emptyArray;
  public ImageStruct cover;
  /**
   * Bit 0x1 records that vid was set or parsed, so an explicitly set empty string can be told
   * apart from an unset one.
   */
  private int bitField0_;
  private String vid_;
  
  public VideoStruct()
  {
    // Relies on clear to give every field its default, cachedSize included.
    clear();
  }
  
  public static VideoStruct[] emptyArray()
  {
    if (_emptyArray == null) {
      synchronized (com.google.protobuf.nano.InternalNano.c)
      {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating an array.
        if (_emptyArray == null) {
          _emptyArray = new VideoStruct[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public static VideoStruct parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
    throws IOException
  {
    // If a patch handles this call, its result is returned and no parsing happens here.
    PatchProxyResult result = PatchProxy.proxy(new Object[] { input }, null, changeQuickRedirect, true, 19585);
    if (result.isSupported) {
      return (VideoStruct)result.result;
    }
    return new VideoStruct().mergeFrom(input);
  }
  
  public static VideoStruct parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { data }, null, changeQuickRedirect, true, 19588);
    if (result.isSupported) {
      return (VideoStruct)result.result;
    }
    return com.google.protobuf.nano.MessageNano.mergeFrom(new VideoStruct(), data);
  }
  
  public VideoStruct clear()
  {
    this.bitField0_ = 0;
    this.vid_ = "";
    this.cover = null;
    // cachedSize is reset because the field values it was computed from have just changed.
    this.cachedSize = -1;
    return this;
  }
  
  @Override
  public int computeSerializedSize()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19587);
    if (result.isSupported) {
      return (Integer)result.result;
    }
    // Starts from the base class size, then adds each field under the same condition writeTo uses
    // to write it; if the two disagree, the size no longer matches the bytes.
    int j = super.computeSerializedSize();
    int i = j;
    if ((this.bitField0_ & 0x1) != 0) {
      i = j + CodedOutputByteBufferNano.b(1, this.vid_);
    }
    j = i;
    if (this.cover != null) {
      j = i + CodedOutputByteBufferNano.d(2, this.cover);
    }
    return j;
  }
  
  public String getVid()
  {
    return this.vid_;
  }
  
  public boolean hasVid()
  {
    return (this.bitField0_ & 0x1) != 0;
  }
  
  public VideoStruct clearVid()
  {
    this.vid_ = "";
    this.bitField0_ &= ~0x1;
    return this;
  }
  
  @Override
  public VideoStruct mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
    throws IOException
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { input }, this, changeQuickRedirect, false, 19589);
    if (result.isSupported) {
      return (VideoStruct)result.result;
    }
    int i;
    // The loop ends on 0. The value 10 is (1 << 3) | 2, field 1 length-delimited, and 18 is (2 <<
    // 3) | 2, field 2 length-delimited.
    do
    {
      i = input.a();
      if (i == 0) {
        break;
      }
      if (i != 10)
      {
        if (i != 18) {
          // Any other value goes to WireFormatNano.a. If that returns false, parsing stops and the fields read
          // so far are kept.
          if (!WireFormatNano.a(input, i)) {
            return this;
          }
        } else {
          // An existing cover instance is reused, so a second field 2 is read into the same object
          // rather than replacing it.
          if (this.cover == null) {
            this.cover = new ImageStruct();
          }
          input.a(this.cover);
        }
      }
      else
      {
        this.vid_ = input.k();
        // Setting the bit makes writeTo emit vid even when the parsed string is empty.
        this.bitField0_ |= 0x1;
      }
    } while (i != 0);
    return this;
  }
  
  public VideoStruct setVid(String vid)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { vid }, this, changeQuickRedirect, false, 19590);
    if (result.isSupported) {
      return (VideoStruct)result.result;
    }
    // A null vid is rejected with NullPointerException; clearVid is the way to drop the value and
    // its presence bit together.
    if (vid != null)
    {
      this.vid_ = vid;
      this.bitField0_ |= 0x1;
      return this;
    }
    throw new NullPointerException();
  }
  
  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (PatchProxy.proxy(new Object[] { output }, this, changeQuickRedirect, false, 19586).isSupported) {
      return;
    }
    if ((this.bitField0_ & 0x1) != 0) {
      output.a(1, this.vid_);
    }
    if (this.cover != null) {
      output.b(2, this.cover);
    }
    // Base class output is written after the known fields, in the order computeSerializedSize
    // counts them.
    super.writeTo(output);
  }
}
