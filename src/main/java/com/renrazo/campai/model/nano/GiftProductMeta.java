/*
 * Holds a message with an optional string at field 1 and an optional nested ImageStruct at field
 * 2, and converts it to and from the nano protobuf wire format. Bit 0 of bitField0_ tracks whether
 * the string is present: setName and mergeFrom set it, and clearName and clear reset it. The
 * nested message counts as present whenever its reference is non-null. writeTo and
 * computeSerializedSize test the same two conditions, so the reported size matches what is
 * written. Several methods first pass the call to PatchProxy.proxy and, when isSupported is true,
 * return its result instead of running their own body.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class GiftProductMeta extends com.google.protobuf.nano.MessageNano {
  /**
   * Created on the first emptyArray call and shared by every later caller; volatile, so a thread
   * that sees it non-null also sees the finished array.
   */
  private static volatile GiftProductMeta[] _emptyArray;
  public static ChangeQuickRedirect changeQuickRedirect;
  public ImageStruct backgroundImage;
  /**
   * Only bit 0 is read or written in this class, and it marks name_ as present.
   */
  private int bitField0_;

  private String name_;

  /**
   * Double-checked locking on InternalNano.c: the outer test skips the lock once the array exists,
   * and the inner test stops two threads that both saw null from storing two different arrays.
   */
  public static GiftProductMeta[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (com.google.protobuf.nano.InternalNano.c) {
        if (_emptyArray == null) {
          _emptyArray = new GiftProductMeta[0];
        }
      }
    }
    return _emptyArray;
  }

  public String getName() {
    return name_;
  }

  public GiftProductMeta setName(String value) {
    // When the proxy reports isSupported, its result is returned, and the null check and the
    // assignment are skipped.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18048);
    if (result.isSupported) {
      return (GiftProductMeta) result.result;
    } else {
      // Null is refused, so this setter never leaves name_ null; an empty string is accepted and
      // still sets the presence bit.
      if (value == null) {
        throw new NullPointerException();
      } else {
        this.name_ = value;
        this.bitField0_ |= 1;
        return this;
      }
    }
  }

  public boolean hasName() {
    return (this.bitField0_ & 1) != 0;
  }

  public GiftProductMeta clearName() {
    this.name_ = "";
    // -2 has every bit set except bit 0, so only the name flag is cleared; for example, 3 & -2 =
    // 2.
    this.bitField0_ &= -2;
    return this;
  }

  public GiftProductMeta() {
    // Fields start cleared: name_ is "" with its bit off, so getName returns "" and hasName
    // returns false until a value is set or parsed.
    this.clear();
  }

  public GiftProductMeta clear() {
    this.bitField0_ = 0;
    this.name_ = "";
    this.backgroundImage = null;
    // -1 marks the cached serialized size as unknown, so a size computed for earlier content is
    // not reused.
    this.cachedSize = -1;
    return this;
  }

  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18045).isSupported) {
      return;
    }

    // Presence follows the bit, not the value: after setName("") field 1 is still written, while
    // after clearName it is not.
    if ((this.bitField0_ & 1) != 0) {
      output.a(1, this.name_);
    }

    if (this.backgroundImage != null) {
      output.b(2, this.backgroundImage);
    }

    super.writeTo(output);
  }

  public int computeSerializedSize() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18047);
    if (result.isSupported) {
      return (Integer) result.result;
    } else {
      // Each term is guarded exactly as in writeTo, so the total matches the bytes writeTo emits.
      int size = super.computeSerializedSize();
      if ((this.bitField0_ & 1) != 0) {
        size += CodedOutputByteBufferNano.b(1, this.name_);
      }

      if (this.backgroundImage != null) {
        size += CodedOutputByteBufferNano.d(2, this.backgroundImage);
      }

      return size;
    }
  }

  public GiftProductMeta mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18049);
    if (result.isSupported) {
      return (GiftProductMeta) result.result;
    } else {
      while (true) {
        int tag = input.a();
        switch (tag) {
          case 0:
            return this;
          // 10 is field 1 with wire type 2 (1 << 3 | 2), the field writeTo uses for name_; reading
          // it also sets bit 0.
          case 10:
            this.name_ = input.k();
            this.bitField0_ |= 1;
            break;
          // 18 is field 2 with wire type 2; an existing ImageStruct is reused and passed to
          // input.a, so repeated field-2 entries reach the same object instead of replacing it.
          case 18:
            if (this.backgroundImage == null) {
              this.backgroundImage = new ImageStruct();
            }

            input.a(this.backgroundImage);
            break;
          default:
            // Any unlisted tag is handed to WireFormatNano.a. When that returns false, parsing stops and the
            // message read so far is returned.
            if (!WireFormatNano.a(input, tag)) {
              return this;
            }
        }
      }
    }
  }

  public static GiftProductMeta parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18050);
    // A new instance is filled from the whole array by MessageNano.mergeFrom, which reports bad
    // input as InvalidProtocolBufferNanoException.
    return result.isSupported ? (GiftProductMeta) result.result : (GiftProductMeta) com.google.protobuf.nano.MessageNano.mergeFrom(new GiftProductMeta(), data);
  }

  public static GiftProductMeta parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18046);
    // Reads into a fresh instance, so no earlier state is merged in.
    return result.isSupported ? (GiftProductMeta) result.result : (new GiftProductMeta()).mergeFrom(input);
  }
}
