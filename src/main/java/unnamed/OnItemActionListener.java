/*
 * Callback pair for list rows: an action at a position comes with a listener used to refresh that
 * row's item.
 */
package unnamed;

import io.reactivex.rxjava3.annotations.NonNull;

public interface OnItemActionListener {
    /**
     * 当前条目发生动作
     */
    void onItemAction(int position, @NonNull OnItemChangeListener listener);

    interface OnItemChangeListener {
        /**
         * 当前条目item需要刷新
         */
        void onItemChanged(int position, @NonNull ListModel.ListItem listItem);
    }
}
