/*
 * LitePal-stored record of nine string fields; each public field becomes a column of its table.
 */
package korea.station.tv.entity;

import org.litepal.crud.LitePalSupport;

public class YouxiModel extends LitePalSupport {
    public String biaoqian;
    public String huamian;
    public String image;
    public String type;
    public String yunyingshang;
    public String renqi;
    public String score;
    public String title;
    public String sysId;
}
