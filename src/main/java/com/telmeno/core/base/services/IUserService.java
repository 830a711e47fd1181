package com.telmeno.core.base.services;

/**
 * The SDK's user: when the user was attributed to an ad channel.
 */
public interface IUserService {
    long getUserAttributionTime();
}
