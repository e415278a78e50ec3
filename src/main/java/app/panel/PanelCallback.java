/*
 * Notified when a panel opens or closes; onOpened answers with a boolean.
 */
package app.panel;

public interface PanelCallback {
    void onClosed(Panel p, boolean all);

    boolean onOpened(Panel p);
}
