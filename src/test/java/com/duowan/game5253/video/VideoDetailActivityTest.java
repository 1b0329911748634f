/*
 * Opens the detail screen as a user would, by clicking a row of the daily video list that
 * VideoFragmentTest.videoList loads. The first test checks the title, the intro HTML and the game
 * list, then confirms a download through its dialog and follows the game row and the play button
 * to their intents. The second test logs in, shares, returns RESULT_OK to the screen and checks
 * the points toast. openNewestDailyVideo is shared by both tests and idles so the detail can load
 * before it returns.
 */
package com.duowan.game5253.video;

import static com.duowan.game5253.LocalServerTestSupport.idle;
import static com.duowan.game5253.video.fragment.VideoFragmentTest.text;
import static com.duowan.game5253.video.fragment.VideoFragmentTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.duowan.game5253.LocalServerTestSupport;
import com.duowan.game5253.R;
import com.duowan.game5253.gamelibrary.GameDetailActivity;
import com.duowan.game5253.video.fragment.VideoFragment;
import com.duowan.game5253.video.fragment.VideoFragmentTest;
import com.duowan.social.SocialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The video detail screen as the daily video list opens it, against the local server.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailActivityTest {

    @Test
    public void detailShowsTheVideoWithItsGamesAndPlaysIt() throws Exception {
        LocalServerTestSupport.startServer();
        // The detail screen loads its content from the server reached through the daily list it
        // was opened from.
        final VideoDetailActivity detail = openNewestDailyVideo();

        assertEquals("太空探索：圣诞版本上线", text(detail.getWindow().getDecorView(), R.id.text_titlebar_title));
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.wv_module_content)).getLastLoadDataWithBaseURL()
                .data.contains("推荐理由：搭建自己的空间站"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.video_intro_recommendation_container).getVisibility());
        final ListView games = (ListView) detail.findViewById(R.id.lv_list);
        View game = games.getChildAt(0);
        assertEquals("太空探索", text(game, R.id.tv_game_name));
        assertEquals("评分：6.5分", text(game, R.id.tv_score));
        assertEquals("下载", text(game, R.id.btn_main));
        // The download button opens a dialog; confirming it with the positive button is what makes
        // the button label change.
        game.findViewById(R.id.btn_main).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        // The row is fetched again on each poll, because the list may rebuild its child views when
        // the label changes.
        until(() -> "安装".equals(text(games.getChildAt(0), R.id.btn_main)));

        // performItemClick is given position 0 and id 0, and the started intent must carry game id
        // 30.
        games.performItemClick(game, 0, 0);
        Intent gameDetail = shadowOf(detail).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), gameDetail.getComponent().getClassName());
        assertEquals(30, gameDetail.getIntExtra("id", 0));

        detail.findViewById(R.id.bPlayBtn).performClick();
        // The play intent is started asynchronously; peekNextStartedActivity waits for it without
        // consuming it.
        until(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent play = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("http://video.example/play/880340.mp4", play.getDataString());
        assertEquals("video/*", play.getType());
    }

    @Test
    public void sharingTheVideoEarnsArticleSharePoints() throws Exception {
        LocalServerTestSupport.startServer();
        LocalServerTestSupport.login(50012381L);
        VideoDetailActivity detail = openNewestDailyVideo();

        detail.shareBar.performClick();
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals(SocialActivity.class.getName(), share.getComponent().getClassName());
        // The share type extra is compared with the exact value the screen puts in the intent.
        assertEquals(10003, share.getIntExtra("com.duowan.social.args.share_type", 0));
        // Returning RESULT_OK with the share intent as data triggers the points request, whose
        // reply becomes a toast.
        shadowOf(detail).receiveResult(share, Activity.RESULT_OK, share);
        until(() -> ShadowToast.shownToastCount() > 0);
        View toast = ShadowToast.getLatestToast().getView();
        assertEquals("分享文章成功", text(toast, R.id.common_toast_count_msg));
        assertEquals("2", text(toast, R.id.common_toast_count_num));
    }

    /**
     * The daily video list, then the detail of its first video.
     */
    static VideoDetailActivity openNewestDailyVideo() throws Exception {
        VideoFragment daily = VideoFragmentTest.videoList(0);
        // Child 1 of the laid-out list views is clicked on its detail area, the same row the daily
        // list test opens.
        daily.pullToRefreshListView.getRefreshableView().getChildAt(1).findViewById(R.id.ll_detail).performClick();
        // LocalServerTestSupport.next turns what the list's host started into an activity instance
        // that is cast to the detail screen.
        VideoDetailActivity detail = (VideoDetailActivity) LocalServerTestSupport.next(daily.getActivity());
        // Idling 200 lets the detail screen finish its loads before the caller asserts.
        idle(200);
        return detail;
    }
}
