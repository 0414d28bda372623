/*
 * Stands in for the entry buffer before any entry is started or after a failure or close: every
 * write throws with the stored message, and writeTo emits nothing.
 */
package com.fenvetro.mobtr.api;

/**
 * This buffer shouldn't contain any data.
 */
class PlaceholderBundleBufferOutputStream extends BundleBufferOutputStream {
    private final String writeError;

    public void write(int b) {
        throw new IllegalStateException(writeError);
    }

    public void write(byte b[], int off, int len) {
        throw new IllegalStateException(writeError);
    }

    PlaceholderBundleBufferOutputStream(String errorMessage) {
        this.writeError = errorMessage;
    }

    /**
     * Returns a fresh real buffer, which is how startEntry swaps this placeholder out.
     */
    public BundleBufferOutputStream prepare() {
        return new BundleBufferOutputStream();
    }

    public void writeTo(CompactOutputStream out) {}
}
