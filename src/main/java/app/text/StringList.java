package app.text;

import java.util.Vector;

public class StringList {
  public Vector elements;

  public StringList() {
    elements = new Vector();
  }

  public void clear() {
    elements.setSize(0);
  }

  public String getString(int i) {
    if (i < 0 || i >= elements.size()) {
      return "";
    }

    if (elements.elementAt(i) == null) {
      return "";
    }

    return elements.elementAt(i).toString();
  }

  public int getInt(int i) {
    try {
      return Integer.parseInt(getString(i));
    } catch (Exception e) {
    }

    return 0;
  }

  public int add(String s) {
    elements.addElement(s);

    return 0;
  }

  public int set(int i, String s) {
    elements.setElementAt(s, i);

    return 0;
  }

  public int size() {
    return elements.size();
  }

  public String toString() {
    StringBuilder sb = new StringBuilder();

    sb.append("[");

    if (elements.size() > 0) {
      sb.append(elements.elementAt(0).toString());

      for (int i = 1; i < elements.size(); i++) {
        sb.append(",");
        sb.append(elements.elementAt(i).toString());
      }
    }

    sb.append("]");

    return sb.toString();
  }

  public int resize(int n) {
    elements.setSize(n);

    return 0;
  }

  public int lengthAt(int i) {
    return getString(i).length();
  }

}
