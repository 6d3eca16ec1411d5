// Stands in for vivo push's UPSNotificationMessage (a notification delivered by vivo push).
package com.vivo.push.model;

/**
 * Empty in this stub, unlike vivo's class, which carries the notification's title and content.
 */
public class UPSNotificationMessage {
}
