/*
 * Stand-in for the media picker library (com.quexin.pickmedialib, not served by any registry):
 * what to pick. picture() limits the system picker to images; max() caps how many come back.
 */
package com.quexin.pickmedialib;

public class PickerMediaParameter {
    String mimeType = "*/*";
    int max = 1;

    public PickerMediaParameter picture() {
        mimeType = "image/*";
        return this;
    }

    public PickerMediaParameter max(int max) {
        this.max = max;
        return this;
    }
}
