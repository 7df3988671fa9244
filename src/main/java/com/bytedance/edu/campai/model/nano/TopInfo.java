/*
 * Protobuf nano message with an optional title string (field 1), an optional headImg ImageStruct
 * (field 2) and an optional subTitle string (field 3). title and subTitle track presence in
 * bitField0_ bits 0x1 and 0x2, while headImg counts as present when non-null. writeTo and
 * computeSerializedSize check the same conditions in the same field order. mergeFrom sets the same
 * bits the setters do, so a parsed message reports hasTitle and hasSubTitle exactly for the fields
 * seen in the input. Setters, serialization and parsing methods first ask PatchProxy.proxy and
 * return its result when isSupported is true.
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

public final class TopInfo extends MessageNano {

  /**
   * Shared zero-length array for repeated TopInfo fields, built once under the library's lazy-init
   * lock.
   */
  private static volatile TopInfo[] _emptyArray;

  public static TopInfo[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new TopInfo[0];
        }
      }
    }
    return _emptyArray;
  }

  
  /**
   * Bit 0x1 is title and 0x2 is subTitle; headImg has no bit, so the bits do not follow field
   * numbers (subTitle is field 3 but uses 0x2).
   */
  private int bitField0_;

  
  private String title_;

  public String getTitle() {
    return title_;
  }

  
  /**
   * Null is rejected; an empty title still sets bit 0x1 and is written.
   */
  public TopInfo setTitle(String value) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20902);
    if (result.isSupported) {
      return (TopInfo)result.result;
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

  public TopInfo clearTitle() {
    title_ = "";
    bitField0_ = (bitField0_ & ~0x00000001);
    return this;
  }

  
  /**
   * Public and null when absent; mergeFrom reuses an existing instance and merges into it.
   */
  public ImageStruct headImg;

  
  private String subTitle_;

  public String getSubTitle() {
    return subTitle_;
  }

  public TopInfo setSubTitle(String value) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20900);
    if (result.isSupported) {
      return (TopInfo)result.result;
    }

    if (value == null) {
      throw new NullPointerException();
    }
    subTitle_ = value;
    bitField0_ |= 0x00000002;
    return this;
  }

  public boolean hasSubTitle() {
    return (bitField0_ & 0x00000002) != 0;
  }

  /**
   * Resets to "" and drops bit 0x2, so subTitle is left out of the output.
   */
  public TopInfo clearSubTitle() {
    subTitle_ = "";
    bitField0_ = (bitField0_ & ~0x00000002);
    return this;
  }

  public TopInfo() {
    clear();
  }

  public TopInfo clear() {
    bitField0_ = 0;
    title_ = "";
    // Setting headImg to null is what removes it from the output; there is no separate bit to
    // clear.
    headImg = null;
    subTitle_ = "";
    // -1 marks the cached size stale after the reset.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20901).isSupported) {
      return;
    }
    if ((bitField0_ & 0x00000001) != 0) {
      output.writeString(1, title_);
    }
    // The field order 1, 2, 3 here mirrors computeSerializedSize; changing one without the other
    // makes the computed size disagree with the bytes written.
    if (headImg != null) {
      output.writeMessage(2, headImg);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      output.writeString(3, subTitle_);
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20903);
    if (result.isSupported) {
      return (int) result.result;
    }
    int size = super.computeSerializedSize();

    if ((bitField0_ & 0x00000001) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(1, title_);
    }
    if (headImg != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(2, headImg);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(3, subTitle_);
    }
    return size;
  }

  @Override
  public TopInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20905);
    if (result.isSupported) {
      return (TopInfo)result.result;
    }
    while (true) {
      int tag = input.readTag();
      // Tag 10 is field 1, 18 is field 2 and 26 is field 3, all length-delimited (number << 3 |
      // 2); tag 0 ends the input.
      switch (tag) {
        case 0:
          return this;
        default: {
          // Unknown fields are skipped; a false return ends parsing with what was read so far.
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
        case 18: {
          // A second field 2 in the input merges into the headImg already built rather than into a
          // new instance.
          if (headImg == null) {
            headImg = new ImageStruct();
          }
          input.readMessage(headImg);
          break;
        }
        case 26: {
          subTitle_ = input.readString();
          bitField0_ |= 0x00000002;
          break;
        }
      }
    }
  }

  public static TopInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {

    PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20904);
    if (result.isSupported) {
      return (TopInfo)result.result;
    }

    // Parses the whole array into a fresh, cleared TopInfo.
    return MessageNano.mergeFrom(new TopInfo(), data);
  }

  public static TopInfo parseFrom(CodedInputByteBufferNano input)
      throws IOException {

    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20906);
    if (result.isSupported) {
      return (TopInfo)result.result;
    }
    return new TopInfo().mergeFrom(input);
  }

  /**
   * Redirect passed to each PatchProxy.proxy call; the static parseFrom calls pass null in place
   * of an instance.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
}
