/*
 * Represents a schedule message with optional title and subtitle strings and a repeated list of
 * LandingTimeOption entries, carried in the protobuf binary form as fields 1, 2 and 3. Bits 0x1
 * and 0x2 of bitField0_ track whether title and subtitle were set; writeTo and
 * computeSerializedSize emit a string only when its bit is on and skip null time options, so both
 * stay in step. mergeFrom loops over tags until tag 0, setting each string with its bit and
 * appending time options to those already held, and the parseFrom overloads apply it to a freshly
 * cleared instance. Many methods consult PatchProxy first and return its result when isSupported
 * is true.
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

public final class LandingSchedule extends MessageNano {

  /**
   * Single shared zero-length array, created lazily by emptyArray() and made visible across
   * threads by volatile.
   */
  private static volatile LandingSchedule[] _emptyArray;
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * 时间选项列表
   */
  public LandingTimeOption[] timeOptions;
  /**
   * Presence bits: 0x1 for title, 0x2 for subtitle; a string whose bit is off is never written.
   */
  private int bitField0_;
  /**
   * 标题
   */
  private String title_;
  /**
   * 副标题
   */
  private String subTitle_;

  public LandingSchedule() {
    // clear() supplies the defaults, so timeOptions is an empty array rather than null from the
    // start.
    clear();
  }

  public static LandingSchedule[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.c) {
        // Second check under the lock keeps racing first callers from creating two arrays.
        if (_emptyArray == null) {
          _emptyArray = new LandingSchedule[0];
        }
      }
    }
    return _emptyArray;
  }

  public static LandingSchedule parseFrom(CodedInputByteBufferNano input)
      throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18751);
    if (result.isSupported) {
      return (LandingSchedule) result.result;
    }
    // A fresh instance means the result holds only what this input contains.
    return new LandingSchedule()
        .mergeFrom(input);
  }

  public static LandingSchedule parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18750);
    if (result.isSupported) {
      return (LandingSchedule) result.result;
    }
    return MessageNano.mergeFrom(new LandingSchedule(), data);
  }

  public String getTitle() {
    return title_;
  }

  public LandingSchedule setTitle(String value) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18748);
    if (result.isSupported) {
      return (LandingSchedule) result.result;
    }
    // Null is refused; clearTitle() unsets the field.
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

  public LandingSchedule clearTitle() {
    // Empty default plus a cleared bit, so hasTitle() is false and field 1 is omitted on write.
    title_ = "";
    bitField0_ = (bitField0_ & ~0x00000001);
    return this;
  }

  public String getSubTitle() {
    return subTitle_;
  }

  public LandingSchedule setSubTitle(String value) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18749);
    if (result.isSupported) {
      return (LandingSchedule) result.result;
    }
    // Same null rule as setTitle; clearSubTitle() is the way to unset.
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

  public LandingSchedule clearSubTitle() {
    // Drops only bit 0x2, leaving the title's presence as it was.
    subTitle_ = "";
    bitField0_ = (bitField0_ & ~0x00000002);
    return this;
  }

  public LandingSchedule clear() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18752);
    if (result.isSupported) {
      return (LandingSchedule) result.result;
    }
    bitField0_ = 0;
    title_ = "";
    subTitle_ = "";
    // Shared empty array, so code reading timeOptions after clear() sees length 0 instead of null.
    timeOptions = LandingTimeOption.emptyArray();
    // -1 marks the MessageNano size cache as stale after the reset.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18745).isSupported) {
      return;
    }
    if ((bitField0_ & 0x00000001) != 0) {
      output.writeString(1, title_);
    }
    // The subtitle goes out as field 2 only when bit 0x2 is set; an empty but set subtitle is
    // still written.
    if ((bitField0_ & 0x00000002) != 0) {
      output.writeString(2, subTitle_);
    }
    if (timeOptions != null && timeOptions.length > 0) {
      for (int i = 0; i < timeOptions.length; i++) {
        LandingTimeOption element = timeOptions[i];
        // Null entries are skipped, so a partly filled array writes just its non-null options, in
        // index order.
        if (element != null) {
          output.b(3, element);
        }
      }
    }
    // Base class output follows this message's own fields.
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18747);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    // Must count the same fields under the same conditions as writeTo, or the size will not match
    // the bytes written.
    int size = super.computeSerializedSize();
    if ((bitField0_ & 0x00000001) != 0) {
      size += CodedOutputByteBufferNano
          .computeStringSize(1, title_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      size += CodedOutputByteBufferNano
          .computeStringSize(2, subTitle_);
    }
    if (timeOptions != null && timeOptions.length > 0) {
      for (int i = 0; i < timeOptions.length; i++) {
        LandingTimeOption element = timeOptions[i];
        if (element != null) {
          size += CodedOutputByteBufferNano
              .d(3, element);
        }
      }
    }
    return size;
  }

  @Override
  public LandingSchedule mergeFrom(
      CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18746);
    if (result.isSupported) {
      return (LandingSchedule) result.result;
    }
    while (true) {
      int tag = input.a();
      switch (tag) {
        // Tag 0 stops parsing and returns what has been read.
        case 0:
          return this;
        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2); a repeated occurrence overwrites the
        // earlier title.
        case 10: {
          title_ = input.k();
          bitField0_ |= 0x00000001;
          break;
        }
        // Tag 18 is field 2 (2 << 3 | 2), the subtitle, with the same overwrite rule.
        case 18: {
          subTitle_ = input.k();
          bitField0_ |= 0x00000002;
          break;
        }
        // Tag 26 is field 3 (3 << 3 | 2), one or more time option messages.
        case 26: {
          int arrayLength = WireFormatNano.b(input, 26);
          // Starting at the current length appends after existing options instead of replacing
          // them.
          int i = timeOptions == null ? 0 : timeOptions.length;
          LandingTimeOption[] newArray = new LandingTimeOption[i + arrayLength];
          if (i != 0) {
            System.arraycopy(timeOptions, 0, newArray, 0, i);
          }
          // Example: with 1 existing option and arrayLength 2, newArray has 3 slots; the loop
          // fills index 1 and the code after it fills index 2, so the extra input call inside the
          // loop follows every new element except the last.
          for (; i < newArray.length - 1; ++i) {
            newArray[i] = new LandingTimeOption();
            input.readMessage(newArray[i]);
            input.a();
          }
          newArray[i] = new LandingTimeOption();
          input.readMessage(newArray[i]);
          timeOptions = newArray;
          break;
        }
        default: {
          // Unknown tags go to the helper; a false result ends parsing and returns the partial
          // message.
          if (!WireFormatNano.a(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }
}
