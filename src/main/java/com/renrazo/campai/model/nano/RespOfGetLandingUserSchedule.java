/*
 * Holds a lesson-schedule response: an error code and text, a title, a repeated list of schedule
 * items, a teacher message, a guide string, an additional message and a total lesson count, with
 * conversion to and from the protobuf wire format. Scalar and string fields track presence in
 * bitField0_; the nested messages count as present when non-null, and list items when non-null.
 * writeTo and computeSerializedSize emit the same fields in field-number order, and mergeFrom
 * appends to itemList rather than replacing it. Patched methods consult PatchProxy first and
 * return its result when supported.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class RespOfGetLandingUserSchedule extends MessageNano {

  /**
   * Shared zero-length array made lazily by emptyArray under a double-checked lock; volatile so
   * other threads see the completed array.
   */
  private static volatile RespOfGetLandingUserSchedule[] _emptyArray;

  /**
   * Passed to PatchProxy.proxy by each patched method, which runs its own body only when the
   * returned result is not supported.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Presence bits: 1 errNo_, 2 errTips_, 4 scheduleTitle_, 8 guide_, 16 lessonTotalCnt_. A set bit
   * makes writeTo emit the field even at its default, e.g. setLessonTotalCnt(0) still writes field
   * 8.
   */
  private int bitField0_;

  private int errNo_;

  private String errTips_;

  private String scheduleTitle_;

  /**
   * Starts as the shared empty array from LessonScheduleInfo.emptyArray(), so it is non-null after
   * clear; null entries are skipped when writing and sizing.
   */
  public LessonScheduleInfo[] itemList;

  public TeacherInfo teacherInfo;

  private String guide_;

  public AdditionalInfo additional;

  private int lessonTotalCnt_;

  public static RespOfGetLandingUserSchedule[] emptyArray() {
    // The outer check avoids locking once the array exists; the inner one stops two racing threads
    // from each creating one.
    if (_emptyArray == null) {
      synchronized (InternalNano.c) {
        if (_emptyArray == null) {
          _emptyArray = new RespOfGetLandingUserSchedule[0];
        }
      }
    }
    return _emptyArray;
  }

  public int getErrNo() {
    return this.errNo_;
  }

  public RespOfGetLandingUserSchedule setErrNo(int value) {
    this.errNo_ = value;
    this.bitField0_ |= 1;
    return this;
  }

  public boolean hasErrNo() {
    return (this.bitField0_ & 1) != 0;
  }

  public RespOfGetLandingUserSchedule clearErrNo() {
    this.errNo_ = 0;
    this.bitField0_ &= ~1;
    return this;
  }

  public String getErrTips() {
    return this.errTips_;
  }

  public RespOfGetLandingUserSchedule setErrTips(String value) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18890);
    if (proxy.isSupported) {
      return (RespOfGetLandingUserSchedule)proxy.result;
    }
    if (value == null) {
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

  public RespOfGetLandingUserSchedule clearErrTips() {
    this.errTips_ = "";
    this.bitField0_ &= ~2;
    return this;
  }

  public String getScheduleTitle() {
    return this.scheduleTitle_;
  }

  public RespOfGetLandingUserSchedule setScheduleTitle(String value) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18895);
    if (proxy.isSupported) {
      return (RespOfGetLandingUserSchedule)proxy.result;
    }
    // The three string setters reject null so a present string field is never null when writeTo
    // emits it; the matching clear methods restore "".
    if (value == null) {
      throw new NullPointerException();
    } else {
      this.scheduleTitle_ = value;
      this.bitField0_ |= 4;
      return this;
    }
  }

  public boolean hasScheduleTitle() {
    return (this.bitField0_ & 4) != 0;
  }

  public RespOfGetLandingUserSchedule clearScheduleTitle() {
    this.scheduleTitle_ = "";
    this.bitField0_ &= ~4;
    return this;
  }

  public String getGuide() {
    return this.guide_;
  }

  public RespOfGetLandingUserSchedule setGuide(String value) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18894);
    if (proxy.isSupported) {
      return (RespOfGetLandingUserSchedule)proxy.result;
    }
    if (value == null) {
      throw new NullPointerException();
    } else {
      this.guide_ = value;
      this.bitField0_ |= 8;
      return this;
    }
  }

  public boolean hasGuide() {
    return (this.bitField0_ & 8) != 0;
  }

  public RespOfGetLandingUserSchedule clearGuide() {
    this.guide_ = "";
    this.bitField0_ &= ~8;
    return this;
  }

  public int getLessonTotalCnt() {
    return this.lessonTotalCnt_;
  }

  public RespOfGetLandingUserSchedule setLessonTotalCnt(int value) {
    this.lessonTotalCnt_ = value;
    this.bitField0_ |= 16;
    return this;
  }

  public boolean hasLessonTotalCnt() {
    return (this.bitField0_ & 16) != 0;
  }

  public RespOfGetLandingUserSchedule clearLessonTotalCnt() {
    this.lessonTotalCnt_ = 0;
    this.bitField0_ &= ~16;
    return this;
  }

  public RespOfGetLandingUserSchedule() {
    // The constructor delegates to clear, so a new instance and a cleared one start with the same
    // field values.
    this.clear();
  }

  public RespOfGetLandingUserSchedule clear() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18896);
    if (proxy.isSupported) {
      return (RespOfGetLandingUserSchedule)proxy.result;
    } else {
      this.bitField0_ = 0;
      this.errNo_ = 0;
      this.errTips_ = "";
      this.scheduleTitle_ = "";
      // Resetting to the shared empty array instead of null keeps the length checks in writeTo and
      // mergeFrom working without allocating.
      this.itemList = com.renrazo.campai.model.nano.LessonScheduleInfo.emptyArray();
      this.teacherInfo = null;
      this.guide_ = "";
      this.additional = null;
      this.lessonTotalCnt_ = 0;
      // -1 marks the cached size as not computed, so the next size request recomputes it after the
      // reset.
      this.cachedSize = -1;
      return this;
    }
  }

  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18892).isSupported) {
      return;
    } else {
      if ((this.bitField0_ & 1) != 0) {
        output.a(1, this.errNo_);
      }

      if ((this.bitField0_ & 2) != 0) {
        output.a(2, this.errTips_);
      }

      if ((this.bitField0_ & 4) != 0) {
        output.a(3, this.scheduleTitle_);
      }

      // Each non-null element is written as its own occurrence of field 4, in array order.
      if (this.itemList != null && this.itemList.length > 0) {
        for(int i = 0; i < this.itemList.length; ++i) {
          LessonScheduleInfo element = this.itemList[i];
          if (element != null) {
            output.b(4, element);
          }
        }
      }

      if (this.teacherInfo != null) {
        output.b(5, this.teacherInfo);
      }

      if ((this.bitField0_ & 8) != 0) {
        output.a(6, this.guide_);
      }

      if (this.additional != null) {
        output.b(7, this.additional);
      }

      if ((this.bitField0_ & 16) != 0) {
        output.a(8, this.lessonTotalCnt_);
      }

      // Base-class output follows the fields of this class.
      super.writeTo(output);
    }
  }

  public int computeSerializedSize() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18893);
    if (proxy.isSupported) {
      return (int)proxy.result;
    } else {
      // The sum must equal what writeTo emits for the same state, so changes to either method must
      // be mirrored in the other.
      int size = super.computeSerializedSize();
      if ((this.bitField0_ & 1) != 0) {
        size += CodedOutputByteBufferNano.g(1, this.errNo_);
      }

      if ((this.bitField0_ & 2) != 0) {
        size += CodedOutputByteBufferNano.b(2, this.errTips_);
      }

      if ((this.bitField0_ & 4) != 0) {
        size += CodedOutputByteBufferNano.b(3, this.scheduleTitle_);
      }

      // Each element is sized separately as a field 4 entry, matching the loop in writeTo, and
      // null entries add nothing.
      if (this.itemList != null && this.itemList.length > 0) {
        for(int i = 0; i < this.itemList.length; ++i) {
          LessonScheduleInfo element = this.itemList[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.d(4, element);
          }
        }
      }

      if (this.teacherInfo != null) {
        size += CodedOutputByteBufferNano.d(5, this.teacherInfo);
      }

      if ((this.bitField0_ & 8) != 0) {
        size += CodedOutputByteBufferNano.b(6, this.guide_);
      }

      if (this.additional != null) {
        size += CodedOutputByteBufferNano.d(7, this.additional);
      }

      if ((this.bitField0_ & 16) != 0) {
        size += CodedOutputByteBufferNano.g(8, this.lessonTotalCnt_);
      }

      return size;
    }
  }

  public RespOfGetLandingUserSchedule mergeFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18898);
    if (proxy.isSupported) {
      return (RespOfGetLandingUserSchedule)proxy.result;
    } else {
      while(true) {
        int tag = input.a();
        // Tags combine field number and wire type, e.g. 26 is field 3 length-delimited, 34 field 4
        // length-delimited and 64 field 8 varint; tag 0 ends the merge.
        switch(tag) {
          case 0:
            return this;
          case 8:
            this.errNo_ = input.g();
            this.bitField0_ |= 1;
            break;
          case 18:
            this.errTips_ = input.k();
            this.bitField0_ |= 2;
            break;
          case 26:
            this.scheduleTitle_ = input.k();
            this.bitField0_ |= 4;
            break;
          case 34:
            // A run of consecutive field 4 entries is read as one batch whose count comes from
            // WireFormatNano.b.
            int arrayLength = WireFormatNano.b(input, 34);
            // i starts at the current length, so new elements are appended after any kept from
            // earlier merges.
            int i = this.itemList == null ? 0 : this.itemList.length;
            com.renrazo.campai.model.nano.LessonScheduleInfo[] newArray = new LessonScheduleInfo[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.itemList, 0, newArray, 0, i);
            }

            // Every slot but the last is filled by parsing an element and then calling input.a();
            // the last is filled after the loop without that call. For 2 existing items and a
            // batch of 3: newArray holds 5, the loop fills slots 2 and 3, and slot 4 is filled
            // below.
            while(i < newArray.length - 1) {
              newArray[i] = new LessonScheduleInfo();
              input.a(newArray[i]);
              input.a();
              ++i;
            }

            newArray[i] = new LessonScheduleInfo();
            input.a(newArray[i]);
            // The field points to the larger array only after all its slots are filled.
            this.itemList = newArray;
            break;
          case 42:
            // An existing nested instance is reused, so repeated field 5 or field 7 occurrences
            // merge into one object.
            if (this.teacherInfo == null) {
              this.teacherInfo = new TeacherInfo();
            }

            input.a(this.teacherInfo);
            break;
          case 50:
            this.guide_ = input.k();
            this.bitField0_ |= 8;
            break;
          case 58:
            if (this.additional == null) {
              this.additional = new AdditionalInfo();
            }

            input.a(this.additional);
            break;
          case 64:
            this.lessonTotalCnt_ = input.g();
            this.bitField0_ |= 16;
            break;
          default:
            // Unlisted tags go to WireFormatNano.a; a false result stops parsing and keeps what
            // was read so far.
            if (!WireFormatNano.a(input, tag)) {
              return this;
            }
        }
      }
    }
  }

  public static RespOfGetLandingUserSchedule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18897);
    // Builds a fresh instance so no state from a previous message leaks into the result.
    return proxy.isSupported ? (RespOfGetLandingUserSchedule)proxy.result : MessageNano.mergeFrom(new RespOfGetLandingUserSchedule(), data);
  }

  public static RespOfGetLandingUserSchedule parseFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18891);
    // Reads from the given stream into a new instance through mergeFrom.
    return proxy.isSupported ? (RespOfGetLandingUserSchedule)proxy.result : (new RespOfGetLandingUserSchedule()).mergeFrom(input);
  }
}
