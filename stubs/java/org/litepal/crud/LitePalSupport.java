/*
 * Stand-in for LitePal's base class of a table row (LitePal is not served by any registry here).
 * The app reads and writes rows only through org.litepal.LitePal, so the base holds nothing.
 */
package org.litepal.crud;

public class LitePalSupport {
}
