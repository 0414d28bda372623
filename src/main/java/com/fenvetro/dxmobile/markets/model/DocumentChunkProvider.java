/*
 * Supplies a document as string chunks; DocumentUploader treats a null nextChunk as a failed send.
 */
package com.fenvetro.dxmobile.markets.model;

public interface DocumentChunkProvider {

    public String nextChunk();

    public int getChunksAmount();

    public void clear();

}
