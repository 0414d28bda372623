/*
 * Lists the answers of one quiz question as radio-button rows and keeps their checked state in
 * step with the QuizDataHolder. The holder stores the answer for the current step as a 1-based
 * position, with 0 for none. A row is checked when its position matches that stored value. A click
 * writes the new position back to the holder and redraws the list, so only the chosen row stays
 * checked.
 */
package com.fenvetro.dxmobile.cosmos.ui.quiz;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenvetro.dxmobile.markets.api.wrap.StringTO;
import com.fenvetro.mobtr.api.ListTO;
import com.ralmetro.android.R;

/**
 * @see android.widget.ArrayAdapter
 */
public class QuizAnswersListViewAdapter extends ArrayAdapter<StringTO> {
    private final Activity activity;
    private final QuizDataHolder dataHolder;

    public QuizAnswersListViewAdapter(@NonNull Activity activity, int resource, @NonNull ListTO quizAnswers,
            @NonNull QuizDataHolder dataHolder) {
        super(activity, resource, quizAnswers);
        this.activity = activity;
        this.dataHolder = dataHolder;
    }

    @NonNull
    @Override
    public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final ViewHolder holder;
        // Rows are inflated once and then reused; the ViewHolder kept as the view's tag avoids
        // repeating findViewById on recycled rows.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.Be, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.getCheckBox().setTag(position);
        holder.getQuizAnswer().setText(getItem(position).getValue());
        // Stored answers are 1-based, so row 2 is checked when the stored value is 3, and a stored
        // 0 checks no row.
        holder.getCheckBox().setChecked(position == dataHolder.getStepAnswerValue() - 1);

        // The listener is set again on every bind because a recycled row may have been bound to
        // another position.
        holder.getCheckBox().setOnClickListener(onStateChangedListener(holder.getCheckBox(), position));

        return convertView;
    }

    private View.OnClickListener onStateChangedListener(final RadioButton checkBox,
            final int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read after the click has toggled the button: a checked button stores position +
                // 1 and an unchecked one stores 0. For example, clicking the first row stores 1.
                int selectedPosition = checkBox.isChecked() ? (position + 1) : 0;
                dataHolder.setQuizStepSelectedPosition(selectedPosition);
                // Redrawing rebinds every row against the new stored value, which unchecks the
                // previously selected row.
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Caches one row's radio button and answer text so getView() can rebind them without new
     * lookups.
     */
    private static class ViewHolder {
        private final RadioButton checkBox;
        private final TextView quizAnswer;

        public ViewHolder(View v) {
            checkBox = (RadioButton) v.findViewById(R.id.Mq);
            quizAnswer = (TextView) v.findViewById(R.id.Nq);
        }

        RadioButton getCheckBox() {
            return checkBox;
        }

        TextView getQuizAnswer() {
            return quizAnswer;
        }
    }
}
