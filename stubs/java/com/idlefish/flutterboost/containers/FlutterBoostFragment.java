/* Stand-in for FlutterBoost's com.idlefish.flutterboost.containers.FlutterBoostFragment (not served by the registry):
 * a fragment that shows a TextView naming the Flutter page (path) and attaches the cached engine's plugins to its
 * activity while it is resumed. */
package com.idlefish.flutterboost.containers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.idlefish.flutterboost.FlutterBoost;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

/**
 * Extends plain Fragment, unlike FlutterBoost's, which extends FlutterFragment; this builder takes
 * only url, so the view always shows empty arguments.
 */
public class FlutterBoostFragment extends Fragment {

    public static class CachedEngineFragmentBuilder {
        private String url;

        public CachedEngineFragmentBuilder url(String url) {
            this.url = url;
            return this;
        }

        @SuppressWarnings("unchecked")
        public <T extends FlutterBoostFragment> T build() {
            FlutterBoostFragment fragment = new FlutterBoostFragment();
            Bundle args = new Bundle();
            args.putString(FlutterBoostActivity.EXTRA_URL, url);
            fragment.setArguments(args);
            return (T) fragment;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView page = new TextView(requireContext());
        page.setText("Flutter page: " + requireArguments().getString(FlutterBoostActivity.EXTRA_URL) + "\narguments: {}");
        return page;
    }

    @Override
    public void onResume() {
        super.onResume();
        FlutterEngine engine = FlutterEngineCache.getInstance().get(FlutterBoost.ENGINE_ID);
        if (engine != null) engine.getPlugins().attachToActivity(requireActivity());
    }
}
