package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Replacement (stubs/) for a Firebase Realtime Database reference: one node of the tree. */
public class DatabaseReference {

    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(path + "/" + name);
    }

    /** Stores the object's fields at this node, replacing what was there; null removes it. */
    public void setValue(Object value) {
        String[] names = names();
        JsonObject parent = FirebaseDatabase.tree;
        for (int i = 0; i < names.length - 1; i++) {
            JsonElement next = parent.get(names[i]);
            if (next == null || !next.isJsonObject()) {
                next = new JsonObject();
                parent.add(names[i], next);
            }
            parent = next.getAsJsonObject();
        }
        String last = names[names.length - 1];
        if (value == null) {
            parent.remove(last);
        } else {
            parent.add(last, FirebaseDatabase.gson.toJsonTree(value));
        }
    }

    /** Tells the listener once, on the main looper, what the node holds now. */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        JsonElement node = FirebaseDatabase.tree;
        for (String name : names()) {
            node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(name) : null;
        }
        final DataSnapshot snapshot = new DataSnapshot(node == null ? null : node.deepCopy());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }

    private String[] names() {
        return path.replaceAll("^/+|/+$", "").split("/+");
    }
}
