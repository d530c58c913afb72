// Stand-in for CameraX (androidx.camera); the legacy VideoCapture is in no served CameraX and the camera is a device.
// An empty view: no camera frames reach it.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.Preview;

public class PreviewView extends FrameLayout {

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return request -> {
        };
    }
}
