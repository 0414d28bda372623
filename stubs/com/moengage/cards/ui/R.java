// Stand-in for the resource class (R) of the unserved MoEngage cards-ui SDK: each field takes the id of the app resource
// that plays the same part. The short names are the ones IllustrationViewHolder reads; they take the ids of the
// readable names that BasicViewHolder reads for the same views.
package com.moengage.cards.ui;

public final class R {

    private R() {
    }

    public static final class color {
        public static final int a = com.ralmetro.android.R.color.card_background;
        public static final int card_background = com.ralmetro.android.R.color.card_background;

        private color() {
        }
    }

    public static final class drawable {
        public static final int a = com.ralmetro.android.R.drawable.card_placeholder;
        public static final int card_placeholder = com.ralmetro.android.R.drawable.card_placeholder;

        private drawable() {
        }
    }

    public static final class id {
        public static final int b = com.ralmetro.android.R.id.cta_button;
        public static final int card_container = com.ralmetro.android.R.id.card_container;
        public static final int card_header = com.ralmetro.android.R.id.card_header;
        public static final int card_image = com.ralmetro.android.R.id.card_image;
        public static final int card_message = com.ralmetro.android.R.id.card_message;
        public static final int card_time = com.ralmetro.android.R.id.card_time;
        public static final int category_container = com.ralmetro.android.R.id.category_container;
        public static final int cta_button = com.ralmetro.android.R.id.cta_button;
        public static final int d = com.ralmetro.android.R.id.card_header;
        public static final int e = com.ralmetro.android.R.id.card_image;
        public static final int empty_state_layout = com.ralmetro.android.R.id.empty_state_layout;
        public static final int f = com.ralmetro.android.R.id.card_message;
        public static final int j = com.ralmetro.android.R.id.pin_indicator;
        public static final int n = com.ralmetro.android.R.id.card_time;
        public static final int p = com.ralmetro.android.R.id.unclicked_indicator;
        public static final int pin_indicator = com.ralmetro.android.R.id.pin_indicator;
        public static final int tab_layout = com.ralmetro.android.R.id.tab_layout;
        public static final int toolbar = com.ralmetro.android.R.id.toolbar;
        public static final int unclicked_indicator = com.ralmetro.android.R.id.unclicked_indicator;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_card = com.ralmetro.android.R.layout.activity_card;
        public static final int basic_card = com.ralmetro.android.R.layout.basic_card;
        public static final int fragment_card = com.ralmetro.android.R.layout.fragment_card;
        public static final int illustration_card = com.ralmetro.android.R.layout.illustration_card;

        private layout() {
        }
    }

    public static final class string {
        public static final int a = com.ralmetro.android.R.string.delete_card;
        public static final int b = com.ralmetro.android.R.string.delete_card_action_label;
        public static final int delete_card = com.ralmetro.android.R.string.delete_card;
        public static final int delete_card_action_label = com.ralmetro.android.R.string.delete_card_action_label;

        private string() {
        }
    }

    public static final class styleable {
        public static final int[] styleableAttrs = com.ralmetro.android.R.styleable.MoEUnClickedIndicator;
        public static final int styleableIndex = com.ralmetro.android.R.styleable.MoEUnClickedIndicator_unClickedIndicatorColor;

        private styleable() {
        }
    }
}
