package coil.base;

public final class R {
  private R() {
  }
  public static final class id {
    public static int coil_view_id=2131362582;
    private id() {
    }
  }
}
