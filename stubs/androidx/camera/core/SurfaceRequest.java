// Stand-in for CameraX (androidx.camera); the legacy VideoCapture is in no served CameraX and the camera is a device.
// No camera draws into the surface handed over here.
package androidx.camera.core;

import android.view.Surface;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

public final class SurfaceRequest {

    /**
     * Never calls the listener. CameraX reports through it when done with the surface.
     */
    public void provideSurface(Surface surface, Executor executor, Consumer<Result> resultListener) {
    }

    public static final class Result {
        private Result() {
        }
    }
}
