/*
 * Binding adapter for onClickCommand: makes a click on the view run the bound BindingCommand.
 */
package unnamed;

import android.view.View;

import com.sysato.taurus.widget.DebouncedClickListener;

public class ClickCommandAdapter {

    /**
     * Unless isThrottleFirst is set, clicks are debounced: a second click within a second of the
     * last one is dropped. A null command (model not set yet) makes clicks do nothing.
     */
    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst) {
        if (isThrottleFirst) {
            view.setOnClickListener(v -> {
                if (clickCommand != null) {
                    clickCommand.execute();
                }
            });
        } else {
            view.setOnClickListener(new DebouncedClickListener() {
                @Override
                protected void onDebouncedClick() {
                    if (clickCommand != null) {
                        clickCommand.execute();
                    }
                }
            });
        }
    }
}
