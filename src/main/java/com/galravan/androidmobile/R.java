package com.galravan.androidmobile;

public final class R {
  private R() {}

  public static final class bool {
    private bool() {}
  }

  public static final class color {
    private color() {}
  }

  public static final class drawable {
    private drawable() {}
  }

  public static final class id {
    private id() {}
  }

  public static final class integer {
    private integer() {}
  }

  public static final class layout {
    private layout() {}
  }

  public static final class mipmap {
    private mipmap() {}
  }

  public static final class raw {
    private raw() {}
  }

  public static final class string {
    private string() {}

    public static int stringId7f140420 = 2132018208;

    public static int stringId7f140421 = 2132018209;

    public static int stringId7f140427 = 2132018215;

    public static int stringId7f140426 = 2132018214;

    public static int stringId7f140424 = 2132018212;

    public static int stringId7f1408ef = 2132019439;

    public static int stringId7f1408f2 = 2132019442;

    public static int stringId7f1408f5 = 2132019445;

    public static int stringId7f140902 = 2132019458;

    public static int stringId7f140a37 = 2132019767;

    public static int stringId7f140a38 = 2132019768;

    public static int stringId7f140a3b = 2132019771;

    public static int stringId7f140a3d = 2132019773;

    public static int stringId7f140a3e = 2132019774;

    public static int stringId7f140be8 = 2132020200;

    public static int stringId7f140be9 = 2132020201;

    public static int stringId7f140be5 = 2132020197;

    public static int stringId7f140be6 = 2132020198;

    public static int commodities_amount_11_25 = stringId7f140420;

    public static int commodities_amount_1_10 = stringId7f140421;

    public static int commodities_amount_26_40 = stringId7f140424;

    public static int commodities_amount_more_than_40 = stringId7f140426;

    public static int commodities_amount_none = stringId7f140427;

    public static int education_field_accounting_banking_business = stringId7f1408ef;

    public static int education_field_arts_fashion_languages = stringId7f1408f2;

    public static int education_field_computer_science_it_engineering = stringId7f1408f5;

    public static int education_field_medicine_science = stringId7f140902;

    public static int forex_amount_11_25 = stringId7f140a37;

    public static int forex_amount_1_10 = stringId7f140a38;

    public static int forex_amount_26_40 = stringId7f140a3b;

    public static int forex_amount_more_than_40 = stringId7f140a3d;

    public static int forex_amount_none = stringId7f140a3e;

    public static int education_level_none = stringId7f140be5;

    public static int education_level_primary = stringId7f140be6;

    public static int education_level_secondary = stringId7f140be8;

    public static int education_level_university_college = stringId7f140be9;
  }

  public static final class xml {
    private xml() {}
  }
}
