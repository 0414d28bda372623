/*
 * Wires enum-backed choices into Android widgets: spinners with a trailing empty row, multi-select
 * dialogs that edit a caller's list in place, selection captions for buttons, and blocking of the
 * text-selection menu. Row titles come from callbacks that return either text or a string resource
 * id, which is resolved through the Context. showMultiselectDialog builds its labels and initial
 * checks with enumToArray and checkedArray, so both arrays stay index-aligned with values.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.localization.LocalizationManager;
import com.fenvetro.dxmarket.client.ui.misc.PopupListAdapter;
import com.fenvetro.mobtr.api.BaseEnum;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MarketsTextFieldUtils {

  /**
   * Preselects the first value and drops the returned Spinner, so values must not be empty.
   */
  public static <T extends BaseEnum> void initSpinnerField(final Context context,
                                                           View view,
                                                           int textFieldId,
                                                           List<T> values,
                                                           SpinnerSelectCallBack<T> callback
                                                           ) {
    initSpinnerField(context, view, textFieldId, values, callback, false);
  }

  /**
   * Resolves nameId through the Context, then forwards to the String-title overload.
   */
  public static <T extends BaseEnum, F> void showMultiselectDialog(Context context, int nameId, final List<T> selected,
                                                                   final List<T> values, Map<T, F> titles,
                                                                   boolean isLastElementExclusive, MultiSelectPopupCallBack<F> callback,
                                                                   Runnable positiveCallback) {

    showMultiselectDialog(context, context.getString(nameId), selected, values, titles, isLastElementExclusive, callback, positiveCallback);
  }

  /**
   * Binds the Spinner under textFieldId to values plus one empty row and returns it. With values
   * [A, B, C], the adapter holds [A, B, C, null] but reports 3 rows, so the dropdown lists three
   * rows while position 3 holds the empty title. With isSelectEmpty false, values.get(0) is read,
   * so values must not be empty.
   */
  public static <T extends BaseEnum> Spinner initSpinnerField(final Context context,
                                                              View view,
                                                              int textFieldId,
                                                              List<T> values,
                                                              SpinnerSelectCallBack<T> callback,
                                                              boolean isSelectEmpty) {
    Spinner spinner = (Spinner) view.findViewById(textFieldId);

    List<T> contentList = new ArrayList<>(values);
    contentList.add(null);

    PopupListAdapter adapter = new PopupListAdapter<T>(context, contentList, true) {

      @Override
      protected String getItemTitle(T item) {
        // A string callback's getTitle takes precedence over getTitleId, and in both branches the
        // null row shows the a50 text.
        if (callback instanceof SpinnerSelectStringCallBack) {
          SpinnerSelectStringCallBack tempCallback = (SpinnerSelectStringCallBack) callback;

          if (item != null) {
            return tempCallback.getTitle(item);
          } else {
            return context.getString(R.string.a50);
          }

        } else {
          return context.getString(item != null ? callback.getTitleId(item) : R.string.a50);
        }
      }

      @Override
      public int getCount() {
        return values.size();
      }
    };

    spinner.setAdapter(adapter);
    // With isSelectEmpty true this passes null, which lands on the empty row at index
    // values.size().
    selectSpinnerItem(spinner, !isSelectEmpty ? values.get(0) : null);

    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        T gender = (T) adapter.getItem(position);
        // The empty row yields null and is skipped, so callback never receives null.
        if (gender != null) callback.onItemSelected(gender);

      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });

    return spinner;
  }

  /**
   * selected is edited on every tap rather than on confirm, so the negative button keeps those
   * edits and only positiveCallback signals confirmation. The Context's application object must be
   * a DXMarketApplication, whose LocalizationManager supplies the button labels.
   */
  public static <T extends BaseEnum, F> void showMultiselectDialog(Context context, final String title, final List<T> selected,
                                                                   final List<T> values, Map<T, F> titles,
                                                                   boolean isLastElementExclusive, MultiSelectPopupCallBack<F> callback,
                                                                   Runnable positiveCallback) {
    AlertDialog.Builder builder = new MaterialAlertDialogBuilder(context);
    final boolean[] isChecked = checkedArray(values, selected);

    LocalizationManager localizationManager = ((DXMarketApplication) context.getApplicationContext())
        .getLocalizationManager();
    builder.setTitle(title).setMultiChoiceItems(enumToArray(context, values, titles, callback), isChecked, (dialog, which, checked) -> {
      if (checked) {
          // The last value excludes all others. With [X, Y, NONE], checking NONE unchecks X and Y,
          // and checking X unchecks NONE; the tapped value is then added.
          if (isLastElementExclusive) {
            if (which == values.size() - 1) {
              for (int i = 0; i <= values.size() - 2; i++) {
                // setItemChecked updates only the visible row, so isChecked and selected are
                // cleared as well to keep all three in step.
                isChecked[i] = false;
                ((AlertDialog) dialog).getListView().setItemChecked(i, false);
                selected.remove(values.get(i));
              }
            } else {
              isChecked[values.size() - 1] = false;
              ((AlertDialog) dialog).getListView().setItemChecked(values.size() - 1, false);
              selected.remove(values.get(values.size() - 1));
            }
          }
          selected.add(values.get(which));
        } else {
          selected.remove(values.get(which));
        }
      }).setPositiveButton(localizationManager.getText(R.string.HN), (dialog, which) -> {
        positiveCallback.run();
      }).setNegativeButton(localizationManager.getText(R.string.Lc), (dialog, which) -> {
      });

    AlertDialog dialog = builder.create();
    dialog.show();
  }

  /**
   * Flags are aligned with values by index; the order of selected and any extra entries in it do
   * not matter.
   */
  public static <T extends BaseEnum> boolean[] checkedArray(List<T> values, List<T> selected) {
    boolean[] checkedArray = new boolean[values.size()];
    for (int i = 0; i < values.size(); i++) {
      checkedArray[i] = selected.contains(values.get(i));
    }
    return checkedArray;
  }

  /**
   * Each label comes from the titles entry for that value, and that entry is passed to callback
   * rather than the enum. A string callback returns text; otherwise the returned resource id is
   * resolved. A value absent from titles hands null to callback.
   */
  public static <T extends BaseEnum, F> String[] enumToArray(Context context, List<T> values, Map<T, F> titles,
                                                             MultiSelectPopupCallBack<F> callback) {
    String[] array = new String[values.size()];
    for (int i = 0; i < values.size(); i++) {
      array[i] = callback instanceof MultiSelectStringPopupCallBack ?
          ((MultiSelectStringPopupCallBack) callback).getTitle(titles.get(values.get(i))) :
          context.getString(callback.getTitleId(titles.get(values.get(i))));
    }

    return array;
  }


  /**
   * onItemSelected is called only for real values, never for the empty row.
   */
  public interface SpinnerSelectCallBack<T extends BaseEnum> {
    void onItemSelected(T item);

    int getTitleId(T item);
  }

  public interface SpinnerSelectStringCallBack<T extends BaseEnum> extends SpinnerSelectCallBack {
    String getTitle(T item);
  }

  /**
   * getTitleId receives the titles map value for a row, not the enum.
   */
  public interface MultiSelectPopupCallBack<T> {
    int getTitleId(T title);
  }

  public interface MultiSelectStringPopupCallBack<T> extends MultiSelectPopupCallBack<T>{
    String getTitle(T title);
  }

  /**
   * With isAllowPaste false, onCreateActionMode returns false, which stops the cut, copy and paste
   * toolbar from opening on that field. With true, nothing is changed, so any earlier callback
   * stays.
   */
  public static void protectedInputAllowPaste(EditText field, boolean isAllowPaste) {
    if (!isAllowPaste) {
      field.setCustomSelectionActionModeCallback(new ActionMode.Callback() {

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
          return false;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
          return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {

        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
          return false;
        }
      });
    }
  }

  /**
   * A -1 position falls back to getCount(), which for initSpinnerField spinners is values.size(),
   * the empty row.
   */
  public static <T> void selectSpinnerItem(Spinner spinner, T item) {
    int i = ((PopupListAdapter) spinner.getAdapter()).getPosition(item);
    spinner.setSelection(i == -1 ? spinner.getCount() : i, false);
  }

  /**
   * No values shows the a50 text, one value shows its title, and more values show the first title
   * plus '...', so [A, B] gives 'A-title...'. Each shown value must be a key in titles, because
   * its Integer is unboxed.
   */
  public static <T extends BaseEnum> void setButtonText(Context context, List<T> values, Button button, Map<T, Integer> titles) {
    if (values.isEmpty()) {
      button.setText(R.string.a50);
      return;
    }
    if (values.size() == 1) {
      button.setText(titles.get(values.get(0)));
      return;
    }

    button.setText(context.getString(titles.get(values.get(0))) + "...");
  }
}
