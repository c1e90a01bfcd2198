/*
 * Collects image file helpers: static methods that empty or delete directories, and singleton
 * methods that place JPEG files under the public Pictures directory ("carImgs" unless told
 * otherwise), rotate bitmaps by EXIF orientation, shrink camera bytes into a size-capped JPEG and
 * report free external storage. compressToFile chains these: it decodes and rotates the bytes,
 * gets a timestamped file from createImageFile, then rewrites that file at falling JPEG quality.
 * The sample-size pair derives a BitmapFactory inSampleSize from decoded bounds.
 */
package com.fendatix.changan.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;

import com.fendatix.common.utils.android.DimensUtils;
import com.fendatix.common.utils.java.DateTimeUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Date;
import java.util.Locale;

public class ImageFileUtils {

    /**
     * The holder, and so the instance, is initialized only on the first getInstance call, and
     * class initialization makes that happen once across threads.
     */
    private static class SingletonHolder {
        static final ImageFileUtils INSTANCE = new ImageFileUtils();
    }

    public static ImageFileUtils getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private ImageFileUtils() {
    }

    /**
     * The contents are cleared first because File.delete only removes an empty directory.
     * Exceptions are printed and swallowed, so callers get no failure signal.
     */
    public static void deleteFolder(String folderPath) {
        try {
            clearDirectory(folderPath);
            String filePath = folderPath.toString();
            File myFilePath = new File(filePath);
            myFilePath.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false for a missing path or a plain file, and otherwise true only if a subdirectory
     * was found. Deleting plain files never sets the flag, so a folder holding only files returns
     * false after being emptied.
     */
    public static boolean clearDirectory(String path) {
        boolean flag = false;
        File file = new File(path);
        if (!file.exists()) {
            return false;
        }
        if (!file.isDirectory()) {
            return false;
        }

        String[] tempList = file.list();
        File temp = null;
        for (int i = 0; i < tempList.length; i++) {
            if (path.endsWith(File.separator)) {
                temp = new File(path + tempList[i]);
            } else {
                temp = new File(path + File.separator + tempList[i]);
            }
            if (temp.isFile()) {
                temp.delete();
            }
            if (temp.isDirectory()) {
                clearDirectory(path + "/" + tempList[i]);
                deleteFolder(path + "/" + tempList[i]);
                flag = true;
            }
        }
        return flag;
    }

    /**
     * Asks the media scanner to index the file so galleries can list it; an empty path is ignored
     * and failures are only printed.
     */
    public void scanMediaFile(Context context, String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        try {
            MediaScannerConnection.scanFile(context, new String[]{filePath}, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 按照EXIF方向信息旋转图片
    public Bitmap rotateByExif(Bitmap bitmap, String filePath) {
        int degree = readExifRotation(filePath);
        Log.e("result", "degree===> " + degree);
        // Degree 0 covers normal, mirrored and unreadable orientations and returns the same
        // bitmap; otherwise a new rotated bitmap is returned and the input is not recycled here.
        if (degree != 0) {
            Matrix matrix = new Matrix();
            matrix.setRotate(degree);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }

    public double getAvailableStorageMb() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        // Example: 5,000,000 free blocks of 4096 bytes give 19531.25 MB. The US symbols force a
        // "." decimal point, so Double.valueOf can parse the two-decimal text.
        return Double.valueOf(df.format(availableBlocks * blockSize / 1024.0 / 1024.0));
    }

    public void clearCarImageDirectory(String rootDir) {
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        String dirPath = storageDir + "/" + (TextUtils.isEmpty(rootDir) ? "carImgs" : rootDir);
        clearDirectory(dirPath);
    }

    public int readExifRotation(String filePath) {
        int rotate = 0;
        try {
            ExifInterface exif = new ExifInterface(filePath);
            int exifRotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (exifRotation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotate;
    }

    /**
     * @param dirName 存储的目录名
     */
    public File createImageFile(String dirName, String fileName) {
        // A missing name is built from the current time to the second, so two calls in the same
        // second resolve to the same file.
        if (TextUtils.isEmpty(fileName)) {
            String timeStamp = DateTimeUtils.formatDate(new Date(), "yyyyMMdd_HHmmss");
            fileName = timeStamp + ".jpg";
        }
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        String dirPath = storageDir.toString() + "/" + (TextUtils.isEmpty(dirName) ? "carImgs" : dirName);
        String filePath = dirPath + "/" + fileName;
        return ensureFileExists(filePath);
    }

    /**
     * Missing parent folders and the file itself are created as needed; a failed create is only
     * printed, and the File is returned anyway.
     */
    public File ensureFileExists(String filePath) {
        File file = new File(filePath);
        // 尝试创建父文件夹
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // 尝试创建文件
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    public File compressToFile(byte[] data, long maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        // This pass only fills the size fields of options. The real decode below uses a fixed
        // inSampleSize of 4, so a 4000x3000 image decodes at 1000x750.
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        options.inSampleSize = 4;
        options.inJustDecodeBounds = false;
        Bitmap bm = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        // 这里旋转90度
        Matrix matrix = new Matrix();
        // The rotation is always 90 degrees, whatever the EXIF data says.
        matrix.setRotate(90);
        Bitmap rotated = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);

        // 释放原始内存
        try {
            bm.recycle();
        } catch (Exception e) {
            // Ignore
        }

        File saveFile = createImageFile(null, null);
        if (saveFile == null) {
            return saveFile;
        }

        // Each pass reopens the file, which truncates it, writes at the current quality and then
        // lowers quality by 10. The loop ends once the file is at most maxSize bytes, if the file
        // can't be opened, or after the write at quality 10, so at most ten writes happen.
        int quality = 100;
        while (true) {
            try {
                FileOutputStream fos = new FileOutputStream(saveFile);
                rotated.compress(Bitmap.CompressFormat.JPEG, quality, fos);
                quality -= 10;
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                break;
            }
            if (saveFile.length() <= maxSize) {
                break;
            }
            if (quality < 10) {
                break;
            }
        }
        // 释放旋转后的内存
        try {
            if (!rotated.isRecycled()) {
                rotated.recycle();
            }
        } catch (Exception e) {
            // Ignore
        }
        return saveFile;
    }

    // 添加水印
    private Bitmap addWatermark(Bitmap mainBitmap, String watermarkFirst, String watermarkSecond) {
        // Copies the source into a new same-sized RGB_565 bitmap and writes watermarkSecond above
        // watermarkFirst, at two and one times DimensUtils.dip(14) above the bottom edge.
        int mainW = mainBitmap.getWidth();
        int mainH = mainBitmap.getHeight();
        Bitmap resultBitmap = Bitmap.createBitmap(mainW, mainH, Bitmap.Config.RGB_565);

        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawBitmap(mainBitmap, 0, 0, null);

        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(DimensUtils.sp(12));

        int paddingLeft = DimensUtils.dip(14);
        int textSize = DimensUtils.dip(14);
        float x = paddingLeft;
        float firstY = canvas.getHeight() - textSize * 2;
        float secondY = canvas.getHeight() - textSize;
        canvas.drawText(watermarkSecond, x, firstY, textPaint);
        canvas.drawText(watermarkFirst, x, secondY, textPaint);
        // The source is recycled here, so callers must not use it after this call.
        mainBitmap.recycle();

        return resultBitmap;
    }

    /**
     * 计算options的采样压缩级别
     */
    public int calculateSampleSize(BitmapFactory.Options options, int maxSizeFactor, int maxSideLength) {
        // maxSizeFactor is passed on as the minimum side length, and maxSideLength as the pixel
        // budget.
        int lowerBound = computeInitialSampleSize(options, maxSizeFactor, maxSideLength);
        int sampleSize;

        // Up to 8, the bound is rounded up to a power of two (3 gives 4, 5 gives 8); above 8, it
        // is rounded up to a multiple of 8, e.g. (12 + 7) / 8 * 8 = 16.
        if (lowerBound <= 8) {
            sampleSize = 1;

            while (sampleSize < lowerBound) {
                sampleSize <<= 1;
            }
        } else {
            sampleSize = (lowerBound + 7) / 8 * 8;
        }

        return sampleSize;
    }

    /**
     * Takes the upper bound of the square root of the ratio of pixels as the lower bound,
     * and the smaller side ratio as the upper bound.
     */
    private int computeInitialSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        // Example: 4000x3000 with a budget of 1,000,000 pixels and minSideLength -1 gives
        // lowerBound ceil(sqrt(12)) = 4 and upperBound 128, so 4 is returned.
        double w = options.outWidth;
        double h = options.outHeight;

        // if maxNumOfPixels is not specified, the initial sample size is 1
        int lowerBound = (maxNumOfPixels < 1) ? 1 : (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));

        // if minSidesLength is not specified, the upper bound is 128
        int upperBound = (minSideLength < 1) ? 128 : (int) Math.min(Math.floor(w / minSideLength), Math.floor(h / minSideLength));

        if (lowerBound > upperBound) {
            return lowerBound;
        }

        // Only -1 selects the branches below; a minSideLength of 0 with lowerBound at most 128
        // reaches the last branch and returns 128.
        if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
            return 1;
        } else if (minSideLength == -1) {
            return lowerBound;
        } else {
            return upperBound;
        }
    }

}
