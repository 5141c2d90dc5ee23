/*
 * Callback that reports the new flash state each time it turns on or off.
 */
package app.camera;

public interface TorchListener {
    void onFlashStateChanged(boolean isOn);
}
