/*
 * Carries one saved audio file between screens as a Parcelable. The Parcel constructor reads the
 * fields in exactly the order that writeToParcel writes them (name, size, duration, audioUri,
 * dateAdded). A field added to one of them must be added at the same place in the other.
 */
package com.selrirex.videotools.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One saved audio file of My files. audioUri is a content Uri string from Android Q on and a file
 * path below it; duration is in ms.
 */
public class Audio implements Parcelable {
    String name;
    long size;
    long duration;
    String audioUri;
    /**
     * Time in ms; the MediaStore path scales seconds up to ms before it is stored here.
     */
    long dateAdded;

    public Audio(String name, long size, long duration, String audioUri, long dateAdded) {
        this.name = name;
        this.size = size;
        this.duration = duration;
        this.audioUri = audioUri;
        this.dateAdded = dateAdded;
    }

    protected Audio(Parcel in) {
        name = in.readString();
        size = in.readLong();
        duration = in.readLong();
        audioUri = in.readString();
        dateAdded = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeLong(size);
        dest.writeLong(duration);
        dest.writeString(audioUri);
        dest.writeLong(dateAdded);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild an Audio from a Parcel;
     * newArray builds arrays of them.
     */
    public static final Creator<Audio> CREATOR = new Creator<Audio>() {
        @Override
        public Audio createFromParcel(Parcel in) {
            return new Audio(in);
        }

        @Override
        public Audio[] newArray(int size) {
            return new Audio[size];
        }
    };

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public long getDuration() {
        return duration;
    }

    public String getAudioUri() {
        return audioUri;
    }

    public long getDateAdded() {
        return dateAdded;
    }
}
