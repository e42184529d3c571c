/*
 * Launches the app through Start.launch and checks its screen under Robolectric: colours,
 * drawables, button sizes, which image size is picked, sounds and the palette switch. The assert
 * helpers read each view's drawable back to its resource id and check the layout sizes. The static
 * tConfig.bCheck flag is shared across tests, so it is reset before each one.
 */
package com.ellebex.ellebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ellebexTest {

    /**
     * The buttons, orange images and green images are matched by index, so button n must show
     * ORANGE[n] or GREEN[n].
     */
    static final int[] BUTTONS = {R.id.imageButton, R.id.imageButton2, R.id.imageButton3, R.id.imageButton4};
    static final int[] ORANGE = {R.drawable.png_2_1_800, R.drawable.png_2_2_800, R.drawable.png_2_3_800, R.drawable.png_2_4_800};
    static final int[] GREEN = {R.drawable.png_1_1_800, R.drawable.png_1_2_800, R.drawable.png_1_3_800, R.drawable.png_1_4_800};

    /**
     * tConfig.bCheck is static and outlives each activity, so a test that leaves it false would
     * make the next launch start green.
     */
    @Before
    public void startOrange() {
        tConfig.bCheck = true;
    }

    /** A 1080x1920 screen: buttons of 540 - 75 px, the logo twice that, images of size 800. */
    static void assertScreen(ellebex activity, String colour, int background, int[] buttons, int logo) {
        // The qualifier 360dp at xxhdpi (3x) gives a 1080 px wide screen, which is where the
        // helper's pixel sizes come from.
        assertEquals(Color.parseColor(colour), ((ColorDrawable) activity.findViewById(R.id.rel1).getBackground()).getColor());
        assertEquals(background, shownIn(activity, R.id.imageView4));
        for (int n = 0; n < 4; n++) {
            assertEquals(buttons[n], shownIn(activity, BUTTONS[n]));
            assertSquare(activity, BUTTONS[n], 465);
        }
        assertEquals(logo, shownIn(activity, R.id.imageButton5));
        assertSquare(activity, R.id.imageButton5, 930);
    }

    static int shownIn(ellebex activity, int view) {
        // The shadow records the resource id the drawable was loaded from, which lets the test
        // compare against R.drawable ids.
        return shadowOf(((ImageView) activity.findViewById(view)).getDrawable()).getCreatedFromResId();
    }

    static void assertSquare(ellebex activity, int view, int size) {
        View v = activity.findViewById(view);
        assertEquals(size, v.getLayoutParams().width);
        assertEquals(size, v.getLayoutParams().height);
    }

    @Test
    public void launcherOpensFullScreenInOrange() throws Exception {
        ellebex activity = Start.launch().get();
        assertFalse(activity.getSupportActionBar().isShowing());
        assertScreen(activity, "#DE902F", R.drawable.bg, ORANGE, R.drawable.new_logo1);
    }

    @Test
    public void imageSizeIsPickedBySmallerScreenSide() throws Exception {
        // The smaller sides in px are 200, 720, 1080, 1600 and 720, so the landscape 640x360 xhdpi
        // screen picks the same 720 image as the portrait one.
        String[] screens = {"w200dp-h300dp-mdpi", "w360dp-h640dp-xhdpi", "w360dp-h640dp-xxhdpi", "w800dp-h1280dp-xhdpi", "w640dp-h360dp-xhdpi"};
        int[] picked = {R.drawable.png_2_1_240, R.drawable.png_2_1_720, R.drawable.png_2_1_800, R.drawable.png_2_1_1600, R.drawable.png_2_1_720};
        for (int n = 0; n < screens.length; n++) {
            // Qualifiers are set before each launch, so each pass builds a fresh activity for that
            // screen.
            RuntimeEnvironment.setQualifiers(screens[n]);
            assertEquals(screens[n], picked[n], Start.launch().get().png2_1);
        }
    }

    @Test
    public void eachButtonPlaysItsNote() throws Exception {
        int[] notes = {R.raw.a, R.raw.c, R.raw.e, R.raw.g};
        for (int note : notes) {
            // ShadowMediaPlayer needs media info registered for each raw resource URI before the
            // activity can give that source to a player.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.ellebex.ellebex/" + note), new ShadowMediaPlayer.MediaInfo());
        }
        ellebex activity = Start.launch().get();
        MediaPlayer[] players = {activity.Player1, activity.Player2, activity.Player3, activity.Player4};
        for (int n = 0; n < 4; n++) {
            assertEquals(notes[n], shadowOf(players[n]).getSourceResId());
            activity.findViewById(BUTTONS[n]).performClick();
            // Earlier players keep playing, so after clicking button n, players 0 to n play; for
            // example, n=1 gives true, true, false, false.
            for (int p = 0; p < 4; p++) {
                assertEquals(p <= n, players[p].isPlaying());
            }
        }
    }

    @Test
    public void logoSwitchesPaletteAndRecreatedActivityKeepsIt() throws Exception {
        ActivityController<ellebex> controller = Start.launch();
        controller.get().findViewById(R.id.imageButton5).performClick();
        // A logo click clears the shared flag and switches to the green palette.
        assertFalse(tConfig.bCheck);
        assertScreen(controller.get(), "#98FB98", R.drawable.bg1, GREEN, R.drawable.new_logo2);

        // The recreated activity must still show green, read with the flag left false.
        controller.recreate();
        assertScreen(controller.get(), "#98FB98", R.drawable.bg1, GREEN, R.drawable.new_logo2);

        // A second click sets the flag back and restores orange.
        controller.get().findViewById(R.id.imageButton5).performClick();
        assertTrue(tConfig.bCheck);
        assertScreen(controller.get(), "#DE902F", R.drawable.bg, ORANGE, R.drawable.new_logo1);
    }

    @Test
    public void rotationKeepsActivityPaletteAndSizes() throws Exception {
        ActivityController<ellebex> controller = Start.launch();
        ellebex activity = controller.get();
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        // The same instance shows the activity was not rebuilt by the rotation, and the expected
        // sizes are still the portrait ones.
        assertSame(activity, controller.get());
        assertScreen(activity, "#DE902F", R.drawable.bg, ORANGE, R.drawable.new_logo1);
    }
}
