/*
 * Holds one knowledge-race task as a protobuf nano message and converts it to and from the wire
 * format. The scalar fields are private, and each has a presence bit in bitField0_ that its set,
 * has and clear methods keep in step. avatars, backImg and button are public and count as present
 * whenever they are non-null. writeTo and computeSerializedSize test the same conditions in the
 * same field order, so the reported size matches the bytes written. mergeFrom reads tags in a loop
 * and fills the same fields. Several methods first pass their arguments to PatchProxy.proxy and,
 * when the result reports isSupported, return its result instead of running their own body.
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
 * 知识竞速信息
 */
public final class KnowledgeRaceTask extends MessageNano {
  /**
   * Passed as the redirect argument to every PatchProxy.proxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * One shared zero-length array, created on first use by emptyArray; volatile so the
   * double-checked read sees a fully built array.
   */
  private static volatile KnowledgeRaceTask[] _emptyArray;
  /**
   * Presence bits: 0x01 raceTimeTag_, 0x02 taskTag_, 0x04 title_, 0x08 taskDesc_, 0x10 status_,
   * 0x20 taskId_. For example, after setTitle and setStatus the value is 0x14, so only fields 3
   * and 8 of these are written.
   */
  private int bitField0_;
  /**
   * 时间标签
   */
  private String raceTimeTag_;
  /**
   * 题目标签
   */
  private String taskTag_;
  /**
   * 文案
   */
  private String title_;
  /**
   * 头像
   */
  public ImageStruct[] avatars;
  /**
   * 任务描述
   */
  private String taskDesc_;
  /**
   * 背景图
   */
  public ImageStruct backImg;
  /**
   * 状态
   */
  private int status_;
  /**
   * 题目id
   */
  private long taskId_;
  /**
   * 按钮
   */
  public Button button;

  /**
   * Double-checked locking on InternalNano.LAZY_INIT_LOCK means at most one array is built, and
   * every caller gets the same instance.
   */
  public static KnowledgeRaceTask[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new KnowledgeRaceTask[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * 时间标签
   */
  public String getRaceTimeTag() {
    return raceTimeTag_;
  }

  /**
   * 时间标签
   */
  public KnowledgeRaceTask setRaceTimeTag(String raceTimeTag) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{raceTimeTag}, this, changeQuickRedirect, false, 18730);
    if (result.isSupported) {
      return (KnowledgeRaceTask) result.result;
    }
    // Rejecting null here means writeTo never receives a null string for field 1.
    if (raceTimeTag == null) {
      throw new NullPointerException();
    }
    raceTimeTag_ = raceTimeTag;
    // Setting the bit makes writeTo emit field 1 even when the value is the empty string.
    bitField0_ |= 0x00000001;
    return this;
  }

  /**
   * 时间标签
   */
  public boolean hasRaceTimeTag() {
    return (bitField0_ & 0x00000001) != 0;
  }

  /**
   * 时间标签
   */
  public KnowledgeRaceTask clearRaceTimeTag() {
    // Both the value and the bit are reset; an empty string left with its bit set would still be
    // written.
    raceTimeTag_ = "";
    bitField0_ = (bitField0_ & ~0x00000001);
    return this;
  }

  /**
   * 题目标签
   */
  public String getTaskTag() {
    return taskTag_;
  }

