/*
 * Process-wide holder of camera facing, mirror flag and rotation, which callers set and
 * getOrientation combines into a single code. The one instance is created lazily through a holder
 * class.
 */
package com.webank.faceaction.tools;

import android.hardware.Camera;

public class OrientationHelper {
    private int rotation = 0;
    private int cameraFacing = 0;
    private int mirrored = 0;

    public void setMirrored(int mirrored) {
        this.mirrored = mirrored;
    }

    public void setCameraFacing(int camearFacing) {
        this.cameraFacing = camearFacing;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    // 根据摄像头朝向、镜像和旋转角度得出图像方向值
    public int getOrientation() {
        // Only the front camera yields codes other than 1; the back camera, or front with any
        // other pairing such as mirrored at 180 or unmirrored at 270, returns 1.
        if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            if (mirrored == 1 && rotation == 90) {
                return 5;
            } else if (mirrored == 1 && rotation == 270) {
                return 7;
            } else if (mirrored == 0 && rotation == 90) {
                return 6;
            }
        }
        return 1;
    }


    private OrientationHelper(){
    }

    /**
     * The holder class is initialized on the first getInstance call, so creation is lazy and made
     * thread-safe by class initialization.
     */
    private static class InstanceHolder{
        private static final OrientationHelper INSTANCE = new OrientationHelper();
    }

    public static OrientationHelper getInstance(){
        return InstanceHolder.INSTANCE;
    }


}
