/*
 * Callback interface that receives an offset change as horizontal and vertical deltas.
 */
package callback;

public interface OffsetListener {
    public void onOffsetChanged(float dx, float dy);
}
