package com.belvetro.text.entity;

import g.x.d.j;

/**
 * Immutable holder of one content string, set once at construction.
 */
public final class WordZC {
    private final String content;

    public WordZC(String content) {
        j.e(content, "content");
        this.content = content;
    }

    public final String getContent() {
        return this.content;
    }
}
