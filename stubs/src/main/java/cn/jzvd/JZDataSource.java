// Stand-in for JiaoZiVideoPlayer's JZDataSource (part of the cn.jzvd player stand-in): the url and
// title handed to Jzvd.setUp.
package cn.jzvd;

public class JZDataSource {

    public Object url;
    public String title;

    public JZDataSource(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public Object getCurrentUrl() {
        return url;
    }
}
