/*
 * Broadcast receiver that redraws the owning activity's image view with the current wallpaper. It
 * uses the activity's context and ignores the incoming intent.
 */
package cn.garnera.vm.launcher;

import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

final class WallpaperChangeReceiver extends BroadcastReceiver {
    private MainActivity activity;

    WallpaperChangeReceiver(MainActivity mainActivity) {
        activity = mainActivity;
    }
    @Override
    public final void onReceive(Context context, Intent intent) {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity);
        Drawable newWallpaperDrawable = wallpaperManager.getDrawable();
        // Writes straight into the activity's field, so it relies on being registered only while
        // that view exists.
        activity.wallpaperView.setImageDrawable(newWallpaperDrawable);
    }
}
