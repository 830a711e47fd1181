package com.umeng.socialize.bean;

/** Stand-in of Umeng share's platforms (see UMShareAPI): the one the app signs in with. */
public enum SHARE_MEDIA {
    WEIXIN
}
