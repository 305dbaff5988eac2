package com.garlano.mytuner.dataprovider.db.errors;

/**
 * Thrown when the radios database cannot be created or opened. code tells which step failed.
 */
public class RadiosDatabaseException extends RuntimeException {

    public final int code;

    public RadiosDatabaseException(String message, int code) {
        super(message);
        this.code = code;
    }
}
