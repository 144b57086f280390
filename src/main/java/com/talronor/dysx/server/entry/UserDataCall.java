package com.talronor.dysx.server.entry;

/**
 * Told when the user's data is known or has changed.
 */
public interface UserDataCall {
    void succeed();
}
