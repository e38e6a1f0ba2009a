package app.keyboard.listeners.settings;

/**
 * Only a holder for the nested callback interface; it has no members.
 */
public class SettingsHandler {
  /**
   * Callback of the settings screen; it declares no methods.
   */
  public interface SettingsCallback {
  }
}
