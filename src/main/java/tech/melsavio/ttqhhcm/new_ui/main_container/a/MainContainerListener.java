package tech.melsavio.ttqhhcm.new_ui.main_container.a;

/**
 * Callbacks the main container exposes to its child screens for opening the menu, drawing a
 * geometry and showing errors.
 */
public interface MainContainerListener {
    void openMenu();

    void showGeometry(String geometry);

    void showError(String message);
}
