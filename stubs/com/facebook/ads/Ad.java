package com.facebook.ads;

/** Stand-in (stubs/) for Facebook Audience Network's ad type, as handed to its listeners. */
public interface Ad {
}
