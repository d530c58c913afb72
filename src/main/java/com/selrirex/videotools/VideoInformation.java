/*
 * Holds one video's record: path, display name, an optional Uri, and size, duration and date
 * values. It is Parcelable so it can travel in intents, as the "model" extra does between screens.
 * Equality and hashing depend on path alone, and sizeSet and timeSet format the stored numbers
 * through Utils for display.
 */
package com.selrirex.videotools;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.selrirex.videotools.Constants.Utils;

import java.util.Objects;

public class VideoInformation implements Parcelable {
    String path;
    String videoName;
    Uri uri;
    long size, duration, date;

    /**
     * Leaves uri null; only the six-argument constructor sets it.
     */
    public VideoInformation(String path, String videoName, long size, long duration, long date) {
        this.path = path;
        this.videoName = videoName;
        this.size = size;
        this.duration = duration;
        this.date = date;
    }

    public VideoInformation(Uri uriFile, String path, String videoName, long size, long duration, long date) {
        this.uri = uriFile;
        this.path = path;
        this.videoName = videoName;
        this.size = size;
        this.duration = duration;
        this.date = date;
    }


    /**
     * Fields are read in the exact order writeToParcel writes them (path, uri, size, duration,
     * date, videoName); changing one order without the other misaligns every field after it.
     */
    protected VideoInformation(Parcel in) {
        path = in.readString();
        uri = in.readParcelable(Uri.class.getClassLoader());
        size = in.readLong();
        duration = in.readLong();
        date = in.readLong();
        videoName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeParcelable(uri, flags);
        dest.writeLong(size);
        dest.writeLong(duration);
        dest.writeLong(date);
        dest.writeString(videoName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoInformation> CREATOR = new Creator<VideoInformation>() {
        @Override
        public VideoInformation createFromParcel(Parcel in) {
            return new VideoInformation(in);
        }

        @Override
        public VideoInformation[] newArray(int size) {
            return new VideoInformation[size];
        }
    };


    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }


    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    /**
     * Two records with the same path are equal even if their names, sizes or dates differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VideoInformation that = (VideoInformation) o;
        return path.equals(that.path);
    }

    @Override
    public int hashCode() {
        return Objects.hash(path);
    }

    public String sizeSet() {
        return Utils.formatSize(size);
    }

    public String timeSet() {
        return Utils.formatTime(duration);
    }
}
