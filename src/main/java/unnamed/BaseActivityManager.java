/*
 * Keeps a static list of live BaseActivity screens in the order addActivity received them, oldest
 * first and newest last. Its methods finish groups of screens by position or by getMClassType, and
 * each one removes the entries it finishes. The type-based methods also prune null entries as they
 * go. currentActivity is tracked apart from the list and, when set, is what getTopActivity
 * reports. Nothing is synchronized, so calls are expected on the main thread.
 */
package unnamed;

import android.content.Intent;

import com.welreno.medical.expert.R;
import com.welreno.medical.expert.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 也是一个Activity容器管理类，主要用于管理项目中所有Activity的创建和销毁
 *
 */
public class BaseActivityManager {

    /**
     * Tag for the list-size log lines, which are written at error level.
     */
    private static final String TAG = "BaseActivityManager";
    // 基类Activity的集合
    public static List<BaseActivity> activities;
    /**
     * Set only through setCurrentActivity. No removal here clears it, so it can name a screen that
     * is already gone from the list.
     */
    private static BaseActivity currentActivity;

    /**
     * The list is created lazily on the first add, so every other method must handle a null list.
     */
    public static void addActivity(BaseActivity activity) {
        if (activities == null) {
            activities = new ArrayList<>();
        }
        // Adding an activity that is already present gives it a second entry, and removeActivity
        // takes out one entry per call.
        activities.add(activity);
        LogUtil.e(TAG, "addActivity " + activity.getClass().getSimpleName() + " curSize " + activities.size());
    }

