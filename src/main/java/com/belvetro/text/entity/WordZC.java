/*
 * Holds one immutable text value; the Kotlin runtime check rejects a null content with an
 * exception.
 */
package com.belvetro.text.entity;

import kotlin.jvm.internal.Intrinsics;

public final class WordZC {
    private final String content;

    public WordZC(String content) {
        Intrinsics.checkNotNullParameter(content, "content");
        this.content = content;
    }

    public final String getContent() {
        return this.content;
    }
}
