/*
 * Holds one lesson stage as a protobuf nano message. Scalar and string fields record presence in
 * bitField0_, while nested messages and repeated arrays count as present when non-null or
 * non-empty. Setters mark a bit, clear methods reset both value and bit, and writeTo and
 * computeSerializedSize emit only present fields, in field-number order 1 to 12, so the two must
 * change together. mergeFrom reads tagged fields back, overwriting scalars, merging into existing
 * nested messages and appending to arrays. Most methods first offer the call to PatchProxy and
 * return the patched result when it reports support.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class LessonStage extends MessageNano {
  /**
   * Shared zero-length array, created lazily by emptyArray and never replaced once set; volatile
   * so a thread that sees it non-null also sees the finished array.
   */
  private static volatile LessonStage[] _emptyArray;
  /**
   * Passed to every PatchProxy.proxy call together with a per-method number; when the returned
   * result reports support, the method hands back that result instead of running its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Presence bits for the seven non-message fields: 0x1 stageType, 0x2 enTitle, 0x4 zhTitle, 0x8
   * everFinished, 0x10 stageStatus, 0x20 isLessonMainProcess, 0x40 stageSchema; nested messages
   * and arrays are not tracked here.
   */
  private int bitField0_;
  public ContentPlugin[] contentPlugins;
  private String enTitle_;
  public StageEnterInfo enterInfo;
  private int everFinished_;
  public ImageStruct image;
  private int isLessonMainProcess_;
  private String stageSchema_;
  private int stageStatus_;
  private int stageType_;
  public LessonSubStage[] subStages;
  public TreasureChest treasureChest;
  private String zhTitle_;

  /**
   * Returns one shared empty array so clear and callers need not allocate; the second null check
   * inside the lock stops two threads that both saw null from each building their own.
   */
  public static LessonStage[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (com.google.protobuf.nano.InternalNano.c) {
        if (_emptyArray == null) {
          _emptyArray = new LessonStage[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public int getStageType() {
    return this.stageType_;
  }
  
  public LessonStage setStageType(int value) {
    this.stageType_ = value;
    // Any int is stored and marked present here, although mergeFrom keeps only values 0 to 10 read
    // from the wire.
    this.bitField0_ |= 0x1;
    return this;
  }
  
  public boolean hasStageType() {
    return (this.bitField0_ & 0x1) != 0;
  }
  
  public LessonStage clearStageType() {
    this.stageType_ = 0;
    // -2 is ~0x1, so only the stageType bit is dropped; the other clear methods use -3, -5, -9,
    // -17, -33 and -65 the same way for bits 0x2 to 0x40.
    this.bitField0_ &= -2;
    return this;
  }
  
  public String getEnTitle() {
    return this.enTitle_;
  }
  
  public LessonStage setEnTitle(String value) {
    String str = value;
    // When a hot patch handles this call its result is returned and neither the null check nor the
    // assignment below runs.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 18186);
    if (proxy.isSupported) {
      return (LessonStage) proxy.result;
    }
    // Null is refused; an absent title is expressed through clearEnTitle, which stores the empty
    // string and drops bit 0x2.
    if (str == null) {
      throw new NullPointerException();
    }
    this.enTitle_ = str;
    this.bitField0_ |= 0x2;
    return this;
  }
  
  public boolean hasEnTitle() {
    return (this.bitField0_ & 0x2) != 0;
  }
  
  public LessonStage clearEnTitle() {
    // The empty string rather than null keeps getEnTitle non-null after clearing.
    this.enTitle_ = "";
    this.bitField0_ &= -3;
    return this;
  }
  
  public String getZhTitle() {
    return this.zhTitle_;
  }
  
  public LessonStage setZhTitle(String value) {
    String str = value;
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 18192);
    if (proxy.isSupported) {
      return (LessonStage) proxy.result;
    }
    if (str == null) {
      throw new NullPointerException();
    }
    this.zhTitle_ = str;
    this.bitField0_ |= 0x4;
    return this;
  }
  
  public boolean hasZhTitle() {
    return (this.bitField0_ & 0x4) != 0;
  }
  
  public LessonStage clearZhTitle() {
    this.zhTitle_ = "";
    this.bitField0_ &= -5;
    return this;
  }
  
  public int getEverFinished() {
    return this.everFinished_;
  }
  
  public LessonStage setEverFinished(int value) {
    this.everFinished_ = value;
    this.bitField0_ |= 0x8;
    return this;
  }
  
  public boolean hasEverFinished() {
    return (this.bitField0_ & 0x8) != 0;
  }
  
  public LessonStage clearEverFinished() {
    this.everFinished_ = 0;
    this.bitField0_ &= -9;
    return this;
  }
  
  public int getStageStatus() {
    return this.stageStatus_;
  }
  
  /**
   * Like setStageType, this stores any value, while mergeFrom keeps only statuses 0 to 4.
   */
  public LessonStage setStageStatus(int value) {
    this.stageStatus_ = value;
    this.bitField0_ |= 0x10;
    return this;
  }
  
  public boolean hasStageStatus() {
    return (this.bitField0_ & 0x10) != 0;
  }
  
  public LessonStage clearStageStatus() {
    this.stageStatus_ = 0;
    this.bitField0_ &= -17;
    return this;
  }
  
  public int getIsLessonMainProcess() {
    return this.isLessonMainProcess_;
  }
  
  public LessonStage setIsLessonMainProcess(int value) {
    this.isLessonMainProcess_ = value;
    this.bitField0_ |= 0x20;
    return this;
  }
  
  public boolean hasIsLessonMainProcess() {
    return (this.bitField0_ & 0x20) != 0;
  }
  
  public LessonStage clearIsLessonMainProcess() {
    this.isLessonMainProcess_ = 0;
    this.bitField0_ &= -33;
    return this;
  }
  
  public String getStageSchema() {
    return this.stageSchema_;
  }
  
  public LessonStage setStageSchema(String value) {
    String str = value;
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 18193);
    if (proxy.isSupported) {
      return (LessonStage) proxy.result;
    }
    if (str == null) {
      throw new NullPointerException();
    }
    this.stageSchema_ = str;
    this.bitField0_ |= 0x40;
    return this;
  }
  
  public boolean hasStageSchema() {
    return (this.bitField0_ & 0x40) != 0;
  }
  
  public LessonStage clearStageSchema() {
    this.stageSchema_ = "";
    this.bitField0_ &= -65;
    return this;
  }
  
  /**
   * Starts from the cleared state: strings empty, arrays set to the shared empty arrays, nested
   * messages null and no presence bit set.
   */
  public LessonStage() {
    clear();
  }
  
  public LessonStage clear() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18190);
    if (proxy.isSupported) {
      return (LessonStage) proxy.result;
    }
    // With all bits reset, writeTo emits none of the scalar or string fields until a setter or
    // mergeFrom marks them again.
    this.bitField0_ = 0;
    this.stageType_ = 0;
    this.enTitle_ = "";
    this.zhTitle_ = "";
    this.image = null;
    this.everFinished_ = 0;
    this.treasureChest = null;
    this.contentPlugins = ContentPlugin.emptyArray();
    this.stageStatus_ = 0;
    this.isLessonMainProcess_ = 0;
    this.enterInfo = null;
    this.stageSchema_ = "";
    this.subStages = LessonSubStage.emptyArray();
    // -1 marks the cached size as stale, so it is recomputed after this reset.
    this.cachedSize = -1;
    return this;
  }
  
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    CodedOutputByteBufferNano out = output;
    // The body runs only when no hot patch claims the call; otherwise this method writes nothing
    // itself.
    if (!PatchProxy.proxy(new Object[]{out}, this, changeQuickRedirect, false, 18187).isSupported) {
      // computeSerializedSize must test exactly these conditions, or the size it reports will not
      // match the bytes written here.
      if ((this.bitField0_ & 0x1) != 0) {
        out.a(1, this.stageType_);
      }
      if ((this.bitField0_ & 0x2) != 0) {
        out.a(2, this.enTitle_);
      }
      if ((this.bitField0_ & 0x4) != 0) {
        out.a(3, this.zhTitle_);
      }
      // Nested messages have no presence bit: a non-null reference alone makes field 4 appear, and
      // likewise fields 6 and 10.
      if (this.image != null) {
        out.b(4, this.image);
      }
      if ((this.bitField0_ & 0x8) != 0) {
        out.a(5, this.everFinished_);
      }
      if (this.treasureChest != null) {
        out.b(6, this.treasureChest);
      }
      // Each non-null element becomes its own field-7 entry; null slots are skipped and an empty
      // array writes nothing.
      if (this.contentPlugins != null && this.contentPlugins.length > 0) {
        for (int i = 0; i < this.contentPlugins.length; i++) {
          ContentPlugin element = this.contentPlugins[i];
          if (element != null) {
            out.b(7, element);
          }
        }
      }
      if ((this.bitField0_ & 0x10) != 0) {
        out.a(8, this.stageStatus_);
      }
      if ((this.bitField0_ & 0x20) != 0) {
        out.a(9, this.isLessonMainProcess_);
      }
      if (this.enterInfo != null) {
        out.b(10, this.enterInfo);
      }
      if ((this.bitField0_ & 0x40) != 0) {
        out.a(11, this.stageSchema_);
      }
      if (this.subStages != null && this.subStages.length > 0) {
        for (int i2 = 0; i2 < this.subStages.length; i2++) {
          LessonSubStage element2 = this.subStages[i2];
          if (element2 != null) {
            out.b(12, element2);
          }
        }
      }
      super.writeTo(out);
    }
  }
  
  public int computeSerializedSize() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18188);
    if (proxy.isSupported) {
      return ((Integer) proxy.result).intValue();
    }
    // Starts from the superclass size and adds one term per present field, using the same tests as
    // writeTo.
    int size = super.computeSerializedSize();
    if ((this.bitField0_ & 0x1) != 0) {
      size += CodedOutputByteBufferNano.g(1, this.stageType_);
    }
    if ((this.bitField0_ & 0x2) != 0) {
      size += CodedOutputByteBufferNano.b(2, this.enTitle_);
    }
    if ((this.bitField0_ & 0x4) != 0) {
      size += CodedOutputByteBufferNano.b(3, this.zhTitle_);
    }
    if (this.image != null) {
      size += CodedOutputByteBufferNano.d(4, this.image);
    }
    if ((this.bitField0_ & 0x8) != 0) {
      size += CodedOutputByteBufferNano.g(5, this.everFinished_);
    }
    if (this.treasureChest != null) {
      size += CodedOutputByteBufferNano.d(6, this.treasureChest);
    }
    if (this.contentPlugins != null && this.contentPlugins.length > 0) {
      for (int i = 0; i < this.contentPlugins.length; i++) {
        ContentPlugin element = this.contentPlugins[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.d(7, element);
        }
      }
    }
    if ((this.bitField0_ & 0x10) != 0) {
      size += CodedOutputByteBufferNano.g(8, this.stageStatus_);
    }
    if ((this.bitField0_ & 0x20) != 0) {
      size += CodedOutputByteBufferNano.g(9, this.isLessonMainProcess_);
    }
    if (this.enterInfo != null) {
      size += CodedOutputByteBufferNano.d(10, this.enterInfo);
    }
    if ((this.bitField0_ & 0x40) != 0) {
      size += CodedOutputByteBufferNano.b(11, this.stageSchema_);
    }
    // With no sub-stages the total is already complete, so it returns early; otherwise each
    // non-null element adds one field-12 entry.
    if (this.subStages == null || this.subStages.length <= 0) {
      return size;
    }
    for (int i2 = 0; i2 < this.subStages.length; i2++) {
      LessonSubStage element2 = this.subStages[i2];
      if (element2 != null) {
        size += CodedOutputByteBufferNano.d(12, element2);
      }
    }
    return size;
  }
  
  public LessonStage mergeFrom(CodedInputByteBufferNano input) throws IOException {
    CodedInputByteBufferNano in = input;
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 18191);
    if (proxy.isSupported) {
      return (LessonStage) proxy.result;
    }
    // Each tag is field number times 8 plus wire type, so 8 is field 1 as a varint, 18 is field 2
    // length-delimited, and 58 is 7*8+2 for field 7.
    while (true) {
      int tag = in.a();
      switch (tag) {
        // Tag 0 ends the merge and returns this message with everything read so far.
        case 0:
          return this;
        case 8:
          int value = in.g();
          // Unknown enum values are skipped.
          switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
              // A value such as 11 falls to default and leaves both stageType_ and its bit
              // unchanged, so an earlier value survives.
              this.stageType_ = value;
              this.bitField0_ |= 0x1;
              continue;
            default:
              continue;
          }
        case 18:
          this.enTitle_ = in.k();
          this.bitField0_ |= 0x2;
          continue;
        case 26:
          this.zhTitle_ = in.k();
          this.bitField0_ |= 0x4;
          continue;
        case 34:
          // A nested message that is already present is read into rather than replaced, so
          // repeated occurrences of field 4 merge into one ImageStruct.
          if (this.image == null) {
            this.image = new ImageStruct();
          }
          in.a(this.image);
          continue;
        case 40:
          this.everFinished_ = in.g();
          this.bitField0_ |= 0x8;
          continue;
        case 50:
          if (this.treasureChest == null) {
            this.treasureChest = new TreasureChest();
          }
          in.a(this.treasureChest);
          continue;
        case 58:
          // Repeated field: append the consecutive elements to the existing array.
          int i = WireFormatNano.b(in, 58);
          // length is the count already held, so a later run of field-7 entries appends after
          // earlier ones; for example, 2 held and i of 3 gives a 5-slot array with slots 2 to 4
          // filled below.
          int length = this.contentPlugins == null ? 0 : this.contentPlugins.length;
          ContentPlugin[] newArray = new ContentPlugin[(i + length)];
          ContentPlugin[] contentPlugins2 = newArray;
          if (length != 0) {
            System.arraycopy(this.contentPlugins, 0, newArray, 0, length);
          }
          while (true) {
            // Every slot but the last is followed by another in.a call before the next element,
            // while the final slot is read without one, and only then is the grown array stored in
            // contentPlugins.
            if (length < contentPlugins2.length - 1) {
              contentPlugins2[length] = new ContentPlugin();
              in.a(contentPlugins2[length]);
              in.a();
              length++;
            } else {
              contentPlugins2[length] = new ContentPlugin();
              in.a(contentPlugins2[length]);
              this.contentPlugins = contentPlugins2;
              break;
            }
          }
          continue;
        case 64:
          int value2 = in.g();
          // Unknown enum values are skipped.
          switch (value2) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
              // Statuses outside 0 to 4 are dropped, as with stageType.
              this.stageStatus_ = value2;
              this.bitField0_ |= 0x10;
              continue;
            default:
              continue;
          }
        case 72:
          // There is no range check for field 9, and likewise for field 5: any integer read is
          // kept.
          this.isLessonMainProcess_ = in.g();
          this.bitField0_ |= 0x20;
          continue;
        case 82:
          if (this.enterInfo == null) {
            this.enterInfo = new StageEnterInfo();
          }
          in.a(this.enterInfo);
          continue;
        case 90:
          this.stageSchema_ = in.k();
          this.bitField0_ |= 0x40;
          continue;
        case 98:
          // Repeated field: append the consecutive elements to the existing array.
          int i2 = WireFormatNano.b(in, 98);
          // Same append scheme as field 7: existing sub-stages keep their positions and new ones
          // fill the slots after them.
          int length2 = this.subStages == null ? 0 : this.subStages.length;
          LessonSubStage[] newArray2 = new LessonSubStage[(i2 + length2)];
          LessonSubStage[] lessonSubStageArr2 = newArray2;
          if (length2 != 0) {
            System.arraycopy(this.subStages, 0, newArray2, 0, length2);
          }
          while (true) {
            if (length2 < lessonSubStageArr2.length - 1) {
              lessonSubStageArr2[length2] = new LessonSubStage();
              in.a(lessonSubStageArr2[length2]);
              in.a();
              length2++;
            } else {
              lessonSubStageArr2[length2] = new LessonSubStage();
              in.a(lessonSubStageArr2[length2]);
              this.subStages = lessonSubStageArr2;
              break;
            }
          }
          continue;
        default:
          // For any other tag, a true result breaks out of the switch so the loop reads the next
          // tag, and a false result ends the merge.
          if (WireFormatNano.a(in, tag)) {
            break;
          } else {
            return this;
          }
      }
    }
  }
  
  public static LessonStage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18189);
    if (proxy.isSupported) {
      return (LessonStage) proxy.result;
    }
    // Builds a fresh message and lets MessageNano.mergeFrom fill it from the whole array;
    // malformed bytes surface as InvalidProtocolBufferNanoException.
    return MessageNano.mergeFrom(new LessonStage(), data);
  }
  
  public static LessonStage parseFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18194);
    if (proxy.isSupported) {
      return (LessonStage) proxy.result;
    }
    // Reads from the stream's current position into a new, cleared message.
    return new LessonStage().mergeFrom(input);
  }
}
