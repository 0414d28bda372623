/*
 * Holds a font name, a color and a size. Static checks validate candidate values and throw
 * InvalidInputException. All three values cross a Parcel in a fixed order: name, color, size.
 * Equality and hash cover the same three fields.
 */
package com.alrovan.ipworks3ds.sdk.customization;

import android.os.Parcel;
import android.os.Parcelable;

import com.alrovan.ipworks3ds.sdk.exception.InvalidInputException;

/**
 * Base text styling shared by the button, label, text box and toolbar customizations.
 */
public class Customization implements Parcelable {
    private String textFontName;
    private String textColor;
    /**
     * -1 marks a size that is not set; validateFontSize accepts only zero or more, so -1 never
     * passes it.
     */
    private int textFontSize = -1;

    public Customization() {
    }

    /**
     * Reads in the exact order writeToParcel writes; changing one order without the other mixes up
     * the fields.
     */
    public Customization(Parcel in) {
        textFontName = in.readString();
        textColor = in.readString();
        textFontSize = in.readInt();
    }

    public String getTextColor() {
        return this.textColor;
    }

    public String getTextFontName() {
        return this.textFontName;
    }

    public int getTextFontSize() {
        return this.textFontSize;
    }

    /**
     * Accepts a six character RGB hex value [000000-FFFFFF].
     */
    public static void validateTextColor(String color) throws InvalidInputException {
        // Exactly six hex digits of either case. "1A2b3C" passes; "#1A2B3C", "FFF" and null fail.
        // The exception message is the rejected value.
        if (color == null || !color.matches("[0-9A-Fa-f]{6}")) {
            throw new InvalidInputException(color);
        }
    }

    public static void validateFontName(String fontName) throws InvalidInputException {
        // Null and empty names fail; a blank name such as " " passes.
        if (fontName == null || fontName.length() == 0) {
            throw new InvalidInputException(fontName);
        }
    }

    public static void validateFontSize(int fontSize) throws InvalidInputException {
        if (fontSize < 0) {
            throw new InvalidInputException(String.valueOf(fontSize));
        }
    }

    public void readFromParcel(Parcel in) {
        textFontName = in.readString();
        textColor = in.readString();
        textFontSize = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(textFontName);
        dest.writeString(textColor);
        dest.writeInt(textFontSize);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a ButtonCustomization never equals a plain
        // Customization with the same text fields.
        if (o == null || getClass() != o.getClass()) return false;

        Customization that = (Customization) o;

        if (textFontSize != that.textFontSize) return false;
        if (textFontName != null ? !textFontName.equals(that.textFontName) : that.textFontName != null)
            return false;
        return textColor != null ? textColor.equals(that.textColor) : that.textColor == null;
    }

    @Override
    public int hashCode() {
        int result = textFontName != null ? textFontName.hashCode() : 0;
        result = 31 * result + (textColor != null ? textColor.hashCode() : 0);
        result = 31 * result + textFontSize;
        return result;
    }
}
