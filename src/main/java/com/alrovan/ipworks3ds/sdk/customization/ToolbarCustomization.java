package com.alrovan.ipworks3ds.sdk.customization;

import android.os.Parcel;
import android.os.Parcelable;

import com.alrovan.ipworks3ds.sdk.exception.InvalidInputException;

/**
 * The ToolbarCustomization class customizes toolbar in the UI.
 * This class allows for significant customization of toolbar including background color, header text, and the text used by the cancel button.
 */
public final class ToolbarCustomization extends Customization {
    /**
     * All three fields are null until set. A null value is parcelled, compared and hashed like any
     * string.
     */
    public String backgroundColor;
    public String headerText;
    public String buttonText;

    /**
     * Creates a new ToolbarCustomization instance.
     * ToolbarCustomization instances allow for significant customization of toolbar in the UI.
     */
    public ToolbarCustomization() {
    }

    /**
     * The read order is superclass, background color, header text, button text, and it must match
     * writeToParcel.
     */
    public ToolbarCustomization(Parcel in) {
        super(in);

        backgroundColor = in.readString();
        headerText = in.readString();
        buttonText = in.readString();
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

        ToolbarCustomization that = (ToolbarCustomization) o;

        // equals and hashCode cover exactly the three parcelled fields plus the superclass state.
        if (backgroundColor != null ? !backgroundColor.equals(that.backgroundColor) : that.backgroundColor != null)
            return false;
        if (headerText != null ? !headerText.equals(that.headerText) : that.headerText != null)
            return false;
        return buttonText != null ? buttonText.equals(that.buttonText) : that.buttonText == null;
    }

    /**
     * Returns the background color of toolbar.
     * @return Function returns the background color of toolbar.
     */
    public String getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Returns the text of the toolbar button.
     * @return Function returns the text of the toolbar button.
     */
    public String getButtonText() {
        return buttonText;
    }

    /**
     * Returns the header text of toolbar.
     * @return Function returns the header text of toolbar.
     */
    public String getHeaderText() {
        return headerText;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (backgroundColor != null ? backgroundColor.hashCode() : 0);
        result = 31 * result + (headerText != null ? headerText.hashCode() : 0);
        result = 31 * result + (buttonText != null ? buttonText.hashCode() : 0);
        return result;
    }

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);

        backgroundColor = in.readString();
        headerText = in.readString();
        buttonText = in.readString();
    }

    /**
     * Sets the background color of toolbar.
     * @param color a six character string representing the RGB hex value of the background color [000000-FFFFFF]
     */
    public void setBackgroundColor(String color) throws InvalidInputException {
        // Stored without a format check, unlike the colors in the other customizations, so null or
        // any string is accepted. Nothing in this body throws the declared exception.
        this.backgroundColor = color;
    }

    /**
     * Sets the text of the toolbar button.
     * @param buttonText the text displayed for the toolbar button (such as "Exit").
     */
    public void setButtonText(String buttonText) throws InvalidInputException {
        // Stored as given, and null clears the button text.
        this.buttonText = buttonText;
    }

    /**
     * Sets the text displayed in the header of toolbar.
     * @param headerText the text displayed in the header of toolbar (such as "Purchase Confirmation").
     */
    public void setHeaderText(String headerText) throws InvalidInputException {
        this.headerText = headerText;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes first, matching the read order in the constructor and
        // readFromParcel.
        super.writeToParcel(dest, flags);

        dest.writeString(backgroundColor);
        dest.writeString(headerText);
        dest.writeString(buttonText);
    }

    /**
     * Provides an implementation of the Creator interface for the ToolbarCustomization class
     */
    public static final Parcelable.Creator<ToolbarCustomization> CREATOR = new Parcelable.Creator<ToolbarCustomization>() {
        public ToolbarCustomization createFromParcel(Parcel in) {
            return new ToolbarCustomization(in);
        }

        public ToolbarCustomization[] newArray(int size) {
            return new ToolbarCustomization[size];
        }
    };
}
