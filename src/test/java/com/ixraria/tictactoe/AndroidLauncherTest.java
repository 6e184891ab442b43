/*
 * Runs AndroidLauncher as a real Android activity under Robolectric and checks what it builds and
 * how its AdService methods drive the interstitial. Both tests build the activity through
 * Robolectric's setup, which takes it through create, start and resume. The second test swaps the
 * launcher's interstitial for a Mockito spy so that the order of show and loadAd can be verified.
 * Work that the launcher posts to the UI thread only runs once the main looper is idled, so each
 * verify comes after an idle.
 */
package com.ixraria.tictactoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.InOrder;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

    @Test
    public void opensFullScreenWithGameViewAndBottomBannerAndLoadsAnInterstitial() {
        // setup() runs the whole start of the lifecycle, so the layout, the banner and the first
        // interstitial load all exist when the assertions run.
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();

        assertEquals("com.ixraria.tictactoe", launcher.getPackageName());
        assertTrue(launcher.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue((launcher.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        ViewGroup content = launcher.findViewById(android.R.id.content);
        // The launcher's own layout is the single child of the system content frame.
        RelativeLayout layout = (RelativeLayout) content.getChildAt(0);
        // The game's GL view comes first and the banner second, so the banner is drawn over the
        // bottom of the game.
        assertEquals(2, layout.getChildCount());
        assertTrue(layout.getChildAt(0) instanceof GLSurfaceView);
        assertSame(launcher.bannerAdView, layout.getChildAt(1));
        // getRules() is indexed by rule verb, and a rule that is set holds RelativeLayout.TRUE.
        int[] rules = ((RelativeLayout.LayoutParams) launcher.bannerAdView.getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_HORIZONTAL]);
        // libGDX's Android initialize points Gdx.app at the activity itself.
        assertSame(launcher, Gdx.app);
        // The ad already counts as loaded here because loadAd on this InterstitialAd marks it
        // loaded at once.
        assertTrue(launcher.isInterstitialLoaded());
    }

    @Test
    public void showInterstitialShowsALoadedOneOnTheUiThreadElseStartsALoad() {
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        // A Mockito spy copies the real ad's fields, so the listener and the loaded flag carry
        // over to the spy.
        InterstitialAd interstitialAd = spy(launcher.interstitialAd);
        launcher.interstitialAd = interstitialAd;

        launcher.showInterstitial();
        // Idling the main looper runs the show that was posted to the UI thread.
        shadowOf(Looper.getMainLooper()).idle();
        InOrder order = inOrder(interstitialAd);
        order.verify(interstitialAd).show();
        // Closing the shown one starts the next load.
        order.verify(interstitialAd).loadAd(any());
        // show() cleared the loaded flag and the close callback's new load set it again.
        assertTrue(launcher.isInterstitialLoaded());

        // Making isLoaded report false sends showInterstitial down its other branch, while loadAd
        // still runs for real.
        doReturn(false).when(interstitialAd).isLoaded();
        // Forgetting the first round's calls lets never() and the single loadAd count apply to the
        // second call only.
        clearInvocations(interstitialAd);
        launcher.showInterstitial();
        shadowOf(Looper.getMainLooper()).idle();
        verify(interstitialAd, never()).show();
        verify(interstitialAd).loadAd(any());
    }
}
