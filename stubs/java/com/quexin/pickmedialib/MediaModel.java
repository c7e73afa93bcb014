/*
 * Stand-in for the media picker library (com.quexin.pickmedialib, not served by any registry):
 * one picked item. The path is the content or file URI string the system picker returned, which
 * Glide can load.
 */
package com.quexin.pickmedialib;

public class MediaModel {
    private final String path;

    public MediaModel(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
