package com.belvetro.text.entity;

import org.litepal.crud.LitePalSupport;

/**
 * One brain teaser of the timudetail table: the question, its answer and state (1 once the answer
 * has been revealed).
 */
public class timudetail extends LitePalSupport {
    public long id;
    public String content;
    public String answer;
    public int state;

    public void setContent(String content) {
        this.content = content;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setState(int state) {
        this.state = state;
    }
}
