/*
 * Makes a blurred copy of a bitmap. It shrinks the bitmap to 40% of each side, then runs
 * RenderScript's intrinsic blur over the smaller copy and returns that copy, which stays at the
 * reduced size.
 */
package com.webank.faceaction.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BitmapBlur {
    public static Bitmap blur(Context context, Bitmap bmp) {
        // RenderScript's intrinsic blur only accepts radii above 0 and up to 25.
        float radius = 6.0f;
        // Blurring the shrunk copy spreads the same radius over more of the picture; a 1000x500
        // input becomes 400x200, so 6 pixels of blur cover about 15 original pixels.
        float SCALE = 0.4f;
        // 缩小图片
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(
                bmp,
                Math.round(bmp.getWidth() * SCALE),
                Math.round(bmp.getHeight() * SCALE),
                false);
        // 创建一张渲染后的输出图片。
        Bitmap blurredBitmap = Bitmap.createBitmap(scaledBitmap);
        // 创建RenderScript内核对象
        RenderScript rs = RenderScript.create(context);
        // 创建一个模糊效果的RenderScript的工具对象
        ScriptIntrinsicBlur intrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        // 创建输入和输出的Allocation
        Allocation tmpIn = Allocation.createFromBitmap(rs, scaledBitmap);
        // The output allocation is backed by a same-sized copy of the scaled bitmap, because the
        // blur writes into an allocation of the input's dimensions.
        Allocation tmpOut = Allocation.createFromBitmap(rs, blurredBitmap);
        // 设置渲染的模糊程度
        intrinsicBlur.setRadius(radius);
        // 设置intrinsicBlur的输入端
        intrinsicBlur.setInput(tmpIn);
        // 开始模糊处理并将处理结果填充到Allocation中,
        intrinsicBlur.forEach(tmpOut);
        // 将结果复制到blurredBitmap中.
        tmpOut.copyTo(blurredBitmap);
        return blurredBitmap;
    }
}
