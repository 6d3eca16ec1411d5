// Stands in for Meizu push's PushNotificationBuilder (the builder of Meizu push notifications).
package com.meizu.cloud.pushsdk.notification;

public class PushNotificationBuilder {
}
