package com.google.firebase.database;

/** Replacement (stubs/) for the Firebase Realtime Database value listener. */
public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
