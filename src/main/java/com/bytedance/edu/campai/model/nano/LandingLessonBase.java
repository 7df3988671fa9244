/*
 * Holds the base data of one lesson (id, name, type, source, tags and subtitles) as a protobuf
 * nano message and converts it to and from the wire format. Id, name, type and source are private,
 * and each has a presence bit in bitField0_ kept by its set, has and clear methods; tags and
 * subTitle are public arrays written element by element. writeTo and computeSerializedSize check
 * the same conditions in field order 1 to 6, so the computed size matches the output. mergeFrom
 * reads tags in a loop, keeps only listed enum values for type and source, and appends repeated
 * strings to the existing arrays. Several methods first defer to PatchProxy.proxy and return its
 * result when it reports isSupported.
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
 * 单节课的基础数据
 */
public final class LandingLessonBase extends MessageNano {
  /**
   * Passed as the redirect argument to every PatchProxy.proxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Shared zero-length array built once by emptyArray; volatile so the double-checked read sees it
   * fully built.
   */
  private static volatile LandingLessonBase[] _emptyArray;
  /**
   * Presence bits: 0x01 lessonId_, 0x02 lessonName_, 0x04 lessonType_, 0x08 lessonSource_. tags
   * and subTitle have no bit, because they are written whenever they hold non-null elements.
   */
  private int bitField0_;
  /**
   * 课程id
   */
  private long lessonId_;
  /**
   * 课程名称
   */
  private String lessonName_;
  /**
   * 标记该lesson的类型
   */
  private int lessonType_;
  /**
   * 单节课的来源
   */
  private int lessonSource_;
  /**
   * 该单节课程的标签列表
   */
  public String[] tags;
  /**
   * 子标题。这样的标题存在多个。
   */
  public String[] subTitle;

  /**
   * Double-checked locking on InternalNano.LAZY_INIT_LOCK builds at most one array, and all
   * callers share it.
   */
  public static LandingLessonBase[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new LandingLessonBase[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * 课程id
   */
  public long getLessonId() {
    return lessonId_;
  }

  /**
   * 课程id
   */
  public LandingLessonBase setLessonId(long lessonId) {
    lessonId_ = lessonId;
    bitField0_ |= 0x00000001;
    return this;
  }

  /**
   * 课程id
   */
  public boolean hasLessonId() {
    return (bitField0_ & 0x00000001) != 0;
  }

  /**
   * 课程id
   */
  public LandingLessonBase clearLessonId() {
    lessonId_ = 0L;
    bitField0_ = (bitField0_ & ~0x00000001);
    return this;
  }

  /**
   * 课程名称
   */
  public String getLessonName() {
    return lessonName_;
  }

  /**
   * 课程名称
   */
  public LandingLessonBase setLessonName(String lessonName) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{lessonName}, this, changeQuickRedirect, false, 18736);
    if (result.isSupported) {
      return (LandingLessonBase) result.result;
    }
    // Rejecting null keeps writeTo from ever writing a null string for field 2.
    if (lessonName == null) {
      throw new NullPointerException();
    }
    lessonName_ = lessonName;
    bitField0_ |= 0x00000002;
    return this;
  }

  /**
   * 课程名称
   */
  public boolean hasLessonName() {
    return (bitField0_ & 0x00000002) != 0;
  }

  /**
   * 课程名称
   */
  public LandingLessonBase clearLessonName() {
    lessonName_ = "";
    bitField0_ = (bitField0_ & ~0x00000002);
    return this;
  }

  /**
   * 标记该lesson的类型
   */
  public int getLessonType() {
    return lessonType_;
  }

  /**
   * 标记该lesson的类型
   */
  public LandingLessonBase setLessonType(int lessonType) {
    // Stores any int, but mergeFrom keeps only 0, 1 and 2 for field 3, so other values are lost
    // when read back.
    lessonType_ = lessonType;
    bitField0_ |= 0x00000004;
    return this;
  }

