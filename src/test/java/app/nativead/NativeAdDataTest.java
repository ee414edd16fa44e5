package app.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.vimedia.ad.nat.NativeData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import ad.splash.data.AdItem;

@RunWith(RobolectricTestRunner.class)
public class NativeAdDataTest {
    @Test
    public void settersComeBackThroughTheSdkGetters() {
        Context context = ApplicationProvider.getApplicationContext();
        AdItem item = new AdItem();
        NativeAdData data = new NativeAdData(context, item);
        View media = new View(context);
        Bitmap logo = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        data.setTitle("t");
        data.setDesc("d");
        data.setButtonText("b");
        data.setMediaView(media);
        data.setIconUrl("http://i");
        data.setLogoBitmap(logo);
        data.setRenderType("r");
        data.setData(item);
        data.addImages(Collections.singletonList("a"));
        data.addImages(Collections.singletonList("b"));

        NativeData sdk = data;
        assertEquals("t", sdk.oo0O00O());
        assertEquals("d", sdk.oOo000OO());
        assertEquals("b", sdk.oOO000oo());
        assertSame(media, sdk.oOOOOoO0());
        assertEquals("http://i", sdk.getIconUrl());
        assertSame(logo, sdk.getLogoBitmap());
        assertEquals("r", sdk.getRenderType());
        assertEquals(Arrays.asList("a", "b"), sdk.getImageList());
        assertSame(item, data.getAdParam());
        assertSame(item, data.getData());
    }
}
