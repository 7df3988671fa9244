/*
 * Wraps a list of StudyTab messages as repeated field 12 of a protobuf-nano message. writeTo and
 * computeSerializedSize walk tabList in order and skip null entries, so the size matches what is
 * written. mergeFrom grows tabList by appending each run of parsed tabs after the ones already
 * held. clear(), run by the constructor, points tabList at the shared empty StudyTab array and
 * resets the cached size.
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
 * Study tab group, which includes a list of tabs.
 */
public final class StudyTabGroup extends MessageNano {
    /**
     * Zero-length array shared through emptyArray(), created once under double-checked locking.
     */
    private static volatile StudyTabGroup[] _emptyArray;
    // Hot-patch redirect consulted by PatchProxy at the start of patchable methods.
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * May be null or hold null entries. writeTo and computeSerializedSize tolerate both, and
     * mergeFrom treats null as no tabs.
     */
    public StudyTab[] tabList;

    public static StudyTabGroup[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new StudyTabGroup[0];
                }
            }
        }
        return _emptyArray;
    }

    public StudyTabGroup() {
        clear();
    }

    public StudyTabGroup clear() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20821);
        if (result.isSupported) {
            return (StudyTabGroup) result.result;
        } else {
            // Reuses StudyTab's shared empty array, so a cleared group holds no tabs without
            // allocating. mergeFrom copies into a new array instead of writing into this one.
            tabList = StudyTab.emptyArray();
            cachedSize = -1;
            return this;
        }
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20822).isSupported) {
            return;
        }
        // Each non-null tab is written as its own field-12 entry. A null slot writes nothing, so
        // slot positions are not kept in the output.
        if (tabList != null && tabList.length > 0) {
            for(int i = 0; i < tabList.length; ++i) {
                StudyTab element = tabList[i];
                if (element != null) {
                    output.b(12, element);
                }
            }
        }

        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20823);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            int size = super.computeSerializedSize();
            // Same loop and null skip as writeTo, which keeps the size in step with the bytes
            // written.
            if (tabList != null && tabList.length > 0) {
                for(int i = 0; i < tabList.length; ++i) {
                    StudyTab element = tabList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.d(12, element);
                    }
                }
            }

            return size;
        }
    }

    @Override
    public StudyTabGroup mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20825);
        if (result.isSupported) {
            return (StudyTabGroup) result.result;
        } else {
            while(true) {
                int tag = input.a();
                switch(tag) {
                    case 0:
                        return this;
                    // 98 is field 12 with the length-delimited wire type (12 * 8 + 2).
                    case 98:
                        // The returned value is used as the number of new tabs, and i starts at
                        // the count already held. With 2 held and 3 new, newArray has 5 slots and
                        // the old 2 are copied to indices 0 and 1.
                        int arrayLength = WireFormatNano.b(input, 98);
                        int i = tabList == null ? 0 : tabList.length;
                        StudyTab[] newArray;
                        newArray = new StudyTab[arrayLength + i];
                        if (i != 0) {
                            System.arraycopy(tabList, 0, newArray, 0, i);
                        }

                        // Reads all but the last new tab, calling input.a() after each one.
                        // Continuing the example, indices 2 and 3 are filled here.
                        for(; i < newArray.length - 1; ++i) {
                            newArray[i] = new StudyTab();
                            input.readMessage(newArray[i]);
                            input.a();
                        }

                        // The last tab (index 4 in the example) is read without the extra
                        // input.a() call, so the next such call is left to the outer loop.
                        newArray[i] = new StudyTab();
                        input.readMessage(newArray[i]);
                        // tabList is replaced only after every new tab is read, so repeated
                        // field-12 runs add to the list rather than overwrite it.
                        tabList = newArray;
                        break;
                    default:
                        // Unrecognised tags go to WireFormatNano.a. A false result ends parsing
                        // and keeps the tabs read so far.
                        if (!WireFormatNano.a(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    public static StudyTabGroup parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20826);
        if (result.isSupported) {
            return (StudyTabGroup) result.result;
        } else {
            // Parses into a fresh group, so tabList starts from the empty array.
            return MessageNano.mergeFrom(new StudyTabGroup(), data);
        }
    }

    public static StudyTabGroup parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20824);
        if (result.isSupported) {
            return (StudyTabGroup) result.result;
        } else {
            return (new StudyTabGroup()).mergeFrom(input);
        }
    }

}
