package korea.station.tv.entity;

/**
 * One video of the picker: its path, its name and its duration as text.
 */
public class MediaModel {
    private final String path;
    private final String name;
    private final String duration;

    public MediaModel(String path, String name, String duration) {
        this.path = path;
        this.name = name;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public String getDuration() {
        return duration;
    }
}
