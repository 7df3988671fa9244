/*
 * Holds three nested messages and converts them to and from wire bytes: exampleSentence (field 1),
 * userAudio (2) and teacherImg (3). Each field counts as present when non-null. writeTo and
 * computeSerializedSize test the same conditions in the same order, so the computed size matches
 * what is written. mergeFrom fills or merges into these fields tag by tag, and each parseFrom
 * builds a new instance and passes the input to it. writeTo, computeSerializedSize, mergeFrom and
 * both parseFrom methods first offer the call to PatchProxy and return its result when it is
 * reported as supported.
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

public final class GrammarSentence extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created lazily under InternalNano.LAZY_INIT_LOCK by emptyArray and then shared.
     */
    private static volatile GrammarSentence[] _emptyArray;
    public Sentence exampleSentence;
    public AudioStruct userAudio;
    public ImageStruct teacherImg;

    /**
     * Double-checked: the inner null test keeps two threads that both saw null from building two
     * arrays, and volatile makes the stored reference visible to readers that skip the lock.
     */
    public static GrammarSentence[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GrammarSentence[0];
                }
            }
        }
        return _emptyArray;
    }

    public GrammarSentence() {
        this.clear();
    }

    /**
     * Nulling the three messages marks them absent; cachedSize of -1 makes the next size query
     * recompute.
     */
    public GrammarSentence clear() {
        this.exampleSentence = null;
        this.userAudio = null;
        this.teacherImg = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18579).isSupported) {
            // A null field is skipped entirely rather than written as an empty message.
            if (this.exampleSentence != null) {
                output.writeMessage(1, this.exampleSentence);
            }

            if (this.userAudio != null) {
                output.writeMessage(2, this.userAudio);
            }

            if (this.teacherImg != null) {
                output.writeMessage(3, this.teacherImg);
            }

            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18580);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            // Must mirror writeTo field for field, or the size would not match the bytes written.
            int size = super.computeSerializedSize();
            if (this.exampleSentence != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.exampleSentence);
            }

            if (this.userAudio != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.userAudio);
            }

            if (this.teacherImg != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.teacherImg);
            }

            return size;
        }
    }

    @Override
    public GrammarSentence mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18582);
        if (result.isSupported) {
            return (GrammarSentence) result.result;
        } else {
            while (true) {
                // tag = field number << 3 | wire type; 0 marks the end of input
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                // 10, 18 and 26 are fields 1, 2 and 3 with wire type 2 (length-delimited), for
                // example 3 << 3 | 2 = 26.
                if (tag == 10) {
                    // An existing message is kept and merged into, so repeated occurrences of a
                    // field combine rather than replace.
                    if (this.exampleSentence == null) {
                        this.exampleSentence = new Sentence();
                    }

                    input.readMessage(this.exampleSentence);
                } else if (tag == 18) {
                    if (this.userAudio == null) {
                        this.userAudio = new AudioStruct();
                    }

                    input.readMessage(this.userAudio);
                } else if (tag == 26) {
                    if (this.teacherImg == null) {
                        this.teacherImg = new ImageStruct();
                    }

                    input.readMessage(this.teacherImg);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Merges the whole byte array into a new instance; malformed bytes raise
     * InvalidProtocolBufferNanoException.
     */
    public static GrammarSentence parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18581);
        return result.isSupported ? (GrammarSentence) result.result : MessageNano.mergeFrom(new GrammarSentence(), data);
    }

    public static GrammarSentence parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18583);
        return result.isSupported ? (GrammarSentence) result.result : (new GrammarSentence()).mergeFrom(input);
    }
}
