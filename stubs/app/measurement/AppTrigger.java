// Stand-in for a measurement service parcel (Firebase measurement, not served): an app trigger.
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

public final class AppTrigger implements Parcelable {
    public static final Parcelable.Creator<AppTrigger> CREATOR = new Parcelable.Creator<AppTrigger>() {
        @Override
        public AppTrigger createFromParcel(Parcel in) {
            return new AppTrigger(in.readString());
        }

        @Override
        public AppTrigger[] newArray(int size) {
            return new AppTrigger[size];
        }
    };

    public final String name;

    public AppTrigger(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
    }
}
