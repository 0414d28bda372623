package com.alrovan.ipworks3ds.sdk.customization;

import android.os.Parcel;
import android.os.Parcelable;

import com.alrovan.ipworks3ds.sdk.exception.InvalidInputException;

import java.util.HashMap;
import java.util.Map;

/**
 * The LabelCustomization class customizes labels in the UI.
 * This class allows for significant customization of label fields in the UI
 * including background color, text color, text font, text font size, and label padding sizes.
 */
public final class LabelCustomization extends Customization {
    /**
     * The heading and input label settings each hold a single value. The maps below hold settings
     * per UiCustomization.LabelType. String fields stay null and int fields stay -1 until a setter
     * assigns them.
     */
    public String headingTextColor;
    public String headingTextFontName;
    /**
     * -1 marks a size or alignment as not set. It is written to the parcel unchanged, so an unset
     * value stays unset after a round trip.
     */
    public int headingTextFontSize = -1;
    public int headingTextAlignment = -1;
    public int inputLabelTextFontSize = -1;
    public String inputLabelTextColor;
    public String inputLabelTextFontName;
    /**
     * Each map stays null until its first setter call creates it. The getters treat a null map the
     * same as a missing entry and return null.
     */
    public Map<UiCustomization.LabelType, String> backgroundColors = null;
    public Map<UiCustomization.LabelType, String> textColors = null;
    public Map<UiCustomization.LabelType, String> textFontNames = null;
    public Map<UiCustomization.LabelType, Integer> textFontSizes = null;
    public Map<UiCustomization.LabelType, int[]> paddings = null;

    /**
     * Creates a new LabelCustomization instance.
     * LabelCustomization instances allow for significant customization of label fields (such as heading, information and validation text fields) in the UI.
     */
    public LabelCustomization() {
    }

    /**
     * Sets the label padding for the specified label type.
     * @param labelType the label type for which to set padding.
     * @param paddingTop top padding size (in pixels).
     * @param paddingRight right padding size (in pixels).
     * @param paddingBottom bottom padding size (in pixels).
     * @param paddingLeft left padding size (in pixels).
     */
    public void setPadding(UiCustomization.LabelType labelType, int paddingTop, int paddingRight, int paddingBottom, int paddingLeft) {
        // The array order is top, right, bottom, left, which is the layout the int[] overload and
        // getPadding use.
        setPadding(labelType, new int[]{paddingTop, paddingRight, paddingBottom, paddingLeft});
    }


