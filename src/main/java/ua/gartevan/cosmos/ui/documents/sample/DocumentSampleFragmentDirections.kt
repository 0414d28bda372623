/*
 * Declares no navigation actions; the private constructor prevents instances.
 */
package ua.gartevan.cosmos.ui.documents.sample

class DocumentSampleFragmentDirections private constructor() {
    companion object {
    }
}
