package com.fenvetro.dxmobile.cosmos.ui.custom.spinner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.fenvetro.dxmobile.cosmos.withdrawal.viewholders.SpinnerSelectCallBack;
import com.ralmetro.android.R;

import java.util.List;

/**
 * An autonomous component that encapsulates presenting and management logic
 * for some selection(spinner) UI element
 *
 * @param <T> Type parameter that defines object type for
 * spinner data
 *
 * Init logic:
 * The root view passed to the constructor must contain the spinner,
 * description and question mark views of the component layout.
 *
 * Filling data:
 * Using methods `applyData` you can provide data of your spinner.
 *
 * Resolving content:
 * In order to delegate title localization content to the spinner component
 * you are required to provide the callback {@link ContentResolver}.
 * In this callback you can perform content resolving in your own way.
 */
public class ItemSelector<T> {

	private final Spinner spinner;
	private final TextView descriptionView;
	private final ImageView questionMarkView;
	private final OnItemSelectListener<T> selectListener;

	private SpinnerController<T> spinnerController;
	private boolean defaultSelection;
	private ContentResolver<T> resolver;
	private T currentItem;
	private QuestionMarkClickListener questionMarkClickListener;
	private boolean disableIfEmpty;

	private final Context context;

	/**
	 * The spinner and description views must be in rootView. The question mark view may be absent;
	 * it is null-checked.
	 */
	public ItemSelector(@NonNull OnItemSelectListener<T> selectListener, @NonNull View rootView) {
		this.selectListener = selectListener;
		this.context = rootView.getContext();

		this.spinner = rootView.findViewById(R.id.l5);
		this.descriptionView = rootView.findViewById(R.id.k5);
		this.questionMarkView = rootView.findViewById(R.id.Id);

		initQuestionMarkView();
		initSpinnerController();
	}

	private void initQuestionMarkView() {
		if (questionMarkView != null) {
			questionMarkView.setOnClickListener(v -> {
				if (questionMarkClickListener != null) {
					// currentItem is null until a real item is selected, and again whenever the
					// hint row is selected.
					questionMarkClickListener.onQuestionMarkClick(currentItem, v);
				}
			});
		}
	}

	private void initSpinnerController() {
		this.spinnerController = new SpinnerController<>(context);
		spinnerController.setSpinner(spinner);
		spinnerController.setHintTextId(R.string.ET);
	}

	public void applyData(@NonNull List<T> data) {
		applyData(data, null);
	}

	/**
	 * defaultSelection and disableIfEmpty are only read here, so their setters affect the next
	 * applyData call, not the current spinner.
	 */
	public void applyData(@NonNull List<T> data, T selectedItem) {
		spinnerController.setDefaultSelection(defaultSelection);
		spinnerController.setDisableIfEmpty(disableIfEmpty);
		spinnerController.applyData(data, newSpinnerCallback(), selectedItem);
	}

	private SpinnerSelectCallBack newSpinnerCallback() {
		return new SpinnerSelectCallBack<T>() {
			@Override
			public String getTitle(T item) {
				// A resolver must be set before applyData, because titles are resolved when rows
				// are rendered.
				return context.getString(resolver.resolveTitle(item));
			}

			@Override
			public void onItemSelected(T item) {
				// The listener is told only when the selection changes by equals. Re-selecting the
				// same item is silent. Moving from an item to the hint row (null) counts as a
				// change.
				boolean wasChanged = item != null ? !item.equals(currentItem) : currentItem != null;
				currentItem = item;
				if (wasChanged) {
					selectListener.onItemSelected(currentItem);
				}
			}
		};
	}

	public void setDefaultSelection(boolean defaultSelection) {
		this.defaultSelection = defaultSelection;
	}

	/**
	 * 0 means no text and hides the view. A non-zero id shows it.
	 */
	public void setDescription(@StringRes int textId) {
		if (textId != 0) {
			descriptionView.setText(textId);
			descriptionView.setVisibility(View.VISIBLE);
		} else {
			descriptionView.setVisibility(View.GONE);
		}
	}

	/**
	 * This cannot be turned off again and takes effect on the next applyData.
	 */
	public void setDisabledIfEmpty() {
		disableIfEmpty = true;
	}

	public void setEnabled(boolean enabled) {
		spinnerController.setEnabled(enabled);
	}

	public void setQuestionMarkClickListener(QuestionMarkClickListener listener) {
		this.questionMarkClickListener = listener;
	}

	public void setResolver(ContentResolver<T> resolver) {
		this.resolver = resolver;
	}

	public interface QuestionMarkClickListener<T> {
		void onQuestionMarkClick(T item, View v);
	}
}
