/*
 * Rebuilds a b_2 from a Parcel by reading its fields one after another in a fixed order: a byte
 * flag, an int, five strings, a converted string, two byte flags and another converted string. A
 * Parcel carries no field names, so the writing side must use this exact order.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.ironsource.sdk.g.b_2;

public final class SettingsStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        b_2 state = new b_2(0);
        state.c();
        try {
            state.d = parcel.readByte() != 0;
            state.e = parcel.readInt();
            state.a = parcel.readString();
            state.b = parcel.readString();
            state.c = parcel.readString();
            state.g = parcel.readString();
            state.h = parcel.readString();
            state.n = b_2.a(parcel.readString());
            state.j = parcel.readByte() != 0;
            state.i = parcel.readByte() != 0;
            state.k = b_2.a(parcel.readString());
        } catch (Throwable e) {
            // If any read throws, state.c() runs again and the object is still returned instead of
            // null.
            state.c();
        }
        return state;
    }

    @Override
    public final Object[] newArray(int size) {
        return new b_2[size];
    }

}
