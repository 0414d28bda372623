// Stand-in for FullStory's com.fullstory.FSStatusListener.
package com.fullstory;

public interface FSStatusListener {
    void onSession(FSSessionData sessionData);

    void onSessionDisabled(FSReason reason);

    void onFSDisabled(FSReason reason);

    void onFSError(FSReason reason);
}
