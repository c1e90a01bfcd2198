/*
 * A mutable holder of an InMobi splash's placement id and display size; every field starts at zero
 * until it is set, and nothing checks the values.
 */
package cn.ixdania.admobgensdk.inmobi.a;

/**
 * What an InMobi splash is loaded with: its placement and the size, in pixels, it is shown at.
 */
public class SplashParams {

    private long placementId;
    /**
     * Width and height are floats, so fractional pixel sizes are stored unrounded.
     */
    private float width;
    private float height;

    public long getPlacementId() {
        return placementId;
    }

    public void setPlacementId(long placementId) {
        this.placementId = placementId;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }
}
