package korea.station.tv.entity;

import java.io.Serializable;

/**
 * One article of ArticleDetailActivity1: its name, image and text (kept in url).
 */
public class ArticleModel1 implements Serializable {
    public String name;
    public String img;
    public String url;

    public ArticleModel1(String name, String img, String url) {
        this.name = name;
        this.img = img;
        this.url = url;
    }
}
