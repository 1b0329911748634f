/*
 * Fakes installed packages through the shadow package manager, each backed by a 3 MB temp file. It
 * then shows AppListFragment, either on its own or as the second page of
 * DownloadFragmentPagerAdapter, and reads its list. install() runs before the fragment is added,
 * so the first listing already includes the packages. The first test also follows an uninstall
 * from its button, through the confirm dialog, to the ACTION_DELETE intent.
 */
package com.duowan.game5253.download.fragment;

import static com.duowan.game5253.LocalServerTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.duowan.game5253.R;
import com.duowan.game5253.download.adapter.DownloadFragmentPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.RandomAccessFile;

/**
 * The installed apps page (AppListFragment, the second page of the unused
 * DownloadFragmentPagerAdapter, here shown on its own and in that pager) lists the apps the user
 * installed with their size, and uninstalls one after a confirm.
 */
@RunWith(RobolectricTestRunner.class)
public class AppListFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void listsInstalledAppsAndUninstalls() throws Exception {
        install("com.example.game.xinghe", "星河战记", false);
        install("com.example.system", "系统应用", true);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The fragment is added into the host's content view, and the looper is idled so that its
        // list fills in.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new AppListFragment()).commit();
        idle(100);
        ListView list = (ListView) host.findViewById(R.id.app_list_view);
        View row = null;
        StringBuilder names = new StringBuilder();
        // Collects every row's name for the assertion messages and keeps the row of 星河战记.
        for (int i = 0; i < list.getChildCount(); i++) {
            CharSequence name = ((TextView) list.getChildAt(i).findViewById(R.id.item_game_name)).getText();
            names.append(name).append(',');
            row = "星河战记".contentEquals(name) ? list.getChildAt(i) : row;
        }
        // The size comes from the 3 * 1024 * 1024 = 3145728-byte package file, shown as 3.00M; the
        // collected names serve as the assertion's message.
        assertEquals(names.toString(), "大小：3.00M", ((TextView) row.findViewById(R.id.item_game_size)).getText().toString());
        // The app flagged as system is left out of the list.
        assertEquals(-1, names.indexOf("系统应用"));

        row.findViewById(R.id.item_app_uninstall).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming the dialog starts the uninstall, which is checked after the looper runs.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(50);
        Intent uninstall = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals(Uri.parse("package:com.example.game.xinghe"), uninstall.getData());
    }

    @Test
    public void thePagersSecondPageListsTheInstalledApps() throws Exception {
        install("com.example.game.xinghe", "星河战记", false);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The pager needs an id of its own so the fragment manager can add its pages into it.
        ViewPager pager = new ViewPager(host);
        pager.setId(View.generateViewId());
        host.setContentView(pager);
        pager.setAdapter(new DownloadFragmentPagerAdapter(host.getSupportFragmentManager()) {
        });
        // Page 1 is the installed apps page, and moving to it makes the pager create that
        // fragment.
        pager.setCurrentItem(1);
        idle(100);
        ListView list = (ListView) host.findViewById(R.id.app_list_view);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.append(((TextView) list.getChildAt(i).findViewById(R.id.item_game_name)).getText()).append(',');
        }
        // names is the failure message, so a miss shows what was listed.
        assertTrue(names.toString(), names.indexOf("星河战记,") >= 0);
    }

    /** An app of 3 MB (its package file), untouched system apps aside. */
    private void install(String packageName, String label, boolean system) throws Exception {
        // A real file gives the app something to size, while its contents stay empty.
        File apk = File.createTempFile(packageName, ".apk");
        try (RandomAccessFile file = new RandomAccessFile(apk, "rw")) {
            // setLength extends the file to exactly 3 MiB without writing any data.
            file.setLength(3 * 1024 * 1024);
        }
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        // FLAG_SYSTEM marks the package as a system app, which the list must skip.
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        info.applicationInfo.publicSourceDir = apk.getPath();
        // dataDir points at a path under the temp folder that this test never creates.
        info.applicationInfo.dataDir = apk.getParent() + "/none";
        shadowOf(app.getPackageManager()).installPackage(info);
    }
}
