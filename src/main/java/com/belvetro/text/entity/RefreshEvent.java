package com.belvetro.text.entity;

/**
 * Posted on EventBus when a word-pick level is solved for the first time, so the level grid
 * shows it solved.
 */
public class RefreshEvent {
}
