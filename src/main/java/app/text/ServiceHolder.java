package app.text;

public class ServiceHolder {
  public ConnectionConfig primaryProvider = null;
  public BagItem secondaryProvider = null;
  public AttributeReader tertiaryProvider = null;
  public ProviderFour quaternaryProvider = null;
  public ByteParser fifthProvider = null;
  public ProviderSix sixthProvider = null;
  public ProviderSeven seventhProvider = null;

  public ServiceHolder() {
    boolean alternateMode = BaseCertProcessor.alternateMode;
  }
}
