/*
 * Opens the native course detail for content 103 with the user signed in but no mirror connected,
 * and taps its preview area. It then follows the video screen's ExoPlayer from its media URI,
 * through READY, to ENDED, where the replay image must be visible.
 */
package com.sysato.taurus.course;

import android.content.Intent;

import com.google.android.exoplayer2.Player;
import com.sysato.taurus.AppHosts;
import com.sysato.taurus.ui.course.NewCourseDetailActivity;
import com.sysato.taurus.ui.course.VideoPlayerActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.CourseDetailBinding;
import unnamed.VideoPlayerActivityBinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The course detail's preview plays the class's preview video to its end, then offers a replay. */
@RunWith(RobolectricTestRunner.class)
public class PreviewVideoTest {
    private final CourseSteps steps = new CourseSteps();

    @BeforeClass
    public static void hosts() throws Exception {
        AppHosts.start();
    }

    @After
    public void tearDown() throws Exception {
        steps.tearDown();
    }

    @Test
    public void playsThePreviewToItsEnd() {
        steps.signIn();
        // The content id goes in as the string "103", not as a number.
        NewCourseDetailActivity detail = steps.app.launch(NewCourseDetailActivity.class, new Intent().putExtra("contentId", "103"));
        assertTrue(steps.shows("Core Burn Challenge", 5000));
        steps.tap(((CourseDetailBinding) detail.getBinding()).llCourseDetail);
        VideoPlayerActivityBinding video = (VideoPlayerActivityBinding) steps.await(VideoPlayerActivity.class).getBinding();
        Player player = video.videoView.getPlayer();
        // The expected URI is built from the taurus.backend.url system property, so the player
        // must be pointed at that backend's /media/c103.mp4.
        assertEquals(System.getProperty("taurus.backend.url") + "/media/c103.mp4", player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(steps.app.runUntil(() -> player.getPlaybackState() == Player.STATE_READY, 5000));
        // Both conditions are polled together, so the replay image has to be shown once playback
        // has ended, within 8 s.
        assertTrue(steps.app.runUntil(() -> player.getPlaybackState() == Player.STATE_ENDED && video.replayImage.isShown(), 8000));
    }
}
