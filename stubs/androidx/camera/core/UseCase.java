// Stand-in for CameraX (androidx.camera); the legacy VideoCapture is in no served CameraX and the camera is a device.
package androidx.camera.core;

public abstract class UseCase {
}
