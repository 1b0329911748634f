/*
 * Shows a game's introduction: a horizontal strip of images led by an optional video, the
 * description text, and a grid of related types. onCreateView finds the views and attaches the
 * expand and layout listeners, and onViewCreated registers with EventBus and creates both
 * adapters. Each accepted GameDetailsResult stores its details and calls bindDetails to fill the
 * views. Because bindDetails uses adapters and views set up in those two callbacks, it works only
 * after the view has been created.
 */
package com.duowan.game5253.gamelibrary.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.TextView;

import com.duowan.game5253.GameBaseFragment;
import com.duowan.game5253.R;
import com.duowan.game5253.gamelibrary.adapter.VideoAdapter;
import com.duowan.game5253.main.adapter.GameInfoAdapter;
import com.duowan.game5253.main.view.ExpandableHeightGridView;
import com.duowan.game5253.result.GameDetailsResult;
import com.duowan.game5253.util.CommonUtils;
import com.duowan.jce.GameDetails;

import de.greenrobot.event.EventBus;
import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GameDetailIntroFragment extends GameBaseFragment {

    private VideoAdapter tagAdapter;
    private GameInfoAdapter gridAdapter;
    ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    TextView descriptionView;
    Button expandButton;
    /**
     * Last accepted details; null until a successful result carrying details arrives.
     */
    GameDetails details;
    private View relatedContainer;
    private HListView tagList;
    private ExpandableHeightGridView gridView;

    public GameDetailIntroFragment() {
    }

    /**
     * Returns early when there are no details, no activity or the fragment is detached, so a late
     * result changes nothing.
     */
    public void bindDetails() {
        if (details != null && getActivity() != null) {
            if (isDetached()) {
                return;
            }
            // only the first of the comma-separated videos is shown
            if (!TextUtils.isEmpty(details.video)) {
                List list = Arrays.asList(details.video.split(","));
                if (list != null && list.size() > 0) {
                    // The URL is set before setAdapter below, so the strip sees two view types
                    // when the adapter is attached.
                    tagAdapter.setVideoUrl((String) list.get(0));
                }
            }
            ArrayList imageList = details.imageList;
            // A null image list leaves the previous images in place; otherwise clear followed by
            // addAll replaces them.
            if (imageList != null) {
                tagAdapter.clear();
                tagAdapter.addAll(imageList);
            }
            tagList.setAdapter(tagAdapter);
            tagList.setOnItemClickListener(new GameDetailImageClickListener(this));
            // An empty description keeps whatever text the view already shows.
            if (!TextUtils.isEmpty(details.description)) {
                descriptionView.setText(CommonUtils.stripHtmlTruncate(details.description, Integer.MAX_VALUE));
            }
            // The related section is hidden when there are no types, so a grid from an earlier
            // game is not left visible.
            if (details.typeList != null && details.typeList.size() > 0) {
                relatedContainer.setVisibility(View.VISIBLE);
                gridAdapter.clear();
                gridAdapter.addAll(details.typeList);
            } else {
                relatedContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.game_detail_intro_layout, null);
        tagList = (HListView) view.findViewById(R.id.related_tags);
        descriptionView = (TextView) view.findViewById(R.id.intro);
        expandButton = (Button) view.findViewById(R.id.more);
        expandButton.setOnClickListener(new GameDetailIntroExpandListener(this));
        layoutListener = new GameDetailIntroLayoutListener(this);
        descriptionView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        relatedContainer = view.findViewById(R.id.related);
        gridView = (ExpandableHeightGridView) view.findViewById(R.id.grid);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Matched by EventBus.getDefault().unregister(this) in onDestroyView().
        EventBus.getDefault().register(this);
        // Both adapters are built here, after the views exist, but only the grid adapter is
        // attached now; the strip gets its adapter in bindDetails.
        tagAdapter = new VideoAdapter(getActivity());
        gridAdapter = new GameInfoAdapter(getActivity());
        gridView.setAdapter(gridAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(GameDetailsResult result) {
        // Accepts the first result for any game. Once details are set, only results for the game id
        // of the activity's intent (the latest, see onNewIntent) are taken.
        if (getActivity() != null && (details == null || getActivity().getIntent().getIntExtra("id", 0) == result.request.id)) {
            // A failed result, or one without details, is dropped, and the stored details and
            // views stay as they were.
            if (!result.isSuccess() || result.response.details == null) {
                return;
            } else {
                details = result.response.details;
            }
            bindDetails();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
