/*
 * Holds a lesson card message with an optional title string and a repeated list of
 * LandingLessonBase entries, and converts it to and from the protobuf binary form as fields 1 and
 * 2. Bit 0x1 of bitField0_ records whether the title was set; writeTo and computeSerializedSize
 * emit the title only when that bit is on, so the two must change together. mergeFrom reads tagged
 * fields until tag 0, appending lessons to any already held, and both parseFrom overloads run it
 * on a fresh instance that clear() has reset. Many public methods first ask PatchProxy and return
 * its result when isSupported is true.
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

/**
 * 课程卡片
 */
public final class LandingLessonCard extends MessageNano {

  /**
   * Zero-length array shared by every caller of emptyArray(); volatile so an array published under
   * the lock is visible to other threads.
   */
  private static volatile LandingLessonCard[] _emptyArray;
  public static ChangeQuickRedirect changeQuickRedirect;
  public LandingLessonBase[] lessons;
  /**
   * Presence bits: 0x1 marks the title as set, and only set fields are serialized.
   */
  private int bitField0_;
  /**
   * 卡片标题
   */
  private String title_;

  public LandingLessonCard() {
    // Runs clear() so a new card starts with an empty title, no presence bit and an empty lessons
    // array rather than null.
    clear();
  }

  public static LandingLessonCard[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.c) {
        // Checked again inside the lock so two threads racing on the first call still create only
        // one array.
        if (_emptyArray == null) {
          _emptyArray = new LandingLessonCard[0];
        }
      }
    }
    return _emptyArray;
  }

  public static LandingLessonCard parseFrom(CodedInputByteBufferNano input)
      throws IOException {
    // When the proxy result reports isSupported, its value is returned in place of the normal
    // parse below.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18738);
    if (result.isSupported) {
      return (LandingLessonCard) result.result;
    }
    // Parsing into a new instance keeps earlier field values from mixing into the result.
    return new LandingLessonCard()
        .mergeFrom(input);
  }

  public static LandingLessonCard parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18742);
    if (result.isSupported) {
      return (LandingLessonCard) result.result;
    }
    return MessageNano.mergeFrom(new LandingLessonCard(), data);
  }

  public String getTitle() {
    return title_;
  }

  public LandingLessonCard setTitle(String value) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18744);
    if (result.isSupported) {
      return (LandingLessonCard) result.result;
    }
    // Null is rejected here; clearTitle() is the way to unset the field.
    if (value == null) {
      throw new NullPointerException();
    }
    title_ = value;
    // Marking the title present is what makes writeTo and computeSerializedSize include it.
    bitField0_ |= 0x00000001;
    return this;
  }

  public boolean hasTitle() {
    return (bitField0_ & 0x00000001) != 0;
  }

  public LandingLessonCard clearTitle() {
    // Restores the default and drops the presence bit, so hasTitle() turns false and the title is
    // no longer written.
    title_ = "";
    bitField0_ = (bitField0_ & ~0x00000001);
    return this;
  }

  public LandingLessonCard clear() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18741);
    if (result.isSupported) {
      return (LandingLessonCard) result.result;
    }
    bitField0_ = 0;
    title_ = "";
    lessons = LandingLessonBase.emptyArray();
    // -1 tells the MessageNano base that any cached serialized size is stale and must be
    // recomputed.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18739).isSupported) {
      return;
    }
    if ((bitField0_ & 0x00000001) != 0) {
      // An unset title is left out entirely rather than written as an empty string.
      output.writeString(1, title_);
    }
    if (lessons != null && lessons.length > 0) {
      for (int i = 0; i < lessons.length; i++) {
        LandingLessonBase element = lessons[i];
        // Null slots in lessons are skipped, so they serialize as if absent.
        if (element != null) {
          output.b(2, element);
        }
      }
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18740);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    // Each field counted here must follow the same conditions as writeTo, or the reported size
    // will not match the bytes written.
    int size = super.computeSerializedSize();
    if ((bitField0_ & 0x00000001) != 0) {
      size += CodedOutputByteBufferNano
          .computeStringSize(1, title_);
    }
    if (lessons != null && lessons.length > 0) {
      for (int i = 0; i < lessons.length; i++) {
        LandingLessonBase element = lessons[i];
        if (element != null) {
          size += CodedOutputByteBufferNano
              .d(2, element);
        }
      }
    }
    return size;
  }

  @Override
  public LandingLessonCard mergeFrom(
      CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18743);
    if (result.isSupported) {
      return (LandingLessonCard) result.result;
    }
    while (true) {
      int tag = input.a();
      switch (tag) {
        // Tag 0 ends the loop and returns the message as filled so far.
        case 0:
          return this;
        // Tag 10 is field 1 with length-delimited wire type 2 (1 << 3 | 2), the title.
        case 10: {
          title_ = input.k();
          bitField0_ |= 0x00000001;
          break;
        }
        // Tag 18 is field 2 (2 << 3 | 2), one or more lesson messages.
        case 18: {
          int arrayLength = WireFormatNano.b(input, 18);
          // New entries go after any lessons already present, so merging twice accumulates rather
          // than replaces.
          int i = lessons == null ? 0 : lessons.length;
          LandingLessonBase[] newArray = new LandingLessonBase[i + arrayLength];
          if (i != 0) {
            System.arraycopy(lessons, 0, newArray, 0, i);
          }
          // Example: with 2 existing lessons and arrayLength 3, newArray has 5 slots; the loop
          // fills indices 2 and 3 and the lines after it fill index 4, so the extra input call at
          // the end of the loop body runs after every new element but the last.
          for (; i < newArray.length - 1; ++i) {
            newArray[i] = new LandingLessonBase();
            input.readMessage(newArray[i]);
            input.a();
          }
          newArray[i] = new LandingLessonBase();
          input.readMessage(newArray[i]);
          lessons = newArray;
          break;
        }
        default: {
          // Any other tag goes to the helper; if it returns false, parsing stops and the partial
          // message is returned.
          if (!WireFormatNano.a(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }
}
