package ua.gartevan.dynamicregistration;

public final class R {

    public static final class color {
        public static int primaryColor = 2131101622;
        public static int secondaryColor = 2131101624;
        public static int light_background = 2131103488;
        public static int primary = 2131103489;

        private color() {
        }
    }

    public static final class dimen {
        private dimen() {
        }
    }

    public static final class drawable {
        public static int componentBackground = 2131232887;
        public static int a = 2131234560;

        private drawable() {
        }
    }

    public static final class font {
        private font() {
        }
    }

    public static final class id {
        public static int valueText = 2131366518;
        public static int primaryInputLayout = 2131362112;
        public static int checkbox = 2131362338;
        public static int checkboxContainer = 2131362343;
        public static int checkboxLabel = 2131362345;
        public static int checkboxText = 2131362346;
        public static int container = 2131362495;
        public static int label = 2131362613;
        public static int dateLabel = 2131362651;
        public static int dropdownEditText = 2131362897;
        public static int primaryEditText = 2131362898;
        public static int dropdownInput = 2131362899;
        public static int errorText = 2131362906;
        public static int secondaryEditText = 2131362920;
        public static int guideline = 2131363323;
        public static int hintText = 2131363445;
        public static int secondaryInputLayout = 2131364559;
        public static int radioButton = 2131364778;
        public static int recyclerView = 2131364800;
        public static int radioGroup = 2131364812;
        public static int radioLabel = 2131364814;
        public static int radioText = 2131364817;
        public static int editText = 2131365935;
        public static int inputLayout = 2131365937;
        public static int itemText = 2131365946;
        public static int dropdownInputLayout = 2131365958;
        public static int title = 2131365994;
        public static int A = 2131369728;
        public static int f = 2131369729;
        public static int firstRadioButton = 2131369730;
        public static int imageView = 2131369731;
        public static int l = 2131369732;
        public static int linearLayout = 2131369733;
        public static int other_edit_text = 2131369734;
        public static int placesLabel = 2131369735;
        public static int radio_button = 2131369736;
        public static int scrollView = 2131369737;
        public static int secondRadioButton = 2131369738;
        public static int textView = 2131369739;
        public static int x = 2131369740;

        private id() {
        }
    }

    public static final class layout {
        public static int componentCheckbox = 2131558567;
        public static int componentDate = 2131558568;
        public static int componentDropdown = 2131558569;
        public static int componentEditText = 2131558570;
        public static int componentEditTextArea = 2131558571;
        public static int componentExposedDropdown = 2131558572;
        public static int componentExposedDropdownMenuPopupItem = 2131558573;
        public static int componentLabel = 2131558574;
        public static int componentMultiSelect = 2131558575;
        public static int componentPhone = 2131558576;
        public static int componentSingleDropdown = 2131558578;
        public static int filledComponentCheckbox = 2131558733;
        public static int filledComponentDate = 2131558734;
        public static int filledComponentDropdown = 2131558735;
        public static int filledComponentEditText = 2131558736;
        public static int filledComponentEditTextArea = 2131558737;
        public static int filledComponentExposedDropdown = 2131558738;
        public static int filledComponentLabel = 2131558739;
        public static int filledComponentMultiSelect = 2131558740;
        public static int filledComponentPhone = 2131558741;
        public static int registrationScreen = 2131559192;
        public static int registrationForm = 2131559454;
        public static int dropdownItem = 2131559581;
        public static int dropdownSelectedItem = 2131559582;
        public static int componentCheckBox = 2131562240;
        public static int componentEditTextGooglePlaces = 2131562241;
        public static int componentRadio = 2131562242;
        public static int componentTextLabel = 2131562243;
        public static int item_single_drop_down = 2131562244;
        public static int item_single_drop_down_other = 2131562245;
        public static int linearRegistrationFragment = 2131562246;
        public static int registrationFragment = 2131562247;
        public static int g = 2131558573;
        public static int l = 2131562240;
        public static int r = 2131562243;

        private layout() {
        }
    }

    public static final class string {
        public static int requiredFieldMessage = 2132018775;
        public static int selectValueMessage = 2132019838;
        public static int doneText = 2132021524;
        public static int b = 2132025088;
        public static int country_with_flag = 2132025089;
        public static int country_with_flag_and_phone_code = 2132025090;

        private string() {
        }
    }

    public static final class style {
        private style() {
        }
    }

    private R() {
    }
}
