/*
 * Robolectric tests for the home feed. They sign in with a BackendStandIn account, reach
 * MainActivity through the Main helpers, and read the HomeViewModel behind the home fragment
 * tagged "0". releases takes the card list of the first HomeNewReleases section, and sections
 * lists the section classes in order. Both read the view model's current list, so they see
 * whatever it holds at that moment. Main.restore after each test puts the backend data back and
 * signs out.
 */
package com.sysato.taurus.main;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.sysato.taurus.AppHosts;
import com.sysato.taurus.AppTestSupport;
import com.sysato.taurus_main.R;
import com.sysato.taurus_main.datasource.entity.HomeHeaderGreeting;
import com.sysato.taurus_main.datasource.entity.HomeIndex;
import com.sysato.taurus_main.datasource.entity.HomeNewReleases;
import com.sysato.taurus_main.datasource.entity.HomeNextUp;
import com.sysato.taurus_main.datasource.entity.HomeRecommend;
import com.sysato.taurus_main.home.MainActivity;
import com.sysato.taurus_main.home.fragment.HomeFragment;
import com.sysato.taurus_main.home.model.HomeViewModel;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.HomeNewReleasesItemBinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The home feed shows the sections and cards the server serves, and a card's heart is kept by the server. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    private final AppTestSupport app = new AppTestSupport();

    @BeforeClass
    public static void hosts() throws Exception {
        AppHosts.start();
    }

    @After
    public void restore() throws Exception {
        Main.restore();
    }

    @Test
    public void feedShowsTheServedCardsAndTheHeartIsKeptByTheServer() {
        MainActivity main = Main.start(app, "noa@example.com", "mirror321");
        // The home tab's fragment is found by tag "0", and its view model holds the feed list.
        HomeViewModel feed = ((HomeFragment) main.getSupportFragmentManager().findFragmentByTag("0")).getViewModel();
        assertTrue(app.runUntil(() -> Main.shows(main, "Picked for you") && Main.shows(main, "Welcome Flow"), 10_000));
        // Keeps the first card object before the tap so that a later reload can be told apart by
        // identity.
        HomeIndex newest = releases(feed).get(0);
        assertEquals("Core Burn Challenge", newest.getName());
        assertFalse(newest.getFavoriteOverview().isFavorite());
        RecyclerView cards = main.findViewById(R.id.rl_releases_view);
        // Clicking the first card's heart area must mark the loaded card as a favorite.
        cards.getChildAt(0).findViewById(R.id.fl_animation).performClick();
        assertTrue(app.runUntil(() -> newest.getFavoriteOverview().isFavorite(), 5000));
        // initData reloads from the server; the new first card is a different object and still a
        // favorite, so the state came from the server, not from the old object.
        feed.initData();
        assertTrue(app.runUntil(() -> releases(feed).get(0) != newest && releases(feed).get(0).getFavoriteOverview().isFavorite(), 5000));
        // A second click clears the heart, and after another reload the server's copy is no longer
        // a favorite.
        cards.getChildAt(0).findViewById(R.id.fl_animation).performClick();
        feed.initData();
        assertTrue(app.runUntil(() -> !releases(feed).get(0).getFavoriteOverview().isFavorite(), 5000));
    }

    @Test
    public void aCardWhoseCoverFailedOnceFillsItsCoverAgainWhenTheNextCoverLoads() throws Exception {
        MainActivity main = Main.start(app, "noa@example.com", "mirror321");
        HomeViewModel feed = ((HomeFragment) main.getSupportFragmentManager().findFragmentByTag("0")).getViewModel();
        assertTrue(app.runUntil(() -> Main.shows(main, "Welcome Flow"), 10_000));
        HomeIndex newest = releases(feed).get(0);
        // Inflates a lone card binding and adds it to the activity with a fixed 600 by 600 size.
        HomeNewReleasesItemBinding card = HomeNewReleasesItemBinding.inflate(main.getLayoutInflater());
        main.addContentView(card.getRoot(), new ViewGroup.LayoutParams(600, 600));
        // The cover ImageView is read from the binding's coverImage field by reflection.
        Field coverField = card.getClass().getDeclaredField("coverImage");
        coverField.setAccessible(true);
        ImageView cover = (ImageView) coverField.get(card);
        // A card whose only overview swaps .png for .jpg; the test expects that cover to fail and
        // show with ScaleType.CENTER.
        card.setHomeIndex(new Gson().fromJson("{overviews: ['" + newest.overview().replace(".png", ".jpg") + "']}", HomeIndex.class));
        card.executePendingBindings();
        assertTrue(app.runUntil(() -> cover.getScaleType() == ImageView.ScaleType.CENTER, 5000));
        // Binding the working card to the same view must bring back CENTER_CROP, so the failed
        // look is not left over.
        card.setHomeIndex(newest);
        card.executePendingBindings();
        assertTrue(app.runUntil(() -> cover.getScaleType() == ImageView.ScaleType.CENTER_CROP, 5000));
    }

    @Test
    public void feedFollowsTheServersModulesSkipsEmptyOnesAndCapsNextUp() throws Exception {
        Main.signIn(app, "noa@example.com", "mirror321");
        HomeViewModel feed = new HomeViewModel(RuntimeEnvironment.getApplication());
        // sortModules sets the section order, and each key names a list in the same map. The
        // expected sections show that the empty hot list, the unknown OTHER type and
        // CHALLENGE_CONTENTS with no list at its key add nothing, while RECOMMEND_CONTENTS_V2
        // still adds a section.
        Map<?, ?> index = new Gson().fromJson("{greeting: 'Hi {username}', banners: [], nextUpContents: [{contentId: 1}, {contentId: 2},"
                + " {contentId: 3}, {contentId: 4}], sortModules: [{type: 'HOTTEST_CONTENTS', key: 'hot'}, {type: 'OTHER', key: 'x'},"
                + " {type: 'LATEST_CONTENTS', key: 'latest'}, {type: 'CHALLENGE_CONTENTS', key: 'none'},"
                + " {type: 'RECOMMEND_CONTENTS_V2', key: 'picked'}], hot: [], x: [{}], latest: [{contentId: 9}, {contentId: 8}],"
                + " picked: []}", Map.class);
        // handleData is private, so it is called by reflection with the Gson-built map in place of
        // a server reply.
        Method handleData = HomeViewModel.class.getDeclaredMethod("handleData", Map.class);
        handleData.setAccessible(true);
        handleData.invoke(feed, index);
        assertEquals(Arrays.asList(HomeHeaderGreeting.class, HomeNewReleases.class, HomeRecommend.class), sections(feed));
        // Next up is added later: it is absent right after handleData and, after 400 ms of run
        // time, sits second, right after the greeting.
        app.run(400);
        assertEquals(Arrays.asList(HomeHeaderGreeting.class, HomeNextUp.class, HomeNewReleases.class, HomeRecommend.class), sections(feed));
        // Four next-up entries are served, but only three are kept.
        assertEquals(3, ((HomeNextUp) feed.getHomeList().get(1)).getFactory().getNextUpList().size());
        // Release cards keep the server's order, 9 then 8.
        assertEquals(Arrays.asList(9L, 8L), releases(feed).stream().map(HomeIndex::getContentId).collect(Collectors.toList()));
        // The {username} placeholder in the greeting is filled with the signed-in user's name.
        assertEquals("Hi Noa", ((HomeHeaderGreeting) feed.getHomeList().get(0)).convertGreeting());
    }

    private static List<HomeIndex> releases(HomeViewModel feed) {
        // Returns an empty list when the feed has no new-releases section.
        return feed.getHomeList().stream().filter(HomeNewReleases.class::isInstance).findFirst()
                .map(s -> (List<HomeIndex>) ((HomeNewReleases) s).getFactory().getHomeReleasesList()).orElse(List.of());
    }

    private static List<Class<?>> sections(HomeViewModel feed) {
        // Section classes in list order, for comparing the feed layout.
        return feed.getHomeList().stream().map(Object::getClass).collect(Collectors.toList());
    }
}
