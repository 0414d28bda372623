package ua.gartevan.cosmos.ui.documents

import android.util.Base64
import android.util.Base64OutputStream
import com.fenvetro.dxmobile.markets.model.DocumentChunkProvider
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

class DocumentProvider(
    private val input: InputStream,
    totalSize: Long
) : DocumentChunkProvider {

    private val buffer = ByteArrayOutputStream()
    private val base64Stream = Base64OutputStream(buffer, Base64.DEFAULT)

    // Chunks are 256 KiB of raw input each
    private val chunksAmount = (totalSize / 262144).toInt() + 1
    private var chunksRead = 0

    override fun getChunksAmount(): Int = chunksAmount

    override fun nextChunk(): String {
        // Cleared so each returned string holds only this call's encoded output.
        buffer.reset()
        return readNextChunk()
    }

    private fun readNextChunk(): String {
        try {

            val data = ByteArray(262144)
            // A read may return fewer than 262144 bytes. At end of stream, -1 writes nothing and
            // the chunk holds only the bytes the encoder still held.
            val read = input.read(data)
            if (read != -1) base64Stream.write(data, 0, read)
            // The encoder holds back up to two trailing bytes until it is closed.
            if (++chunksRead == chunksAmount) base64Stream.close()
        } catch (e: IOException) {
            // An IOException is only printed, and whatever is already in the buffer is returned.
            e.printStackTrace()
        }
        return buffer.toByteArray().toString(Charsets.US_ASCII)
    }

    override fun clear() {
        base64Stream.close()
        input.close()
    }

    companion object
}
