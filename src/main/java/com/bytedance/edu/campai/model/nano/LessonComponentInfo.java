/*
 * LessonComponentInfo is a protobuf-nano message with a ComponentMeta, a progress int, a name
 * string and eight component sub-messages numbered 101 to 108. progress and h1Name carry presence
 * bits 1 and 2 in bitField0_; each sub-message counts as present when non-null. writeTo and
 * computeSerializedSize walk the fields in the same order under the same conditions. mergeFrom
 * reads the fields back by wire tag and keeps only the progress values 0, 1, 10 and 20. setH1Name
 * and the serialization and parsing methods first call PatchProxy and return its result when it
 * reports isSupported.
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

public final class LessonComponentInfo extends MessageNano {
    /**
     * Lazily created shared zero-length array; volatile so the unlocked null test in emptyArray
     * sees it once another thread has assigned it.
     */
    private static volatile LessonComponentInfo[] _emptyArray;
    /**
     * Presence bits: 1 for progress, 2 for h1Name. Sub-messages use null to mean absent.
     */
    private int bitField0_;
    public ClockInComponent clockInComponent;
    public MiniGameComponent miniGameComponent;
    public ExerciseGroupComponent exerciseGroupComponent;
    public VideoComponent videoComponent;
    public InteractiveComponent interactiveComponent;

    private String h1Name_;
    public ExerciseComponent exerciseComponent;
    public PictureBookComponent pictureBookComponent;
    private int progress_;
    public ComponentMeta componentMeta;
    public KSongComponent kSongComponent;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static LessonComponentInfo[] emptyArray() {
        if (_emptyArray == null) {
            // Locks on InternalNano.c and re-tests null, so concurrent first calls create only one
            // array.
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new LessonComponentInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getProgress() {
        return progress_;
    }

    public LessonComponentInfo setProgress(int value) {
        // Any int is accepted here, while mergeFrom keeps only 0, 1, 10 and 20. For example, 5 set
        // here is written by writeTo but dropped when parsed back.
        progress_ = value;
        bitField0_ |= (1 << 0);
        return this;
    }

    public boolean hasProgress() {
        return (bitField0_ & 1) != 0;
    }

    public LessonComponentInfo clearProgress() {
        progress_ = 0;
        // -2 is ~1, so only bit 0 clears and h1Name's bit stays; clearH1Name uses -3 for bit 2.
        bitField0_ &= -2;
        return this;
    }

    public String getH1Name() {
        return h1Name_;
    }

    public LessonComponentInfo setH1Name(String value) {
        // When PatchProxy reports isSupported, its result is returned and the null check and
        // assignment below do not run.
        PatchProxyResult param = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18790);
        if (param.isSupported) {
            return (LessonComponentInfo) param.result;
        }
        // Null is rejected before the field or bit changes, so a failed call leaves both
        // untouched.
        if (value == null) {
            throw new NullPointerException();
        }
        h1Name_ = value;
        bitField0_ |= 2;
        return this;
    }

    public boolean hasH1Name() {
        return (bitField0_ & 2) != 0;
    }

    public LessonComponentInfo clearH1Name() {
        // Reset to "" rather than null, so getH1Name returns a non-null string after clearing.
        h1Name_ = "";
        bitField0_ &= -3;
        return this;
    }

    public LessonComponentInfo() {
        // Construction goes through clear, so a new instance and a cleared one start from
        // identical defaults.
        clear();
    }

    public com.bytedance.edu.campai.model.nano.LessonComponentInfo clear() {
        bitField0_ = 0;
        componentMeta = null;
        progress_ = 0;
        h1Name_ = "";
        clockInComponent = null;
        miniGameComponent = null;
        videoComponent = null;
        exerciseComponent = null;
        exerciseGroupComponent = null;
        kSongComponent = null;
        interactiveComponent = null;
        pictureBookComponent = null;
        // -1 marks the inherited cached size as stale after all fields are reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect,
                false, 18787);
        if (patchProxyResult.isSupported) {
            return;
        }
        // Output order is 1, 2, 3, then 101 through 108. Each entry here has a matching test in
        // computeSerializedSize, and changing one without the other makes the size disagree with
        // the bytes.
        if (componentMeta != null) {
            output.b(1, componentMeta);
        }
        if ((bitField0_ & 1) != 0) {
            output.a(2, progress_);
        }
        if ((bitField0_ & 2) != 0) {
            output.writeString(3, h1Name_);
        }
        if (clockInComponent != null) {
            output.b(101, clockInComponent);
        }
        if (miniGameComponent != null) {
            output.b(102, miniGameComponent);
        }
        if (videoComponent != null) {
            output.b(103, videoComponent);
        }
        if (exerciseComponent != null) {
            output.b(104, exerciseComponent);
        }
        if (exerciseGroupComponent != null) {
            output.b(105, exerciseGroupComponent);
        }
        if (kSongComponent != null) {
            output.b(106, kSongComponent);
        }
        if (interactiveComponent != null) {
            output.b(107, interactiveComponent);
        }
        if (pictureBookComponent != null) {
            output.b(108, pictureBookComponent);
        }
        // The base class output follows all declared fields.
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 18788);
        if (patchProxyResult.isSupported) {
            return (Integer) patchProxyResult.result;
        }
        // Starts from the base class size and adds each field only under the condition writeTo
        // uses to emit it.
        int size = super.computeSerializedSize();
        if (componentMeta != null) {
            size += CodedOutputByteBufferNano.d(1, componentMeta);
        }
        if ((bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(2, progress_);
        }
        if ((bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, h1Name_);
        }
        if (clockInComponent != null) {
            size += CodedOutputByteBufferNano.d(101, clockInComponent);
        }
        if (miniGameComponent != null) {
            size += CodedOutputByteBufferNano.d(102, miniGameComponent);
        }
        if (videoComponent != null) {
            size += CodedOutputByteBufferNano.d(103, videoComponent);
        }
        if (exerciseComponent != null) {
            size += CodedOutputByteBufferNano.d(104, exerciseComponent);
        }
        if (exerciseGroupComponent != null) {
            size += CodedOutputByteBufferNano.d(105, exerciseGroupComponent);
        }
        if (kSongComponent != null) {
            size += CodedOutputByteBufferNano.d(106, kSongComponent);
        }
        if (interactiveComponent != null) {
            size += CodedOutputByteBufferNano.d(107, interactiveComponent);
        }
        if (pictureBookComponent != null) {
            size += CodedOutputByteBufferNano.d(108, pictureBookComponent);
        }
        return size;
    }

    @Override
    public com.bytedance.edu.campai.model.nano.LessonComponentInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect,
                false, 18792);
        if (patchProxyResult.isSupported) {
            return (com.bytedance.edu.campai.model.nano.LessonComponentInfo) patchProxyResult.result;
        }
        while (true) {
            // Tags are field number times eight plus wire type. For example, 10 is field 1
            // length-delimited, 16 is field 2 varint, 26 is field 3 length-delimited, and 810 =
            // 101*8+2 up to 866 = 108*8+2 are the component messages.
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                default:
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                    break;
                case 10:
                    // Reusing an existing ComponentMeta makes repeated field-1 entries merge into
                    // one object.
                    if (componentMeta == null) {
                        componentMeta = new ComponentMeta();
                    }
                    input.readMessage(componentMeta);
                    break;
                case 16:
                    int value = input.g();
                    // Only known progress values are accepted; others are skipped
                    switch (value) {
                        case 0:
                        case 1:
                        case 10:
                        case 20:
                            // A rejected value leaves progress_ and its bit unchanged. For
                            // example, reading 10 and then 5 leaves progress at 10 with the bit
                            // set.
                            progress_ = value;
                            bitField0_ |= 1;
                            break;
                        default:
                            break;
                    }
                    break;
                case 26:
                    h1Name_ = input.k();
                    bitField0_ |= 2;
                    break;
                case 810:
                    // Each component is created only when null and otherwise merged into, the same
                    // for fields 101 through 108.
                    if (clockInComponent == null) {
                        clockInComponent = new ClockInComponent();
                    }
                    input.readMessage(clockInComponent);
                    break;
                case 818:
                    if (miniGameComponent == null) {
                        miniGameComponent = new MiniGameComponent();
                    }
                    input.readMessage(miniGameComponent);
                    break;
                case 826:
                    if (videoComponent == null) {
                        videoComponent = new VideoComponent();
                    }
                    input.readMessage(videoComponent);
                    break;
                case 834:
                    if (exerciseComponent == null) {
                        exerciseComponent = new ExerciseComponent();
                    }
                    input.readMessage(exerciseComponent);
                    break;
                case 842:
                    if (exerciseGroupComponent == null) {
                        exerciseGroupComponent = new ExerciseGroupComponent();
                    }
                    input.readMessage(exerciseGroupComponent);
                    break;
                case 850:
                    if (kSongComponent == null) {
                        kSongComponent = new KSongComponent();
                    }
                    input.readMessage(kSongComponent);
                    break;
                case 858:
                    if (interactiveComponent == null) {
                        interactiveComponent = new InteractiveComponent();
                    }
                    input.readMessage(interactiveComponent);
                    break;
                case 866:
                    if (pictureBookComponent == null) {
                        pictureBookComponent = new PictureBookComponent();
                    }
                    input.readMessage(pictureBookComponent);
                    break;
            }
        }
    }

    public static com.bytedance.edu.campai.model.nano.LessonComponentInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true,
                18791);
        if (patchProxyResult.isSupported) {
            return (com.bytedance.edu.campai.model.nano.LessonComponentInfo) patchProxyResult.result;
        }
        // Parses the whole byte array into a new instance through MessageNano.mergeFrom; malformed
        // input surfaces as InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new com.bytedance.edu.campai.model.nano.LessonComponentInfo(), data);
    }

    public static com.bytedance.edu.campai.model.nano.LessonComponentInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true,
                18789);
        if (patchProxyResult.isSupported) {
            return (com.bytedance.edu.campai.model.nano.LessonComponentInfo) patchProxyResult.result;
        }
        // A new instance reads from the stream until mergeFrom meets tag 0 or WireFormatNano.a
        // returns false.
        com.bytedance.edu.campai.model.nano.LessonComponentInfo result = new com.bytedance.edu.campai.model.nano.LessonComponentInfo();
        return result.mergeFrom(input);
    }
}
