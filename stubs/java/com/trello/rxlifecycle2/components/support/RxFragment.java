/* Stand-in for RxLifecycle components (its android.support-based AAR cannot run here): only the members this app calls, over AndroidX. */
package com.trello.rxlifecycle2.components.support;

import androidx.fragment.app.Fragment;

/** Base fragment of the app's pages; the app uses none of its lifecycle binding. */
public class RxFragment extends Fragment {
}
