/*
 * Represents one time option message: a flag, three integers and a display string, read and
 * written in the protobuf binary form as fields 1 to 5. Each field has its own presence bit in
 * bitField0_, from 0x1 to 0x10, set by its setter or by mergeFrom and removed by its clear method,
 * and writeTo and computeSerializedSize include a field only when its bit is on. The boolean and
 * int setters accept any value and skip the PatchProxy check, while the string setter has both a
 * proxy check and a null check. clear() resets every field and bit, and the constructor and
 * parseFrom rely on it for defaults.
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

public final class LandingTimeOption extends MessageNano {

  private static volatile LandingTimeOption[] _emptyArray;
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Bits: 0x1 isNow, 0x2 day, 0x4 hour, 0x8 minute, 0x10 showName.
   */
  private int bitField0_;
  /**
   * 是否为现在
   */
  private boolean isNow_;
  /**
   * 第几天
   */
  private int day_;
  /**
   * 小时
   */
  private int hour_;
  /**
   * 分钟
   */
  private int minute_;
  /**
   * 用于展示的时间名字
   */
  private String showName_;

  public LandingTimeOption() {
    // Starts with false, zeros, an empty show name and no presence bits.
    clear();
  }

  public static LandingTimeOption[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.c) {
        // Checked again under the lock so concurrent first calls still yield a single shared
        // array.
        if (_emptyArray == null) {
          _emptyArray = new LandingTimeOption[0];
        }
      }
    }
    return _emptyArray;
  }

  public static LandingTimeOption parseFrom(CodedInputByteBufferNano input)
      throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18754);
    if (result.isSupported) {
      return (LandingTimeOption) result.result;
    }
    // Parses into a newly cleared instance so no old values leak into the result.
    return new LandingTimeOption()
        .mergeFrom(input);
  }

  public static LandingTimeOption parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18756);
    if (result.isSupported) {
      return (LandingTimeOption) result.result;
    }
    return MessageNano.mergeFrom(new LandingTimeOption(), data);
  }

  public boolean getIsNow() {
    return isNow_;
  }

  public LandingTimeOption setIsNow(boolean value) {
    // Setting false still sets the bit, so setIsNow(false) writes an explicit false while
    // clearIsNow() leaves field 1 out.
    isNow_ = value;
    bitField0_ |= 0x00000001;
    return this;
  }

  public boolean hasIsNow() {
    return (bitField0_ & 0x00000001) != 0;
  }

  public LandingTimeOption clearIsNow() {
    // Restores false and drops the bit, so the flag is omitted on write.
    isNow_ = false;
    bitField0_ = (bitField0_ & ~0x00000001);
    return this;
  }

  public int getDay() {
    return day_;
  }

  public LandingTimeOption setDay(int value) {
    // No range check is made; any int, negative included, is stored and later serialized.
    day_ = value;
    bitField0_ |= 0x00000002;
    return this;
  }

  public boolean hasDay() {
    return (bitField0_ & 0x00000002) != 0;
  }

  public LandingTimeOption clearDay() {
    // setDay(0) and clearDay() both leave day_ at 0 and differ only in the bit, so hasDay(), not
    // getDay(), tells them apart.
    day_ = 0;
    bitField0_ = (bitField0_ & ~0x00000002);
    return this;
  }

  public int getHour() {
    return hour_;
  }

  public LandingTimeOption setHour(int value) {
    // Stored as given; an hour outside 0 to 23 is not rejected here.
    hour_ = value;
    bitField0_ |= 0x00000004;
    return this;
  }

  public boolean hasHour() {
    return (bitField0_ & 0x00000004) != 0;
  }

  public LandingTimeOption clearHour() {
    hour_ = 0;
    bitField0_ = (bitField0_ & ~0x00000004);
    return this;
  }

  public int getMinute() {
    return minute_;
  }

  public LandingTimeOption setMinute(int value) {
    // Same as the other int setters: no range check, just the value and bit 0x8.
    minute_ = value;
    bitField0_ |= 0x00000008;
    return this;
  }

  public boolean hasMinute() {
    return (bitField0_ & 0x00000008) != 0;
  }

  public LandingTimeOption clearMinute() {
    minute_ = 0;
    bitField0_ = (bitField0_ & ~0x00000008);
    return this;
  }

  public String getShowName() {
    return showName_;
  }

  public LandingTimeOption setShowName(String value) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18757);
    if (result.isSupported) {
      return (LandingTimeOption) result.result;
    }
    // Null is refused; clearShowName() unsets the field.
    if (value == null) {
      throw new NullPointerException();
    }
    showName_ = value;
    bitField0_ |= 0x00000010;
    return this;
  }

  public boolean hasShowName() {
    return (bitField0_ & 0x00000010) != 0;
  }

  public LandingTimeOption clearShowName() {
    // Resets to empty and drops bit 0x10, so field 5 is no longer written.
    showName_ = "";
    bitField0_ = (bitField0_ & ~0x00000010);
    return this;
  }

  public LandingTimeOption clear() {
    // Zeroing all bits at once means every field reads as unset after clear().
    bitField0_ = 0;
    isNow_ = false;
    day_ = 0;
    hour_ = 0;
    minute_ = 0;
    showName_ = "";
    // Marks the MessageNano size cache stale.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18753).isSupported) {
      return;
    }
    if ((bitField0_ & 0x00000001) != 0) {
      // Each field below is written only when its own bit is set, in field-number order 1 to 5.
      output.writeBool(1, isNow_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      // Fields 2, 3 and 4 all go through the same writer call with their own field numbers.
      output.a(2, day_);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      output.a(3, hour_);
    }
    if ((bitField0_ & 0x00000008) != 0) {
      output.a(4, minute_);
    }
    if ((bitField0_ & 0x00000010) != 0) {
      output.writeString(5, showName_);
    }
    // Base class output comes after this message's own fields.
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18755);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    // Counts the same fields under the same bit conditions as writeTo so the size matches the
    // written bytes.
    int size = super.computeSerializedSize();
    if ((bitField0_ & 0x00000001) != 0) {
      size += CodedOutputByteBufferNano
          .computeBoolSize(1, isNow_);
    }
    // Fields 2 to 4 use one size helper, matching their shared writer call in writeTo.
    if ((bitField0_ & 0x00000002) != 0) {
      size += CodedOutputByteBufferNano
          .g(2, day_);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      size += CodedOutputByteBufferNano
          .g(3, hour_);
    }
    if ((bitField0_ & 0x00000008) != 0) {
      size += CodedOutputByteBufferNano
          .g(4, minute_);
    }
    if ((bitField0_ & 0x00000010) != 0) {
      size += CodedOutputByteBufferNano
          .computeStringSize(5, showName_);
    }
    return size;
  }

  @Override
  public LandingTimeOption mergeFrom(
      CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18758);
    if (result.isSupported) {
      return (LandingTimeOption) result.result;
    }
    while (true) {
      int tag = input.a();
      switch (tag) {
        // Tag 0 ends the loop and returns the message as filled so far.
        case 0:
          return this;
        // Tag 8 is field 1 with varint wire type 0 (1 << 3 | 0).
        case 8: {
          isNow_ = input.j();
          bitField0_ |= 0x00000001;
          break;
        }
        // Tags 16, 24 and 32 are fields 2, 3 and 4 as varints; if a field repeats in the input,
        // the later value overwrites the earlier.
        case 16: {
          day_ = input.g();
          bitField0_ |= 0x00000002;
          break;
        }
        case 24: {
          hour_ = input.g();
          bitField0_ |= 0x00000004;
          break;
        }
        case 32: {
          minute_ = input.g();
          bitField0_ |= 0x00000008;
          break;
        }
        // Tag 42 is field 5 with wire type 2 (5 << 3 | 2), the display string.
        case 42: {
          showName_ = input.k();
          bitField0_ |= 0x00000010;
          break;
        }
        default: {
          // Any other tag goes to the helper; a false result stops parsing and returns what has
          // been read.
          if (!WireFormatNano.a(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }
}
