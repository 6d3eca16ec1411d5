// Stands in for Huawei HMS's ActivityMgr (keeps the application for HMS's activity tracking).
package com.huawei.hms.support.common;

import android.app.Application;

public enum ActivityMgr {
    INST;

    public void init(Application application) {
    }
}
