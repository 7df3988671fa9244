/*
 * Holds one protobuf nano message that groups a title with a repeated list of NewWord messages and
 * a repeated list of NewGrammar messages, and reads and writes it in the protobuf wire format.
 * Only the title has a presence bit; each list counts as present when it has non-null elements.
 * clear(), called by the constructor, sets the title to an empty string and each list to its
 * element type's shared empty array. writeTo and computeSerializedSize cover the same fields under
 * the same tests, and mergeFrom appends to both lists as entries arrive. Several methods defer to
 * a supported PatchProxy.proxy result before doing their own work.
 */
package com.bytedance.edu.campai.model.nano;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class NewKPPart extends com.google.protobuf.nano.MessageNano {
    private static volatile com.bytedance.edu.campai.model.nano.NewKPPart[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only bit 0x1 is used, marking the title; the two lists need no bit.
     */
    private int bitField0_;
    private String title_;
    /**
     * Written as field 2 and grammarList as field 3; null slots in either array are skipped when
     * writing and sizing.
     */
    public com.bytedance.edu.campai.model.nano.NewWord[] wordList;
    public com.bytedance.edu.campai.model.nano.NewGrammar[] grammarList;

    public static com.bytedance.edu.campai.model.nano.NewKPPart[] emptyArray() {
        if (_emptyArray == null) {
            // Synchronizing inside the null check creates the zero-length array once and avoids
            // locking on later calls.
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new com.bytedance.edu.campai.model.nano.NewKPPart[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * 知识点标题
     */
    public String getTitle() {
        return title_;
    }

    /**
     * 知识点标题
     */
    public com.bytedance.edu.campai.model.nano.NewKPPart setTitle(String value) {
        // A supported proxy result is handed back in place of storing the value.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19023);
        if (proxyResult.isSupported) {
            return (com.bytedance.edu.campai.model.nano.NewKPPart) proxyResult.result;
        }
        // Null is turned away with NullPointerException, so a set title is always a real string
        // for writeString.
        if (value == null) {
            throw new NullPointerException();
        }
        title_ = value;
        // The bit alone decides whether writeTo emits the title, so even an empty title set here
        // is written.
        bitField0_ |= 0x00000001;
        return this;
    }

    /**
     * 知识点标题
     */
    public boolean hasTitle() {
        return (bitField0_ & 0x00000001) != 0;
    }

    /**
     * 知识点标题
     */
    public com.bytedance.edu.campai.model.nano.NewKPPart clearTitle() {
        title_ = "";
        // Without this bit the title is left out of both the output and the size count.
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    public NewKPPart() {
        clear();
    }

    public com.bytedance.edu.campai.model.nano.NewKPPart clear() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19029);
        if (proxyResult.isSupported) {
            return (com.bytedance.edu.campai.model.nano.NewKPPart) proxyResult.result;
        }
        bitField0_ = 0;
        title_ = "";
        // Each list starts as the element type's shared empty array, so a fresh or cleared message
        // reports length 0, not null.
        wordList = com.bytedance.edu.campai.model.nano.NewWord.emptyArray();
        grammarList = com.bytedance.edu.campai.model.nano.NewGrammar.emptyArray();
        // Marks the cached serialized size as unknown so MessageNano measures it again next time.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19024);
        if (proxyResult.isSupported) {
            return;
        }
        // Fields go out in order 1 to 3, and each test here has a twin in computeSerializedSize
        // that must stay in step.
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, title_);
        }
        if (wordList != null && wordList.length > 0) {
            for (int i = 0; i < wordList.length; i++) {
                com.bytedance.edu.campai.model.nano.NewWord element = wordList[i];
                if (element != null) {
                    output.b(2, element);
                }
            }
        }
        if (grammarList != null && grammarList.length > 0) {
            for (int i = 0; i < grammarList.length; i++) {
                com.bytedance.edu.campai.model.nano.NewGrammar element = grammarList[i];
                if (element != null) {
                    output.b(3, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19025);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Adds each present field's share to the base class's share; an element skipped in writeTo
        // must be skipped here too.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, title_);
        }
        if (wordList != null && wordList.length > 0) {
            for (int i = 0; i < wordList.length; i++) {
                com.bytedance.edu.campai.model.nano.NewWord element = wordList[i];
                if (element != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.d(2, element);
                }
            }
        }
        if (grammarList != null && grammarList.length > 0) {
            for (int i = 0; i < grammarList.length; i++) {
                com.bytedance.edu.campai.model.nano.NewGrammar element = grammarList[i];
                if (element != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.d(3, element);
                }
            }
        }
        return size;
    }

    @Override
    public com.bytedance.edu.campai.model.nano.NewKPPart mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19028);
        if (proxyResult.isSupported) {
            return (com.bytedance.edu.campai.model.nano.NewKPPart) proxyResult.result;
        }
        while (true) {
            int tag = input.a();
            // Key 10 is field 1 as a length-delimited string, and 18 and 26 are fields 2 and 3,
            // each a length-delimited nested message; 0 ends the merge.
            switch (tag) {
                case 0: {
                    return this;
                }
                case 10: {
                    title_ = input.k();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 18: {
                    int arrayLength = com.google.protobuf.nano.WireFormatNano.b(input, 18);
                    int i = wordList == null ? 0 : wordList.length;
                    // New words are appended after the existing ones, so the array grows by
                    // arrayLength on each merge of field 2.
                    com.bytedance.edu.campai.model.nano.NewWord[] newArray = new com.bytedance.edu.campai.model.nano.NewWord[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(wordList, 0, newArray, 0, i);
                    }
                    // Each new element is filled by readMessage, which runs that element's own
                    // mergeFrom; every element but the last is followed by input.a() before the
                    // next read.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new com.bytedance.edu.campai.model.nano.NewWord();
                        input.readMessage(newArray[i]);
                        input.a();
                    }
                    newArray[i] = new com.bytedance.edu.campai.model.nano.NewWord();
                    input.readMessage(newArray[i]);
                    wordList = newArray;
                    break;
                }
                case 26: {
                    int arrayLength = com.google.protobuf.nano.WireFormatNano.b(input, 26);
                    int i = grammarList == null ? 0 : grammarList.length;
                    // Example: 1 grammar already present and arrayLength 3 give four slots; slots
                    // 1 and 2 are read in the loop and slot 3 after it.
                    com.bytedance.edu.campai.model.nano.NewGrammar[] newArray = new com.bytedance.edu.campai.model.nano.NewGrammar[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(grammarList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new com.bytedance.edu.campai.model.nano.NewGrammar();
                        input.readMessage(newArray[i]);
                        input.a();
                    }
                    newArray[i] = new com.bytedance.edu.campai.model.nano.NewGrammar();
                    input.readMessage(newArray[i]);
                    grammarList = newArray;
                    break;
                }
                default: {
                    // An unknown key not accepted by WireFormatNano.a stops the merge and returns
                    // the message as parsed so far.
                    if (!com.google.protobuf.nano.WireFormatNano.a(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static com.bytedance.edu.campai.model.nano.NewKPPart parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19026);
        if (proxyResult.isSupported) {
            return (com.bytedance.edu.campai.model.nano.NewKPPart) proxyResult.result;
        }
        // Parses the full byte array into a new instance, with malformed data raising
        // InvalidProtocolBufferNanoException.
        return com.google.protobuf.nano.MessageNano.mergeFrom(new com.bytedance.edu.campai.model.nano.NewKPPart(), data);
    }

    public static com.bytedance.edu.campai.model.nano.NewKPPart parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19027);
        if (proxyResult.isSupported) {
            return (com.bytedance.edu.campai.model.nano.NewKPPart) proxyResult.result;
        }
        // Merges into a new instance from the stream's current position and passes on any
        // IOException.
        return new com.bytedance.edu.campai.model.nano.NewKPPart().mergeFrom(input);
    }
}
