package com.umeng.weixin.umengwx;

/**
 * Stand-in for the Umeng share SDK's own copy of a WeChat request, as {@code WXCallbackActivity}
 * hands it on (name kept as the calling code spells it).
 */
public class a_2 {
}
