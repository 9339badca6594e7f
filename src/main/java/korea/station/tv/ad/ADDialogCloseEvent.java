/*
 * Empty marker event AdManager posts when it declines to load a dialog ad.
 */
package korea.station.tv.ad;

public class ADDialogCloseEvent {

    public ADDialogCloseEvent() {
    }
}
