/*
 * Shares one pattern object built from a whitespace-or-newline expression.
 */
package com.garlano.ituner.media.service2;

public abstract class WhitespaceUtils {
    public static final kotlin.text.j whitespaceRegex = new kotlin.text.j("\\s|\\n");
}
