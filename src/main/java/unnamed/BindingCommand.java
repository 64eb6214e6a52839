/*
 * Click command a view model exposes to its layout: the binding hands it to
 * ClickCommandAdapter.onClickCommand, which runs execute() when the view is clicked.
 */
package unnamed;

public class BindingCommand<T> {
    private final VoidCallback execute;

    public BindingCommand(VoidCallback execute) {
        this.execute = execute;
    }

    /** Runs the action; a command built without one does nothing. */
    public void execute() {
        if (execute != null) {
            execute.call();
        }
    }
}
