package com.selrirex.videotools;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Groups audio files under one directory name. Two instances are equal when their dirName values
 * match, whatever their lists, paths or counts hold.
 */
public class AudioDirectory {
    List<AudioInfo> list = new ArrayList<>();
    String dirPath;
    String dirName;
    /**
     * Starts at 1, because the first file is added without incrementCount(), and grows one step per
     * call.
     */
    long count = 1L;

    public AudioDirectory(String dirName) {
        this.dirName = dirName;
    }

    public void incrementCount() {
        // The counter is separate from the list; nothing keeps it equal to getList().size().
        count++;
    }

    public String getCountS() {
        return "" + count;
    }

    public void addAudioInfo(AudioInfo audioInfo) {
        list.add(audioInfo);
    }

    /**
     * The live list that addAudioInfo fills.
     */
    public List<AudioInfo> getList() {
        return list;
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AudioDirectory dir = (AudioDirectory) o;
        // Only the name counts, so two folders with the same name but different paths are equal.
        return Objects.equals(dirName, dir.dirName);
    }

    @Override
    public int hashCode() {
        // Hashes the same field that equals compares, so hash sets and maps agree with equals.
        return Objects.hash(dirName);
    }
}