    /**
     * 是否有类型为1的Activity
     */
    public static boolean hasMainActivity() {
        // The catch also turns any failure during the walk into false, such as a change to the
        // list in mid-iteration.
        try {
            if (activities == null) {
                return false;
            }
            for (BaseActivity baseActivity : activities) {
                // Null entries are skipped. Only an entry whose getMClassType() is exactly 1
                // counts.
                if (baseActivity != null && baseActivity.getMClassType() == BaseActivity.CLASS_MAIN) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 关闭所有界面
     */
    public static void finishAllActivities() {
        if (activities != null) {
            // The list is emptied from the end so the newest screens are finished first. Each pass
            // removes one entry, so the loop always ends.
            while (activities.size() > 0) {
                // finish() only asks for the close, so the screen may still be alive when its
                // entry is dropped.
                BaseActivity activity = activities.get(activities.size() - 1);
                if (activity != null) {
                    activity.finish();
                }
                activities.remove(activity);
            }
            activities.clear();
            LogUtil.e(TAG, "cleanActivity");
        }
    }

    /**
     * 如果需要清栈转到下个Activity,次默认的是清空(最后)只保留一个Activity的方法进行清栈
     *
     * @param cls
     *         下个Activity的class
     * @param isFinish
     *         保留的Activity 清栈转页下个Activity后是否关闭
     */
    public static void startActivityAndClearStack(Class<?> cls, boolean isOnlyKeepFirst, boolean isFinish) {
        // The list must be non-null and non-empty here. The kept activity is read before the
        // clearing so it can still launch the next screen.
        BaseActivity baseActivity = activities.get(isOnlyKeepFirst ? 0 : activities.size() - 1);
        // Example with [A, B, C]: keeping the first finishes C and B, then A starts cls. Otherwise
        // A and B finish and C starts it.
        if (isOnlyKeepFirst) {
            finishAllExceptFirst();
        } else {
            finishAllExceptLast();
        }
        // The new screen is started from the kept activity, which may itself finish afterwards
        // when isFinish is set.
        baseActivity.startActivity(new Intent(baseActivity, cls));
        if (isFinish) {
            baseActivity.finish();
        }
    }

    /**
     * 关闭第一个Activity之外所有的Activity
     */
    public static void finishAllExceptFirst() {
        if (activities != null) {
            // Entries are removed from the top until only the entry at index 0 remains.
            while (activities.size() > 1) {
                BaseActivity activity = activities.get(activities.size() - 1);
                if (activity != null) {
                    activity.finishNoAnim();
                } else {
                    activity.finish();
                    activity.overridePendingTransition(R.anim.common_no_anim, R.anim.common_no_anim);
                }
                // Removal is by object, so the first matching entry goes; the size still drops by
                // one on each pass.
                activities.remove(activity);
            }
        }
    }

    /**
     * 关闭最后一个activity之外所有的Activity
     */
    public static void finishAllExceptLast() {
        if (activities != null) {
            // Entries are removed from the front until only the newest entry remains.
            while (activities.size() > 1) {
                // Example: [A, B, C] finishes A, then B, and leaves C.
                BaseActivity activity = activities.get(0);
                activity.finishNoAnim();
                activities.remove(activity);
            }
        }
    }

    /**
     * 关闭对应类型的
     */
    public static void finishOthersOfType(BaseActivity except, int classType) {
        if (activities != null) {
            // The loop walks backwards so removals do not shift indices it has yet to visit. Null
            // entries are pruned by index along the way.
            for (int i = activities.size() - 1; i >= 0; i--) {
                BaseActivity activity = activities.get(i);
                if (activity != null) {
                    // The except screen is matched by reference and stays even when its type
                    // matches.
                    if (activity.getMClassType() == classType && activity != except) {
                        activity.finishNoAnim();
                        activities.remove(activity);
                    }
                } else {
                    activities.remove(i);
                }
            }
        }
    }

    /**
     * 关闭同类型的前几个Activity
     */
    public static void finishLimitedOthersOfType(BaseActivity except, int classType, int limitCount) {
        if (activities != null) {
            // Example: three matching screens X1, X2, X3, oldest to newest, with limitCount 2
            // finish X3 and X2 and keep X1.
            int finishCount = limitCount;
            for (int i = activities.size() - 1; i >= 0; i--) {
                // Matching entries are counted from newest to oldest. A limitCount of zero or less
                // finishes nothing, and pruned null entries do not use up the count.
                if (finishCount <= 0) {
                    break;
                }
                BaseActivity activity = activities.get(i);
                if (activity != null) {
                    if (activity.getMClassType() == classType && activity != except) {
                        finishCount--;
                        activity.finishNoAnim();
                        activities.remove(activity);
                    }
                } else {
                    activities.remove(i);
                }
            }
        }
    }

    /**
     * 关闭对应类型以外的所有
     */
    public static void finishActivitiesNotOfType(int classType) {
        if (activities != null) {
            for (int i = activities.size() - 1; i >= 0; i--) {
                BaseActivity activity = activities.get(i);
                if (activity != null) {
                    // Example: classType 1 with screens of types 1, 2 and 3 finishes the type 3
                    // and type 2 screens and keeps the type 1 screen.
                    if (activity.getMClassType() != classType) {
                        activity.finishNoAnim();
                        activities.remove(activity);
                    }
                } else {
                    activities.remove(i);
                }
            }
        }
    }

    /**
     * 关闭类型不为1的界面
     */
    public static void finishNonMainActivities() {
        if (activities != null) {
            for (int i = activities.size() - 1; i >= 0; i--) {
                BaseActivity activity = activities.get(i);
                if (activity != null) {
                    // Behaves the same as finishActivitiesNotOfType called with
                    // BaseActivity.CLASS_MAIN.
                    if (activity.getMClassType() != BaseActivity.CLASS_MAIN) {
                        activity.finishNoAnim();
                        activities.remove(activity);
                    }
                } else {
                    activities.remove(i);
                }
            }
        }
    }

    /**
     * 获得栈顶的Activity
     */
    public static BaseActivity getTopActivity() {
        BaseActivity activity = null;
        try {
            // An explicitly set current activity takes precedence over the list order. A null or
            // empty list is caught, and null is returned.
            if (currentActivity == null) {
                // This is the last screen added, which is not necessarily the one on display.
                activity = activities.get(activities.size() - 1);
            } else {
                activity = currentActivity;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return activity;
    }

    /**
     * 移除Activity
     */
    public static void removeActivity(BaseActivity activity) {
        if (activities != null) {
            // currentActivity is left as it is, even when it is the screen being removed.
            activities.remove(activity);
            LogUtil.e(TAG, "removeActivity " + activity.getClass().getSimpleName() + " curSize " + activities.size());
        }
    }

    /**
     * 设置当前的Activity
     */
    public static void setCurrentActivity(BaseActivity activity) {
        // Passing null makes getTopActivity fall back to the list's last entry.
        currentActivity = activity;
    }
}
