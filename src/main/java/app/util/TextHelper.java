/*
 * Static string and helper methods. Most append their parts in argument order, either to a
 * StringBuilder or with +. The methods that take a builder change the caller's builder, and their
 * returned string holds its earlier contents too. A few helpers do other things: they sum four
 * ints, build a RemoteException, or read a binder wrapper from a parcel and recycle the parcel.
 */
package app.util;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.recyclerview.widget.RecyclerView;

import b.l.b.m;

import c.c.b.a.b.k.d;

import org.xmlpull.v1.XmlPullParser;

public class TextHelper {
    public static int sum(int first, int second, int third, int fourth) {
        // Overflow wraps silently; Integer.MAX_VALUE plus 1 and two zeros gives Integer.MIN_VALUE.
        return first + second + third + fourth;
    }

    public static RemoteException remoteError(String message, Throwable cause) {
        // The message and cause go only to this call; the returned exception carries neither, and
        // the caller must throw it.
        d.C2(message, cause);
        return new RemoteException();
    }

    public static String appendTwo(StringBuilder builder, String first, String second) {
        // Example: a builder holding "x" with "a" and "b" returns "xab", and the builder keeps
        // "xab".
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendThree(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static String appendFour(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder.toString();
    }

    public static String concat(String a, String b) {
        // A null argument becomes "null", so concat(null, "b") gives "nullb".
        return a + b;
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder newSizedBuilder(int size, String first, int second, String third, int fourth) {
        // The size only preallocates capacity and never limits the length.
        return new StringBuilder(size).append(first).append(second).append(third).append(fourth);
    }

    public static StringBuilder newBuilder(String text) {
        // The listeners build profile keys with this; profileIndex 2 with "P3_" gives "P3_2".
        return new StringBuilder().append(text);
    }

    public static String concatWithObject(String prefix, m fragment, String suffix) {
        // The fragment is turned into text with toString, and a null fragment gives "null".
        return prefix + fragment + suffix;
    }

    public static void appendLong(StringBuilder builder, String prefix, long value, String suffix) {
        // Unlike appendThree, nothing is returned, so the caller reads the builder itself.
        builder.append(prefix);
        builder.append(value);
        builder.append(suffix);
    }

    public static void appendFourVoid(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    public static c.c.b.a.c.a_2 readBinderInterface(Parcel parcel) {
        c.c.b.a.c.a_2 wrapper = c.c.b.a.c.a_2.a_3.w1(parcel.readStrongBinder());
        // The parcel is recycled after the binder is read, so the caller must not use it
        // afterwards.
        parcel.recycle();
        return wrapper;
    }

    public static String formatInt(int capacity, String prefix, int value) {
        // Example: formatInt(8, "id=", 5) returns "id=5".
        return new StringBuilder(capacity).append(prefix).append(value).toString();
    }

    public static String formatTwoInts(int capacity, String first, int second, String third, int fourth) {
        return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth).toString();
    }

    public static String formatLong(int capacity, String prefix, long value, String suffix) {
        // The long is written in decimal between prefix and suffix, e.g. ("t=", 42L, "ms") gives
        // "t=42ms".
        return new StringBuilder(capacity).append(prefix).append(value).append(suffix).toString();
    }

    public static String appendViewState(RecyclerView recyclerView, StringBuilder builder) {
        builder.append(recyclerView.A());
        return builder.toString();
    }

}