    /**
     * Sets the label padding for the specified label type.
     * @param labelType the label type for which to set padding.
     * @param paddings a 4 element int[] used to specify the padding for the specified label type [paddingTop, paddingRight, paddingBottom, paddingLeft].
     */
    public void setPadding(UiCustomization.LabelType labelType, int[] paddings) {
        if (this.paddings == null) {
            this.paddings = new HashMap<UiCustomization.LabelType, int[]>();
        }

        // The caller's array is stored as given, not copied, so later writes to that array change
        // this padding. Any array length is accepted. A second call for the same label type
        // replaces the earlier entry.
        this.paddings.put(labelType, paddings);
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them, after the superclass part. A
     * change to either side needs the same change to the other. This body repeats readFromParcel.
     */
    public LabelCustomization(Parcel in) {
        super(in);

        headingTextColor = in.readString();
        headingTextFontName = in.readString();
        headingTextFontSize = in.readInt();
        headingTextAlignment = in.readInt();
        inputLabelTextFontSize = in.readInt();
        inputLabelTextColor = in.readString();
        inputLabelTextFontName = in.readString();

        // Each map is encoded as a count followed by that many (key ordinal or -1, value) pairs. A
        // count of 0 stands for both a null map and an empty one, so an empty map is read back as
        // null.
        int backgroundColors_size = in.readInt();
        if (backgroundColors_size > 0) {
            backgroundColors = new HashMap<UiCustomization.LabelType, String>(backgroundColors_size);

            for (int i = 0; i < backgroundColors_size; i++) {
                int myStringOrdEnum = in.readInt();
                // Keys travel as enum ordinals, so reordering or inserting LabelType constants
                // changes which type a written entry maps to. -1 restores a null key. Any other
                // ordinal outside the enum throws ArrayIndexOutOfBoundsException.
                UiCustomization.LabelType myStringKey = myStringOrdEnum == -1 ? null : UiCustomization.LabelType.values()[myStringOrdEnum];

                String myStringValue = in.readString();

                backgroundColors.put(myStringKey, myStringValue);
            }
        } else {
            backgroundColors = null;
        }

        int textColors_size = in.readInt();
        if (textColors_size > 0) {
            textColors = new HashMap<UiCustomization.LabelType, String>(textColors_size);

            for (int i = 0; i < textColors_size; i++) {
                int myStringOrdEnum = in.readInt();
                UiCustomization.LabelType myStringKey = myStringOrdEnum == -1 ? null : UiCustomization.LabelType.values()[myStringOrdEnum];

                String myStringValue = in.readString();

                textColors.put(myStringKey, myStringValue);
            }
        } else {
            textColors = null;
        }

        int textFontNames_size = in.readInt();
        if (textFontNames_size > 0) {
            textFontNames = new HashMap<UiCustomization.LabelType, String>(textFontNames_size);

            for (int i = 0; i < textFontNames_size; i++) {
                int myStringOrdEnum = in.readInt();
                UiCustomization.LabelType myStringKey = myStringOrdEnum == -1 ? null : UiCustomization.LabelType.values()[myStringOrdEnum];

                String myStringValue = in.readString();

                textFontNames.put(myStringKey, myStringValue);
            }
        } else {
            textFontNames = null;
        }

        int textFontSizes_size = in.readInt();
        if (textFontSizes_size > 0) {
            textFontSizes = new HashMap<UiCustomization.LabelType, Integer>(textFontSizes_size);

            for (int i = 0; i < textFontSizes_size; i++) {
                int myStringOrdEnum = in.readInt();
                UiCustomization.LabelType myStringKey = myStringOrdEnum == -1 ? null : UiCustomization.LabelType.values()[myStringOrdEnum];

                // Font sizes use readValue rather than readInt so that a null Integer value
                // survives the round trip.
                Integer myStringValue = (Integer) in.readValue(Integer.class.getClassLoader());

                textFontSizes.put(myStringKey, myStringValue);
            }
        } else {
            textFontSizes = null;
        }

        int paddings_size = in.readInt();
        if (paddings_size > 0) {
            paddings = new HashMap<UiCustomization.LabelType, int[]>(paddings_size);

            for (int i = 0; i < paddings_size; i++) {
                int myStringOrdEnum = in.readInt();
                UiCustomization.LabelType myStringKey = myStringOrdEnum == -1 ? null : UiCustomization.LabelType.values()[myStringOrdEnum];

                // createIntArray yields null where writeIntArray was given null, so a null padding
                // entry is kept.
                int[] myStringValue = in.createIntArray();

                paddings.put(myStringKey, myStringValue);
            }
        } else {
            paddings = null;
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Compares every parcelled field plus the superclass state. Map values compare with their own
     * equals. For paddings that means int[] reference identity, so two arrays holding the same
     * four numbers compare as different.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        LabelCustomization that = (LabelCustomization) o;

        if (headingTextFontSize != that.headingTextFontSize) return false;
        if (headingTextAlignment != that.headingTextAlignment) return false;
        if (inputLabelTextFontSize != that.inputLabelTextFontSize) return false;
        if (headingTextColor != null ? !headingTextColor.equals(that.headingTextColor) : that.headingTextColor != null)
            return false;
        if (headingTextFontName != null ? !headingTextFontName.equals(that.headingTextFontName) : that.headingTextFontName != null)
            return false;
        if (inputLabelTextColor != null ? !inputLabelTextColor.equals(that.inputLabelTextColor) : that.inputLabelTextColor != null)
            return false;
        if (inputLabelTextFontName != null ? !inputLabelTextFontName.equals(that.inputLabelTextFontName) : that.inputLabelTextFontName != null)
            return false;
        if (backgroundColors != null ? !backgroundColors.equals(that.backgroundColors) : that.backgroundColors != null)
            return false;
        if (textColors != null ? !textColors.equals(that.textColors) : that.textColors != null)
            return false;
        if (textFontNames != null ? !textFontNames.equals(that.textFontNames) : that.textFontNames != null)
            return false;
        if (textFontSizes != null ? !textFontSizes.equals(that.textFontSizes) : that.textFontSizes != null)
            return false;
        return paddings != null ? paddings.equals(that.paddings) : that.paddings == null;

    }

    /**
     * Returns the background color of the specified label type.
     * @param labelType the label type for which to retrieve the background color.
     * @return Function returns the background color for the specified label type.
     */
    public String getBackgroundColor(UiCustomization.LabelType labelType) {
        // Returns null both when no map exists yet and when this label type has no entry.
        return backgroundColors == null ? null : backgroundColors.get(labelType);
    }

    /**
     * Returns the text alignment of the heading label.
     * @return Function returns the text alignment of the heading label.
     */
    public int getHeadingTextAlignment() {
        return headingTextAlignment;
    }

    /**
     * Returns the text color of the heading label.
     * @return Function returns the text color of the heading label.
     */
    public String getHeadingTextColor() {
        return headingTextColor;
    }

    /**
     * Returns the text font name of the heading label.
     * @return Function returns the text font name of the heading label.
     */
    public String getHeadingTextFontName() {
        return headingTextFontName;
    }

    /**
     * Returns the text font size of the heading label.
     * @return Function returns the text font size of the heading label.
     */
    public int getHeadingTextFontSize() {
        return headingTextFontSize;
    }

    /**
     * Returns the input label text color of validation fields.
     * @return Function returns the input label text color of validation fields.
     */
    public String getInputLabelTextColor() {
        return inputLabelTextColor;
    }

    /**
     * Returns the input label text font name of validation fields.
     * @return Function returns the input label text font name of validation fields.
     */
    public String getInputLabelTextFontName() {
        return inputLabelTextFontName;
    }

    /**
     * Returns the input label text font size of validation fields.
     * @return Function returns the input label text font size of validation fields.
     */
    public int getInputLabelTextFontSize() {
        return inputLabelTextFontSize;
    }

    /**
     * Returns the label padding for the specified label type.
     * @param labelType the label type for which to retrieve padding.
     * @return Function returns a 4 element int[] used to specify the padding for the specified label type [paddingTop, paddingRight, paddingBottom, paddingLeft].
     */
    public int[] getPadding(UiCustomization.LabelType labelType) {
        return paddings == null ? null : paddings.get(labelType);
    }

    /**
     * Returns the label text color for the specified label type.
     * @param labelType the label type for which to retrieve text color.
     * @return Function returns the text color for the specified label type.
     */
    public String getTextColor(UiCustomization.LabelType labelType) {
        return textColors == null ? null : textColors.get(labelType);
    }

    /**
     * Returns the label text font name for the specified label type.
     * @param labelType the label type for which to retrieve text font name.
     * @return Function returns the text font name for the specified label type.
     */
    public String getTextFontName(UiCustomization.LabelType labelType) {
        return textFontNames == null ? null : textFontNames.get(labelType);
    }


    /**
     * Returns the label text font size for the specified label type.
     * @param labelType the label type for which to retrieve text font size.
     * @return Function returns the text font size for the specified label type.
     */
    public Integer getTextFontSize(UiCustomization.LabelType labelType) {
        // The boxed value is returned, so null means no size is set for this type. The
        // single-label int getters use -1 for the same case.
        return textFontSizes == null ? null : textFontSizes.get(labelType);
    }


    @Override
    public int hashCode() {
        // Mixes the same fields as equals, so equal objects hash equal. Padding arrays contribute
        // their identity hashes.
        int result = super.hashCode();
        result = 31 * result + (headingTextColor != null ? headingTextColor.hashCode() : 0);
        result = 31 * result + (headingTextFontName != null ? headingTextFontName.hashCode() : 0);
        result = 31 * result + headingTextFontSize;
        result = 31 * result + headingTextAlignment;
        result = 31 * result + inputLabelTextFontSize;
        result = 31 * result + (inputLabelTextColor != null ? inputLabelTextColor.hashCode() : 0);
        result = 31 * result + (inputLabelTextFontName != null ? inputLabelTextFontName.hashCode() : 0);
        result = 31 * result + (backgroundColors != null ? backgroundColors.hashCode() : 0);
        result = 31 * result + (textColors != null ? textColors.hashCode() : 0);
        result = 31 * result + (textFontNames != null ? textFontNames.hashCode() : 0);
        result = 31 * result + (textFontSizes != null ? textFontSizes.hashCode() : 0);
        result = 31 * result + (paddings != null ? paddings.hashCode() : 0);
        return result;
    }

    /**
     * Every field is overwritten from the parcel. A map whose count is 0 is reset to null,
     * dropping entries set earlier.
     */
    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);

        headingTextColor = in.readString();
        headingTextFontName = in.readString();
        headingTextFontSize = in.readInt();
        headingTextAlignment = in.readInt();
        inputLabelTextFontSize = in.readInt();
        inputLabelTextColor = in.readString();
        inputLabelTextFontName = in.readString();

        int backgroundColors_size = in.readInt();
        if (backgroundColors_size > 0) {
            backgroundColors = new HashMap<UiCustomization.LabelType, String>(backgroundColors_size);

            for (int i = 0; i < backgroundColors_size; i++) {
                int myStringOrdEnum = in.readInt();
                UiCustomization.LabelType myStringKey = myStringOrdEnum == -1 ? null : UiCustomization.LabelType.values()[myStringOrdEnum];

                String myStringValue = in.readString();

                backgroundColors.put(myStringKey, myStringValue);
            }
        } else {
            backgroundColors = null;
        }

        int textColors_size = in.readInt();
        if (textColors_size > 0) {
            textColors = new HashMap<UiCustomization.LabelType, String>(textColors_size);

            for (int i = 0; i < textColors_size; i++) {
                int myStringOrdEnum = in.readInt();
                UiCustomization.LabelType myStringKey = myStringOrdEnum == -1 ? null : UiCustomization.LabelType.values()[myStringOrdEnum];

                String myStringValue = in.readString();

                textColors.put(myStringKey, myStringValue);
            }
        } else {
            textColors = null;
        }

        int textFontNames_size = in.readInt();
        if (textFontNames_size > 0) {
            textFontNames = new HashMap<UiCustomization.LabelType, String>(textFontNames_size);

            for (int i = 0; i < textFontNames_size; i++) {
                int myStringOrdEnum = in.readInt();
                UiCustomization.LabelType myStringKey = myStringOrdEnum == -1 ? null : UiCustomization.LabelType.values()[myStringOrdEnum];

                String myStringValue = in.readString();

                textFontNames.put(myStringKey, myStringValue);
            }
        } else {
            textFontNames = null;
        }

        int textFontSizes_size = in.readInt();
        if (textFontSizes_size > 0) {
            textFontSizes = new HashMap<UiCustomization.LabelType, Integer>(textFontSizes_size);

            for (int i = 0; i < textFontSizes_size; i++) {
                int myStringOrdEnum = in.readInt();
                UiCustomization.LabelType myStringKey = myStringOrdEnum == -1 ? null : UiCustomization.LabelType.values()[myStringOrdEnum];

                Integer myStringValue = (Integer) in.readValue(Integer.class.getClassLoader());

                textFontSizes.put(myStringKey, myStringValue);
            }
        } else {
            textFontSizes = null;
        }

        int paddings_size = in.readInt();
        if (paddings_size > 0) {
            paddings = new HashMap<UiCustomization.LabelType, int[]>(paddings_size);

            for (int i = 0; i < paddings_size; i++) {
                int myStringOrdEnum = in.readInt();
                UiCustomization.LabelType myStringKey = myStringOrdEnum == -1 ? null : UiCustomization.LabelType.values()[myStringOrdEnum];

                int[] myStringValue = in.createIntArray();

                paddings.put(myStringKey, myStringValue);
            }
        } else {
            paddings = null;
        }
    }

