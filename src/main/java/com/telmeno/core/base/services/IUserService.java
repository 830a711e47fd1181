package com.telmeno.core.base.services;

import com.telmeno.core.base.beans.wx.WxUserLoginResult;

/** The signed-in user. */
public interface IUserService {
    WxUserLoginResult getWxUserInfo();
}
