// Stands in for Huawei HMS Push's RemoteMessage (a message delivered by Huawei push).
package com.huawei.hms.push;

public class RemoteMessage {
}
