package com.garlano.player.exception;

/**
 * Thrown by a playlist parser when the playlist text cannot be read; the caller then plays the
 * playlist url itself.
 */
public class JPlaylistParserException extends Exception {
    public JPlaylistParserException(String message) {
        super(message);
    }
}
