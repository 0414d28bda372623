// Stand-in for FullStory's com.fullstory.FSOnReadyListener.
package com.fullstory;

public interface FSOnReadyListener {
    void onReady(FSSessionData sessionData);
}
