/*
 * Carries a student's introduction as a protobuf nano message: two repeated string lists, study
 * goals (field 1) and study habits (field 2), plus an optional UserInfo message (field 3). There
 * are no presence bits; a list counts by its length, and the user info by being non-null. writeTo
 * emits each non-null list element under its own tag, and computeSerializedSize counts exactly
 * those elements. mergeFrom appends incoming elements to the lists already held instead of
 * replacing them. The serialization and parsing methods first offer the call to PatchProxy and
 * return its result when a replacement is supported.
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

public final class CompositeReportStudentIntro extends MessageNano {
    private static volatile CompositeReportStudentIntro[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * clear() points this at the library's shared zero-length array, so an empty list has length 0
     * rather than being null; null elements inside are skipped when writing.
     */
    public String[] studyGoal;
    public String[] studyHabit;
    /**
     * Present only when non-null; mergeFrom creates it on the first tag 26.
     */
    public UserInfo userInfo;

    public static CompositeReportStudentIntro[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CompositeReportStudentIntro[0];
                }
            }
        }
        return _emptyArray;
    }

    public CompositeReportStudentIntro() {
        clear();
    }

    public CompositeReportStudentIntro clear() {
        // Both lists are reset to the shared empty array instead of new arrays, so clearing
        // allocates nothing.
        this.studyGoal = WireFormatNano.EMPTY_STRING_ARRAY;
        this.studyHabit = WireFormatNano.EMPTY_STRING_ARRAY;
        this.userInfo = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18368).isSupported) {
            return;
        }
        String[] goals = this.studyGoal;
        // A null or empty list writes nothing. Otherwise each non-null element becomes a separate
        // field-1 entry, so {"a", null, "b"} yields two entries and the null does not survive a
        // round trip.
        if (goals != null && goals.length > 0) {
            int i = 0;
            while (true) {
                String[] currentGoals = this.studyGoal;
                if (i >= currentGoals.length) {
                    break;
                }
                String goal = currentGoals[i];
                if (goal != null) {
                    output.a(1, goal);
                }
                i++;
            }
        }
        // Habits follow the same rule as goals, written as separate field-2 entries after all the
        // goals.
        String[] habits = this.studyHabit;
        if (habits != null && habits.length > 0) {
            int j = 0;
            while (true) {
                String[] currentHabits = this.studyHabit;
                if (j >= currentHabits.length) {
                    break;
                }
                String habit = currentHabits[j];
                if (habit != null) {
                    output.a(2, habit);
                }
                j++;
            }
        }
        UserInfo userInfo = this.userInfo;
        if (userInfo != null) {
            // Field 3 is written last, after both lists, to keep field-number order.
            output.b(3, userInfo);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18369);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int size = super.computeSerializedSize();
        String[] goals = this.studyGoal;
        // Per-element sizes from b(goal) are summed, and one byte is added per counted element.
        // For two non-null goals whose sizes are 2 and 3, the field adds 2 + 3 + 2 = 7; a null
        // element adds nothing, matching writeTo skipping it.
        if (goals != null && goals.length > 0) {
            int i = 0;
            int dataSize = 0;
            int count = 0;
            while (true) {
                String[] currentGoals = this.studyGoal;
                if (i >= currentGoals.length) {
                    break;
                }
                String goal = currentGoals[i];
                if (goal != null) {
                    count++;
                    dataSize += CodedOutputByteBufferNano.b(goal);
                }
                i++;
            }
            // one tag byte per non-null element
            size = size + dataSize + (count * 1);
        }
        String[] habits = this.studyHabit;
        // Field 2's tag also fits in one byte, so habits use the same counting as goals.
        if (habits != null && habits.length > 0) {
            int j = 0;
            int habitDataSize = 0;
            int habitCount = 0;
            while (true) {
                String[] currentHabits = this.studyHabit;
                if (j >= currentHabits.length) {
                    break;
                }
                String habit = currentHabits[j];
                if (habit != null) {
                    habitCount++;
                    habitDataSize += CodedOutputByteBufferNano.b(habit);
                }
                j++;
            }
            size = size + habitDataSize + (habitCount * 1);
        }
        UserInfo userInfo = this.userInfo;
        if (userInfo != null) {
            return size + CodedOutputByteBufferNano.d(3, userInfo);
        }
        return size;
    }

    @Override
    public CompositeReportStudentIntro mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18371);
        if (proxy.isSupported) {
            return (CompositeReportStudentIntro) proxy.result;
        }
        // Reads until a zero tag. parseFrom starts from an empty instance, but calling mergeFrom
        // on a filled one keeps and extends its lists.
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // getRepeatedFieldArrayLength counts how many consecutive tag-10 entries start
                // here, including the one just read, and leaves the input at the first value.
                // Example: with 2 goals already held and 3 entries in a row, newGoals has length
                // 5. The loop fills indices 2 and 3, reading the next tag after each. Index 4 is
                // read without consuming the following tag, which the outer loop then reads.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                String[] oldGoals = this.studyGoal;
                int length = oldGoals == null ? 0 : oldGoals.length;
                // Grows by copying into a new array, so earlier elements stay ahead of the new
                // ones.
                String[] newGoals = new String[(arrayLength + length)];
                if (length != 0) {
                    System.arraycopy(this.studyGoal, 0, newGoals, 0, length);
                }
                // read all but the last element, consuming the tag after each
                while (length < newGoals.length - 1) {
                    newGoals[length] = input.k();
                    input.a();
                    length++;
                }
                newGoals[length] = input.k();
                this.studyGoal = newGoals;
            } else if (tag == 18) {
                // Tag 18 (field 2, length-delimited) uses the same append scheme for habits, with
                // the same count-then-fill steps.
                int habitArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                String[] oldHabits = this.studyHabit;
                int habitLength = oldHabits == null ? 0 : oldHabits.length;
                String[] newHabits = new String[(habitArrayLength + habitLength)];
                if (habitLength != 0) {
                    System.arraycopy(this.studyHabit, 0, newHabits, 0, habitLength);
                }
                while (habitLength < newHabits.length - 1) {
                    newHabits[habitLength] = input.k();
                    input.a();
                    habitLength++;
                }
                newHabits[habitLength] = input.k();
                this.studyHabit = newHabits;
            } else if (tag == 26) {
                // Reuses an existing UserInfo, so repeated field-3 entries are read into one
                // instance.
                if (this.userInfo == null) {
                    this.userInfo = new UserInfo();
                }
                input.a(this.userInfo);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Parses a byte array into a fresh instance, so both lists start empty before appending.
     */
    public static CompositeReportStudentIntro parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18367);
        if (proxy.isSupported) {
            return (CompositeReportStudentIntro) proxy.result;
        }
        return MessageNano.mergeFrom(new CompositeReportStudentIntro(), data);
    }

    /**
     * Reads from a stream into a fresh instance; failures surface as IOException.
     */
    public static CompositeReportStudentIntro parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18370);
        if (proxy.isSupported) {
            return (CompositeReportStudentIntro) proxy.result;
        }
        return new CompositeReportStudentIntro().mergeFrom(input);
    }
}
