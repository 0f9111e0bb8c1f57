/*
 * Parcelable list entry holding visible and enabled flags plus title, subtitle and tag strings.
 * CREATOR rebuilds an entry by reading the same five values in the exact order writeToParcel
 * writes them, so a field added to one method must go at the same position in the other.
 */
package app.widget2;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableEntry implements Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them.
     */
    public static final Creator<ParcelableEntry> CREATOR = new Creator<ParcelableEntry>() {
        @Override
        public ParcelableEntry createFromParcel(Parcel parcel) {
            ParcelableEntry entry = new ParcelableEntry();
            // Each boolean is carried as a single byte, and any nonzero byte is read back as true.
            entry.visible = parcel.readByte() != 0;
            entry.title = parcel.readString();
            entry.subtitle = parcel.readString();
            entry.tag = parcel.readString();
            entry.enabled = parcel.readByte() != 0;
            return entry;
        }

        @Override
        public ParcelableEntry[] newArray(int size) {
            return new ParcelableEntry[size];
        }
    };
    public boolean visible;
    public String title, subtitle, tag;
    public boolean enabled;

    /**
     * Only enabled is set to true here; visible stays false and tag stays null until they are
     * assigned.
     */
    public ParcelableEntry(String title, String subtitle) {
        enabled = true;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * CREATOR uses this constructor and then fills every field from the parcel.
     */
    public ParcelableEntry() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes 1 for true and 0 for false, which matches the nonzero test used when the entry is
        // read back.
        parcel.writeByte((byte) (visible ? 1 : 0));
        parcel.writeString(title);
        parcel.writeString(subtitle);
        parcel.writeString(tag);
        parcel.writeByte((byte) (enabled ? 1 : 0));
    }
}
