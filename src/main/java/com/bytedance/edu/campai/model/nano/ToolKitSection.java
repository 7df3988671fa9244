/*
 * Protobuf nano message holding a repeated list of ToolKitStruct entries under field 1. clear()
 * resets the list to the shared array from ToolKitStruct.emptyArray(), and mergeFrom appends
 * parsed entries to whatever is already present. writeTo and computeSerializedSize walk the same
 * array and both skip null slots, so the reported size matches the bytes written. Every method
 * except the constructor and emptyArray first consults PatchProxy.proxy and returns its result
 * when isSupported is true.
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

public final class ToolKitSection extends MessageNano {

  private static volatile ToolKitSection[] _emptyArray;

  public static ToolKitSection[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ToolKitSection[0];
        }
      }
    }
    return _emptyArray;
  }


  
  /**
   * Public and directly assignable; it may contain null slots, which serialization skips. It
   * starts as a shared zero-length array rather than null.
   */
  public ToolKitStruct[] toolKits;

  public ToolKitSection() {
    clear();
  }

  public ToolKitSection clear() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20890);
    if (result.isSupported) {
      return (ToolKitSection)result.result;
    }
    // Uses the shared empty array so an unset list needs no allocation; mergeFrom always copies
    // into a new array and never writes into this one.
    toolKits = ToolKitStruct.emptyArray();
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20886).isSupported) {
      return;
    }
    // Each non-null element becomes its own length-delimited field 1 entry, written in array
    // order.
    if (toolKits != null && toolKits.length > 0) {
      for (int i = 0; i < toolKits.length; i++) {
        ToolKitStruct element = toolKits[i];
        if (element != null) {
          output.writeMessage(1, element);
        }
      }
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20887);
    if (result.isSupported) {
      return (int) result.result;
    }
    int size = super.computeSerializedSize();
    if (toolKits != null && toolKits.length > 0) {
      for (int i = 0; i < toolKits.length; i++) {
        ToolKitStruct element = toolKits[i];
        if (element != null) {
          // Must skip exactly the same null elements as writeTo, or the computed size would
          // disagree with what is written.
          size += CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
      }
    }
    return size;
  }

  @Override
  public ToolKitSection mergeFrom(CodedInputByteBufferNano input) throws IOException {

    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20891);

    if(result.isSupported) {
      return (ToolKitSection)result.result;
    }
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          // Counts the run of consecutive tag-10 fields, starting with the one just read, then
          // rewinds the input, so the whole run can be allocated in one array.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = toolKits == null ? 0 : toolKits.length;
          // Existing entries are kept and new ones appended: with 2 entries already present and a
          // run of 3, newArray has 5 slots, slots 0 and 1 are copied and slots 2 to 4 are filled
          // from input.
          ToolKitStruct[] newArray = new ToolKitStruct[i + arrayLength];
          if (i != 0) {
            System.arraycopy(toolKits, 0, newArray, 0, i);
          }
          // Each entry but the last is followed by its own tag 10, which readTag consumes before
          // the next readMessage; the last entry is read after the loop so no following tag is
          // consumed here, leaving it for the outer loop.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new ToolKitStruct();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          newArray[i] = new ToolKitStruct();
          input.readMessage(newArray[i]);
          toolKits = newArray;
          break;
        }
      }
    }
  }

  public static ToolKitSection parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {

    PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20889);
    if (result.isSupported) {
      return (ToolKitSection)result.result;
    }

    // Parses the complete byte array into a fresh, cleared section.
    return MessageNano.mergeFrom(new ToolKitSection(), data);
  }

  public static ToolKitSection parseFrom(CodedInputByteBufferNano input)
      throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20888);

    if (result.isSupported) {
      return (ToolKitSection)result.result;
    }

    return new ToolKitSection().mergeFrom(input);
  }

  /**
   * Redirect passed to each PatchProxy.proxy call here; static methods pass null instead of an
   * instance.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
}