    /**
     * Sets the background color of the specified label type.
     * @param labelType the label type for which to set the background color.
     * @param backgroundColor a six character string representing the RGB hex value of the background color [000000-FFFFFF]
     */
    public void setBackgroundColor(UiCustomization.LabelType labelType, String backgroundColor) {
        // The color format is not checked here, unlike in setHeadingTextColor, so any string
        // including null is stored.
        if (backgroundColors == null) {
            backgroundColors = new HashMap<UiCustomization.LabelType, String>();
        }

        backgroundColors.put(labelType, backgroundColor);
    }

    /**
     * Sets the heading label text alignment.
     * @param alignment the text/gravity alignment [Gravity.LEFT, Gravity.CENTER_HORIZONTAL, Gravity.RIGHT]
     *
     */
    public void setHeadingTextAlignment(int alignment) {
        // Stored without a range check. The default -1 means no alignment has been set.
        this.headingTextAlignment = alignment;
    }

    /**
     * Sets the heading label text color.
     * @param color a six character string representing the RGB hex value of the text color [000000-FFFFFF]
     * @throws InvalidInputException if color is improperly formatted.
     */
    public void setHeadingTextColor(String color) throws InvalidInputException {
        // Validation runs before the assignment, so a rejected color leaves the previous value in
        // place.
        Customization.validateTextColor(color);
        headingTextColor = color;
    }

