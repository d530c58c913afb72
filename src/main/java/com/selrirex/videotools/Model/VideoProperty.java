/*
 * Carries one trim job's settings between Android components by flattening them into a Parcel and
 * rebuilding them from one. writeToParcel and the Parcel constructor must handle the seven fields
 * in the same order and with the same types: three strings, then three ints, then one long.
 * CREATOR is what the platform calls to rebuild instances. The setters and getters let the sending
 * side fill the object before it is parceled.
 */
package com.selrirex.videotools.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One trim job: source file, output folder and file, the kept range in ms, the mode (1 = trim)
 * and the source's total duration in ms.
 */
public class VideoProperty implements Parcelable {
    String source_Path;
    String dest_path;
    String file_path;
    /**
     * Held as int milliseconds, so the largest position is 2,147,483,647 ms, about 24.8 days;
     * total_duration is a long instead.
     */
    int start_time;
    int end_time;
    int mode;
    long total_duration;

    public VideoProperty() {
    }

    /**
     * Reads back in exactly the write order of writeToParcel; swapping or adding a field on one
     * side only shifts every later read onto the wrong value.
     */
    protected VideoProperty(Parcel in) {
        source_Path = in.readString();
        dest_path = in.readString();
        file_path = in.readString();
        start_time = in.readInt();
        end_time = in.readInt();
        mode = in.readInt();
        total_duration = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(source_Path);
        dest.writeString(dest_path);
        dest.writeString(file_path);
        dest.writeInt(start_time);
        dest.writeInt(end_time);
        dest.writeInt(mode);
        dest.writeLong(total_duration);
    }

    /**
     * Zero means the parceled data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoProperty> CREATOR = new Creator<VideoProperty>() {
        @Override
        public VideoProperty createFromParcel(Parcel in) {
            return new VideoProperty(in);
        }

        @Override
        public VideoProperty[] newArray(int size) {
            return new VideoProperty[size];
        }
    };

    public String getSource_Path() {
        return source_Path;
    }

    public void setSource_Path(String source_Path) {
        this.source_Path = source_Path;
    }

    public String getDest_path() {
        return dest_path;
    }

    public void setDest_path(String dest_path) {
        this.dest_path = dest_path;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public int getStart_time() {
        return start_time;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public int getEnd_time() {
        return end_time;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public long getTotal_duration() {
        return total_duration;
    }

    public void setTotal_duration(long total_duration) {
        this.total_duration = total_duration;
    }
}
