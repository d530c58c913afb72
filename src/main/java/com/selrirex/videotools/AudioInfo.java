/*
 * Carries one audio file's details between screens. The Parcel constructor reads the fields in
 * exactly the order writeToParcel writes them, and Android uses CREATOR to rebuild an instance
 * from a Parcel.
 */
package com.selrirex.videotools;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One audio file's path (a content Uri string or a file path), name, size, duration in ms and
 * date. It can be passed between screens as a Parcelable.
 */
public class AudioInfo implements Parcelable {
    String path;
    String name;
    long size, duration, date;

    public AudioInfo(String path, String name, long size, long duration, long date) {
        this.path = path;
        this.name = name;
        this.size = size;
        this.duration = duration;
        this.date = date;
    }

    /**
     * Must match writeToParcel field for field; a new field has to be added at the same place in
     * both.
     */
    protected AudioInfo(Parcel in) {
        path = in.readString();
        name = in.readString();
        size = in.readLong();
        duration = in.readLong();
        date = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(name);
        dest.writeLong(size);
        dest.writeLong(duration);
        dest.writeLong(date);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    public static final Creator<AudioInfo> CREATOR = new Creator<AudioInfo>() {
        @Override
        public AudioInfo createFromParcel(Parcel in) {
            return new AudioInfo(in);
        }

        @Override
        public AudioInfo[] newArray(int size) {
            return new AudioInfo[size];
        }
    };

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public long getDuration() {
        return duration;
    }
}
