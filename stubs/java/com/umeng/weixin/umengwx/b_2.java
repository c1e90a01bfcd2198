package com.umeng.weixin.umengwx;

/**
 * Stand-in for the Umeng share SDK's own copy of a WeChat response, as {@code WXCallbackActivity}
 * hands it on (name kept as the calling code spells it).
 */
public class b_2 {
}
