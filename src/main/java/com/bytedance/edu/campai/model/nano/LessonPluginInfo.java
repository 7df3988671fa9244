/*
 * Describes one plugin entry of a lesson: four optional scalar fields plus six nested messages (a
 * progress record, a part description and four plugin bodies), all carried in the protocol buffer
 * wire format. Scalar presence is tracked in bitField0_. The nested messages are public fields and
 * count as present whenever they are non-null. writeTo and computeSerializedSize visit fields in
 * the same field-number order under the same guards, and mergeFrom dispatches on wire tags and
 * creates nested instances on demand. The id setter, the serialization methods and both parseFrom
 * methods first consult PatchProxy.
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
import java.util.Objects;

public final class LessonPluginInfo extends MessageNano {
    /**
     * Shared empty array, built once on demand; volatile for the unlocked first check in
     * emptyArray.
     */
    private static volatile LessonPluginInfo[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 1 is pluginId_, 2 is pluginType_, 4 is moduleId_ and 8 is inLessonProgressType_. Bits
     * follow the scalar fields only, so field 3 uses bit 2 and field 6 uses bit 8, and nested
     * messages have no bit at all.
     */
    private int bitField0_;
    /**
     * The six nested message fields have no setters: assigning a non-null object makes it part of
     * the output, and assigning null removes it.
     */
    public ClockInPlugin clockInPlugin;
    public ExercisesPlugin exercisesPlugin;
    private int inLessonProgressType_;
    private long moduleId_;
    public LessonPartInfo partInfo;
    private String pluginId_;
    private int pluginType_;
    public PluginProgress progress;
    public RewardPlugin rewardPlugin;
    public VideoPlugin videoPlugin;

    /**
     * Double-checked creation under a lock, so every caller gets the same zero-length array.
     */
    public static LessonPluginInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new LessonPluginInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getPluginId() {
        return this.pluginId_;
    }

    public LessonPluginInfo setPluginId(String pluginId) {
        // If the patch proxy reports isSupported, its result is returned and the checks below
        // never run.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{pluginId}, this, changeQuickRedirect, false, 18852);
        if (proxy.isSupported) {
            return (LessonPluginInfo) proxy.result;
        }
        // Null throws NullPointerException before the field or bit changes.
        Objects.requireNonNull(pluginId);
        this.pluginId_ = pluginId;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasPluginId() {
        return (this.bitField0_ & 1) != 0;
    }

    public LessonPluginInfo clearPluginId() {
        this.pluginId_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public int getPluginType() {
        return this.pluginType_;
    }

    /**
     * Stores any int, while mergeFrom keeps only codes 0 to 4. Setting the bit makes writeTo emit
     * field 3 even for 0.
     */
    public LessonPluginInfo setPluginType(int pluginType) {
        this.pluginType_ = pluginType;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasPluginType() {
        return (this.bitField0_ & 2) != 0;
    }

    public LessonPluginInfo clearPluginType() {
        this.pluginType_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public long getModuleId() {
        return this.moduleId_;
    }

    public LessonPluginInfo setModuleId(long moduleId) {
        this.moduleId_ = moduleId;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasModuleId() {
        return (this.bitField0_ & 4) != 0;
    }

    public LessonPluginInfo clearModuleId() {
        this.moduleId_ = 0L;
        this.bitField0_ &= -5;
        return this;
    }

    public int getInLessonProgressType() {
        return this.inLessonProgressType_;
    }

    /**
     * No range check here, while mergeFrom keeps only 0, 1 and 2.
     */
    public LessonPluginInfo setInLessonProgressType(int inLessonProgressType) {
        this.inLessonProgressType_ = inLessonProgressType;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasInLessonProgressType() {
        return (this.bitField0_ & 8) != 0;
    }

    public LessonPluginInfo clearInLessonProgressType() {
        this.inLessonProgressType_ = 0;
        // -9 is ~8, so only this field's bit drops. For example, a mask of 15 becomes 7.
        this.bitField0_ &= -9;
        return this;
    }

    /**
     * Delegates to clear() so scalars start at defaults, nested fields start null and no bit is
     * set.
     */
    public LessonPluginInfo() {
        clear();
    }

    /**
     * Resets the scalars and the mask and sets all six nested references to null. The nested
     * objects are detached, not cleared, so any other holder of them keeps their contents.
     */
    public LessonPluginInfo clear() {
        this.bitField0_ = 0;
        this.pluginId_ = "";
        this.progress = null;
        this.pluginType_ = 0;
        this.moduleId_ = 0L;
        this.partInfo = null;
        this.inLessonProgressType_ = 0;
        this.clockInPlugin = null;
        this.videoPlugin = null;
        this.exercisesPlugin = null;
        this.rewardPlugin = null;
        // -1 marks the cached size as unknown so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 18850).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.a(1, this.pluginId_);
        }
        // The field is read once into a local, and that same reference is both null-checked and
        // written.
        PluginProgress pluginProgress = this.progress;
        if (pluginProgress != null) {
            codedOutputByteBufferNano.b(2, pluginProgress);
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputByteBufferNano.a(3, this.pluginType_);
        }
        if ((this.bitField0_ & 4) != 0) {
            codedOutputByteBufferNano.b(4, this.moduleId_);
        }
        LessonPartInfo lessonPartInfo = this.partInfo;
        if (lessonPartInfo != null) {
            codedOutputByteBufferNano.b(5, lessonPartInfo);
        }
        if ((this.bitField0_ & 8) != 0) {
            codedOutputByteBufferNano.a(6, this.inLessonProgressType_);
        }
        // The plugin bodies sit at field numbers 101 to 104. Nothing here limits how many are set,
        // so every non-null one is written.
        ClockInPlugin clockInPlugin = this.clockInPlugin;
        if (clockInPlugin != null) {
            codedOutputByteBufferNano.b(101, clockInPlugin);
        }
        VideoPlugin videoPlugin = this.videoPlugin;
        if (videoPlugin != null) {
            codedOutputByteBufferNano.b(102, videoPlugin);
        }
        ExercisesPlugin exercisesPlugin = this.exercisesPlugin;
        if (exercisesPlugin != null) {
            codedOutputByteBufferNano.b(103, exercisesPlugin);
        }
        RewardPlugin rewardPlugin = this.rewardPlugin;
        if (rewardPlugin != null) {
            codedOutputByteBufferNano.b(104, rewardPlugin);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18851);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Each term is guarded exactly as in writeTo. A field added to one method must be added to
        // the other, or the precomputed size will differ from the bytes written.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(1, this.pluginId_);
        }
        PluginProgress pluginProgress = this.progress;
        if (pluginProgress != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(2, pluginProgress);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(3, this.pluginType_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(4, this.moduleId_);
        }
        LessonPartInfo lessonPartInfo = this.partInfo;
        if (lessonPartInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(5, lessonPartInfo);
        }
        if ((this.bitField0_ & 8) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(6, this.inLessonProgressType_);
        }
        ClockInPlugin clockInPlugin = this.clockInPlugin;
        if (clockInPlugin != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(101, clockInPlugin);
        }
        VideoPlugin videoPlugin = this.videoPlugin;
        if (videoPlugin != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(102, videoPlugin);
        }
        ExercisesPlugin exercisesPlugin = this.exercisesPlugin;
        if (exercisesPlugin != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(103, exercisesPlugin);
        }
        RewardPlugin rewardPlugin = this.rewardPlugin;
        // The final nested field is folded into the return expression, and a null rewardPlugin
        // adds nothing.
        return rewardPlugin != null ? computeSerializedSize + CodedOutputByteBufferNano.d(104, rewardPlugin) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public LessonPluginInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18854);
        if (proxy.isSupported) {
            return (LessonPluginInfo) proxy.result;
        }
        // Loops until tag is 0 or the skip call returns false, without clearing first, so fields
        // absent from the input keep whatever they held before.
        while (true) {
            int tag = input.a();
            // A tag is field << 3 | wire type. 10, 18 and 42 are fields 1, 2 and 5,
            // length-delimited. 24, 32 and 48 are fields 3, 4 and 6, varint. 810 to 834 are fields
            // 101 to 104, length-delimited; for example, 101 × 8 + 2 = 810.
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.pluginId_ = input.k();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    // An existing progress object is reused rather than replaced, so a repeated
                    // field 2, or one parsed onto a filled instance, lands in the same object.
                    if (this.progress == null) {
                        this.progress = new PluginProgress();
                    }
                    input.a(this.progress);
                    break;
                case 24:
                    int pluginType = input.g();
                    // Codes outside 0 to 4 are read and dropped; the previous pluginType_ and its
                    // bit are left as they were.
                    if (pluginType == 0 || pluginType == 1 || pluginType == 2 || pluginType == 3 || pluginType == 4) {
                        this.pluginType_ = pluginType;
                        this.bitField0_ |= 2;
                        break;
                    }
                    break;
                case 32:
                    this.moduleId_ = input.f();
                    this.bitField0_ |= 4;
                    break;
                case 42:
                    if (this.partInfo == null) {
                        this.partInfo = new LessonPartInfo();
                    }
                    input.a(this.partInfo);
                    break;
                case 48:
                    int progressType = input.g();
                    // Only 0, 1 and 2 are kept. For example, a value of 3 is consumed with no
                    // effect on the field or bit 8.
                    if (progressType == 0 || progressType == 1 || progressType == 2) {
                        this.inLessonProgressType_ = progressType;
                        this.bitField0_ |= 8;
                        break;
                    }
                    break;
                case 810:
                    // The plugin bodies follow the same create-if-null rule, so an instance
                    // assigned before parsing receives the parsed content.
                    if (this.clockInPlugin == null) {
                        this.clockInPlugin = new ClockInPlugin();
                    }
                    input.a(this.clockInPlugin);
                    break;
                case 818:
                    if (this.videoPlugin == null) {
                        this.videoPlugin = new VideoPlugin();
                    }
                    input.a(this.videoPlugin);
                    break;
                case 826:
                    if (this.exercisesPlugin == null) {
                        this.exercisesPlugin = new ExercisesPlugin();
                    }
                    input.a(this.exercisesPlugin);
                    break;
                case 834:
                    if (this.rewardPlugin == null) {
                        this.rewardPlugin = new RewardPlugin();
                    }
                    input.a(this.rewardPlugin);
                    break;
                default:
                    // Every other tag goes to WireFormatNano.a. A false result ends the parse and
                    // returns the partly filled message.
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Merges the array into a new instance via the MessageNano helper, which declares
     * InvalidProtocolBufferNanoException.
     */
    public static LessonPluginInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18853);
        if (proxy.isSupported) {
            return (LessonPluginInfo) proxy.result;
        }
        return MessageNano.mergeFrom(new LessonPluginInfo(), data);
    }

    /**
     * Fills a new instance from an open stream, with the same stop conditions as mergeFrom.
     */
    public static LessonPluginInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18855);
        if (proxy.isSupported) {
            return (LessonPluginInfo) proxy.result;
        }
        return new LessonPluginInfo().mergeFrom(input);
    }
}
