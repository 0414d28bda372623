package app.text;

public class NamedList {
   public String name;
   public int count = 0;
   public String[] items = new String[0];

   public NamedList(String name, String[] items) {
      this.name = name;
      this.count = items.length;
      this.items = items;
   }
}
