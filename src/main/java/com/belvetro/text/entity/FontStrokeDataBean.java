package com.belvetro.text.entity;

import java.util.List;

/**
 * Stroke data of one character: an SVG outline path per stroke, and per stroke the points of its
 * median line, both in a 1024-unit box whose y axis points up.
 */
public class FontStrokeDataBean {
    private List<String> strokes;
    private List<List<List<Integer>>> medians;

    public List<String> getStrokes() {
        return strokes;
    }

    public List<List<List<Integer>>> getMedians() {
        return medians;
    }
}
