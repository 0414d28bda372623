/*
 * Builds one question page. It sets the question text and fills a ListView with that page's
 * answers through QuizAnswersListViewAdapter, both taken from the shared QuizDataHolder by page
 * index. Tapping a row, like tapping its radio button, stores a 1-based answer position in the
 * holder and redraws the list.
 */
package com.fenvetro.dxmobile.cosmos.ui.quiz;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.ralmetro.android.R;

public class QuizPageViewHolder extends SimpleViewHolder {
    private final TextView titleView;
    private final ListView answersListView;

    public QuizPageViewHolder(@NonNull Context context, @NonNull View view,
                              @NonNull UIEventListener uiEventListener, int pageIndex) {
        super(context, view, uiEventListener);

        titleView = (TextView) view.findViewById(R.id.br);
        answersListView = (ListView) view.findViewById(R.id.ar);

        initPageItems(pageIndex);
    }

    private void initPageItems(int pageItem) {
        titleView.setText(getDataHolder().getQuestionText(pageItem));
        // The context is cast to Activity, so this view holder must be created with an Activity
        // context.
        final QuizAnswersListViewAdapter adapter = new QuizAnswersListViewAdapter((Activity) getContext(), R.layout.Be, getDataHolder().getAnswers(pageItem), getDataHolder());
        answersListView.setAdapter(adapter);
        answersListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, final View view, final int position, final long id) {
                // Positions are stored 1-based, so tapping the first row saves 1. The answer goes
                // to the holder's current step, not necessarily to pageIndex.
                getDataHolder().setQuizStepSelectedPosition(position + 1);
                adapter.notifyDataSetChanged();
            }
        });
    }

    public QuizDataHolder getDataHolder() {
        return getDataHolder(QuizDataHolder.class);
    }

}
