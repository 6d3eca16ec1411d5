// Stands in for the JPush Android SDK's JPushMessage (result of a tag/alias/mobile-number operation).
package cn.jpush.android.api;

/**
 * Empty here, while JPush's class carries the alias, tags and an error code.
 */
public class JPushMessage {
}
