/*
 * Serializable row of text fields, filled by SQLdm.queryData and opened by HomeFrament.
 */
package korea.station.tv.entity;

import java.io.Serializable;

public class DataModel implements Serializable {
    public String title;
    public String image;
    public String zhuyan;
    public String score;
    public String content;
}
