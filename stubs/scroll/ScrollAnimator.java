// Stand-in for AndroidX's auto-scroll ramp.
package scroll;

public abstract class ScrollAnimator {
    public long startTime;
    public long stopTime;
    public long lastTime;
    public float stopValue;
    public int rampDownDuration;
    public float deltaScale;

    /**
     * Abstract here; AndroidX computes the ramp.
     */
    public abstract float valueAt(long time);
}
