/*
 * Robolectric test of MainActivity as a launcher screen: it must show the wallpaper drawable, swap
 * it after an ACTION_WALLPAPER_CHANGED broadcast, ignore back presses and leave no receivers
 * registered after destroy. The shadow reads its drawable from a static field the test sets before
 * each check.
 */
package cn.garnera.vm.launcher;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.Wallpaper.class)
public class MainActivityTest {
    // Stands in for the host's wallpaper service: getDrawable() returns what the test last set.
    @Implements(WallpaperManager.class)
    public static class Wallpaper {
        /**
         * Static so the test can swap it without a shadow instance; it must be set before setup
         * and before the broadcast.
         */
        static Drawable drawable;

        @Implementation
        protected Drawable getDrawable() {
            return drawable;
        }
    }

    @Test
    public void showsWallpaperAndStaysOpen() {
        Wallpaper.drawable = new ColorDrawable(1);
        var controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertTrue(activity.getApplication() instanceof AppContext);
        assertSame(Wallpaper.drawable, activity.wallpaperView.getDrawable());

        // A new instance, so assertSame fails if the view kept the first drawable.
        Wallpaper.drawable = new ColorDrawable(2);
        activity.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        // The broadcast is queued on the main looper; without idling, the view would still hold
        // the first drawable.
        ShadowLooper.idleMainLooper();
        assertSame(Wallpaper.drawable, activity.wallpaperView.getDrawable());

        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        controller.destroy();
        // An empty list means destroy unregistered every receiver the activity added.
        assertTrue(shadowOf(activity.getApplication()).getRegisteredReceivers().isEmpty());
    }
}
