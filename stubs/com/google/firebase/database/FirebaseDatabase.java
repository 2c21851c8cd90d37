package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * Replacement (stubs/) for the Firebase Realtime Database client, whose server can't be had here:
 * one tree kept in memory for the process, its nodes addressed by slash-separated paths, and
 * objects turned to and from it with Gson.
 */
public class FirebaseDatabase {

    static final JsonObject tree = new JsonObject();
    static final Gson gson = new Gson();

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