  /**
   * 标记该lesson的类型
   */
  public boolean hasLessonType() {
    return (bitField0_ & 0x00000004) != 0;
  }

  /**
   * 标记该lesson的类型
   */
  public LandingLessonBase clearLessonType() {
    lessonType_ = 0;
    bitField0_ = (bitField0_ & ~0x00000004);
    return this;
  }

  /**
   * 单节课的来源
   */
  public int getLessonSource() {
    return lessonSource_;
  }

  /**
   * 单节课的来源
   */
  public LandingLessonBase setLessonSource(int lessonSource) {
    // Stores any int, but mergeFrom keeps only 0 to 3 for field 4.
    lessonSource_ = lessonSource;
    bitField0_ |= 0x00000008;
    return this;
  }

  /**
   * 单节课的来源
   */
  public boolean hasLessonSource() {
    return (bitField0_ & 0x00000008) != 0;
  }

  /**
   * 单节课的来源
   */
  public LandingLessonBase clearLessonSource() {
    lessonSource_ = 0;
    bitField0_ = (bitField0_ & ~0x00000008);
    return this;
  }

  public LandingLessonBase() {
    clear();
  }

  /**
   * Resets the presence bits and values, and points tags and subTitle at the shared
   * WireFormatNano.EMPTY_STRING_ARRAY rather than null.
   */
  public LandingLessonBase clear() {
    bitField0_ = 0;
    lessonId_ = 0L;
    lessonName_ = "";
    lessonType_ = 0;
    lessonSource_ = 0;
    tags = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
    subTitle = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
    // -1 marks the cached size as not yet computed, so it is worked out again.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18732).isSupported) {
      return;
    }
    // Scalars are written only when their bit is set, so a lessonId of 0 set through setLessonId
    // is still emitted.
    if ((bitField0_ & 0x00000001) != 0) {
      output.b(1, lessonId_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      output.writeString(2, lessonName_);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      output.a(3, lessonType_);
    }
    if ((bitField0_ & 0x00000008) != 0) {
      output.a(4, lessonSource_);
    }
    // Each non-null tag becomes its own field 5 entry, and null slots are skipped, exactly as the
    // size count below skips them.
    if (tags != null && tags.length > 0) {
      for (int i = 0; i < tags.length; i++) {
        String element = tags[i];
        if (element != null) {
          output.writeString(5, element);
        }
      }
    }
    if (subTitle != null && subTitle.length > 0) {
      for (int i = 0; i < subTitle.length; i++) {
        String element = subTitle[i];
        if (element != null) {
          output.writeString(6, element);
        }
      }
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18733);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    int size = super.computeSerializedSize();
    if ((bitField0_ & 0x00000001) != 0) {
      size += CodedOutputByteBufferNano.g(1, lessonId_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(2, lessonName_);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      size += CodedOutputByteBufferNano.g(3, lessonType_);
    }
    if ((bitField0_ & 0x00000008) != 0) {
      size += CodedOutputByteBufferNano.g(4, lessonSource_);
    }
    // Each counted element adds its length-prefixed string size plus one tag byte, because tag 42
    // (5 << 3 | 2) fits in one varint byte. For example, tags {"ab", null, "c"} give dataCount 2
    // and dataSize 3 + 2 = 5, adding 7.
    if (tags != null && tags.length > 0) {
      int dataCount = 0;
      int dataSize = 0;
      for (int i = 0; i < tags.length; i++) {
        String element = tags[i];
        if (element != null) {
          dataCount++;
          dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
        }
      }
      size += dataSize;
      size += 1 * dataCount;
    }
    // Same counting for subTitle: its tag 50 (6 << 3 | 2) also takes one byte, so each non-null
    // element adds one byte beyond its string size.
    if (subTitle != null && subTitle.length > 0) {
      int dataCount = 0;
      int dataSize = 0;
      for (int i = 0; i < subTitle.length; i++) {
        String element = subTitle[i];
        if (element != null) {
          dataCount++;
          dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
        }
      }
      size += dataSize;
      size += 1 * dataCount;
    }
    return size;
  }

  @Override
  public LandingLessonBase mergeFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18734);
    if (result.isSupported) {
      return (LandingLessonBase) result.result;
    }
    LandingLessonBase thisValue = this;
    while (true) {
      // Tags are the field number shifted left by 3, ORed with the wire type. 8, 24 and 32 are
      // varint fields 1, 3 and 4; 18, 42 and 50 are length-delimited fields 2, 5 and 6. Tag 0 ends
      // parsing.
      int tag = input.a();
      switch (tag) {
        case 0:
          return thisValue;
        case 8: {
          thisValue.lessonId_ = input.f();
          thisValue.bitField0_ |= 0x00000001;
          break;
        }
        case 18: {
          thisValue.lessonName_ = input.k();
          thisValue.bitField0_ |= 0x00000002;
          break;
        }
        case 24: {
          int tempValue = input.g();
          // Only 0, 1 and 2 are accepted for lessonType. Any other value is dropped, leaving the
          // previous value and bit in place.
          switch (tempValue) {
            case 0:
            case 1:
            case 2:
              thisValue.lessonType_ = tempValue;
              thisValue.bitField0_ |= 0x00000004;
              break;
            default:
              break;
          }
          break;
        }
        case 32: {
          int tempValue = input.g();
          // Only 0 to 3 are accepted for lessonSource; for example, 5 is ignored and the bit is
          // not set.
          switch (tempValue) {
            case 0:
            case 1:
            case 2:
            case 3:
              thisValue.lessonSource_ = tempValue;
              thisValue.bitField0_ |= 0x00000008;
              break;
            default:
              break;
          }
          break;
        }
        case 42: {
          // Appends to the existing tags: 1 existing tag and an arrayLength of 2 give a new array
          // of 3, with slots 1 and 2 read here.
          int arrayLength = WireFormatNano.b(input, 42);
          int i = thisValue.tags == null ? 0 : thisValue.tags.length;
          String[] newArray = new String[i + arrayLength];
          if (i != 0) {
            System.arraycopy(thisValue.tags, 0, newArray, 0, i);
          }
          // Every string but the last is followed by an input.a() call. The last one is not,
          // because the outer loop makes that call next.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = input.k();
            input.a();
          }
          newArray[i] = input.k();
          thisValue.tags = newArray;
          break;
        }
        case 50: {
          // subTitle is appended in the same way as tags, with its existing entries copied to the
          // front.
          int arrayLength = WireFormatNano.b(input, 50);
          int i = thisValue.subTitle == null ? 0 : thisValue.subTitle.length;
          String[] newArray = new String[i + arrayLength];
          if (i != 0) {
            System.arraycopy(thisValue.subTitle, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = input.k();
            input.a();
          }
          newArray[i] = input.k();
          thisValue.subTitle = newArray;
          break;
        }
        default: {
          // Unlisted tags are passed to WireFormatNano.a, and parsing returns what it has so far
          // when that call returns false.
          if (!WireFormatNano.a(input, tag)) {
            return thisValue;
          }
          break;
        }
      }
    }
  }

  /**
   * Parses a complete byte array into a new message; malformed input surfaces as
   * InvalidProtocolBufferNanoException.
   */
  public static com.bytedance.edu.campai.model.nano.LandingLessonBase parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18735);
    if (result.isSupported) {
      return (com.bytedance.edu.campai.model.nano.LandingLessonBase) result.result;
    }
    return MessageNano.mergeFrom(new LandingLessonBase(), data);
  }

  /**
   * Reads into a new message until mergeFrom returns at tag 0 or at a tag WireFormatNano.a
   * refuses.
   */
  public static LandingLessonBase parseFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18737);
    if (result.isSupported) {
      return (LandingLessonBase) result.result;
    }
    return new LandingLessonBase().mergeFrom(input);
  }
}
