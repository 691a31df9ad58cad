package tech.melsavio.ttqhhcm.new_ui.main_container.a;

/**
 * Callbacks the main container exposes to its child screens for opening the menu and showing
 * messages or errors.
 */
public interface MainContainerListener {
    void openMenu();

    void showMessage(String message);

    void showError(String message);
}
