package com.alrovan.ipworks3ds.sdk.customization;

import android.os.Parcel;
import android.os.Parcelable;

import com.alrovan.ipworks3ds.sdk.exception.InvalidInputException;

/**
 * The TextBoxCustomization class customizes text box in the UI.
 * This class allows for significant customization of text boxes in the UI
 * including border color, border width, and corner radius.
 */
public final class TextBoxCustomization extends Customization {
    public String borderColor;
    /**
     * -1 marks the width and the radius as not set. The value is parcelled unchanged.
     */
    public int borderWidth = -1;
    public int cornerRadius = -1;

    /**
     * Creates a new TextBoxCustomization instance.
     * TextBoxCustomization instances allow for significant customization of text boxes in the UI.
     */
    public TextBoxCustomization() {
    }

    /**
     * The read order is superclass, color, width, radius, and it must match writeToParcel.
     */
    public TextBoxCustomization(Parcel in) {
        super(in);

        borderColor = in.readString();
        borderWidth = in.readInt();
        cornerRadius = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        TextBoxCustomization that = (TextBoxCustomization) o;

        // Compares the same three fields that are parcelled and hashed, plus the superclass state.
        if (borderWidth != that.borderWidth) return false;
        if (cornerRadius != that.cornerRadius) return false;
        return borderColor != null ? borderColor.equals(that.borderColor) : that.borderColor == null;

    }

    /**
     * Returns the border color of text box.
     * @return Function returns the border color of text box.
     */
    public String getBorderColor() {
        return borderColor;
    }

    /**
     * Returns the border width of text box.
     * @return Function returns the border width of text box.
     */
    public int getBorderWidth() {
        return borderWidth;
    }

    /**
     * Returns the corner radius of text box.
     * @return Function returns the corner radius of text box.
     */
    public int getCornerRadius() {
        return cornerRadius;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (borderColor != null ? borderColor.hashCode() : 0);
        result = 31 * result + borderWidth;
        result = 31 * result + cornerRadius;
        return result;
    }

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);

        borderColor = in.readString();
        borderWidth = in.readInt();
        cornerRadius = in.readInt();
    }

    /**
     * Sets the border color of text box.
     * @param color a six character string representing the RGB hex value of the border color [000000-FFFFFF]
     * @throws InvalidInputException if color is improperly formatted.
     */
    public void setBorderColor(String color) throws InvalidInputException {
        // Validation runs before the assignment, so a rejected color keeps the previous one.
        Customization.validateTextColor(color);
        borderColor = color;
    }

    /**
     * Sets the border width of text box.
     * @param borderWidth the border width (in pixels) of text box.
     * @throws InvalidInputException if border width is improperly formatted.
     */
    public void setBorderWidth(int borderWidth) throws InvalidInputException {
        // The width is checked with the font-size rule from Customization. If that check throws,
        // the old width stays.
        validateFontSize(borderWidth);
        this.borderWidth = borderWidth;
    }

    /**
     * Sets the corner radius of text box.
     * @param cornerRadius the corner radius (in pixels) of text box.
     * @throws InvalidInputException if corner radius is improperly formatted.
     */
    public void setCornerRadius(int cornerRadius) throws InvalidInputException {
        // The radius is checked with the same font-size rule. A rejected value leaves the old
        // radius in place.
        validateFontSize(cornerRadius);
        this.cornerRadius = cornerRadius;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes first so the read side lines up field for field.
        super.writeToParcel(dest, flags);

        dest.writeString(borderColor);
        dest.writeInt(borderWidth);
        dest.writeInt(cornerRadius);
    }

    /**
     * Provides an implementation of the Creator interface for the TextBoxCustomization class
     */
    public static final Parcelable.Creator<TextBoxCustomization> CREATOR = new Parcelable.Creator<TextBoxCustomization>() {
        public TextBoxCustomization createFromParcel(Parcel in) {
            return new TextBoxCustomization(in);
        }

        public TextBoxCustomization[] newArray(int size) {
            return new TextBoxCustomization[size];
        }
    };
}
