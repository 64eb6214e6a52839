package com.sysato.taurus.personal;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sysato.taurus.AppHosts;
import com.sysato.taurus.AppTestSupport;
import com.sysato.taurus.ui.SplashActivity;
import com.sysato.taurus.ui.personal.AboutUsActivity;
import com.sysato.taurus_common.widget.SimpleIntroActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ActivityAboutUsBinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The about page, opened by its link, shows the version and opens its pages. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    private final AppTestSupport app = new AppTestSupport();

    @BeforeClass
    public static void hosts() throws Exception {
        AppHosts.start();
    }

    @After
    public void restore() throws Exception {
        Mine.restore();
    }

    @Test
    public void aboutLinkShowsTheVersionAndOpensEachPage() throws Exception {
        Mine.signIn(app, "alex@example.com", "mirror123");
        app.launch(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("sysato://page/about_us")));
        // The 10 s wait covers the whole splash route; runUntil returns false, failing the test,
        // if AboutUsActivity never reaches the top.
        assertTrue(app.runUntil(() -> app.top() instanceof AboutUsActivity, 10_000));
        AboutUsActivity about = (AboutUsActivity) app.top();
        assertTrue(AppTestSupport.texts(about).contains("Version 1.0.0 | Build: 586"));
        ActivityAboutUsBinding b = about.getBinding();
        // links and pages are parallel arrays, so links[i] must open a page whose url ends in
        // pages[i]; a new link needs a matching entry at the same index.
        View[] links = {b.companyId, b.userAgreement, b.privacyAgreement, b.membershipTermsOfService};
        String[] pages = {"certificate", "agreement", "privacy", "membership-terms"};
        for (int i = 0; i < links.length; i++) {
            // Only the last path segment is compared, so a url ending in /agreement matches
            // "agreement" whatever its host or earlier path.
            assertEquals(pages[i], Uri.parse(opened(links[i]).getIntent().getStringExtra("url")).getLastPathSegment());
        }
        Activity intro = opened(b.motionEngine);
        assertTrue(intro instanceof SimpleIntroActivity);
        assertTrue(AppTestSupport.texts(intro).contains("Tracks your movements on the mirror."));
    }

    /** Taps a link and returns the screen it opened, then goes back. */
    private Activity opened(View link) {
        Mine.tap(link);
        // The first pause lets the tapped screen start before top() is read. The second lets the
        // finish complete so the next tap lands on the about page again; the returned activity is
        // finished but its intent and views stay readable.
        app.run(300);
        Activity page = app.top();
        page.finish();
        app.run(300);
        return page;
    }
}