    /**
     * Sets the heading label text font name.
     * @param fontName the font name of the text.
     * @throws InvalidInputException if font name is improperly formatted.
     */
    public void setHeadingTextFontName(String fontName) throws InvalidInputException {
        validateFontName(fontName);
        headingTextFontName = fontName;
    }

    /**
     * Sets the heading label text font size.
     * @param fontSize the font size (in pixels) of the text.
     * @throws InvalidInputException if font size is improperly formatted.
     */
    public void setHeadingTextFontSize(int fontSize) throws InvalidInputException {
        // If validateFontSize throws, the previous size is kept.
        validateFontSize(fontSize);
        headingTextFontSize = fontSize;
    }

    /**
     * Sets the input label text color of validation fields.
     * @param color a six character string representing the RGB hex value of the text color [000000-FFFFFF]
     * @throws InvalidInputException if color is improperly formatted.
     */
    public void setInputLabelTextColor(String color) throws InvalidInputException {
        Customization.validateTextColor(color);
        inputLabelTextColor = color;
    }

    /**
     * Sets the input label text font name of validation fields.
     * @param fontName the font name of the text.
     * @throws InvalidInputException if font name is improperly formatted.
     */
    public void setInputLabelTextFontName(String fontName) throws InvalidInputException {
        validateFontName(fontName);
        inputLabelTextFontName = fontName;
    }