  /**
   * 题目标签
   */
  public KnowledgeRaceTask setTaskTag(String taskTag) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{taskTag}, this, changeQuickRedirect, false, 18727);
    if (result.isSupported) {
      return (KnowledgeRaceTask) result.result;
    }
    if (taskTag == null) {
      throw new NullPointerException();
    }
    taskTag_ = taskTag;
    bitField0_ |= 0x00000002;
    return this;
  }

  /**
   * 题目标签
   */
  public boolean hasTaskTag() {
    return (bitField0_ & 0x00000002) != 0;
  }

  /**
   * 题目标签
   */
  public KnowledgeRaceTask clearTaskTag() {
    taskTag_ = "";
    bitField0_ = (bitField0_ & ~0x00000002);
    return this;
  }

  /**
   * 文案
   */
  public String getTitle() {
    return title_;
  }

  /**
   * 文案
   */
  public KnowledgeRaceTask setTitle(String title) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 18722);
    if (result.isSupported) {
      return (KnowledgeRaceTask) result.result;
    }
    if (title == null) {
      throw new NullPointerException();
    }
    title_ = title;
    bitField0_ |= 0x00000004;
    return this;
  }

  /**
   * 文案
   */
  public boolean hasTitle() {
    return (bitField0_ & 0x00000004) != 0;
  }

  /**
   * 文案
   */
  public KnowledgeRaceTask clearTitle() {
    title_ = "";
    bitField0_ = (bitField0_ & ~0x00000004);
    return this;
  }

  /**
   * 任务描述
   */
  public String getTaskDesc() {
    return taskDesc_;
  }

  /**
   * 任务描述
   */
  public KnowledgeRaceTask setTaskDesc(String taskDesc) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{taskDesc}, this, changeQuickRedirect, false, 18725);
    if (result.isSupported) {
      return (KnowledgeRaceTask) result.result;
    }
    if (taskDesc == null) {
      throw new NullPointerException();
    }
    taskDesc_ = taskDesc;
    bitField0_ |= 0x00000008;
    return this;
  }

  /**
   * 任务描述
   */
  public boolean hasTaskDesc() {
    return (bitField0_ & 0x00000008) != 0;
  }

  /**
   * 任务描述
   */
  public KnowledgeRaceTask clearTaskDesc() {
    taskDesc_ = "";
    bitField0_ = (bitField0_ & ~0x00000008);
    return this;
  }

  /**
   * 状态
   */
  public int getStatus() {
    return status_;
  }

  /**
   * 状态
   */
  public KnowledgeRaceTask setStatus(int status) {
    // Any int is stored here, but mergeFrom keeps only 0, 10, 20 and 30 for field 8, so other
    // values do not survive a write-then-read round trip.
    status_ = status;
    bitField0_ |= 0x00000010;
    return this;
  }

  /**
   * 状态
   */
  public boolean hasStatus() {
    return (bitField0_ & 0x00000010) != 0;
  }

  /**
   * 状态
   */
  public KnowledgeRaceTask clearStatus() {
    status_ = 0;
    bitField0_ = (bitField0_ & ~0x00000010);
    return this;
  }

  /**
   * 题目id
   */
  public long getTaskId() {
    return taskId_;
  }

  /**
   * 题目id
   */
  public KnowledgeRaceTask setTaskId(long taskId) {
    // Sets bit 0x20, so field 9 is written even when the id is 0.
    taskId_ = taskId;
    bitField0_ |= 0x00000020;
    return this;
  }

  /**
   * 题目id
   */
  public boolean hasTaskId() {
    return (bitField0_ & 0x00000020) != 0;
  }

  /**
   * 题目id
   */
  public KnowledgeRaceTask clearTaskId() {
    taskId_ = 0L;
    bitField0_ = (bitField0_ & ~0x00000020);
    return this;
  }

  /**
   * Calling clear gives every field its default, including the shared empty avatars array rather
   * than null.
   */
  public KnowledgeRaceTask() {
    clear();
  }

  public KnowledgeRaceTask clear() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18728);
    if (result.isSupported) {
      return (KnowledgeRaceTask) result.result;
    }
    // Zeroing all presence bits first means that, until a setter or mergeFrom runs, only non-empty
    // avatars and non-null backImg or button are written.
    bitField0_ = 0;
    raceTimeTag_ = "";
    taskTag_ = "";
    title_ = "";
    avatars = com.bytedance.edu.campai.model.nano.ImageStruct.emptyArray();
    taskDesc_ = "";
    backImg = null;
    status_ = 0;
    taskId_ = 0L;
    button = null;
    // -1 marks the cached serialized size as not yet computed, so it is worked out again after
    // this reset.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Fields go out in ascending number order (1, 2, 3, 4, 5, 7, 8, 9, 20). Each scalar is written
    // only when its presence bit is set.
    if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18723).isSupported) {
      return;
    }
    if ((bitField0_ & 0x00000001) != 0) {
      output.writeString(1, raceTimeTag_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      output.writeString(2, taskTag_);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      output.writeString(3, title_);
    }
    // Each non-null avatar becomes its own field 4 entry, and null slots are skipped;
    // computeSerializedSize skips the same slots.
    if (avatars != null && avatars.length > 0) {
      for (int i = 0; i < avatars.length; i++) {
        ImageStruct element = avatars[i];
        if (element != null) {
          output.b(4, element);
        }
      }
    }
    if ((bitField0_ & 0x00000008) != 0) {
      output.writeString(5, taskDesc_);
    }
    // backImg and button have no presence bit, so being non-null is what decides whether they are
    // written.
    if (backImg != null) {
      output.b(7, backImg);
    }
    if ((bitField0_ & 0x00000010) != 0) {
      output.a(8, status_);
    }
    if ((bitField0_ & 0x00000020) != 0) {
      output.b(9, taskId_);
    }
    if (button != null) {
      output.b(20, button);
    }
    // The superclass write runs after all of this class's fields.
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18724);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    // Starts from the superclass size, then adds each field under exactly the same condition that
    // writeTo uses.
    int size = super.computeSerializedSize();
    if ((bitField0_ & 0x00000001) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(1, raceTimeTag_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(2, taskTag_);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(3, title_);
    }
    if (avatars != null && avatars.length > 0) {
      for (int i = 0; i < avatars.length; i++) {
        ImageStruct element = avatars[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.d(4, element);
        }
      }
    }
    if ((bitField0_ & 0x00000008) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(5, taskDesc_);
    }
    if (backImg != null) {
      size += CodedOutputByteBufferNano.d(7, backImg);
    }
    if ((bitField0_ & 0x00000010) != 0) {
      size += CodedOutputByteBufferNano.g(8, status_);
    }
    if ((bitField0_ & 0x00000020) != 0) {
      size += CodedOutputByteBufferNano.g(9, taskId_);
    }
    if (button != null) {
      size += CodedOutputByteBufferNano.d(20, button);
    }
    return size;
  }

  @Override
  public KnowledgeRaceTask mergeFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18731);
    if (result.isSupported) {
      return (KnowledgeRaceTask) result.result;
    }
    // Each tag is the field number shifted left by 3, ORed with the wire type. For example, 10 is
    // field 1 length-delimited, 64 is field 8 varint, and 162 is field 20 length-delimited. Tag 0
    // ends the loop.
    KnowledgeRaceTask thisValue = this;
    while (true) {
      int tag = input.a();
      switch (tag) {
        case 0:
          return thisValue;
        default: {
          // Tags not listed below are handed to WireFormatNano.a, and parsing stops, keeping what
          // was read, when it returns false.
          if (!WireFormatNano.a(input, tag)) {
            return thisValue;
          }
          break;
        }
        case 10: {
          thisValue.raceTimeTag_ = input.k();
          thisValue.bitField0_ |= 0x00000001;
          break;
        }
        case 18: {
          thisValue.taskTag_ = input.k();
          thisValue.bitField0_ |= 0x00000002;
          break;
        }
        case 26: {
          thisValue.title_ = input.k();
          thisValue.bitField0_ |= 0x00000004;
          break;
        }
        case 34: {
          // New entries are appended after any existing avatars. For example, 2 existing avatars
          // and an arrayLength of 3 give a new array of 5, and slots 2 to 4 are read here.
          int arrayLength = WireFormatNano.b(input, 34);
          int i = thisValue.avatars == null ? 0 : thisValue.avatars.length;
          ImageStruct[] newArray = new ImageStruct[i + arrayLength];
          if (i != 0) {
            System.arraycopy(thisValue.avatars, 0, newArray, 0, i);
          }
          // Every entry but the last is followed by an input.a() call. The last entry is read
          // without one, leaving that call to the top of the outer loop.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new ImageStruct();
            input.readMessage(newArray[i]);
            input.a();
          }
          newArray[i] = new ImageStruct();
          input.readMessage(newArray[i]);
          thisValue.avatars = newArray;
          break;
        }
        case 42: {
          thisValue.taskDesc_ = input.k();
          thisValue.bitField0_ |= 0x00000008;
          break;
        }
        case 58: {
          // An existing backImg is reused, so repeated field 7 data is merged into one object
          // rather than replacing it; button at tag 162 is handled the same way.
          if (thisValue.backImg == null) {
            thisValue.backImg = new ImageStruct();
          }
          input.readMessage(thisValue.backImg);
          break;
        }
        case 64: {
          int tempValue = input.g();
          // Only 0, 10, 20 and 30 are kept. Any other value, such as 15, is dropped, and the
          // previous status and its bit stay unchanged.
          switch (tempValue) {
            case 0:
            case 10:
            case 20:
            case 30:
              thisValue.status_ = tempValue;
              thisValue.bitField0_ |= 0x00000010;
              break;
            default:
              break;
          }
          break;
        }
        case 72: {
          thisValue.taskId_ = input.f();
          thisValue.bitField0_ |= 0x00000020;
          break;
        }
        case 162: {
          if (thisValue.button == null) {
            thisValue.button = new Button();
          }
          input.readMessage(thisValue.button);
          break;
        }
      }
    }
  }

  /**
   * Parses a whole byte array into a new message; malformed data surfaces as
   * InvalidProtocolBufferNanoException.
   */
  public static com.bytedance.edu.campai.model.nano.KnowledgeRaceTask parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18726);
    if (result.isSupported) {
      return (com.bytedance.edu.campai.model.nano.KnowledgeRaceTask) result.result;
    }
    return MessageNano.mergeFrom(new KnowledgeRaceTask(), data);
  }

  /**
   * Reads into a new message until mergeFrom returns at tag 0 or at a tag WireFormatNano.a
   * refuses.
   */
  public static KnowledgeRaceTask parseFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18729);
    if (result.isSupported) {
      return (KnowledgeRaceTask) result.result;
    }
    return new KnowledgeRaceTask().mergeFrom(input);
  }
}
