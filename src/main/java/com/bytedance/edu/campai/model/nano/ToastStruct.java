/*
 * Models a protobuf nano message with one optional string, title, stored as field 1. A presence
 * bit in bitField0_ decides whether title is written and counted in the size, so writeTo and
 * computeSerializedSize test the same bit that setTitle and mergeFrom set. The setter and the
 * serialization and parsing methods first ask PatchProxy.proxy, and when its result reports
 * isSupported they return that result instead of running their own body.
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

public final class ToastStruct extends MessageNano {

  /**
   * Shared zero-length array, created once under the library's lazy-init lock; volatile so the
   * unlocked first check sees a fully published array.
   */
  private static volatile ToastStruct[] _emptyArray;

  public static ToastStruct[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ToastStruct[0];
        }
      }
    }
    return _emptyArray;
  }

  
  /**
   * Bit 0x1 records that title_ was set explicitly or read from input, independent of its value,
   * so an explicitly empty title is still serialized.
   */
  private int bitField0_;

  
  private String title_;

  public String getTitle() {
    return title_;
  }

  
  /**
   * Rejects null; the presence bit is set even when value is an empty string.
   */
  public ToastStruct setTitle(String value) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20884);
    if (result.isSupported) {
      return (ToastStruct)result.result;
    }
    if (value == null) {
      throw new NullPointerException();
    }
    title_ = value;
    bitField0_ |= 0x00000001;
    return this;
  }

  public boolean hasTitle() {
    return (bitField0_ & 0x00000001) != 0;
  }

  public ToastStruct clearTitle() {
    // Restores the empty-string default along with dropping the bit, so getTitle returns "" rather
    // than null after a clear.
    title_ = "";
    bitField0_ = (bitField0_ & ~0x00000001);
    return this;
  }

  public ToastStruct() {
    clear();
  }

  public ToastStruct clear() {
    bitField0_ = 0;
    title_ = "";
    // -1 marks the cached size as stale, so the next size query recomputes it after the reset.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20880).isSupported) {
      return;
    }
    if ((bitField0_ & 0x00000001) != 0) {
      output.writeString(1, title_);
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20882);
    if (result.isSupported) {
      return (int) result.result;
    }
    int size = super.computeSerializedSize();
    if ((bitField0_ & 0x00000001) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(1, title_);
    }
    return size;
  }

  @Override
  public ToastStruct mergeFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20881);

    if (result.isSupported) {
      return (ToastStruct)result.result;
    }
    while (true) {
      int tag = input.readTag();
      // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), the length-delimited encoding of a
      // string; tag 0 means the input has ended.
      switch (tag) {
        case 0:
          return this;
        default: {
          // Unrecognized fields are skipped; a false return stops parsing and keeps whatever was
          // read so far.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          title_ = input.readString();
          bitField0_ |= 0x00000001;
          break;
        }
      }
    }
  }

  public static ToastStruct parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20885);
    if (result.isSupported) {
      return (ToastStruct)result.result;
    }
    // Parses the whole byte array into a fresh instance, so fields absent from the data keep their
    // clear() defaults.
    return MessageNano.mergeFrom(new ToastStruct(), data);
  }

  public static ToastStruct parseFrom(CodedInputByteBufferNano input)
      throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20883);

    if (result.isSupported) {
      return (ToastStruct)result.result;
    }

    return new ToastStruct().mergeFrom(input);
  }
  
  /**
   * Redirect handed to every PatchProxy.proxy call in this class; the static parseFrom calls pass
   * null in place of an instance.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
}
