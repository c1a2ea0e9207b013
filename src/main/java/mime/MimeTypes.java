package mime;

/**
 * The media kinds a picker can open.
 */
public class MimeTypes {
    public static final int IMAGE = 1;

    public static int ofImage() {
        return IMAGE;
    }
}
