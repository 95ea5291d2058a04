// Replacement for the Firebase Realtime Database client: the in-memory tree never fails a read,
// so no instance is made; the type is here for the listeners' onCancelled.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    private DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
