package app.keyboard.listeners;

/**
 * Told of shakes; it declares no methods.
 */
public interface ShakeCallback {
}
