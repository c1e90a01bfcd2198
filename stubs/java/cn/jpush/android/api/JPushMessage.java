package cn.jpush.android.api;

/**
 * Stand-in for the JPush SDK's JPushMessage: the outcome of an alias, tag or mobile number
 * operation, as handed to {@link cn.jpush.android.service.JPushMessageReceiver}.
 */
public class JPushMessage {
}
