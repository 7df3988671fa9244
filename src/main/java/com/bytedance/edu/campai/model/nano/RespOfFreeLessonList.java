/*
 * Holds a reply made of an error number, error text and a list of free lesson groups, and converts
 * it to and from the protobuf nano wire format. The two scalar fields record presence in
 * bitField0_, while the list is written as one field-10 record per non-null element. mergeFrom
 * appends each run of field-10 records to the list already held rather than replacing it. writeTo
 * and computeSerializedSize must agree element by element, and both parseFrom overloads build a
 * fresh message and go through mergeFrom. Most methods first let PatchProxy supply a replacement
 * result.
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

public final class RespOfFreeLessonList extends MessageNano {
  public static ChangeQuickRedirect changeQuickRedirect;

  private static volatile RespOfFreeLessonList[] _emptyArray;
  private int bitField0_;
  private int errNo_;
  private String errTips_;
  /**
   * Set to a shared empty array by clear and grown by mergeFrom; null entries are allowed and are
   * skipped on write and in the size.
   */
  public FreeLessonGroup[] lessonGroups;

  public static RespOfFreeLessonList[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new RespOfFreeLessonList[0];
        }
      }
    }
    return _emptyArray;
  }

  public int getErrNo() {
    return this.errNo_;
  }

  public RespOfFreeLessonList setErrNo(int value) {
    this.errNo_ = value;
    this.bitField0_ |= 1;
    // Bit 1 marks errNo as set, so setErrNo(0) still writes field 1.
    return this;
  }

  public boolean hasErrNo() {
    if ((this.bitField0_ & 1) != 0) {
        return true;
    }
    return false;
  }

  public RespOfFreeLessonList clearErrNo() {
    this.errNo_ = 0;
    this.bitField0_ &= -2;
    return this;
  }

  public String getErrTips() {
    return this.errTips_;
  }

  public RespOfFreeLessonList setErrTips(String value) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19966);
    if (result.isSupported) {
      return (RespOfFreeLessonList) result.result;
    } else if (value != null) {
      this.errTips_ = value;
      this.bitField0_ |= 2;
      return this;
    } else {
      // Null is refused, so errTips_ stays a non-null string.
      throw new NullPointerException();
    }
  }

  public boolean hasErrTips() {
    if ((this.bitField0_ & 2) != 0) {
      return true;
    }
    return false;
  }

  public RespOfFreeLessonList clearErrTips() {
    this.errTips_ = "";
    this.bitField0_ &= -3;
    return this;
  }

  public RespOfFreeLessonList() {
    clear();
  }

  public RespOfFreeLessonList clear() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19964);
    if (result.isSupported) {
      return (RespOfFreeLessonList) result.result;
    }
    this.bitField0_ = 0;
    this.errNo_ = 0;
    this.errTips_ = "";
    // Starts empty rather than null, so callers can read length without a null check.
    this.lessonGroups = FreeLessonGroup.emptyArray();
    // -1 marks the serialized size as not yet computed.
    this.cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19961).isSupported) {
      return;
    }
    if ((this.bitField0_ & 1) != 0) {
      output.writeInt32(1, this.errNo_);
    }
    if ((this.bitField0_ & 2) != 0) {
      output.writeString(2, this.errTips_);
    }
    FreeLessonGroup[] freeLessonGroupArr = this.lessonGroups;
    // An empty list writes nothing for field 10.
    if (freeLessonGroupArr != null && freeLessonGroupArr.length > 0) {
      int i = 0;
      while (true) {
        FreeLessonGroup[] freeLessonGroupArr2 = this.lessonGroups;
        if (i >= freeLessonGroupArr2.length) {
          break;
        }
        FreeLessonGroup freeLessonGroup = freeLessonGroupArr2[i];
        if (freeLessonGroup != null) {
          // Elements are written as separate field-10 records, not packed, which is the form
          // mergeFrom's run counting expects.
          output.writeMessage(10, freeLessonGroup);
        }
        i++;
      }
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19963);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    int size = super.computeSerializedSize();
    if ((this.bitField0_ & 1) != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
    }
    if ((this.bitField0_ & 2) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
    }
    FreeLessonGroup[] freeLessonGroupArr = this.lessonGroups;
    if (freeLessonGroupArr != null && freeLessonGroupArr.length > 0) {
      int i = 0;
      while (true) {
        FreeLessonGroup[] freeLessonGroupArr2 = this.lessonGroups;
        if (i >= freeLessonGroupArr2.length) {
          break;
        }
        FreeLessonGroup freeLessonGroup = freeLessonGroupArr2[i];
        if (freeLessonGroup != null) {
          // Counts only non-null elements, matching writeTo exactly.
          size += CodedOutputByteBufferNano.computeMessageSize(10, freeLessonGroup);
        }
        i++;
      }
    }
    return size;
  }

  @Override
  public RespOfFreeLessonList mergeFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19962);
    if (result.isSupported) {
      return (RespOfFreeLessonList) result.result;
    }
    while (true) {
      int tag = input.readTag();
      if (tag == 0) {
        return this;
      }
      if (tag == 8) {
        this.errNo_ = input.readInt32();
        this.bitField0_ |= 1;
      } else if (tag == 18) {
        this.errTips_ = input.readString();
        this.bitField0_ |= 2;
      } else if (tag == 82) {
        // Counts how many field-10 records follow one another from here, the current one included,
        // then rewinds so they can be read in turn.
        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 82);
        // Sized for the old elements plus the new run; with 2 held and a run of 3 this is 5.
        FreeLessonGroup[] newArray = new FreeLessonGroup[length + (this.lessonGroups == null ? 0 : this.lessonGroups.length)];
        FreeLessonGroup[] freeLessonGroupArr = this.lessonGroups;
        if (freeLessonGroupArr != null) {
          System.arraycopy(freeLessonGroupArr, 0, newArray, 0, freeLessonGroupArr.length);
        }
        // Elements already present are kept; new ones are read after them.
        int i = freeLessonGroupArr == null ? 0 : freeLessonGroupArr.length;
        while (true) {
          int i2 = i;
          // Stops one short of the end; with 5 slots and 2 held it reads slots 2 and 3 here.
          if (i2 >= newArray.length - 1) {
            break;
          }
          newArray[i2] = new FreeLessonGroup();
          input.readMessage(newArray[i2]);
          // Consumes the next field-10 tag, which the count promised is present, so the next
          // readMessage starts at its body.
          input.readTag();
          i = i2 + 1;
        }
        // The last element is read without taking the following tag, so the outer readTag sees
        // whatever comes after the run.
        newArray[newArray.length - 1] = new FreeLessonGroup();
        input.readMessage(newArray[newArray.length - 1]);
        // Replaces the reference only after the whole run is read.
        this.lessonGroups = newArray;
      } else if (!WireFormatNano.parseUnknownField(input, tag)) {
        return this;
      }
    }
  }

  public static RespOfFreeLessonList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19960);
    if (result.isSupported) {
      return (RespOfFreeLessonList) result.result;
    }
    // Parses a whole byte array into a fresh message, reporting malformed data as
    // InvalidProtocolBufferNanoException.
    return MessageNano.mergeFrom(new RespOfFreeLessonList(), data);
  }

  public static RespOfFreeLessonList parseFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19965);
    if (result.isSupported) {
      return (RespOfFreeLessonList) result.result;
    }
    // Reads from the stream's current position until mergeFrom stops.
    return new RespOfFreeLessonList().mergeFrom(input);
  }
}
