/*
 * Parses a page's HTML with Jsoup to fill in the share text and share image of the WebActivity
 * reached through the given JavaScript interface. run takes the article body, strips all tags, and
 * uses the first segment longer than 20 characters as the share text, truncated to 100 by
 * CommonUtils. It then takes the absolute src of the first image in the first game promotion item.
 * Any exception ends the work silently and keeps whatever fields were already set.
 */
package com.duowan.game5253;

import com.duowan.game5253.util.CommonUtils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

class HtmlParseTask implements Runnable {
    final WebActivity.WebJavascriptInterface javascriptInterface;
    final String html;

    HtmlParseTask(WebActivity.WebJavascriptInterface javascriptInterface, String html) {
        this.javascriptInterface = javascriptInterface;
        this.html = html;
    }

    @Override
    public void run() {
        try {
            String content = html;
            Document doc = Jsoup.parse(content);
            // 获取网页内容主体
            String textHtml = doc.select(".m-articlepage-cont").html();
            String text = Jsoup.clean(textHtml, Whitelist.none());
            // Splits the plain text on a space followed by the U+3000 ideographic space; the
            // pieces are the candidate paragraphs.
            String[] texts = text.split(" \u3000");
            // 获取第一段长度大于20的文字描述，没有则使用整个网页源码
            for (String s : texts) {
                if (s.length() > 20) {
                    content = s;
                    break;
                }
            }
            javascriptInterface.activity.shareContent = CommonUtils.stripHtmlTruncate(content, 100);
            // 游戏推广条目中的图片
            Elements gameElements = doc.select(".game-promote-item");
            if (!gameElements.isEmpty()) {
                Elements imgElements = gameElements.first().select("img");
                if (!imgElements.isEmpty()) {
                    Element imgElement = imgElements.first();
                    javascriptInterface.activity.shareImageUrl = imgElement.absUrl("src");
                }
            }
        } catch (Exception ex) {
        }
    }
}
