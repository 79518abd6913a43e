/*
 * Stand-in for the Lelink cast SDK's LelinkServiceInfo (not served here): a receiver on the network.
 */
package com.hpplay.sdk.source.browse.api;

import android.os.Parcel;
import android.os.Parcelable;

public class LelinkServiceInfo implements Parcelable {

    private final String name;
    private final boolean connect;

    public LelinkServiceInfo(String name, boolean connect) {
        this.name = name;
        this.connect = connect;
    }

    public String getName() {
        return name;
    }

    /**
     * This is fixed to true here, while the real info reports whether the receiver can currently
     * be reached.
     */
    public boolean isOnLine() {
        return true;
    }

    public boolean isConnect() {
        return connect;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(connect ? 1 : 0);
    }

    public static final Creator<LelinkServiceInfo> CREATOR = new Creator<LelinkServiceInfo>() {
        @Override
        public LelinkServiceInfo createFromParcel(Parcel in) {
            return new LelinkServiceInfo(in.readString(), in.readInt() == 1);
        }

        @Override
        public LelinkServiceInfo[] newArray(int size) {
            return new LelinkServiceInfo[size];
        }
    };
}
