/*
 * Lists the device's user-installed apps with their icon, label, on-disk size and an uninstall
 * button. reloadApps fetches the package manager and refills the items. It must run before rows
 * are drawn, because getView loads icons and labels through that manager. Each row's button
 * carries its app's package name as a tag, which the shared UninstallClickListener reads to
 * confirm and start the uninstall.
 */
package com.duowan.game5253.download.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.android.base.adapter.BaseListAdapter;
import com.duowan.android.base.util.AppOpener;
import com.duowan.game5253.R;
import com.duowan.game5253.util.CommonUtils;

import java.io.File;
import java.util.List;

public class AppListAdapter extends BaseListAdapter {

    private PackageManager packageManager;

    /**
     * One listener instance serves every row and tells rows apart only by the button tag set in
     * getView.
     */
    private View.OnClickListener itemClickListener = new UninstallClickListener(this);

    public AppListAdapter(Context context) {
        super(context);
    }

    private long getFileSize(String filePath) {
        return CommonUtils.getFileSize(new File(filePath));
    }

    public void reloadApps() {
        packageManager = context.getPackageManager();
        List<ApplicationInfo> applicationInfos = AppOpener.getInstalledApps(context);

        clear();

        for (ApplicationInfo applicationInfo : applicationInfos) {
            // System apps are skipped unless they have been updated, so preinstalled apps that
            // were never updated stay out of the list.
            if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                if ((applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0)
                    continue;
            }
            addItem(applicationInfo);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        AppViewHolder holder;

        if (v == null) {
            // A new row gets a holder whose views are looked up once; a recycled row reuses the
            // holder stored in its tag.
            v = inflater.inflate(2130968595, null);
            holder = new AppViewHolder(this);
            holder.iconView = (ImageView) v.findViewById(R.id.item_app_icon);
            holder.nameView = (TextView) v.findViewById(R.id.item_game_name);
            holder.sizeView = (TextView) v.findViewById(R.id.item_game_size);
            holder.uninstallButton = (Button) v.findViewById(R.id.item_app_uninstall);
            holder.uninstallButton.setOnClickListener(itemClickListener);
            v.setTag(holder);
        } else {
            holder = (AppViewHolder) v.getTag();
        }

        ApplicationInfo app = (ApplicationInfo) getItem(position);
        holder.iconView.setImageDrawable(app.loadIcon(packageManager));
        holder.nameView.setText(app.loadLabel(packageManager));

        // The APK and data sizes are summed, divided by 1024 as a long (truncating to whole KiB),
        // then divided by 1024.0F; for example, 6,291,456 bytes gives 6144 and then 6.00, shown as
        // "6.00M".
        float size = (getFileSize(app.publicSourceDir) + getFileSize(app.dataDir)) / 1024L / 1024.0F;
        holder.sizeView.setText(context.getString(2131165339, String.format("%,.2fM", size)));

        // The tag is reset on every bind, since a recycled button would otherwise keep the
        // previous app's package name.
        holder.uninstallButton.setTag(app.packageName);

        return v;
    }

}
