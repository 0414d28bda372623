package app.text;

public class Settings2 {
  public Settings2() {
    boolean alternateMode = BaseCertProcessor.alternateMode;
  }
}
