package nts;

public class SettingEntry implements Cloneable {

    public TextPair pair = null;

    public SettingEntry() {
        pair = new TextPair();
    }

    public SettingEntry(String keyName, String labelName, int transparency, int elevation) {
        pair = new TextPair(keyName, labelName, transparency, elevation);
    }

    public SettingEntry(TextPair pair) {
        this.pair = pair;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return new SettingEntry((TextPair)pair.clone());
    }
}
