/*
 * Plain holder pairing an id with its versionSince value, both package-visible.
 */
package com.fenvetro.mobtr.api.io;

/**
 * ID info
 */
class IdInfo {

    int versionSince;
    int id;

    IdInfo(int id, int versionSince) {
        this.versionSince = versionSince;
        this.id = id;
    }
}
