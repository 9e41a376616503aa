/*
 * Stands in for Play Services' SafeParcel reader and writer. Every field starts with an int header: the low 16
 * bits are the field id, the high 16 bits the payload size, or 0xFFFF with the size in the next int. An object is
 * such a field with id 20293 around its fields. Null values are not written, so readers keep their defaults.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a$a;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public final class SafeParcelHelper {
    public static int beginObjectHeader(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    // Writes the size of everything after the header's size slot at position, then returns to the end.
    public static void finishObjectHeader(Parcel parcel, int position) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(position - 4);
        parcel.writeInt(end - position);
        parcel.setDataPosition(end);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        parcel.writeInt(4 << 16 | id);
        parcel.writeInt(value);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        writeInt(parcel, id, value ? 1 : 0);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        writeField(parcel, id, value, () -> parcel.writeString(value));
    }

    public static void writeStringArray(Parcel parcel, int id, String[] value) {
        writeField(parcel, id, value, () -> parcel.writeStringArray(value));
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value) {
        writeField(parcel, id, value, () -> parcel.writeBundle(value));
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        writeField(parcel, id, value, () -> value.writeToParcel(parcel, flags));
    }

    public static void writeTypedArray(Parcel parcel, int id, Parcelable[] value, int flags) {
        writeField(parcel, id, value, () -> parcel.writeTypedArray(value, flags));
    }

    public static void writeTypedList(Parcel parcel, int id, List value) {
        writeField(parcel, id, value, () -> parcel.writeTypedList(value));
    }

    private static void writeField(Parcel parcel, int id, Object value, Runnable writer) {
        if (value == null) return;
        int position = beginObjectHeader(parcel, id);
        writer.run();
        finishObjectHeader(parcel, position);
    }

    // Reads the object header and returns the position where the object's fields end.
    public static int validateObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        if ((header & 0xFFFF) != 20293) {
            throw new a$a("Expected object header. Got 0x" + Integer.toHexString(header), parcel);
        }
        return parcel.dataPosition() + size;
    }

    public static int readInt(Parcel parcel, int header) {
        return readField(parcel, header, parcel::readInt);
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        return readInt(parcel, header) != 0;
    }

    public static String createString(Parcel parcel, int header) {
        return readField(parcel, header, parcel::readString);
    }

    public static String[] createStringArray(Parcel parcel, int header) {
        return readField(parcel, header, parcel::createStringArray);
    }

    public static Bundle createBundle(Parcel parcel, int header) {
        return readField(parcel, header, parcel::readBundle);
    }

    public static Object createParcelable(Parcel parcel, int header, Parcelable.Creator creator) {
        return readField(parcel, header, () -> creator.createFromParcel(parcel));
    }

    // The array comes from creator.newArray, so callers may cast it to the element type's array.
    public static Object[] createTypedArray(Parcel parcel, int header, Parcelable.Creator creator) {
        return readField(parcel, header, () -> (Object[]) parcel.createTypedArray(creator));
    }

    public static ArrayList createTypedList(Parcel parcel, int header, Parcelable.Creator creator) {
        return readField(parcel, header, () -> parcel.createTypedArrayList(creator));
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        readField(parcel, header, () -> null);
    }

    // Runs reader on the field's payload and leaves the position at the payload's end.
    private static <T> T readField(Parcel parcel, int header, Supplier<T> reader) {
        int end = readSize(parcel, header);
        end += parcel.dataPosition();
        T value = reader.get();
        parcel.setDataPosition(end);
        return value;
    }

    private static int readSize(Parcel parcel, int header) {
        return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
    }
}
