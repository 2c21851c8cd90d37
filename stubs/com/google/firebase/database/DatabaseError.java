package com.google.firebase.database;

/** Replacement (stubs/) for a Firebase Realtime Database error. */
public class DatabaseError {

    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
