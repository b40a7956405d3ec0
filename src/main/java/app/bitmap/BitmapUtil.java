/*
 * Turns encoded image bytes and Bitmaps into re-encoded bytes that fit a size budget, correcting
 * EXIF orientation or applying a rotation along the way. compressBytes is the main path: it
 * optionally runs fixExifOrientation (decodeSampledBitmap, then applyExifOrientation, then
 * compress), returns the bytes if they already fit, and otherwise decodes at most about 2048x2048
 * and hands off to compressToLimit. decodeSampledBitmap reads the size first through decodeBounds,
 * then picks a power-of-two sample size with calculateInSampleSize. Several methods recycle the
 * Bitmap they receive, so callers must not use that Bitmap afterwards.
 */
package app.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtil {

    // 先按宽高同时减半直到不超过要求，再保证总像素不超过 reqWidth * reqHeight
    @VisibleForTesting
    public static int calculateInSampleSize(int outWidth, int outHeight, int reqWidth, int reqHeight) {
        if (outWidth <= 0 || outHeight <= 0 || reqWidth <= 0 || reqHeight <= 0) {
            throw new IllegalArgumentException("width and height must  greater then zero");
        }

        // scale is only ever shifted left, so the result is always a power of two, as inSampleSize
        // expects.
        int scale = 1;
        int inWidth = outWidth;
        int inHeight = outHeight;
        // Example: 4000x3000 with a 1000x1000 request halves to 2000x1500, then to 1000x750, and
        // stops because 1000 is not greater than 1000.
        while (inWidth > reqWidth && inHeight > reqHeight) {
            scale <<= 1;
            inWidth = outWidth / scale;
            inHeight = outHeight / scale;
        }
        // The product is taken in long so large requested sizes cannot overflow int. Example:
        // 4000x800 skips the first loop, but 3,200,000 exceeds 1,000,000, so scale becomes 2
        // (2000x400 = 800,000).
        long reqPixel = reqWidth * (long) reqHeight;
        while ((long) inWidth * inHeight > reqPixel) {
            scale <<= 1;
            inWidth = outWidth / scale;
            inHeight = outHeight / scale;
        }
        return scale;
    }

    /**
     * Tries quality, then quality-10, and so on while the value stays at or above zero (85 tries
     * 85, 75, … 5). If the result is still over maxKb, it halves both sides and recurses from the
     * original quality. The input bitmap is recycled, so the caller hands over ownership.
     */
    public static byte[] compressToMaxKb(float maxKb, int quality, Bitmap originBmp, Bitmap.CompressFormat format) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        int qualityLoop = quality;
        boolean compressed;
        do {
            // Each attempt must measure only its own output, so earlier bytes are discarded.
            outputStream.reset();
            compressed = originBmp.compress(format, qualityLoop, outputStream);
            Log.d("BitmapUtil", "qualityLoop = " + qualityLoop + ", outputStream.size KB = " + outputStream.size() / 1024);
            // The decrement runs after the attempt, so the loop condition checks whether the next
            // quality is still non-negative.
            qualityLoop -= 10;
        } while (compressed && outputStream.size() > maxKb * 1024 && qualityLoop >= 0);
        byte[] result;
        // 质量降到最低后仍大于 maxKb，则宽高减半后重新压缩
        if (compressed && outputStream.size() > maxKb * 1024) {
            Log.i("BitmapUtil", "compress finished, but size is more than max, reduce the width and height by half");
            int newWidth = originBmp.getWidth() / 2;
            int newHeight = originBmp.getHeight() / 2;
            Bitmap resizeBitmap = Bitmap.createScaledBitmap(originBmp, newWidth, newHeight, false);
            result = compressToMaxKb(maxKb, quality, resizeBitmap, format);
        } else {
            result = outputStream.toByteArray();
        }
        // The recursive call has already recycled the scaled copy, so this frees whichever bitmap
        // this level received.
        if (!originBmp.isRecycled()) {
            originBmp.recycle();
        }
        return result;
    }


    @NonNull
    public static Bitmap decodeSampledBitmap(byte[] imageBytes, int reqWidth, int reqHeight) throws IOException {
        // Only the header is read here. BitmapFactory leaves outWidth at -1 when it cannot decode,
        // so non-positive sizes mean the bytes are not a readable image.
        BitmapFactory.Options options = decodeBounds(imageBytes);
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        if (outWidth <= 0 || outHeight <= 0) {
            throw new IOException("BitmapOptions outWidth or outHeight is zero");
        }

        // The same options object is reused, so bounds-only mode must be switched off or the pixel
        // decode would return null.
        options.inJustDecodeBounds = false;
        // RGB_565 uses half the memory of ARGB_8888, but the decoder treats it only as a
        // preference.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        // Throws IllegalArgumentException if reqWidth or reqHeight is not positive.
        options.inSampleSize = calculateInSampleSize(outWidth, outHeight, reqWidth, reqHeight);
        Bitmap decoded = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length
                , options);
        if (decoded == null) {
            throw new IOException("BitmapFactory.decodeByteArray failed");
        }
        return decoded;
    }


    /**
     * 读取 EXIF 方向，若方向异常（非 0/1）则解码后按方向旋转/翻转并重新压缩，否则原样返回
     */
    @NonNull
    public static byte[] fixExifOrientation(@NonNull byte[] sourceBytes, int reqWidth, int reqHeight
            , @Nullable Bitmap.CompressFormat format) throws IOException {
        InputStream inputStream = new ByteArrayInputStream(sourceBytes);
        ExifInterface imageHeader = new ExifInterface(inputStream);
        int orientation = imageHeader.getAttributeInt(
                ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

        // ORIENTATION_UNDEFINED is also the default when the tag is absent, so untagged images
        // come back as the very same array without being decoded.
        if (orientation == ExifInterface.ORIENTATION_UNDEFINED || orientation == ExifInterface.ORIENTATION_NORMAL) {
            //1 correct orientation; 0 doesn't set
            return sourceBytes;
        }

        Bitmap bitmap = BitmapUtil.decodeSampledBitmap(sourceBytes, reqWidth, reqHeight);
        // The config is read before applyExifOrientation, because that call may recycle this
        // bitmap.
        Bitmap.Config config = bitmap.getConfig();

        Bitmap rotated = applyExifOrientation(bitmap, orientation);
        // A null format is derived from the decoded config; for example, an RGB_565 bitmap has no
        // alpha and yields JPEG.
        if (format == null) {
            format = BitmapUtil.hasAlpha(config) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Quality is fixed at 80 here, whatever the caller later asks compressBytes for.
        boolean isSuccess = rotated.compress(format, 80, outputStream);
        rotated.recycle();
        if (isSuccess) {
            return outputStream.toByteArray();
        } else {
            throw new IOException("fitExifOrientation compress fail");
        }
    }


    /**
     * 按指定质量压缩，结果超过 sizeKb 时把宽高减半后继续压缩
     */
    @NonNull
    public static byte[] compressToLimit(@NonNull Bitmap imageBitmap, int sizeKb
            , int quality, Bitmap.CompressFormat format) {
        // Every pass re-encodes the whole bitmap at the same quality. When the result is too
        // large, extractThumbnail with OPTIONS_RECYCLE_INPUT halves it and frees the previous
        // bitmap, so the caller's bitmap is recycled after the first oversized pass (2048x1536 to
        // 1024x768 to 512x384).
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        while (true) {
            outputStream.reset();
            imageBitmap.compress(format, quality, outputStream);
            byte[] compressed = outputStream.toByteArray();
            // sizeKb is converted to bytes for the comparison, for example 200 gives 204,800.
            if (compressed.length <= sizeKb * 1024) {
                return compressed;
            } else {
                imageBitmap = ThumbnailUtils.extractThumbnail(imageBitmap, imageBitmap.getWidth() / 2
                        , imageBitmap.getHeight() / 2, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
            }
        }
    }

    /**
     * 图片压缩，超过 maxSize 时会解码（最大 2048x2048）后再压缩
     *
     * @param sourceBytes 原始图片
     * @param maxSize     最大图片大小（KB）
     * @param quality     图片压缩比
     * @param format      指定图片压缩格式
     * @param fixRotation 是否修复旋转
     */
    @NonNull
    public static byte[] compressBytes(@NonNull byte[] sourceBytes, int maxSize, int quality
            , Bitmap.CompressFormat format, boolean fixRotation) throws IOException {
        // A failed orientation fix is only logged, and processing continues with the unchanged
        // bytes.
        if (fixRotation) {
            //修复旋转
            try {
                sourceBytes = fixExifOrientation(sourceBytes, 2048, 2048, format);
            } catch (IOException e) {
                Log.w("BitmapUtil", "fixExifOrientation failed:" + e.toString());
            }
        }
        // The check uses the possibly re-encoded bytes, so a rotated image that now fits is
        // returned without further compression.
        if (sourceBytes.length <= maxSize * 1024) {
            return sourceBytes;
        }
        // The 2048 bound only chooses the power-of-two sample size, so the decoded bitmap can be
        // somewhat larger than 2048 on one side.
        Bitmap imageBitmap = decodeSampledBitmap(sourceBytes, 2048, 2048);
        return compressToLimit(imageBitmap, maxSize, quality, format);
    }

    /**
     * 只解码宽高，不分配像素内存
     */
    @NonNull
    public static BitmapFactory.Options decodeBounds(@NonNull byte[] imageBytes) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // In bounds-only mode the call returns null; the result lies only in the outWidth and
        // outHeight fields of options.
        BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length, options);
        return options;
    }

    /**
     * Reports whether a config stores an alpha channel; RGB_565 and any config not listed here
     * give false.
     */
    public static boolean hasAlpha(Bitmap.Config config) {
        if (config == Bitmap.Config.ALPHA_8
                || config == Bitmap.Config.ARGB_4444
                || config == Bitmap.Config.ARGB_8888) {
            return true;
        }
        // RGBA_F16 exists only from API 26, so it is compared only on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (config == Bitmap.Config.RGBA_F16) {
                return true;
            }
        }
        return false;
    }

    public static Bitmap applyExifOrientation(Bitmap bitmap, int orientation) {
        Matrix matrix = new Matrix();
        switch (orientation) {
            case ExifInterface.ORIENTATION_NORMAL:
                return bitmap;
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.setScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.setRotate(180);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                matrix.setScale(1, -1);
                break;
            // Transpose mirrors left to right and then rotates by 270; transverse below mirrors
            // and rotates by 90.
            case ExifInterface.ORIENTATION_TRANSPOSE:
                matrix.setScale(-1, 1);
                matrix.postRotate(270);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                matrix.setScale(-1, 1);
                matrix.postRotate(90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.setRotate(90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.setRotate(270);
                break;
            // Any unknown value, including ORIENTATION_UNDEFINED, returns the input untouched and
            // does not recycle it.
            default: {
                return bitmap;
            }
        }

        // Filtering is on for smoother resampling. createBitmap can return the source itself, so
        // the input is recycled only when a new bitmap was made.
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    public static Bitmap rotateBitmap(Bitmap originalBitmap, int rotateDegree) {
        // A degree of 0 returns the input as is. Otherwise it rotates without filtering and
        // recycles the input when a new bitmap is produced.
        if (rotateDegree != 0) {
            Matrix matrix = new Matrix();
            matrix.setRotate(rotateDegree);
            Bitmap rotateBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(),
                    originalBitmap.getHeight(), matrix, false);
            if (rotateBitmap != originalBitmap) {
                originalBitmap.recycle();
            }
            return rotateBitmap;
        }
        return originalBitmap;
    }

    @NonNull
    public static byte[] rotateAndCompress(@NonNull byte[] imageBytes, Bitmap.CompressFormat format
            , int degree, int quality) throws IOException {
        // The image is decoded at full resolution, with no sampling.
        Bitmap imageBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        if (imageBitmap == null) {
            throw new IOException("BitmapFactory.decodeByteArray failed");
        }
        Bitmap rotate = rotateBitmap(imageBitmap, degree);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        rotate.compress(format, quality, outputStream);
        return outputStream.toByteArray();
    }


    @Deprecated
    public static boolean saveBitmap(Context context, String fileName, Bitmap bitmap, int quality
            , Bitmap.CompressFormat format) {
        // Mode 0 is Context.MODE_PRIVATE, which replaces any existing file of that name;
        // try-with-resources closes the stream on every path.
        try (FileOutputStream output = context.openFileOutput(fileName, 0)) {
            if (output != null && bitmap != null) {
                bitmap.compress(format, quality, output);
                output.flush();
                Log.i("BitmapUtil", "bitmap has been saved successfully");
                return true;
            } else {
                Log.w("BitmapUtil", "fail to save bitmap，output = " + output + ", bitmap = " + bitmap);
            }
        } catch (IOException e) {
            Log.w("BitmapUtil", "when saving bitmap: " + fileName, e);
        }
        return false;
    }
}
