/*
 * Empty marker event that AdManager posts when a video-ad flow ends.
 */
package korea.station.tv.ad;

public class ADCloseEvent {

    public ADCloseEvent() {
    }
}
