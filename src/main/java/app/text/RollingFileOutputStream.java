package app.text;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class RollingFileOutputStream extends OutputStream {

  public OutputStream out = null;

  public long maxSize;

  public long bytesWritten = 0L;

  public String fileName;

  public int fileIndex = 0;

  public boolean overwrite;

  @Override
  public void write(byte[] b)
    throws IOException
  {
    write(b, 0, b.length);
  }

  @Override
  public void write(byte[] b, int off, int len)
    throws IOException
  {
    if (b == null)
      throw new NullPointerException();

    if ((off < 0) || (off > b.length) || (len < 0) || ((off + len) > b.length) || ((off + len) < 0))
      throw new IndexOutOfBoundsException();

    if (len == 0)
      return;

    while (len > 0) {
      int bytesToWrite;

      // Keep track of how many bytes left to write in the current file.  We may
      // need to split the input buffer between separate files.
      if (maxSize > 0) {
        long maxBytesToWrite = maxSize - bytesWritten;

        // maxBytesToWrite is the remaining space left in the current file
        bytesToWrite = (int)Math.min(len, maxBytesToWrite);

      } else {
        bytesToWrite = len;

      }

      // Write bytes to file
      out.write(b, off, bytesToWrite);

      // Adjust the offset and number of bytes to write
      off += bytesToWrite;
      len -= bytesToWrite;

      bytesWritten += bytesToWrite;

      if ((maxSize > 0) && (bytesWritten >= maxSize))
        openFile(fileName);
    }
  }

  @Override
  public void write(int inByte)
    throws ErrorException
  {
    //
    // Check for roll over
    //
    if ((maxSize > 0) && (bytesWritten >= maxSize))
      openFile(fileName);

    //
    // write to stream
    //
    try {
      out.write(inByte);

    } catch (IOException e) {
      throw new ErrorException(null, 3,
        StringDecoder.decode("", 2134, 20, 103) + fileName + "");
    }

    bytesWritten++;
  }

  public RollingFileOutputStream(String fileName, long maxSize, boolean overwrite)
    throws ErrorException
  {
    this.maxSize = maxSize;
    this.fileName = fileName;
    this.overwrite = overwrite;

    openFile(fileName);
  }

  @Override
  public void close()
    throws IOException
  {
    out.close();
  }

  @Override
  public void flush()
    throws IOException
  {
    out.flush();
  }

  public final void openFile(String fileName)
    throws ErrorException
  {
    //
    // close any open file
    //
    try {
      if (out != null)
        out.close();

    } catch (IOException e) {
      throw new ErrorException(null, 304,
        StringDecoder.decode("", 2049, 20, 80) + fileName + "");
    }

    bytesWritten = 0;

    //
    // Check for filename template
    //
    if ((maxSize > 0) &&
        (fileName.indexOf("") > 0)) {

      // get the number of '?'s that define the minimum length
      int start = fileName.indexOf("");
      int tokenCount = 0;
      for (int cursor = start;
           ((cursor < fileName.length()) &&
             (fileName.charAt(cursor) == '?')); cursor++)
        tokenCount++;

      // string representation of the counter
      String sCounter = "" + fileIndex;
      // pad the left side to the length of the token
      while (tokenCount > sCounter.length())
        sCounter = "" + sCounter;

      // replace the token with the counter at the appropriate length
      fileName = fileName.substring(0, start) +
                 sCounter +
                 fileName.substring(start + tokenCount);

      fileIndex++;
    }

    boolean fileExists = new File(fileName).exists();
    if (!overwrite && fileExists)
      throw new ErrorException(null, 8,
        StringDecoder.decode("", 2069, 6, 112) + fileName
        + StringDecoder.decode("", 2075, 39, 93));

    //
    // open new file
    //
    try {
      out = new BufferedOutputStream(new FileOutputStream(fileName));

    } catch (IOException e) {
      throw new ErrorException(null, 3,
        StringDecoder.decode("", 2114, 20, 96) + fileName + "");
    }
  }
}
