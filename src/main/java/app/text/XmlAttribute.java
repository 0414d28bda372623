package app.text;

public class XmlAttribute extends BaseReader {
   public String localName;
   public String namespaceUri;
   public String prefix;
   public String value;

   public XmlAttribute(String localName, String namespaceUri, String prefix, String value) {
      this.localName = localName;
      this.namespaceUri = namespaceUri;
      this.prefix = prefix;
      this.value = value;
   }

   public XmlAttribute() {
      this.localName = "";
      this.namespaceUri = "";
      this.prefix = "";
      this.value = "";
   }

   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   @Override
   public boolean equals(Object other) {
      if(other instanceof String) {
         String name = (String)other;
         return name.indexOf(":") > 0?name.equals(this.prefix + ":" + this.localName):name.equals(this.localName);
      } else {
         if(other instanceof XmlAttribute) {
            XmlAttribute attribute = (XmlAttribute)other;
            return this.namespaceUri.equals(attribute.namespaceUri) && this.localName.equals(attribute.localName);
         }

         return super.equals(other);
      }
   }

   @Override
   public int hashCode() {
      return super.hashCode();
   }

   @Override
   public String toString() {
      StringBuffer buffer = new StringBuffer();
      if(this.prefix.length() > 0) {
         buffer.append(this.prefix + ":");
      }

      // Quote with apostrophes when the value contains a double quote
      byte quote = 34;
      if(this.value.indexOf("\"") >= 0) {
         quote = 39;
      }

      return buffer.append(this.localName + "=" + (char)quote + this.value + (char)quote).toString();
   }
}
