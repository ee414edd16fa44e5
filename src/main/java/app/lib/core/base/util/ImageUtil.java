package app.lib.core.base.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import java.io.ByteArrayOutputStream;

/** Image bytes for WeChat messages, whose thumbnails WeChat refuses above 64 KB. */
public final class ImageUtil {

    private ImageUtil() {
    }

    /** The bitmap as JPEG bytes. */
    public static byte[] toBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /**
     * With thumbnail set, JPEG bytes above WXMediaMessage.THUMB_LENGTH_LIMIT are decoded and
     * encoded again at half the size until they fit; otherwise the bytes are returned as they are.
     */
    public static byte[] encode(byte[] data, boolean thumbnail) {
        while (thumbnail && data.length > WXMediaMessage.THUMB_LENGTH_LIMIT) {
            Bitmap image = BitmapFactory.decodeByteArray(data, 0, data.length);
            if (image == null) {
                return new byte[0];
            }
            Bitmap half = Bitmap.createScaledBitmap(image, Math.max(1, image.getWidth() / 2),
                    Math.max(1, image.getHeight() / 2), true);
            image.recycle();
            data = toBytes(half);
            half.recycle();
        }
        return data;
    }
}
