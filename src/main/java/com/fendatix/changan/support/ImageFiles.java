/*
 * Stores, loads and deletes the app's image files in two places. Icons live in an icon directory
 * under the app's external files area, taken from GlobalContext. Other images live in a directory
 * on shared external storage, or in the app cache when that storage is not mounted. Decoding
 * helpers read the bounds first and then decode with a sample size to limit memory; other helpers
 * write PNG or JPEG, save Base64 data and open assets. The constructor sets the static cache path
 * used by getImageDir's fallback, so an instance must be created before that branch is reached.
 */
package com.fendatix.changan.support;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.fendatix.changan.app.GlobalContext;

import org.apache.commons.codec.binary.Base64;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public class ImageFiles {
  /**
   * Read once when the class loads; getImageDir appends the image folder name to it.
   */
  private static String externalDir = Environment.getExternalStorageDirectory().getPath();
  /**
   * Stays null until an instance is constructed, and each new instance overwrites it with that
   * context's cache path.
   */
  private static String cacheDir = null;
  private static final String IMG_DIR = "/img_changan";

  /** 图标文件目录 */
  private static final String ICON_DIR = "/icon_changan";

  public ImageFiles(Context context) {
    cacheDir = context.getCacheDir().getPath();
  }

  /**
   * Writes the bitmap as PNG under the icon directory, and FileOutputStream truncates any existing
   * file of the same name. A null bitmap returns without creating anything.
   */
  public static void saveIcon(String iconFileName, Bitmap iconBitmap) throws IOException {
    if (null == iconBitmap) {
      return;
    }
    File file = null;
    String targetIconDir = getIconDir();
    file = new File(targetIconDir);
    // mkdir creates only the last path level, so the parent directories must already exist.
    if (!file.exists()) file.mkdir();
    file = new File(targetIconDir + File.separator + iconFileName);
    file.createNewFile();
    FileOutputStream fos = new FileOutputStream(file);
    // PNG is lossless, so the quality value of 100 does not change the output.
    iconBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
    fos.flush();
    fos.close();
  }

  /**
   * Deletes the entries directly inside the icon directory and then the directory itself. Returns
   * quietly when the directory does not exist.
   */
  public static void clearIcons() {
    File file = new File(getIconDir());
    if (!file.exists()) {
      return;
    }
    if (file.isDirectory()) {
      String[] images = file.list();
      for (int j = 0; j < images.length; j++) {
        new File(file, images[j]).delete();
      }
    }
    file.delete();
  }

  /**
   * BitmapFactory returns null when the file is missing or cannot be decoded.
   */
  public static Bitmap loadIcon(String iconName) {
    return BitmapFactory.decodeFile(getIconDir() + File.separator + iconName);
  }

  /**
   * Resolved on every call from the application context, so this static path works without an
   * instance.
   */
  public static String getIconDir() {
    return GlobalContext.getInstance().getExternalFilesDir(ICON_DIR).getPath();
  }

  /**
   * Picks shared external storage when its state is MEDIA_MOUNTED, and otherwise the cache path
   * set by the constructor. The folder is not created here.
   */
  public static String getImageDir() {
    String imageDir = null;
    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
      imageDir = externalDir + IMG_DIR;
    } else {
      imageDir = cacheDir + IMG_DIR;
    }
    return imageDir;
  }


  /**
   * Builds the path DCIM/Camera/img_changan under public external storage, without creating it.
   */
  public static String getCameraDir() {
    return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath()
            + "/Camera" + IMG_DIR;
  }

  public static boolean hasIcon(String iconName) {
    File f = new File(getIconDir() + File.separator + iconName);
    return f.exists();
  }

  public boolean hasImage(String fileName) {
    File f = new File(getImageDir() + File.separator + fileName);
    return f.exists();
  }

  /**
   * File.length gives 0 for a file that does not exist, so a missing image and an empty one look
   * the same.
   */
  public long imageLength(String fileName) {
    return new File(getImageDir() + File.separator + fileName).length();
  }

  public Bitmap loadImage(String filename) {
    return decodeScaled(getImageDir() + File.separator + filename);
  }

  /**
   * Decodes twice with one options object. The first pass, with inJustDecodeBounds, only fills
   * outWidth and outHeight. The flag is then cleared so the second pass returns pixels at the
   * sample size chosen for a 300 by 300 target.
   */
  public Bitmap decodeScaled(String path) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(path, options);
    int REQUIRED_SIZE = 300;
    int scale = calculateSampleSize(options, REQUIRED_SIZE, REQUIRED_SIZE);

    // Decode with inSampleSize
    options.inJustDecodeBounds = false;
    options.inSampleSize = scale;
    return BitmapFactory.decodeFile(path, options);
  }

  /**
   * 计算inSampleSize，用于压缩图片
   */
  public static int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
    // 源图片的宽度
    int width = options.outWidth;
    int height = options.outHeight;
    int inSampleSize = 1;

    // Sampling applies only when a side exceeds its target. The smaller rounded ratio is kept, so
    // neither side drops far below its target: 1200x900 against 300x300 gives ratios 4 and 3, so
    // the result is 3. Sizes of zero or less from a failed bounds read give 1.
    if (width > reqWidth || height > reqHeight) {
      // 计算出实际宽度和目标宽度的比率
      int widthRatio = Math.round((float) width / (float) reqWidth);
      int heightRatio = Math.round((float) height / (float) reqHeight);
      inSampleSize = widthRatio < heightRatio ? widthRatio : heightRatio;
    }
    return inSampleSize;
  }

  /**
   * 获取指定大小和质量的压缩图
   *
   * @param filePath 原始图片的路径
   * @param reqWidth 压缩后的图片的宽度
   * @param reqHeight 压缩后的图片的高度
   * @param quality 压缩选项(适用于RGB或Alpha和灰度)
   *        <ul>
   *        <li>1:ALPHA_8:构建出透明图像,即只有Alpha值或灰度值的图片,每个像素占一个字节</li>
   *        <li>2:RGB_565:构建出没有ALPHA_8位的图片,每个像素占2个字节</li>
   *        <li>3:ARGB_8888:保证最好的图片质量,每个像素占4个字节</li>
   *        <li>其他:RGB_565</li>
   *        </ul>
   */
  public static Bitmap decodeSampledFile(String filePath, int reqWidth, int reqHeight, int quality) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true; // 先不加载bitmap到内存
    BitmapFactory.decodeFile(filePath, options);
    int width = options.outWidth;
    int height = options.outHeight;
    options.inSampleSize = 1;
    // 根据需求的宽和高以及图片实际的宽和高计算SampleSize
    int widthRatio = width / reqWidth;
    int heightRatio = height / reqHeight;
    options.inSampleSize = (widthRatio < heightRatio ? widthRatio : heightRatio);
    switch (quality) {
      case 1:
        // ALPHA_8格式构建出透明图像,即只有灰度值的图片,每个像素占一个字节
        options.inPreferredConfig = Bitmap.Config.ALPHA_8;
        break;
      case 2:
        // 565格式可以构建出没有ALPHA_8位的图片
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        break;
      case 3:
        // 8888格式构建出质量最好的颜色
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        break;
      default:
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        break;
    }
    // Must be cleared after the bounds pass, or decodeFile returns no bitmap.
    options.inJustDecodeBounds = false;
    return BitmapFactory.decodeFile(filePath, options);
  }

  /**
   * Same pass as clearIcons but on getImageDir, so the folder emptied depends on whether external
   * storage is mounted at that moment.
   */
  public static void clearImages() {
    File file = new File(getImageDir());
    if (!file.exists()) {
      return;
    }
    if (file.isDirectory()) {
      String[] images = file.list();
      for (int j = 0; j < images.length; j++) {
        new File(file, images[j]).delete();
      }
    }
    file.delete();
  }

  /**
   * Decodes at half width and half height (sample size 2). The file is named with the current
   * millisecond time followed by a random UUID and written as JPEG at quality 95. The image
   * directory must already exist, or the stream cannot open.
   */
  public static String compressAndSaveJpg(String filePath) {
    // 按照指定bitmap的缩放比例来构建新的Options
    final BitmapFactory.Options options = createOptions(2);
    Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
    // 保存图片
    String name = UUID.randomUUID().toString();
    // 使用时间戳+随机数命名图片
    String imagePath = getImageDir() + File.separator + System.currentTimeMillis() + name;

    saveJpeg(bitmap, imagePath + ".jpg");
    return imagePath + ".jpg";
  }

  /**
   * 根据指定的bitmap缩放比例构建bitmap.Options
   */
  private static BitmapFactory.Options createOptions(int scaleInSampleSize) {
    // Runs a collection request on every call, before the caller's decode.
    System.gc();
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inPurgeable = true;

    options.inSampleSize = scaleInSampleSize;

    return options;
  }

  /**
   * Returns false when the file cannot be opened and otherwise the result of compress. An error
   * while closing is only printed and does not change the result.
   */
  static boolean saveJpeg(Bitmap bmp, String picPath) {
    FileOutputStream outfile = null;
    try {
      outfile = new FileOutputStream(picPath);
    } catch (FileNotFoundException e) {
      e.printStackTrace();
      return false;
    }
    boolean saved = bmp.compress(Bitmap.CompressFormat.JPEG, 95, outfile);
    try {
      outfile.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return saved;

  }

  /**
   * Returns null when the asset cannot be opened; the caller must handle that, and must close any
   * stream it receives.
   */
  public static InputStream openAsset(Context context, String path) {
    AssetManager assetManager = context.getResources().getAssets();
    InputStream stream = null;
    try {
      stream = assetManager.open(path);
    } catch (IOException e) {
      e.printStackTrace();
    }
    return stream;
  }

  /**
   * Returns false for null input or for any exception while decoding or writing, and true once all
   * bytes are written and the stream is closed.
   */
  public static boolean saveBase64Image(String base64Str, String filePath) {
    if (base64Str == null) {
      return false;
    }
    Base64 decoder = new Base64();
    try {

      // Removes only the first PNG data-URI prefix; any other prefix stays in the text given to
      // the decoder.
      base64Str = base64Str.replaceFirst("data:image/png;base64,", "");
      byte[] bytes = decoder.decode(base64Str);
      for (int i = 0; i < bytes.length; ++i) {
        if (bytes[i] < 0) {// 调整异常数据
          bytes[i] += 256;
        }
      }
      OutputStream out = new FileOutputStream(filePath);
      out.write(bytes);
      out.flush();
      out.close();
      return true;
    } catch (Exception e) {
    }
    return false;
  }
}
