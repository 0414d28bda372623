/*
 * Holds no fields; constructing it reads BaseCertProcessor.alternateMode into a local.
 */
package app.text;

public class Settings {
  public Settings() {
    boolean alternateMode = BaseCertProcessor.alternateMode;
  }
}
