/*
 * Empty marker class that carries no data, so only its type matters.
 */
package korea.station.tv.entity;

public class StopEvent {
}
