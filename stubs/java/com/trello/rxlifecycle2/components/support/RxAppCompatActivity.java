/* Stand-in for RxLifecycle components (its android.support-based AAR cannot run here): only the members this app calls, over AndroidX. */
package com.trello.rxlifecycle2.components.support;

import androidx.appcompat.app.AppCompatActivity;

/** Base activity of the app's screens; the app uses none of its lifecycle binding. */
public class RxAppCompatActivity extends AppCompatActivity {
}
