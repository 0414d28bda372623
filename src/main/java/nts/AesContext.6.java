package nts;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AesContext extends BaseCertProcessor {

    public StateHolder outputBuffer = new StateHolder();
    public InputStream inputStream = null;
    public OutputStream outputStream = null;
    public boolean closeInput = false;
    public boolean closeOutput = false;

    // Closes the owned streams; bytes written to an in-memory output are kept in outputBuffer first.
    public final void closeStreams() {
        try {
            if (closeInput && inputStream != null) {
                inputStream.close();
                inputStream = null;
            }

            if (closeOutput && outputStream != null) {
                if (outputStream instanceof ByteArrayOutputStream) {
                    byte[] buffer = ((ByteArrayOutputStream) outputStream).toByteArray();
                    outputBuffer.setBytes(buffer);
                }
                outputStream.close();
                outputStream = null;
            }

        } catch (IOException e) {
            throw new ErrorException(null, 304, StringDecoder.xorString("", 873, 19, 5));
        }
    }
}
