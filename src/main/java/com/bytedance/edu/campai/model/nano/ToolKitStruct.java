/*
 * Protobuf nano message for one tool-kit entry: an optional ImageStruct under field 1, the strings
 * name, schema and content under fields 2, 3 and 5, and a boolean needLogin under field 4. The
 * scalar fields track presence in bitField0_ bits 0x1, 0x2, 0x4 and 0x8, while image counts as
 * present exactly when non-null. Setters and mergeFrom set those bits and the clear methods unset
 * them. writeTo and computeSerializedSize emit only present fields, in field-number order. The
 * string setters and the serialization and parsing methods first consult PatchProxy.proxy and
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

public final class ToolKitStruct extends MessageNano {

  /**
   * Shared zero-length array, used as the default for repeated ToolKitStruct fields such as
   * ToolKitSection.toolKits.
   */
  private static volatile ToolKitStruct[] _emptyArray;

  public static ToolKitStruct[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ToolKitStruct[0];
        }
      }
    }
    return _emptyArray;
  }

  
  /**
   * One presence bit per scalar field: 0x1 name, 0x2 schema, 0x4 needLogin, 0x8 content. A set bit
   * makes the field serialize even when it holds its default, such as needLogin false.
   */
  private int bitField0_;

  
  /**
   * Presence is tracked by null rather than by a bit; mergeFrom merges into an existing instance
   * instead of replacing it.
   */
  public ImageStruct image;

  
  
  
  private String name_;

  public String getName() {
    return name_;
  }

  
  /**
   * Rejects null so name_ never needs a null check when written; sets bit 0x1 even for an empty
   * string.
   */
  public ToolKitStruct setName(String value) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20899);
    if (result.isSupported) {
      return (ToolKitStruct)result.result;
    }
    if (value == null) {
      throw new NullPointerException();
    }
    name_ = value;
    bitField0_ |= 0x00000001;
    return this;
  }

  public boolean hasName() {
    return (bitField0_ & 0x00000001) != 0;
  }

  public ToolKitStruct clearName() {
    name_ = "";
    bitField0_ = (bitField0_ & ~0x00000001);
    return this;
  }

  
  
  
  private String schema_;

  public String getSchema() {
    return schema_;
  }

  
  public ToolKitStruct setSchema(String value) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20892);
    if (result.isSupported) {
      return (ToolKitStruct)result.result;
    }
    if (value == null) {
      throw new NullPointerException();
    }
    schema_ = value;
    bitField0_ |= 0x00000002;
    return this;
  }

  public boolean hasSchema() {
    return (bitField0_ & 0x00000002) != 0;
  }

  /**
   * Resets to the empty-string default and drops bit 0x2, so schema is left out of the output.
   */
  public ToolKitStruct clearSchema() {
    schema_ = "";
    bitField0_ = (bitField0_ & ~0x00000002);
    return this;
  }

  
  
  
  private boolean needLogin_;

  public boolean getNeedLogin() {
    return needLogin_;
  }

  
  /**
   * Marks presence even for false, so an explicit false is still written as field 4.
   */
  public ToolKitStruct setNeedLogin(boolean value) {
    needLogin_ = value;
    bitField0_ |= 0x00000004;
    return this;
  }

  public boolean hasNeedLogin() {
    return (bitField0_ & 0x00000004) != 0;
  }

  public ToolKitStruct clearNeedLogin() {
    needLogin_ = false;
    bitField0_ = (bitField0_ & ~0x00000004);
    return this;
  }

  
  
  
  private String content_;

  public String getContent() {
    return content_;
  }

  
  /**
   * Null is rejected; any other string, including an empty one, sets bit 0x8.
   */
  public ToolKitStruct setContent(String value) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20893);
    if (result.isSupported) {
      return (ToolKitStruct)result.result;
    }

    if (value == null) {
      throw new NullPointerException();
    }
    content_ = value;
    bitField0_ |= 0x00000008;
    return this;
  }

  public boolean hasContent() {
    return (bitField0_ & 0x00000008) != 0;
  }

  public ToolKitStruct clearContent() {
    content_ = "";
    bitField0_ = (bitField0_ & ~0x00000008);
    return this;
  }

  public ToolKitStruct() {
    clear();
  }

  /**
   * Restores every field to its default and every bit to zero; image goes back to null, so it is
   * no longer written.
   */
  public ToolKitStruct clear() {
    bitField0_ = 0;
    image = null;
    name_ = "";
    schema_ = "";
    needLogin_ = false;
    content_ = "";
    // -1 marks the cached size stale after the reset.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20894);

    if (result.isSupported) {
      return;
    }

    // Fields go out in number order 1 to 5; computeSerializedSize tests the same conditions, which
    // keeps the length prefix a parent writes in line with these bytes.
    if (image != null) {
      output.writeMessage(1, image);
    }
    if ((bitField0_ & 0x00000001) != 0) {
      output.writeString(2, name_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      output.writeString(3, schema_);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      output.writeBool(4, needLogin_);
    }
    if ((bitField0_ & 0x00000008) != 0) {
      output.writeString(5, content_);
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20895);
    if (result.isSupported) {
      return (int) result.result;
    }

    int size = super.computeSerializedSize();

    if (image != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, image);
    }
    if ((bitField0_ & 0x00000001) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(2, name_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(3, schema_);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      size += CodedOutputByteBufferNano.computeBoolSize(4, needLogin_);
    }
    if ((bitField0_ & 0x00000008) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(5, content_);
    }
    return size;
  }

  @Override
  public ToolKitStruct mergeFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20896);
    if (result.isSupported) {
      return (ToolKitStruct)result.result;
    }
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Unrecognized fields are passed over; a false return ends parsing with what was read so
          // far.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        // Tags combine field number and wire type as number << 3 | type: 10, 18, 26 and 42 are
        // fields 1, 2, 3 and 5 length-delimited, and 32 is field 4 as a varint.
        case 10: {
          // A second field 1 in the input is merged into the image already built, not into a fresh
          // instance.
          if (image == null) {
            image = new ImageStruct();
          }
          input.readMessage(image);
          break;
        }
        case 18: {
          name_ = input.readString();
          bitField0_ |= 0x00000001;
          break;
        }
        case 26: {
          schema_ = input.readString();
          bitField0_ |= 0x00000002;
          break;
        }
        case 32: {
          needLogin_ = input.readBool();
          bitField0_ |= 0x00000004;
          break;
        }
        case 42: {
          content_ = input.readString();
          bitField0_ |= 0x00000008;
          break;
        }
      }
    }
  }

  public static ToolKitStruct parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20897);
    if (result.isSupported) {
      return (ToolKitStruct)result.result;
    }
    // Parses the whole array into a fresh instance, so absent fields keep their clear() defaults.
    return MessageNano.mergeFrom(new ToolKitStruct(), data);
  }

  public static ToolKitStruct parseFrom(CodedInputByteBufferNano input)
      throws IOException {

    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20898);
    if (result.isSupported) {
      return (ToolKitStruct)result.result;
    }

    return new ToolKitStruct().mergeFrom(input);
  }

  /**
   * Redirect passed to each PatchProxy.proxy call; the static parseFrom calls pass null instead of
   * an instance.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
}
