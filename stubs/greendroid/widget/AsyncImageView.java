// Stand-in for GreenDroid, which no registry serves: an image view that loads its picture from a
// URL off the UI thread and shows a default image until then, or when the load fails.
package greendroid.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class AsyncImageView extends ImageView {
    private int defaultImage;
    private String url;

    public AsyncImageView(Context context) {
        super(context);
    }

    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(int defaultImage) {
        this.defaultImage = defaultImage;
    }

    /** An ARGB colour behind the image. */
    public void a(Integer color) {
        setBackgroundColor(color);
    }

    public void a(final String url) {
        this.url = url;
        setImageResource(defaultImage);
        if (url == null) {
            return;
        }
        Thread loader = new Thread(() -> {
            try {
                URLConnection connection = new URL(url).openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                try (InputStream input = connection.getInputStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(input);
                    if (bitmap != null) {
                        post(() -> {
                            if (url.equals(this.url)) {
                                setImageBitmap(bitmap);
                            }
                        });
                    }
                }
            } catch (Exception e) {
                // the default image stays
            }
        });
        loader.setDaemon(true);
        loader.start();
    }
}
