/*
 * Holds a reply's text together with the temporary token it carries.
 */
package com.welnefen.ultimate_unicorn.chat.ai;

public class StringPair {
    public final String text;
    public final String token;
    public StringPair(String text, String token) {
        this.text = text;
        this.token = token;
    }
}
