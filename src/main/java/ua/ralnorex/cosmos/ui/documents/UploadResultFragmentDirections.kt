/*
 * Declares no navigation actions, and its private constructor prevents instances.
 */
package ua.ralnorex.cosmos.ui.documents

class UploadResultFragmentDirections private constructor() {
    companion object
}
