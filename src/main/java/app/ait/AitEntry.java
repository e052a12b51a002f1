/*
 * Holds one application decoded from an AIT section, its control code and full URL, as an
 * ExoPlayer metadata entry that can be written to a Parcel.
 */
package app.ait;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.metadata.Metadata;

/**
 * Represents a single entry in an Application Information Table (AIT).
 */
@Deprecated
public final class AitEntry implements Metadata.Entry {

  public final int controlCode;
  public final String url;

  public AitEntry(int controlCode, String url) {
    this.controlCode = controlCode;
    this.url = url;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public String toString() {
    return "Ait(controlCode=" + controlCode + ","
        + "url=" + url + ")";
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // AitEntryCreator reads the string first and the int second, so changing this order breaks the
    // round trip.
    dest.writeString(url);
    dest.writeInt(controlCode);
  }

  public static final Parcelable.Creator<AitEntry> CREATOR = new AitEntryCreator();
}
