/*
 * Holds a composite report message with four optional nested messages (fields 1, 2, 3 and 5) and
 * one repeated list of UserSkillLevel entries (field 4), and converts it to and from protocol
 * buffer wire format through the nano runtime. parseFrom builds a fresh instance and hands the
 * input to mergeFrom, which reads tags until input ends. writeTo and computeSerializedSize walk
 * the same fields in the same order, so the reported size matches what is written. Every method
 * except the constructor and emptyArray first asks PatchProxy, and when it reports support, that
 * result is returned instead of running the body.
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

public final class CRMCompositeReport extends MessageNano {

    /**
     * Shared zero-length array, created once on first use; volatile so the double-checked read in
     * emptyArray sees a fully built array.
     */
    private static volatile CRMCompositeReport[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    public CompositeReportStudentIntro studyIntro;
    public CompositeReportComment comment;
    public CompositeReportAbilityAnalyse abilityAnalyse;
    /**
     * Repeated field 4; clear sets it to the shared empty array rather than null, though writeTo
     * and computeSerializedSize still tolerate a null array and null elements.
     */
    public UserSkillLevel[] userSkillLevelList;
    public CompositeReportStudyPlan studyPlan;

    public CRMCompositeReport() {
        clear();
    }

    public static CRMCompositeReport[] emptyArray() {
        // Double-checked locking on the runtime's shared lock: the unlocked check skips the lock
        // once the array exists, and the second check stops two threads from each creating one.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CRMCompositeReport[0];
                }
            }
        }
        return _emptyArray;
    }

    public static CRMCompositeReport parseFrom(final byte[] data) throws
            InvalidProtocolBufferNanoException {
        // When the proxy reports support, its result replaces the parse; otherwise the static
        // MessageNano.mergeFrom fills a new instance from the bytes and throws
        // InvalidProtocolBufferNanoException on malformed input.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect
                , true, 18261);
        if (proxy.isSupported) {
            return (CRMCompositeReport) proxy.result;
        }
        return (CRMCompositeReport) mergeFrom(new CRMCompositeReport(), data);
    }

    public static CRMCompositeReport parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect
                , true, 18262);
        if (proxy.isSupported) {
            return (CRMCompositeReport) proxy.result;
        }
        // Reads from the stream's current position until readTag returns 0, so a caller sharing
        // the stream decides where the message ends.
        return new CRMCompositeReport().mergeFrom(input);
    }

    public CRMCompositeReport clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                18260);
        if (proxy.isSupported) {
            return (CRMCompositeReport) proxy.result;
        }
        // Resets every field so a reused instance does not merge new input into stale nested
        // messages.
        studyIntro = null;
        comment = null;
        abilityAnalyse = null;
        userSkillLevelList = UserSkillLevel.emptyArray();
        studyPlan = null;
        // -1 marks the cached serialized size as stale, so the next size request recomputes it.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect
                , false, 18258);
        if (proxy.isSupported) {
            return;
        }
        if (studyIntro != null) {
            output.writeMessage(1, studyIntro);
        }
        if (comment != null) {
            output.writeMessage(2, comment);
        }
        if (abilityAnalyse != null) {
            output.writeMessage(3, abilityAnalyse);
        }
        // Each non-null element becomes its own field-4 record; null slots are skipped, so an
        // array of three with one null writes two records.
        if (userSkillLevelList != null && userSkillLevelList.length > 0) {
            for (int i = 0; i < userSkillLevelList.length; i++) {
                UserSkillLevel element = userSkillLevelList[i];
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        if (studyPlan != null) {
            output.writeMessage(5, studyPlan);
        }
        // Adds whatever the base class writes after the known fields.
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 18259);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        // Counts exactly the fields writeTo emits, under the same null checks; the two methods
        // must change together or an enclosing message's length prefix would be wrong.
        int size = super.computeSerializedSize();
        if (studyIntro != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, studyIntro);
        }
        if (comment != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, comment);
        }
        if (abilityAnalyse != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, abilityAnalyse);
        }
        if (userSkillLevelList != null && userSkillLevelList.length > 0) {
            for (int i = 0; i < userSkillLevelList.length; i++) {
                UserSkillLevel element = userSkillLevelList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
        }
        if (studyPlan != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, studyPlan);
        }
        return size;
    }

    @Override
    public CRMCompositeReport mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect
                , false, 18263);
        if (proxy.isSupported) {
            return (CRMCompositeReport) proxy.result;
        }
        while (true) {
            // Each tag is the field number shifted left three bits plus wire type 2 for
            // length-delimited data: 10 is field 1, 18 field 2, 26 field 3, 34 field 4, 42 field
            // 5.
            final int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // A nested message seen again is merged into the existing instance rather than
                    // replacing it.
                    if (studyIntro == null) {
                        studyIntro = new CompositeReportStudentIntro();
                    }
                    input.readMessage(studyIntro);
                    break;
                case 18:
                    if (comment == null) {
                        comment = new CompositeReportComment();
                    }
                    input.readMessage(comment);
                    break;
                case 26:
                    if (abilityAnalyse == null) {
                        abilityAnalyse = new CompositeReportAbilityAnalyse();
                    }
                    input.readMessage(abilityAnalyse);
                    break;
                case 34:
                    // Counts how many field-4 records follow back to back, starting at this one,
                    // without consuming them, so the array grows once per run rather than once per
                    // element.
                    int levelCount = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int computedLength = (userSkillLevelList == null) ? 0 : userSkillLevelList.length;
                    UserSkillLevel[] splitObj = new UserSkillLevel[computedLength + levelCount];
                    if (computedLength != 0) {
                        System.arraycopy(userSkillLevelList, 0, splitObj, 0, computedLength);
                    }
                    // Reads all but the last element, consuming the next field-4 tag after each;
                    // the last is read below without a tag read so the outer loop sees the
                    // following tag. Example: 2 existing entries and a run of 3 give an array of
                    // 5, this loop fills indexes 2 and 3, and index 4 comes after.
                    for (; computedLength < splitObj.length - 1; computedLength++) {
                        splitObj[computedLength] = new UserSkillLevel();
                        input.readMessage(splitObj[computedLength]);
                        input.readTag();
                    }
                    splitObj[computedLength] = new UserSkillLevel();
                    input.readMessage(splitObj[computedLength]);
                    // New entries follow earlier ones, so a field split across several runs keeps
                    // its order.
                    userSkillLevelList = splitObj;
                    break;
                case 42:
                    if (studyPlan == null) {
                        studyPlan = new CompositeReportStudyPlan();
                    }
                    input.readMessage(studyPlan);
                    break;
                default:
                    // Unknown tags are skipped, not kept; when the skip reports false, parsing
                    // stops and the message is returned as built so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }

}
