package unnamed;

import java.util.Set;

/** Told which accounts' online states changed. */
public interface OnlineStateObserver {
    void onlineStateChange(Set<String> accounts);
}
