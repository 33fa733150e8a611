/*
 * Part of the stand-in for RongCloud IMKit 2.9.x (io.rong.*), not served on Maven Central. Not a class of the
 * library: what its ConversationFragment and ConversationListFragment share.
 */
package io.rong.imkit.fragment;

import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import io.rong.imlib.InMemoryChatStore;

import java.util.ArrayList;

/**
 * A fragment that lists rows from the in-memory store and fills them again when the store changes, when it resumes
 * and when setUri is called. Its uri is the one setUri gave, else the activity's intent data.
 */
abstract class StoreListFragment extends Fragment {

    private Uri uri;
    private ArrayAdapter<String> adapter;

    private final Runnable storeListener = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    public void setUri(Uri uri) {
        this.uri = uri;
        refresh();
    }

    Uri currentUri() {
        if (uri != null) {
            return uri;
        }
        if (getActivity() != null && getActivity().getIntent() != null) {
            return getActivity().getIntent().getData();
        }
        return null;
    }

    /** The list of rows; from now until onDestroyView the store's changes fill it again. */
    ListView newListView(LayoutInflater inflater) {
        ListView listView = new ListView(inflater.getContext());
        listView.setId(View.generateViewId());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        InMemoryChatStore.getInstance().addListener(storeListener);
        return listView;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onDestroyView() {
        InMemoryChatStore.getInstance().removeListener(storeListener);
        adapter = null;
        super.onDestroyView();
    }

    private void refresh() {
        if (adapter != null) {
            fill(adapter);
        }
    }

    /** Puts the store's rows into the list. */
    abstract void fill(ArrayAdapter<String> adapter);
}
