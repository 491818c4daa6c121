/*
 * Activity that fills its screen with the current system wallpaper and keeps it current. It shows
 * the wallpaper image under a translucent status bar. On creation it draws the current wallpaper
 * into an image view and registers a receiver for wallpaper-change broadcasts, which redraws the
 * same view. The receiver is unregistered on destroy. Back presses are swallowed.
 */
package cn.garnera.vm.launcher;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

public class MainActivity extends Activity {
    /**
     * The receiver keeps a reference to this activity so it can reach wallpaperView.
     */
    private BroadcastReceiver wallpaperReceiver = new WallpaperChangeReceiver(this);
    ImageView wallpaperView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        setContentView(R.layout.layout_main);
        wallpaperView = findViewById(R.id.iv_main);
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
        Drawable wallpaperDrawable = wallpaperManager.getDrawable();
        wallpaperView.setImageDrawable(wallpaperDrawable);

        IntentFilter wallpaperFilter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
        // Registered only after wallpaperView is assigned, so a broadcast never finds the view
        // null.
        registerReceiver(wallpaperReceiver, wallpaperFilter);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate; without it the receiver, and the activity it
        // holds, would leak.
        unregisterReceiver(wallpaperReceiver);
        super.onDestroy();
    }

    /**
     * Not calling super keeps the activity from finishing on back.
     */
    @Override
    public void onBackPressed() {
        // empty this will intercept back event
    }
}
