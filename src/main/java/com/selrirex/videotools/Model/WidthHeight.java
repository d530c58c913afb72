package com.selrirex.videotools.Model;

/**
 * One target resolution for compression, optionally with its estimated size as text.
 */
public class WidthHeight {
    int width;
    int height;
    String size;

    /**
     * This constructor leaves size null. No getter for size is declared, so it is held but not
     * exposed.
     */
    public WidthHeight(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public WidthHeight(int width, int height, String size) {
        this.width = width;
        this.height = height;
        this.size = size;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
