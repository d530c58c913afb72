/*
 * Groups VideoInformation entries under one folder name and path, with a counter. Equality and
 * hashing go by dirName only, so folders can be deduplicated by name in hash-based collections.
 */
package com.selrirex.videotools;

import java.util.ArrayList;
import java.util.Objects;

public class DirectoryOfVideos {
    /**
     * Starts empty unless a constructor or setArrayList supplies a list; getList returns this same
     * list object, so changes made by callers show up here.
     */
    ArrayList<VideoInformation> arrayList = new ArrayList<>();
    String dirPath;
    String dirName;
    /**
     * Starts at 1 and only grows through incrementCount(), one step per call.
     */
    long count = 1L;

    public DirectoryOfVideos(String dirName) {
        this.dirName = dirName;
    }

    public DirectoryOfVideos(String dirName, int count) {
        this.dirName = dirName;
    }

    public DirectoryOfVideos(ArrayList<VideoInformation> arrayList, String dirPath, String dirName) {
        this.arrayList = arrayList;
        this.dirPath = dirPath;
        this.dirName = dirName;
    }

    public long getCount() {
        return count;
    }

    public void incrementCount() {
        count++;
    }

    /**
     * Decimal text of the count, for example 3 gives "3".
     */
    public String getCountS() {
        return "" + count;
    }

    public void addVideoInfo(VideoInformation videoInfo) {
        arrayList.add(videoInfo);
    }

    public ArrayList<VideoInformation> getList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<VideoInformation> arrayList) {
        this.arrayList = arrayList;
    }

    public String getDirPath() {
        return dirPath;
    }

    public void setDirPath(String dirPath) {
        this.dirPath = dirPath;
    }

    public String getDirName() {
        return dirName;
    }

    public void setDirName(String dirName) {
        this.dirName = dirName;
    }

    /**
     * Identity is dirName alone, so a set of DirectoryOfVideos keeps one entry per name.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DirectoryOfVideos dir = (DirectoryOfVideos) o;
        return Objects.equals(dirName, dir.dirName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(dirName);
    }
}
