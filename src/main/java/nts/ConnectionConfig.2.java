package nts;

public class ConnectionConfig {

  public int count;
  public EcKeyData settings = new EcKeyData();

  // Returns a copy of the settings' fields; only allowed while count is 3.
  public EcKeyData copySettings() {
    if (this.count != 3) {
      throw new ErrorException(null, 0x120, StringDecoder.xorString(
        "", 21523, 0x3A, 0x5E));
    }
    EcKeyData copy = new EcKeyData();
    copy.keyIndex = this.settings.keyIndex;
    copy.cipherParams = this.settings.cipherParams;
    copy.headerBytes = this.settings.headerBytes;
    copy.bodyBytes = this.settings.bodyBytes;
    return copy;
  }
}
