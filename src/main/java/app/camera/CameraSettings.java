/*
 * Immutable holder for a camera's frame rate and frame size, read through getters or public final
 * fields. The nested Builder collects the three values one setter at a time and turns them into an
 * instance.
 */
package app.camera;

public class CameraSettings {
    public final int frameRate;
    public final int width;
    public final int height;

    public CameraSettings(int fps, int width, int height) {
        this.frameRate = fps;
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return this.width;
    }

    public int getFrameRate() {
        return this.frameRate;
    }

    public int getHeight() {
        return this.height;
    }

    public static class Builder {
        public int height;
        public int frameRate;
        public int width;

        /**
         * Any value never set stays at the int default of 0. Arguments go in the constructor's
         * order (fps, width, height), so frameRate lands in frameRate and not in a dimension.
         */
        public CameraSettings build() {
            return new CameraSettings(this.frameRate, this.width, this.height);
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setFrameRate(int frameRate) {
            this.frameRate = frameRate;
            return this;
        }
    }
}
