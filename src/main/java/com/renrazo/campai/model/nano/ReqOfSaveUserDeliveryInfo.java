/*
 * Wraps a repeated DeliveryInfo list as field 1 of a nano protobuf message. clear, run by the
 * constructor, points deliveryInfos at the shared empty array rather than null. writeTo and
 * computeSerializedSize walk the array under the same conditions and skip null elements, so their
 * results agree. mergeFrom appends parsed elements after any already held instead of replacing
 * them. clear and the serialization and parse methods first call PatchProxy and return its result
 * whenever it is supported.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;

public final class ReqOfSaveUserDeliveryInfo extends com.google.protobuf.nano.MessageNano {

  /**
   * Lazily created shared empty array; volatile plus the second null check under the lock keep it
   * to one instance.
   */
  private static volatile ReqOfSaveUserDeliveryInfo[] _emptyArray;

  public static ReqOfSaveUserDeliveryInfo[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          com.google.protobuf.nano.InternalNano.c) {
        if (_emptyArray == null) {
          _emptyArray = new ReqOfSaveUserDeliveryInfo[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * Public and reassignable, so it can be null or hold null slots; both writers check for both.
   */
  public DeliveryInfo[] deliveryInfos;

  public ReqOfSaveUserDeliveryInfo() {
    clear();
  }

  public ReqOfSaveUserDeliveryInfo clear() {
    com.meituan.robust.PatchProxyResult patchProxyResult = com.meituan.robust.PatchProxy.proxy(new Object[0], this, ReqOfSaveUserDeliveryInfo.changeQuickRedirect, false, 18723);
    if (patchProxyResult.isSupported) {
      return (ReqOfSaveUserDeliveryInfo) patchProxyResult.result;
    }

    // Reuses DeliveryInfo's shared zero-length array, so a reset allocates nothing.
    deliveryInfos = DeliveryInfo.emptyArray();
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (com.meituan.robust.PatchProxy.proxy(new Object[]{output}, this, ReqOfSaveUserDeliveryInfo.changeQuickRedirect, false, 18721).isSupported) {
      return;
    }
    if (deliveryInfos != null && deliveryInfos.length > 0) {
      for (int i = 0; i < deliveryInfos.length; i++) {
        DeliveryInfo element = deliveryInfos[i];
        if (element != null) {
          output.b(1, element);
        }
      }
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    com.meituan.robust.PatchProxyResult patchProxyResult = com.meituan.robust.PatchProxy.proxy(new Object[0], this, ReqOfSaveUserDeliveryInfo.changeQuickRedirect, false, 18722);
    if (patchProxyResult.isSupported) {
      return ((Integer) patchProxyResult.result).intValue();
    }

    int size = super.computeSerializedSize();
    if (deliveryInfos != null && deliveryInfos.length > 0) {
      for (int i = 0; i < deliveryInfos.length; i++) {
        DeliveryInfo element = deliveryInfos[i];
        if (element != null) {
          size += CodedOutputByteBufferNano
              .d(1, element);
        }
      }
    }
    return size;
  }

  @Override
  public ReqOfSaveUserDeliveryInfo mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    com.meituan.robust.PatchProxyResult patchProxyResult = com.meituan.robust.PatchProxy.proxy(new Object[]{input}, this, ReqOfSaveUserDeliveryInfo.changeQuickRedirect, false, 18726);
    if (patchProxyResult.isSupported) {
      return (ReqOfSaveUserDeliveryInfo) patchProxyResult.result;
    }

    while (true) {
      int tag = input.a();
      switch (tag) {
        case 0:
          return this;
        // Tag 10 is field 1 with length-delimited wire type (1 << 3 | 2).
        case 10: {
          int arrayLength = WireFormatNano.b(input, 10);
          // Grows by arrayLength after the existing entries: with 2 held and arrayLength 3,
          // newArray has 5 slots; slots 0 and 1 are copied, 2 and 3 are filled in the loop, and 4
          // is filled after it.
          int i = deliveryInfos == null ? 0 : deliveryInfos.length;
          DeliveryInfo[] newArray = new DeliveryInfo[i + arrayLength];
          if (i != 0) {
            System.arraycopy(deliveryInfos, 0, newArray, 0, i);
          }
          // The no-argument input.a() runs after every element except the last, whose call is left
          // to the top of the outer loop.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new DeliveryInfo();
            input.a(newArray[i]);
            input.a();
          }
          // Last one without readTag.
          newArray[i] = new DeliveryInfo();
          input.a(newArray[i]);
          deliveryInfos = newArray;
          break;
        }
        default: {
          // Any other tag goes to WireFormatNano.a; false ends parsing and returns what was read.
          if (!WireFormatNano.a(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  public static ReqOfSaveUserDeliveryInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    com.meituan.robust.PatchProxyResult patchProxyResult = com.meituan.robust.PatchProxy.proxy(new Object[]{data}, null, ReqOfSaveUserDeliveryInfo.changeQuickRedirect, true, 18724);
    if (patchProxyResult.isSupported) {
      return (ReqOfSaveUserDeliveryInfo) patchProxyResult.result;
    }

    // MessageNano.mergeFrom parses the whole array into a fresh instance and throws
    // InvalidProtocolBufferNanoException on malformed bytes.
    return com.google.protobuf.nano.MessageNano
        .mergeFrom(new ReqOfSaveUserDeliveryInfo(), data);
  }

  public static ReqOfSaveUserDeliveryInfo parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    com.meituan.robust.PatchProxyResult patchProxyResult = com.meituan.robust.PatchProxy.proxy(new Object[]{input}, null, ReqOfSaveUserDeliveryInfo.changeQuickRedirect, true, 18725);
    if (patchProxyResult.isSupported) {
      return (ReqOfSaveUserDeliveryInfo) patchProxyResult.result;
    }

    // A fresh instance matters because mergeFrom appends to an existing list.
    return new ReqOfSaveUserDeliveryInfo().mergeFrom(input);
  }

  public static ChangeQuickRedirect changeQuickRedirect;

}
