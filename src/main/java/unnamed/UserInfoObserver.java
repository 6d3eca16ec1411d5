package unnamed;

import java.util.List;

/** Told which accounts' user infos changed. */
public interface UserInfoObserver {
    void onUserInfoChanged(List<String> accounts);
}
