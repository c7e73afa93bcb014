/*
 * Supplies a fixed set of ten integer index patterns through a static Companion instance. Each
 * getPatterns call builds fresh arrays and a fresh list, so callers may change the result without
 * affecting later calls.
 */
package com.belvetro.text.pinyin;

import java.util.ArrayList;
import java.util.List;

public final class GridPatterns {
    /**
     * The only instance; the constructor taking a marker argument just delegates to the private
     * one.
     */
    public final static Companion Companion = new Companion(null);

    /**
     * ความสัมพันธ์ของรูปแบบตัวเลข
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final List<Integer[]> getPatterns() {
            List<Integer[]> patterns = new ArrayList<>();
            // Every pattern holds three to five distinct indices between 0 and 8, listed in
            // ascending order.
            Integer[] pattern = new Integer[]{3, 4, 7, 8};
            patterns.add(pattern);
            pattern = new Integer[]{4, 6, 7, 8};
            patterns.add(pattern);
            pattern = new Integer[]{0, 5, 7};
            patterns.add(pattern);
            pattern = new Integer[]{0, 2, 4, 8};
            patterns.add(pattern);
            pattern = new Integer[]{0, 1, 2, 4, 8};
            patterns.add(pattern);
            pattern = new Integer[]{1, 3, 6, 8};
            patterns.add(pattern);
            pattern = new Integer[]{0, 3, 8};
            patterns.add(pattern);
            pattern = new Integer[]{2, 7, 8};
            patterns.add(pattern);
            pattern = new Integer[]{3, 7, 8};
            patterns.add(pattern);
            pattern = new Integer[]{1, 4, 8};
            patterns.add(pattern);
            return patterns;
        }
    }
}
