// Stand-in for Mob ShareSDK's OnekeyShare (not served by any registry here). It does not reach any
// share service: show(Context) records the request in OnekeyShare.lastShown and toasts the platform
// and title, so the user and a test can see what would have been shared.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

public class OnekeyShare {

    /** The last request passed to show(), or null before the first share. */
    public static OnekeyShare lastShown;

    public String title;
    public String titleUrl;
    public String text;
    public Bitmap imageData;
    public String imageUrl;
    public String filePath;
    public String url;
    public String platform;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageData(Bitmap imageData) {
        this.imageData = imageData;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void show(Context context) {
        lastShown = this;
        Toast.makeText(context, platform + ": " + title, Toast.LENGTH_SHORT).show();
    }
}
