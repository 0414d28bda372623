package nts;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AesContext extends BaseCertProcessor {

    public StateHolder hashBuffer = new StateHolder();
    public StateHolder stageBuffer = new StateHolder();
    public String kek = "";
    public StateHolder finalBuffer = new StateHolder();
    public StateHolder inputBuffer2 = new StateHolder();
    public StateHolder outputBuffer = new StateHolder();
    public ChunkBuffer inputFile = new ChunkBuffer();
    public ChunkBuffer outputFile = new ChunkBuffer();
    public ChunkBuffer tempFile = new ChunkBuffer();
    public InputStream inputStream = null;
    public OutputStream outputStream = null;
    public StateHolder hashBuffer2 = new StateHolder();
    public StateHolder stageBuffer2 = new StateHolder();
    public int state = 0;
    public ChunkBuffer inputName = new ChunkBuffer();
    public ChunkBuffer outputName = new ChunkBuffer();
    public ChunkBuffer extension = new ChunkBuffer();
    public ChunkBuffer comment = new ChunkBuffer();
    public StateHolder eafBuffer = new StateHolder();
    public Provider provider = null;
    public boolean busy = false;
    public boolean stopped = false;
    public ChunkBuffer prefix = new ChunkBuffer();
    public ChunkBuffer suffix = new ChunkBuffer();
    public int mode;
    public boolean armored;
    public boolean compressed;
    public boolean signed;
    public boolean verified;
    public boolean overwrite;
    public boolean quiet;
    public int algorithm;
    public int hashType;
    public int level;
    public int format;
    public int version;
    public long totalSize;
    public Settings settings;
    public int count;
    public long processed;
    public long startTime;
    public int blockSize;
    public int firstKey;
    public int keySize;
    public long lastUpdate;
    public int iterations;
    public int errorCode;
    public int progress;
    public int lineWidth;
    public int flags;

    // Streams through the open input/output when a stream or file name is set;
    // otherwise works on the in-memory buffers in chunks of 256 KiB.
    public final void process(boolean encrypt) {
        if (this.inputStream != null || this.inputFile.value.length() > 0 || this.inputBuffer2.data.size <= 0 || this.outputStream != null || this.outputFile.value.length() > 0) {
            byte[] data = new byte[262144];
            int length;
            openStreams();
            try {
                do {
                    length = this.inputStream.read(data);
                    if (length > 0) {
                        if (hasMode()) {
                            if (encrypt) {
                                byte[] plain = process(encrypt, data, 0, length, false);
                                byte[] ciphertext = Codec.encode(this.firstKey, plain, 0, plain.length);
                                this.outputStream.write(ciphertext, 0, ciphertext.length);
                            } else {
                                byte[] ciphertext = Codec.decode(this.firstKey, data, 0, length);
                                byte[] plain = process(encrypt, ciphertext, 0, ciphertext.length, false);
                                this.outputStream.write(plain);
                            }
                        } else {
                            this.outputStream.write(process(encrypt, data, 0, length, false));
                        }
                    }
                    updateProgress(length);
                } while (length > 0);
                if (!encrypt && this.count != 3 && this.mode != 6) {
                    throw new ErrorException(null, 112, Codec.decodeString("", 1779, 22, 64));
                }
                byte[] trailing = process(encrypt, BaseCertProcessor.EMPTY_BYTES, 0, 0, true);
                if (hasMode() && encrypt) {
                    byte[] encrypted = Codec.encode(this.firstKey, trailing, 0, trailing.length);
                    this.outputStream.write(encrypted, 0, encrypted.length);
                } else {
                    this.outputStream.write(trailing, 0, trailing.length);
                }
            } catch (IOException e) {
                throw new ErrorException(null, 104, Codec.decodeString("", 1801, 31, 87) + ErrorException.messageOf(e));
            } finally {
                closeStreams();
            }
            return;
        }
        this.outputBuffer.reset();
        byte[] buffer = this.inputBuffer2.data.toByteArray();
        int offset = 0;
        int chunk;
        do {
            chunk = buffer.length - offset > 262144 ? 262144 : buffer.length - offset;
            if (chunk > 0) {
                if (hasMode()) {
                    if (encrypt) {
                        byte[] plain = process(encrypt, buffer, offset, chunk, false);
                        byte[] ciphertext = Codec.encode(this.firstKey, plain, 0, plain.length);
                        if (ciphertext.length > 0) {
                            this.outputBuffer.data.write(ciphertext, 0, ciphertext.length);
                        }
                    } else {
                        byte[] ciphertext = Codec.decode(this.firstKey, buffer, offset, chunk);
                        byte[] plain = process(encrypt, ciphertext, 0, ciphertext.length, false);
                        this.outputBuffer.appendBytes(plain);
                    }
                } else {
                    this.outputBuffer.appendBytes(process(encrypt, buffer, offset, chunk, false));
                }
                offset += chunk;
            }
            updateProgress(chunk);
        } while (chunk > 0);
        if (!encrypt && this.count != 3 && this.mode != 6) {
            throw new ErrorException(null, 112, Codec.decodeString("", 1757, 22, 18));
        }
        if (hasMode() && encrypt) {
            byte[] trailing = process(encrypt, BaseCertProcessor.EMPTY_BYTES, 0, 0, true);
            this.outputBuffer.appendBytes(Codec.encode(this.firstKey, trailing, 0, trailing.length));
            return;
        }
        this.outputBuffer.appendBytes(process(encrypt, BaseCertProcessor.EMPTY_BYTES, 0, 0, true));
    }

}
