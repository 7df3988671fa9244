/*
 * Defines a message with no fields of its own, so its only state is the cachedSize inherited from
 * MessageNano. mergeFrom reads through the input without storing anything. The parseFrom overloads
 * return a new cleared instance after that pass. parseFrom and mergeFrom return a PatchProxy
 * result instead of running their own body when that result reports isSupported.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ReqOfMallHome extends MessageNano {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Zero-length array shared by every emptyArray caller, created once on first use.
    */
   private static volatile ReqOfMallHome[] _emptyArray;

   public ReqOfMallHome() {
      this.clear();
   }

   public static ReqOfMallHome[] emptyArray() {
      if (_emptyArray == null) {
         // The second check under the lock stops racing first calls from creating two arrays.
         synchronized(InternalNano.c) {
            if (_emptyArray == null) {
               _emptyArray = new ReqOfMallHome[0];
            }
         }
      }

      return _emptyArray;
   }

   public static ReqOfMallHome parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18630);
      return result.isSupported ? (ReqOfMallHome)result.result : (new ReqOfMallHome()).mergeFrom(input);
   }

   public static ReqOfMallHome parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18632);
      return result.isSupported ? (ReqOfMallHome)result.result : MessageNano.mergeFrom(new ReqOfMallHome(), data);
   }

   public ReqOfMallHome clear() {
      // With no fields, resetting cachedSize to -1 is all that clear has to do.
      this.cachedSize = -1;
      return this;
   }

   public ReqOfMallHome mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18631);
      if (result.isSupported) {
         return (ReqOfMallHome)result.result;
      }
      // No known fields: skip every tag until end of input or a failed skip
      int tag;
      // Because this is a do-while, one value is read from input before tag is tested, even when
      // the stream holds nothing more.
      do {
         tag = input.a();
      } while (tag != 0 && WireFormatNano.a(input, tag));
      return this;
   }
}
