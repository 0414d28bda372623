/*
 * Fills the static elective-professional description page with localized texts and turns a submit
 * tap into an OpenQuestionnaireEvent for the elective-professional questionnaire. The constructor
 * binds every view first. It then sets the titles and button label in initUI, attaches the click
 * listener, and sets the description and notes in updateUI. Each later step uses views bound
 * before it. Only pageDesc, notes and the privacy-policy title are parsed as HTML, and only the
 * privacy-policy title gets link handling.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.elective.professional;

import android.content.Context;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenQuestionnaireEvent;
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionnaireTypeEnum;
import com.ralmetro.android.R;

public class ElectiveProfessionalDescViewHolder extends SimpleViewHolder {

    private final TextView pageDesc;
    private final TextView notes;
    private final TextView pageTitle;
    private final TextView benefitsTitle;
    private final TextView reviewTitle;
    private final TextView supportTitle;
    private final TextView videoLecturesTitle;
    private final TextView businessReportTitle;
    private final TextView privacyPolicyTitle;
    private final Button   submitButton;

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    public ElectiveProfessionalDescViewHolder(Context context, View rootView, UIEventListener uiEventListener) {
        super(context, rootView, uiEventListener);
        pageDesc = (TextView) rootView.findViewById(R.id.U8);
        notes = (TextView) rootView.findViewById(R.id.T8);
        pageTitle = (TextView) rootView.findViewById(R.id.V8);
        benefitsTitle = (TextView) rootView.findViewById(R.id.P8);
        reviewTitle = (TextView) rootView.findViewById(R.id.d9);
        supportTitle = (TextView) rootView.findViewById(R.id.a9);
        videoLecturesTitle = (TextView) rootView.findViewById(R.id.g9);
        businessReportTitle = (TextView) rootView.findViewById(R.id.S8);
        privacyPolicyTitle = (TextView) rootView.findViewById(R.id.W8);
        submitButton = (Button) rootView.findViewById(R.id.X8);

        initUI();
        initListeners();
        // updateUI is called here because the holder has no data object to wait for; as an
        // override it may run again, and it only resets the same two texts.
        updateUI();
    }

    private void initListeners() {
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Inside the anonymous class, this is the OnClickListener, so the listener, not
                // the holder, is the event source.
                onEvent(new OpenQuestionnaireEvent(this, QuestionnaireTypeEnum.ELECTIVE_PROFESSIONAL, true));
            }
        });
    }

    private void initUI() {
        // Each text reads the localization manager through getApp() again rather than from a
        // cached field.
        pageTitle.setText(getApp().getLocalizationManager().getText(R.string.wv));
        benefitsTitle.setText(getApp().getLocalizationManager().getText(R.string.sv));
        reviewTitle.setText(getApp().getLocalizationManager().getText(R.string.Av));
        supportTitle.setText(getApp().getLocalizationManager().getText(R.string.yv));
        videoLecturesTitle.setText(getApp().getLocalizationManager().getText(R.string.Bv));
        businessReportTitle.setText(getApp().getLocalizationManager().getText(R.string.tv));

        // This title is the only one parsed as HTML and given LinkMovementMethod, so its links can
        // be tapped; the other titles are set as plain strings.
        privacyPolicyTitle.setText(Utils.fromHtml(getApp().getLocalizationManager().getText(R.string.xv)));
        privacyPolicyTitle.setMovementMethod(LinkMovementMethod.getInstance());
        submitButton.setText(getApp().getLocalizationManager().getText(R.string.d3));
    }

    /**
     * A protected hook used only by updateUI, so a subclass can change how the description and
     * notes are formatted.
     */
    protected Spanned getFormattedText(String text) {
        return Utils.fromHtml(text);
    }

    @Override
    protected void updateUI() {
        pageDesc.setText(getFormattedText(getApp().getLocalizationManager().getText(R.string.vv)));
        notes.setText(getFormattedText(getApp().getLocalizationManager().getText(R.string.uv)));
    }
}
