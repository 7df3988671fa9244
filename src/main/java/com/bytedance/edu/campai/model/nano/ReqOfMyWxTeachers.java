/*
 * Request message with no fields of its own, so an instance carries no data and serialization
 * rests on MessageNano's inherited writeTo and computeSerializedSize. mergeFrom keeps reading tags
 * and hands every nonzero one to WireFormatNano.a, storing nothing, until it reaches a zero tag or
 * a false result. Both parseFrom overloads create a new instance and run that loop on it, and all
 * three first offer the call to PatchProxy.proxy.
 */
package com.bytedance.edu.campai.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ReqOfMyWxTeachers
  extends MessageNano
{
  /**
   * Zero-length array created lazily in emptyArray and shared by all callers; volatile so an
   * unlocked non-null read sees it complete.
   */
  private static volatile ReqOfMyWxTeachers[] _emptyArray;
  /**
   * Passed with a per-method constant to each PatchProxy.proxy call here.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public static ReqOfMyWxTeachers[] emptyArray()
  {
    // Double-checked locking: the outer test skips the lock after creation, and the inner test
    // prevents two arrays being built.
    if (_emptyArray == null) {
      synchronized (InternalNano.c)
      {
        if (_emptyArray == null) {
          _emptyArray = new ReqOfMyWxTeachers[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public ReqOfMyWxTeachers()
  {
    clear();
  }
  
  public ReqOfMyWxTeachers clear()
  {
    // With no fields to reset, clearing only marks the cached size stale with -1.
    this.cachedSize = -1;
    return this;
  }
  
  public ReqOfMyWxTeachers mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { input }, this, changeQuickRedirect, false, 19640);
    if (result.isSupported) {
      return (ReqOfMyWxTeachers)result.result;
    }
    // Nothing is kept from the input: the loop stops on a zero tag or when WireFormatNano.a
    // returns false, so the parsed message is always empty.
    for (;;)
    {
      int tag = input.a();
      if (tag == 0) {
        break;
      }
      if (!WireFormatNano.a(input, tag)) {
        break;
      }
    }
    return this;
  }
  
  public static ReqOfMyWxTeachers parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { data }, null, changeQuickRedirect, true, 19641);
    if (result.isSupported) {
      return (ReqOfMyWxTeachers)result.result;
    }
    // A fresh instance is returned; parse failures surface as InvalidProtocolBufferNanoException.
    return (ReqOfMyWxTeachers)MessageNano.mergeFrom(new ReqOfMyWxTeachers(), data);
  }
  
  public static ReqOfMyWxTeachers parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { input }, null, changeQuickRedirect, true, 19642);
    if (result.isSupported) {
      return (ReqOfMyWxTeachers)result.result;
    }
    // Reads from the stream's current position until the loop above ends.
    return new ReqOfMyWxTeachers().mergeFrom(input);
  }
}
