/*
 * Shows the intro for a recommended item: an HTML blurb in a web view and a list of recommended
 * games. onCreateView finds the views. onViewCreated reads the serialized GameItem (key recomBean)
 * and appType from the arguments and fills those views. The game adapter's loader is started on
 * resume, destroyed on pause and released on destroy, and the game list container is made visible
 * only when the item has tags.
 */
package com.duowan.game5253.video.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.duowan.android.base.util.DisplayUtils;
import com.duowan.article.AppInfo;
import com.duowan.game5253.GameBaseFragment;
import com.duowan.game5253.R;
import com.duowan.game5253.main.GameItem;
import com.duowan.game5253.util.CommonUtils;
import com.duowan.game5253.video.adapter.GameListAdapter;
import com.duowan.game5253.widget.GameWebView;

import java.util.ArrayList;
import java.util.List;

public class VideoDetailIntroFragment extends GameBaseFragment {

    private GameWebView webView;
    // 推荐的游戏ListView
    private LinearLayout gameListContainer;
    private ListView gameList;
    /**
     * Stays null when the arguments, the item or the activity are missing, which is why each
     * lifecycle method checks it.
     */
    private GameListAdapter gameAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_intro, container, false);
        webView = (GameWebView) view.findViewById(R.id.wv_module_content);
        gameListContainer = (LinearLayout) view.findViewById(R.id.video_intro_recommendation_container);
        gameList = (ListView) view.findViewById(R.id.lv_list);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            GameItem recomApp = (GameItem) args.getSerializable("recomBean");
            // A missing appType reads as 0 from the bundle.
            final int appType = args.getInt("appType");
            if (recomApp == null) {
                return;
            }

            FragmentActivity attachedActivity = getActivity();
            // No content is loaded when there is no activity or when isDetached() or isRemoving() is
            // true.
            if (attachedActivity == null || isDetached() || isRemoving()) {
                return;
            }
            // 加载推荐语
            if (!TextUtils.isEmpty(recomApp.getUrl())) {
                // The width given to the HTML is the screen width minus 20 dp, converted back to
                // dp for buildHtml; if 20 dp is 60 px on a 1080 px screen, 1020 px is passed to
                // pxToDip.
                int paddingLeft = attachedActivity.getResources().getDisplayMetrics().widthPixels
                        - DisplayUtils.dipToPx(getActivity(), 20.0f);
                // The item's URL string goes into buildHtml, and the resulting HTML is loaded as
                // utf-8 text with an empty base URL.
                webView.loadDataWithBaseURL("", CommonUtils.buildHtml(recomApp.getUrl(),
                        DisplayUtils.pxToDip(getActivity(), paddingLeft)), "text/html", "utf-8", "");
            }
            // 加载推荐游戏列表
            gameAdapter = new IntroGameAdapter(this,attachedActivity, attachedActivity, appType);
            if (recomApp != null && recomApp.getTags() != null && !recomApp.getTags().isEmpty()) {
                List<AppInfo> datas = new ArrayList<AppInfo>();
                datas.addAll(recomApp.getTags());
                gameAdapter.addAll(datas);
                gameList.setAdapter(gameAdapter);
                gameList.setOnItemClickListener(new IntroGameClickListener(this,appType));
                // The container is shown only once the list has data; otherwise it keeps the
                // visibility set in the layout.
                gameListContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (gameAdapter != null) {
            // Runs on each resume and is matched by destroyLoader on each pause.
            gameAdapter.initLoader();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (gameAdapter != null) {
            gameAdapter.destroyLoader();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (gameAdapter != null) {
            // release runs at destroy, after the final onPause.
            gameAdapter.release();
        }
    }

}
