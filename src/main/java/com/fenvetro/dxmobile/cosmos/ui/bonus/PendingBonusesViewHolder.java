/*
 * Drives a bonuses page with active, next and completed sections, plus a separate screen for an
 * account with no bonuses. An update is accepted whenever it is a BonusesProgressResponse, and
 * setDataFromObject reads only whether its bonus list is empty. Each section's visibility is then
 * chosen from the current row count of that section's own list adapter, so those adapters must
 * already hold their data when the update arrives. The constructor looks up every view once, wires
 * the question icon to a help message and fills three support texts with the same localized link
 * text.
 */
package com.fenvetro.dxmobile.cosmos.ui.bonus;

import android.content.Context;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.api.response.BonusesProgressResponse;
import com.ralmetro.android.R;

public class PendingBonusesViewHolder extends GenericViewHolder<BonusesProgressResponse> {
	//no bonuses
	private final View emptyContainer;
	private final TextView emptyContainerSupport;

	//bonuses in account
	private final View bonusesContainer;

	//active bonuses
	private final PendingBonusesListView activeBonusesContainer;
	private final View activeBonusesEmpty;
	private final TextView activeBonusesSupport;
	private final ImageView activeBonusesQuestion;

	//next bonuses
	private final View nextBonusesContainer;
	/**
	 * Looked up by the same view id that PendingBonusesNextLVHolder uses for its list.
	 */
	private final PendingBonusesListView nextBonusesListView;
	private final View nextBonusesEmpty;
	private final TextView nextBonusesSupport;

	//completed bonuses
	private final PendingBonusesListView completedBonusesContainer;
	private final View completedBonusesEmpty;

	public PendingBonusesViewHolder(Context context, View convertView, UIEventListener uiEventListener) {
		super(context, convertView, uiEventListener);

		emptyContainer = convertView.findViewById(R.id.bo);
		emptyContainerSupport = (TextView) convertView.findViewById(R.id.co);

		bonusesContainer = convertView.findViewById(R.id.yo);

		activeBonusesQuestion = (ImageView) convertView.findViewById(R.id.uo);
		activeBonusesEmpty = convertView.findViewById(R.id.to);
		activeBonusesSupport = (TextView) convertView.findViewById(R.id.vo);
		activeBonusesContainer = (PendingBonusesListView) convertView.findViewById(R.id.so);

		nextBonusesContainer = convertView.findViewById(R.id.zo);
		nextBonusesEmpty = convertView.findViewById(R.id.Ao);
		nextBonusesSupport = (TextView) convertView.findViewById(R.id.Co);
		nextBonusesListView = (PendingBonusesListView) convertView.findViewById(R.id.Bo);

		completedBonusesEmpty = convertView.findViewById(R.id.xo);
		completedBonusesContainer = (PendingBonusesListView) convertView.findViewById(R.id.wo);

		// Listener and link text are set once here; later updates only toggle visibility.
		initListeners();
		initSupportLink();
	}

	@Override
	protected CosmosApplication getApp() {
		return (CosmosApplication) super.getApp();
	}

	@Override
	protected BonusesProgressResponse getObjectFromUpdate(Object object) {
		// Unlike the next-bonuses holder, an empty bonus list is still accepted here so that the
		// empty screen can be shown.
		if (object instanceof BonusesProgressResponse) {
			return (BonusesProgressResponse) object;
		} else {
			return null;
		}
	}

	@Override
	public void setDataFromObject(BonusesProgressResponse bonusesProgressResponse) {
		// Only the emptiness of the response is used; the bonus entries themselves are not read
		// here.
		boolean bonusesEmpty = bonusesProgressResponse.getBonuses().size() == 0;

		updateBonusesPage(bonusesEmpty);
	}

	private void initListeners() {
		activeBonusesQuestion.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String message = getContext().getString(R.string.U6);
				getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).showMessage(message);
			}
		});
	}

	private void initSupportLink() {
		// The localized string is parsed as HTML once and the same Spanned is given to all three
		// TextViews.
		Spanned textForm = Utils.fromHtml(getApp().getLocalizationManager().getBonusAccountContactSupport());

		emptyContainerSupport.setText(textForm);
		activeBonusesSupport.setText(textForm);
		nextBonusesSupport.setText(textForm);

		// LinkMovementMethod makes link spans in the text respond to taps; without it the links
		// show but do nothing.
		emptyContainerSupport.setMovementMethod(LinkMovementMethod.getInstance());
		activeBonusesSupport.setMovementMethod(LinkMovementMethod.getInstance());
		nextBonusesSupport.setMovementMethod(LinkMovementMethod.getInstance());
	}

	private void updateBonusesPage(boolean bonusesEmpty) {
		// Exactly one of the empty screen and the bonuses container is visible after this pair of
		// calls.
		UIUtils.setVisible(emptyContainer, bonusesEmpty);
		UIUtils.setVisible(bonusesContainer, !bonusesEmpty);

		// Sections are only recomputed when there are bonuses; when empty, section views keep
		// their last visibility inside the hidden container.
		if (!bonusesEmpty) {
			int activeBonusesCount = activeBonusesContainer.getAdapter().getCount();
			boolean activeBonusesEmpty = activeBonusesCount == 0;
			UIUtils.setVisible(this.activeBonusesEmpty, activeBonusesEmpty);
			UIUtils.setVisible(activeBonusesContainer, !activeBonusesEmpty);

			// Unlike the active and completed sections, an empty next section hides its whole
			// container as well as toggling the empty view and list inside it: a count of 0 hides
			// the container and the list.
			boolean nextBonusesEmpty = nextBonusesListView.getAdapter().getCount() == 0;
			UIUtils.setVisible(nextBonusesContainer, !nextBonusesEmpty);
			UIUtils.setVisible(this.nextBonusesEmpty, nextBonusesEmpty);
			UIUtils.setVisible(nextBonusesListView, !nextBonusesEmpty);

			boolean completedBonusesEmpty = completedBonusesContainer.getAdapter().getCount() == 0;
			UIUtils.setVisible(this.completedBonusesEmpty, completedBonusesEmpty);
			UIUtils.setVisible(completedBonusesContainer, !completedBonusesEmpty);
		}
	}
}
