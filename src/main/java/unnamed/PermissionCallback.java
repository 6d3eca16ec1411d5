package unnamed;

import java.util.List;

/** The answer to a permission request (PermissionUtils). */
public interface PermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    /** never: the user asked not to be asked again. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
