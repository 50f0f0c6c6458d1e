/*
 * Defines the wire-format message classes for the protobuf nano runtime. Each nested class holds
 * its fields as public members, writes them with writeTo, sizes them with computeSerializedSize,
 * and reads them back in mergeFrom by switching on the raw tag. BaseMessage is the outer envelope;
 * it holds one reference each to Feedback, SessionStart, SessionEnd, SessionLog, AppEvent,
 * TimingEvent, Issue and InstallationEvent, plus a date, a session id and a timestamp, while
 * StringPair and StringBinaryPair appear inside those as repeated entries. Each constructor calls
 * clear, so a fresh object holds empty strings, zero numbers, shared empty arrays and null
 * sub-messages. In each class that overrides both methods, writeTo and computeSerializedSize skip
 * the same default values, and the size must equal the bytes written, because nested messages are
 * written behind a length prefix taken from that size.
 */
package io.tpa.tpalib.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.util.Arrays;

/**
 * Serves only as a namespace: it declares no methods, and each message type is a nested final
 * class, implicitly public and static as interface members are.
 */
public interface ProtobufMessages {

    /**
     * Holds one enum-like int, updateType, carried as field 1 in varint form; when parsing, only
     * the three constants declared below are accepted.
     */
    final class InstallationEvent extends
            MessageNano {

        // Values of updateType
        public static final int NO_CHANGE = 0;
        public static final int FRESH_INSTALL = 1;
        public static final int UPDATE = 2;


        /**
         * After parsing this holds NO_CHANGE, FRESH_INSTALL or UPDATE, but direct assignment can
         * store any int, and writeTo sends whatever non-zero value is present.
         */
        public int updateType;

        /**
         * Shared zero-length array handed out by emptyArray; volatile, so a thread that reads it
         * as non-null also sees the finished array without taking the lock.
         */
        private static volatile InstallationEvent[] _emptyArray;

        /**
         * Uses double-checked locking on the lock object the nano runtime shares across message
         * types. The unsynchronized read skips the lock once the array exists, and the second
         * check inside the block stops two racing threads from each creating one, so every caller
         * gets the same instance.
         */
        public static InstallationEvent[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new InstallationEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Calling clear here puts updateType at its default and marks the size as not yet
         * computed.
         */
        public InstallationEvent() {
            clear();
        }

        /**
         * Returns this so a reset can be chained; setting cachedSize to -1 marks any size computed
         * earlier as stale.
         */
        public InstallationEvent clear() {
            updateType = NO_CHANGE;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Zero is the default and is left off the wire, so a message holding NO_CHANGE encodes
            // to zero bytes; a reader that finds no field 1 keeps NO_CHANGE, so the value still
            // round-trips.
            if (this.updateType != NO_CHANGE) {
                output.writeInt32(1, this.updateType);
            }
            // The base writeTo is called last, and computeSerializedSize starts from the base
            // size, so the two stay matched if the base ever contributes bytes.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Must test the same condition as writeTo; otherwise the reported size and the bytes
            // actually written would differ, and a length prefix built from it would be wrong.
            if (this.updateType != NO_CHANGE) {
                size += CodedOutputByteBufferNano.computeInt32Size(1,
                        this.updateType);
            }
            return size;
        }

        @Override
        public InstallationEvent mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            // Reads tags until readTag returns 0 at the end of the data. Each tag is the field
            // number shifted left by three, ORed with the wire type; 8 is field 1 as a varint (1
            // << 3 | 0).
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        int value = input.readInt32();
                        // Values outside the three constants are read and then dropped, leaving
                        // updateType as it was; for example, a value of 7 read into a fresh object
                        // leaves NO_CHANGE.
                        switch (value) {
                            case NO_CHANGE:
                            case FRESH_INSTALL:
                            case UPDATE:
                                this.updateType = value;
                                break;
                        }
                        break;
                    default: {
                        // Any other tag is skipped by the library; when it returns false, as for
                        // an end-group tag, parsing stops and the fields read so far are returned.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete byte array into a new object; malformed bytes surface as
         * InvalidProtocolBufferNanoException.
         */
        public static InstallationEvent parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new InstallationEvent(), data);
        }

        /**
         * Reads from a stream already positioned at this message's first tag and returns when
         * readTag yields 0; I/O failures propagate to the caller.
         */
        public static InstallationEvent parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new InstallationEvent().mergeFrom(input);
        }
    }

    /**
     * Key/value entry whose value is raw bytes: the key is field 1 as a length-delimited string
     * and the value is field 2 as length-delimited bytes. It is the element type of
     * AppEvent.metaBinary.
     */
    final class StringBinaryPair extends
            MessageNano {

        public String key;

        /**
         * Defaults to the library's shared empty byte array, which writeTo treats as absent.
         */
        public byte[] value;

        private static volatile StringBinaryPair[] _emptyArray;

        /**
         * Same double-checked lazy creation as in InstallationEvent; the result is the default for
         * AppEvent.metaBinary.
         */
        public static StringBinaryPair[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StringBinaryPair[0];
                    }
                }
            }
            return _emptyArray;
        }

        public StringBinaryPair() {
            clear();
        }

        /**
         * Resets both fields to their empty forms so that writeTo can compare them without meeting
         * null.
         */
        public StringBinaryPair clear() {
            key = "";
            value = WireFormatNano.EMPTY_BYTES;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // The key is written even when empty, unlike the value, so every entry carries field 1
            // on the wire.
            output.writeString(1, this.key);
            // Arrays.equals compares contents, so any zero-length array is omitted, not only the
            // shared EMPTY_BYTES instance.
            if (!Arrays.equals(this.value, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, this.value);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Counted unconditionally to mirror the unconditional write of the key above.
            size += CodedOutputByteBufferNano.computeStringSize(1, this.key);
            if (!Arrays.equals(this.value, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2,
                        this.value);
            }
            return size;
        }

        @Override
        public StringBinaryPair mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1 with wire type 2 (length-delimited) and 18 is field 2 with
                    // the same wire type; a repeated occurrence overwrites the earlier value
                    // rather than joining it.
                    case 10: {
                        this.key = input.readString();
                        break;
                    }
                    case 18: {
                        this.value = input.readBytes();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses a standalone entry; inside the parent messages, entries are read through
         * readMessage instead.
         */
        public static StringBinaryPair parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StringBinaryPair(), data);
        }

        public static StringBinaryPair parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new StringBinaryPair().mergeFrom(input);
        }
    }

    /**
     * Key/value entry of two strings; used as the element type of TimingEvent.metaText,
     * AppEvent.metaText and SessionStart.additionalInfo.
     */
    final class StringPair extends
            MessageNano {

        public String key;

        public String value;

        private static volatile StringPair[] _emptyArray;

        /**
         * Its shared empty array is the starting value for all three StringPair array fields in
         * this file.
         */
        public static StringPair[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StringPair[0];
                    }
                }
            }
            return _emptyArray;
        }

        public StringPair() {
            clear();
        }

        /**
         * Both strings start empty so that writeTo's equals checks never see null.
         */
        public StringPair clear() {
            key = "";
            value = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // As in StringBinaryPair, the key is always emitted while an empty value is left out;
            // a reader then keeps the empty value set by clear.
            output.writeString(1, this.key);
            if (!this.value.equals("")) {
                output.writeString(2, this.value);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.key);
            // Mirrors the condition in writeTo so that the size matches the bytes written.
            if (!this.value.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2,
                        this.value);
            }
            return size;
        }

        @Override
        public StringPair mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        this.key = input.readString();
                        break;
                    }
                    // 18 is field 2, length-delimited; a later occurrence replaces the earlier
                    // value.
                    case 18: {
                        this.value = input.readString();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static StringPair parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StringPair(), data);
        }

        public static StringPair parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new StringPair().mergeFrom(input);
        }
    }

    /**
     * Holds three optional fields: report and kind as strings in fields 1 and 3, and fatal as a
     * varint boolean in field 2.
     */
    final class Issue extends
            MessageNano {

        public String report;

        public boolean fatal;

        public String kind;

        private static volatile Issue[] _emptyArray;

        public static Issue[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Issue[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Issue() {
            clear();
        }

        /**
         * All three fields return to their defaults, which writeTo then leaves off the wire.
         */
        public Issue clear() {
            report = "";
            fatal = false;
            kind = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.report.equals("")) {
                output.writeString(1, this.report);
            }
            // Only true is written; false is the default, so a reader that sees no field 2 keeps
            // false.
            if (this.fatal != false) {
                output.writeBool(2, this.fatal);
            }
            if (!this.kind.equals("")) {
                output.writeString(3, this.kind);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.report.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1,
                        this.report);
            }
            if (this.fatal != false) {
                // A boolean field costs one tag byte plus one value byte, two bytes in all, and is
                // counted only when writeTo would write it.
                size += CodedOutputByteBufferNano.computeBoolSize(2,
                        this.fatal);
            }
            if (!this.kind.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3,
                        this.kind);
            }
            return size;
        }

        @Override
        public Issue mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        this.report = input.readString();
                        break;
                    }
                    // 16 is field 2 as a varint (2 << 3 | 0); 26 below is field 3,
                    // length-delimited (3 << 3 | 2).
                    case 16: {
                        this.fatal = input.readBool();
                        break;
                    }
                    case 26: {
                        this.kind = input.readString();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static Issue parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Issue(), data);
        }

        public static Issue parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new Issue().mergeFrom(input);
        }
    }

    /**
     * Named timing record: category and name strings, a repeated list of StringPair entries in
     * field 3, and a duration carried as an unsigned 64-bit varint in field 5.
     */
    final class TimingEvent extends
            MessageNano {

        public String category;

        public String name;

        /**
         * Starts as the shared empty array from StringPair.emptyArray; parsing replaces it with a
         * new, longer array rather than filling it in place.
         */
        public StringPair[] metaText;

        /**
         * Stored as a Java long but encoded as unsigned, so a negative value goes out as a
         * ten-byte varint and reads back as the same long.
         */
        public long duration;

        private static volatile TimingEvent[] _emptyArray;

        public static TimingEvent[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TimingEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TimingEvent() {
            clear();
        }

        /**
         * Points metaText at the shared empty array rather than null, so the array checks in
         * writeTo find nothing to write.
         */
        public TimingEvent clear() {
            category = "";
            name = "";
            metaText = StringPair.emptyArray();
            duration = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.category.equals("")) {
                output.writeString(1, this.category);
            }
            if (!this.name.equals("")) {
                output.writeString(2, this.name);
            }
            // Each element becomes its own field-3 entry with a length prefix, and null slots are
            // skipped; an array {a, null, b} writes two entries and parses back as length 2.
            if (this.metaText != null && this.metaText.length > 0) {
                for (int i = 0; i < this.metaText.length; i++) {
                    StringPair element = this.metaText[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            // Zero is the default and is not sent; a reader that finds no field 5 keeps 0.
            if (this.duration != 0L) {
                output.writeUInt64(5, this.duration);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.category.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1,
                        this.category);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2,
                        this.name);
            }
            // Walks the array exactly as writeTo does, counting the same non-null elements, so the
            // size agrees with the output.
            if (this.metaText != null && this.metaText.length > 0) {
                for (int i = 0; i < this.metaText.length; i++) {
                    StringPair element = this.metaText[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3,
                                element);
                    }
                }
            }
            if (this.duration != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(5,
                        this.duration);
            }
            return size;
        }

        @Override
        public TimingEvent mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        this.category = input.readString();
                        break;
                    }
                    case 18: {
                        this.name = input.readString();
                        break;
                    }
                    // Gathers a run of consecutive field-3 entries in one pass.
                    // getRepeatedFieldArrayLength counts how many tags equal to 26 follow in a
                    // row, starting with the one just read, then returns the input to where it
                    // was, so the array can be sized once.
                    case 26: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                                input, 26);
                        // Entries already present, from an earlier run or an earlier mergeFrom
                        // call, stay at the front and the new ones are appended after them.
                        int i = this.metaText == null ? 0 : this.metaText.length;
                        StringPair[] newArray =
                                new StringPair[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.metaText, 0, newArray, 0, i);
                        }
                        // Every entry but the last is read and then followed by readTag, which
                        // consumes the next tag, already known to be 26 from the count. For
                        // example, 2 existing entries and a run of 3 give a length-5 array; the
                        // loop fills indexes 2 and 3, and the code below fills index 4.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new StringPair();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new StringPair();
                        // Leaving the tag after the last entry unread lets the outer loop's
                        // readTag pick it up and dispatch it.
                        input.readMessage(newArray[i]);
                        // The field is swapped only after every entry has been read, so an
                        // exception partway through leaves the earlier array in place.
                        this.metaText = newArray;
                        break;
                    }
                    case 40: {
                        // 40 is field 5 as a varint; readUInt64 returns the raw 64 bits as a long.
                        this.duration = input.readUInt64();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static TimingEvent parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TimingEvent(), data);
        }

        public static TimingEvent parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new TimingEvent().mergeFrom(input);
        }
    }

    /**
     * Named event with two repeated lists: StringPair entries in field 3 and StringBinaryPair
     * entries in field 4. Each list is written and parsed on its own, using the same run-based
     * array growth as TimingEvent.
     */
    final class AppEvent extends
            MessageNano {

        public String category;

        public String name;

        public StringPair[] metaText;

        public StringBinaryPair[] metaBinary;

        private static volatile AppEvent[] _emptyArray;

        public static AppEvent[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AppEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AppEvent() {
            clear();
        }

        /**
         * Both arrays start as the shared empty instances, so a cleared event writes only the
         * strings that are set.
         */
        public AppEvent clear() {
            category = "";
            name = "";
            metaText = StringPair.emptyArray();
            metaBinary = StringBinaryPair.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.category.equals("")) {
                output.writeString(1, this.category);
            }
            if (!this.name.equals("")) {
                output.writeString(2, this.name);
            }
            if (this.metaText != null && this.metaText.length > 0) {
                for (int i = 0; i < this.metaText.length; i++) {
                    StringPair element = this.metaText[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            // All field-4 entries follow all field-3 entries in the output, but the parser accepts
            // the two interleaved in any order, because each run is appended on its own.
            if (this.metaBinary != null && this.metaBinary.length > 0) {
                for (int i = 0; i < this.metaBinary.length; i++) {
                    StringBinaryPair element = this.metaBinary[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.category.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1,
                        this.category);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2,
                        this.name);
            }
            if (this.metaText != null && this.metaText.length > 0) {
                for (int i = 0; i < this.metaText.length; i++) {
                    StringPair element = this.metaText[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3,
                                element);
                    }
                }
            }
            // Counts field-4 entries with the same null-skipping walk as writeTo.
            if (this.metaBinary != null && this.metaBinary.length > 0) {
                for (int i = 0; i < this.metaBinary.length; i++) {
                    StringBinaryPair element = this.metaBinary[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4,
                                element);
                    }
                }
            }
            return size;
        }

        @Override
        public AppEvent mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        this.category = input.readString();
                        break;
                    }
                    case 18: {
                        this.name = input.readString();
                        break;
                    }
                    case 26: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                                input, 26);
                        int i = this.metaText == null ? 0 : this.metaText.length;
                        StringPair[] newArray =
                                new StringPair[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.metaText, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new StringPair();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new StringPair();
                        input.readMessage(newArray[i]);
                        this.metaText = newArray;
                        break;
                    }
                    // 34 is field 4, length-delimited; the run is counted against 34, so any
                    // field-3 entry ends it.
                    case 34: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                                input, 34);
                        // A null array counts as empty here, so an array set to null by hand is
                        // replaced rather than copied from.
                        int i = this.metaBinary == null ? 0 : this.metaBinary.length;
                        StringBinaryPair[] newArray =
                                new StringBinaryPair[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.metaBinary, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new StringBinaryPair();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new StringBinaryPair();
                        input.readMessage(newArray[i]);
                        this.metaBinary = newArray;
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static AppEvent parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AppEvent(), data);
        }

        public static AppEvent parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new AppEvent().mergeFrom(input);
        }
    }

    /**
     * Record of free-form strings in fields 1 to 4 and a byte payload in field 5; each is omitted
     * when empty.
     */
    final class Feedback extends
            MessageNano {

        public String oBSOLETEDate;

        public String comment;

        public String oBSOLETESessionUuid;

        public String mimeType;

        /**
         * Sent length-delimited; a later field 5 in the input replaces an earlier one rather than
         * appending to it.
         */
        public byte[] media;

        private static volatile Feedback[] _emptyArray;

        public static Feedback[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Feedback[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Feedback() {
            clear();
        }

        /**
         * Every field goes back to an empty value, which makes a cleared Feedback serialize to
         * zero bytes.
         */
        public Feedback clear() {
            oBSOLETEDate = "";
            comment = "";
            oBSOLETESessionUuid = "";
            mimeType = "";
            media = WireFormatNano.EMPTY_BYTES;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.oBSOLETEDate.equals("")) {
                output.writeString(1, this.oBSOLETEDate);
            }
            if (!this.comment.equals("")) {
                output.writeString(2, this.comment);
            }
            if (!this.oBSOLETESessionUuid.equals("")) {
                output.writeString(3, this.oBSOLETESessionUuid);
            }
            if (!this.mimeType.equals("")) {
                output.writeString(4, this.mimeType);
            }
            // Content comparison, so any zero-length payload is skipped, matching the default set
            // in clear.
            if (!Arrays.equals(this.media, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(5, this.media);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.oBSOLETEDate.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1,
                        this.oBSOLETEDate);
            }
            if (!this.comment.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2,
                        this.comment);
            }
            if (!this.oBSOLETESessionUuid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3,
                        this.oBSOLETESessionUuid);
            }
            if (!this.mimeType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4,
                        this.mimeType);
            }
            // Uses the same content test as writeTo, so an empty payload adds nothing to the size.
            if (!Arrays.equals(this.media, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(5,
                        this.media);
            }
            return size;
        }

        @Override
        public Feedback mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        this.oBSOLETEDate = input.readString();
                        break;
                    }
                    case 18: {
                        this.comment = input.readString();
                        break;
                    }
                    case 26: {
                        this.oBSOLETESessionUuid = input.readString();
                        break;
                    }
                    case 34: {
                        this.mimeType = input.readString();
                        break;
                    }
                    // 42 is field 5, length-delimited (5 << 3 | 2).
                    case 42: {
                        this.media = input.readBytes();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static Feedback parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Feedback(), data);
        }

        public static Feedback parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new Feedback().mergeFrom(input);
        }
    }

    /**
     * One log line held as three strings: logLevel, tag and text in fields 1 to 3, each omitted
     * when empty.
     */
    final class SessionLog extends
            MessageNano {

        public String logLevel;

        /**
         * This field shares its name with the local variable tag in mergeFrom; inside that method
         * the local shadows it, so the field is reached as this.tag.
         */
        public String tag;

        public String text;

        private static volatile SessionLog[] _emptyArray;

        public static SessionLog[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SessionLog[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SessionLog() {
            clear();
        }

        public SessionLog clear() {
            logLevel = "";
            tag = "";
            text = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.logLevel.equals("")) {
                output.writeString(1, this.logLevel);
            }
            if (!this.tag.equals("")) {
                output.writeString(2, this.tag);
            }
            if (!this.text.equals("")) {
                output.writeString(3, this.text);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.logLevel.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1,
                        this.logLevel);
            }
            if (!this.tag.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2,
                        this.tag);
            }
            if (!this.text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3,
                        this.text);
            }
            return size;
        }

        @Override
        public SessionLog mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                // This local holds the wire tag; the assignment under case 18 goes through
                // this.tag to reach the field.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        this.logLevel = input.readString();
                        break;
                    }
                    case 18: {
                        this.tag = input.readString();
                        break;
                    }
                    case 26: {
                        this.text = input.readString();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static SessionLog parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SessionLog(), data);
        }

        public static SessionLog parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new SessionLog().mergeFrom(input);
        }
    }

    /**
     * Carries no fields. It inherits writeTo and computeSerializedSize from MessageNano, and
     * mergeFrom skips every field it meets, so parsing keeps no data.
     */
    final class SessionEnd extends
            MessageNano {

        private static volatile SessionEnd[] _emptyArray;

        public static SessionEnd[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SessionEnd[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SessionEnd() {
            clear();
        }

        /**
         * With no fields to reset, only the cached size is marked stale.
         */
        public SessionEnd clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public SessionEnd mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Every nonzero tag lands here and is skipped, since this message declares no
                    // fields of its own.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static SessionEnd parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SessionEnd(), data);
        }

        public static SessionEnd parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new SessionEnd().mergeFrom(input);
        }
    }

    /**
     * Session start data: two strings in fields 1 and 2 and a repeated StringPair list in field 3,
     * parsed with the same appending run logic as TimingEvent.metaText.
     */
    final class SessionStart extends
            MessageNano {

        public String deviceUuid;

        public String appVersion;

        public StringPair[] additionalInfo;

        private static volatile SessionStart[] _emptyArray;

        public static SessionStart[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SessionStart[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SessionStart() {
            clear();
        }

        /**
         * additionalInfo starts as the shared empty array rather than null.
         */
        public SessionStart clear() {
            deviceUuid = "";
            appVersion = "";
            additionalInfo = StringPair.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.deviceUuid.equals("")) {
                output.writeString(1, this.deviceUuid);
            }
            if (!this.appVersion.equals("")) {
                output.writeString(2, this.appVersion);
            }
            // A null or empty array writes nothing, and null slots inside it are passed over.
            if (this.additionalInfo != null && this.additionalInfo.length > 0) {
                for (int i = 0; i < this.additionalInfo.length; i++) {
                    StringPair element = this.additionalInfo[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.deviceUuid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1,
                        this.deviceUuid);
            }
            if (!this.appVersion.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2,
                        this.appVersion);
            }
            if (this.additionalInfo != null && this.additionalInfo.length > 0) {
                for (int i = 0; i < this.additionalInfo.length; i++) {
                    StringPair element = this.additionalInfo[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3,
                                element);
                    }
                }
            }
            return size;
        }

        @Override
        public SessionStart mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        this.deviceUuid = input.readString();
                        break;
                    }
                    case 18: {
                        this.appVersion = input.readString();
                        break;
                    }
                    // Counts the run of 26 tags, appends to any existing entries, and consumes
                    // each following tag except the last, which is left for the outer loop.
                    case 26: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                                input, 26);
                        int i = this.additionalInfo == null ? 0 : this.additionalInfo.length;
                        StringPair[] newArray =
                                new StringPair[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.additionalInfo, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new StringPair();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new StringPair();
                        input.readMessage(newArray[i]);
                        // Assigned only after the whole run is read, so a failed read leaves the
                        // previous list intact.
                        this.additionalInfo = newArray;
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static SessionStart parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SessionStart(), data);
        }

        public static SessionStart parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new SessionStart().mergeFrom(input);
        }
    }

    /**
     * Envelope holding up to eight sub-messages plus date, session id and timestamp. Nothing here
     * limits how many sub-message fields are set at once; each non-null one is written under its
     * own field number, from 1 through 11 in order, with the plain fields in between.
     */
    final class BaseMessage extends
            MessageNano {

        public Feedback feedback;

        public SessionStart sessionStart;

        public SessionEnd sessionEnd;

        public SessionLog sessionLog;

        public String date;

        public String sessionUuid;

        public AppEvent event;

        /**
         * Encoded as a fixed 8-byte double with wire type 1, never as a varint.
         */
        public double timestamp;

        public TimingEvent timingEvent;

        public Issue issue;

        public InstallationEvent installation;

        private static volatile BaseMessage[] _emptyArray;

        public static BaseMessage[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BaseMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BaseMessage() {
            clear();
        }

        /**
         * Sub-message fields go back to null rather than to empty instances, so a cleared envelope
         * writes no sub-messages at all.
         */
        public BaseMessage clear() {
            feedback = null;
            sessionStart = null;
            sessionEnd = null;
            sessionLog = null;
            date = "";
            sessionUuid = "";
            event = null;
            timestamp = 0;
            timingEvent = null;
            issue = null;
            installation = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Presence is decided by null alone; an attached but empty sub-message is still
            // written as its tag plus a zero length, so a reader sees it as set. A non-null
            // SessionEnd, for example, costs two bytes.
            if (this.feedback != null) {
                output.writeMessage(1, this.feedback);
            }
            if (this.sessionStart != null) {
                output.writeMessage(2, this.sessionStart);
            }
            if (this.sessionEnd != null) {
                output.writeMessage(3, this.sessionEnd);
            }
            if (this.sessionLog != null) {
                output.writeMessage(4, this.sessionLog);
            }
            if (!this.date.equals("")) {
                output.writeString(5, this.date);
            }
            if (!this.sessionUuid.equals("")) {
                output.writeString(6, this.sessionUuid);
            }
            if (this.event != null) {
                output.writeMessage(7, this.event);
            }
            // Compares bit patterns rather than values: -0.0 differs from 0.0 in bits, so it is
            // written and survives a round trip, whereas a == test would treat it as the default
            // and drop it.
            if (Double.doubleToLongBits(this.timestamp)
                    != Double.doubleToLongBits(0D)) {
                output.writeDouble(8, this.timestamp);
            }
            if (this.timingEvent != null) {
                output.writeMessage(9, this.timingEvent);
            }
            if (this.issue != null) {
                output.writeMessage(10, this.issue);
            }
            if (this.installation != null) {
                output.writeMessage(11, this.installation);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Each test below must match the one in writeTo; the sub-message sizes come from the
            // nested classes' own computeSerializedSize, each with a tag and length prefix added.
            int size = super.computeSerializedSize();
            if (this.feedback != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1,
                        this.feedback);
            }
            if (this.sessionStart != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2,
                        this.sessionStart);
            }
            if (this.sessionEnd != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3,
                        this.sessionEnd);
            }
            if (this.sessionLog != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4,
                        this.sessionLog);
            }
            if (!this.date.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5,
                        this.date);
            }
            if (!this.sessionUuid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6,
                        this.sessionUuid);
            }
            if (this.event != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7,
                        this.event);
            }
            // Same bit-pattern test as in writeTo, so -0.0 is counted as ten bytes, one tag byte
            // plus eight data bytes.
            if (Double.doubleToLongBits(this.timestamp)
                    != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(8,
                        this.timestamp);
            }
            if (this.timingEvent != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(9,
                        this.timingEvent);
            }
            if (this.issue != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(10,
                        this.issue);
            }
            if (this.installation != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(11,
                        this.installation);
            }
            return size;
        }

        @Override
        public BaseMessage mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // An existing sub-message is reused, so two field-1 entries in one input
                        // merge into one Feedback: later strings replace earlier ones, while a
                        // reused TimingEvent, AppEvent or SessionStart appends to its arrays.
                        if (this.feedback == null) {
                            this.feedback = new Feedback();
                        }
                        input.readMessage(this.feedback);
                        break;
                    }
                    case 18: {
                        if (this.sessionStart == null) {
                            this.sessionStart = new SessionStart();
                        }
                        input.readMessage(this.sessionStart);
                        break;
                    }
                    case 26: {
                        if (this.sessionEnd == null) {
                            this.sessionEnd = new SessionEnd();
                        }
                        input.readMessage(this.sessionEnd);
                        break;
                    }
                    case 34: {
                        if (this.sessionLog == null) {
                            this.sessionLog = new SessionLog();
                        }
                        input.readMessage(this.sessionLog);
                        break;
                    }
                    // 42 and 50 below are fields 5 and 6, length-delimited strings; the last
                    // occurrence wins.
                    case 42: {
                        this.date = input.readString();
                        break;
                    }
                    case 50: {
                        this.sessionUuid = input.readString();
                        break;
                    }
                    case 58: {
                        if (this.event == null) {
                            this.event = new AppEvent();
                        }
                        input.readMessage(this.event);
                        break;
                    }
                    // 65 is field 8 with wire type 1, 64-bit fixed: 8 << 3 | 1.
                    case 65: {
                        this.timestamp = input.readDouble();
                        break;
                    }
                    case 74: {
                        if (this.timingEvent == null) {
                            this.timingEvent = new TimingEvent();
                        }
                        input.readMessage(this.timingEvent);
                        break;
                    }
                    case 82: {
                        if (this.issue == null) {
                            this.issue = new Issue();
                        }
                        input.readMessage(this.issue);
                        break;
                    }
                    // 90 is field 11, length-delimited (11 << 3 | 2 = 90).
                    case 90: {
                        if (this.installation == null) {
                            this.installation = new InstallationEvent();
                        }
                        input.readMessage(this.installation);
                        break;
                    }
                    default: {
                        // Tags this envelope does not declare are skipped, so input carrying extra
                        // field numbers still parses into the known fields.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Decodes an envelope from bytes; a field absent from the data keeps its value from clear,
         * so an absent sub-message stays null and callers must check for it before use.
         */
        public static BaseMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BaseMessage(), data);
        }

        public static BaseMessage parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new BaseMessage().mergeFrom(input);
        }
    }
}
