/*
 * Holds one lesson-info response as a protobuf nano message and converts it to and from the wire
 * format. Scalar and string fields are private and tracked by presence bits in bitField0_. The
 * setters and mergeFrom set these bits, and clear and the clearX methods reset them. writeTo and
 * computeSerializedSize emit only fields whose bit is set, while the public stages array and
 * lessonMeta are emitted whenever non-null. Most methods first ask PatchProxy.proxy and return its
 * result instead when it reports isSupported. The parseFrom methods build a fresh instance, whose
 * constructor calls clear, and merge the input into it.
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

public final class RespOfLessonInfo extends MessageNano {
  /**
   * Shared zero-length array, created lazily by emptyArray; it is volatile so the double-checked
   * locking there publishes it fully.
   */
  private static volatile RespOfLessonInfo[] _emptyArray;
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Presence bits: 1 errNo, 2 errTips, 4 restartTips, 8 coinInLesson, 16 gradeLevel, 32 maxCoin. A
   * field whose bit is clear is neither written nor counted in the size, even if its value is
   * non-default.
   */
  private int bitField0_;
  private int coinInLesson_;
  private int errNo_;
  private String errTips_;
  private int gradeLevel_;
  private int maxCoin_;
  public LessonMeta lessonMeta;
  private String restartTips_;
  /**
   * Repeated field 3. Null slots are skipped when writing and sizing, and mergeFrom appends to any
   * existing entries rather than replacing them.
   */
  public LessonStage[] stages;

  public static RespOfLessonInfo[] emptyArray() {
    // Checked once without the lock and again inside it, so concurrent first callers still end up
    // sharing one array.
    if (_emptyArray == null) {
      synchronized (com.google.protobuf.nano.InternalNano.c) {
        if (_emptyArray == null) {
          _emptyArray = new RespOfLessonInfo[0];
        }
      }
    }

    return _emptyArray;
  }

  public RespOfLessonInfo() {
    this.clear();
  }

  public RespOfLessonInfo clear() {
    // When the proxy result reports isSupported, its object is returned and no field is reset.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19068);
    if (result.isSupported) {
      return (RespOfLessonInfo) result.result;
    } else {
      // Zeroing bitField0_ marks every scalar and string as absent; with stages empty and
      // lessonMeta null, a cleared message writes nothing beyond what super.writeTo adds.
      this.bitField0_ = 0;
      this.errNo_ = 0;
      this.errTips_ = "";
      this.stages = LessonStage.emptyArray();
      this.lessonMeta = null;
      this.restartTips_ = "";
      this.coinInLesson_ = 0;
      this.gradeLevel_ = 0;
      this.maxCoin_ = 0;
      // -1 marks the cached serialized size as not computed, so the next size query recomputes it
      // after the reset.
      this.cachedSize = -1;
      return this;
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19064).isSupported) {
      return;
    } else {
      // Fields are written in ascending field-number order; computeSerializedSize must test the
      // same conditions, or the size it reports will not match the bytes written here.
      if ((this.bitField0_ & 1) != 0) {
        output.a(1, this.errNo_);
      }

      if ((this.bitField0_ & 2) != 0) {
        output.a(2, this.errTips_);
      }

      if (this.stages != null && this.stages.length > 0) {
        for (int i = 0; i < this.stages.length; ++i) {
          LessonStage stage = this.stages[i];
          if (stage != null) {
            output.b(3, stage);
          }
        }
      }

      // Message fields have no presence bit: a non-null lessonMeta is always written, even if it
      // is empty.
      if (this.lessonMeta != null) {
        output.b(4, this.lessonMeta);
      }

      if ((this.bitField0_ & 4) != 0) {
        output.a(6, this.restartTips_);
      }

      if ((this.bitField0_ & 8) != 0) {
        output.a(7, this.coinInLesson_);
      }

      if ((this.bitField0_ & 16) != 0) {
        output.a(8, this.gradeLevel_);
      }

      if ((this.bitField0_ & 32) != 0) {
        output.a(9, this.maxCoin_);
      }

      super.writeTo(output);
    }
  }

  @Override
  public int computeSerializedSize() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19065);
    if (result.isSupported) {
      return ((Integer) result.result).intValue();
    } else {
      // Starts from the base-class size and adds one term per field that writeTo would emit, using
      // the same bit and null tests.
      int size = super.computeSerializedSize();
      if ((this.bitField0_ & 1) != 0) {
        size = size + CodedOutputByteBufferNano.g(1, this.errNo_);
      }

      if ((this.bitField0_ & 2) != 0) {
        size = size + CodedOutputByteBufferNano.b(2, this.errTips_);
      }

      if (this.stages != null && this.stages.length > 0) {
        for (int i = 0; i < this.stages.length; ++i) {
          LessonStage stage = this.stages[i];
          if (stage != null) {
            // Null entries add nothing, matching writeTo, which skips them too.
            size += CodedOutputByteBufferNano.d(3, stage);
          }
        }
      }

      if (this.lessonMeta != null) {
        size += CodedOutputByteBufferNano.d(4, this.lessonMeta);
      }

      if ((this.bitField0_ & 4) != 0) {
        size += CodedOutputByteBufferNano.b(6, this.restartTips_);
      }

      if ((this.bitField0_ & 8) != 0) {
        size += CodedOutputByteBufferNano.g(7, this.coinInLesson_);
      }

      if ((this.bitField0_ & 16) != 0) {
        size += CodedOutputByteBufferNano.g(8, this.gradeLevel_);
      }

      if ((this.bitField0_ & 32) != 0) {
        size += CodedOutputByteBufferNano.g(9, this.maxCoin_);
      }

      return size;
    }
  }

  @Override
  public RespOfLessonInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19069);
    if (result.isSupported) {
      return (RespOfLessonInfo) result.result;
    } else {
      readLoop:
      while (true) {
        // Each tag packs field number and wire type as (field << 3) | type, so 8 is field 1 as a
        // varint, 18 is field 2 length-delimited, and 50 is (6 << 3) | 2 for field 6.
        int tag = input.a();
        switch (tag) {
          // Tag 0 ends the input, so the message built so far is returned.
          case 0:
            return this;
          case 8:
            this.errNo_ = input.g();
            // Setting the bit alongside the value makes a parsed field count as present, so
            // writeTo emits it again on re-serialization.
            this.bitField0_ |= 1;
            break;
          case 18:
            this.errTips_ = input.k();
            this.bitField0_ |= 2;
            break;
          case 26:
            // Repeated stages: grow the array by the number of consecutive entries with this tag
            int count = WireFormatNano.b(input, 26);
            // New entries go after any stages already held, so merging twice concatenates the
            // lists.
            int index = this.stages == null ? 0 : this.stages.length;
            LessonStage[] newStages = new LessonStage[count + index];
            if (index != 0) {
              System.arraycopy(this.stages, 0, newStages, 0, index);
            }

            while (true) {
              // The last slot is parsed without reading a further tag, leaving the next tag for
              // the outer loop. Example: 2 existing stages and a count of 3 give a 5-slot array;
              // slots 2 and 3 are parsed below, each followed by a tag read, and slot 4 is parsed
              // here before stages is replaced.
              if (index >= newStages.length - 1) {
                newStages[index] = new LessonStage();
                input.a(newStages[index]);
                this.stages = newStages;
                break;
              }

              newStages[index] = new LessonStage();
              input.a(newStages[index]);
              // Consumes the tag in front of the next stage entry, using the same call that reads
              // tags at the top of the outer loop; its value is not checked.
              input.a();
              ++index;
            }
            break;
          case 34:
            // An existing lessonMeta is reused, so a repeated field 4 merges into the same object
            // instead of replacing it.
            if (this.lessonMeta == null) {
              this.lessonMeta = new LessonMeta();
            }

            input.a(this.lessonMeta);
            break;
          case 50:
            this.restartTips_ = input.k();
            this.bitField0_ |= 4;
            break;
          case 56:
            this.coinInLesson_ = input.g();
            this.bitField0_ |= 8;
            break;
          case 64:
            this.gradeLevel_ = input.g();
            this.bitField0_ |= 16;
            break;
          case 72:
            this.maxCoin_ = input.g();
            this.bitField0_ |= 32;
            break;
          default:
            // A true result continues the loop with the next tag; false leaves the loop and
            // returns the message as parsed so far.
            if (WireFormatNano.a(input, tag)) {
              break;
            }
            break readLoop;
        }
      }

      return this;
    }
  }

  public static RespOfLessonInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19067);
    if (result.isSupported) {
      return (RespOfLessonInfo) result.result;
    } else {
      // The new instance starts cleared by its constructor; malformed data surfaces as
      // InvalidProtocolBufferNanoException.
      return MessageNano.mergeFrom(new RespOfLessonInfo(), data);
    }
  }

  public static RespOfLessonInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19063);
    // Reads until tag 0, or until the default branch stops the loop, exactly as mergeFrom does.
    return result.isSupported ? (RespOfLessonInfo) result.result : (new RespOfLessonInfo()).mergeFrom(input);
  }

  public int getErrNo() {
    return this.errNo_;
  }

  public RespOfLessonInfo setErrNo(int value) {
    this.errNo_ = value;
    // Presence follows the setter, not the value: setErrNo(0) still makes field 1 appear in the
    // output.
    this.bitField0_ |= 1;
    return this;
  }

  public boolean hasErrNo() {
    return (this.bitField0_ & 1) != 0;
  }

  public RespOfLessonInfo clearErrNo() {
    this.errNo_ = 0;
    // -2 is ~1, so only bit 1 is cleared; the other clear methods use -3, -5, -9, -17 and -33 for
    // bits 2, 4, 8, 16 and 32.
    this.bitField0_ &= -2;
    return this;
  }

  public String getErrTips() {
    return this.errTips_;
  }

  public RespOfLessonInfo setErrTips(String value) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19062);
    if (result.isSupported) {
      return (RespOfLessonInfo) result.result;
    } else if (value == null) {
      // Rejecting null keeps the string field, and so writeTo, from ever holding a null for field
      // 2.
      throw new NullPointerException();
    } else {
      this.errTips_ = value;
      this.bitField0_ |= 2;
      return this;
    }
  }

  public boolean hasErrTips() {
    return (this.bitField0_ & 2) != 0;
  }

  public RespOfLessonInfo clearErrTips() {
    this.errTips_ = "";
    this.bitField0_ &= -3;
    return this;
  }

  public String getRestartTips() {
    return this.restartTips_;
  }

  public RespOfLessonInfo setRestartTips(String value) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19066);
    if (result.isSupported) {
      return (RespOfLessonInfo) result.result;
    } else if (value == null) {
      throw new NullPointerException();
    } else {
      this.restartTips_ = value;
      // Bit 4 ties this value to field 6 in writeTo and computeSerializedSize.
      this.bitField0_ |= 4;
      return this;
    }
  }

  public boolean hasRestartTips() {
    return (this.bitField0_ & 4) != 0;
  }

  public RespOfLessonInfo clearRestartTips() {
    this.restartTips_ = "";
    this.bitField0_ &= -5;
    return this;
  }

  public int getCoinInLesson() {
    return this.coinInLesson_;
  }

  public RespOfLessonInfo setCoinInLesson(int value) {
    this.coinInLesson_ = value;
    // Bit 8 pairs with field 7; gradeLevel uses bit 16 for field 8 and maxCoin uses bit 32 for
    // field 9.
    this.bitField0_ |= 8;
    return this;
  }

  public boolean hasCoinInLesson() {
    return (this.bitField0_ & 8) != 0;
  }

  public RespOfLessonInfo clearCoinInLesson() {
    this.coinInLesson_ = 0;
    this.bitField0_ &= -9;
    return this;
  }

  public int getGradeLevel() {
    return this.gradeLevel_;
  }

  public RespOfLessonInfo setGradeLevel(int value) {
    this.gradeLevel_ = value;
    this.bitField0_ |= 16;
    return this;
  }

  public boolean hasGradeLevel() {
    return (this.bitField0_ & 16) != 0;
  }

  public RespOfLessonInfo clearGradeLevel() {
    this.gradeLevel_ = 0;
    this.bitField0_ &= -17;
    return this;
  }

  public int getMaxCoin() {
    return this.maxCoin_;
  }

  public RespOfLessonInfo setMaxCoin(int value) {
    this.maxCoin_ = value;
    this.bitField0_ |= 32;
    return this;
  }

  public boolean hasMaxCoin() {
    return (this.bitField0_ & 32) != 0;
  }

  public RespOfLessonInfo clearMaxCoin() {
    this.maxCoin_ = 0;
    this.bitField0_ &= -33;
    return this;
  }
}
