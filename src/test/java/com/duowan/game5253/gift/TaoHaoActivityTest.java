/*
 * Opens the code-picking screen for gift 5 and pages through its leftover codes. The first batch
 * is shown, one code is copied to the clipboard, and each shareBar click fetches the next batch.
 * Once the 14 codes run out, the batches wrap back to the first code.
 */
package com.duowan.game5253.gift;

import static com.duowan.game5253.gift.GiftTestSupport.texts;
import static com.duowan.game5253.gift.GiftTestSupport.until;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.duowan.game5253.LocalServerTestSupport;
import com.duowan.game5253.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaoHaoActivityTest {

    @After
    public void tearDown() {
        GiftTestSupport.closeAll();
    }

    @Test
    public void listsTheCodesLeftCopiesOneAndShowsTheNextBatch() throws Exception {
        LocalServerTestSupport.startServer();
        final TaoHaoActivity taoHao = GiftTestSupport.start(TaoHaoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TaoHaoActivity.class).putExtra("id", 5));
        final View codes = taoHao.findViewById(R.id.datakeeper);
        // Waiting on the first two codes shows the first batch has been bound.
        until(() -> texts(codes).startsWith("XIAN-4466-NH57\n复制\nXIAN-5396-TADR\n复制\n"));
        // Taking out the list text and a leading back label leaves only the title and the
        // next-batch button, so the screen's other text is pinned without depending on the codes.
        assertEquals("淘号\n换一批\n", texts(taoHao.getWindow().getDecorView()).replace(texts(codes), "").replaceFirst("^返回\n", ""));

        GiftTestSupport.inRow(codes, "XIAN-5396-TADR", R.id.btn_ok).performClick();
        assertEquals("XIAN-5396-TADR", GiftTestSupport.clipboard());
        // 14 codes: the next batch has the last 4, then the first 10 come round again
        taoHao.shareBar.performClick();
        until(() -> texts(codes).equals("XIAN-3884-YKHK\n复制\nXIAN-4646-DLWN\n复制\nXIAN-8546-Y93F\n复制\nXIAN-2885-7FPL\n复制\n"));
        taoHao.shareBar.performClick();
        // The third batch starts again at the first code, so the batches cycle rather than stop or
        // come back empty.
        until(() -> texts(codes).startsWith("XIAN-4466-NH57\n"));
    }
}
