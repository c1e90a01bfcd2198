package com.taobao.sophix.listener;

/**
 * Stand-in for the Sophix hot-fix SDK's PatchLoadStatusListener: told how loading a patch went.
 */
public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
