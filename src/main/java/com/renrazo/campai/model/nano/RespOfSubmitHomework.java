/*
 * Holds the reply fields as plain public values with no presence bits, so a field counts as
 * present only when it differs from its default: zero, false, an empty string or a null image.
 * writeTo and computeSerializedSize test the same conditions field by field, and mergeFrom
 * overwrites each scalar and merges a nested image into the one already held.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The reply to submit_homework: the error pair, whether the lesson's homework had been submitted
 * before, the schema to open afterwards, the reward box image, the coins rewarded and the
 * lesson's coins after the reward. Fields are written when they differ from their defaults.
 */
public final class RespOfSubmitHomework extends MessageNano {
    public int errNo;
    public String errTips;
    public boolean repeatedSubmit;
    public String homeworkSchema;
    public ImageStruct backupImg;
    public int rewardCoins;
    public int coinInLesson;

    public RespOfSubmitHomework() {
        clear();
    }

    /**
     * Resets every field to the default that writeTo skips, so a cleared message encodes to
     * nothing; -1 marks the cached size stale.
     */
    public RespOfSubmitHomework clear() {
        errNo = 0;
        errTips = "";
        repeatedSubmit = false;
        homeworkSchema = "";
        backupImg = null;
        rewardCoins = 0;
        coinInLesson = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // An explicit 0, false or "" is never written, so it reads back the same as unset. errTips
        // and homeworkSchema must be non-null here because isEmpty is called on them.
        if (errNo != 0) output.writeInt32(1, errNo);
        if (!errTips.isEmpty()) output.writeString(2, errTips);
        if (repeatedSubmit) output.writeBool(3, true);
        if (!homeworkSchema.isEmpty()) output.writeString(4, homeworkSchema);
        if (backupImg != null) output.writeMessage(5, backupImg);
        if (rewardCoins != 0) output.writeInt32(6, rewardCoins);
        if (coinInLesson != 0) output.writeInt32(7, coinInLesson);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Must test exactly the conditions writeTo tests, or the cached size would disagree with
        // the bytes written.
        int size = super.computeSerializedSize();
        if (errNo != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, errNo);
        if (!errTips.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(2, errTips);
        if (repeatedSubmit) size += CodedOutputByteBufferNano.computeBoolSize(3, true);
        if (!homeworkSchema.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(4, homeworkSchema);
        if (backupImg != null) size += CodedOutputByteBufferNano.computeMessageSize(5, backupImg);
        if (rewardCoins != 0) size += CodedOutputByteBufferNano.computeInt32Size(6, rewardCoins);
        if (coinInLesson != 0) size += CodedOutputByteBufferNano.computeInt32Size(7, coinInLesson);
        return size;
    }

    @Override
    public RespOfSubmitHomework mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Each tag is the field number times 8 plus the wire type: 24 is field 3 as a varint, and
        // 42 is field 5 length-delimited (5*8+2).
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                case 8: errNo = input.readInt32(); break;
                case 18: errTips = input.readString(); break;
                case 24: repeatedSubmit = input.readBool(); break;
                case 34: homeworkSchema = input.readString(); break;
                // A repeated field 5 merges into the existing image instead of replacing it.
                case 42:
                    if (backupImg == null) backupImg = new ImageStruct();
                    input.readMessage(backupImg);
                    break;
                case 48: rewardCoins = input.readInt32(); break;
                case 56: coinInLesson = input.readInt32(); break;
                default:
                    // Unknown fields are skipped; a false return, as for an end-group tag, stops
                    // parsing with the fields read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    public static RespOfSubmitHomework parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RespOfSubmitHomework(), data);
    }
}
