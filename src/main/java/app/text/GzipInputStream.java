package app.text;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPOutputStream;

// Reads the source stream and hands out its gzip-compressed form.
public class GzipInputStream extends InputStream {
   public InputStream input = null;
   public boolean done = false;
   public ByteArrayOutputStream output = new ByteArrayOutputStream();
   public byte[] data = BaseCertProcessor.EMPTY_BYTES;
   public int available = 0;
   public int offset = 0;
   public GZIPOutputStream gzos = null;
   @Override
   public int read() throws IOException {
      if (buffered() == 0) {
         fill();
         if (buffered() == 0) return -1;
      }
      return data[offset++] & 255;
   }
   @Override
   public int read(byte[] buf) throws IOException {
      return read(buf, 0, buf.length);
   }
   @Override
   public int read(byte[] buf, int start, int len) throws IOException {
      int total = 0;
      while (total < len) {
         if (buffered() == 0) fill();
         if (buffered() == 0) break;
         int chunk = Math.min(len - total, buffered());
         System.arraycopy(data, offset, buf, start + total, chunk);
         total += chunk; offset += chunk;
      }
      return total == 0 && len > 0 ? -1 : total;
   }
   public GzipInputStream(byte[] prefill, InputStream src) {
      this.input = src;
      try {
         this.gzos = new GZIPOutputStream(output);
         if (prefill != null && prefill.length > 0) gzos.write(prefill, 0, prefill.length);
      } catch (Exception e) { }
   }
   @Override
   public int available() throws IOException {
      int total = buffered() + input.available();
      return total > 0 ? total : 0;
   }
   @Override
   public void close() throws IOException { input.close(); input = null; }
   public final void fill() throws IOException {
      if (!done) {
         while (buffered() == 0) {
            byte[] raw = new byte[4096];
            int n = input.read(raw, 0, raw.length);
            if (n <= 0) { gzos.finish(); gzos.close(); done = true; data = output.toByteArray(); offset = 0; available = data.length; break; }
            gzos.write(raw, 0, n); gzos.finish();
            if (output.size() > 0) {
               data = output.toByteArray();
               offset = 0; available = data.length;
               output.reset();
               gzos = new GZIPOutputStream(output);
            }
         }
      }
   }
   public final int buffered() { return available - offset; }
}
