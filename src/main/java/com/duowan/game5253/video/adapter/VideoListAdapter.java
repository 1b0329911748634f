/*
 * Builds each video row from a NewsItem: the title, the subtitle prefix, a SlideView of the item,
 * and a strip of linked games shown either as one detailed card or as up to five icons. Three
 * shared listeners are attached once per inflated row. On every bind, getView re-tags the title,
 * detail and forward views with the current position, so those listeners find the right item
 * through getItem. The listeners read the package-private shareListener and appType fields and
 * call back through openDetail.
 */
package com.duowan.game5253.video.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.duowan.android.base.adapter.BaseListAdapter;
import com.duowan.android.base.util.DisplayUtils;
import com.duowan.article.AppInfo;
import com.duowan.article.NewsItem;
import com.duowan.game5253.R;
import com.duowan.game5253.main.GameItemMapper;
import com.duowan.game5253.util.ImageLoaderHelper;
import com.duowan.game5253.video.VideoDetailActivity;
import com.duowan.game5253.video.fragment.ActionListener;
import com.duowan.game5253.widget.SlideView;

import java.util.ArrayList;

public class VideoListAdapter extends BaseListAdapter {

    /**
     * This width is used only until the constructor replaces it with the activity's real screen
     * width in pixels.
     */
    private int screenWidth = 480;

    // 详情按钮监听器
    private final View.OnClickListener detailClickListener = new DetailClickListener(this);

    // 游戏按钮监听器
    private final View.OnClickListener gameClickListener = new GameClickListener(this);

    // 转发按钮监听器
    private final View.OnClickListener forwardClickListener = new ForwardClickListener(this);

    private Context activityContext;
    /**
     * May be null, in which case ForwardClickListener ignores share clicks.
     */
    ActionListener shareListener;
    /**
     * Passed to the detail screen and to SlideView, and placed in every analytics event name.
     */
    int appType;

    public VideoListAdapter(Activity activity, ActionListener shareListener, int appType) {
        super(activity);
        activityContext = activity;
        screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        this.appType = appType;
        this.shareListener = shareListener;
    }

