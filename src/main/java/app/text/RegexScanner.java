package app.text;

import java.util.regex.Matcher;

public class RegexScanner {
    public Matcher matcher;
    public boolean matched = false;
    public int matchEnd = 0;

    public RegexScanner(String input, Matcher regex) {
        this.matcher = regex;
        reset();
    }

    public void reset() {
        if (this.matcher != null) {
            this.matcher.reset();
        }
        this.matchEnd = 0;
        this.matched = find();
    }

    public boolean find() {
        if (this.matcher != null) {
            boolean result = this.matcher.find();
            if (result) {
                this.matcher.start();
                this.matchEnd = this.matcher.end();
            }
            return result;
        }
        return false;
    }
}
