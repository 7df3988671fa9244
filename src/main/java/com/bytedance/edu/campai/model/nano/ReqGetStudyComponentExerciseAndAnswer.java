/*
 * Carries three optional 64-bit ids for study, lesson and component as fields 1, 2 and 3 of a nano
 * protobuf request message. Each id has its own presence bit in bitField0_ (0x1, 0x2, 0x4):
 * setters raise the bit, clear methods drop it, and only ids whose bit is set are written or
 * counted in the size. mergeFrom reads the three varint tags in any order, lets a later occurrence
 * overwrite an earlier one, and skips tags it does not know. The parseFrom helpers run mergeFrom
 * on a new instance.
 */
package com.bytedance.edu.campai.model.nano;

import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ReqGetStudyComponentExerciseAndAnswer extends MessageNano {
  /**
   * Passed to each PatchProxy.proxy call below; a result that reports isSupported replaces the
   * method's own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * One zero-length array shared by all callers; volatile so that the double-checked lock in
   * emptyArray() publishes it to other threads.
   */
  private static volatile ReqGetStudyComponentExerciseAndAnswer[] _emptyArray;
  public static ReqGetStudyComponentExerciseAndAnswer[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        // Checked again under the lock in case another thread created the array first.
        if (_emptyArray == null) {
          _emptyArray = new ReqGetStudyComponentExerciseAndAnswer[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * 用户请求的studyid
   */
  private long studyId_;

  /**
   * 所属课程lessonid
   */
  private long lessonId_;

  /**
   * 当前学习的componentId
   */
  private long componentId_;

  public ReqGetStudyComponentExerciseAndAnswer() {
    clear();
  }

  /**
   * Presence bits are 0x1 for studyId_, 0x2 for lessonId_ and 0x4 for componentId_; a set bit
   * means the id is sent even when its value is 0.
   */
  private int bitField0_;
  /**
   * 用户请求的studyid
   *
   * @return studyId
   */
  public long getStudyId() {
    return studyId_;
  }

  /**
   * 用户请求的studyid
   *
   * @param value value
   * @return this
   */
  public ReqGetStudyComponentExerciseAndAnswer setStudyId(long value) {
    studyId_ = value;
    bitField0_ |= 0x00000001;
    return this;
  }

  /**
   * 用户请求的studyid
   *
   * @return whether studyId is set
   */
  public boolean hasStudyId() {
    return (bitField0_ & 0x00000001) != 0;
  }

  /**
   * 用户请求的studyid
   */
  public ReqGetStudyComponentExerciseAndAnswer clearStudyId() {
    studyId_ = 0L;
    // Masks out only bit 0x1, so the lesson and component bits survive.
    bitField0_ = (bitField0_ & ~0x00000001);
    return this;
  }

  /**
   * 所属课程lessonid
   *
   * @return lessonId
   */
  public long getLessonId() {
    return lessonId_;
  }

  /**
   * 所属课程lessonid
   *
   * @param value value
   * @return this
   */
  public ReqGetStudyComponentExerciseAndAnswer setLessonId(long value) {
    lessonId_ = value;
    bitField0_ |= 0x00000002;
    return this;
  }

  /**
   * 所属课程lessonid
   *
   * @return whether lessonId is set
   */
  public boolean hasLessonId() {
    return (bitField0_ & 0x00000002) != 0;
  }

  /**
   * 所属课程lessonid
   */
  public ReqGetStudyComponentExerciseAndAnswer clearLessonId() {
    lessonId_ = 0L;
    // Drops only bit 0x2; the other two ids keep their presence.
    bitField0_ = (bitField0_ & ~0x00000002);
    return this;
  }

  /**
   * 当前学习的componentId
   *
   * @return componentId
   */
  public long getComponentId() {
    return componentId_;
  }

  /**
   * 当前学习的componentId
   *
   * @param value value
   * @return this
   */
  public ReqGetStudyComponentExerciseAndAnswer setComponentId(long value) {
    componentId_ = value;
    bitField0_ |= 0x00000004;
    return this;
  }

  /**
   * 当前学习的componentId
   *
   * @return whether componentId is set
   */
  public boolean hasComponentId() {
    return (bitField0_ & 0x00000004) != 0;
  }

  /**
   * 当前学习的componentId
   */
  public ReqGetStudyComponentExerciseAndAnswer clearComponentId() {
    componentId_ = 0L;
    // Drops only bit 0x4; the other two ids keep their presence.
    bitField0_ = (bitField0_ & ~0x00000004);
    return this;
  }

  public ReqGetStudyComponentExerciseAndAnswer clear() {
    // Zeroing bitField0_ drops all three presence bits at once.
    bitField0_ = 0;
    studyId_ = 0L;
    lessonId_ = 0L;
    componentId_ = 0L;
    // -1 marks the cached serialized size as unknown after the reset.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19301).isSupported) {
      return;
    }
    // Ids are written in field order 1, 2, 3, each only if its bit is set; for example, after only
    // setComponentId(5), field 3 alone is emitted.
    if ((bitField0_ & 0x00000001) != 0) {
      output.b(1, studyId_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      output.b(2, lessonId_);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      output.b(3, componentId_);
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19302);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    // Adds the same fields writeTo emits, under the same bit checks, so the two must change
    // together.
    int size = super.computeSerializedSize();
    if ((bitField0_ & 0x00000001) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .g(1, studyId_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .g(2, lessonId_);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .g(3, componentId_);
    }
    return size;
  }

  @Override
  public ReqGetStudyComponentExerciseAndAnswer mergeFrom(
      com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19304);
    if (result.isSupported) {
      return (ReqGetStudyComponentExerciseAndAnswer) result.result;
    }
    while (true) {
      // Each tag is the field number times eight with wire type 0 (varint): 8, 16 and 24 are
      // fields 1, 2 and 3; 0 ends the loop.
      int tag = input.a();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Unknown tags are skipped and parsing goes on; a false return from parseUnknownField
          // ends it.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          // No range check is made: the value read is kept, its bit is set, and a repeated tag 8
          // overwrites the earlier value.
          studyId_ = input.f();
          bitField0_ |= 0x00000001;
          break;
        }
        case 16: {
          lessonId_ = input.f();
          bitField0_ |= 0x00000002;
          break;
        }
        case 24: {
          componentId_ = input.f();
          bitField0_ |= 0x00000004;
          break;
        }
      }
    }
  }

  public static ReqGetStudyComponentExerciseAndAnswer parseFrom(byte[] data)
      throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19303);
    if (result.isSupported) {
      return (ReqGetStudyComponentExerciseAndAnswer) result.result;
    }
    // Decodes the whole byte array into a new object through the MessageNano helper.
    return MessageNano.mergeFrom(new ReqGetStudyComponentExerciseAndAnswer(), data);
  }

  public static ReqGetStudyComponentExerciseAndAnswer parseFrom(
      com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19305);
    if (result.isSupported) {
      return (ReqGetStudyComponentExerciseAndAnswer) result.result;
    }
    // Merges into a new instance, so every id starts unset before reading.
    return new ReqGetStudyComponentExerciseAndAnswer().mergeFrom(input);
  }
}