    /**
     * Sets the input label text font size of validation fields.
     * @param fontSize the font size (in pixels) of the text.
     * @throws InvalidInputException if font size is improperly formatted.
     */
    public void setInputLabelTextFontSize(int fontSize) throws InvalidInputException {
        validateFontSize(fontSize);
        inputLabelTextFontSize = fontSize;
    }

    /**
     * Sets the label text color for the specified label type.
     * @param labelType the label type for which to set the text color.
     * @param textColor a six character string representing the RGB hex value of the text color [000000-FFFFFF]
     */
    public void setTextColor(UiCustomization.LabelType labelType, String textColor) {
        // The color format is not checked here, so any string including null is stored for this
        // label type.
        if (textColors == null) {
            textColors = new HashMap<UiCustomization.LabelType, String>();
        }

        textColors.put(labelType, textColor);
    }

    /**
     * Sets the label text font name for the specified label type.
     * @param labelType the label type for which to set the text font name.
     * @param fontName the font name of the text.
     */
    public void setTextFontName(UiCustomization.LabelType labelType, String fontName) {
        if (textFontNames == null) {
            textFontNames = new HashMap<UiCustomization.LabelType, String>();
        }
        textFontNames.put(labelType, fontName);
    }

    /**
     * Sets the label text font size for the specified label type.
     * @param labelType the label type for which to set the text font size.
     * @param fontSize the font size (in pixels) of the text.
     */
    public void setTextFontSize(UiCustomization.LabelType labelType, Integer fontSize) {
        // A null fontSize is stored as an entry, and getTextFontSize then returns null for this
        // type just as if nothing were set.
        if (textFontSizes == null) {
            textFontSizes = new HashMap<UiCustomization.LabelType, Integer>();
        }
        textFontSizes.put(labelType, fontSize);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes first, matching the read order in the Parcel constructor and
        // readFromParcel.
        super.writeToParcel(dest, flags);

        dest.writeString(headingTextColor);
        dest.writeString(headingTextFontName);
        dest.writeInt(headingTextFontSize);
        dest.writeInt(headingTextAlignment);
        dest.writeInt(inputLabelTextFontSize);
        dest.writeString(inputLabelTextColor);
        dest.writeString(inputLabelTextFontName);

        // A null map is written as count 0 with no entries after it.
        if (backgroundColors == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(backgroundColors.size());

            for (Map.Entry<UiCustomization.LabelType, String> myStringEntry : backgroundColors.entrySet()) {
                // A null key is written as -1, which the read side maps back to null.
                dest.writeInt(myStringEntry.getKey() == null ? -1 : myStringEntry.getKey().ordinal());
                dest.writeString(myStringEntry.getValue());
            }
        }

        if (textColors == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(textColors.size());

            for (Map.Entry<UiCustomization.LabelType, String> myStringEntry : textColors.entrySet()) {
                dest.writeInt(myStringEntry.getKey() == null ? -1 : myStringEntry.getKey().ordinal());
                dest.writeString(myStringEntry.getValue());
            }
        }

        if (textFontNames == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(textFontNames.size());

            for (Map.Entry<UiCustomization.LabelType, String> myStringEntry : textFontNames.entrySet()) {
                dest.writeInt(myStringEntry.getKey() == null ? -1 : myStringEntry.getKey().ordinal());
                dest.writeString(myStringEntry.getValue());
            }
        }

        if (textFontSizes == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(textFontSizes.size());

            for (Map.Entry<UiCustomization.LabelType, Integer> myStringEntry : textFontSizes.entrySet()) {
                dest.writeInt(myStringEntry.getKey() == null ? -1 : myStringEntry.getKey().ordinal());
                // writeValue tags the value with its type, which is what lets readValue return a
                // null Integer.
                dest.writeValue(myStringEntry.getValue());
            }
        }

        if (paddings == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(paddings.size());

            for (Map.Entry<UiCustomization.LabelType, int[]> myStringEntry : paddings.entrySet()) {
                dest.writeInt(myStringEntry.getKey() == null ? -1 : myStringEntry.getKey().ordinal());
                dest.writeIntArray(myStringEntry.getValue());
            }
        }
    }

    /**
     * Provides an implementation of the Creator interface for the LabelCustomization class
     */
    public static final Parcelable.Creator<LabelCustomization> CREATOR = new Parcelable.Creator<LabelCustomization>() {
        // Parcel looks up a public static field named CREATOR to rebuild instances. Both paths go
        // through the Parcel constructor.
        public LabelCustomization createFromParcel(Parcel in) {
            return new LabelCustomization(in);
        }

        public LabelCustomization[] newArray(int size) {
            return new LabelCustomization[size];
        }
    };
}
