/*
 * Holds one sub-stage record as a protobuf nano message and converts it to and from the wire
 * format. Setters, has-checks and clears share the bit mask bitField0_, which records which scalar
 * and string fields are present. writeTo and computeSerializedSize emit only those fields, plus
 * enterInfo when it is non-null and each non-null contentPlugins entry. mergeFrom reads tags until
 * the end of input or an unknown field it cannot pass over, and parseFrom runs it on a fresh
 * instance. Most methods first offer the call to PatchProxy, and when the result is marked
 * supported they return that result instead of running their own body.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class LessonSubStage extends com.google.protobuf.nano.MessageNano {
    /**
     * Passed to PatchProxy.proxy by every guarded method; nothing here assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built lazily and shared by all callers; volatile so that the double-checked lock below
     * publishes the array fully.
     */
    private static volatile LessonSubStage[] _emptyArray;
    public StageEnterInfo enterInfo;
    /**
     * Bit 1 is subStage, 2 title, 4 stageStatus, 8 subStageId and 16 showStatus; contentPlugins
     * and enterInfo have no bit and count as present when they are non-empty or non-null.
     */
    private int bitField0_;
    private int showStatus_;
    private String subStageId_;
    private int stageStatus_;
    private String title_;
    private int subStage_;
    public ContentPlugin[] contentPlugins;

    public static LessonSubStage[] emptyArray() {
        if (_emptyArray == null) {
            // The second null check inside the lock stops two racing threads from each creating an
            // array, so every call after the first returns the same instance.
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new LessonSubStage[0];
                }
            }
        }

        return _emptyArray;
    }

    public int getSubStage() {
        return this.subStage_;
    }

    public LessonSubStage setSubStage(int subStage) {
        this.subStage_ = subStage;
        // Setting bit 1 is what makes writeTo emit field 1 even when the value is 0.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasSubStage() {
        return (this.bitField0_ & 1) != 0;
    }

    public LessonSubStage clearSubStage() {
        this.subStage_ = 0;
        // -2 is ~1 in two's complement, so only the subStage bit is cleared and the other presence
        // bits stay.
        this.bitField0_ &= -2;
        return this;
    }

    public String getTitle() {
        return this.title_;
    }

    public LessonSubStage setTitle(String title) {
        // When a patch handles the call, its result is returned as is, and the null check and bit
        // update below are skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 18200);
        if (result.isSupported) {
            return (LessonSubStage) result.result;
        } else if (title == null) {
            // Rejecting null here, together with clear storing "", keeps title_ non-null on these
            // paths.
            throw new NullPointerException();
        } else {
            this.title_ = title;
            this.bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 2) != 0;
    }

    public LessonSubStage clearTitle() {
        this.title_ = "";
        // -3 is ~2, which clears just the title bit.
        this.bitField0_ &= -3;
        return this;
    }

    public int getStageStatus() {
        return this.stageStatus_;
    }

    public LessonSubStage setStageStatus(int stageStatus) {
        this.stageStatus_ = stageStatus;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasStageStatus() {
        return (this.bitField0_ & 4) != 0;
    }

    public LessonSubStage clearStageStatus() {
        this.stageStatus_ = 0;
        // -5 is ~4, which clears just the stageStatus bit.
        this.bitField0_ &= -5;
        return this;
    }

    public String getSubStageId() {
        return this.subStageId_;
    }

    public LessonSubStage setSubStageId(String subStageId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{subStageId}, this, changeQuickRedirect, false, 18207);
        if (result.isSupported) {
            return (LessonSubStage) result.result;
        } else if (subStageId == null) {
            throw new NullPointerException();
        } else {
            this.subStageId_ = subStageId;
            // Bits 1, 2 and 4 match fields 1 to 3, but bit 8 marks field 6 and bit 16 marks field
            // 7 on the wire.
            this.bitField0_ |= 8;
            return this;
        }
    }

    public boolean hasSubStageId() {
        return (this.bitField0_ & 8) != 0;
    }

    public LessonSubStage clearSubStageId() {
        this.subStageId_ = "";
        // -9 is ~8, which clears just the subStageId bit.
        this.bitField0_ &= -9;
        return this;
    }

    public int getShowStatus() {
        return this.showStatus_;
    }

    public LessonSubStage setShowStatus(int showStatus) {
        this.showStatus_ = showStatus;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasShowStatus() {
        return (this.bitField0_ & 16) != 0;
    }

    public LessonSubStage clearShowStatus() {
        this.showStatus_ = 0;
        // -17 is ~16, which clears just the showStatus bit.
        this.bitField0_ &= -17;
        return this;
    }

    public LessonSubStage() {
        // Running clear from the constructor gives a new instance the same defaults as a cleared
        // one, including the cached size marker.
        this.clear();
    }

    public LessonSubStage clear() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18206);
        if (result.isSupported) {
            return (LessonSubStage) result.result;
        } else {
            this.bitField0_ = 0;
            this.subStage_ = 0;
            this.title_ = "";
            this.stageStatus_ = 0;
            // Uses the shared empty array rather than null, so mergeFrom appends starting from
            // length 0.
            this.contentPlugins = ContentPlugin.emptyArray();
            this.enterInfo = null;
            this.subStageId_ = "";
            this.showStatus_ = 0;
            // -1 marks the cached size as not yet computed, so a size from before the reset is not
            // reused.
            this.cachedSize = -1;
            return this;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18201);
        if (result.isSupported) {
            return;
        }

        // Fields go out in field-number order 1 to 7, and each condition must match its twin in
        // computeSerializedSize, or the precomputed size would disagree with the bytes written.
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.subStage_);
        }

        if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.title_);
        }

        if ((this.bitField0_ & 4) != 0) {
            output.a(3, this.stageStatus_);
        }

        // Null entries are skipped, so an array {a, null, b} writes two field-4 entries and reads
        // back with length 2.
        if (this.contentPlugins != null && this.contentPlugins.length > 0) {
            for (int index = 0; index < this.contentPlugins.length; ++index) {
                ContentPlugin plugin = this.contentPlugins[index];
                if (plugin != null) {
                    output.b(4, plugin);
                }
            }
        }

        if (this.enterInfo != null) {
            output.b(5, this.enterInfo);
        }

        if ((this.bitField0_ & 8) != 0) {
            output.a(6, this.subStageId_);
        }

        if ((this.bitField0_ & 16) != 0) {
            output.a(7, this.showStatus_);
        }

        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18202);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            // Starts from the base class size so the total covers the same parts writeTo emits
            // after the known fields.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.g(1, this.subStage_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.b(2, this.title_);
            }

            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.g(3, this.stageStatus_);
            }

            // Skips null entries exactly as writeTo does, keeping the two totals equal.
            if (this.contentPlugins != null && this.contentPlugins.length > 0) {
                for (int index = 0; index < this.contentPlugins.length; ++index) {
                    ContentPlugin plugin = this.contentPlugins[index];
                    if (plugin != null) {
                        size += CodedOutputByteBufferNano.d(4, plugin);
                    }
                }
            }

            if (this.enterInfo != null) {
                size += CodedOutputByteBufferNano.d(5, this.enterInfo);
            }

            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.b(6, this.subStageId_);
            }

            if ((this.bitField0_ & 16) != 0) {
                size += CodedOutputByteBufferNano.g(7, this.showStatus_);
            }

            return size;
        }
    }

    @Override
    public LessonSubStage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18203);
        if (result.isSupported) {
            return (LessonSubStage) result.result;
        } else {
            while (true) {
                // In the protobuf wire format a tag is the field number times 8 plus the wire
                // type, so 8 is field 1 as a varint, 18 is field 2 length-delimited, 34 is field 4
                // and 56 is field 7.
                int tag = input.a();
                switch (tag) {
                    case 0:
                        // Tag 0 ends the message, which is returned with whatever fields were
                        // merged so far.
                        return this;
                    case 8: {
                        // Values outside the known enum range are skipped
                        int value = input.g();
                        // A skipped value leaves both subStage_ and bit 1 untouched, so an earlier
                        // value survives.
                        switch (value) {
                            case 0:
                            case 1:
                                this.subStage_ = value;
                                this.bitField0_ |= 1;
                                break;
                        }
                        break;
                    }
                    case 18:
                        this.title_ = input.k();
                        this.bitField0_ |= 2;
                        break;
                    case 24: {
                        int value = input.g();
                        // Accepts only 0 to 2; a value of 5, for example, is dropped and
                        // stageStatus_ keeps its earlier value.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.stageStatus_ = value;
                                this.bitField0_ |= 4;
                                break;
                        }
                        break;
                    }
                    case 34: {
                        // Reads the whole run of consecutive plugin entries and appends them
                        int count = WireFormatNano.b(input, 34);
                        int index;
                        if (this.contentPlugins == null) {
                            index = 0;
                        } else {
                            index = this.contentPlugins.length;
                        }

                        // Example: with 2 plugins already held and count 3, the new array has
                        // length 5 and the first two slots are copied over.
                        ContentPlugin[] plugins = new ContentPlugin[index + count];
                        if (index != 0) {
                            System.arraycopy(this.contentPlugins, 0, plugins, 0, index);
                        }

                        while (true) {
                            // With length 5, slots 2 and 3 are filled below, and slot 4 is read
                            // here without the extra read, which leaves the tag that follows the
                            // run for the outer loop.
                            if (index >= plugins.length - 1) {
                                plugins[index] = new ContentPlugin();
                                input.a(plugins[index]);
                                // The field is swapped only after the last entry has been read.
                                this.contentPlugins = plugins;
                                break;
                            }

                            plugins[index] = new ContentPlugin();
                            input.a(plugins[index]);
                            // Consumes the tag in front of the next entry of the run, because
                            // count already includes that entry.
                            input.a();
                            ++index;
                        }
                        break;
                    }
                    case 42:
                        // Reuses an existing enterInfo, so a second field-5 occurrence merges into
                        // the first instead of replacing it.
                        if (this.enterInfo == null) {
                            this.enterInfo = new StageEnterInfo();
                        }

                        input.a(this.enterInfo);
                        break;
                    case 50:
                        this.subStageId_ = input.k();
                        this.bitField0_ |= 8;
                        break;
                    case 56: {
                        int value = input.g();
                        // Only 0 and 1 are kept; any other value leaves showStatus_ and bit 16 as
                        // they were.
                        switch (value) {
                            case 0:
                            case 1:
                                this.showStatus_ = value;
                                this.bitField0_ |= 16;
                                break;
                        }
                        break;
                    }
                    default:
                        // When this call returns true the unknown field is passed over and reading
                        // goes on; when it returns false the message is returned as it stands.
                        if (WireFormatNano.a(input, tag)) {
                            break;
                        }

                        return this;
                }
            }
        }
    }

    public static LessonSubStage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18205);
        // Static methods pass null as the target and true as the fourth argument, where instance
        // methods pass this and false.
        return result.isSupported ? (LessonSubStage) result.result : com.google.protobuf.nano.MessageNano.mergeFrom(new LessonSubStage(), data);
    }

    public static LessonSubStage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18204);
        // Reads from an open stream into a fresh instance and stops where mergeFrom stops, at tag
        // 0 or an unknown field that cannot be passed over.
        return result.isSupported ? (LessonSubStage) result.result : (new LessonSubStage()).mergeFrom(input);
    }
}
