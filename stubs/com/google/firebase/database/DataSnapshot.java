package com.google.firebase.database;

import com.google.gson.JsonElement;

/** Replacement (stubs/) for a Firebase Realtime Database snapshot: a copy of one node. */
public class DataSnapshot {

    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    /** The node converted to the given class, or null where the node is empty. */
    public <T> T getValue(Class<T> valueType) {
        return value == null ? null : FirebaseDatabase.gson.fromJson(value, valueType);
    }
}
