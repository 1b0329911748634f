/*
 * Lists the video entries of a NewsItem passed in the arguments under the key recomApp, using a
 * SampleListAdapter. Nothing is shown when the arguments, the item or its video list are missing.
 */
package com.duowan.game5253.video.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.duowan.article.NewsItem;
import com.duowan.game5253.GameBaseFragment;
import com.duowan.game5253.R;
import com.duowan.game5253.video.adapter.SampleListAdapter;

public class VideoDetailVideoListFragment extends GameBaseFragment {

    private ListView listView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's XML layout params are not resolved against the
        // container.
        View view = inflater.inflate(R.layout.fragment_video_video_list, null);
        listView = (ListView) view.findViewById(R.id.lv_list);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            NewsItem recomApp = (NewsItem) args.getSerializable("recomApp");

            if (recomApp == null) {
                return;
            }

            // The adapter is attached only when a video list exists; otherwise the list view stays
            // without an adapter.
            SampleListAdapter adapter = new SampleListAdapter(getActivity());
            if (recomApp != null && recomApp.video != null) {
                adapter.addAll(recomApp.video);
                listView.setAdapter(adapter);
            }
        }
    }
}
