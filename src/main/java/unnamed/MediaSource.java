/*
 * Media item exposed by path and duration, with a sameness check against another source.
 */
package unnamed;

public interface MediaSource {

    String getPath();

    long getDuration();

    boolean isSameMedia(MediaSource other);

}