    /**
     * Starts VideoDetailActivity with the app type and the item at the given position, converted
     * by GameItemMapper; DetailClickListener calls this.
     */
    void openDetail(int position){
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra("appType", appType);
        intent.putExtra("recomBean", GameItemMapper.fromDetail((NewsItem) getItem(position)));
        context.startActivity(intent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VideoViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_video, null);
            holder = new VideoViewHolder();
            holder.subtitleView = (TextView) convertView.findViewById(R.id.tv_video_subtitle);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_news_title);
            holder.slideView = (SlideView) convertView.findViewById(R.id.slide_view);
            holder.gameContainer = (LinearLayout) convertView.findViewById(R.id.ll_game_container);
            holder.forwardButton = (LinearLayout) convertView.findViewById(R.id.ll_forward);
            holder.detailButton = (LinearLayout) convertView.findViewById(R.id.ll_detail);
            // Listeners are attached only at inflation, because they are shared objects that read
            // the position tag when clicked.
            holder.titleView.setOnClickListener(detailClickListener);
            holder.detailButton.setOnClickListener(detailClickListener);
            holder.forwardButton.setOnClickListener(forwardClickListener);
            convertView.setTag(holder);
        } else {
            holder = (VideoViewHolder) convertView.getTag();
        }

        // These tags must be refreshed on every bind, since a recycled row may now stand for a
        // different position.
        holder.titleView.setTag(position);
        holder.detailButton.setTag(position);
        holder.forwardButton.setTag(position);

        NewsItem item = (NewsItem) getItem(position);
        holder.titleView.setText(item.title);
        holder.subtitleView.setText(item.titlePrefix);
        // The row width passed here is the screen width read in the constructor.
        holder.slideView.bindSlides(GameItemMapper.fromDetail(item), appType, screenWidth, 0);

        // A recycled row still holds the previous item's game views, so the container is emptied
        // before it is rebuilt.
        holder.gameContainer.removeAllViews();
        ArrayList<AppInfo> gameItemList = item.game;
        if (gameItemList != null) {
            // Exactly one game gets a full card; any other count goes to the icon path, where an
            // empty list adds nothing.
            if (gameItemList.size() == 1) {
                AppInfo game = gameItemList.get(0);
                View gameItem = inflater.inflate(R.layout.item_quote_info, null);
                TextView gameTitle = (TextView) gameItem.findViewById(R.id.tv_title);
                ImageView gameIcon = (ImageView) gameItem.findViewById(R.id.iv_icon);
                TextView gameType = (TextView) gameItem.findViewById(R.id.tv_type);
                TextView gameMark = (TextView) gameItem.findViewById(R.id.tv_mark);
                TextView gameScore = (TextView) gameItem.findViewById(R.id.tv_game_score);
                RatingBar ratingBar = (RatingBar) gameItem.findViewById(R.id.game_ratingBar);
                ImageLoaderHelper.displayImage(game.image, gameIcon);
                gameTitle.setText(game.name);
                gameType.setText(String.format("类型：%s", game.type));
                gameMark.setText(String.format("厂商：%s", game.creator));
                float score;
                // Score text that is not a number becomes 0 for the stars, while the raw text is
                // still shown next to them.
                try {
                    score = Float.parseFloat(game.score);
                } catch (NumberFormatException e) {
                    score = 0;
                }
                gameScore.setText(String.format("%s分", game.score));
                // The bar gets half the parsed score, so a score of 8.6 gives a rating of 4.3.
                ratingBar.setRating(score / 2f);
                gameItem.setTag(game);
                gameItem.setOnClickListener(gameClickListener);
                holder.gameContainer.addView(gameItem);
            } else {
                // Each icon cell is one fifth of the width left after 80dp; if 80dp is 240px on a
                // 1080px screen, the cell is (1080 - 240) / 5 = 168px.
                int gameWidth = (context.getResources().getDisplayMetrics().widthPixels
                        - DisplayUtils.dpToPx(context, 80.0F)) / 5;
                int span = DisplayUtils.dpToPx(context, 3.0F);
                // Icons are square and one span narrower than the cell, while titles are four
                // spans wider; with 168px cells and a 9px span, icons are 159px and titles are
                // 204px wide.
                LinearLayout.LayoutParams gameLayout = new LinearLayout.LayoutParams(
                        gameWidth - span, gameWidth - span);
                LinearLayout.LayoutParams titleLayout = new LinearLayout.LayoutParams(
                        gameWidth + span * 4, ViewGroup.LayoutParams.WRAP_CONTENT);
                titleLayout.setMargins(0, DisplayUtils.dpToPx(context, 2.0F), 0, 0);
                // The same two LayoutParams objects are shared by every icon and title in this
                // row.
                gameLayout.weight = 1;

                for (int i = 0; i < gameItemList.size(); i++) {
                    // Stops after index 4, so at most five games are shown however many the item
                    // has.
                    if (i > 4) {
                        break;
                    }

                    AppInfo game = gameItemList.get(i);
                    View gameItem = inflater.inflate(R.layout.item_game_recommend, null);
                    TextView gameTitle = (TextView) gameItem.findViewById(R.id.tv_game_name);
                    ImageView gameIcon = (ImageView) gameItem.findViewById(R.id.iv_game_logo);
                    gameIcon.setLayoutParams(gameLayout);
                    gameTitle.setLayoutParams(titleLayout);

                    ImageLoaderHelper.displayImage(game.image, gameIcon);
                    gameTitle.setText(game.name);
                    gameItem.setTag(game);
                    gameItem.setOnClickListener(gameClickListener);
                    holder.gameContainer.addView(gameItem);
                }
            }
        }

        return convertView;
    }

}
