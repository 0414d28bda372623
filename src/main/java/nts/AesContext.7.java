package nts;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class AesContext extends BaseCertProcessor {

  public StateHolder inputBuffer = new StateHolder();
  public String encoding = "";
  public int count;
  public int algorithm2;
  public StateHolder scratchBuffer = new StateHolder();
  public StateHolder inputBuffer2 = new StateHolder();
  public ChunkBuffer inputFile = new ChunkBuffer();
  public ChunkBuffer outputFile = new ChunkBuffer();
  public InputStream inputStream = null;
  public OutputStream outputStream = null;
  public boolean closeInput = false;
  public boolean closeOutput = false;
  public int algorithm;
  public int mode;
  public boolean dirty;
  public boolean inputKeepOpen;
  public long inputCount;
  public long outputCount;
  public CipherEngine cipherEngine;

  public final void openStreams() {
        // prepare for opening streams to files or buffers
        inputCount = 0;
        outputCount = inputCount;

        // refuse to write over an existing output file
        if (outputStream == null && outputFile.buffer.length() > 0 && StringDecoder.fileExists(outputFile.buffer.toString()))
          throw new ErrorException(null, 111, StringDecoder.xorString("", 762, 49, 87));

        // if no input or output stream specified then open a file or a buffer
        closeInput = closeOutput = false;
        if (inputStream == null) {
          closeInput = true;
          if (inputFile.buffer.length() > 0) {
            try {
              inputStream = new FileInputStream(inputFile.buffer.toString());
            } catch (FileNotFoundException e) {
              throw new ErrorException(null, 305, StringDecoder.xorString("", 811, 31, 31) + ErrorException.describe(e));
            }
            try {
              inputCount = StringDecoder.getFileLength(inputFile.buffer.toString());
            } catch (Exception e) {
              inputCount = -1;
            }
          } else {
            inputStream = new ByteArrayInputStream(inputBuffer2.buffer.text());
            try {
              inputCount = inputStream.available();
            } catch (Exception e) {
              inputCount = -1;
            }
          }
        } else {
          closeInput = inputKeepOpen;
          try {
            inputCount = inputStream.available();
          } catch (Exception e) {
            inputCount = -1;
          }
        }
        if (outputStream == null) {
          closeOutput = true;
          if (outputFile.buffer.length() > 0) try {
            outputStream = new FileOutputStream(outputFile.buffer.toString());
          } catch (FileNotFoundException e) {
            throw new ErrorException(null, 306, StringDecoder.xorString("", 842, 31, 30) + ErrorException.describe(e));
          } else
            outputStream = new ByteArrayOutputStream();
        } else
          closeOutput = dirty;
  }

  public final boolean isFinalState() {
        return mode == 6 || mode == 11 || mode == 12;
  }

  public final boolean isComplete2() {
        return algorithm == 6 && mode == 0;
  }

  public final void resetCount() {
        count = 0;
  }

  public boolean isDelimited() {
        return algorithm2 == 2;
  }

  // translates a code in 0..4 to its internal value, -1 for any other
  public final int mapCode2(int value) {
        resetCount();

        switch (value) {
          case 0:
            return 2;
          case 1:
            return 3;
          case 2:
            return 1;
          case 3:
            return 4;
          case 4:
            return 5;
          default:
            return -1;
        }
  }

  public final boolean hasMode() {
        return algorithm2 != 0;
  }

  public final int computeTextCode() {
        return CipherEngine.encodingCode(encoding);
  }
}
