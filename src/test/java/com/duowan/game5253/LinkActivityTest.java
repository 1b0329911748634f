/*
 * Checks that a browsable web link resolves to LinkActivity through the manifest. LinkActivity
 * finishes after handing the link to WebActivity, whose back press then opens the home screen. A
 * VIEW intent without a link opens home directly.
 */
package com.duowan.game5253;

import static com.duowan.game5253.LocalServerTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LinkActivityTest {
    private static final String PAGE = "http://app.5253.com/web/topic/newgame.html";

    @Test
    public void aLinkOpensItsPageWhichGoesBackToHome() throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(PAGE)).addCategory(Intent.CATEGORY_BROWSABLE);
        // The package manager resolves the intent against the manifest's intent filters, as a tap
        // in a browser would.
        ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        assertEquals(LinkActivity.class.getName(), handler.activityInfo.name);

        Activity link = Robolectric.buildActivity(LinkActivity.class, view).setup().get();
        assertTrue(link.isFinishing());
        // next builds the started WebActivity, so its url field can be read.
        WebActivity web = (WebActivity) next(link);
        assertEquals(PAGE, web.url);
        // Pressing back on a page opened from a link goes home and closes the page.
        web.onBackPressed();
        assertEquals(com.duowan.game5253.main.MainActivity.class.getName(),
                shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        assertTrue(web.isFinishing());
    }

    @Test
    public void withoutALinkItOpensHome() throws Exception {
        Activity link = Robolectric.buildActivity(LinkActivity.class, new Intent(Intent.ACTION_VIEW)).setup().get();
        assertEquals(com.duowan.game5253.main.MainActivity.class.getName(),
                shadowOf(link).getNextStartedActivity().getComponent().getClassName());
    }
}
